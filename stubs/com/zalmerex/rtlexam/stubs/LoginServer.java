// Stand-in for the login server behind AppConstants.serverUrl, which checks a licence code and
// can't be reached here. It runs on 127.0.0.1, reads each multipart/form-data POST for real,
// keeps the last request's fields, and always refuses with {"status":"false"}.
package com.zalmerex.rtlexam.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds a local HTTP server that records the form fields of the last POST and refuses every login.
 */
public class LoginServer {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME =
            Pattern.compile("(?im)^content-disposition:\\s*form-data;[^\\r\\n]*?\\bname=\"([^\"]*)\"");
    private static final byte[] REPLY = "{\"status\":\"false\"}".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile Map<String, String> lastForm = new LinkedHashMap<String, String>();

    private LoginServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static LoginServer start() throws IOException {
        LoginServer s = new LoginServer();
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/freecode/code.php";
    }

    public void stop() {
        server.stop(0);
    }

    /** Fields of the last POST in the order sent; empty before any POST. */
    public final Map<String, String> lastForm() {
        return lastForm;
    }

    /** Number of POSTs received. */
    public int requests() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            Map<String, String> form = new LinkedHashMap<String, String>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher b = BOUNDARY.matcher(type == null ? "" : type);
            if (b.find()) {
                // Each delimiter is CRLF "--" boundary (the added CRLF lets the first one match),
                // so a part's trailing CRLF goes with the next delimiter.
                String text = "\r\n" + new String(body, StandardCharsets.UTF_8);
                String[] parts = text.split(Pattern.quote("\r\n--" + b.group(1)), -1);
                for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
                    int split = parts[i].indexOf("\r\n\r\n");
                    Matcher n = NAME.matcher(split < 0 ? "" : parts[i].substring(0, split));
                    if (n.find()) {
                        form.put(n.group(1), parts[i].substring(split + 4));
                    }
                }
            }
            lastForm = form;
            requests.incrementAndGet();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, REPLY.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(REPLY);
        }
    }
}
