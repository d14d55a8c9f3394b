/*
 * Part of the stand-in for the app's REST backend (see StubServer): the in-memory state that the
 * seed data starts and every request reads or changes, and the rendering of stored objects into
 * the JSON shapes of the app's model.entity classes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Collections of JSON objects keyed by id. A string "@coll:id" inside a stored object refers to
 * another object and is rendered in its place; keys starting with "_" are the stand-in's own and
 * never leave it. Relations (likes, follows, participants, bookings, votes, counters) live in sets.
 */
final class Store {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);

    final String origin;
    final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    final JsonObject singles;
    final Map<String, String> tokens = new HashMap<>();
    /** "user|coll|id" to the like record. */
    final Map<String, JsonObject> likes = new LinkedHashMap<>();
    /** "follower>followed". */
    final Set<String> follows = new LinkedHashSet<>();
    /** "venue|user". */
    final Set<String> participants = new LinkedHashSet<>();
    /** "user|timetable|show". */
    final Set<String> bookings = new LinkedHashSet<>();
    /** "poll|choice|user". */
    final Set<String> votes = new LinkedHashSet<>();
    /** "coll:id:what" to a counter (plays, shares, views). */
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, StubServer.Bytes> uploads = new HashMap<>();
    final List<JsonElement> gelf = new ArrayList<>();
    private int nextId = 1000;

    Store(String origin) throws IOException {
        this.origin = origin;
        JsonObject seed;
        try (Reader in = seedReader()) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        singles = seed.remove("singles").getAsJsonObject();
        JsonObject rel = seed.remove("relations").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            List<JsonObject> list = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(o -> list.add(o.getAsJsonObject()));
            colls.put(e.getKey(), list);
        }
        rel.getAsJsonArray("follows").forEach(f -> follows.add(f.getAsString()));
        rel.getAsJsonArray("participants").forEach(f -> participants.add(f.getAsString()));
        rel.getAsJsonArray("bookings").forEach(f -> bookings.add(f.getAsString()));
        for (JsonElement l : rel.getAsJsonArray("likes")) {
            String[] k = l.getAsString().split("\\|");
            like(k[0], k[1], k[2], true);
        }
        for (Map.Entry<String, JsonElement> c : rel.getAsJsonObject("counters").entrySet()) {
            counters.put(c.getKey(), c.getValue().getAsInt());
        }
    }

    private static Reader seedReader() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/data/seed.json"));
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- basic access ----

    static String now() {
        return time(Instant.now());
    }

    static String time(Instant at) {
        return TIME.format(at);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    List<JsonObject> all(String coll) {
        return colls.computeIfAbsent(coll, c -> new ArrayList<>());
    }

    JsonObject find(String coll, String id) {
        for (JsonObject o : all(coll)) {
            if (id != null && id.equals(s(o, "id"))) return o;
        }
        return null;
    }

    /** The object, or a 404 error answer. */
    JsonObject get(String coll, String id) {
        JsonObject o = find(coll, id);
        if (o == null || o.has("enable") && !o.get("enable").getAsBoolean()) {
            throw new StubServer.Fail(404, 100404, "Not found: " + coll + " " + id);
        }
        return o;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) {
            if ((!o.has("enable") || o.get("enable").getAsBoolean()) && p.test(o)) out.add(o);
        }
        return out;
    }

    JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        if (!o.has("created_at")) o.addProperty("created_at", now());
        o.addProperty("last_modified", now());
        all(coll).add(0, o);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A flag: true, a non-zero number or "true". */
    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) return false;
        return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() != 0 : e.getAsBoolean();
    }

    /** The id that a "@coll:id" reference names. */
    static String refId(JsonObject o, String key) {
        String v = s(o, key);
        return v == null ? null : v.substring(v.indexOf(':') + 1);
    }

    static String ref(String coll, String id) {
        return "@" + coll + ":" + id;
    }

    static List<String> ids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static JsonArray array(List<String> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    int counter(String coll, String id, String what) {
        return counters.getOrDefault(coll + ":" + id + ":" + what, 0);
    }

    void bump(String coll, String id, String what, int by) {
        counters.merge(coll + ":" + id + ":" + what, by, Integer::sum);
    }

    // ---- sessions ----

    String login(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    String userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id != null && find("users", id) != null && !"false".equals(s(find("users", id), "enable")) ? id : null;
    }

    // ---- relations ----

    /** Sets or clears a like and returns the like record. */
    JsonObject like(String user, String coll, String id, boolean on) {
        String key = user + "|" + coll + "|" + id;
        JsonObject rec = likes.get(key);
        if (on && rec == null) {
            rec = new JsonObject();
            rec.addProperty("id", newId());
            rec.addProperty("type", "like");
            rec.addProperty("_user", user);
            rec.addProperty("likable_item", ref(coll, id));
            rec.addProperty("created_at", now());
            likes.put(key, rec);
        } else if (!on && rec != null) {
            likes.remove(key);
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("type", "like");
            rec.addProperty("likable_item", ref(coll, id));
        }
        rec.addProperty("enable", on);
        rec.addProperty("last_modified", now());
        return rec;
    }

    boolean liked(String user, String coll, String id) {
        return user != null && likes.containsKey(user + "|" + coll + "|" + id);
    }

    List<String> likers(String coll, String id) {
        List<String> out = new ArrayList<>();
        for (String k : likes.keySet()) {
            String[] p = k.split("\\|");
            if (p[1].equals(coll) && p[2].equals(id)) out.add(0, p[0]);
        }
        return out;
    }

    int likeCount(String coll, String id) {
        return likers(coll, id).size();
    }

    List<String> followers(String user) {
        List<String> out = new ArrayList<>();
        for (String f : follows) if (f.endsWith(">" + user)) out.add(0, f.substring(0, f.indexOf('>')));
        return out;
    }

    List<String> following(String user) {
        List<String> out = new ArrayList<>();
        for (String f : follows) if (f.startsWith(user + ">")) out.add(0, f.substring(f.indexOf('>') + 1));
        return out;
    }

    /** Comments on an item ("songs:s1"), top level or replies of a comment. */
    List<JsonObject> comments(String target, String parent) {
        return where("comments", c -> (target == null || target.equals(s(c, "_target")))
                && (parent == null ? s(c, "_parent") == null : parent.equals(s(c, "_parent"))));
    }

    // ---- rendering ----

    /** The stored object as the app reads it, seen by the given user. */
    JsonObject render(String coll, JsonObject o, String viewer) {
        return render(coll, o, viewer, 0);
    }

    JsonObject render(String coll, JsonObject o, String viewer, int depth) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), expand(e.getValue(), viewer, depth));
        }
        String id = s(o, "id");
        switch (coll) {
            case "users" -> {
                out.addProperty("is_follow", viewer != null && follows.contains(viewer + ">" + id));
                JsonObject p = out.has("profile") ? out.getAsJsonObject("profile") : new JsonObject();
                p.addProperty("follower_count", followers(id).size());
                p.addProperty("following_count", following(id).size());
                p.addProperty("songs_count", where("songs", x -> id.equals(refId(x, "user")) && b(x, "public")).size());
                p.addProperty("albums_count", where("albums", x -> id.equals(refId(x, "user"))).size());
                p.addProperty("playlists_count", where("playlists", x -> id.equals(refId(x, "user"))).size());
                p.addProperty("like_songs_count", (int) likes.keySet().stream().filter(k -> k.startsWith(id + "|songs|")).count());
                p.addProperty("total_plays_count", where("songs", x -> id.equals(refId(x, "user"))).stream().mapToInt(x -> counter("songs", s(x, "id"), "plays")).sum());
                p.addProperty("unread_notification_count", where("notifications", n -> id.equals(s(n, "_to")) && !b(n, "is_read")).size());
                out.add("profile", p);
                if (!id.equals(viewer)) out.remove("email");
                JsonObject fanClub = where("lorderios", l -> id.equals(refId(l, "user"))).stream().findFirst().orElse(null);
                out.addProperty("is_lorderio_member", viewer != null && fanClub != null && ids(fanClub, "_members").contains(viewer));
                if (fanClub != null && depth < 2) out.add("lorderio", render("lorderios", fanClub, viewer, 3));
            }
            case "songs", "albums", "playlists" -> {
                // the app's playlist counts in the plural (likes_count), its song and album in the singular (like_count)
                boolean pl = coll.equals("playlists");
                out.addProperty(pl ? "likes_count" : "like_count", likeCount(coll, id));
                out.addProperty("is_like", liked(viewer, coll, id));
                out.addProperty(pl ? "comments_count" : "comment_count", comments(coll + ":" + id, null).size());
                out.addProperty("share_count", counter(coll, id, "shares"));
                // songs and albums carry their visibility as is_public (playlists keep "public")
                if (!coll.equals("playlists")) out.addProperty("is_public", coll.equals("albums") ? "1".equals(s(o, "public_type")) : b(o, "public"));
                if (!coll.equals("songs")) {
                    List<String> songs = ids(o, "_songs");
                    List<String> open = new ArrayList<>();
                    for (String sid : songs) {
                        JsonObject song = find("songs", sid);
                        if (song != null && b(song, "public") && (!song.has("enable") || b(song, "enable"))) open.add(sid);
                    }
                    out.addProperty("songs_count", songs.size());
                    out.addProperty("public_songs_count", open.size());
                    // the app's album reads its songs as song_ids and its release day as a date
                    out.add(coll.equals("albums") ? "song_ids" : "public_song_ids", array(open));
                    if (coll.equals("albums") && s(o, "publish_at") != null && s(o, "publish_at").length() > 10) out.addProperty("publish_at", s(o, "publish_at").substring(0, 10));
                    int plays = 0;
                    for (String sid : songs) plays += counter("songs", sid, "plays");
                    out.addProperty(pl ? "plays_count" : "play_count", plays + counter(coll, id, "plays"));
                } else {
                    out.addProperty("play_count", counter(coll, id, "plays"));
                    // a song whose release time is still ahead is scheduled
                    out.addProperty("is_schedule", s(o, "publish_at") != null && s(o, "publish_at").compareTo(now()) > 0);
                    // the song is stored with the upload's "lyrics_is_lrc"; the app reads it as is_lyric_lrc
                    out.addProperty("is_lyric_lrc", b(o, "lyrics_is_lrc"));
                    String album = s(o, "_album");
                    JsonObject a = album == null ? null : find("albums", album);
                    out.add("album", a == null || depth > 1 ? JsonNull.INSTANCE : render("albums", a, viewer, depth + 2));
                }
            }
            case "comments" -> {
                out.addProperty("liked_count", likeCount(coll, id));
                out.addProperty("is_like", liked(viewer, coll, id));
                out.addProperty("child_comments_count", comments(null, id).size());
                out.addProperty("is_reply", s(o, "_parent") != null);
                out.addProperty("parent_comment_id", s(o, "_parent"));
                String[] target = s(o, "_target").split(":");
                JsonObject item = find(target[0], target[1]);
                if (item != null && depth < 2) out.add("commentable_item", render(target[0], item, viewer, depth + 1));
                String owner = item == null ? null : refId(item, "user");
                out.addProperty("owner_is_like", owner != null && liked(owner, coll, id));
                out.addProperty("owner_is_comment", owner != null && !comments(null, id).stream().filter(c -> owner.equals(refId(c, "user"))).toList().isEmpty());
            }
            case "feeds" -> {
                out.addProperty("likes_count", likeCount(coll, id));
                out.addProperty("is_like", liked(viewer, coll, id));
                out.addProperty("comments_count", comments(coll + ":" + id, null).size());
                out.addProperty("share_count", counter(coll, id, "shares"));
                out.addProperty("views_count", counter(coll, id, "views"));
                out.addProperty("editable", id != null && refId(o, "user").equals(viewer));
                JsonObject content = out.getAsJsonObject("content");
                JsonObject action = content == null || !content.has("action_object") || !content.get("action_object").isJsonObject()
                        ? null : content.getAsJsonObject("action_object");
                if (action != null && "feed_poll".equals(s(action, "type"))) poll(action, viewer);
                if (action != null && "draw".equals(s(action, "type"))) {
                    action.addProperty("entered_users_count", likeCount(coll, id) + comments(coll + ":" + id, null).size());
                }
            }
            case "venue_activities" -> {
                int n = 0;
                for (String p : participants) if (p.startsWith(id + "|")) n++;
                out.addProperty("participants_count", n);
                out.addProperty("is_participant", viewer != null && participants.contains(id + "|" + viewer));
                out.addProperty("comment_count", comments(coll + ":" + id, null).size());
                out.addProperty("share_count", counter(coll, id, "shares"));
                out.addProperty("lineups_count", o.has("_lineups") ? o.getAsJsonArray("_lineups").size() : 0);
                out.addProperty("is_ended", b(o, "is_end"));
            }
            case "timetables" -> {
                for (JsonElement show : out.getAsJsonArray("shows")) {
                    JsonObject sh = show.getAsJsonObject();
                    sh.addProperty("is_booked", viewer != null && bookings.contains(viewer + "|" + id + "|" + s(sh, "id")));
                }
            }
            default -> {
            }
        }
        return out;
    }

    /** Fills a poll's vote counts and the viewer's own vote from the votes set. */
    void poll(JsonObject poll, String viewer) {
        String pid = s(poll, "id");
        int total = 0;
        boolean mine = false;
        for (JsonElement c : poll.getAsJsonArray("choices")) {
            JsonObject choice = c.getAsJsonObject();
            int n = 0;
            boolean voted = false;
            for (String v : votes) {
                if (v.startsWith(pid + "|" + s(choice, "id") + "|")) {
                    n++;
                    voted |= v.endsWith("|" + viewer);
                }
            }
            choice.addProperty("count", n);
            choice.addProperty("is_voted", voted);
            total += n;
            mine |= voted;
        }
        poll.addProperty("total_votes_count", total);
        poll.addProperty("is_voted", mine);
    }

    private JsonElement expand(JsonElement e, String viewer, int depth) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            String r = e.getAsString();
            int colon = r.indexOf(':');
            String coll = r.substring(1, colon);
            JsonObject o = find(coll, r.substring(colon + 1));
            if (o == null) return JsonNull.INSTANCE;
            if (depth >= 3) {
                JsonObject small = new JsonObject();
                small.add("id", o.get("id"));
                small.add("type", o.get("type"));
                small.add("name", o.get("name"));
                small.add("username", o.get("username"));
                return small;
            }
            return render(coll, o, viewer, depth + 1);
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(expand(x, viewer, depth)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> {
                if (!x.getKey().startsWith("_")) o.add(x.getKey(), expand(x.getValue(), viewer, depth));
            });
            return o;
        }
        return e;
    }

    List<JsonElement> renderAll(String coll, List<JsonObject> list, String viewer) {
        List<JsonElement> out = new ArrayList<>();
        list.forEach(o -> out.add(render(coll, o, viewer)));
        return out;
    }

    /**
     * A page of results in the shape of _Page: count, offset, limit, next, previous, results. The
     * app's pagers send the page's index as "offset" (0, 1, 2, ...), so the page starts at item
     * index × limit.
     */
    JsonObject page(StubServer.Req r, List<? extends JsonElement> list) {
        int index = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 20) <= 0 ? 20 : r.num("limit", 20);
        int offset = index * limit;
        JsonObject page = new JsonObject();
        page.addProperty("count", list.size());
        page.addProperty("offset", index);
        page.addProperty("limit", limit);
        String base = origin + StubServer.API + r.path + "?";
        page.addProperty("next", offset + limit < list.size() ? base + "offset=" + (index + 1) + "&limit=" + limit : null);
        page.addProperty("previous", index > 0 ? base + "offset=" + (index - 1) + "&limit=" + limit : null);
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) results.add(list.get(i));
        page.add("results", results);
        return page;
    }

    // ---- media ----

    /** Keeps uploaded bytes and returns the path they are served at. */
    String upload(String type, byte[] data, String ext) {
        String name = "upload/" + newId() + "." + ext;
        uploads.put(name, new StubServer.Bytes(type, data));
        return "/media/" + name;
    }

    /** Makes "/media/..." paths absolute URLs of this server. */
    JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(absolute(x.getValue()));
        }
        return e;
    }
}
