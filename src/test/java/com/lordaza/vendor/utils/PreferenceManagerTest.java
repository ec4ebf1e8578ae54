/*
 * Stores a one-key language JSON, then reads three keys through getJSONKeyStringObject to check
 * the lookup order: the JSON's own value first, other app text for a key the JSON lacks, and the
 * key itself when nothing matches.
 */
package com.lordaza.vendor.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {
    @Test
    public void textComesFromTheLanguageJsonElseTheStringResourceElseTheKey() {
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferences.setKeyValueString(PreferenceManager.KEY_LANGUAGE_JSON, "{\"ok\":\"Theek hai\"}");

        assertEquals("Theek hai", preferences.getJSONKeyStringObject("ok"));
        // The stored JSON holds only "ok", so this expected text has to come from the fallback
        // lookup and not from the JSON.
        assertEquals("No internet connection", preferences.getJSONKeyStringObject("no_internet_connection"));
        assertEquals("no_such_text", preferences.getJSONKeyStringObject("no_such_text"));
    }
}
