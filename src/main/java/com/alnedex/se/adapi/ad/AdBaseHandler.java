/*
 * Carries status events (init, start, progress, finish, stop, flag, pair, error) from worker code
 * to overridable on* hooks. Each post method packs its arguments into an Object[] in a fixed
 * order, wraps it in a Message with a what code and sends it through a WeakHandler.
 * dispatchMessage then unpacks the same order and calls the matching hook, which is empty until a
 * subclass overrides it. The Handler is made with the no-argument constructor when the object is
 * created, so it binds to that thread's Looper, and creating the object on a thread without a
 * Looper throws.
 */
package com.alnedex.se.adapi.ad;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * handler发消息工具
 * 用于监听工具类对象的状态
 */
public class AdBaseHandler {

    /**
     * 状态定义
     */
    protected static final int MSG_INIT = 3;
    /**
     * Each code from 0 to 7 is used once; dispatchMessage switches on them, so two codes sharing a
     * value would send both to the first matching case.
     */
    protected static final int MSG_PAIR = 4;

    protected static final int MSG_START = 0;
    protected static final int MSG_STOP = 6;

    protected static final int MSG_FLAG = 1;
    protected static final int MSG_ERROR = 7;

    protected static final int MSG_PROGRESS = 2;                                //下载进度
    protected static final int MSG_FINISH = 5;

    /**
     * Holds this object only weakly, so queued messages do not keep it alive; once it is
     * collected, pending messages are dropped silently.
     */
    private Handler handler = new WeakHandler(this);

    /**
     * obtainMessage ties the message to handler; the fallback builds an untied message, which
     * postMessage then dispatches directly.
     */
    protected Message createMessage(int what, Object data) {
        Message msg;
        if (handler != null) {
            msg = handler.obtainMessage(what, data);
        } else {
            msg = Message.obtain();
            msg.what = what;
            msg.obj = data;
        }
        return msg;
    }

    /**
     * 根据不同的状态会掉不同的方法
     * @param msg
     */
    public void dispatchMessage(Message msg) {
        // Each case casts msg.obj to the Object[] layout its post method built, so a message of
        // another shape throws ClassCastException; MSG_START and MSG_STOP read no payload.
        switch (msg.what) {
            case MSG_INIT:
                String id = (String) ((Object[]) msg.obj)[0];
                onInit(id);
                break;
            case MSG_START:
                onStart();
                break;
            case MSG_PROGRESS:
                Object[] objs = (Object[]) msg.obj;
                String url = (String) objs[0];
                String fileName = (String) objs[1];
                // The cast needs a boxed Long; postProgress takes a long parameter, so autoboxing
                // stores Long rather than Integer.
                long bytesReadSum = (long) objs[2];
                int progress = (int) objs[3];
                onProgress(url, fileName, bytesReadSum, progress);
                break;
            case MSG_FINISH:
                String filePath = (String) ((Object[]) msg.obj)[0];
                onFinish(filePath);
                break;
            case MSG_STOP:
                onStop();
                break;
            case MSG_FLAG:
                objs = (Object[]) msg.obj;
                onFlag((String) objs[0], (Boolean) objs[1]);
                break;
            case MSG_ERROR:
                String err = (String) ((Object[]) msg.obj)[0];
                onError(err);
                break;
            case MSG_PAIR:
                objs = (Object[]) msg.obj;
                onPair((String) objs[0], (String) objs[1]);
                break;
            default:
                break;
        }
    }

    /**
     * sendMessage queues the message, so hooks run later on the Looper thread; the fallback calls
     * them at once on the caller's thread.
     */
    protected void postMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            dispatchMessage(msg);
        }
    }

    protected void postFlag(String key, Boolean value) {
        postMessage(createMessage(MSG_FLAG, new Object[]{key, value}));
    }

    public void onFlag(String key, Boolean value) {
    }

    public void postPair(String key, String value) {
        postMessage(createMessage(MSG_PAIR, new Object[]{key, value}));
    }

    public void onPair(String key, String value) {
    }

    public void postProgress(String url, String fileName, long bytesReadSum, int progress) {
        postMessage(createMessage(MSG_PROGRESS, new Object[]{url, fileName, bytesReadSum, progress}));
    }

    public void onProgress(String url, String fileName, long bytesReadSum, int progress) {
    }

    public void onInit(String data) {
    }

    public void start() {
        postMessage(createMessage(MSG_START, null));
    }

    public void onStart() {
    }

    /**
     * 下载成功
     *
     * @param file
     */
    public void onFinish(String file) {
    }

    public void onStop() {
    }

    public void postInit(String data) {
        postMessage(createMessage(MSG_INIT, new Object[]{data}));
    }

    protected void postError(String error) {
        postMessage(createMessage(MSG_ERROR, new Object[]{error}));
    }

    public void onError(String error) {
    }


    /**
     * Handler通过WeakReference弱引用持有AdBaseHandler
     * 弱引用，随时被GC回收
     */
    private static class WeakHandler extends Handler {

        private WeakReference<AdBaseHandler> ref;

        WeakHandler(AdBaseHandler target) {
            ref = new WeakReference<AdBaseHandler>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            // The target may be collected between send and handle, hence the null check.
            AdBaseHandler target = ref.get();
            if (target == null) {
                return;
            }
            target.dispatchMessage(msg);
        }
    }

}
