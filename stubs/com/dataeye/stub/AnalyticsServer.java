// Stand-in for the analytics server, on a free port of 127.0.0.1, for tests and tries.
// POST /report: keeps the body (the bytes of a ReportRequest) and answers 200.
// POST /config: reads the PropertyBag asked for and answers a PropertyBag with the given values.
package com.dataeye.stub;

import com.dataeye.analytics.PropertyBag;
import com.dataeye.analytics.ReportRequest;
import com.dataeye.codec.BinaryReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsServer {
    private final HttpServer server;
    private final List<byte[]> reports = new ArrayList<byte[]>();

    public AnalyticsServer(final Map<String, String> config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = read(exchange.getRequestBody());
                synchronized (reports) {
                    reports.add(body);
                }
                answer(exchange, new byte[0]);
            }
        });
        server.createContext("/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                PropertyBag bag = new PropertyBag();
                bag.readFrom(new BinaryReader(read(exchange.getRequestBody())));
                bag.values = new HashMap<String, String>(config);
                answer(exchange, bag.toByteArray());
            }
        });
        server.start();
    }

    /**
     * host:port, the form of ReportManager.serverHost.
     */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The reports received so far, decoded with the project's BinaryReader.
     */
    public List<ReportRequest> reports() {
        List<ReportRequest> decoded = new ArrayList<ReportRequest>();
        synchronized (reports) {
            for (byte[] body : reports) {
                ReportRequest request = new ReportRequest();
                request.readFrom(new BinaryReader(body));
                decoded.add(request);
            }
        }
        return decoded;
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
