/*
 * Two network helpers for the screens: a connectivity check run before starting a load, and a
 * blocking fetch that returns a URL's whole body as a string.
 */
package com.services.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class JsonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null info means there is no active network, which counts as offline.
        return info != null && info.isConnected();
    }

    /** The body of a GET on the url, or null when the request fails. */
    public static String getJSONString(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream. The bytes are
            // decoded as UTF-8 whatever the server declares, and an empty body gives "" rather
            // than null.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
