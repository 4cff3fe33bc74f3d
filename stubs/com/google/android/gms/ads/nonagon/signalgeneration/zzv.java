// Stand-in for the Mobile Ads SDK's signal generator: failure marks are kept, not sent.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.ArrayList;
import java.util.List;

public class zzv {
    public final List<String> marks = new ArrayList<>();

    /** Marks the generator with an event and its reason. */
    public static void U2(zzv generator, String event, String reasonKey, String reason) {
        generator.marks.add(event + " " + reasonKey + "=" + reason);
    }
}
