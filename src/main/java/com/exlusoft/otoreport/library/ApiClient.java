/*
 * Builds a form body from eleven named fields in a fixed order, posts it to the address in
 * setting.server, reads the whole response and parses it as a JSONObject. Every failure is caught
 * and turned into null, from a bad address or timeout to an HTTP error status or non-JSON text, so
 * callers only check for null. The address is read at each call, so a setting object must have
 * been created before the first request.
 */
package com.exlusoft.otoreport.library;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the app's server at the address that setting holds: each request is a form POST, each
 * answer a JSON object.
 */
public class ApiClient {
    /**
     * Parameter names in the order of sendRequest's arguments; values is built in the same order,
     * so the two arrays must change together.
     */
    private static final String[] FIELDS = {"idmem", "topic", "cmd", "data1", "data2", "section",
            "data3", "cellid", "lac", "mcc", "mnc"};

    /**
     * Returns the server's answer, or null when the server cannot be reached or does not answer
     * JSON.
     */
    public JSONObject sendRequest(String idmem, String topic, String cmd, String data1, String data2,
                                  String section, String data3, String cellid, String lac,
                                  String mcc, String mnc) {
        String[] values = {idmem, topic, cmd, data1, data2, section, data3, cellid, lac, mcc, mnc};
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < FIELDS.length; i++) {
                if (i > 0) body.append('&');
                // Null values are sent as empty strings, and each value is UTF-8 form-encoded:
                // data1 "a b&c" becomes data1=a+b%26c.
                body.append(FIELDS[i]).append('=')
                        .append(URLEncoder.encode(values[i] == null ? "" : values[i], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(setting.server).openConnection();
            // Connecting may take up to 10 s and each read may wait up to 15 s; after that a
            // SocketTimeoutException ends the request with null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the output stream completes the body before the response is asked for.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            } finally {
                // disconnect runs even when reading throws, so the connection is released before
                // the catch returns null.
                connection.disconnect();
            }
            // The bytes are decoded as UTF-8 all at once, so a multi-byte character split across
            // two 4096-byte chunks stays intact; an answer that is a JSON array or plain text
            // throws here and gives null.
            return new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the text is a JSON object or array.
     */
    public boolean isJson(String text) {
        try {
            // Tries an object first and an array second; a bare value such as "42" or "true"
            // passes neither and gives false.
            new JSONObject(text);
        } catch (JSONException e) {
            try {
                new JSONArray(text);
            } catch (JSONException e2) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when text holds part.
     */
    public static boolean contains(String text, String part) {
        // Throws NullPointerException when text or part is null.
        return text.contains(part);
    }
}
