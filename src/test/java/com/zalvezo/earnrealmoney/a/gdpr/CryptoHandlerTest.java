package com.zalvezo.earnrealmoney.a.gdpr;

import com.zalvezo.earnrealmoney.AppTest;

import org.junit.Test;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CryptoHandlerTest extends AppTest {
    /** The account side's payloads: the server reads them with CSK and the app reads the server's; bad input gives null. */
    @Test
    public void roundTripWithServerKey() {
        CryptoHandler c = new CryptoHandler();
        // The non-ASCII characters check that the round trip keeps multi-byte UTF-8 text intact.
        String text = "{\"user_id\":\"15\",\"ad\":\"Çağrı\"}";
        assertEquals(text, StandInServer.decrypt(c.getEncrypted(text)));
        assertEquals(text, c.getDecrypted(StandInServer.encrypt(text)));
        // Input that is not valid ciphertext gives null rather than an exception.
        assertNull(c.getDecrypted("not base64 cipher"));
        assertNull(c.getEncrypted(null));
        assertNull(c.getDecrypted(null));
    }
}
