/*
 * Turns one response string into a list of VideoData, one per element of its "posts" array. The
 * constructor only stores its arguments, so parse can be called again and builds a fresh list each
 * time. The loop sits inside one try. A failure part way through stops reading but keeps the posts
 * already added, so a partly broken page returns its leading posts.
 */
package app.ads;

import android.content.Context;

import app.model.VideoData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's posts, {"count": n, "posts": [post, ...]} (a page, or the one post asked
 * for), into VideoData. Server fields map onto VideoData as NotificationsFragment writes them out:
 * postid to postId, banner to description, poster to thumbnail, quality to duration; further
 * description to year; title, type, trailer, id, slug, banner, poster, quality, rate, link, views,
 * country and language keep their names; the arrays "server" (a
 * movie's stream links) go to serverLinks, "eptitle" (a tv show's episode titles) to tags and
 * episodeTitles, "epslug" (their slugs) to servers and episodeSlugs. A missing field reads as "",
 * a missing array as null.
 */
public class JsonItemParser {
    public String data;
    public Context context;

    public JsonItemParser(String data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Returns the posts in server order; empty when the data is not readable.
     */
    public ArrayList<VideoData> parse() {
        ArrayList<VideoData> items = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(data);
            // With Android's org.json, getString also returns the text of an array value. Because
            // that text is reparsed, posts may arrive either as an array or as a string holding
            // one. A missing posts key throws, and parse returns an empty list.
            JSONArray posts = new JSONArray(root.getString("posts"));
            // The count field is not consulted here; the loop follows the array's own length.
            for (int i = 0; i < posts.length(); i++) {
                JSONObject post = posts.getJSONObject(i);
                VideoData video = new VideoData();
                video.postId = post.optString("postid");
                video.title = post.optString("title");
                video.type = post.optString("type");
                video.description = post.optString("banner");
                video.thumbnail = post.optString("poster");
                video.duration = post.optString("quality");
                video.year = post.optString("description");
                video.trailer = post.optString("trailer");
                video.id = post.optString("id");
                video.slug = post.optString("slug");
                video.banner = post.optString("banner");
                video.poster = post.optString("poster");
                video.quality = post.optString("quality");
                video.rate = post.optString("rate");
                video.link = post.optString("link");
                video.views = post.optString("views");
                video.country = post.optString("country");
                video.language = post.optString("language");
                // optJSONArray gives null for a value that is not an array, so such a server field
                // reads as null, the same as a missing one.
                video.serverLinks = list(post.optJSONArray("server"));
                video.tags = list(post.optJSONArray("eptitle"));
                video.servers = list(post.optJSONArray("epslug"));
                // These assignments share the very list objects held in tags and servers, so a
                // change made through one name is seen through the other.
                video.episodeTitles = video.tags;
                video.episodeSlugs = video.servers;
                items.add(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * The strings of a JSON array, or null when there is none.
     */
    public static ArrayList<String> list(JSONArray array) throws JSONException {
        // Null in, null out, so callers can tell a missing array (null) from an empty one (an
        // empty list).
        if (array == null) {
            return null;
        }
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // An exception here propagates to parse's catch, ending the whole parse, not just this
            // array.
            values.add(array.getString(i));
        }
        return values;
    }
}
