/*
 * Gathers static media and platform helpers with several interface callbacks. The helpers cover
 * drawable lookup by API level, enum number conversion, key template lookup in KeyRegistry,
 * reading a WAV format from a MediaInput and trace sections gated on the SDK level. INSTANCE and
 * RELEASER are two separate instances. An instance calls release() on a Releasable as Releaser,
 * supplies a single TrackExtractor as StreamExtractorFactory, and returns a ConfigFlags long
 * narrowed to int as FlagValueSource. peekWavHeader reads the input only through peek calls.
 */
package app.platform.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import ads.BufferedMediaInput;
import ads.ByteArrays;
import ads.Checks;
import ads.DeviceInfo;
import ads.KeyRegistry;
import ads.KeyTemplateEntry;
import ads.MediaInput;
import ads.ParsableBytes;
import ads.Releasable;
import ads.Releaser;
import ads.RiffChunkHeader;
import ads.SettingHolder;
import ads.StreamExtractor;
import ads.StreamExtractorFactory;
import ads.TrackExtractor;
import ads.WavFormat;

import callbacks.Callback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.internal.util.zzbe;

import config.ConfigFlags;

import flags.FlagDefinition;
import flags.FlagDefinitions;
import flags.FlagValueSource;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public class MediaUtils implements
        Callback,
        FlagValueSource,
        StreamExtractorFactory,
        zzbe,
        Releaser {

    public static final MediaUtils INSTANCE = new MediaUtils();

    /**
     * From API 23 the theme-aware overload resolves themed attributes; older levels use the
     * one-argument call, and in both branches a null result throws from the Intrinsics check.
     */
    public static final Drawable getDrawableCompat(Context context, int drawableResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = context.getResources().getDrawable(drawableResId, context.getTheme());
            Intrinsics.checkNotNullExpressionValue(drawable, "context.resources.getDra…ableResId, context.theme)");
            return drawable;
        }
        Drawable drawable = context.getResources().getDrawable(drawableResId);
        Intrinsics.checkNotNullExpressionValue(drawable, "context.resources.getDrawable(drawableResId)");
        return drawable;
    }

    public static final Releaser RELEASER = new MediaUtils();

    /**
     * Only 1 is rejected; every other input is shifted down by two, so 2 gives 0, 5 gives 3 and 0
     * gives -2.
     */
    public static int getEnumNumber(int number) {
        if (number == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return number - 2;
        }
    }

    public static final SettingHolder DEFAULT_SETTING = new SettingHolder(1);

    /**
     * Takes an unmodifiable view of KeyRegistry.keyTemplates while holding the KeyRegistry class
     * lock, checks the name, then takes a second view under the same lock to fetch the entry. An
     * unknown name raises GeneralSecurityException, which is passed on unchecked.
     */
    public static KeyTemplateEntry getKeyTemplate(String name) {
        try {
            Class<KeyRegistry> registryClass = KeyRegistry.class;
            Logger logger = KeyRegistry.logger;
            ConcurrentMap<String, KeyTemplateEntry> templates;
            Map map;
            synchronized (registryClass) {
                templates = KeyRegistry.keyTemplates;
                map = Collections.unmodifiableMap(templates);
            }
            if (!map.containsKey(name)) {
                throw new GeneralSecurityException("cannot find key template: " + name);
            }
            Map templatesView;
            synchronized (registryClass) {
                templatesView = Collections.unmodifiableMap(templates);
            }
            return (KeyTemplateEntry) templatesView.get(name);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable itself, so callers see
            // GeneralSecurityException or any other failure unwrapped, and the method needs no
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public static WavFormat peekWavHeader(MediaInput input) {
        // Sixteen bytes hold the largest fixed block read here, the format chunk body.
        ParsableBytes scratch = new ParsableBytes(16);
        // "RIFF"
        int chunkId = RiffChunkHeader.peek(input, scratch).id;
        // Any other first chunk id makes the method give up and return null without peeking
        // further.
        if (chunkId != 1380533830) {
            return null;
        }
        ((BufferedMediaInput) input).peekFully(scratch.data, 0, 4, false);
        // Rewinds scratch so readInt reads the four bytes just peeked after the first chunk
        // header.
        scratch.setPosition(0);
        int riffFormat = scratch.readInt();
        // "WAVE"
        if (riffFormat != 1463899717) {
            Log.e("WavHeaderReader", ("Unsupported RIFF format: " + riffFormat));
            return null;
        }
        RiffChunkHeader chunkHeader = RiffChunkHeader.peek(input, scratch);
        // Skips each chunk by its declared size until the format chunk id turns up, peeking the
        // next header after every skip.
        while (true) {
            int id = chunkHeader.id;
            // "fmt "
            if (id == 1718449184) {
                break;
            }
            BufferedMediaInput skippingInput = (BufferedMediaInput) input;
            skippingInput.advancePeekPosition((int) chunkHeader.size, false);
            chunkHeader = RiffChunkHeader.peek(input, scratch);
        }
        // Fails when the format chunk is shorter than the 16 bytes of fixed fields read below.
        Checks.checkState(chunkHeader.size >= 16);
        BufferedMediaInput peekInput = (BufferedMediaInput) input;
        peekInput.peekFully(scratch.data, 0, 16, false);
        scratch.setPosition(0);
        int formatType = scratch.readLittleEndianShort();
        int channelCount = scratch.readLittleEndianShort();
        int sampleRate = scratch.readLittleEndianInt();
        // The four bytes between sample rate and block align, the average byte rate in WAV, are
        // read and dropped.
        scratch.readLittleEndianInt();
        int blockAlign = scratch.readLittleEndianShort();
        int bitsPerSample = scratch.readLittleEndianShort();
        // Bytes past the 16 fixed ones become extra data, so a chunk size of 18 gives a 2-byte
        // array, and exactly 16 keeps the shared empty array.
        int extraDataSize = (int) chunkHeader.size - 16;
        byte[] extraData = ByteArrays.EMPTY;
        if (extraDataSize > 0) {
            extraData = new byte[extraDataSize];
            peekInput.peekFully(extraData, 0, extraDataSize, false);
        }
        return new WavFormat(formatType, channelCount, sampleRate, blockAlign, bitsPerSample, extraData);
    }

    public static void beginTraceSection(String sectionName) {
        // Below level 18 both trace calls do nothing, so begin and end stay paired on every
        // device.
        if (DeviceInfo.sdkInt >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTraceSection() {
        if (DeviceInfo.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    @Override
    public Object getSettingsValue() {
        FlagDefinition<Long> flag = FlagDefinitions.longFlag;
        // The long is cast to int, keeping only its low 32 bits.
        return (int) ConfigFlags.instance.get().configLong();
    }

    /**
     * Casts instance to Releasable, so any other type throws ClassCastException.
     */
    @Override
    public void release(Object instance) {
        ((Releasable) instance).release();
    }

    @Override
    public StreamExtractor[] getParameters() {
        // Builds a new one-element array on each call.
        return new StreamExtractor[]{new TrackExtractor(0)};
    }

    /**
     * Inputs 0..5 map to 2..7 and everything else maps to 0, so 4 gives 6.
     */
    public static int mapToShiftedEnumValue(int value) {
        switch (value) {
            case 0: return 2;
            case 1: return 3;
            case 2: return 4;
            case 3: return 5;
            case 4: return 6;
            case 5: return 7;
            default: return 0;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is inferred as an unchecked type at the call, so
        // checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
