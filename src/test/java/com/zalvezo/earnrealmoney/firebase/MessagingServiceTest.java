package com.zalvezo.earnrealmoney.firebase;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.zalvezo.earnrealmoney.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MessagingServiceTest extends AppTest {
    private final MessagingService service = Robolectric.buildService(MessagingService.class).create().get();

    private void send(int id, String pkg, String exists) {
        Map<String, String> data = new HashMap<>();
        data.put("package", pkg);
        data.put("packageExists", exists);
        data.put("setNotificationID", "" + id);
        data.put("setContentTitle", "Bonus " + id);
        data.put("setContentText", "Çark puanı");
        data.put("setWheelPoint", "50");
        data.put("setContentIcon", "bonus_icon");             // not a drawable: the launcher icon
        data.put("setUri", "https://127.0.0.1/");
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }

    /** Job: a message becomes a notification; with a package named, only when its install state is the expected one. */
    @Test
    public void notifiesByPackageCondition() {
        send(1, "", "false");                                  // no package: always
        send(2, app.getPackageName(), "true");                 // installed, expected installed
        send(3, app.getPackageName(), "false");                // installed, expected missing: no
        send(4, "com.example.notinstalled", "false");          // missing, expected missing
        send(5, "com.example.notinstalled", "true");           // missing, expected installed: no
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Bonus 1", shadowOf(nm).getNotification(1).extras.getString("android.title"));
        assertNotNull(shadowOf(nm).getNotification(2));
        assertNull(shadowOf(nm).getNotification(3));
        assertNotNull(shadowOf(nm).getNotification(4));
        assertNull(shadowOf(nm).getNotification(5));
        assertEquals(3, shadowOf(nm).size());
    }
}
