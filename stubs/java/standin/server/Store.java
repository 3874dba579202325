// Stand-in back end state: users, points, games, played games, payments, questions, versus rooms.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** In-memory state seeded from stubs/data/seed.json. Callers synchronize on the Store when they change it. */
public final class Store {
    public static final class Game {
        public int id, plays, likes;
        public double rating;
        public String name, image, category, color, page;
    }

    public static final class Question {
        public int id, answer, points;   // answer: index into choices
        public String text;
        public List<String> choices = new ArrayList<>();
    }

    public static final class Room {
        public int id, fee, size;
        public String name;
        public List<String> players = new ArrayList<>();
    }

    public static final class Payment {
        public int id, price, points, status;   // status: 0 waiting, 1 paid, 2 refused
        public String userId, method, bank, number, name, date;
    }

    public static final class User {
        public String id, email, password, name, refCode, gaid, fbToken, refBy, deviceId;
        /** The rolling token ("ulot") the app sends back with its next usage report. */
        public String ulot = UUID.randomUUID().toString();
        public int points;
        /** Account marks, off for a new account: offers blocked (AULL dialog_show 3), super user (ac_show 1). */
        public boolean offersBlocked, superUser;
        public final List<Integer> played = new ArrayList<>();
        public boolean isAccount() { return email != null; }
    }

    public final List<Game> games = new ArrayList<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<Room> rooms = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** The seed's "settings" object (payment table, limits, reference points ...). */
    public JsonObject settings = new JsonObject();
    private int nextUser = 1000, nextPayment = 1;

    static Store seeded() {
        Store s = new Store();
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("standin.seed", "stubs/data/seed.json")))) {
            JsonObject o = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Game g : StandInServer.GSON.fromJson(o.get("games"), Game[].class)) s.games.add(g);
            for (Question q : StandInServer.GSON.fromJson(o.get("questions"), Question[].class)) s.questions.add(q);
            for (Room r : StandInServer.GSON.fromJson(o.get("rooms"), Room[].class)) s.rooms.add(r);
            s.settings = o.getAsJsonObject("settings");
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed: " + e);
        }
        return s;
    }

    public int setting(String key) { return settings.get(key).getAsInt(); }

    /** By id, plain or as the app stores it (encrypted with CSK, as reg answers it). */
    public synchronized User user(String id) {
        if (id == null) return null;
        User u = users.get(id);
        return u != null ? u : users.get(String.valueOf(StandInServer.decrypt(id)));
    }

    public synchronized User byEmail(String email) {
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public synchronized User byRefCode(String code) {
        for (User u : users.values()) if (code != null && code.equalsIgnoreCase(u.refCode)) return u;
        return null;
    }

    /** A new user (a device registration; an account once email/password are set). */
    public synchronized User newUser(String gaid) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.gaid = gaid;
        u.refCode = "R" + u.id;
        users.put(u.id, u);
        return u;
    }

    /** The device's user: the latest one with this device id or advertising id, or a new one for a device not seen before. */
    public synchronized User device(String deviceId, String gaid) {
        User found = null;
        for (User u : users.values())
            if (!u.isAccount() && ((deviceId != null && deviceId.equals(u.deviceId)) || (gaid != null && !gaid.isEmpty() && gaid.equals(u.gaid))))
                found = u;
        return found != null ? found : newUser(gaid);
    }

    /** A new account, or null when the e-mail is taken. */
    public synchronized User signUp(String email, String password, String name) {
        if (byEmail(email) != null) return null;
        User u = newUser(null);
        u.email = email;
        u.password = password;
        u.name = name;
        return u;
    }

    /** The account, or null when e-mail or password don't match. */
    public synchronized User signIn(String email, String password) {
        User u = byEmail(email);
        return u != null && u.password.equals(password) ? u : null;
    }

    public synchronized int add(User u, int points) { return u.points += points; }

    /** Takes the points if the user has them. */
    public synchronized boolean spend(User u, int points) {
        if (u.points < points) return false;
        u.points -= points;
        return true;
    }

    public synchronized void played(User u, int gameId) {
        u.played.remove(Integer.valueOf(gameId));
        u.played.add(0, gameId);
        Game g = game(gameId);
        if (g != null) g.plays++;
    }

    public synchronized Game game(int id) {
        for (Game g : games) if (g.id == id) return g;
        return null;
    }

    public synchronized List<Game> search(String text) {
        List<Game> r = new ArrayList<>();
        for (Game g : games)
            if (g.name.toLowerCase().contains(text.toLowerCase()) || g.category.equalsIgnoreCase(text)) r.add(g);
        return r;
    }

    /** Records a payment request; the points are spent here, or null when the user lacks them. */
    public synchronized Payment pay(User u, int points, int price, String method, String bank, String number, String name) {
        if (!spend(u, points)) return null;
        Payment p = new Payment();
        p.id = nextPayment++;
        p.userId = u.id;
        p.points = points;
        p.price = price;
        p.method = method;
        p.bank = bank;
        p.number = number;
        p.name = name;
        p.date = today();
        payments.add(p);
        return p;
    }

    public synchronized List<Payment> payments(User u) {
        List<Payment> r = new ArrayList<>();
        for (Payment p : payments) if (u == null || p.userId.equals(u.id)) r.add(p);
        return r;
    }

    /** Accounts by points, most first. */
    public synchronized List<User> ranking() {
        List<User> r = new ArrayList<>();
        for (User u : users.values()) if (u.isAccount()) r.add(u);
        r.sort((a, b) -> b.points - a.points);
        return r;
    }

    public static String today() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }
}
