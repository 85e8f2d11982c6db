/*
 * Started service that counts down 30 seconds once it is created, broadcasting the milliseconds
 * left on the COUNTDOWN_BR action under the extra "countdown" about once a second. Destroying the
 * service cancels the timer.
 */
package in.ind.envirocare.supervisor.core.core;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class BroadcastService extends Service {

    private static final String TAG = "BroadcastService";
    public static final String COUNTDOWN_BR = "in.ind.envirocare.encare.countdown_br";
    /**
     * One intent is reused for every tick, and each tick overwrites the countdown extra before
     * broadcasting.
     */
    Intent bi = new Intent(COUNTDOWN_BR);

    CountDownTimer cdt = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Starting timer...");

           // 30000 ms in total with 1000 ms ticks, so about 30 broadcasts. For example, 25400 ms
           // left is logged as 25 seconds by integer division.
           cdt = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                bi.putExtra("countdown", millisUntilFinished);
                sendBroadcast(bi);
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
            }
        };

        cdt.start();
    }

    @Override
    public void onDestroy() {
        cdt.cancel();
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    /**
     * Returning null means clients cannot bind to this service; it can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
