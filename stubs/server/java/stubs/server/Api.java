/*
 * Part of the stand-in for the app's REST backend (see StubServer): the route table. Each row
 * pairs HTTP methods and a path pattern of APIEndpointInterface with the work it does on the
 * Store; one generic row serves every item kind where the real API repeats a path per kind
 * (likes, comments, shares).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.StubServer.Bytes;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.Store.b;
import static stubs.server.Store.ids;
import static stubs.server.Store.ref;
import static stubs.server.Store.refId;
import static stubs.server.Store.s;

/** Routes requests to handlers over the shared Store. */
final class Api {
    private interface H {
        Object run(Req r);
    }

    private record Route(String methods, Pattern path, H h) {
    }

    private static final String KINDS = "(song|album|playlist|comment|feed|venue_activity)";
    private final List<Route> routes = new ArrayList<>();
    private final Store st;
    private final Map<String, String> sms = new java.util.HashMap<>();

    Api(Store store) {
        this.st = store;
        account();
        users();
        music();
        social();
        feeds();
        gigs();
        discover();
        claps();
        studio();
        direct();
    }

    Object handle(Req r) {
        String path = r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        // A literal segment beats a placeholder: of the matching rows, the one with fewest groups wins.
        Route best = null;
        Matcher found = null;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (route.methods.contains(r.method) && m.matches() && (best == null || m.groupCount() < found.groupCount())) {
                best = route;
                found = m;
            }
        }
        if (best == null) throw new Fail(404, 100404, "No such endpoint: " + r.method + " " + r.path);
        r.args = new String[found.groupCount()];
        for (int i = 0; i < r.args.length; i++) {
            r.args[i] = found.group(i + 1) == null ? null : java.net.URLDecoder.decode(found.group(i + 1), StandardCharsets.UTF_8);
        }
        return best.h.run(r);
    }

    private void on(String methods, String path, H h) {
        routes.add(new Route(methods, Pattern.compile(path.replace("{}", "([^/]+)")), h));
    }

    // ---- helpers ----

    private static String coll(String kind) {
        return switch (kind) {
            case "venue_activity" -> "venue_activities";
            case "user" -> "users";
            default -> kind + "s";
        };
    }

    /** A user id argument; "me" is the signed-in user. */
    private String uid(Req r, int i) {
        String id = r.arg(i);
        if ("me".equals(id)) return r.user();
        st.get("users", id);
        return id;
    }

    private JsonObject one(String coll, JsonObject o, Req r) {
        return st.render(coll, o, r.me);
    }

    private JsonObject list(Req r, String coll, List<JsonObject> items) {
        return st.page(r, st.renderAll(coll, items, r.me));
    }

    private List<JsonObject> byUser(String coll, String user) {
        return st.where(coll, o -> user.equals(refId(o, "user")));
    }

    /** Songs the viewer may see: public, published and enabled, or the viewer's own. */
    private boolean visible(JsonObject song, String viewer) {
        return b(song, "public") && !b(song, "is_draft") || refId(song, "user").equals(viewer);
    }

    private List<JsonObject> songs(List<String> ids, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject song = st.find("songs", id);
            if (song != null && (!song.has("enable") || b(song, "enable")) && visible(song, viewer)) out.add(song);
        }
        return out;
    }

    private JsonObject owned(String coll, String id, Req r) {
        JsonObject o = st.get(coll, id);
        if (!r.user().equals(refId(o, "user"))) throw new Fail(403, 101003, "Only the owner may change this.");
        return o;
    }

    private JsonObject body() {
        return new JsonObject();
    }

    private JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static String need(Req r, String name) {
        String v = r.p(name);
        if (v == null || v.isBlank()) throw new Fail(400, 100400, "Missing field: " + name);
        return v;
    }

    /** Copies the named text fields of a form or multipart request onto an object. */
    private static void apply(Req r, JsonObject into, String... names) {
        for (String n : names) {
            String v = r.p(n);
            if (v == null) continue;
            if (v.equals("true") || v.equals("false")) into.addProperty(n, Boolean.parseBoolean(v));
            else if (v.matches("-?\\d{1,9}")) into.addProperty(n, Integer.parseInt(v));
            else into.addProperty(n, v);
        }
        into.addProperty("last_modified", Store.now());
    }

    /** The first array found in a JSON body, as strings. */
    private static List<String> firstArray(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!out.isEmpty()) break;
                out.addAll(firstArray(x.getValue()));
            }
        }
        return out;
    }

    private static List<String> split(List<String> values) {
        List<String> out = new ArrayList<>();
        for (String v : values) for (String p : v.split(",")) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    private JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "count");
        o.addProperty("count", n);
        return o;
    }

    private JsonObject fanClub(String owner) {
        for (JsonObject l : st.all("lorderios")) if (owner.equals(refId(l, "user"))) return l;
        throw new Fail(404, 100404, "No fan club");
    }

    private JsonObject fanClubById(String id) {
        JsonObject l = st.find("lorderios", id);
        if (l == null) throw new Fail(404, 100404, "No fan club " + id);
        return l;
    }

    private void notify(String to, String from, String action, String object, String... extra) {
        if (to == null || to.equals(from)) return;
        JsonObject n = new JsonObject();
        n.addProperty("type", "notification");
        n.addProperty("_to", to);
        n.addProperty("action_type", actionType(action, object));
        n.addProperty("from_user", ref("users", from));
        // A comment's notification also carries the item the comment is on, which the app opens: a like
        // of the comment has the comment as its action object and the item as its extra one, a comment
        // or a reply has the item as its action object and the comment (a reply with its parent) as its extra one.
        // Any other extra object (a clap's history, a repost's feed) is the one given.
        JsonObject comment = object.startsWith("@comments:") ? st.find("comments", object.substring(object.indexOf(':') + 1)) : null;
        String item = comment == null || s(comment, "_target") == null ? null : "@" + s(comment, "_target");
        boolean onItem = item != null && !action.equals("like");
        n.addProperty("action_object", onItem ? item : object);
        if (item != null) n.addProperty("extra_object", onItem ? object : item);
        if (extra.length > 0) n.addProperty("extra_object", extra[0]);
        n.addProperty("is_read", false);
        st.add("notifications", n);
    }

    /** The app's action type name for [action] on [object] (a ref; a comment counts by the item it is on). */
    private String actionType(String action, String object) {
        String coll = object.substring(1, object.indexOf(':'));
        String on = coll;
        if (coll.equals("comments")) {
            String target = s(st.find("comments", object.substring(object.indexOf(':') + 1)), "_target");
            on = target == null ? "" : target.substring(0, target.indexOf(':'));
        }
        String kind = switch (on) {
            case "albums" -> "musicalbum";
            case "venue_activities" -> "venueactivity";
            default -> on.isEmpty() ? on : on.substring(0, on.length() - 1);
        };
        return switch (action) {
            case "follow" -> "follow_user";
            case "repost" -> "received_user_repost";
            case "feed" -> "publish_feed";
            case "participate" -> "venue_activity_interested";
            case "clap" -> "clap_song";
            case "like" -> coll.equals("comments") ? "like_svcomment_" + kind : "like_" + kind;
            case "comment" -> "comment_" + kind;
            case "reply" -> "reply_comment_" + kind;
            case "mention" -> coll.equals("feeds") ? "at_feed" : "at_comment";
            default -> action;
        };
    }

    // ---- account ----

    private void account() {
        on("POST", "auth/signin", r -> {
            String name = need(r, "username");
            String pw = need(r, "password");
            for (JsonObject u : st.all("users")) {
                if ((name.equalsIgnoreCase(s(u, "username")) || name.equalsIgnoreCase(s(u, "email")))
                        && pw.equals(s(u, "_password")) && !"false".equals(s(u, "enable"))) {
                    return auth(u);
                }
            }
            throw new Fail(400, 102002, "Incorrect username or password.");
        });
        on("POST", "auth/signin_sns", r -> {
            JsonObject sns = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
            String provider = s(sns, "provider"), uid = s(sns, "provider_uid");
            if (provider == null || uid == null || s(sns, "token") == null) throw new Fail(400, 102003, "Sign-in with this account failed.");
            for (JsonObject u : st.all("users")) {
                // only the sign-in that made the account is a new user's, who then keeps or changes the offered name
                if ((provider + ":" + uid).equals(s(u, "_sns"))) {
                    u.getAsJsonObject("profile").addProperty("is_new_user", false);
                    return auth(u);
                }
            }
            JsonObject u = new JsonObject();
            u.addProperty("type", "user");
            u.addProperty("username", provider + "_" + uid);
            u.addProperty("email", s(sns, "email"));
            u.addProperty("date_joined", Store.now());
            u.addProperty("_sns", provider + ":" + uid);
            JsonObject p = new JsonObject();
            p.addProperty("nickname", s(sns, "nickname"));
            p.addProperty("image", s(sns, "profile_image_url"));
            p.addProperty("is_new_user", true);
            p.addProperty("is_social_user", true);
            u.add("profile", p);
            return auth(st.add("users", u));
        });
        on("POST", "auth/validate_fields", r -> {
            String name = need(r, "username");
            if (!name.matches("[A-Za-z0-9_.]{3,30}")) throw new Fail(400, 102004, "Usernames use 3 to 30 letters, digits, _ or .");
            for (JsonObject u : st.all("users")) {
                if (name.equalsIgnoreCase(s(u, "username"))) throw new Fail(400, 102005, "This username is taken.");
            }
            return ok();
        });
        on("PUT", "auth/me/username", r -> {
            String name = need(r, "username");
            JsonObject me = st.get("users", r.user());
            for (JsonObject u : st.all("users")) {
                if (u != me && name.equalsIgnoreCase(s(u, "username"))) throw new Fail(400, 102005, "This username is taken.");
            }
            me.addProperty("username", name);
            me.getAsJsonObject("profile").addProperty("had_edit_username", true);
            me.getAsJsonObject("profile").addProperty("is_new_user", false);
            return one("users", me, r);
        });
        on("GET", "auth/me/delete/reasons", r -> arr(st.renderAll("delete_reasons", st.all("delete_reasons"), r.me)));
        on("POST", "auth/me/delete", r -> {
            String me = r.user();
            if (st.find("delete_reasons", need(r, "reason")) == null) throw new Fail(400, 100400, "Unknown reason");
            if (!st.where("merchandises", m -> me.equals(refId(m, "user")) && s(m, "status").equals("1")).isEmpty()) {
                throw new Fail(400, 102001, "Accounts with merchandise on sale are closed by support.");
            }
            st.get("users", me).addProperty("enable", false);
            st.tokens.values().removeIf(me::equals);
            return ok();
        });
        on("POST", "auth/me/email/resend", r -> {
            JsonObject me = st.get("users", r.user());
            String mail = s(me.getAsJsonObject("profile"), "unverified_email");
            if (mail == null) mail = s(me, "email");
            if (mail == null) throw new Fail(400, 103001, "No e-mail address to verify.");
            JsonObject o = ok();
            o.addProperty("email", mail);
            return o;
        });
        on("PUT", "auth/me/email", r -> {
            String mail = need(r, "email");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 103002, "Enter a valid e-mail address.");
            JsonObject me = st.get("users", r.user());
            me.getAsJsonObject("profile").addProperty("unverified_email", mail);
            me.getAsJsonObject("profile").addProperty("account_is_validated", false);
            return one("users", me, r);
        });
        // This stub sends no text message: it returns the six-digit code in the reply and keeps it
        // in sms under user|number, while the backend sends the code to the phone by SMS.
        on("POST", "sms_code/send_for_new_cellphone", r -> {
            String phone = need(r, "country_calling_code") + need(r, "cellphone");
            if (!phone.matches("\\+?\\d{6,16}")) throw new Fail(400, 104001, "Enter a valid phone number.");
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            sms.put(r.user() + "|" + phone, code);
            JsonObject o = ok();
            o.addProperty("code", code);
            return o;
        });
        on("PUT", "auth/me/cellphone", r -> {
            String cc = need(r, "country_calling_code"), phone = need(r, "cellphone");
            String code = sms.get(r.user() + "|" + cc + phone);
            if (code == null || !code.equals(r.p("verify_code"))) throw new Fail(400, 104002, "The verification code is wrong.");
            sms.remove(r.me + "|" + cc + phone);
            JsonObject p = st.get("users", r.me).getAsJsonObject("profile");
            p.addProperty("cellphone", phone);
            p.addProperty("country_calling_code", cc);
            p.addProperty("is_cellphone_verified", true);
            return one("users", st.get("users", r.me), r);
        });
        on("POST", "devices/sns", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("type", "device");
            d.addProperty("_user", r.user());
            d.addProperty("device_id", need(r, "device_id"));
            for (String k : List.of("gcm", "baidu_channel_id", "baidu_user_id")) if (r.p(k) != null) d.addProperty(k, r.p(k));
            st.all("devices").removeIf(x -> s(x, "device_id").equals(r.p("device_id")));
            r.created = true;
            return st.add("devices", d);
        });
        on("POST", "devices/sns/logout", r -> {
            st.all("devices").removeIf(x -> need(r, "device_id").equals(s(x, "device_id")));
            return ok();
        });
        on("GET", "privacy_policy/latest", r -> st.singles.get("privacy_policy"));
    }

    private JsonObject auth(JsonObject user) {
        JsonObject a = new JsonObject();
        a.addProperty("token", st.login(s(user, "id")));
        a.add("user", st.render("users", user, s(user, "id")));
        JsonObject device = new JsonObject();
        device.addProperty("id", st.newId());
        a.add("device", device);
        return a;
    }

    private static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- users and profiles ----

    private void users() {
        on("GET", "user/me/meta", r -> {
            String me = r.user();
            JsonObject u = one("users", st.get("users", me), r);
            List<JsonObject> mine = byUser("songs", me);
            JsonObject m = new JsonObject();
            m.addProperty("songs_count", mine.size());
            m.addProperty("draft_songs_count", (int) mine.stream().filter(x -> b(x, "is_draft")).count());
            m.addProperty("blocked_songs_count", (int) mine.stream().filter(x -> b(x, "is_blocked")).count());
            m.addProperty("followers_count", st.followers(me).size());
            m.addProperty("total_plays_count", u.getAsJsonObject("profile").get("total_plays_count").getAsInt());
            m.addProperty("clap_enabled", b(u.getAsJsonObject("user_clap_config"), "clap_enabled"));
            m.addProperty("unread_comments_count", st.where("comments", c -> !b(c, "_read") && me.equals(targetOwner(c))).size());
            boolean club = st.all("lorderios").stream().anyMatch(l -> me.equals(refId(l, "user")));
            m.addProperty("lorderio_exists", club);
            m.addProperty("lorderio_preparing", false);
            m.addProperty("lorderio_applications_count", club ? st.where("lorderio_applications", a -> "CONFIRMING".equals(s(a, "status")) && me.equals(refId(fanClubById(refId(a, "lorderio")), "user"))).size() : 0);
            m.addProperty("is_accredited", b(u.getAsJsonObject("profile"), "is_accredited"));
            m.addProperty("checkoutable_income", st.get("users", me).has("_treasury") ? st.get("users", me).getAsJsonObject("_treasury").get("in_stock").getAsInt() : 0);
            // When the user last played a gig that is over (theirs, or one they stood in the line-up of).
            st.where("venue_activities", v -> b(v, "is_end") && (me.equals(refId(v, "user")) || lineup(v).contains(me)))
                    .stream().map(v -> s(v, "start_time")).max(Comparator.naturalOrder())
                    .ifPresent(t -> m.addProperty("last_performed_venue_activity_at", t));
            return m;
        });
        on("GET", "user/{}", r -> one("users", st.get("users", uid(r, 0)), r));
        on("PATCH", "user/{}", r -> {
            String id = uid(r, 0);
            if (!id.equals(r.user())) throw new Fail(403, 101003, "You can only edit your own profile.");
            JsonObject u = st.get("users", id);
            JsonObject p = u.getAsJsonObject("profile");
            apply(r, p, "nickname", "realname", "introduction", "birthday", "show_birthday", "gender");
            // The form's hide_gender and hide_location are the profile's is_hide_gender and is_hide_location.
            if (r.p("hide_gender") != null) p.addProperty("is_hide_gender", Boolean.parseBoolean(r.p("hide_gender")));
            if (r.p("hide_location") != null) p.addProperty("is_hide_location", Boolean.parseBoolean(r.p("hide_location")));
            if (r.p("location_id") != null) p.addProperty("location", ref("locations", r.p("location_id")));
            // The form's show_birthday is the profile's show_birthday_privacy.
            if (r.p("show_birthday") != null) p.addProperty("show_birthday_privacy", Integer.parseInt(r.p("show_birthday")));
            for (String f : List.of("image", "horizontal_cover_image", "vertical_cover_image")) {
                if (r.files.containsKey(f)) p.addProperty(f, r.files.get(f));
            }
            // sync_cover puts the cover that is sent, landscape or portrait, on the other one too.
            if (Boolean.TRUE.equals(r.flag("sync_cover"))) {
                if (r.files.containsKey("horizontal_cover_image")) p.addProperty("vertical_cover_image", r.files.get("horizontal_cover_image"));
                if (r.files.containsKey("vertical_cover_image")) p.addProperty("horizontal_cover_image", r.files.get("vertical_cover_image"));
            }
            return one("users", u, r);
        });
        on("GET", "user/{}/feeds", r -> {
            String id = uid(r, 0);
            // The pinned feed stands apart (top_feed): the app puts it in front of the list.
            return list(r, "feeds", byUser("feeds", id).stream().filter(f -> !b(f, "on_top")).toList());
        });
        on("GET", "user/{}/top_feed", r -> {
            String id = uid(r, 0);
            return st.where("feeds", f -> id.equals(refId(f, "user")) && b(f, "on_top")).stream().findFirst()
                    .map(f -> (Object) one("feeds", f, r)).orElse(null);
        });
        on("GET", "user/{}/songs", r -> {
            String id = uid(r, 0);
            boolean drafts = Boolean.TRUE.equals(r.flag("include_drafts")) && id.equals(r.me);
            return list(r, "songs", st.where("songs", x -> id.equals(refId(x, "user")) && visible(x, r.me) && (drafts || !b(x, "is_draft"))));
        });
        on("GET", "user/{}/hot_songs", r -> {
            String id = uid(r, 0);
            List<JsonObject> l = st.where("songs", x -> id.equals(refId(x, "user")) && b(x, "public"));
            l.sort(Comparator.comparingInt((JsonObject x) -> -(st.counter("songs", s(x, "id"), "plays") + 10 * st.likeCount("songs", s(x, "id")))));
            return list(r, "songs", l);
        });
        on("GET", "user/{}/feature_songs", r -> {
            String id = uid(r, 0);
            return list(r, "songs", st.where("songs", x -> ids(x, "_featuring").contains(id) && visible(x, r.me)));
        });
        on("GET", "user/{}/focus_song", r -> {
            String id = uid(r, 0);
            return st.where("songs", x -> id.equals(refId(x, "user")) && b(x, "is_focus") && b(x, "public")).stream().findFirst()
                    .map(x -> (Object) one("songs", x, r)).orElseThrow(() -> new Fail(404, 100404, "No focus song"));
        });
        on("GET", "user/{}/latest_song", r -> {
            String id = uid(r, 0);
            return st.where("songs", x -> id.equals(refId(x, "user")) && b(x, "public") && !b(x, "is_draft")).stream()
                    .max(Comparator.comparing((JsonObject x) -> s(x, "publish_at"))).map(x -> (Object) one("songs", x, r))
                    .orElseThrow(() -> new Fail(404, 100404, "No songs"));
        });
        on("GET", "user/{}/song_ids", r -> {
            String id = uid(r, 0);
            JsonObject o = new JsonObject();
            List<String> l = st.where("songs", x -> id.equals(refId(x, "user")) && visible(x, r.me)).stream().map(x -> s(x, "id")).toList();
            o.addProperty("count", l.size());
            o.add("song_ids", Store.array(l));
            return o;
        });
        on("GET", "user/{}/albums", r -> {
            String id = uid(r, 0);
            return list(r, "albums", st.where("albums", a -> id.equals(refId(a, "user")) && (id.equals(r.me) || "1".equals(s(a, "public_type")))));
        });
        on("GET", "user/{}/playlists", r -> {
            String id = uid(r, 0);
            return list(r, "playlists", st.where("playlists", p -> id.equals(refId(p, "user")) && (id.equals(r.me) || b(p, "public"))));
        });
        on("GET", "user/{}/subscribed_playlists", r -> {
            String id = uid(r, 0);
            List<JsonObject> l = new ArrayList<>();
            for (String k : st.likes.keySet()) {
                String[] p = k.split("\\|");
                if (p[0].equals(id) && p[1].equals("playlists") && st.find("playlists", p[2]) != null) l.add(0, st.find("playlists", p[2]));
            }
            return list(r, "playlists", l);
        });
        on("GET", "user/{}/likes", r -> {
            String id = uid(r, 0);
            List<JsonElement> l = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : st.likes.entrySet()) {
                String[] p = e.getKey().split("\\|");
                if (p[0].equals(id) && !p[1].equals("comments") && !p[1].equals("feeds")) l.add(0, st.render("likes", e.getValue(), r.me));
            }
            return st.page(r, l);
        });
        on("GET", "sync/user/me/likes", r -> {
            String me = r.user();
            String since = r.p("last_modified"), op = r.p("date_operator"), type = r.p("type");
            List<JsonElement> l = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : st.likes.entrySet()) {
                String[] p = e.getKey().split("\\|");
                String at = s(e.getValue(), "last_modified");
                boolean inTime = since == null || ("lt".equals(op) || "lte".equals(op) || "before".equals(op) ? at.compareTo(since) <= 0 : at.compareTo(since) >= 0);
                if (p[0].equals(me) && inTime && (type == null || List.of(type.split(",")).contains(p[1].substring(0, p[1].length() - 1)))
                        && !p[1].equals("comments") && !p[1].equals("feeds")) l.add(0, st.render("likes", e.getValue(), me));
            }
            return st.page(r, l);
        });
        on("GET", "user/{}/related_links", r -> {
            JsonObject u = st.get("users", uid(r, 0));
            return u.has("_related_links") ? u.get("_related_links") : new JsonArray();
        });
        on("GET", "user/{}/bulletins", r -> {
            String id = uid(r, 0);
            JsonObject o = new JsonObject();
            JsonArray ongoing = new JsonArray();
            st.where("venue_activities", v -> !b(v, "is_end") && (id.equals(refId(v, "user")) || lineup(v).contains(id)))
                    .forEach(v -> ongoing.add(one("venue_activities", v, r)));
            o.add("ongoing_activities", ongoing);
            o.add("merchandises", arr(st.renderAll("merchandises", st.where("merchandises", m -> id.equals(refId(m, "user")) && "1".equals(s(m, "status"))), r.me)));
            return o;
        });
        on("GET", "location/search", r -> {
            String q = need(r, "q").toLowerCase(Locale.ROOT);
            return arr(st.renderAll("locations", st.where("locations", l -> s(l, "display_name").toLowerCase(Locale.ROOT).contains(q)), r.me));
        });
        on("POST|PUT", "artist_profile|artist_profile/{}", r -> {
            JsonObject u = st.get("users", r.user());
            JsonObject req = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
            JsonObject ap = u.has("artist_profile") && !u.get("artist_profile").isJsonNull() ? u.getAsJsonObject("artist_profile") : null;
            if (r.method.equals("PUT") && (ap == null || !r.arg(0).equals(s(ap, "id")))) throw new Fail(404, 100404, "No such artist profile");
            if (r.method.equals("POST") && ap != null) throw new Fail(400, 105001, "The artist profile exists already.");
            if (ap == null) {
                ap = new JsonObject();
                ap.addProperty("id", Integer.parseInt(st.newId()));
                r.created = true;
            }
            for (Map.Entry<String, JsonElement> e : req.entrySet()) if (!e.getKey().equals("members")) ap.add(e.getKey(), e.getValue());
            // "members" holds changes: an id with is_deleted drops that member, an id with a title
            // renames it, an entry without an id is a new member.
            Map<String, JsonObject> changes = new HashMap<>();
            JsonArray asked = req.has("members") && req.get("members").isJsonArray() ? req.getAsJsonArray("members") : new JsonArray();
            for (JsonElement m : asked) if (m.getAsJsonObject().has("id")) changes.put(s(m.getAsJsonObject(), "id"), m.getAsJsonObject());
            JsonArray all = ap.has("members") ? ap.getAsJsonArray("members") : new JsonArray();
            for (JsonElement m : asked) if (!m.getAsJsonObject().has("id")) all.add(m);
            JsonArray members = new JsonArray();
            for (JsonElement m : all) {
                JsonObject mm = m.getAsJsonObject().deepCopy();
                JsonObject change = mm.has("id") ? changes.get(s(mm, "id")) : null;
                if (change != null && b(change, "is_deleted")) continue;
                if (change != null && change.has("title")) mm.add("title", change.get("title"));
                if (!mm.has("id")) mm.addProperty("id", Integer.parseInt(st.newId()));
                if (mm.has("user") && mm.get("user").isJsonPrimitive() && !s(mm, "user").startsWith("@")) mm.addProperty("user", ref("users", s(mm, "user")));
                if (!mm.has("created_at")) mm.addProperty("created_at", Store.now());
                members.add(mm);
            }
            ap.add("members", members);
            u.add("artist_profile", ap);
            return one("users", u, r);
        });
        on("GET", "user/{}/association", r -> {
            List<JsonObject> l = byUser("associations", uid(r, 0));
            if (l.isEmpty()) throw new Fail(404, 100404, "No association");
            return one("associations", l.get(0), r);
        });
        on("PUT", "association/{}", r -> {
            JsonObject a = owned("associations", r.arg(0), r);
            a.addProperty("name", need(r, "name"));
            return one("associations", a, r);
        });
        on("POST", "associate", r -> {
            JsonObject a = byUser("associations", r.user()).stream().findFirst().orElseThrow(() -> new Fail(404, 100404, "No association"));
            String to = s(st.get("users", need(r, "to_user")), "id");
            List<JsonObject> l = st.where("associates", x -> s(a, "id").equals(refId(x, "_association")));
            if (to.equals(r.user()) || l.stream().anyMatch(x -> to.equals(refId(x, "to_user")))) throw new Fail(400, 100400, "Already associated");
            JsonObject x = new JsonObject();
            x.addProperty("type", "associate");
            x.addProperty("_association", ref("associations", s(a, "id")));
            x.addProperty("to_user", ref("users", to));
            x.addProperty("order", l.stream().mapToInt(o -> o.get("order").getAsInt()).max().orElse(0) + 1);
            x.addProperty("visible", true);
            return one("associates", st.add("associates", x), r);
        });
        on("GET", "search/user/exclude_associates", r -> {
            String q = need(r, "q").toLowerCase(Locale.ROOT);
            List<String> taken = new ArrayList<>(List.of(r.user()));
            byUser("associations", r.user()).forEach(a -> st.where("associates", x -> s(a, "id").equals(refId(x, "_association")))
                    .forEach(x -> taken.add(refId(x, "to_user"))));
            return list(r, "users", st.where("users", u -> matches(u, q) && !taken.contains(s(u, "id"))));
        });
        on("DELETE", "associate/{}", r -> {
            JsonObject x = st.get("associates", r.arg(0));
            owned("associations", refId(x, "_association"), r);
            x.addProperty("enable", false);
            return null;
        });
        on("PUT", "association/{}/sort_associates", r -> {
            owned("associations", r.arg(0), r);
            List<String> order = split(r.all("associate_ids"));
            List<JsonObject> l = st.where("associates", x -> r.arg(0).equals(refId(x, "_association")));
            if (!new HashSet<>(order).equals(l.stream().map(x -> s(x, "id")).collect(java.util.stream.Collectors.toSet()))) {
                throw new Fail(400, 100400, "The order must list every associate of the association.");
            }
            for (JsonObject x : l) x.addProperty("order", order.indexOf(s(x, "id")) + 1);
            return ok();
        });
        on("GET", "association/{}/associates", r -> {
            JsonObject a = st.get("associations", r.arg(0));
            boolean all = Boolean.TRUE.equals(r.flag("include_invisible")) && refId(a, "user").equals(r.me);
            List<JsonObject> l = st.where("associates", x -> r.arg(0).equals(refId(x, "_association")) && (all || b(x, "visible")));
            l.sort(Comparator.comparingInt(x -> x.get("order").getAsInt()));
            return list(r, "associates", l);
        });
        on("GET", "user/me/notification/setting/(push|email)", r -> settings(r));
        on("PUT", "user/me/notification/setting/(push|email)", r -> {
            JsonObject set = settings(r);
            apply(r, set, r.form.keySet().toArray(new String[0]));
            return set;
        });
        on("GET", "user/me/(bank_info|tax_info)", r -> {
            JsonObject u = st.get("users", r.user());
            if (!u.has("_" + r.arg(0))) throw new Fail(404, 100404, "Not filled in yet");
            return u.get("_" + r.arg(0));
        });
        on("GET", "user/me/playrecords", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : ids(st.get("users", r.user()), "_plays")) {
                JsonObject song = st.find("songs", id);
                if (song != null && !l.contains(song)) l.add(song);
            }
            return list(r, "songs", l);
        });
        on("GET", "user/me/notifications", r -> {
            String me = r.user();
            return list(r, "notifications", st.where("notifications", n -> me.equals(s(n, "_to"))));
        });
        on("DELETE", "user/me/notifications", r -> {
            String me = r.user();
            st.where("notifications", n -> me.equals(s(n, "_to"))).forEach(n -> n.addProperty("is_read", true));
            return count(0);
        });
    }

    private JsonObject settings(Req r) {
        JsonObject u = st.get("users", r.user());
        String key = "_notify_" + r.arg(0);
        if (!u.has(key)) u.add(key, st.singles.getAsJsonObject("notification_setting").deepCopy());
        return u.getAsJsonObject(key);
    }

    private String targetOwner(JsonObject comment) {
        String[] t = s(comment, "_target").split(":");
        JsonObject item = st.find(t[0], t[1]);
        return item == null ? null : refId(item, "user");
    }

    private List<String> lineup(JsonObject venue) {
        List<String> out = new ArrayList<>();
        if (venue.has("_lineups")) venue.getAsJsonArray("_lineups").forEach(l -> {
            String u = refId(l.getAsJsonObject(), "user");
            if (u != null) out.add(u);
        });
        return out;
    }

    // ---- songs, albums, playlists ----

    private void music() {
        on("GET", "song/{}", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            if (!visible(song, r.me)) throw new Fail(404, 100404, "Not found");
            return one("songs", song, r);
        });
        on("DELETE", "song/{}", r -> {
            owned("songs", r.arg(0), r).addProperty("enable", false);
            for (JsonObject a : st.all("albums")) a.add("_songs", Store.array(ids(a, "_songs").stream().filter(x -> !x.equals(r.arg(0))).toList()));
            return null;
        });
        on("PATCH", "song/{}", r -> {
            JsonObject song = owned("songs", r.arg(0), r);
            apply(r, song, "name", "public", "synopsis", "lyrics", "lyrics_is_lrc", "publish_at", "exclusive", "ai_usage");
            if (r.p("genre") != null) song.addProperty("genre_id", r.num("genre", 0));
            if (r.p("profit_enabled") != null) song.getAsJsonObject("profit_config").addProperty("enable", r.flag("profit_enabled"));
            if (r.files.containsKey("cover")) song.addProperty("image", r.files.get("cover"));
            if (r.p("album") != null) {
                for (JsonObject a : st.all("albums")) a.add("_songs", Store.array(ids(a, "_songs").stream().filter(x -> !x.equals(r.arg(0))).toList()));
                JsonObject album = r.p("album").isEmpty() ? null : owned("albums", r.p("album"), r);
                if (album != null) album.getAsJsonArray("_songs").add(r.arg(0));
                song.addProperty("_album", album == null ? null : s(album, "id"));
            }
            if (r.form.containsKey("feature_users")) {
                // The app sends the changes only: the added entries, and the deleted ones by the id
                // that it knows them by (the account's for a user, the entry's for a name alone).
                JsonArray feats = song.getAsJsonArray("feature_users");
                for (String f : r.all("feature_users")) {
                    JsonObject fu = JsonParser.parseString(f).isJsonObject() ? JsonParser.parseString(f).getAsJsonObject() : new JsonObject();
                    if (b(fu, "is_deleted")) {
                        for (int i = feats.size() - 1; i >= 0; i--) {
                            JsonObject e = feats.get(i).getAsJsonObject();
                            String known = refId(e, "user") != null ? refId(e, "user") : s(e, "id");
                            if (known != null && known.equals(s(fu, "id"))) feats.remove(i);
                        }
                        continue;
                    }
                    JsonObject out = new JsonObject();
                    out.addProperty("type", "song_feature_user");
                    out.addProperty("id", fu.has("id") && !fu.get("id").isJsonNull() ? fu.get("id").getAsInt() : Integer.parseInt(st.newId()));
                    out.addProperty("name", s(fu, "name"));
                    String user = s(fu, "user");
                    out.addProperty("user", user == null ? null : ref("users", user));
                    out.addProperty("is_confirmed", false);
                    out.addProperty("is_rejected", false);
                    feats.add(out);
                }
                List<String> featuring = new ArrayList<>();
                boolean unconfirmed = false;
                for (JsonElement e : feats) {
                    String user = refId(e.getAsJsonObject(), "user");
                    if (user != null) featuring.add(user);
                    unconfirmed |= user != null && !b(e.getAsJsonObject(), "is_confirmed");
                }
                song.add("feature_users", feats);
                song.add("_featuring", Store.array(featuring));
                song.addProperty("has_unconfirmed_feat_users", unconfirmed);
            }
            if (Boolean.TRUE.equals(r.flag("public"))) song.addProperty("is_draft", false);
            return one("songs", song, r);
        });
        on("POST", "song/{}/file", r -> songFile(r, "/media/audio/" + r.arg(0) + ".wav"));
        on("POST", "song/{}/hls/file", r -> songFile(r, "/media/hls/" + r.arg(0) + ".m3u8"));
        on("POST", "song/{}/play", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            st.bump("songs", r.arg(0), "plays", 1);
            if (r.p("from_playlist_id") != null && st.find("playlists", r.p("from_playlist_id")) != null) st.bump("playlists", r.p("from_playlist_id"), "plays", 1);
            if (r.me != null) {
                JsonObject u = st.get("users", r.me);
                List<String> plays = new ArrayList<>(ids(u, "_plays"));
                plays.remove(s(song, "id"));
                plays.add(0, s(song, "id"));
                u.add("_plays", Store.array(plays));
            }
            JsonObject o = ok();
            o.addProperty("plays_count", st.counter("songs", r.arg(0), "plays"));
            return o;
        });
        on("GET", "song/{}/meta", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            int len = song.get("length").getAsInt();
            int[] buckets = new int[Math.max(1, len / 15)];
            for (JsonElement c : song.has("_clips") ? song.getAsJsonArray("_clips") : new JsonArray()) {
                int start = c.getAsJsonObject().get("start").getAsInt();
                buckets[Math.min(buckets.length - 1, Math.max(0, start / 15))]++;
            }
            JsonArray data = new JsonArray();
            int best = 0;
            for (int i = 0; i < buckets.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("start", i * 15);
                d.addProperty("count", buckets[i]);
                data.add(d);
                if (buckets[i] > buckets[best]) best = i;
            }
            JsonObject sections = new JsonObject();
            sections.add("data", data);
            sections.addProperty("recommend", best * 15);
            JsonObject o = new JsonObject();
            o.add("sections", sections);
            return o;
        });
        on("POST", "song/{}/meta", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            int start = r.num("start", -1), duration = r.num("duration", 0);
            if (start < 0 || duration <= 0 || start + duration > song.get("length").getAsInt()) throw new Fail(400, 100400, "The clip must lie within the song.");
            JsonObject clip = new JsonObject();
            clip.addProperty("start", start);
            clip.addProperty("duration", duration);
            if (!song.has("_clips")) song.add("_clips", new JsonArray());
            song.getAsJsonArray("_clips").add(clip);
            return clip;
        });
        on("GET", "song/{}/awards", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            JsonObject o = new JsonObject();
            o.addProperty("type", "awards");
            o.add("achievements", song.get("achievements"));
            o.addProperty("song_of_the_day_count", st.where("sod", x -> s(song, "id").equals(refId(x, "song"))).size());
            return o;
        });
        on("GET", "song/{}/recommends", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            return list(r, "songs", st.where("songs", x -> x != song && b(x, "public") && !b(x, "is_draft")
                    && (s(x, "genre_id").equals(s(song, "genre_id")) || refId(x, "user").equals(refId(song, "user")))));
        });
        on("GET", "song/{}/critic_reviews", r -> list(r, "critic_reviews", st.where("critic_reviews", c -> r.arg(0).equals(s(c, "_song")))));
        on("GET", "song/genre", r -> list(r, "genres", st.all("genres")));
        on("GET", "song", r -> {
            List<String> wanted = r.p("song_ids") == null ? null : split(r.all("song_ids"));
            Integer genre = r.p("genre") == null ? null : r.num("genre", 0);
            List<JsonObject> l = wanted != null ? songs(wanted, r.me)
                    : st.where("songs", x -> b(x, "public") && !b(x, "is_draft") && (genre == null || genre == x.get("genre_id").getAsInt()));
            sortSongs(l, r.p("order_by"));
            return list(r, "songs", l);
        });
        on("GET", "radio_song_ids", r -> {
            JsonObject seed = r.p("song_id") == null ? null : st.get("songs", r.p("song_id"));
            List<JsonObject> l = st.where("songs", x -> x != seed && b(x, "public") && !b(x, "is_draft"));
            l.sort(Comparator.comparingInt((JsonObject x) -> seed != null && s(x, "genre_id").equals(s(seed, "genre_id")) ? 0 : 1)
                    .thenComparingInt(x -> -st.counter("songs", s(x, "id"), "plays")));
            JsonObject o = new JsonObject();
            o.add("song_ids", Store.array(l.stream().map(x -> s(x, "id")).toList()));
            return o;
        });
        on("POST", "song/{}/reposts", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            JsonObject feed = newFeed(r.user(), "REPOST_SONG", r.p("comment"));
            feed.getAsJsonObject("content").addProperty("action_object", ref("songs", r.arg(0)));
            st.add("feeds", feed);
            String repost = ref("feeds", s(feed, "id"));
            feed.getAsJsonObject("content").add("at_user_list", mentions(r.p("comment"), r.me, repost, new JsonArray()));
            notify(refId(song, "user"), r.me, "repost", ref("songs", r.arg(0)), repost);
            JsonObject c = new JsonObject();
            c.addProperty("type", "comment");
            c.add("id", feed.get("id"));
            c.addProperty("comment", r.p("comment"));
            c.add("user", st.render("users", st.get("users", r.me), r.me));
            c.add("created_at", feed.get("created_at"));
            r.created = true;
            return c;
        });

        on("POST", "album", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("type", "album");
            a.addProperty("user", ref("users", r.user()));
            a.addProperty("name", need(r, "name"));
            a.addProperty("public_type", 1);
            a.addProperty("image", "/media/img/album-new.png");
            a.add("_songs", new JsonArray());
            a.addProperty("is_draft", false);
            apply(r, a, "description", "publish_at", "public_type");
            // public_type as the app sends it: 0 hidden, 1 public, 2 draft.
            a.addProperty("is_draft", "2".equals(s(a, "public_type")));
            if (r.files.containsKey("cover")) a.addProperty("image", r.files.get("cover"));
            if (!a.has("publish_at")) a.addProperty("publish_at", Store.now());
            r.created = true;
            return one("albums", st.add("albums", a), r);
        });
        on("GET", "album/{}", r -> one("albums", st.get("albums", r.arg(0)), r));
        on("PATCH", "album/{}", r -> {
            JsonObject a = owned("albums", r.arg(0), r);
            apply(r, a, "name", "description", "publish_at", "public_type");
            a.addProperty("is_draft", "2".equals(s(a, "public_type")));
            if (r.files.containsKey("image")) a.addProperty("image", r.files.get("image"));
            return one("albums", a, r);
        });
        on("DELETE", "album/{}", r -> {
            JsonObject a = owned("albums", r.arg(0), r);
            a.addProperty("enable", false);
            for (String id : ids(a, "_songs")) st.find("songs", id).remove("_album");
            return null;
        });
        on("GET", "album/{}/songs", r -> {
            JsonObject a = st.get("albums", r.arg(0));
            boolean all = Boolean.TRUE.equals(r.flag("include_invisible")) && refId(a, "user").equals(r.me);
            List<JsonObject> l = all ? ids(a, "_songs").stream().map(id -> st.find("songs", id)).filter(x -> x != null && !"false".equals(s(x, "enable"))).toList()
                    : songs(ids(a, "_songs"), r.me);
            return list(r, "songs", l);
        });
        on("POST", "album/{}/add_songs", r -> {
            JsonObject a = owned("albums", r.arg(0), r);
            List<String> now = new ArrayList<>(ids(a, "_songs"));
            for (String id : split(r.all("song_ids"))) {
                JsonObject song = owned("songs", id, r);
                if (s(song, "_album") != null && !s(song, "_album").equals(r.arg(0))) throw new Fail(400, 106001, "The song is in another album.");
                if (!now.contains(id)) now.add(id);
                song.addProperty("_album", r.arg(0));
            }
            a.add("_songs", Store.array(now));
            return one("albums", a, r);
        });
        on("DELETE", "album/{}/remove_songs", r -> {
            JsonObject a = owned("albums", r.arg(0), r);
            List<String> gone = split(r.all("song_ids"));
            a.add("_songs", Store.array(ids(a, "_songs").stream().filter(x -> !gone.contains(x)).toList()));
            gone.forEach(id -> {
                JsonObject song = st.find("songs", id);
                if (song != null) song.remove("_album");
            });
            return ok();
        });
        on("PUT", "album/{}/sort_songs", r -> {
            JsonObject a = owned("albums", r.arg(0), r);
            List<String> order = split(r.all("song_ids"));
            if (!new HashSet<>(order).equals(new HashSet<>(ids(a, "_songs")))) throw new Fail(400, 100400, "The order must list every song of the album.");
            a.add("_songs", Store.array(order));
            return ok();
        });
        on("GET", "user/me/albums", r -> list(r, "albums", byUser("albums", r.user())));
        on("GET", "user/me/unalbum_songs/count", r -> count(unAlbum(r.user()).size()));
        on("GET", "user/me/unalbum_songs", r -> list(r, "songs", unAlbum(r.user())));

        on("POST", "playlist", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("type", "playlist");
            p.addProperty("user", ref("users", r.user()));
            p.addProperty("name", need(r, "name"));
            p.addProperty("public", true);
            p.addProperty("enable", true);
            p.addProperty("is_blocked", false);
            p.addProperty("image", "/media/img/playlist-new.png");
            p.add("_songs", new JsonArray());
            p.add("tags", new JsonArray());
            apply(r, p, "public", "description");
            if (r.files.containsKey("cover")) p.addProperty("image", r.files.get("cover"));
            r.created = true;
            return one("playlists", st.add("playlists", p), r);
        });
        on("GET", "playlist/{}", r -> {
            JsonObject p = st.get("playlists", r.arg(0));
            if (!b(p, "public") && !refId(p, "user").equals(r.me)) throw new Fail(404, 100404, "Not found");
            return one("playlists", p, r);
        });
        on("PATCH", "playlist/{}", r -> {
            JsonObject p = owned("playlists", r.arg(0), r);
            JsonObject req = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            for (String k : List.of("name", "description", "public")) if (req.has(k) && !req.get(k).isJsonNull()) p.add(k, req.get(k));
            JsonElement tags = req.has("tags") ? req.get("tags") : req.get("tag_ids");
            if (tags != null && tags.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement t : tags.getAsJsonArray()) {
                    String id = t.isJsonObject() ? s(t.getAsJsonObject(), "id") : t.getAsString();
                    JsonObject tag = tag(id);
                    if (tag != null) out.add(tag);
                }
                p.add("tags", out);
            }
            apply(r, p, "name", "description", "public");
            if (r.files.containsKey("cover")) p.addProperty("image", r.files.get("cover"));
            // The app's editor sends the new cover as Base64 (with line breaks) in "image".
            if (req.has("image") && !req.get("image").isJsonNull()) {
                p.addProperty("image", st.upload("image/jpeg", java.util.Base64.getMimeDecoder().decode(req.get("image").getAsString()), "jpg"));
            }
            return one("playlists", p, r);
        });
        on("DELETE", "playlist/{}", r -> {
            owned("playlists", r.arg(0), r).addProperty("enable", false);
            return null;
        });
        on("GET", "playlist/{}/songs", r -> {
            JsonObject p = st.get("playlists", r.arg(0));
            boolean all = Boolean.TRUE.equals(r.flag("include_invisible")) && refId(p, "user").equals(r.me);
            List<String> order = ids(p, "_songs");
            List<JsonElement> out = new ArrayList<>();
            for (int i = 0; i < order.size(); i++) {
                JsonObject song = st.find("songs", order.get(i));
                if (song == null || !all && songs(List.of(order.get(i)), r.me).isEmpty()) continue;
                JsonObject ps = new JsonObject();
                ps.addProperty("type", "playlist_song");
                ps.addProperty("id", order.get(i));
                ps.add("song", one("songs", song, r));
                ps.addProperty("order", i);
                out.add(ps);
            }
            return st.page(r, out);
        });
        on("POST", "playlist/{}/add_songs", r -> {
            JsonObject p = owned("playlists", r.arg(0), r);
            List<String> now = new ArrayList<>(ids(p, "_songs"));
            List<String> add = new ArrayList<>(split(r.all("song_id")));
            if (r.p("from_playlist_id") != null) add.addAll(ids(st.get("playlists", r.p("from_playlist_id")), "_songs"));
            if (r.p("from_album_id") != null) add.addAll(ids(st.get("albums", r.p("from_album_id")), "_songs"));
            if (add.isEmpty()) throw new Fail(400, 100400, "No songs to add.");
            for (String id : add) {
                st.get("songs", id);
                if (!now.contains(id)) now.add(0, id);
            }
            p.add("_songs", Store.array(now));
            p.addProperty("last_modified", Store.now());
            return one("playlists", p, r);
        });
        on("PUT", "playlist/{}/playlist_song", r -> {
            JsonObject p = owned("playlists", r.arg(0), r);
            List<String> order = firstArray(r.body);
            List<String> keep = order.stream().filter(ids(p, "_songs")::contains).distinct().toList();
            p.add("_songs", Store.array(keep));
            p.addProperty("last_modified", Store.now());
            return one("playlists", p, r);
        });
        on("POST", "playlist/{}/songs/is_exist", r -> {
            JsonObject p = st.get("playlists", r.arg(0));
            List<String> asked = firstArray(r.body);
            List<String> there = asked.stream().filter(ids(p, "_songs")::contains).toList();
            JsonObject o = new JsonObject();
            o.addProperty("is_exist", !there.isEmpty());
            o.add("exist_song_ids", Store.array(there));
            return o;
        });
        on("GET", "user/me/playlists", r -> list(r, "playlists", byUser("playlists", r.user())));
        on("GET", "playlist_tag_category", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject c : st.all("playlist_tag_categories")) l.add(one("playlist_tag_categories", c, r));
            return st.page(r, l);
        });
        on("GET", "playlist_section", r -> list(r, "playlist_sections", st.all("playlist_sections")));
        on("GET", "playlist_section/{}", r -> one("playlist_sections", st.get("playlist_sections", r.arg(0)), r));
        on("GET", "playlist_section/{}/playlists", r -> {
            JsonObject sec = st.get("playlist_sections", r.arg(0));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : sec.getAsJsonArray("playlists")) l.add(st.find("playlists", e.getAsString().substring(e.getAsString().indexOf(':') + 1)));
            return list(r, "playlists", l);
        });
    }

    private JsonObject tag(String id) {
        for (JsonObject c : st.all("playlist_tag_categories")) {
            for (JsonElement t : c.getAsJsonArray("playlist_tags")) if (id.equals(s(t.getAsJsonObject(), "id"))) return t.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> unAlbum(String me) {
        return st.where("songs", x -> me.equals(refId(x, "user")) && s(x, "_album") == null);
    }

    private void sortSongs(List<JsonObject> l, String order) {
        if ("plays".equals(order) || "-plays_count".equals(order) || "hot".equals(order)) {
            l.sort(Comparator.comparingInt(x -> -st.counter("songs", s(x, "id"), "plays")));
        } else if ("likes".equals(order) || "-likes_count".equals(order)) {
            l.sort(Comparator.comparingInt(x -> -st.likeCount("songs", s(x, "id"))));
        } else {
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "publish_at")).reversed());
        }
    }

    private JsonObject songFile(Req r, String path) {
        JsonObject song = st.get("songs", r.arg(0));
        if (!visible(song, r.me)) throw new Fail(404, 100404, "Not found");
        if (b(song, "exclusive") && !refId(song, "user").equals(r.me)) {
            JsonObject club = st.all("lorderios").stream().filter(l -> refId(song, "user").equals(refId(l, "user"))).findFirst().orElse(null);
            if (club == null || !ids(club, "_members").contains(r.me)) throw new Fail(403, 101001, "This song is for fan-club members.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("file", path);
        return o;
    }

    // ---- likes, comments, shares, follows, blocks ----

    private void social() {
        on("POST|DELETE", KINDS + "/{}/likes", r -> {
            String coll = coll(r.arg(0));
            JsonObject item = st.get(coll, r.arg(1));
            boolean on = r.method.equals("POST");
            boolean had = st.liked(r.user(), coll, r.arg(1));
            JsonObject like = st.like(r.me, coll, r.arg(1), on);
            if (on && !had) notify(refId(item, "user"), r.me, "like", ref(coll, r.arg(1)));
            r.created = on && !had;
            return st.render("likes", like, r.me);
        });
        on("GET", KINDS + "/{}/likes", r -> {
            String coll = coll(r.arg(0));
            st.get(coll, r.arg(1));
            return st.page(r, st.likers(coll, r.arg(1)).stream().map(u -> (JsonElement) userRecord(r, u, "repost_user", "user")).toList());
        });
        on("POST", KINDS + "/{}/share", r -> {
            String coll = coll(r.arg(0));
            st.get(coll, r.arg(1));
            st.bump(coll, r.arg(1), "shares", 1);
            JsonObject o = ok();
            o.addProperty("gateway", r.p("gateway"));
            o.addProperty("share_count", st.counter(coll, r.arg(1), "shares"));
            return o;
        });
        on("POST", KINDS + "/{}/comments", r -> {
            String coll = coll(r.arg(0));
            JsonObject item = st.get(coll, r.arg(1));
            String text = r.p("comment"), gif = r.p("gif"), reply = r.p("reply_to_comment_id");
            if (reply != null && reply.isBlank()) reply = null; // a top-level comment sends the field empty
            if ((text == null || text.isBlank()) && gif == null) throw new Fail(400, 100400, "Write something first.");
            String owner = refId(item, "user");
            if (owner != null && st.all("blacklists").stream().anyMatch(x -> owner.equals(s(x, "_user")) && r.user().equals(refId(x, "banned_user")))) {
                throw new Fail(403, 107001, "You can't comment here.");
            }
            JsonObject c = new JsonObject();
            c.addProperty("type", "comment");
            c.addProperty("user", ref("users", r.user()));
            c.addProperty("comment", text);
            c.addProperty("ori_comment", text);
            c.addProperty("gif", gif);
            c.addProperty("_target", coll + ":" + r.arg(1));
            c.addProperty("enable", true);
            c.addProperty("is_public", true);
            JsonObject to = reply == null ? null : st.get("comments", reply);
            if (to != null) {
                String top = s(to, "_parent") == null ? reply : s(to, "_parent");
                c.addProperty("_parent", top);
                c.addProperty("reply_to_comment", ref("comments", reply));
            }
            st.add("comments", c);
            c.add("at_user_list", mentions(text, r.me, ref("comments", s(c, "id")), new JsonArray()));
            if (to != null) notify(refId(to, "user"), r.me, "reply", ref("comments", s(c, "id")));
            notify(owner, r.me, "comment", ref("comments", s(c, "id")));
            r.created = true;
            return one("comments", c, r);
        });
        on("GET", KINDS + "/{}/parent_comments", r -> {
            String coll = coll(r.arg(0));
            st.get(coll, r.arg(1));
            return list(r, "comments", ordered(st.comments(coll + ":" + r.arg(1), null), r));
        });
        on("GET", "comment/{}/child_comments", r -> {
            st.get("comments", r.arg(0));
            List<JsonObject> l = new ArrayList<>(st.comments(null, r.arg(0)));
            java.util.Collections.reverse(l);
            return list(r, "comments", Boolean.TRUE.equals(r.flag("most_related")) ? ordered(l, r) : l);
        });
        on("GET", "comment/features", r -> {
            List<JsonObject> l = new ArrayList<>(st.where("comments", c -> s(c, "_parent") == null));
            l.sort(Comparator.comparingInt(c -> -st.likeCount("comments", s(c, "id"))));
            return list(r, "comments", l.subList(0, Math.min(10, l.size())));
        });
        on("GET", "comment/{}", r -> one("comments", st.get("comments", r.arg(0)), r));
        on("DELETE", "comment/{}", r -> {
            JsonObject c = st.get("comments", r.arg(0));
            if (!r.user().equals(refId(c, "user")) && !r.me.equals(targetOwner(c))) throw new Fail(403, 101003, "You can't delete this comment.");
            c.addProperty("enable", false);
            return ok();
        });
        on("POST", "comment/{}/report", r -> {
            JsonObject c = st.get("comments", r.arg(0));
            JsonArray by = c.has("_reported_by") ? c.getAsJsonArray("_reported_by") : new JsonArray();
            if (!ids(c, "_reported_by").contains(r.user())) by.add(r.me);
            c.add("_reported_by", by);
            c.addProperty("should_fold", by.size() >= 1);
            return ok();
        });
        on("GET", "search/mention", r -> {
            String q = r.p("q") == null ? "" : r.p("q").toLowerCase(Locale.ROOT);
            List<JsonObject> l = st.where("users", u -> matches(u, q));
            if (r.me != null) l.sort(Comparator.comparingInt(u -> st.follows.contains(r.me + ">" + s(u, "id")) ? 0 : 1));
            return list(r, "users", l);
        });

        on("POST|DELETE", "user/{}/follow", r -> {
            String target = uid(r, 0);
            if (target.equals(r.user())) throw new Fail(400, 108001, "You can't follow yourself.");
            if (r.method.equals("POST")) {
                if (st.follows.add(r.me + ">" + target)) notify(target, r.me, "follow", ref("users", r.me));
            } else {
                st.follows.remove(r.me + ">" + target);
            }
            return one("users", st.get("users", target), r);
        });
        on("POST", "user/follow_status", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.all("ids")) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "follow_status");
                o.addProperty("id", id);
                o.addProperty("is_follow", r.me != null && st.follows.contains(r.me + ">" + id));
                o.addProperty("is_followed", r.me != null && st.follows.contains(id + ">" + r.me));
                out.add(o);
            }
            return out;
        });
        on("GET", "user/{}/followers/count", r -> count(st.followers(uid(r, 0)).size()));
        on("GET", "user/{}/followers", r -> {
            String id = uid(r, 0);
            List<String> club = st.all("lorderios").stream().filter(l -> id.equals(refId(l, "user"))).findFirst().map(l -> ids(l, "_members")).orElse(List.of());
            return st.page(r, st.followers(id).stream().map(u -> {
                JsonObject o = userRecord(r, u, "follower", "follower_user");
                o.addProperty("from_user_is_lorderio_member", club.contains(u));
                return (JsonElement) o;
            }).toList());
        });
        on("GET", "user/{}/following", r -> st.page(r, st.following(uid(r, 0)).stream().map(u -> (JsonElement) userRecord(r, u, "following", "user")).toList()));

        on("GET", "user/me/blacklists", r -> {
            String me = r.user(), only = r.p("user_id");
            return list(r, "blacklists", st.where("blacklists", x -> me.equals(s(x, "_user")) && (only == null || only.equals(refId(x, "banned_user")))));
        });
        on("POST", "blacklist", r -> {
            String me = r.user(), banned = need(r, "banned_user");
            st.get("users", banned);
            if (banned.equals(me)) throw new Fail(400, 100400, "You can't block yourself.");
            st.all("blacklists").removeIf(x -> me.equals(s(x, "_user")) && banned.equals(refId(x, "banned_user")));
            JsonObject x = new JsonObject();
            x.addProperty("type", "blacklist");
            x.addProperty("_user", me);
            x.addProperty("user", ref("users", me));
            x.addProperty("banned_user", ref("users", banned));
            st.add("blacklists", x);
            st.follows.remove(banned + ">" + me);
            if (Boolean.TRUE.equals(r.flag("remove_all_comments"))) {
                st.where("comments", c -> banned.equals(refId(c, "user")) && me.equals(targetOwner(c))).forEach(c -> c.addProperty("enable", false));
            }
            r.created = true;
            return one("blacklists", x, r);
        });
        on("DELETE", "blacklist/{}", r -> {
            String me = r.user();
            if (!st.all("blacklists").removeIf(x -> r.arg(0).equals(s(x, "id")) && me.equals(s(x, "_user")))) throw new Fail(404, 100404, "Not blocked");
            return null;
        });
        on("GET", "user/me/mutelists", r -> {
            String me = r.user(), only = r.p("user_id");
            return list(r, "mutes", st.where("mutes", x -> me.equals(s(x, "_user")) && (only == null || only.equals(refId(x, "muted_user")))));
        });
        on("POST", "mute", r -> {
            String me = r.user(), muted = need(r, "to_user");
            st.get("users", muted);
            st.all("mutes").removeIf(x -> me.equals(s(x, "_user")) && muted.equals(refId(x, "muted_user")));
            JsonObject x = new JsonObject();
            x.addProperty("type", "mute");
            x.addProperty("_user", me);
            x.addProperty("muted_user", ref("users", muted));
            r.created = true;
            return one("mutes", st.add("mutes", x), r);
        });
        on("DELETE", "mute/{}", r -> {
            String me = r.user();
            if (!st.all("mutes").removeIf(x -> me.equals(s(x, "_user")) && (r.arg(0).equals(s(x, "id")) || r.arg(0).equals(refId(x, "muted_user"))))) {
                throw new Fail(404, 100404, "Not muted");
            }
            return null;
        });
    }

    /** A record that wraps a user under the given key, as likers, followers and recommendations come. */
    private JsonObject userRecord(Req r, String user, String type, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", user);
        o.add(key, st.render("users", st.get("users", user), r.me));
        return o;
    }

    /** Comments by likes when most_related is set, else newest first. */
    private List<JsonObject> ordered(List<JsonObject> l, Req r) {
        List<JsonObject> out = new ArrayList<>(l);
        if (Boolean.TRUE.equals(r.flag("most_related"))) out.sort(Comparator.comparingInt(c -> -st.likeCount("comments", s(c, "id"))));
        return out;
    }

    private static boolean matches(JsonObject u, String q) {
        return q.isEmpty() || String.valueOf(s(u, "username")).toLowerCase(Locale.ROOT).contains(q)
                || String.valueOf(s(u.getAsJsonObject("profile"), "nickname")).toLowerCase(Locale.ROOT).contains(q);
    }

    /** The users that a text names as <@id> (the app's form of a mention), each not already in {@code told} told of the mention. */
    private JsonArray mentions(String text, String me, String object, JsonArray told) {
        JsonArray mentions = new JsonArray();
        Matcher m = Pattern.compile("<@(\\d+)>").matcher(text == null ? "" : text);
        while (m.find()) {
            if (st.find("users", m.group(1)) == null) continue;
            mentions.add(ref("users", m.group(1)));
            if (told == null || !told.contains(mentions.get(mentions.size() - 1))) notify(m.group(1), me, "mention", object);
        }
        return mentions;
    }

    // ---- feeds ----

    private JsonObject newFeed(String user, String action, String message) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "feed");
        f.addProperty("user", ref("users", user));
        f.addProperty("action", action);
        f.addProperty("on_top", false);
        f.addProperty("is_blocked", false);
        f.addProperty("exclusive", 0);
        f.addProperty("is_edited", false);
        JsonObject c = new JsonObject();
        c.addProperty("message", message);
        c.addProperty("origin_message", message);
        c.addProperty("has_open_graph", false);
        c.add("at_user_list", new JsonArray());
        f.add("content", c);
        return f;
    }

    /**
     * The playing time in seconds of an ADTS AAC take, as the app's recorder writes it: each frame
     * carries 1024 samples at the rate its header names; the count stops where no frame header follows.
     */
    private static String adtsSeconds(byte[] take) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        double seconds = 0;
        for (int at = 0; at + 7 <= take.length && (take[at] & 0xFF) == 0xFF && (take[at + 1] & 0xF0) == 0xF0; ) {
            seconds += 1024.0 / rates[Math.min((take[at + 2] >> 2) & 0xF, rates.length - 1)];
            int size = ((take[at + 3] & 0x3) << 11) | ((take[at + 4] & 0xFF) << 3) | ((take[at + 5] & 0xFF) >> 5);
            if (size < 7) break;
            at += size;
        }
        return String.valueOf((float) seconds);
    }

    private void feeds() {
        on("POST", "feed", r -> {
            String me = r.user();
            String action = r.p("action") == null ? (r.form.containsKey("images") ? "IMAGE" : "TEXT") : r.p("action").toUpperCase(Locale.ROOT);
            JsonObject f = newFeed(me, action, r.p("message"));
            JsonObject c = f.getAsJsonObject("content");
            JsonObject obj = new JsonObject();
            switch (action) {
                case "TEXT" -> obj = null;
                case "IMAGE" -> {
                    obj.addProperty("type", "feed_image");
                    obj.add("images", images(r.all("images")));
                }
                case "VIDEO" -> {
                    obj.addProperty("type", "feed_video");
                    obj = video(need(r, "video_url"));
                }
                case "POLL" -> {
                    List<String> choices = r.all("choices");
                    if (choices.size() < 2) throw new Fail(400, 109001, "A poll needs two choices or more.");
                    obj.addProperty("type", "feed_poll");
                    obj.addProperty("id", st.newId());
                    // The app sends the poll's duration in hours (its end time choices: 1 to 72).
                    int hours = r.num("duration", 1);
                    obj.addProperty("duration", hours);
                    obj.addProperty("end_at", Store.time(java.time.Instant.now().plusSeconds(3600L * hours)));
                    obj.addProperty("public_votes_count", Boolean.TRUE.equals(r.flag("public_votes_count")));
                    obj.add("images", images(r.all("images")));
                    JsonArray cs = new JsonArray();
                    for (String t : choices) {
                        JsonObject ch = new JsonObject();
                        ch.addProperty("type", "feed_choice");
                        ch.addProperty("id", st.newId());
                        ch.addProperty("text", t);
                        cs.add(ch);
                    }
                    obj.add("choices", cs);
                }
                case "LIVE_AUDIO" -> {
                    if (!r.files.containsKey("file")) throw new Fail(400, 100400, "Missing the audio file.");
                    obj.addProperty("type", "live_audio");
                    obj.addProperty("file", r.files.get("file"));
                    JsonArray amp = new JsonArray();
                    r.all("amplitude").forEach(a -> amp.add(Integer.parseInt(a.trim())));
                    obj.addProperty("length", r.p("duration") == null ? adtsSeconds(st.uploads.get(r.files.get("file").substring("/media/".length())).data()) : r.p("duration"));
                    obj.add("amplitude", amp);
                }
                case "MERCHANDISE" -> {
                    JsonObject m = st.get("merchandises", need(r, "merchandise"));
                    if (!me.equals(refId(m, "user"))) throw new Fail(403, 101003, "Not your merchandise.");
                    obj = null;
                    c.addProperty("action_object", ref("merchandises", s(m, "id")));
                }
                case "DRAW" -> {
                    obj.addProperty("type", "draw");
                    obj.addProperty("id", st.newId());
                    obj.addProperty("name", need(r, "name"));
                    obj.addProperty("image", r.files.getOrDefault("image", "/media/img/draw.png"));
                    obj.addProperty("winners_count", r.num("winners_count", 1));
                    obj.addProperty("qualification_type", r.p("qualification_type"));
                    // The app sends the draw time as its local "yyyy-MM-dd HH:mm:ss" text and reads it
                    // back in the stand-in's time format, as every other date.
                    String drawTime = r.p("draw_time");
                    obj.addProperty("draw_time", drawTime == null ? null : Store.time(java.time.LocalDateTime.parse(drawTime,
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(java.time.ZoneId.systemDefault()).toInstant()));
                    obj.addProperty("message_to_winner", r.p("message_to_winner"));
                    obj.addProperty("is_drawn", false);
                }
                case "PUBLISH_SONG", "REPOST_SONG", "PUBLISH_ALBUM", "REPOST_ALBUM", "PUBLISH_PLAYLIST", "REPOST_PLAYLIST", "VENUEACTIVITY" -> {
                    String kind = action.equals("VENUEACTIVITY") ? "venue_activities" : action.substring(action.indexOf('_') + 1).toLowerCase(Locale.ROOT) + "s";
                    // The item id: an explicit id field, else the app's last text part when it is no flag.
                    String id = r.p(kind.equals("venue_activities") ? "venue_activity_id" : kind.substring(0, kind.length() - 1) + "_id");
                    if (id == null && r.p("exclusive") != null && r.flag("exclusive") == Boolean.FALSE && !"false".equals(r.p("exclusive"))) id = r.p("exclusive");
                    if (id == null) throw new Fail(400, 100400, "Missing the item to post.");
                    st.get(kind, id);
                    obj = null;
                    c.addProperty("action_object", ref(kind, id));
                }
                default -> throw new Fail(400, 100400, "Unknown feed action " + action);
            }
            if (obj != null) c.add("action_object", obj);
            if (r.p("open_graph") != null) {
                c.add("open_graph", JsonParser.parseString(r.p("open_graph")));
                c.addProperty("has_open_graph", true);
            }
            st.add("feeds", f);
            c.add("at_user_list", mentions(r.p("message"), me, ref("feeds", s(f, "id")), new JsonArray()));
            for (String follower : st.followers(me)) notify(follower, me, "feed", ref("feeds", s(f, "id")));
            r.created = true;
            return one("feeds", f, r);
        });
        on("GET", "feed/timeline", r -> {
            String me = r.user();
            List<String> who = new ArrayList<>(st.following(me));
            who.add(me);
            return list(r, "feeds", st.where("feeds", f -> who.contains(refId(f, "user"))));
        });
        on("GET", "feed/recommend", r -> {
            List<JsonObject> l = st.where("feeds", f -> !refId(f, "user").equals(r.me) && (r.me == null || !st.follows.contains(r.me + ">" + refId(f, "user"))));
            l.sort(Comparator.comparingInt(f -> -(st.likeCount("feeds", s(f, "id")) + st.comments("feeds:" + s(f, "id"), null).size())));
            return list(r, "feeds", l);
        });
        on("GET", "feed/featured_users", r -> {
            List<JsonObject> l = st.where("users", u -> !s(u, "id").equals(r.me) && !byUser("feeds", s(u, "id")).isEmpty());
            l.sort(Comparator.comparingInt(u -> -st.followers(s(u, "id")).size()));
            return arr(st.renderAll("users", l, r.me));
        });
        on("POST", "feed/viewed", r -> {
            int n = 0;
            for (String id : firstArray(r.body)) {
                if (st.find("feeds", id) != null) {
                    st.bump("feeds", id, "views", 1);
                    n++;
                }
            }
            JsonObject o = ok();
            o.addProperty("count", n);
            return o;
        });
        on("GET", "feed/{}", r -> one("feeds", st.get("feeds", r.arg(0)), r));
        on("PATCH", "feed/{}", r -> {
            JsonObject f = owned("feeds", r.arg(0), r);
            JsonObject req = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            JsonObject edit = req.has("content") && req.get("content").isJsonObject() ? req.getAsJsonObject("content") : req;
            JsonObject c = f.getAsJsonObject("content");
            if (edit.has("message")) {
                c.add("message", edit.get("message"));
                c.add("origin_message", edit.get("message"));
                c.add("at_user_list", mentions(edit.get("message").getAsString(), r.me, ref("feeds", s(f, "id")), c.getAsJsonArray("at_user_list")));
            }
            JsonElement imgs = edit.has("images") ? edit.get("images") : edit.get("file_urls");
            if (imgs != null && imgs.isJsonArray() && c.has("action_object") && c.get("action_object").isJsonObject()) {
                List<String> urls = new ArrayList<>();
                imgs.getAsJsonArray().forEach(i -> urls.add(i.isJsonObject() ? s(i.getAsJsonObject(), "image") : i.getAsString()));
                c.getAsJsonObject("action_object").add("images", images(urls));
            }
            f.addProperty("is_edited", true);
            f.addProperty("last_modified", Store.now());
            return one("feeds", f, r);
        });
        on("DELETE", "feed/{}", r -> {
            owned("feeds", r.arg(0), r).addProperty("enable", false);
            return null;
        });
        on("POST|DELETE", "feed/{}/on_top", r -> {
            JsonObject f = owned("feeds", r.arg(0), r);
            if (r.method.equals("POST")) byUser("feeds", r.me).forEach(x -> x.addProperty("on_top", false));
            f.addProperty("on_top", r.method.equals("POST"));
            return one("feeds", f, r);
        });
        on("POST", "feed_poll/{}/vote/{}", r -> {
            String me = r.user();
            for (JsonObject f : st.all("feeds")) {
                JsonElement ao = f.getAsJsonObject("content").get("action_object");
                if (ao == null || !ao.isJsonObject() || !r.arg(0).equals(s(ao.getAsJsonObject(), "id"))) continue;
                JsonObject poll = ao.getAsJsonObject();
                if (s(poll, "end_at") != null && s(poll, "end_at").compareTo(Store.now()) < 0) throw new Fail(400, 109002, "This poll has ended.");
                if (st.votes.stream().anyMatch(v -> v.startsWith(r.arg(0) + "|") && v.endsWith("|" + me))) throw new Fail(400, 101006, "You have voted already.");
                boolean known = false;
                for (JsonElement ch : poll.getAsJsonArray("choices")) known |= r.arg(1).equals(s(ch.getAsJsonObject(), "id"));
                if (!known) throw new Fail(404, 100404, "No such choice");
                st.votes.add(r.arg(0) + "|" + r.arg(1) + "|" + me);
                JsonObject out = poll.deepCopy();
                st.poll(out, me);
                return st.absolute(out);
            }
            throw new Fail(404, 100404, "No such poll");
        });
        on("POST", "publish_feed_image", r -> {
            if (!r.files.containsKey("image")) throw new Fail(400, 100400, "Missing the image.");
            JsonObject img = new JsonObject();
            img.addProperty("type", "feed_image");
            img.addProperty("id", st.newId());
            img.addProperty("image", r.files.get("image"));
            img.addProperty("order", 0);
            r.created = true;
            return img;
        });
        // The preview is built from the address alone, with no request to the page: the title is
        // the last path segment with hyphens as spaces, and the image is a generated PNG. The
        // backend reads the page's Open Graph tags instead.
        on("POST", "opengraph/preview", r -> {
            URI url = uri(need(r, "url"));
            JsonObject o = new JsonObject();
            String path = url.getPath() == null ? "" : url.getPath().replaceAll("/+$", "");
            o.addProperty("url", url.toString());
            o.addProperty("netloc", url.getHost());
            o.addProperty("title", path.isEmpty() ? url.getHost() : path.substring(path.lastIndexOf('/') + 1).replace('-', ' '));
            o.addProperty("description", url.getHost() + path);
            o.addProperty("image", "/media/img/og-" + url.getHost() + ".png");
            return o;
        });
        on("POST", "feed/video_url_validator", r -> {
            video(need(r, "video_url"));
            return ok();
        });
        on("GET", "hashtag/{}", r -> {
            String tag = "#" + r.arg(0).replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            return list(r, "feeds", st.where("feeds", f -> String.valueOf(s(f.getAsJsonObject("content"), "message")).toLowerCase(Locale.ROOT).matches("(?s).*" + Pattern.quote(tag) + "\\b.*")));
        });
    }

    private JsonArray images(List<String> urls) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("type", "feed_image");
            img.addProperty("id", st.newId());
            String u = urls.get(i);
            img.addProperty("image", u.startsWith(st.origin) ? u.substring(st.origin.length()) : u);
            img.addProperty("order", i);
            a.add(img);
        }
        return a;
    }

    private static URI uri(String s) {
        try {
            URI u = new URI(s.trim());
            if (u.getHost() == null || !List.of("http", "https").contains(String.valueOf(u.getScheme()))) throw new Exception();
            return u;
        } catch (Exception e) {
            throw new Fail(400, 109003, "Enter a valid web address.");
        }
    }

    /** A video action object from a YouTube or Vimeo address; other addresses are refused. */
    private static JsonObject video(String url) {
        URI u = uri(url);
        String host = u.getHost().replaceFirst("^(www|m)\\.", "");
        String vid = null, platform = null;
        String q = u.getQuery() == null ? "" : u.getQuery();
        if (host.equals("youtube.com") && q.matches("(.*&)?v=[\\w-]+.*")) {
            vid = q.replaceFirst("(.*&)?v=([\\w-]+).*", "$2");
            platform = "youtube";
        } else if (host.equals("youtu.be") && u.getPath().length() > 1) {
            vid = u.getPath().substring(1);
            platform = "youtube";
        } else if (host.equals("vimeo.com") && u.getPath().matches("/\\d+")) {
            vid = u.getPath().substring(1);
            platform = "vimeo";
        }
        if (vid == null) throw new Fail(400, 109004, "Only YouTube and Vimeo videos can be posted.");
        JsonObject o = new JsonObject();
        o.addProperty("type", "feed_video");
        o.addProperty("url", url);
        o.addProperty("vid", vid);
        o.addProperty("platform", platform);
        o.addProperty("iframe_url", platform.equals("youtube") ? "https://www.youtube.com/embed/" + vid : "https://player.vimeo.com/video/" + vid);
        o.addProperty("image_url", "/media/img/video-" + vid + ".png");
        return o;
    }

    // ---- gigs ----

    private void gigs() {
        on("GET", "venue_activity/featured", r -> arr(st.renderAll("venue_activities", st.where("venue_activities", v -> b(v, "is_featured") && !b(v, "is_end")), r.me)));
        on("GET", "venue_activity", r -> {
            // The app sends area 0 for every area and empty dates for no date bound.
            Integer area = r.p("area_type") == null || r.num("area_type", 0) == 0 ? null : r.num("area_type", 0);
            String from = r.p("start_date") == null || r.p("start_date").isEmpty() ? null : r.p("start_date");
            String to = r.p("end_date") == null || r.p("end_date").isEmpty() ? null : r.p("end_date"), q = r.p("q");
            Boolean ended = r.flag("is_end");
            List<JsonObject> l = st.where("venue_activities", v -> (area == null || area == v.get("area").getAsInt())
                    && (from == null || s(v, "start_time").substring(0, 10).compareTo(from) >= 0)
                    && (to == null || s(v, "start_time").substring(0, 10).compareTo(to) <= 0)
                    && (q == null || (s(v, "name") + " " + s(v, "venue_name") + " " + v.get("lineup_names")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))
                    && (ended == null || ended == b(v, "is_end")));
            if (Boolean.TRUE.equals(r.flag("most_popular"))) l.sort(Comparator.comparingInt(v -> -participantCount(s(v, "id"))));
            else l.sort(Comparator.comparing(v -> s(v, "start_time")));
            return list(r, "venue_activities", l);
        });
        on("GET", "venue_activity/{}", r -> one("venue_activities", st.get("venue_activities", r.arg(0)), r));
        on("POST|DELETE", "venue_activity/{}/participate", r -> {
            JsonObject v = st.get("venue_activities", r.arg(0));
            String me = r.user();
            if (r.method.equals("POST")) {
                if (b(v, "is_end")) throw new Fail(400, 110001, "This gig has ended.");
                if (st.participants.add(r.arg(0) + "|" + me)) notify(refId(v, "user"), me, "participate", ref("venue_activities", r.arg(0)));
            } else {
                st.participants.remove(r.arg(0) + "|" + me);
            }
            return one("venue_activities", v, r);
        });
        on("GET", "venue_activity/{}/lineups/sv", r -> {
            JsonObject v = st.get("venue_activities", r.arg(0));
            List<JsonElement> l = new ArrayList<>();
            if (v.has("_lineups")) v.getAsJsonArray("_lineups").forEach(x -> l.add(st.render("lineups", x.getAsJsonObject(), r.me)));
            return st.page(r, l);
        });
        on("GET", "user/me/venue_activities/subscription", r -> {
            List<String> followed = st.following(r.user());
            return list(r, "venue_activities", st.where("venue_activities", v -> !b(v, "is_end") && (followed.contains(refId(v, "user"))
                    || lineup(v).stream().anyMatch(followed::contains))));
        });
        on("GET", "user/me/venue_activities/participate", r -> {
            String me = r.user(), type = r.p("type");
            return list(r, "venue_activities", st.where("venue_activities", v -> st.participants.contains(s(v, "id") + "|" + me)
                    && (type == null || type.equals("active") != b(v, "is_end"))));
        });
        on("GET", "user/{}/venue_activities/tagged", r -> {
            String id = uid(r, 0), type = r.p("type");
            return list(r, "venue_activities", st.where("venue_activities", v -> (lineup(v).contains(id) || id.equals(refId(v, "user")))
                    && (type == null || type.equals("active") != b(v, "is_end"))));
        });
        on("GET", "timetable/{}", r -> one("timetables", st.get("timetables", r.arg(0)), r));
        on("POST|DELETE", "timetable/{}/show/{}/booking", r -> {
            JsonObject t = st.get("timetables", r.arg(0));
            boolean known = false;
            for (JsonElement sh : t.getAsJsonArray("shows")) known |= r.arg(1).equals(s(sh.getAsJsonObject(), "id"));
            if (!known) throw new Fail(404, 100404, "No such show");
            String key = r.user() + "|" + r.arg(0) + "|" + r.arg(1);
            if (r.method.equals("POST")) st.bookings.add(key);
            else st.bookings.remove(key);
            JsonObject o = ok();
            o.addProperty("is_booked", st.bookings.contains(key));
            return o;
        });
    }

    private int participantCount(String venue) {
        return (int) st.participants.stream().filter(p -> p.startsWith(venue + "|")).count();
    }

    // ---- discover, charts, search, lists ----

    private void discover() {
        on("GET", "banner", r -> arr(st.renderAll("banners", st.all("banners"), r.me)));
        on("GET", "app_screen_ads", r -> {
            String now = Store.now();
            return list(r, "screen_ads", st.where("screen_ads", a -> s(a, "start_time").compareTo(now) <= 0 && s(a, "end_time").compareTo(now) >= 0));
        });
        for (String[] simple : new String[][]{{"campaign", "campaigns"}, {"announcement", "announcements"}, {"broadcast", "broadcasts"},
                {"critic_review", "critic_reviews"}, {"recommend_search", "recommend_searches"}, {"sod", "sod"}}) {
            on("GET", simple[0], r -> list(r, simple[1], st.all(simple[1])));
        }
        on("GET", "sod/today", r -> {
            String today = Store.now().substring(0, 10);
            return st.all("sod").stream().filter(x -> s(x, "date").compareTo(today) <= 0).findFirst()
                    .map(x -> (Object) one("sod", x, r)).orElseThrow(() -> new Fail(404, 100404, "No song of the day"));
        });
        on("GET", "giveaway", r -> {
            boolean ended = Boolean.TRUE.equals(r.flag("ended"));
            return list(r, "giveaways", st.where("giveaways", g -> ended == (s(g, "end_time").compareTo(Store.now()) < 0)));
        });
        on("GET", "event/featured", r -> arr(st.renderAll("events", st.where("events", e -> b(e, "is_featured")), r.me)));
        // The contests the user has sent no entry to.
        on("GET", "event/unjoined", r -> {
            String me = r.user();
            return list(r, "events", st.where("events", e -> st.where("audition_works", w -> s(e, "id").equals(s(w, "_event")) && me.equals(refId(w, "_user"))).isEmpty()));
        });
        on("GET", "event/{}", r -> one("events", st.get("events", r.arg(0)), r));
        on("GET", "event/{}/audition", r -> {
            st.get("events", r.arg(0));
            String user = r.p("user");
            return list(r, "audition_works", st.where("audition_works", w -> r.arg(0).equals(s(w, "_event"))
                    && (user == null || user.isEmpty() || user.equals(refId(w.getAsJsonObject(), "_user")))));
        });
        on("GET", "recommend/by/editor/random", r -> {
            List<JsonObject> l = new ArrayList<>(st.all("editor_picks"));
            java.util.Collections.shuffle(l);
            return arr(st.renderAll("editor_picks", l.subList(0, Math.min(3, l.size())), r.me));
        });
        on("GET", "recommend/by/editor", r -> {
            Integer genre = r.p("genre") == null ? null : r.num("genre", 0);
            List<JsonObject> l = st.where("editor_picks", p -> genre == null || genre == st.find("songs", refId(p, "song")).get("genre_id").getAsInt());
            if ("plays".equals(r.p("order_by"))) l.sort(Comparator.comparingInt(p -> -st.counter("songs", refId(p, "song"), "plays")));
            return list(r, "editor_picks", l);
        });
        on("GET", "user/me/following_releases", r -> {
            List<String> followed = st.following(r.user());
            List<JsonObject> l = st.where("songs", x -> followed.contains(refId(x, "user")) && b(x, "public") && !b(x, "is_draft"));
            sortSongs(l, null);
            return list(r, "songs", l);
        });
        on("GET", "recommend_user", r -> {
            List<JsonObject> l = st.where("users", u -> !s(u, "id").equals(r.me) && (r.me == null || !st.follows.contains(r.me + ">" + s(u, "id")))
                    && !byUser("songs", s(u, "id")).isEmpty());
            l.sort(Comparator.comparingInt(u -> -st.followers(s(u, "id")).size()));
            return st.page(r, l.stream().map(u -> (JsonElement) userRecord(r, s(u, "id"), "repost_user", "user")).toList());
        });
        on("GET", "search", r -> {
            String q = need(r, "q").toLowerCase(Locale.ROOT), type = r.p("type");
            List<JsonElement> out = new ArrayList<>();
            for (String kind : List.of("song", "user", "album", "playlist")) {
                if (type != null && !List.of(type.split(",")).contains(kind)) continue;
                String coll = coll(kind);
                for (JsonObject o : st.where(coll, x -> kind.equals("user") ? matches(x, q)
                        : String.valueOf(s(x, "name")).toLowerCase(Locale.ROOT).contains(q)
                        && (kind.equals("song") ? visible(x, r.me) && !b(x, "is_draft") : !kind.equals("playlist") || b(x, "public")))) {
                    out.add(one(coll, o, r));
                }
            }
            return st.page(r, out);
        });
        on("POST", "search_record", r -> {
            JsonObject rec = new JsonObject();
            rec.addProperty("type", "search_record");
            rec.addProperty("keyword", need(r, "keyword"));
            rec.addProperty("_user", r.me);
            st.add("search_records", rec);
            String kw = r.p("keyword");
            if (st.all("recommend_searches").stream().noneMatch(x -> kw.equalsIgnoreCase(s(x, "name")))
                    && st.all("search_records").stream().filter(x -> kw.equalsIgnoreCase(s(x, "keyword"))).count() >= 3) {
                JsonObject hot = new JsonObject();
                hot.addProperty("name", kw);
                st.add("recommend_searches", hot);
            }
            r.created = true;
            return rec;
        });
        on("GET", "chart/{}/genres", r -> {
            JsonObject style = style(r.arg(0));
            JsonObject o = new JsonObject();
            o.add("id", style.get("id"));
            o.add("name", style.get("name"));
            JsonArray genres = new JsonArray();
            for (JsonElement g : style.getAsJsonArray("genres")) genres.add(st.get("genres", g.getAsString()));
            o.add("results", genres);
            return o;
        });
        on("GET", "chart/realtime/{}", r -> chart(r, style(r.arg(0)), null, null));
        on("GET", "chart/weekly/{}/{}/{}", r -> chart(r, style(r.arg(2)), Integer.parseInt(r.arg(0)), Integer.parseInt(r.arg(1))));
        on("GET", "chart/weekly/{}", r -> {
            LocalDate last = LocalDate.now().minusWeeks(1);
            return chart(r, style(r.arg(0)), last.get(IsoFields.WEEK_BASED_YEAR), last.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        });
    }

    private JsonObject style(String name) {
        for (JsonObject c : st.all("chart_styles")) if (name.equals(s(c, "name"))) return c;
        throw new Fail(404, 100404, "No chart " + name);
    }

    /** Ranks the style's songs by plays and likes; the weekly chart reports its year and week. */
    private JsonObject chart(Req r, JsonObject style, Integer year, Integer week) {
        List<String> genres = ids(style, "genres");
        List<JsonObject> l = st.where("songs", x -> b(x, "public") && !b(x, "is_draft") && genres.contains(s(x, "genre_id")));
        java.util.function.ToIntFunction<JsonObject> score = x -> st.counter("songs", s(x, "id"), "plays") + 5 * st.likeCount("songs", s(x, "id"));
        l.sort(Comparator.comparingInt(x -> -score.applyAsInt(x)));
        List<JsonElement> out = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("type", "chart_song");
            c.addProperty("id", s(style, "name") + "-" + s(l.get(i), "id"));
            c.add("song", one("songs", l.get(i), r));
            c.addProperty("rank", i + 1);
            JsonObject last = style.has("_last_rank") ? style.getAsJsonObject("_last_rank") : new JsonObject();
            c.addProperty("last_rank", last.has(s(l.get(i), "id")) ? last.get(s(l.get(i), "id")).getAsInt() : 0);
            c.addProperty("score", score.applyAsInt(l.get(i)));
            c.addProperty("year", year);
            c.addProperty("week", week);
            out.add(c);
        }
        return st.page(r, out);
    }

    // ---- claps ----

    private void claps() {
        on("GET", "user/me/claps_credits", r -> credits(st.get("users", r.user())));
        on("GET", "products/claps/google_play", r -> arr(st.renderAll("clap_products", st.all("clap_products"), r.me)));
        // Every purchase check fails in this stub, whatever is sent, once the caller is signed in,
        // while the backend accepts a purchase that Google Play confirms.
        on("POST", "clap/verify_purchase", r -> {
            r.user();
            throw new Fail(400, 301001, "The purchase could not be verified.");
        });
        on("GET", "clap_agreement/latest", r -> st.singles.get("clap_agreement"));
        on("PUT", "user/me/clap_config", r -> {
            JsonObject u = st.get("users", r.user());
            JsonObject cfg = u.getAsJsonObject("user_clap_config");
            if (Boolean.TRUE.equals(r.flag("clap_enabled")) && !b(cfg, "agreement_accepted") && !Boolean.TRUE.equals(r.flag("agreement_accepted"))) {
                throw new Fail(400, 301002, "Accept the clap agreement first.");
            }
            if (r.p("agreement_accepted") != null) cfg.addProperty("agreement_accepted", r.flag("agreement_accepted"));
            if (r.p("clap_enabled") != null) cfg.addProperty("clap_enabled", r.flag("clap_enabled"));
            return one("users", u, r);
        });
        on("POST", "song/{}/applaud", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            JsonObject me = st.get("users", r.user());
            if (!r.me.equals(need(r, "user_id"))) throw new Fail(400, 302002, "User not existed");
            if (!clapOpen(song)) throw new Fail(400, 302003, "Claps are closed for this song.");
            JsonObject product = st.find("clap_products", need(r, "product"));
            if (product == null) throw new Fail(400, 302004, "Unknown clap product.");
            int n = product.get("clap_count").getAsInt();
            int have = me.get("_credits").getAsInt();
            if (have < n) throw new Fail(400, 302001, "Not enough claps. Buy more first.");
            me.addProperty("_credits", have - n);
            JsonObject owner = st.get("users", refId(song, "user"));
            JsonObject treasury = owner.getAsJsonObject("_treasury");
            treasury.addProperty("total", treasury.get("total").getAsInt() + n);
            treasury.addProperty("in_stock", treasury.get("in_stock").getAsInt() + n);
            JsonObject letter = owner.has("_thank_you_letter") ? owner.getAsJsonObject("_thank_you_letter") : new JsonObject();
            JsonObject master = new JsonObject();
            master.addProperty("id", s(song, "id"));
            master.addProperty("type", "clap_card_master");
            master.add("cover", song.get("image"));
            master.add("song_name", song.get("name"));
            master.addProperty("song_id", s(song, "id"));
            master.addProperty("artist_name", s(owner.getAsJsonObject("profile"), "nickname"));
            master.add("artist_image", owner.getAsJsonObject("profile").get("image"));
            JsonObject card = new JsonObject();
            card.addProperty("type", "clap_card");
            card.addProperty("user", ref("users", r.me));
            card.addProperty("_song", s(song, "id"));
            card.add("clap_card_master", master);
            card.addProperty("clap_count", n);
            String said = r.p("comment");
            if (said != null && !said.isBlank()) {
                // The clap's message is a comment of the clapper, kept on the card alone: it
                // belongs to no item, so it stays out of the comment lists.
                JsonObject c = new JsonObject();
                c.addProperty("type", "comment");
                c.addProperty("user", ref("users", r.me));
                c.addProperty("comment", said);
                c.addProperty("ori_comment", said);
                c.addProperty("is_public", false);
                card.add("comment", c);
            }
            card.add("thank_text", letter.get("text"));
            card.add("thank_image", letter.get("image"));
            card.add("thank_link_title", letter.get("link_title"));
            card.add("thank_link", letter.get("link"));
            card.addProperty("serial_number", String.format("%08d", st.all("clap_cards").size() + 1));
            // The card's style: its name and the colours of its border and clap count.
            JsonObject style = new JsonObject();
            style.addProperty("name", n >= 50 ? "gold" : "normal");
            style.add("colors", Store.array(n >= 50 ? List.of("#F5C542", "#B8860B") : List.of("#8E8E93")));
            card.add("clap_style", style);
            st.add("clap_cards", card);
            JsonObject h = new JsonObject();
            h.addProperty("type", "clap_history");
            // The app reads the clapper as "user".
            h.addProperty("user", ref("users", r.me));
            h.addProperty("to_user", ref("users", s(owner, "id")));
            h.addProperty("song", ref("songs", s(song, "id")));
            h.addProperty("clap_count", n);
            h.addProperty("comment", r.p("comment"));
            st.add("clap_history", h);
            notify(s(owner, "id"), r.me, "clap", ref("songs", s(song, "id")), ref("clap_history", s(h, "id")));
            r.created = true;
            return one("clap_cards", card, r);
        });
        on("GET", "user/me/clap_cards", r -> {
            String me = r.user();
            return list(r, "clap_cards", st.where("clap_cards", c -> me.equals(refId(c, "user"))));
        });
        on("GET", "clap_card/{}", r -> {
            JsonObject c = st.get("clap_cards", r.arg(0));
            if (!r.user().equals(refId(c, "user"))) throw new Fail(404, 100404, "Not found");
            return one("clap_cards", c, r);
        });
        on("GET", "user/me/claps_history", r -> {
            String me = r.user();
            return list(r, "clap_history", st.where("clap_history", h -> me.equals(refId(h, "to_user")) || me.equals(refId(h, "user"))));
        });
        on("GET", "song/{}/claps/availability", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            JsonObject o = new JsonObject();
            o.addProperty("enable", clapOpen(song));
            o.addProperty("availability", clapOpen(song) && !refId(song, "user").equals(r.me));
            return o;
        });
        on("POST|DELETE", "song/{}/profit_enabled", r -> {
            JsonObject song = owned("songs", r.arg(0), r);
            JsonObject cfg = song.getAsJsonObject("profit_config");
            if (r.method.equals("POST") && b(cfg, "is_freezed")) throw new Fail(400, 302005, "Claps are frozen for this song.");
            cfg.addProperty("enable", r.method.equals("POST"));
            return null;
        });
        on("GET", "user/me/profit_available_songs", r -> list(r, "songs", st.where("songs", x -> r.user().equals(refId(x, "user")) && b(x, "public") && !b(x.getAsJsonObject("profit_config"), "is_freezed"))));
        on("GET", "user/me/profit_freezed_songs", r -> list(r, "songs", st.where("songs", x -> r.user().equals(refId(x, "user")) && b(x.getAsJsonObject("profit_config"), "is_freezed"))));
        on("GET", "user/me/claps_treasury", r -> st.get("users", r.user()).get("_treasury"));
        on("GET", "user/me/thank_you_letter", r -> letter(st.get("users", r.user())));
        on("PUT", "user/me/thank_you_letter", r -> {
            JsonObject u = st.get("users", r.user());
            JsonObject l = letter(u);
            apply(r, l, "text", "link_title", "link");
            if (r.files.containsKey("image")) l.addProperty("image", r.files.get("image"));
            u.add("_thank_you_letter", l);
            return l;
        });
    }

    private boolean clapOpen(JsonObject song) {
        JsonObject owner = st.get("users", refId(song, "user"));
        JsonObject cfg = song.getAsJsonObject("profit_config");
        return b(cfg, "enable") && !b(cfg, "is_freezed") && b(owner.getAsJsonObject("user_clap_config"), "clap_enabled");
    }

    private JsonObject credits(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "claps_credits");
        o.add("credits", u.get("_credits"));
        return o;
    }

    private JsonObject letter(JsonObject u) {
        if (u.has("_thank_you_letter")) return u.getAsJsonObject("_thank_you_letter");
        JsonObject l = new JsonObject();
        l.addProperty("type", "clap_acknowledge");
        l.addProperty("text", "");
        l.addProperty("created_at", Store.now());
        return l;
    }

    // ---- studio, fan club, merch ----

    private void studio() {
        on("GET", "user/me/songs", r -> {
            String me = r.user();
            Boolean draft = r.flag("draft"), open = r.flag("public"), sched = r.flag("schedule"), hidden = r.flag("hidden"), blocked = r.flag("blocked");
            String now = Store.now();
            // draft, public, schedule and blocked each include their songs (All sends them all);
            // without any of them every song counts. hidden true asks only for hidden songs, false
            // leaves them out.
            boolean any = draft != null || open != null || sched != null || blocked != null;
            return list(r, "songs", st.where("songs", x -> me.equals(refId(x, "user"))
                    && (!any || Boolean.TRUE.equals(draft) && b(x, "is_draft")
                        || Boolean.TRUE.equals(open) && b(x, "public") && !b(x, "is_draft")
                        || Boolean.TRUE.equals(sched) && s(x, "publish_at") != null && s(x, "publish_at").compareTo(now) > 0
                        || Boolean.TRUE.equals(blocked) && b(x, "is_blocked"))
                    && (hidden == null || hidden == (!b(x, "public") && !b(x, "is_draft")))));
        });
        on("GET", "user/me/feature_songs", r -> list(r, "songs", st.where("songs", x -> ids(x, "_featuring").contains(r.user()))));
        // The comments on the artist's items that she hasn't read (the studio's interactions), and
        // marking them all read.
        on("GET", "user/me/unread_comments", r -> {
            String me = r.user();
            return list(r, "comments", st.where("comments", c -> !b(c, "_read") && b(c, "enable") && me.equals(targetOwner(c))));
        });
        on("DELETE", "user/me/unread_comments", r -> {
            String me = r.user();
            st.where("comments", c -> me.equals(targetOwner(c))).forEach(c -> c.addProperty("_read", true));
            return ok();
        });
        on("GET", "user/me/lorderio_memberships", r -> {
            String me = r.user();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject l : st.all("lorderios")) if (ids(l, "_members").contains(me)) out.add(member(l, me, r));
            return st.page(r, out);
        });
        on("GET", "lorderio/{}/members/count", r -> count(ids(fanClubById(r.arg(0)), "_members").size()));
        on("GET", "lorderio/{}/members", r -> {
            JsonObject l = fanClubById(r.arg(0));
            List<JsonElement> out = new ArrayList<>();
            for (String u : ids(l, "_members")) out.add(member(l, u, r));
            return st.page(r, out);
        });
        on("GET", "lorderio/{}/applications/count", r -> count(applications(r).size()));
        on("GET", "lorderio/{}/applications", r -> list(r, "lorderio_applications", applications(r)));
        on("GET", "lorderio_application/{}", r -> one("lorderio_applications", application(r), r));
        on("POST|DELETE", "lorderio_application/{}/approve", r -> {
            JsonObject a = application(r);
            if (!"CONFIRMING".equals(s(a, "status"))) throw new Fail(400, 111001, "This application was handled already.");
            a.addProperty("status", r.method.equals("POST") ? "APPROVED" : "REJECTED");
            a.addProperty("status_changed_at", Store.now());
            if (r.method.equals("POST")) {
                JsonObject l = fanClubById(refId(a, "lorderio"));
                l.getAsJsonArray("_members").add(refId(a, "user"));
            }
            notify(refId(a, "user"), r.me, "lorderio_application_" + s(a, "status").toLowerCase(), ref("lorderios", refId(a, "lorderio")));
            return ok();
        });
        on("GET", "lorderio/{}/questions", r -> questions(r));
        on("PUT", "lorderio/{}/questions", r -> {
            JsonObject q = questions(r);
            JsonObject req = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            for (String k : List.of("question_1", "question_2", "question_3")) if (req.has(k)) q.add(k, req.get(k));
            List<String> list = firstArray(req);
            for (int i = 0; i < Math.min(3, list.size()); i++) q.addProperty("question_" + (i + 1), list.get(i));
            return q;
        });
        on("POST|DELETE", "lorderio/{}/questions/enable", r -> {
            JsonObject q = questions(r);
            if (r.method.equals("POST") && String.valueOf(s(q, "question_1")).isBlank()) throw new Fail(400, 111002, "Write a question first.");
            q.addProperty("questions_enable", r.method.equals("POST"));
            return q;
        });
        on("GET", "lorderio/{}/invitation_links", r -> {
            ownClub(r, r.arg(0));
            return list(r, "invitation_links", st.where("invitation_links", x -> r.arg(0).equals(s(x, "_lorderio"))));
        });
        on("POST", "invitation_link", r -> {
            JsonObject club = fanClub(r.user());
            JsonObject x = new JsonObject();
            x.addProperty("type", "invitation_link");
            x.addProperty("id", st.newId());
            x.addProperty("_lorderio", s(club, "id"));
            x.addProperty("name", need(r, "name"));
            x.addProperty("url", "/media/invite/" + s(x, "id"));
            x.addProperty("enable", true);
            x.addProperty("enable_limitation", Boolean.TRUE.equals(r.flag("enable_limitation")));
            x.addProperty("redeem_limit", r.p("redeem_limit") == null ? null : r.num("redeem_limit", 0));
            x.addProperty("redeemed_count", 0);
            r.created = true;
            return one("invitation_links", st.add("invitation_links", x), r);
        });
        on("PUT", "invitation_link/{}", r -> {
            JsonObject x = link(r);
            JsonObject req = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            for (String k : List.of("name", "enable_limitation", "redeem_limit")) if (req.has(k)) x.add(k, req.get(k));
            return one("invitation_links", x, r);
        });
        on("POST|DELETE", "invitation_link/{}/enable", r -> {
            JsonObject x = link(r);
            x.addProperty("enable", r.method.equals("POST"));
            return one("invitation_links", x, r);
        });

        on("GET", "merchandise/on_sale_artists", r -> merchUsers(r, st.all("users").stream().map(u -> s(u, "id")).toList()));
        on("GET", "user/me/following_on_sale_artists", r -> merchUsers(r, st.following(r.user())));
        on("GET", "user/{}/merchandises", r -> {
            String id = uid(r, 0);
            boolean all = Boolean.TRUE.equals(r.flag("include_invisible")) && id.equals(r.me);
            return list(r, "merchandises", st.where("merchandises", m -> id.equals(refId(m, "user")) && (all || "1".equals(s(m, "status")))));
        });
        on("GET", "user/me/orders", r -> {
            String me = r.user();
            return list(r, "orders", st.where("orders", o -> me.equals(s(o, "_user"))));
        });
    }

    private JsonObject merchUsers(Req r, List<String> users) {
        List<JsonElement> out = new ArrayList<>();
        for (String u : users) {
            int n = st.where("merchandises", m -> u.equals(refId(m, "user")) && "1".equals(s(m, "status"))).size();
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.add("user", st.render("users", st.get("users", u), r.me));
            o.addProperty("shop_url", "/media/shop/" + u);
            o.addProperty("public_merchandises_count", n);
            out.add(o);
        }
        return st.page(r, out);
    }

    private JsonObject member(JsonObject club, String user, Req r) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s(club, "id") + "-" + user);
        m.addProperty("type", "lorderio_member");
        m.add("user", st.render("users", st.get("users", user), r.me));
        m.add("lorderio", st.render("lorderios", club, r.me, 1));
        List<String> plays = ids(st.get("users", user), "_plays");
        m.addProperty("inactive_days", plays.isEmpty() ? 30 : 0);
        m.addProperty("today_is_active", !plays.isEmpty());
        m.add("created_at", club.get("created_at"));
        m.addProperty("last_modified", Store.now());
        return m;
    }

    private JsonObject ownClub(Req r, String id) {
        JsonObject l = fanClubById(id);
        if (!r.user().equals(refId(l, "user"))) throw new Fail(403, 101003, "Only the fan club's artist may do this.");
        return l;
    }

    private List<JsonObject> applications(Req r) {
        ownClub(r, r.arg(0));
        String status = r.p("status");
        return st.where("lorderio_applications", a -> r.arg(0).equals(refId(a, "lorderio")) && (status == null || status.equals(s(a, "status"))));
    }

    private JsonObject application(Req r) {
        JsonObject a = st.get("lorderio_applications", r.arg(0));
        ownClub(r, refId(a, "lorderio"));
        return a;
    }

    private JsonObject questions(Req r) {
        JsonObject l = ownClub(r, r.arg(0));
        if (!l.has("_questions")) {
            JsonObject q = new JsonObject();
            q.addProperty("id", s(l, "id"));
            q.addProperty("type", "lorderio_questionnaire");
            q.addProperty("question_1", "");
            q.addProperty("question_2", "");
            q.addProperty("question_3", "");
            q.addProperty("questions_enable", false);
            l.add("_questions", q);
        }
        return l.getAsJsonObject("_questions");
    }

    private JsonObject link(Req r) {
        JsonObject x = st.find("invitation_links", r.arg(0));
        if (x == null) throw new Fail(404, 100404, "No such link");
        ownClub(r, s(x, "_lorderio"));
        return x;
    }

    // ---- direct URLs outside the API: media, update log, GELF ----

    /** The length of a song's streamed tone: its own length, so a seek anywhere in the song lands in it. */
    private static int hlsSeconds(JsonObject song) {
        return song.get("length").getAsInt() > 0 ? song.get("length").getAsInt() : 1;
    }

    private void direct() {
        // Serves a generated tone of at most 3 seconds, set by the song's _tone value (440 when
        // unset), instead of the song's recorded audio as the backend serves it.
        on("GET|HEAD", "/media/audio/([^/]+)\\.wav", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            return new Bytes("audio/wav", Media.tone(song.get("length").getAsInt() > 0 ? Math.min(3, song.get("length").getAsInt()) : 1,
                    song.has("_tone") ? song.get("_tone").getAsInt() : 440));
        });
        on("GET|HEAD", "/media/hls/([^/]+)\\.m3u8", r -> {
            int seconds = hlsSeconds(st.get("songs", r.arg(0)));
            String index = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:" + seconds + ".0,\n"
                    + st.origin + "/media/hls/" + r.arg(0) + ".mp4\n#EXT-X-ENDLIST\n";
            return new Bytes("application/vnd.apple.mpegurl", index.getBytes(StandardCharsets.UTF_8));
        });
        // HLS carries no WAV: its one segment is the same tone in fragmented MP4.
        on("GET|HEAD", "/media/hls/([^/]+)\\.mp4", r -> {
            JsonObject song = st.get("songs", r.arg(0));
            return new Bytes("audio/mp4", Media.toneSegment(hlsSeconds(song), song.has("_tone") ? song.get("_tone").getAsInt() : 440));
        });
        on("GET|HEAD", "/media/(upload/[^/]+)", r -> {
            Bytes b = st.uploads.get(r.arg(0));
            if (b == null) throw new Fail(404, 100404, "No such file");
            return b;
        });
        on("GET|HEAD", "/media/img/([^/]+)\\.png", r -> new Bytes("image/png", Media.png(r.arg(0))));
        on("GET", "/apk/App-release-log.json", r -> st.singles.get("app_release"));
        on("POST", "/gelf", r -> {
            if (r.body == null) throw new Fail(400, 100400, "GELF wants a JSON body.");
            st.gelf.add(r.body);
            return ok();
        });
    }
}
