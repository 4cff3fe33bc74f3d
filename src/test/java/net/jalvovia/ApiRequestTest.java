/*
 * Runs ApiRequest against a JDK HttpServer on a free loopback port. Its /echo handler answers 201
 * with the method, raw query, X-Key and Cache-Control headers on one line and the request body
 * after it. A GET with a query and a header, then a multipart POST with a form field and a file,
 * are each checked against what the server received. The server is stopped in finally even when an
 * assertion fails.
 */
package net.jalvovia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {

    @Test
    public void sendsQueryHeadersAndPartsAndReadsTheReply() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Key") + " "
                    + exchange.getRequestHeaders().getFirst("Cache-Control") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] out = echo.getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(201, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/echo";
            Map<String, String> query = new LinkedHashMap<>();
            query.put("q", "a&b=c d");
            // A null value is expected to give a bare flag key with no equals sign.
            query.put("flag", null);
            ApiRequest get = new ApiRequest(1, url, query);
            get.headers.put("X-Key", "k1");
            ApiResponse got = get.execute();
            assertEquals(201, got.code);
            // Worked example: a&b=c d is encoded as a%26b%3Dc%20d, with the space as %20, and
            // no-cache arrives although the test never sets Cache-Control.
            assertEquals("GET q=a%26b%3Dc%20d&flag k1 no-cache\n", got.message);
            // Here body maps response header names to their values.
            assertEquals("text/plain; charset=utf-8", got.body.get("Content-Type"));

            File file = File.createTempFile("part", ".txt");
            Files.write(file.toPath(), "file text".getBytes(UTF_8));
            ApiResponse posted = new ApiRequest(2, url, new HashMap<>())
                    .addFormField("name", "Zoë")
                    .addFilePart("upload", "a.txt", "text/plain", file)
                    .execute();
            file.delete();
            // With no query and no X-Key header both echo as null, and the body opens with a
            // multipart boundary's dashes.
            assertTrue(posted.message, posted.message.startsWith("POST null null no-cache\n--"));
            // Content-Length counts UTF-8 bytes: Zoë is four bytes because ë takes two, and file
            // text is nine.
            assertTrue(posted.message.contains("form-data; name=\"name\"\r\nContent-Length: 4\r\n\r\nZoë\r\n"));
            assertTrue(posted.message.contains("form-data; name=\"upload\"; filename=\"a.txt\"\r\n"
                    + "Content-Type: text/plain\r\nContent-Length: 9\r\n\r\nfile text\r\n"));
        } finally {
            server.stop(0);
        }
    }
}
