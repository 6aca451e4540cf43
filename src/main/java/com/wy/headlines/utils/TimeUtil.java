/*
 * Runs a 120-step countdown on a button. A Timer thread decrements the count each second and posts
 * it to a Handler, which updates the button on the thread that created this object.
 */
package com.wy.headlines.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUtil {
    private Button button;
    private String msg, unit;
    private Timer timer;
    private int time;

    public TimeUtil(Button button, String msg, String unit) {
        this.button = button;
        this.msg = msg;
        this.unit = unit;
    }

    public void start() {
        time = 120;
        // A countdown already running stops, so only the new one counts.
        if (timer != null) timer.cancel();
        timer = new Timer();
        // The first tick fires after 100 ms, so the button shows 119 plus unit almost at once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                --time;
                handler.sendEmptyMessage(time);
            }
        }, 100, 1000);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // At zero, the timer stops and the button gets back its original text and becomes
            // clickable again. TimeUtil.this is needed because the parameter msg hides the field.
            if (msg.what > 0) {
                button.setText(time + unit);
                button.setEnabled(false);
            } else {
                timer.cancel();
                button.setText(TimeUtil.this.msg);
                button.setEnabled(true);
            }
            return false;
        }
    });
}
