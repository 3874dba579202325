// Stand-in back end: device registration, the game platform's login, the account's user info, game images.
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.server.StandInServer.obj;

final class Routes {
    static void register(StandInServer s) {
        Store st = s.store;

        // reg: AAUL + R.string.c + "/" + R.string.d; info {appname, gaid, gamerelease, appid}
        s.route("/ndk/appusage/register", req -> {
            Store.User u = st.newUser(req.info("gaid"));
            return obj("value", StandInServer.encrypt(u.id), "ulot", StandInServer.encrypt(u.ulot));   // the app keeps the id encrypted
        });

        // Login (AMPL): info {SKGR, SKGAID, SK1, SK2 = user id}; value = the encrypted array ParserLogin reads
        s.route("/api/AMPL", req -> {
            Store.User u = st.user(req.info("SK2") != null ? req.info("SK2") : req.header("info"));
            String gaid = req.info("SKGAID");
            List<Object> games = new ArrayList<>(), history = new ArrayList<>();
            synchronized (st) {
                if (u != null && gaid != null && !gaid.isEmpty()) u.gaid = gaid;
                for (Store.Game g : st.games) games.add(GameRoutes.game(s, g));
                if (u != null) for (Store.Payment p : st.payments(u)) history.add(obj("date", p.date, "price", p.price, "status", p.status));
            }
            JsonObject set = st.settings;
            Map<String, Object> opt = obj("bakimdami", set.get("maintenance").getAsBoolean(),
                    "dialog_text", set.get("maintenance_text").getAsString(), "UBT", set.get("update_button").getAsString(),
                    "UBL", s.base() + "/ndk/page/store", "DT", set.get("maintenance_title").getAsString(),
                    "CB", set.get("close_button").getAsString(), "DSC", true,
                    "AA", st.setting("ads_option"), "BALANCE", u == null ? 0 : u.points,
                    "LIMIT1", st.setting("limit1"), "LIMIT2", st.setting("limit2"),
                    "REF", u == null ? "" : u.refCode, "REF_USER_ID", u == null || u.refBy == null ? "" : u.refBy,
                    "REF_STATUS", u != null && u.refBy != null ? 1 : 0, "REF_POINT", st.setting("ref_point"),
                    "FDS", u == null || u.refBy == null);
            Map<String, Object> pay = obj();
            for (int v : new int[]{10, 20, 50}) {
                pay.put("payment_point_" + v, st.setting("payment_point_" + v));
                pay.put("payment_value_" + v, st.setting("payment_value_" + v));
            }
            Object[] result = {obj("games", games, "game_opt", new Object[]{opt}, "payments", new Object[]{pay},
                    "payment_history", history)};
            return obj("value", StandInServer.encrypt(StandInServer.GSON.toJson(result)));
        });

        // GetUserInfo / LoginActivity.user_select_point (AULL): user_id, gamerelease, APK=scr -> Result
        s.route("/ndk/AULL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return obj("result", "0");
            JsonObject set = st.settings;
            int perTl = st.setting("points_per_tl"), tl, paid = 0, dialog;
            synchronized (st) {
                // 3 blocks the account's offers, 1 asks it to rate the app until it answers yes or no
                dialog = u.offersBlocked ? 3 : AccountRoutes.rateStatus.containsKey(u.id) ? 0 : 1;
                tl = u.points / perTl;
                for (Store.Payment p : st.payments(u)) paid += p.price;
            }
            return obj("result", "1", "userid", u.id, "name", u.name, "point", String.valueOf(u.points),
                    "referans", u.refCode, "QIT", st.setting("quest_interval"), "TL", tl, "TTL", paid, "count", tl,
                    "AOV", set.get("AOV").getAsString(), "GAIDD", u.gaid == null ? "" : u.gaid,
                    "GCDG", set.get("GCDG").getAsString(), "ULOT", StandInServer.encrypt(u.ulot),
                    "ADRPG", set.get("ADRPG").getAsString(), "PDTT", set.get("PDTT").getAsString(),
                    "PDPT", s.base() + "/ndk/page/points?goto=1&user_id=" + u.id,
                    "RTV", st.setting("random_timer"), "DTV", st.setting("timer2"), "LCP", set.get("LCP").getAsBoolean(),
                    "dialog_show", dialog, "ac_show", u.superUser ? 1 : 0, "AA", st.setting("ads_option"),
                    "bakimdami", set.get("maintenance").getAsBoolean(), "dialog_text", set.get("maintenance_text").getAsString(),
                    "UBT", set.get("update_button").getAsString(), "UBL", s.base() + "/ndk/page/store",
                    "DT", set.get("maintenance_title").getAsString(), "CB", set.get("close_button").getAsString(),
                    "PL", st.setting("point_limit"), "WRIL", false);
        });

        // game images: AIL + the game's JGI: a solid square in the game's colour
        s.route("/api/AIL", req -> {
            Store.Game game = null;
            for (Store.Game g : st.games) if (g.image.equals(req.rest())) game = g;
            if (game == null) return null;
            return png(req, 96, 96, Color.decode(game.color));
        });

        // plain pages the app opens in a browser (UBL, PDPT): the seed's text, with the user's points
        s.route("/ndk/page/", req -> {
            JsonObject pages = st.settings.getAsJsonObject("pages");
            if (!pages.has(req.rest())) return null;
            Store.User u = st.user(req.field("user_id"));
            req.type = "text/html; charset=utf-8";
            return ("<html><body><h1>" + pages.get(req.rest()).getAsString() + "</h1>"
                    + (u == null ? "" : "<p>" + u.points + " puan</p>") + "</body></html>").getBytes("UTF-8");
        });
    }

    /** A solid w x h PNG of one colour, as the answer to req. */
    static byte[] png(StandInServer.Req req, int w, int h, Color c) throws java.io.IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        req.type = "image/png";
        return out.toByteArray();
    }
}
