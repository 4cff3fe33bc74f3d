package net.jalvovia;

import g8.n_2;
import g8.y;
import g8.z_2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import okhttp3.CacheControl;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RealCall;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

import okio.BufferedSource;

/**
 * Builds and runs one blocking HTTP call, returning the status, the body text and the headers.
 */
public class ApiRequest {

    /**
     * One client shared by every request, so connections and the dispatcher are reused across
     * calls.
     */
    public static final OkHttpClient httpClient;

    static {
        OkHttpClient defaultClient = new OkHttpClient(new OkHttpClient.Builder());
        OkHttpClient.Builder builder = new OkHttpClient.Builder(defaultClient);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(unit, "unit == null");
        // 10000 milliseconds is a 10-second timeout. The checks below mirror the builder's own
        // range: from 1 ms up to Integer.MAX_VALUE.
        long timeoutMillis = unit.toMillis(10000L);
        if (timeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeoutMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // client timeout in milliseconds
        builder.w = (int) timeoutMillis;
        httpClient = new OkHttpClient(builder);
    }

    public final String url;
    public final int code;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers;
    /**
     * Stays null until a form field or file is added; a null builder means the request is sent
     * with no body.
     */
    public MultipartBody.Builder multipartBody = null;

    public ApiRequest(int code, String url, Map<String, String> queryParams) {
        this.code = code;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    @SneakyThrows
    public ApiResponse execute() {
        Request.Builder builder = new Request.Builder();

        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        // Sets the first cache-control flag; if the rendered header is empty, any Cache-Control
        // header is removed instead of being set blank.
        cacheControlBuilder.a = true;
        String cacheControl = new CacheControl(cacheControlBuilder).toString();
        if (cacheControl.isEmpty()) {
            builder.headers.b("Cache-Control");
        } else {
            builder.b("Cache-Control", cacheControl);
        }

        HttpUrl parsedUrl = null;
        try {
            HttpUrl.Builder parser = new HttpUrl.Builder();
            // A url that cannot be parsed leaves parsedUrl null, and the newBuilder call below
            // then throws a NullPointerException.
            parser.parse(null, url);
            parsedUrl = parser.build();
        } catch (IllegalArgumentException e) {
            // an unparsable url leaves parsedUrl null
        }
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Keys must not be null. A null value adds the name with no "=value" part.
            Objects.requireNonNull(key, "encodedName == null");
            if (urlBuilder.encodedQueryNamesAndValues == null) {
                urlBuilder.encodedQueryNamesAndValues = new ArrayList<>();
            }
            // Query names and values are percent-encoded, which also escapes '&' and '=' so they
            // cannot split a pair.
            urlBuilder.encodedQueryNamesAndValues.add(HttpUrl.canonicalize(key, " \"'<>#&=", true, false, true, true));
            urlBuilder.encodedQueryNamesAndValues.add(value != null ? HttpUrl.canonicalize(value, " \"'<>#&=", true, false, true, true) : null);
        }
        builder.url(urlBuilder.build());

        // Custom headers are added after Cache-Control, so a second Cache-Control entry would be
        // added alongside the first, not replace it.
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            builder.b(headerEntry.getKey(), headerEntry.getValue());
        }

        MultipartBody.Builder multipartBuilder = multipartBody;
        MultipartBody requestBody;
        if (multipartBuilder == null) {
            requestBody = null;
        } else {
            // A builder created with no parts is rejected here instead of sending an empty
            // multipart body.
            if (multipartBuilder.parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            requestBody = new MultipartBody(multipartBuilder.boundary, multipartBuilder.type, multipartBuilder.parts);
        }
        // The integer code is mapped to the method name; a body with GET or HEAD is rejected by
        // the builder.
        builder.method(RequestMethod.nameOf(code), requestBody);

        Request request = builder.build();

        OkHttpClient client = ApiRequest.httpClient;
        // Runs the call synchronously on the current thread; the executed flag guards against
        // running it twice.
        RealCall call = new RealCall(client, request, false);
        call.eventListener = ((n_2) client.eventListenerFactory).a;
        synchronized (call) {
            if (call.executed) {
                throw new IllegalStateException("Already Executed");
            }
            call.executed = true;
        }
        call.retryAndFollowUpInterceptor.callStackTrace =
                Platform.PLATFORM.getStackTraceForCloseable("response.body().close()");
        call.timeout.i();
        Response response;
        try {
            try {
                Dispatcher dispatcher = client.dispatcher;
                synchronized (dispatcher) {
                    // The call is registered as a running sync call before it executes, and the
                    // finally block always unregisters it, even on failure.
                    dispatcher.runningSyncCalls.add(call);
                }
                response = call.a();
            } catch (IOException e) {
                // Wraps the IOException with timeout information; @SneakyThrows lets it propagate
                // without a throws clause.
                throw call.timeoutExit(e);
            }
        } finally {
            Dispatcher dispatcher = call.client.dispatcher;
            dispatcher.finished(dispatcher.runningSyncCalls, call);
        }

        String body = null;
        ResponseBody responseBody = response.body;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            try {
                // UTF-8 is the default; a charset named in Content-Type overrides it, and a
                // byte-order mark overrides both.
                Charset charset = Util.UTF_8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        String charset1 = contentType.charset;
                        if (charset1 != null) {
                            charset = Charset.forName(charset1);
                        }
                    } catch (IllegalArgumentException e) {
                        // unknown charset names keep the default
                    }
                }
                body = source.readString(Util.bomAwareCharset(source, charset));
            } finally {
                // Always closes the source so the connection is released, even if decoding fails.
                Util.closeQuietly(source);
            }
        }
        return new ApiResponse(response.code, body, response.headers);
    }

    /**
     * Creates the multipart builder once, with the form-data type, and reuses it for every later
     * part.
     */
    public final MultipartBody.Builder ensureMultipartBody() {
        if (this.multipartBody == null) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            MediaType contentType = MultipartBody.f;
            Objects.requireNonNull(contentType, "type == null");
            if (!contentType.type.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + contentType);
            }
            bodyBuilder.type = contentType;
            this.multipartBody = bodyBuilder;
        }
        return this.multipartBody;
    }

    public ApiRequest addFormField(String key, String value) {
        MultipartBody.Builder multipartBodyBuilder = ensureMultipartBody();
        // The value is sent as UTF-8 bytes with no content type. A null value throws a
        // NullPointerException.
        byte[] bytes = value.getBytes(Util.UTF_8);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        multipartBodyBuilder.parts.add(MultipartBody.Part.createFormData(key, null, new y(null, length, bytes, 0)));
        this.multipartBody = multipartBodyBuilder;
        return this;
    }

    public ApiRequest addFilePart(String key, String filename, String mediaType, File file) {
        // Parses the given media type string for the file part; a null file is rejected just
        // below.
        MediaType fileType = MediaType.b(mediaType);
        Objects.requireNonNull(file, "file == null");
        z_2 fileBody = new z_2(fileType, file);
        MultipartBody.Builder multipartBodyBuilder = ensureMultipartBody();
        MultipartBody.Part aFormField = MultipartBody.Part.createFormData(key, filename, fileBody);
        multipartBodyBuilder.parts.add(aFormField);
        this.multipartBody = multipartBodyBuilder;
        return this;
    }
}
