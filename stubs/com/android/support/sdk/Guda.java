package com.android.support.sdk;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the maker's remote-configuration SDK (its server is not here). The configuration
 * is the JSON file named by the system property guda.config (default stubs/other_config.json);
 * a key is answered on the handler, later, with the key's value as JSON text, or null.
 */
public final class Guda {
    public static JSONObject otherAdJson;

    public static void getOtherConfig(Context context, String key, Handler handler, ClassLoader classLoader) {
        getOtherConfig(context, key, null, handler, classLoader);
    }

    public static void getOtherConfig(Context context, String key, JSONObject otherConfig, Handler handler, ClassLoader classLoader) {
        Object value = null;
        try {
            String path = System.getProperty("guda.config", "stubs/other_config.json");
            value = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).opt(key);
            if (otherConfig != null && value != null) {
                otherConfig.put(key, value);
            }
        } catch (Exception e) {
            // no configuration: no answer
        }
        handler.obtainMessage(0, value == null ? null : value.toString()).sendToTarget();
    }

    public static void setOtherAdJsonObect(JSONObject json, ClassLoader classLoader) {
        otherAdJson = json;
    }
}
