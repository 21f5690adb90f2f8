/*
 * Each service subclass calls post with an endpoint and name/value pairs. post reads the API base
 * and the TOKEN at call time; a new thread then builds the form body, sends it, reads the whole
 * reply and turns the JSON into Java maps through toJava. The listener is called once, on that
 * worker thread, with success or fail. context is the application context, so singleton subclasses
 * that hold it keep no activity alive.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The request path of every service: a form POST to Url's API address with the saved TOKEN,
 * sent off the main thread. Every JSON answer goes to success as a HashMap (objects as HashMap,
 * arrays as ArrayList, whole numbers as Long); a request with no usable answer goes to fail.
 */
public class BaseService {
    protected final Context context;

    protected BaseService(Context context) {
        // Subclass singletons compare this application context to decide whether to build a new
        // instance.
        this.context = context.getApplicationContext();
    }

    /** params: names and values in turn. */
    protected void post(final String endpoint, final OnLoadListener<HashMap> listener, final String... params) {
        final String url = Url.getInstance().API + endpoint;
        // The token is taken when post is called, so a request made just before a login goes out
        // with the old token.
        final String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        new Thread(() -> {
            HashMap answer = null;
            try {
                StringBuilder body = new StringBuilder();
                // Pairs are read two at a time, and an odd trailing name is dropped, e.g.
                // ("a","1","b") gives "a=1". A null value is sent as empty, and only values are
                // URL-encoded, not names.
                for (int i = 0; i + 1 < params.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                            .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("token", token);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                    // The "\\A" delimiter makes Scanner return the whole stream as one token. An
                    // empty body makes next throw, which ends in fail.
                    Object json = toJava(JsonParser.parseString(scanner.useDelimiter("\\A").next()));
                    // Only a JSON object at the top level counts; an array or a bare value leaves
                    // answer null and goes to fail.
                    if (json instanceof HashMap) answer = (HashMap) json;
                }
            } catch (Exception e) {
                // no usable answer
            }
            // The listener runs on the worker thread, which is why Answer reposts to the main
            // looper.
            if (answer != null) listener.success(answer);
            else listener.fail(new HashMap());
        }).start();
    }

    private static Object toJava(JsonElement element) {
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(toJava(item));
            return list;
        }
        // A JSON null becomes a Java null, so the map keeps the key with a null value.
        if (element.isJsonNull()) return null;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (!primitive.isNumber()) return primitive.getAsString();
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            // Whole numbers become Long and others Double: 5 and 5.0 both give Long 5, while 2.5,
            // or a number beyond the long range, gives a Double.
            return number.longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }
}
