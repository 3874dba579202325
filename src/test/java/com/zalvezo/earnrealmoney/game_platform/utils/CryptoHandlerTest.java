package com.zalvezo.earnrealmoney.game_platform.utils;

import com.zalvezo.earnrealmoney.AppTest;

import org.junit.Test;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CryptoHandlerTest extends AppTest {
    /** The game platform's payloads: the server reads them with CSK and the app reads the server's; bad input gives null. */
    @Test
    public void roundTripWithServerKey() {
        CryptoHandler c = new CryptoHandler();
        // The non-ASCII letter checks that the text survives encoding in both directions.
        String text = "[{\"games\":[],\"ad\":\"Şule\"}]";
        assertEquals(text, StandInServer.decrypt(c.getEncrypted(text)));
        assertEquals(text, c.getDecrypted(StandInServer.encrypt(text)));
        // Text not made with the key gives null, not an exception.
        assertNull(c.getDecrypted("QUJD"));
        assertNull(c.getEncrypted(null));
    }
}
