/*
 * Exercises small shared helpers: null checks, text spans, resource type names, MIME type checks,
 * indexed keys, and a WAV header reader that skips unrelated chunks to find the format chunk.
 */
package app.platform.util;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import ads.BufferedMediaInput;
import ads.WavFormat;

import app.util2.NoOpCloseable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformUtilsTest {

    @Test
    public void helpersOthersCall() throws Exception {
        CommonUtils.checkNotNull("dao", "categoryDao");
        NullPointerException missing =
                assertThrows(NullPointerException.class, () -> CommonUtils.checkNotNull(null, "categoryDao"));
        assertTrue(missing.getMessage().contains("categoryDao"));

        // With factor 2 the helper enlarges part of the text; in this string the one span covers
        // indices 5 to 7, the digits 30.
        Spanned text = (Spanned) CommonUtils.formatText("Earn 30 notes.", RuntimeEnvironment.getApplication(), 2);
        assertEquals("Earn 30 notes.", text.toString());
        RelativeSizeSpan[] spans = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        assertEquals(2f, spans[0].getSizeChange(), 0f);
        assertEquals(5, text.getSpanStart(spans[0]));
        assertEquals(7, text.getSpanEnd(spans[0]));

        assertEquals("raw", ResourceUtils.getResourceTypeName(2));
        // Code 4, beyond the three known codes, throws NullPointerException.
        assertThrows(NullPointerException.class, () -> ResourceUtils.getResourceTypeName(4));

        NoOpCloseable.INSTANCE.close();
        // Closing twice is allowed.
        NoOpCloseable.INSTANCE.close();
    }

    @Test
    public void mimeTypesAndIndexedKeys() {
        assertTrue(CommonUtils.isAudioMimeType("audio/wav"));
        assertNull(CommonUtils.getTopLevelMimeType(null));
        // A value with no slash is rejected.
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.isVideoMimeType("video"));
        assertEquals("k3", CommonUtils.formatIndexedKey("k", 3));
        // An index of 0 gives an empty string, not k0.
        assertEquals("", CommonUtils.formatIndexedKey("k", 0));
    }

    @Test
    public void wavHeaderIsPeekedPastOtherChunks() {
        // The 50 bytes hold a 12-byte RIFF/WAVE header, a 12-byte LIST chunk to skip, then an
        // 8-byte fmt header with an 18-byte body that ends in 2 extra bytes, 7 and 9.
        ByteBuffer wav = ByteBuffer.allocate(50).order(ByteOrder.LITTLE_ENDIAN);
        // The byte rate 176400 equals 44100 samples times a 4-byte block of 2 channels at 16 bits.
        wav.put("RIFF".getBytes(US_ASCII)).putInt(42).put("WAVE".getBytes(US_ASCII))
                .put("LIST".getBytes(US_ASCII)).putInt(4).putInt(0)
                .put("fmt ".getBytes(US_ASCII)).putInt(18)
                .putShort((short) 1).putShort((short) 2).putInt(44100).putInt(176400)
                .putShort((short) 4).putShort((short) 16).put((byte) 7).put((byte) 9);
        WavFormat format = MediaUtils.peekWavHeader(new BufferedMediaInput(wav.array()));
        assertEquals(1, format.formatType);
        assertEquals(2, format.channelCount);
        assertEquals(44100, format.sampleRate);
        assertEquals(4, format.blockAlign);
        assertEquals(16, format.bitsPerSample);
        assertArrayEquals(new byte[] {7, 9}, format.extraData);

        // Offset 8 is the W of WAVE; changing it makes the reader return null.
        wav.put(8, (byte) 'X');
        assertNull(MediaUtils.peekWavHeader(new BufferedMediaInput(wav.array())));
        // Offset 0 is the R of RIFF, and changing it also gives null.
        wav.put(0, (byte) 'X');
        assertNull(MediaUtils.peekWavHeader(new BufferedMediaInput(wav.array())));
    }
}
