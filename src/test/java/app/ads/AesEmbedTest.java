/*
 * Checks AesResult's round trip and its failure values, and EmbedParser's handling of embed player
 * fields. Failures show up as null values rather than exceptions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesEmbedTest {
    /**
     * Sixteen characters long. Encrypting with "short" below shows that a key of another length
     * gives a null result.
     */
    static final String KEY = "0123456789abcdef";

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        String sealed = AesResult.encrypt(KEY, "{\"count\":1}").value;
        assertEquals("{\"count\":1}", AesResult.decrypt(KEY, sealed).value);
        // A different key, input that is not a sealed value, and a too-short key each give a null
        // value instead of throwing.
        assertNull(AesResult.decrypt("fedcba9876543210", sealed).value);
        assertNull(AesResult.decrypt(KEY, "c2hvcnQ=").value);
        assertNull(AesResult.encrypt("short", "text").value);
    }

    @Test
    public void embedLinksKeepUnreadableAndSkipMissingPlayers() {
        EmbedParser parser = new EmbedParser();
        String post = "{\"post\":\"{\\\"custom_fields\\\":{\\\"player_0_embed_player\\\":\\\"bad\\\","
                + "\\\"player_2_embed_player\\\":\\\"YWJj\\\"}}\"}";
        // Unreadable values stay as null entries. player_1 is absent, and the list has exactly two
        // entries, so missing players are skipped rather than padded.
        assertEquals(Arrays.asList(null, null), parser.parseEmbedLinks(post));
        assertEquals(0, parser.parseEmbedLinks("{\"post\":\"{\\\"custom_fields\\\":{}}\"}").size());
        // A post without custom_fields gives null, as does text that is not JSON, while an empty
        // custom_fields gives an empty list.
        assertNull(parser.parseEmbedLinks("{\"post\":\"{\\\"title\\\":\\\"x\\\"}\"}"));
        assertNull(parser.parseEmbedLinks("not json"));
    }
}
