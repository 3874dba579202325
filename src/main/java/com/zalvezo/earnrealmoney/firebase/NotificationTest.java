/*
 * Stores the wheel point, makes sure the notification channel exists, resolves the icon by name,
 * and posts a notification whose tap opens uri. The channel id and name are both the
 * signin_notification_channel string, on Android O and later only.
 */
package com.zalvezo.earnrealmoney.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.sharedPref;

/**
 * Posts the notification a Firebase data message describes.
 */
public class NotificationTest {

    public static void createNotification(Context context, String wheelPoint, String notificationID, String ticker,
                                          String contentIcon, String contentTitle, String contentText,
                                          boolean noClear, boolean sound, boolean vibration,
                                          boolean openedReport, boolean receivedReport, String uri) {

        // bildirimle gelen çark puanı saklanır
        new sharedPref(context).writeWheelPoint(wheelPoint);

        String kanal = context.getString(R.string.signin_notification_channel);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every notification is harmless.
            manager.createNotificationChannel(new NotificationChannel(kanal, kanal, NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The drawable is found by name, and 0 means no such drawable, for example for a null or
        // unknown name, so the launcher icon is used instead.
        int icon = context.getResources().getIdentifier(contentIcon, "drawable", context.getPackageName());
        if (icon == 0) {
            icon = R.drawable.ic_launcher;
        }

        // bildirime dokununca uri açılır
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates a matching PendingIntent;
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The flags combine as bits: sound true and vibration false gives DEFAULT_SOUND only, and
        // both false gives 0, no default sound or vibration.
        int defaults = 0;
        if (sound) defaults |= Notification.DEFAULT_SOUND;
        if (vibration) defaults |= Notification.DEFAULT_VIBRATE;

        // With noClear, the notification is ongoing and stays after a tap; without it, a tap
        // removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, kanal)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setDefaults(defaults)
                .setAutoCancel(!noClear)
                .setOngoing(noClear);

        // notificationID must be decimal integer text or parseInt throws; posting again with the
        // same id replaces the earlier notification.
        manager.notify(Integer.parseInt(notificationID), builder.build());
        // openedReport and receivedReport are only logged here.
        CONSTANTS.logCat("bildirim gosterildi id = " + notificationID + " opened = " + openedReport + " received = " + receivedReport);
    }
}
