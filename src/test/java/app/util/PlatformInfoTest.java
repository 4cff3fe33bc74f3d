/*
 * Exercises three singleton helpers and one exception type: the two-way number mapping and names
 * in Http2ErrorCodes, the string each helper's extract reads from the Robolectric context,
 * InstallerInfo's apply over an Object array, and EmptyDetailException's refusal of an empty
 * message.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView.LetterState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformInfoTest {

    @Test
    public void http2CodeMapsSkipIndicesFourToSix() {
        // toIndex and fromValue invert each other, 5 to 7 and 7 back to 5, while an index in the
        // skipped range 4 to 6, such as 5, gives 0 from fromValue; the loop checks the round trip
        // for every code in allCodes.
        assertEquals(7, Http2ErrorCodes.toIndex(5));
        assertEquals(5, Http2ErrorCodes.fromValue(7));
        assertEquals(0, Http2ErrorCodes.fromValue(5));
        for (int code : Http2ErrorCodes.allCodes()) {
            assertEquals(code, Http2ErrorCodes.fromValue(Http2ErrorCodes.toIndex(code)));
        }
        assertEquals("HTTP_1_1_REQUIRED", Http2ErrorCodes.errorName(11));
        // errorName gives the string null for 12 while toIndex(12) throws NullPointerException, so
        // 12 lies outside the table.
        assertEquals("null", Http2ErrorCodes.errorName(12));
        assertThrows(NullPointerException.class, () -> Http2ErrorCodes.toIndex(12));
    }

    @Test
    public void extractorsReadThePlatformInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("21", AppMinSdkInfo.INSTANCE.extract(context));
        assertEquals("34", Http2ErrorCodes.INSTANCE.extract(context));
        // InstallerInfo reports an empty string until an installer package is registered with the
        // shadow package manager, and reports that package name afterwards.
        assertEquals("", InstallerInfo.INSTANCE.extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", InstallerInfo.INSTANCE.extract(context));

        // apply returns a list equal to the array's elements when they are LetterState values and
        // throws ClassCastException for any other element type, such as a String.
        assertEquals(Arrays.asList(LetterState.EMPTY, LetterState.CORRECT),
                InstallerInfo.INSTANCE.apply(new Object[] {LetterState.EMPTY, LetterState.CORRECT}));
        assertThrows(ClassCastException.class, () -> InstallerInfo.INSTANCE.apply(new Object[] {"A"}));
    }

    @Test
    public void emptyDetailIsRejected() {
        assertEquals("detail", new EmptyDetailException("detail").getMessage());
        assertThrows(IllegalArgumentException.class, () -> new EmptyDetailException(""));
    }
}
