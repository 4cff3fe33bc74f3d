/*
 * SignalCallback takes a target object and an int kind, and that pair decides what its calls do;
 * the first test covers four pairings and the second the event-logging path. The pairings are
 * driven through the overloaded zza methods, so the cast on each argument picks which overload
 * Java calls.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import core.MeasurementLogger;
import core.MeasurementService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shared.AdErrorReceiver;
import shared.AdPayload;
import shared.AdRequestException;
import shared.AdResultSink;
import tasks.LogEventTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalCallbackTest {

    @Test
    public void kindAndTargetPickTheRole() {
        List<AdPayload> delivered = new ArrayList<>();
        AdPayload payload = new AdPayload();
        // With kind 1 and a result sink as target, a payload passed to zza reaches the sink as the
        // same object.
        new SignalCallback((AdResultSink) delivered::add, 1).zza((Object) payload);
        assertSame(payload, delivered.get(0));

        List<AdRequestException> errors = new ArrayList<>();
        // With kind 0 and an AdRequestException as target, the receiver gets an exception that
        // keeps the message but carries code 12 instead of the 3 it was built with.
        new SignalCallback(new AdRequestException(3, "no fill"), 0).zza((Object) (AdErrorReceiver) errors::add);
        assertEquals(12, errors.get(0).code);
        assertEquals("no fill", errors.get(0).getMessage());

        File file = new File("signals");
        // With a File as target, the no-argument zza returns that same file.
        assertSame(file, new SignalCallback(file, 0).zza());

        zzv generator = new zzv();
        // With a zzv target, the exception message ends up in one mark string that starts with sgf
        // sgf_reason=.
        new SignalCallback(generator, 0).zza(new IllegalStateException("no webview"));
        assertEquals(Collections.singletonList("sgf sgf_reason=no webview"), generator.marks);
    }

    @Test
    public void eventsNeedAnAppId() {
        MeasurementService service = new MeasurementService();
        service.logger = new MeasurementLogger();
        SignalCallback events = new SignalCallback(service, 0);
        Bundle params = new Bundle();
        // Only the call with a non-empty app id posts a LogEventTask, carrying that id and the
        // very Bundle passed in; the empty id posts nothing and records one error line on the
        // service logger instead.
        events.logEvent("app-1", "level_up", params);
        events.logEvent("", "level_up", params);

        assertEquals(1, service.scheduler.posted.size());
        LogEventTask task = (LogEventTask) service.scheduler.posted.get(0);
        assertEquals("app-1", task.appId);
        assertSame(params, task.bundle);
        assertEquals(Collections.singletonList("AppId not known when logging event: _err"),
                service.logger.errors.records);
    }
}
