// Stand-in back end: the sign-in routes (sign in, sign up, device reports, payment proofs, Firebase token).
package standin.server;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SignInRoutes {
    static void register(StandInServer s) {
        // loginMethod.login: email, password -> Result (result, userid, name, point, referans)
        s.route("/ndk/ALL", req -> {
            String email = req.field("email"), password = req.field("password");
            if (empty(email) || empty(password)) return StandInServer.obj("result", "E-posta ve şifre boş bırakılamaz");
            Store.User u = s.store.signIn(email.trim(), password);
            if (u == null) return StandInServer.obj("result", "E-posta veya şifre hatalı");
            synchronized (s.store) {
                return StandInServer.obj("result", "Success", "userid", u.id, "name", u.name,
                        "point", String.valueOf(u.points), "referans", u.refCode);
            }
        });

        // registerMethod.add: name, email, deviceID, password, ref -> Result (result, userid)
        s.route("/ndk/AURL", req -> {
            String name = req.field("name"), email = req.field("email"), password = req.field("password");
            if (empty(name) || empty(email) || empty(password)) return StandInServer.obj("result", "Ad, e-posta ve şifre boş bırakılamaz");
            Store.User u = s.store.signUp(email.trim(), password, name.trim());
            if (u == null) return StandInServer.obj("result", "Bu e-posta adresi zaten kayıtlı");
            synchronized (s.store) {
                u.deviceId = req.field("deviceID");
                Store.User referrer = empty(req.field("ref")) ? null : s.store.byRefCode(req.field("ref").trim());
                if (referrer != null && referrer != u) u.refBy = referrer.id;
            }
            return StandInServer.obj("result", "Success", "userid", u.id);
        });

        // memberInfo after a sign-in (ALIL) or a sign-up (ARIL): user_id, deviceID
        StandInServer.Handler device = req -> {
            Store.User u = s.store.user(req.field("user_id"));
            if (u == null) return StandInServer.obj("result", "Kullanıcı bulunamadı");
            synchronized (s.store) {
                u.deviceId = req.field("deviceID");
            }
            return StandInServer.obj("result", "Success");
        };
        s.route("/ndk/ALIL", device);
        s.route("/ndk/ARIL", device);

        // getFS: every user's recorded payments (the public proofs list), payment_type carrying the numeric status (1 = paid)
        s.route("/ndk/APOPL", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (Store.Payment p : s.store.payments(null))
                    list.add(StandInServer.obj("name", p.name, "date", p.date, "payment_name", p.method,
                            "payment_picture", p.id + ".png", "payment_type", String.valueOf(p.status),
                            "price", String.valueOf(p.price)));
            }
            return list;
        });

        // APOPPL + payment_picture: a plain picture standing for the payment's proof
        s.route("/ndk/APOPPL", req -> {
            if (!req.rest().endsWith(".png")) return null;
            int id;
            try { id = Integer.parseInt(req.rest().substring(0, req.rest().length() - 4)); } catch (NumberFormatException e) { return null; }
            synchronized (s.store) {
                for (Store.Payment p : s.store.payments(null))
                    if (p.id == id) return Routes.png(req, 240, 160, Color.getHSBColor((id * 0.17f) % 1f, 0.5f, 0.8f));
            }
            return null;
        });

        // firebase services' onNewToken: info {userID (serial), firebaseToken, SKGAID} -> the device's user id
        // (a new one for a device not seen before), encrypted, in value
        s.route("/api/AFL", req -> {
            Store.User u = s.store.device(req.info("userID"), req.info("SKGAID"));
            synchronized (s.store) {
                u.deviceId = req.info("userID");
                u.fbToken = req.info("firebaseToken");
            }
            return StandInServer.obj("value", StandInServer.encrypt(u.id));   // kept encrypted by the app, as reg gives it
        });
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
