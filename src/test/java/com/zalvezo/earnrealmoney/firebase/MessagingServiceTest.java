package com.zalvezo.earnrealmoney.firebase;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.CONSTANTS;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Firebase's events reach the service the package manager resolves for MESSAGING_EVENT, as Firebase resolves it. */
public class MessagingServiceTest extends AppTest {
    private FirebaseMessagingService service;

    @Before
    public void resolve() throws Exception {
        providers();
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Found the way Firebase finds it: by the MESSAGING_EVENT action within this package.
        ResolveInfo found = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MessagingService.class.getName(), found.serviceInfo.name);
        service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(found.serviceInfo.name).asSubclass(Service.class)).create().get();
    }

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
        // Exactly three of the five messages notify: 1, 2 and 4.
        assertEquals(3, shadowOf(nm).size());
    }

    /** Job: a new token gets the device its user id from the server and goes to the signed-in account. */
    @Test
    public void newTokenReachesTheAccount() {
        // A new token per run, so a token left on the account cannot satisfy the wait.
        String token = "tok-" + System.nanoTime();
        Store.User account = server.store.user(signedIn("token@test.tr"));
        service.onNewToken(token);
        // The device's user id arrives with the server's answer.
        waitFor("the device's user id", () -> CONSTANTS.pref.getUserID() != null);
        assertEquals(token, server.store.user(CONSTANTS.pref.getUserID()).fbToken);
        waitFor("token on the account", () -> token.equals(account.fbToken));   // a sent token changes nothing in the app
    }

    /** A new token for a device the server knows (its device id, as sent) keeps the device's user, its invite code and played
     *  list; with no account signed in the token can't be sent: it is marked to be sent again. */
    @Test
    public void newTokenKeepsTheKnownDevice() {
        Store.User known = server.store.newUser("gaid-known");
        // The device id the app sends, so the server treats this as a known device.
        known.deviceId = android.os.Build.SERIAL;
        CONSTANTS.pref.writeUserID(known.id);
        service.onNewToken("tok-2");
        // The answer brings a different id from the one written, yet the store maps it to the same
        // user.
        waitFor("the server's answer", () -> !known.id.equals(CONSTANTS.pref.getUserID()));
        assertSame(known, server.store.user(CONSTANTS.pref.getUserID()));
        assertEquals("tok-2", known.fbToken);
        // No account is signed in here, so the token is flagged to be sent again.
        waitFor("marked for resend", () -> CONSTANTS.pref.getFBTokenStatus());
    }
}
