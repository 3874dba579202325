/*
 * Started service that reads the notification's text, ids and flags from its intent extras and
 * hands them to NotificationTest.createNotification, then stops. It holds no state between starts.
 */
package com.zalvezo.earnrealmoney.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Posts the notification its intent's extras describe (the extras MessagingService writes).
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing string extra is passed as null, and a missing boolean extra as false.
        NotificationTest.createNotification(getApplicationContext(),
                intent.getStringExtra("setWheelPoint"),
                intent.getStringExtra("setNotificationID"),
                intent.getStringExtra("setTicker"),
                intent.getStringExtra("setContentIcon"),
                intent.getStringExtra("setContentTitle"),
                intent.getStringExtra("setContentText"),
                intent.getBooleanExtra("NoClearEnabled", false),
                intent.getBooleanExtra("SoundEnabled", false),
                intent.getBooleanExtra("VibrationEnabled", false),
                intent.getBooleanExtra("openedReport", false),
                intent.getBooleanExtra("receivedReport", false),
                intent.getStringExtra("setUri"));
        // stopSelf(startId) stops the service only if no newer start has come in since, so starts
        // that overlap are each let finish.
        stopSelf(startId);
        // After the process is killed the service is not restarted, so a start that was cut off is
        // lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
