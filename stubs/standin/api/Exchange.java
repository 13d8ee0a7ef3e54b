/*
 * Reads the whole request as soon as it is built and sends nothing until close, unlike the JDK's
 * HttpExchange, which writes the status line and headers in sendResponseHeaders and streams the
 * body after them.
 */
package standin.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * One HTTP/1.1 request and its answer, read from and written to a connection of the stand-in
 * server (one request per connection). Unlike the JDK's HTTP server it sends header names as
 * given: the app looks for a lower-case "etype" header.
 */
final class Exchange {

    /** Request headers, found by name in any case. */
    static final class Headers {
        private final Map<String, String> values = new LinkedHashMap<String, String>();

        String getFirst(String name) {
            return values.get(name.toLowerCase(Locale.US));
        }
    }

    interface Handler {
        void handle(Exchange exchange) throws IOException;
    }

    private final String method;
    private final URI uri;
    private final Headers requestHeaders = new Headers();
    private final byte[] requestBody;
    private final Map<String, String> responseHeaders = new LinkedHashMap<String, String>();
    private final OutputStream out;
    private int status;
    private final ByteArrayOutputStream responseBody = new ByteArrayOutputStream();

    private Exchange(InputStream in, OutputStream out) throws IOException {
        this.out = out;
        String[] requestLine = readLine(in).split(" ");
        method = requestLine[0];
        uri = URI.create(requestLine.length > 1 ? requestLine[1] : "/");
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                requestHeaders.values.put(line.substring(0, colon).trim().toLowerCase(Locale.US),
                        line.substring(colon + 1).trim());
            }
        }
        String length = requestHeaders.getFirst("Content-Length");
        requestBody = new byte[length == null ? 0 : Integer.parseInt(length)];
        for (int read = 0; read < requestBody.length; ) {
            int n = in.read(requestBody, read, requestBody.length - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
    }

    /** Accepts connections until the socket closes, each answered on the executor. */
    static void serve(final ServerSocket socket, final ExecutorService executor, final Handler handler) {
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket connection = socket.accept();
                    executor.execute(() -> {
                        try (Socket c = connection) {
                            handler.handle(new Exchange(c.getInputStream(), c.getOutputStream()));
                        } catch (IOException | RuntimeException e) {
                            // the client went away
                        }
                    });
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    String getRequestMethod() {
        return method;
    }

    URI getRequestURI() {
        return uri;
    }

    Headers getRequestHeaders() {
        return requestHeaders;
    }

    InputStream getRequestBody() {
        return new ByteArrayInputStream(requestBody);
    }

    Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * The length argument is ignored in this stub, and close always sends Content-Length as the
     * buffered body's size; the JDK instead treats 0 as a chunked body and -1 as no body.
     */
    void sendResponseHeaders(int status, long length) {
        this.status = status;
    }

    OutputStream getResponseBody() {
        return responseBody;
    }

    /** Writes the answer and ends the connection. */
    void close() throws IOException {
        // The reason phrase here is only OK or Error, whereas the JDK sends the phrase that
        // belongs to the status code.
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status < 400 ? " OK" : " Error")
                .append("\r\n");
        for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(responseBody.size()).append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        responseBody.writeTo(out);
        out.flush();
    }
}
