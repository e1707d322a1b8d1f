// Stand-in for ConfigFetchHandler's fetch step (obfuscated name): reads a JSON object of string values from the
// URL in the system property remote.config.url into the fetched cache; no setting or no answer fails the task.
package b.f.d.z.l;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import b.f.b.b.i.Continuation;
import b.f.b.b.i.i_2;

public class g_2 implements Continuation<f_2, i_2<f_2>> {
    private final k_2 handler;
    private final long minimumInterval;

    public g_2(k_2 handler, long minimumIntervalSeconds) {
        this.handler = handler;
        this.minimumInterval = minimumIntervalSeconds;
    }

    @Override
    public i_2<f_2> then(i_2<f_2> cached) throws Exception {
        f_2 last = cached.getResult();
        // Unlike Firebase, this applies no throttling or backoff, so every call past the interval
        // makes a request.
        if (last != null && last.d.getTime() + minimumInterval * 1000 > System.currentTimeMillis()) {
            return cached;
        }
        String url = System.getProperty("remote.config.url");
        if (url == null) {
            // Failures come out as IOException, not as Firebase's remote config exceptions.
            throw new IOException("remote.config.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return handler.g.e(new f_2(values, new Date()), true);
        } finally {
            connection.disconnect();
        }
    }
}
