/*
 * Checks how TestNDK.jsonParser handles a configuration that is missing a key. The configuration
 * comes from the "standin.ndk" and "standin.api" system properties. The test changes both, checks
 * which fields were assigned, then restores and re-parses so that later tests see the normal
 * configuration.
 */
package com.zalvezo.earnrealmoney;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class TestNDKTest extends AppTest {
    private static final String GAME_AA = com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AA;

    /** A missing key: jsonParser throws and keeps the fields before it; Jparser swallows it likewise. */
    @Test
    public void missingKeyStopsAtThatKey() throws Exception {
        // The original JSON is kept so the finally block can put it back.
        String ndk = System.getProperty("standin.ndk"), api = System.getProperty("standin.api");
        try {
            // The AA value is changed and AGL is removed, so fields read before AGL change while
            // fields read after it keep their old value.
            JSONObject n = new JSONObject(ndk).put("AA", "yeni");
            n.remove("AGL");
            JSONObject a = new JSONObject(api).put("AA", "yeniApi");
            a.remove("AGL");
            System.setProperty("standin.ndk", n.toString());
            System.setProperty("standin.api", a.toString());
            // Sentinel values show whether the parser reached these fields before it threw.
            CONSTANTS.ASGL = "eski";
            com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AKK = "eski";
            try {
                new TestNDK().jsonParser();
                fail("a missing key must throw");
            } catch (JSONException expected) {
            }
            assertEquals("yeni", CONSTANTS.AA);
            assertEquals("eski", CONSTANTS.ASGL);                      // after AGL: not reached
            assertEquals(CONSTANTS.AL, CONSTANTS.AAUL);                // AAUL is read from "AL"
            assertEquals("yeniApi", com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AA);
            assertEquals("eski", com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AKK);
        } finally {
            System.setProperty("standin.ndk", ndk);
            System.setProperty("standin.api", api);
            // Re-parsing the restored JSON resets every field that this test left on its "eski"
            // sentinel.
            new TestNDK().jsonParser();
        }
        assertEquals("AKK", com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AKK);
    }
}
