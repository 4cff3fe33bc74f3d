/*
 * Implements several callback interfaces at once, and what target holds depends on which method
 * runs. It is a MeasurementService for logEvent, a sink or a request exception for zza(Object) as
 * chosen by kind, a zzv for zza(Throwable) and a File for zza(). Each method casts target itself,
 * so a wrong target type fails only when that method is called.
 */
package app.signal;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzah;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import core.EventLogHandler;
import core.MeasurementLogger;
import core.MeasurementService;

import java.io.File;

import shared.AdDataCallback;
import shared.AdErrorReceiver;
import shared.AdLog;
import shared.AdPayload;
import shared.AdRequestException;
import shared.AdResultCallback;
import shared.AdResultSink;
import shared.AdRuntimeInfo;
import shared.AdSignal;
import shared.AdTaskListener;
import shared.AdValueConsumer;
import shared.CrashReporter;
import shared.FileSource;

import support.Helpers;

import tasks.LogEventTask;

public final class SignalCallback implements AdResultCallback, AdValueConsumer, AdDataCallback, AdTaskListener, FileSource, EventLogHandler {
    /**
     * Only zza(Object) reads this: 1 delivers the result to an AdResultSink, 2 takes an AdSignal
     * and does nothing more, and any other value reports an error.
     */
    public final int kind;
    public final Object target;

    public SignalCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onWebViewInitialized(Object result) {
        zzah signal = (zzah) result;
        AdLog.zzd("Initialized webview successfully for SDKCore.");
    }

    @Override
    public void logEvent(String appId, String name, Bundle bundle) {
        // TextUtils.isEmpty is true for null as well as for an empty id, so both skip scheduling
        // and take the error path, which records nothing when no logger exists.
        if (!TextUtils.isEmpty(appId)) {
            ((MeasurementService) target).scheduler().post(new LogEventTask(this, appId, bundle));
            return;
        }
        MeasurementLogger logger = ((MeasurementService) target).logger;
        if (logger != null) {
            logger.log().errors.record("AppId not known when logging event", "_err");
        }
    }

    @Override
    public void zza(Object result) {
        switch (this.kind) {
            case 1:
                ((AdResultSink) target).deliver((AdPayload) result);
                return;
            case 2:
                AdSignal signal = (AdSignal) result;
                return;
            default:
                // Here the roles swap: target holds the failure and the emitted result is the
                // receiver, which gets error code 12 with the exception's message.
                Exception error = (AdRequestException) target;
                ((AdErrorReceiver) result).onError(Helpers.adError(12, error.getMessage(), null));
                return;
        }
    }

    @Override
    public void zza(Throwable error) {
        AdRuntimeInfo runtimeInfo = zzt.zzg();
        CrashReporter.get(runtimeInfo.appContext, runtimeInfo.sdkInfo).report(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzv.U2((zzv) target, "sgf", "sgf_reason", error.getMessage());
        AdLog.zzg("Failed to initialize webview for loading SDKCore. ", error);
    }

    @Override
    public File zza() {
        return (File) target;
    }
}
