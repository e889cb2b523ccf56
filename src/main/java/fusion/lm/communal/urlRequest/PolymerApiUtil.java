/*
 * Posts form-encoded requests to the fusion server and hands back the reply in one of three forms:
 * raw, mapped by Gson onto a class, or delivered to a listener on the main thread. All three
 * routes go through post, which adds the channel name and version to every request and turns any
 * failure into null. postNafCommonApi turns a null or unparsable reply into an object built from
 * an empty JSON object, and postAsync runs post on the ThreadManager pool.
 */
package fusion.lm.communal.urlRequest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import fusion.lm.communal.primary.listenercallbacks.BaseListener;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class PolymerApiUtil {
    private static final String TAG = "PolymerApiUtil";

    /** The JSON reply mapped onto cls; a failed request gives cls from "{}" (its failure default). */
    public static <T> T postNafCommonApi(String channelName, String version, String url, Map<String, String> params, Class<T> cls) {
        try {
            // Gson returns null for a null reply, and a malformed reply throws
            // JsonSyntaxException, a RuntimeException that the catch below handles.
            T result = new Gson().fromJson(post(channelName, version, url, params), cls);
            if (result != null) {
                return result;
            }
        } catch (RuntimeException e) {
            LmGameLogger.Ex(TAG, e);
        }
        // Built from "{}", so every field keeps its Java default: null, zero or false.
        return new Gson().fromJson("{}", cls);
    }

    /** Posts on a worker thread; listener gets the raw reply (null when it failed) on the main thread. */
    public static void postAsync(String channelName, String version, String url, Map<String, String> params, BaseListener listener) {
        // The returned Future is dropped; post catches its own exceptions, so the task ends
        // normally even when the request fails.
        ThreadManager.getInstance().submit(() -> {
            String reply = post(channelName, version, url, params);
            // The handler is bound to the main looper, so the listener runs on the UI thread and
            // may touch views.
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(reply));
        });
    }

    /** The raw reply, or null when the request failed. */
    public static String post(String channelName, String version, String url, Map<String, String> params) {
        // Copying leaves the caller's map unchanged; the two channel keys overwrite any entries of
        // the same name in params.
        Map<String, String> all = new HashMap<>(params);
        all.put("channel_name", channelName);
        all.put("channel_version", version);
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : all.entrySet()) {
                // Entries with null values are left out; for example {a=null, b="x y"} sends b=x+y
                // plus the two channel fields, in HashMap order.
                if (entry.getValue() != null) {
                    // Only values are URL-encoded; keys go out as they are.
                    form.append(form.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setReadTimeout(10000);
            // Enabling output makes HttpURLConnection send the request as a POST.
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // The \A delimiter makes the whole stream one token. An empty body makes next() throw,
            // and an error status makes getInputStream throw; both end in null like any other
            // failure.
            String reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            LmGameLogger.d(TAG, url + " -> " + reply);
            return reply;
        } catch (Exception e) {
            LmGameLogger.Ex(TAG, e);
            return null;
        }
    }
}
