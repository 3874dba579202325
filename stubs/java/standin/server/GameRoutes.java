// Stand-in back end: the routes of the game platform (game lists, plays, reports, usage, invite codes, offer wall history).
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.server.StandInServer.obj;

final class GameRoutes {
    /** Play time is paid at this rate (ControlDialog sends at most 300 s a check). */
    static final int POINTS_PER_MINUTE = 10;
    /** Offer wall clicks per device user (ClickTracking), in seconds since 1970. */
    static final Map<String, List<Long>> CLICKS = new HashMap<>();
    /** Game reports: user, game id, text. */
    static final List<String[]> REPORTS = new ArrayList<>();
    /** Usage seconds reported by UserActivities, per device user. */
    static final Map<String, Integer> USAGE = new HashMap<>();
    /** The ad units this back end hands out (AAIL). */
    static final Map<String, String> ADS = new HashMap<>();

    static {
        ADS.put("gpdr", "pub-standin");
        ADS.put("AA", "standin-app");
        ADS.put("admob_banner", "standin-banner");
        ADS.put("AR", "standin-rewarded");
        ADS.put("AI", "standin-interstitial");
        ADS.put("WC", "standin-wall");
        ADS.put("PO", "standin-offer");
        ADS.put("PO499", "standin-offer-499");
        ADS.put("CRRA", "standin-rewarded-2");
        ADS.put("CRIA", "standin-interstitial-2");
    }

    static void register(StandInServer s) {
        Store st = s.store;

        // GetGamesFromMainButtons (AMBL): info JVSGK = the button's key; a category lists its games,
        // anything else lists all games, most played first
        s.route("/api/AMBL", req -> {
            String key = req.info("JVSGK");
            List<Store.Game> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Game g : st.games) if (g.category.equalsIgnoreCase(key)) list.add(g);
                if (list.isEmpty()) {
                    list.addAll(st.games);
                    list.sort(Comparator.comparingInt((Store.Game g) -> g.plays).reversed());
                }
            }
            return obj("value", StandInServer.encrypt(StandInServer.GSON.toJson(games(s, list))));
        });

        // GetRandomGame (ARGL): one game, one the user has not played yet while there are such
        s.route("/api/ARGL", req -> {
            Store.User u = user(s, req);
            List<Store.Game> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Game g : st.games) if (u == null || !u.played.contains(g.id)) list.add(g);
                if (list.isEmpty()) list.addAll(st.games);
            }
            Store.Game g = list.get(new Random().nextInt(list.size()));
            return obj("value", StandInServer.encrypt(StandInServer.GSON.toJson(game(s, g))));
        });

        // SearchGames (ASGL): info JGN = the text; games whose name or category match
        s.route("/api/ASGL", req -> {
            String text = req.info("JGN");
            return obj("value", StandInServer.encrypt(StandInServer.GSON.toJson(games(s, st.search(text == null ? "" : text)))));
        });

        // TransactionRequest (AGTL): info JGID, JGTV = type (1 played), JGRV = value
        s.route("/api/AGTL", req -> {
            Store.User u = user(s, req);
            Store.Game g = st.game(Integer.parseInt(req.info("JGID")));
            if (u == null || g == null) return obj("value", "0");
            if ("1".equals(req.info("JGTV"))) st.played(u, g.id);
            return obj("value", String.valueOf(g.plays));
        });

        // ClickTracking (ACL): a click on an offer wall link, kept for the wall's history
        s.route("/api/ACL", req -> {
            Store.User u = user(s, req);
            if (u == null) return obj("value", "0");
            synchronized (CLICKS) {
                List<Long> clicks = CLICKS.computeIfAbsent(u.id, k -> new ArrayList<>());
                clicks.add(System.currentTimeMillis() / 1000);
                return obj("value", String.valueOf(clicks.size()));
            }
        });

        // SendReferCode (ARFL): info REF = a friend's invite code; AA 1 when it is taken, value = the message
        s.route("/api/ARFL", req -> {
            Store.User u = user(s, req);
            Store.User owner = st.byRefCode(req.info("REF"));
            int points = st.setting("ref_point");
            synchronized (st) {
                if (u == null || owner == null) return obj("value", "Geçersiz davet kodu.", "AA", 0);
                if (owner == u) return obj("value", "Kendi davet kodunu kullanamazsın.", "AA", 0);
                if (u.refBy != null) return obj("value", "Zaten bir davet kodu kullandın.", "AA", 0);
                u.refBy = owner.id;
                st.add(owner, points);
            }
            return obj("value", "Davet kodu kabul edildi, arkadaşın " + points + " puan kazandı.", "AA", 1);
        });

        // UserActivities (AUAL): the usage counters; value 5 (the app restarts) while the back end is
        // in maintenance, so the app comes back to its maintenance dialog
        s.route("/api/AUAL", req -> {
            Store.User u = user(s, req);
            String daut = req.info("DAUT");
            if (u != null && daut != null) {
                synchronized (USAGE) {
                    USAGE.merge(u.id, Integer.parseInt(daut), Integer::sum);
                }
            }
            return obj("value", st.settings.get("maintenance").getAsBoolean() ? "5" : "1");
        });

        // SendGameReport: RetroClient's base + game_report_user.php; info SK2, JGID, aciklama
        s.route("/api/game_report_user.php", req -> {
            String text = req.info("aciklama");
            if (text == null || text.trim().isEmpty()) return obj("value", "Lütfen sorunu yazın.");
            synchronized (REPORTS) {
                REPORTS.add(new String[]{req.info("SK2"), req.info("JGID"), text});
                return obj("value", "Bildiriminiz alındı (#" + REPORTS.size() + "), teşekkürler.");
            }
        });

        // update (AAUL + appusage/update3.php): info user_id, usage_time, ulot ...; the play time
        // is paid when the token is the one handed out last; a new token every time
        s.route("/ndk/appusage/update3.php", req -> {
            Store.User device = user(s, req);
            if (device == null) return obj("value", "0", "AA", 0);
            Store.User u = st.user(req.info("user_id"));
            if (u == null) u = device;
            int added = 0;
            synchronized (st) {
                if (device.ulot.equals(req.info("ulot"))) {
                    int seconds = Math.max(0, Math.min(300, Integer.parseInt(req.info("usage_time"))));
                    added = seconds * POINTS_PER_MINUTE / 60;
                    st.add(u, added);
                }
                device.ulot = java.util.UUID.randomUUID().toString();
            }
            return obj("value", String.valueOf(u.points), "ulot", StandInServer.encrypt(device.ulot), "AA", added);
        });

        // ServerConnectionTest (AAIL, game platform) and ads_options (AAIL, root): the ad units
        StandInServer.Handler ads = req -> new HashMap<>(ADS);
        s.route("/api/AAIL", ads);
        s.route("/ndk/AAIL", ads);

        // PlayGameFragment: AGL + game id -> the game's page
        s.route("/api/AGL", req -> {
            Store.Game g;
            try {
                g = st.game(Integer.parseInt(req.rest()));
            } catch (NumberFormatException e) {
                return null;
            }
            if (g == null) return null;
            req.type = "text/html; charset=utf-8";
            return ("<html><body style=\"background:" + g.color + ";color:#FFFFFF\">" + g.page
                    + "<p>" + g.plays + " kez oynandı</p></body></html>").getBytes("UTF-8");
        });

        // the offer wall's history (AdgateHistoryRequest): .../history/<device user id>, the user's
        // wall clicks as tasks in progress
        s.route("/ndk/offerwall/history/", req -> {
            List<Object> history = new ArrayList<>();
            synchronized (CLICKS) {
                List<Long> clicks = CLICKS.getOrDefault(req.rest(), new ArrayList<>());
                for (int i = 0; i < clicks.size(); i++)
                    history.add(obj("anchor", "Teklif " + (i + 1), "created_date", clicks.get(i), "points", 0));
            }
            return obj("data", obj("history", history));
        });

        // the offer wall (AdgateFragment: AGOWL + account id, AdgateGlobalFragment: AGOWL2 + device id):
        // its bottom bar ("toolbar-inner", which the app fills) and the read of its history
        StandInServer.Handler wall = req -> {
            String history = s.base() + "/ndk/offerwall/history/" + req.rest();
            req.type = "text/html; charset=utf-8";
            return ("<html><body><h1>Teklifler</h1><div class=\"toolbar\"><div class=\"toolbar-inner\"></div></div>"
                    + "<script>fetch('" + history + "');</script></body></html>").getBytes("UTF-8");
        };
        s.route("/ndk/AGOWL", wall);
        s.route("/ndk/AGOWL2", wall);

        // the wall's pages beside its history (JavaScriptInterface faq/privacy/terms)
        s.route("/ndk/offerwall/", req -> {
            String[] pages = {"faq", "Sıkça sorulan sorular", "privacy", "Gizlilik politikası", "terms", "Kullanım koşulları"};
            for (int i = 0; i < pages.length; i += 2) {
                if (pages[i].equals(req.rest())) {
                    req.type = "text/html; charset=utf-8";
                    return ("<html><body><h1>" + pages[i + 1] + "</h1></body></html>").getBytes("UTF-8");
                }
            }
            return null;
        });
    }

    /** The device user: info SK2, else the "info" header the game platform sends (its stored id, plain or encrypted). */
    static Store.User user(StandInServer s, StandInServer.Req req) {
        String id = req.info("SK2") != null ? req.info("SK2") : req.header("info");
        Store.User u = s.store.user(id);
        return u != null ? u : s.store.user(StandInServer.decrypt(id));
    }

    static List<Object> games(StandInServer s, List<Store.Game> list) {
        List<Object> r = new ArrayList<>();
        for (Store.Game g : list) r.add(game(s, g));
        return r;
    }

    /** A game as the app's parsers read it (JGI is put after AIL, JGL is the game's page). */
    static Map<String, Object> game(StandInServer s, Store.Game g) {
        return obj("JGID", g.id, "JGP", g.plays, "JGR", g.rating, "JGLK", g.likes, "JGN", g.name,
                "JGI", g.image, "JGL", s.base() + "/api/AGL" + g.id);
    }
}
