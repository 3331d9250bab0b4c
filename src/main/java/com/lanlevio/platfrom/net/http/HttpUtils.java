/*
 * Posts JSON to the platform server on a worker thread and hands the parsed reply, or the failure,
 * to the callback on the main thread. A reply other than HTTP 200 is a failure.
 */
package com.lanlevio.platfrom.net.http;

import android.os.Handler;
import android.os.Looper;

import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Each call starts its own thread with no pool or queue. Requests run at the same time, and
     * their callbacks can arrive in any order.
     */
    public static <T> void post(final String url, final Object body, final Class<T> type, final JosnCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Serializing, the request and parsing share one try. A network error, a
                    // status other than 200 or malformed JSON all end in onFailure. An empty body
                    // parses to null and reaches onSuccess as null.
                    final T result = GsonUtil.GsonToBean(request(url, GsonUtil.GsonString(body)), type);
                    // Posted to the main looper, so callbacks run on the main thread, which
                    // YZXSDK's handlers rely on when they touch its fields and reach the game.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String request(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 10000 ms for connecting and 10000 ms for each read, so a stalled server makes the
            // call fail instead of holding the thread forever.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Checked before getInputStream, because getInputStream throws for error statuses. Any
            // status other than 200, even 201, becomes an IOException naming the status and url.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // Copies 4096-byte chunks until read returns -1, so a body of any length is read
                // whole before it is decoded as UTF-8.
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception, so the connection is released even when the
            // status check throws.
            connection.disconnect();
        }
    }
}
