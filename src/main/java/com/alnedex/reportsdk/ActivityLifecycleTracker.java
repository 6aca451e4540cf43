/*
 * Tracks how many activities are created, started and resumed by moving three counters on the
 * shared AppSessionMonitor: each create, start or resume adds one, and each matching destroy, stop
 * or pause takes one away. After a destroy or a stop, the monitor's updateSession runs so it can
 * react to the lower counts. Every callback also logs the activity's class name.
 */
package com.alnedex.reportsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alnedex.se.tools.LogTools;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The counters live on this monitor and are changed directly here, so the monitor and this
     * tracker must be paired one to one.
     */
    final AppSessionMonitor session;

    ActivityLifecycleTracker(AppSessionMonitor session) {
        this.session = session;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        session.activityCount++;
        LogTools.showLogM("onActivityCreated: " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        session.activityCount--;
        // Runs after the decrement, so updateSession sees the count without this activity.
        session.updateSession();
        LogTools.showLogM("onActivityDestroyed: " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        session.resumedCount--;
        LogTools.showLogM("onActivityPaused: " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        session.resumedCount++;
        LogTools.showLogM("onActivityResumed: " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogTools.showLogM("onActivitySaveInstanceState: " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogTools.showLogM("onActivityStarted: " + activity.getClass().getName());
        session.startedCount++;

    }

    @Override
    public void onActivityStopped(Activity activity) {
        session.startedCount--;
        // As in onActivityDestroyed, the started count drops first, so updateSession sees this
        // activity as already stopped.
        session.updateSession();
        LogTools.showLogM("onActivityStopped: " + activity.getClass().getName());


    }
}
