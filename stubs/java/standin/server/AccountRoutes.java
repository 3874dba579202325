// Stand-in back end: the account routes (points report, ranking, payments, questions, versus rooms, offers).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.server.StandInServer.obj;

final class AccountRoutes {
    /** The rate dialog's answer per user (2 = no, 3 = yes), from ARUCL. */
    static final Map<String, Integer> rateStatus = new HashMap<>();
    /** Questions each user has answered (AEPFQ). */
    static final Map<String, Set<Integer>> answered = new HashMap<>();
    /** App offers each user opened (AOAL): user id -> clicked links. */
    static final Map<String, List<String>> offerClicks = new HashMap<>();
    /** Apps of the use-and-win list (AUAW): link (package name or the game box's action), name, points. */
    static final String[][] USE_WIN = {
            {"matkapp.earnrealmoney.game_platform.MainActivity", "Oyun Kutusu", "500"},
            {"com.example.haber", "Haber Okuyucu", "1000"},
            {"com.example.hava", "Hava Durumu", "750"}};

    static void register(StandInServer s) {
        Store st = s.store;

        // LoginActivity.addpoint: info (encrypted) {user_id, DAUT, DRP, IA, RA, IAC, RAC, BAC, carkdn, ulot}
        // -> Result {ulotresult, ULOT (encrypted, the next token), GAIDD, AA (5 = close the screen)}
        s.route("/ndk/AUAL", req -> {
            JsonObject info = req.info();
            Store.User u = st.user(str(info, "user_id"));
            if (u == null) return null;
            synchronized (st) {
                if (u.gaid == null)   // the account takes the advertising id of the device it was first used on
                    for (Store.User d : st.users.values())
                        if (!d.isAccount() && d.deviceId != null && d.deviceId.equals(u.deviceId) && d.gaid != null) u.gaid = d.gaid;
                boolean ok = u.ulot.equals(str(info, "ulot"));
                if (ok) {
                    st.add(u, Integer.parseInt(str(info, "DRP")));
                    u.ulot = UUID.randomUUID().toString();
                }
                return obj("result", "Success", "ulotresult", ok ? "1" : "0", "ULOT", StandInServer.encrypt(u.ulot),
                        "GAIDD", u.gaid == null ? "" : u.gaid, "AA", ok ? st.setting("ads_option") : 5,
                        "point", String.valueOf(u.points));
            }
        });

        // rankingDialog: Result[] {name, point}, most points first
        s.route("/ndk/ARL", req -> {
            List<Object> list = new ArrayList<>();
            synchronized (st) {
                for (Store.User u : st.ranking()) {
                    if (list.size() == 20) break;
                    list.add(obj("name", u.name, "point", String.valueOf(u.points)));
                }
            }
            return list;
        });

        // paymentSender: user_id, price (TL), payment_name, num, bnk_oper_name, ad_soyad; the paid points are taken
        s.route("/ndk/APRL", req -> {
            Store.User u = st.user(req.field("user_id"));
            int price = Integer.parseInt(req.field("price"));
            if (u == null || price < 1) return null;
            Store.Payment p = st.pay(u, price * st.setting("points_per_tl"), price, req.field("payment_name"),
                    req.field("bnk_oper_name"), req.field("num"), req.field("ad_soyad"));
            if (p == null) return null;   // not enough points
            return obj("result", "Success", "point", String.valueOf(u.points));
        });

        // rateApp.rateUsStatus: user_id, dialog_status (2 no, 3 yes), model, deviceid, sdk, version
        s.route("/ndk/ARUCL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            synchronized (st) {
                rateStatus.put(u.id, Integer.parseInt(req.field("dialog_status")));
            }
            return obj("result", "Success");
        });

        // app_offer: user_id, name, clicked_link
        s.route("/ndk/AOAL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            synchronized (st) {
                offerClicks.computeIfAbsent(u.id, k -> new ArrayList<>()).add(req.field("clicked_link"));
            }
            return obj("result", "Success");
        });

        // useWinDialog: usewin_api_items[] {result, message, app_name, app_offer, app_usage, app_link}
        s.route("/ndk/AUAW", req -> {
            Store.User u = st.user(req.field("user_id"));
            List<Object> list = new ArrayList<>();
            if (u == null) {
                list.add(obj("result", false, "message", "Kullanıcı bulunamadı"));
                return list;
            }
            synchronized (st) {
                List<String> clicks = offerClicks.getOrDefault(u.id, new ArrayList<>());
                for (String[] app : USE_WIN) {
                    int opened = 0;
                    for (String c : clicks) if (c.equals(app[0])) opened++;
                    String usage = app[0].endsWith(".MainActivity") ? u.played.size() + " oyun oynandı" : opened + " kez açıldı";
                    list.add(obj("result", true, "app_name", app[1], "app_offer", app[2] + " puan kazan",
                            "app_usage", usage, "app_link", app[0]));
                }
            }
            return list;
        });

        // sendFBToServer: user_id, token
        s.route("/ndk/AFL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null || req.field("token") == null) return null;
            synchronized (st) {
                u.fbToken = req.field("token");
            }
            return obj("result", "Success");
        });

        // answerQuestionAndReward: user_id -> the user's next unanswered question {id, question, choices}
        s.route("/ndk/AGQL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            synchronized (st) {
                Set<Integer> done = answered.getOrDefault(u.id, new HashSet<>());
                for (Store.Question q : st.questions)
                    if (!done.contains(q.id)) return obj("id", String.valueOf(q.id), "question", q.text, "choices", q.choices);
            }
            return null;   // no question left
        });

        // the chosen answer: user_id, question_id, answer (choice index) -> Result {result (verdict), point}
        s.route("/ndk/AEPFQ", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            int id = Integer.parseInt(req.field("question_id")), answer = Integer.parseInt(req.field("answer"));
            synchronized (st) {
                Store.Question q = null;
                for (Store.Question x : st.questions) if (x.id == id) q = x;
                if (q == null) return null;
                String verdict;
                if (!answered.computeIfAbsent(u.id, k -> new HashSet<>()).add(id)) verdict = "Bu soru zaten cevaplandı";
                else if (answer == q.answer) {
                    st.add(u, q.points);
                    verdict = "Doğru cevap! +" + q.points + " puan";
                } else verdict = "Yanlış cevap. Doğrusu: " + q.choices.get(q.answer);
                return obj("result", verdict, "point", String.valueOf(u.points));
            }
        });

        // versusRoomsDailog: the rooms with a free place {id, name, fee, players, size}
        s.route("/ndk/AVRIL", req -> {
            List<Object> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Room r : st.rooms)
                    if (r.players.size() < r.size)
                        list.add(obj("id", String.valueOf(r.id), "name", r.name, "fee", r.fee, "players", r.players.size(), "size", r.size));
            }
            return list;
        });

        // joining a room: user_id, room_id -> Result {result, point}; the entry fee is taken
        s.route("/ndk/AVROL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            int id = Integer.parseInt(req.field("room_id"));
            synchronized (st) {
                Store.Room room = null;
                for (Store.Room r : st.rooms) if (r.id == id) room = r;
                if (room == null) return null;
                String result;
                if (room.players.contains(u.id)) result = "Zaten bu odadasınız";
                else if (room.players.size() >= room.size) result = "Oda dolu";
                else if (!st.spend(u, room.fee)) result = "Yetersiz puan: giriş " + room.fee + " puan";
                else {
                    room.players.add(u.id);
                    result = room.name + " odasına katıldınız (" + room.players.size() + "/" + room.size + ")";
                }
                return obj("result", result, "point", String.valueOf(u.points));
            }
        });

        // requestDonate: user_id, point -> Result {result, point}
        s.route("/ndk/ADA", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            int point;
            try { point = Integer.parseInt(req.field("point").trim()); } catch (Exception e) { point = 0; }
            synchronized (st) {
                String result;
                if (point <= 0) result = "Geçerli bir puan girin";
                else if (!st.spend(u, point)) result = "Yetersiz puan";
                else result = point + " puan bağışlandı. Teşekkürler!";
                return obj("result", result, "point", String.valueOf(u.points));
            }
        });

        // paymentDialog.puanHesapllatirma: user_id, point, version -> Result {result, point, TL}
        s.route("/ndk/APCL", req -> {
            Store.User u = st.user(req.field("user_id"));
            if (u == null) return null;
            synchronized (st) {
                return obj("result", "Success", "point", String.valueOf(u.points), "TL", u.points / st.setting("points_per_tl"));
            }
        });
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
