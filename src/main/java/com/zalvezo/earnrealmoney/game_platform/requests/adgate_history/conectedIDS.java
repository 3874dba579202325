/*
 * Makes a blocking HTTP request with HttpURLConnection and returns the response body as text, or
 * "error". getRequest chooses GET or POST from the parameters and applies the headers. It encodes
 * any POST body with getPostDataString and reads the reply with convertStreamToString.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.adgate_history;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class conectedIDS {

    public String getRequest(   String url,  HashMap<String, String> postDataParams,
                                String header, String userAgent) {

        // The result stays "error" unless a 200 response is read, so non-200 codes, timeouts and
        // thrown errors all return it.
        String response = "error";
        try {

            URL obj = new URL(url);


            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
            conn.setInstanceFollowRedirects(true);
            // Fifteen-second limits on both connecting and reading stop a stalled server from
            // blocking the calling thread indefinitely.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (userAgent != null && !userAgent.equals(""))

                conn.setRequestProperty("User-Agent", userAgent);

            // header is a JSON object string whose keys become request headers. Range and
            // User-Agent are skipped in any letter case, so only the userAgent argument sets that
            // header. Malformed JSON only logs a stack trace, and the request goes on without the
            // remaining headers. With no header, Cache-Control: no-cache is sent instead.
            if (header != null && !header.equals("")) {
                try {
                    JSONObject h = new JSONObject(header);
                    for (int i = 0; i < h.length(); i++) {
                        boolean p1 = h.names().getString(i).toLowerCase(Locale.ENGLISH).equals("range");
                        boolean p2 = h.names().getString(i).toLowerCase(Locale.ENGLISH).equals("user-agent");
                        if (!p1 && !p2)

                            conn.setRequestProperty(h.names().getString(i), h.get(h.names().getString(i)).toString());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else conn.setRequestProperty("Cache-Control", "no-cache");


            // A null or empty map means GET, and any other map is sent as a form-encoded POST
            // body.
            if (postDataParams == null || postDataParams.isEmpty()) conn.setRequestMethod("GET");
            else {


                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);


                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // The body must be written and closed before getResponseCode, which completes the
                // request and waits for the reply.
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();

            }

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                InputStream inputStream = conn.getInputStream();
                response = convertStreamToString(inputStream);
                inputStream.close();
            }

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Joins UTF-8 URL-encoded key=value pairs with &. For example, {a: "x y", b: "1"} gives
     * "a=x+y&b=1", though HashMap iteration order is not fixed.
     */
    private String getPostDataString( HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Reads the stream line by line, joins the lines with newlines and trims the result. If
     * reading fails partway through, the text read so far is returned.
     */
    public String convertStreamToString( InputStream is) {

        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 512);
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString().trim();
    }


}
