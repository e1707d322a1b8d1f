// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 answering from stubs/backend/data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.ads.AesResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Paths served (config values in data.json say how the app reaches them):
 * /config (remote config); /api/category.php?key=K|type=tvshows&count=N&page=P, /api/myfav.php?device=D&limit=N&page=P:
 * {"count": posts on this page, "page": P, "posts": [post]}; /api/post.php?postid=ID&..=TYPE: the same with the one post;
 * /api/episode.php?slug=S: {"post": "{\"title\",\"slug\",\"custom_fields\": \"{\\\"player_0_embed_player\\\": ..}\"}"};
 * /api/check_fav.php?postid=ID&..=DEVICE: {"result": "exited" | "not exited"};
 * /config/device_share.php?action=insert&device=D&postid=..: {"result": "inserted" | "exist"};
 * /config/app_store.php?key=K: {"title","description","banner","apps":[{"title","icon","description","link"}]};
 * behind the fixed hosts (/_host/HOST/PATH): api-server.example/report.php, player.video-host.example/ip2long.php (the key:
 * the caller's address as a number), media.example/get-max.php?id=STREAM&key=KEY (the stream's playlist URL),
 * media.example/hls/STREAM.m3u8, subtitles.example/?data=SUB ([{"label","file"}]), subtitles.example/subtitles/PATH (SubRip).
 * A post: postid, id, slug, title, type, description, year, quality, rate, views, trailer, banner, poster, link,
 * server (stream links, movies), eptitle and epslug (episodes, tv shows). Where the code hides a parameter's name, the
 * value is taken by its position. /img/ANY: one small placeholder PNG. Other paths (the URLs the code hides) go to
 * {@link #hidden}, else 404.
 */
public class Backend {
    private static Backend instance;

    public final int port;
    /** What the server was sent: each entry holds the request's parameters. */
    public final List<Map<String, String>> favourites = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> shares = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    /** Every request as received: path?query. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answers a request for a path this server does not serve (given path?query); null or a null answer gives 404. */
    public volatile Function<String, String> hidden;

    private final HttpServer server;
    private final JSONObject data;
    /** The one placeholder image served for every /img/ path. */
    private final byte[] image;
    private final Map<String, String> config = new ConcurrentHashMap<>();

    public static synchronized Backend get() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private Backend() throws IOException, JSONException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            data = new JSONObject(read(in));
        }
        try (InputStream in = Backend.class.getResourceAsStream("/backend/placeholder.png")) {
            image = in.readAllBytes();
        }
        // Port 0 lets the system pick a free loopback port, so every URL handed to the app is
        // built from base(); the {base} replacement in the loop below points the config values at
        // this server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        port = server.getAddress().getPort();
        JSONObject values = data.getJSONObject("config");
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            config.put(key, values.getString(key).replace("{base}", base()));
        }
        JSONObject secrets = data.getJSONObject("secrets");
        // key_6 and key_8 are derived here by sealing key_5 and key_7 with the data.json secrets,
        // so they always agree with the keys encoded() seals its answers with.
        config.put("key_6", encrypt(config.get("key_5"), secrets.getString("list_key")));
        config.put("key_8", encrypt(config.get("key_7"), secrets.getString("wrap_key")));
        JSONArray saved = data.getJSONArray("favourites");
        for (int i = 0; i < saved.length(); i++) {
            Map<String, String> favourite = new LinkedHashMap<>();
            favourite.put("device", saved.getJSONObject(i).getString("device"));
            favourite.put("postid", saved.getJSONObject(i).getString("postid"));
            favourites.add(favourite);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + port;
    }

    /** The remote config (live: a test may change a value before the app reads it). */
    public Map<String, String> config() {
        return config;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestURI().toString();
        int mark = target.indexOf('?');
        // Runs of slashes collapse to one, so a path such as //api//post.php reaches the same case
        // as /api/post.php.
        String path = (mark < 0 ? target : target.substring(0, mark)).replaceAll("/+", "/");
        String query = mark < 0 ? null : target.substring(mark + 1);
        requests.add(target);
        if (path.startsWith("/img/")) {
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        Map<String, String> params = params(query);
        List<String> values = new ArrayList<>(params.values());
        int status = 200;
        String body;
        try {
            body = answer(exchange, path, params, values);
        } catch (JSONException | RuntimeException e) {
            body = null;
        }
        // The hidden hook is consulted only for paths outside the served prefixes. A served path
        // that throws or finds nothing stays 404 even when a hook is set.
        if (body == null && hidden != null && !served(path)) {
            body = hidden.apply(query == null ? path : path + "?" + query);
        }
        if (body == null) {
            status = 404;
            body = "not found";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean served(String path) {
        return path.equals("/config") || path.startsWith("/api/") || path.startsWith("/config/")
                || path.startsWith("/_host/api-server.example/") || path.startsWith("/_host/player.video-host.example/")
                || path.startsWith("/_host/media.example/") || path.startsWith("/_host/subtitles.example/");
    }

    private String answer(HttpExchange exchange, String path, Map<String, String> params, List<String> values) throws JSONException {
        switch (path) {
            case "/config":
                return new JSONObject(config).toString();
            case "/api/category.php": {
                String type = params.containsKey("type") ? params.get("type") : "movies";
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject post : posts()) {
                    if (post.getString("type").equals(type) && matches(post, params.get("key"))) {
                        found.add(post);
                    }
                }
                // Posts are ordered by views, highest first. A views value that is not a number
                // throws here, and handle turns that into a 404.
                found.sort((a, b) -> Integer.parseInt(b.optString("views")) - Integer.parseInt(a.optString("views")));
                return encoded(page(found, params.get("count"), params.get("page")));
            }
            case "/api/post.php": {
                // The post id and type are read by position. With only one parameter, no type
                // check is made.
                JSONObject post = post(values.get(0));
                if (post == null || values.size() > 1 && !post.getString("type").equals(values.get(1))) {
                    return null;
                }
                return encoded(page(Collections.singletonList(post), "1", "1"));
            }
            case "/api/episode.php":
                for (JSONObject post : posts()) {
                    JSONArray episodes = post.optJSONArray("episodes");
                    for (int i = 0; episodes != null && i < episodes.length(); i++) {
                        JSONObject episode = episodes.getJSONObject(i);
                        if (episode.getString("slug").equals(params.get("slug"))) {
                            JSONObject fields = new JSONObject();
                            JSONArray players = episode.getJSONArray("players");
                            for (int p = 0; p < players.length(); p++) {
                                fields.put("player_" + p + "_embed_player", players.getString(p));
                            }
                            JSONObject item = new JSONObject().put("title", episode.getString("title"))
                                    .put("slug", episode.getString("slug")).put("custom_fields", fields.toString());
                            return encoded(new JSONObject().put("post", item.toString()).toString());
                        }
                    }
                }
                return null;
            case "/api/myfav.php": {
                List<JSONObject> saved = new ArrayList<>();
                for (Map<String, String> favourite : favourites) {
                    JSONObject post = post(favourite.get("postid"));
                    if (post != null && params.get("device").equals(favourite.get("device"))) {
                        // Inserting at the front lists the most recently added favourite first.
                        saved.add(0, post);
                    }
                }
                return page(saved, params.get("limit"), params.get("page"));
            }
            case "/api/check_fav.php":
                // The parameters are taken by position: the first is the post id and the second is
                // the device.
                return new JSONObject().put("result", saved(favourites, values.get(1), values.get(0)) ? "exited" : "not exited").toString();
            case "/config/device_share.php":
                if (!"insert".equals(params.get("action"))) {
                    return null;
                }
                if (saved(shares, params.get("device"), params.get("postid"))) {
                    return new JSONObject().put("result", "exist").toString();
                }
                shares.add(params);
                return new JSONObject().put("result", "inserted").toString();
            case "/config/app_store.php": {
                JSONObject store = data.getJSONObject("stores").optJSONObject(params.get("key"));
                return store == null ? null : store.toString().replace("{base}", base());
            }
            case "/_host/api-server.example/report.php":
                reports.add(params);
                return new JSONObject().put("result", "inserted").toString();
            case "/_host/player.video-host.example/ip2long.php":
                return key(exchange);
            case "/_host/media.example/get-max.php":
                if (!key(exchange).equals(params.get("key")) || find("streams", params.get("id")) == null) {
                    return null;
                }
                return "https://media.example/hls/" + params.get("id") + ".m3u8";
            case "/_host/subtitles.example/": {
                JSONObject subtitle = find("subtitles", params.get("data"));
                if (subtitle == null) {
                    return null;
                }
                JSONObject track = new JSONObject().put("label", subtitle.getString("label"))
                        .put("file", "https://subtitles.example/subtitles/" + subtitle.getString("path"));
                return new JSONArray().put(track).toString();
            }
            default:
                if (path.startsWith("/_host/media.example/hls/") && path.endsWith(".m3u8")) {
                    // 25 is the length of /_host/media.example/hls/ and 5 is the length of .m3u8,
                    // so /_host/media.example/hls/s1.m3u8 yields the stream id s1.
                    return playlist(find("streams", path.substring(25, path.length() - 5)));
                }
                if (path.startsWith("/_host/subtitles.example/subtitles/")) {
                    // 35 is the length of /_host/subtitles.example/subtitles/, so the rest is the
                    // subtitle path looked up in subRip.
                    return subRip(path.substring(35));
                }
                return null;
        }
    }

    private List<JSONObject> posts() throws JSONException {
        List<JSONObject> posts = new ArrayList<>();
        JSONArray array = data.getJSONArray("posts");
        for (int i = 0; i < array.length(); i++) {
            posts.add(array.getJSONObject(i));
        }
        return posts;
    }

    private JSONObject post(String postid) throws JSONException {
        for (JSONObject post : posts()) {
            if (post.getString("postid").equals(postid)) {
                return post;
            }
        }
        return null;
    }

    private JSONObject find(String list, String id) throws JSONException {
        JSONArray array = data.getJSONArray(list);
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString("id").equals(id)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    /** A key matches a genre, the year or a tag, or a word of the title; no key matches all. */
    private static boolean matches(JSONObject post, String key) throws JSONException {
        if (key == null || key.isEmpty()) {
            return true;
        }
        String k = key.toLowerCase();
        return Arrays.asList(post.getString("genre").split(",")).contains(k) || post.getString("year").equals(k)
                || Arrays.asList(post.getString("tags").split(",")).contains(k) || post.getString("title").toLowerCase().contains(k);
    }

    private static boolean saved(List<Map<String, String>> list, String device, String postid) {
        for (Map<String, String> entry : list) {
            if (device != null && device.equals(entry.get("device")) && postid != null && postid.equals(entry.get("postid"))) {
                return true;
            }
        }
        return false;
    }

    /** One page of posts, pages counted from 1 (0 is the first page too). */
    private String page(List<JSONObject> all, String size, String page) throws JSONException {
        int perPage = size == null ? 20 : Math.max(1, Integer.parseInt(size));
        int number = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        JSONArray items = new JSONArray();
        // With perPage 20 and page 2, items 20 to 39 are taken. A page past the end gives an empty
        // posts array with count 0.
        for (int i = (number - 1) * perPage; i < Math.min(all.size(), number * perPage); i++) {
            items.put(item(all.get(i)));
        }
        return new JSONObject().put("count", items.length()).put("page", number).put("posts", items).toString();
    }

    private JSONObject item(JSONObject post) throws JSONException {
        String id = post.getString("postid");
        JSONObject item = new JSONObject();
        for (String field : new String[] {"postid", "slug", "title", "type", "description", "year", "quality", "rate", "views", "trailer"}) {
            item.put(field, post.getString(field));
        }
        item.put("id", id);
        item.put("banner", base() + "/img/" + id + "-banner.jpg");
        item.put("poster", base() + "/img/" + id + "-poster.jpg");
        item.put("link", base() + "/api/post.php?postid=" + id + "&type=" + post.getString("type"));
        JSONArray server = new JSONArray();
        for (String stream : post.getString("streams").split(",")) {
            JSONObject entry = find("streams", stream);
            if (entry != null) {
                String subtitles = entry.getString("subtitles");
                server.put("https://stream.example/?id=" + stream + (subtitles.isEmpty() ? "" : "&sub=" + subtitles));
            }
        }
        item.put("server", server);
        JSONArray episodes = post.optJSONArray("episodes");
        if (episodes != null) {
            JSONArray titles = new JSONArray();
            JSONArray slugs = new JSONArray();
            for (int i = 0; i < episodes.length(); i++) {
                titles.put(episodes.getJSONObject(i).getString("title"));
                slugs.put(episodes.getJSONObject(i).getString("slug"));
            }
            item.put("eptitle", titles);
            item.put("epslug", slugs);
        }
        return item;
    }

    /** The player key: the caller's address as a number. */
    private static String key(HttpExchange exchange) {
        long value = 0;
        for (byte b : exchange.getRemoteAddress().getAddress().getAddress()) {
            value = value * 256 + (b & 0xFF);
        }
        return String.valueOf(value);
    }

    /** An HLS playlist of ten-second segments covering the stream. */
    private static String playlist(JSONObject stream) throws JSONException {
        if (stream == null) {
            return null;
        }
        StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        int seconds = stream.getInt("seconds");
        // Each segment is ten seconds, except the last, which is shorter. For example, 25 seconds
        // gives segments of 10, 10 and 5 seconds, named id-0.ts to id-2.ts.
        for (int start = 0, n = 0; start < seconds; start += 10, n++) {
            out.append("#EXTINF:").append(Math.min(10, seconds - start)).append(".0,\n").append(stream.getString("id")).append("-").append(n).append(".ts\n");
        }
        return out.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A SubRip file: one cue every three seconds, two seconds long. */
    private String subRip(String path) throws JSONException {
        JSONArray subtitles = data.getJSONArray("subtitles");
        for (int i = 0; i < subtitles.length(); i++) {
            if (subtitles.getJSONObject(i).getString("path").equals(path)) {
                JSONArray cues = subtitles.getJSONObject(i).getJSONArray("cues");
                StringBuilder out = new StringBuilder();
                for (int c = 0; c < cues.length(); c++) {
                    // Cue c runs from second 3c+1 to 3c+3. Cue 0 spans 00:00:01,000 to
                    // 00:00:03,000, and cue 1 spans 00:00:04,000 to 00:00:06,000.
                    out.append(c + 1).append('\n').append(time(c * 3 + 1)).append(" --> ").append(time(c * 3 + 3)).append('\n')
                            .append(cues.getString(c)).append("\n\n");
                }
                return out.toString();
            }
        }
        return null;
    }

    private static String time(int seconds) {
        return String.format("%02d:%02d:%02d,000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** With encode 1 the answer is sealed twice, as the app opens it: the list key inside, the wrap key outside. */
    private String encoded(String json) throws JSONException {
        if (!"1".equals(config.get("encode"))) {
            return json;
        }
        JSONObject secrets = data.getJSONObject("secrets");
        // The list key is applied first and the wrap key last, so the app removes the wrap-key
        // layer before the list-key layer.
        return encrypt(secrets.getString("wrap_key"), encrypt(secrets.getString("list_key"), json));
    }

    /** Sealed with the app's own AesResult.encrypt: the form AesResult.decrypt reads. */
    private static String encrypt(String secret, String value) {
        return AesResult.encrypt(secret, value).value;
    }

    /** A query's parameters, decoded, in their order. */
    private static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException e) {
                    // A pair that fails to decode is kept raw with an empty value, so positional
                    // reads still count it.
                    params.put(pair, "");
                }
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
