/*
 * Groups unrelated static helpers with two interface callbacks. The helpers cover null checks with
 * a custom message, enlarging the first number in a text, logging a future's failure, MIME type
 * tests, building indexed keys, signed-byte range tests and an int remapping. The shared INSTANCE
 * acts as FlagValueSource, whose getSettingsValue reads the settings value from ConfigFlags. It
 * also acts as TaskContinuation, whose onFetchComplete only logs a failed fetch and returns null.
 * No state is kept between calls.
 */
package app.platform.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import ads.AdExecutors;
import ads.ErrorLoggingCallback;
import ads.FutureCallbackRunnable;
import ads.ObservableFuture;

import com.google.android.gms.internal.gtm.zzfa;

import config.ConfigFlags;

import de.calvinor.introquiz.R;

import flags.FlagDefinition;
import flags.FlagDefinitions;
import flags.FlagValueSource;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tasks.AsyncResult;
import tasks.TaskContinuation;

public class CommonUtils implements
        FlagValueSource,
        TaskContinuation {

    public static final CommonUtils INSTANCE = new CommonUtils();

    /**
     * Attribute ids kept in one fixed order; reordering them changes the position each id has in
     * the array.
     */
    public static final int[] ATTRS =
            {
                    android.R.attr.orientation,
                    android.R.attr.descendantFocusability,
                    R.attr.fastScrollEnabled,
                    R.attr.fastScrollHorizontalThumbDrawable,
                    R.attr.fastScrollHorizontalTrackDrawable,
                    R.attr.fastScrollVerticalThumbDrawable,
                    R.attr.fastScrollVerticalTrackDrawable,
                    R.attr.layoutManager,
                    R.attr.reverseLayout,
                    R.attr.spanCount,
                    R.attr.stackFromEnd
            };

    public CommonUtils(DefaultConstructorMarker marker) {}

    /**
     * Returns param unchanged when it is non-null; otherwise the message is errorMessage joined
     * directly to "is null!" with no space, so "view " gives "view is null!" but "view" gives
     * "viewis null!".
     */
    public static Object elvisNC(Object param, String errorMessage) {
        if (param == null) {
            throw new NullPointerException(Intrinsics.stringPlus(errorMessage, "is null!"));
        }
        return param;
    }

    /** Fails with a NullPointerException naming the argument when obj is null. */
    public static void checkNotNull(Object obj, String name) {
        Objects.requireNonNull(obj, name + " must not be null");
    }

    /**
     * Returns the dialog text with its first number (the amount of notes) shown n times as large;
     * there is no note icon among the resources to put beside it.
     */
    public static CharSequence formatText(CharSequence text, Context context, int n) {
        SpannableString result = new SpannableString(text);
        // Only the first run of digits is enlarged: "Collect 12 notes in 3 rounds" scales only
        // "12", and text without any digit comes back with no span at all.
        Matcher number = Pattern.compile("\\d+").matcher(text);
        if (number.find()) {
            // n is a size ratio, so 2 doubles the digits; the exclusive flags keep text later
            // inserted at either edge of the number at normal size.
            result.setSpan(new RelativeSizeSpan(n), number.start(), number.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static void addFutureErrorCallback(ObservableFuture task, String errorMessage) {
        // The listener runs on AdExecutors.executor once the future completes; the
        // ErrorLoggingCallback carries errorMessage for the failure case.
        task.addListener(new FutureCallbackRunnable(task, new ErrorLoggingCallback(errorMessage, 1), 0),
                AdExecutors.executor);
    }

    /**
     * A null mimeType gives false because getTopLevelMimeType returns null, while a value without
     * a slash throws instead of returning false.
     */
    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(getTopLevelMimeType(mimeType));
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getTopLevelMimeType(mimeType));
    }

    /**
     * Returns everything before the first slash: "video/mp4" gives "video" and "/x" gives an empty
     * string, while "audio" throws IllegalArgumentException.
     */
    public static String getTopLevelMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int indexOfSlash = mimeType.indexOf('/');
        if (indexOfSlash == -1) {
            throw new IllegalArgumentException("Invalid mime type: " + mimeType);
        }
        return mimeType.substring(0, indexOfSlash);
    }

    @Override
    public Object getSettingsValue() {
        FlagDefinition<Long> flag = FlagDefinitions.longFlag;
        return ConfigFlags.instance.get().settingsValue();
    }

    public static String formatIndexedKey(String prefix, int index) {
        // Zero or a negative index passes prefix to zzfa.zzb and yields an empty key; otherwise
        // the index is appended in decimal, so ("item", 3) gives "item3".
        if (index <= 0) {
            zzfa.zzb("index out of range for prefix", prefix);
            return "";
        }
        return prefix + index;
    }

    public CommonUtils() {}

    /** Returns whether the signed byte is non-negative (0x00..0x7F). */
    public static boolean isAsciiByte(byte b) {
        // Java bytes are signed, so 0x80..0xFF arrive as -128..-1 and fail this test.
        return b >= 0;
    }

    /** Returns whether the signed byte lies outside the range 0x80..0xBF. */
    public static boolean isNotContinuationByte(byte b) {
        // 0xBF is -65 as a signed byte, so exactly -128..-65 (0x80..0xBF) fail, and both
        // 0x00..0x7F and 0xC0..0xFF pass.
        return b > -65;
    }

    @Override
    public Object onFetchComplete(AsyncResult task) {
        // A successful result is ignored; null is returned in both cases.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Inputs 0..6 are each shifted up by one to 1..7, and anything else, negatives included, maps
     * to 0, so 3 gives 4 and 9 gives 0.
     */
    public static int mapToEnumValue(int value) {
        switch (value) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            default: return 0;
        }
    }
}
