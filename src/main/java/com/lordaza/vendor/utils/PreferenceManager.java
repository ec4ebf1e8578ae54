package com.lordaza.vendor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's stored values: the backend's base URL, the signed-in vendor's ids and details, and the
 * language JSON whose texts getJSONKeyStringObject looks up. A value never stored reads as null.
 */
public class PreferenceManager {
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_REGISTERED_USER_ID = "registered_user_id";
    public static final String KEY_LANGUAGE_ID = "language_id";
    public static final String KEY_LANGUAGE_JSON = "language_json";

    private final Context context;
    private final SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        this.context = context.getApplicationContext();
        this.sharedPreferences = context.getSharedPreferences("vendor_preferences", Context.MODE_PRIVATE);
    }

    public String getBaseUrl() {
        return getKeyValueString(KEY_BASE_URL);
    }

    public String getRegisteredUserId() {
        return getKeyValueString(KEY_REGISTERED_USER_ID);
    }

    public String getLanguageId() {
        return getKeyValueString(KEY_LANGUAGE_ID);
    }

    public String getKeyValueString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public boolean getKeyValueBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setKeyValueString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * The text stored under key in the language JSON; else the app's string resource of that name;
     * else the key itself.
     */
    public String getJSONKeyStringObject(String key) {
        String json = getKeyValueString(KEY_LANGUAGE_JSON);
        if (json != null) {
            try {
                JSONObject texts = new JSONObject(json);
                if (texts.has(key)) {
                    return texts.getString(key);
                }
            } catch (JSONException ignored) {
                // A stored JSON that can't be read falls back to the resources.
            }
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
