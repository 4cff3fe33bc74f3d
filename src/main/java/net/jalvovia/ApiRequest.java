/*
 * Builds and runs one synchronous HTTP call with OkHttp through a single shared client whose whole
 * call is limited to 10 seconds. A request holds the URL, query parameters, a header map and a
 * numeric code that picks the HTTP method; form fields and files added through the chaining
 * methods go into a lazily created multipart body. execute assembles the request with a no-cache
 * header, sends it, reads the body as text and wraps it with status and headers in an ApiResponse.
 */
package net.jalvovia;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiRequest {

    /**
     * Shared by every request so connections and threads are pooled; built once when the class
     * loads.
     */
    public static final OkHttpClient httpClient;

    static {
        OkHttpClient defaultClient = new OkHttpClient();
        OkHttpClient.Builder builder = defaultClient.newBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(unit, "unit == null");
        // 10000 ms converts to 10000, which passes both range checks below.
        long timeoutMillis = unit.toMillis(10000L);
        if (timeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeoutMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // client timeout in milliseconds
        builder.callTimeout(timeoutMillis, unit);
        httpClient = builder.build();
    }

    public final String url;
    public final int code;
    /**
     * Each entry is appended as an already-encoded query parameter, so values must be
     * percent-encoded by the caller.
     */
    public final Map<String, String> queryParams;
    /**
     * Starts empty; callers fill it before execute, and as a map it carries one value per header
     * name.
     */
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

    public ApiResponse execute() throws IOException {
        Request.Builder builder = new Request.Builder();

        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        cacheControlBuilder.noCache();
        // A no-cache directive renders as the non-empty text no-cache, so the header is always
        // added.
        String cacheControl = cacheControlBuilder.build().toString();
        if (cacheControl.isEmpty()) {
            builder.removeHeader("Cache-Control");
        } else {
            builder.addHeader("Cache-Control", cacheControl);
        }

        HttpUrl parsedUrl = null;
        try {
            parsedUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            // an unparsable url leaves parsedUrl null
        }
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Objects.requireNonNull(key, "encodedName == null");
            urlBuilder.addEncodedQueryParameter(key, value);
        }
        builder.url(urlBuilder.build());

        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        MultipartBody.Builder multipartBuilder = multipartBody;
        MultipartBody requestBody;
        if (multipartBuilder == null) {
            requestBody = null;
        } else {
            requestBody = multipartBuilder.build();
        }
        // OkHttp rejects a null body for methods that require one, such as POST, so such a code
        // needs at least one part added first.
        builder.method(RequestMethod.nameOf(code), requestBody);

        Request request = builder.build();

        OkHttpClient client = ApiRequest.httpClient;
        Response response;
        // Blocks the calling thread until the response arrives; network failures and the 10-second
        // timeout surface as IOException.
        response = client.newCall(request).execute();

        String body = null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // UTF-8 is the default; a charset named in Content-Type overrides it, and a
            // byte-order mark overrides both.
            // unknown charset names keep the default
            // Always closes the source so the connection is released, even if decoding fails.
            body = responseBody.string();
        }
        return new ApiResponse(response.code(), body, response.headers());
    }

    /**
     * FORM is multipart/form-data, so the type check passes and later parts are encoded as form
     * fields.
     */
    public final MultipartBody.Builder ensureMultipartBody() {
        if (this.multipartBody == null) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            MediaType contentType = MultipartBody.FORM;
            Objects.requireNonNull(contentType, "type == null");
            if (!contentType.type().equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + contentType);
            }
            bodyBuilder.setType(contentType);
            this.multipartBody = bodyBuilder;
        }
        return this.multipartBody;
    }

    public ApiRequest addFormField(String key, String value) {
        MultipartBody.Builder multipartBodyBuilder = ensureMultipartBody();
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        // The part has no content type of its own; the value is sent as its UTF-8 bytes.
        multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(key, null, RequestBody.create(null, bytes, 0, length)));
        this.multipartBody = multipartBodyBuilder;
        return this;
    }

    public ApiRequest addFilePart(String key, String filename, String mediaType, File file) {
        // MediaType.parse yields null for text it cannot parse, leaving the file part without a
        // content type.
        MediaType fileType = MediaType.parse(mediaType);
        Objects.requireNonNull(file, "file == null");
        RequestBody fileBody = RequestBody.create(fileType, file);
        MultipartBody.Builder multipartBodyBuilder = ensureMultipartBody();
        MultipartBody.Part aFormField = MultipartBody.Part.createFormData(key, filename, fileBody);
        multipartBodyBuilder.addPart(aFormField);
        this.multipartBody = multipartBodyBuilder;
        return this;
    }
}
