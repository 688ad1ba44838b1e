/*
 * Stand-in, on this machine, for the REST server that commands the drivers' phones (the one the
 * app reaches at R.string.rest_base_url through data/rest/*.kt). Plain JDK HttpServer on
 * 127.0.0.1 (port 18080 unless told otherwise). It answers each endpoint of DriverApi,
 * EnterpriseApi, PicupApi, PicupOfferApi and SignUpApi in the shape the app reads back, records
 * every request it receives (method, path, headers, body) for tests, and prints each one.
 * Answers that depend on data (branding, business details, ledger) come only from what the
 * caller puts in; otherwise the answer is empty. Unknown paths get 404.
 */
package com.mirenix.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStandIn {
    public static final int DEFAULT_PORT = 18080;

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** Day and time forms tried after the ISO ones, for ledger dates. */
    private final List<DateTimeFormatter> datePatterns = new ArrayList<>(List.of(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd"),
            DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"),
            DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)));

    /** One request as received. */
    public static final class Request {
        public final String method;
        /** Path without the query, e.g. "/driver/online". */
        public final String path;
        /** Raw query string, or null. */
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** First value of a header, name compared without case; null when absent. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        /** The body parsed as JSON (Map, List, String, Double, Boolean), or null when empty. */
        public Object json() {
            try {
                return body.isEmpty() ? null : JSON.fromJson(body);
            } catch (IOException e) {
                throw new IllegalStateException("body is not JSON: " + body, e);
            }
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private interface Handler {
        Answer handle(String[] pathParams, Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** The values of the {name} segments, or null when the path does not match. */
        String[] match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            List<String> params = new ArrayList<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) params.add(path[i]);
                else if (!segments[i].equals(path[i])) return null;
            }
            return params.toArray(new String[0]);
        }
    }

    private static final Answer EMPTY = new Answer(200, "");
    private static final Answer EMPTY_STRING = new Answer(200, "\"\"");

    private final int requestedPort;
    private HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, String> branding = new ConcurrentHashMap<>();
    private final Map<String, String> businessDetails = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> ledger = new ConcurrentHashMap<>();
    private final Map<String, Answer> failures = new ConcurrentHashMap<>();

    public BackendStandIn() {
        this(DEFAULT_PORT);
    }

    /** Port 0 picks a free port; read it back with getPort(). */
    public BackendStandIn(int port) {
        this.requestedPort = port;

        // DriverApi
        route("POST", "driver/register-firebase-cloud-messaging", (p, r) -> EMPTY);
        route("POST", "driver/{driverId}/update-device-identifier", (p, r) -> EMPTY);
        route("POST", "driver/{driverId}/set-acting-as", (p, r) -> EMPTY);
        route("POST", "driver/set-location", (p, r) -> EMPTY);
        route("POST", "driver/online", (p, r) -> EMPTY);
        route("POST", "driver/offline", (p, r) -> EMPTY);
        route("POST", "driver/{driverId}/update-vehicles", (p, r) -> EMPTY);
        route("POST", "ledger/search", (p, r) -> ledgerSearch(r));
        // EnterpriseApi
        route("GET", "enterprise/{businessId}/business-details",
                (p, r) -> new Answer(200, businessDetails.getOrDefault(p[0], "{\"drivers\":[]}")));
        route("GET", "enterprise/{businessId}/get-branding",
                (p, r) -> new Answer(200, branding.getOrDefault(p[0], "{}")));
        // PicupApi
        route("POST", "picup/driver-arrive-at-waypoint", (p, r) -> EMPTY);
        route("POST", "picup/driver-unable-to-arrive-at-waypoint-v2", (p, r) -> EMPTY);
        route("POST", "picup/finalize-at-waypoint", (p, r) -> EMPTY);
        route("POST", "picup/finalize-at-contact", (p, r) -> EMPTY);
        route("POST", "picup/contact-unreachable-v3", (p, r) -> EMPTY);
        route("POST", "picup/change-next-waypoint", (p, r) -> EMPTY);
        route("POST", "picup/set-odometer-reading", (p, r) -> EMPTY);
        route("POST", "picup/{picupId}/assign-telematics-id", (p, r) -> EMPTY_STRING);
        route("POST", "picup/set-signature-url", (p, r) -> EMPTY_STRING);
        // PicupOfferApi
        route("POST", "notifications-for-picup/driver-accept", (p, r) -> EMPTY);
        route("POST", "notifications-for-picup/driver-reject", (p, r) -> EMPTY);
        // SignUpApi (signupNewUser goes to Google's Identity Toolkit, not to this server)
        route("POST", "user/{userId}/create-driver", (p, r) -> EMPTY_STRING);
        route("POST", "user/create-with-uuid", (p, r) -> EMPTY_STRING);
        route("POST", "driver/signup", (p, r) -> EMPTY_STRING);
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---- life cycle ----

    public synchronized BackendStandIn start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port listened on (the one asked for, or the free one picked for port 0). */
    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    /** e.g. "http://127.0.0.1:18080/", the value rest_base_url must have. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- data the answers come from ----

    /** The BrandingResponse JSON that enterprise/{id}/get-branding answers for this business. */
    public void setBranding(String businessId, String json) {
        branding.put(businessId, checkedJson(json));
    }

    /** The BusinessDriversResponse JSON that enterprise/{id}/business-details answers. */
    public void setBusinessDetails(String businessId, String json) {
        businessDetails.put(businessId, checkedJson(json));
    }

    /**
     * One ledger line of a driver. timestamp is sent back as given, and ledger/search compares
     * its day with the request's start_date/end_date. client may be null (left out).
     */
    public void addLedgerEntry(String driverId, String timestamp, double amount, double balance,
                               String reason, String client) {
        parseDate(timestamp); // fails here, not at search time, on a date it cannot read
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("timestamp", timestamp);
        item.put("amount", amount);
        item.put("balance", balance);
        item.put("reason", reason);
        if (client != null) item.put("client", client);
        ledger.computeIfAbsent(driverId, k -> Collections.synchronizedList(new ArrayList<>())).add(item);
    }

    public void clearLedger(String driverId) {
        ledger.remove(driverId);
    }

    /** A date form (java.time pattern) for ledger dates, tried before the built-in ones. */
    public void addDatePattern(String pattern) {
        synchronized (datePatterns) {
            datePatterns.add(0, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
        }
    }

    /**
     * Makes the endpoint at this path (as requested, e.g. "driver/online") answer the status with
     * {"message": message} until clearFailures().
     */
    public void failWith(String path, int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        failures.put(trimSlash(path), new Answer(status, JSON.toJson(body)));
    }

    public void clearFailures() {
        failures.clear();
    }

    // ---- what was received ----

    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    /**
     * The first request received (or, within the timeout, to come) with this method and path
     * ("driver/online" or "/driver/online"); null if none comes in time.
     */
    public Request awaitRequest(String method, String path, long timeoutMillis) throws InterruptedException {
        String wanted = "/" + trimSlash(path);
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (true) {
                for (Request r : requests) {
                    if (r.method.equals(method) && r.path.equals(wanted)) return r;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                requests.wait(left);
            }
        }
    }

    // ---- serving ----

    private void exchange(HttpExchange ex) throws IOException {
        Answer answer;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), copyHeaders(ex), body);
            synchronized (requests) {
                requests.add(request);
                requests.notifyAll();
            }
            System.out.println(request);
            answer = answer(request);
        } catch (RuntimeException e) {
            answer = new Answer(500, message(e.toString()));
        }

        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer.status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer answer(Request request) throws IOException {
        String path = trimSlash(request.path);
        String[] segments = path.split("/");
        for (Route route : routes) {
            String[] params = route.match(request.method, segments);
            if (params != null) {
                Answer failure = failures.get(path);
                return failure != null ? failure : route.handler.handle(params, request);
            }
        }
        return new Answer(404, message("no endpoint " + request.method + " /" + path));
    }

    /** ledger/search: the driver's lines whose day lies from start_date to end_date, both included. */
    private Answer ledgerSearch(Request request) {
        Object parsed = request.json();
        if (!(parsed instanceof Map)) return new Answer(400, message("ledger/search needs a JSON body"));
        Map<?, ?> body = (Map<?, ?>) parsed;
        Object driverId = body.get("ledger_for_identity");
        LocalDate start;
        LocalDate end;
        try {
            start = parseDate(String.valueOf(body.get("start_date"))).toLocalDate();
            end = parseDate(String.valueOf(body.get("end_date"))).toLocalDate();
        } catch (IllegalArgumentException e) {
            return new Answer(400, message(e.getMessage()));
        }

        List<Map<String, Object>> lines = new ArrayList<>(ledger.getOrDefault(String.valueOf(driverId), List.of()));
        lines.sort((a, b) -> timeOf(a).compareTo(timeOf(b)));

        Map<String, Object> lastBefore = null;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            LocalDate day = timeOf(line).toLocalDate();
            if (day.isBefore(start)) lastBefore = line;
            else if (!day.isAfter(end)) items.add(line);
        }

        double opening;
        if (lastBefore != null) opening = (Double) lastBefore.get("balance");
        else if (!items.isEmpty()) opening = (Double) items.get(0).get("balance") - (Double) items.get(0).get("amount");
        else opening = 0.0;
        double closing = items.isEmpty() ? opening : (Double) items.get(items.size() - 1).get("balance");

        Map<String, Object> response = new LinkedHashMap<>();
        response.put("opening_balance", opening);
        response.put("closing_balance", closing);
        response.put("items", items);
        return new Answer(200, JSON.toJson(response));
    }

    private LocalDateTime timeOf(Map<String, Object> line) {
        return parseDate((String) line.get("timestamp"));
    }

    /** Reads an ISO date/date-time (with or without offset) or one of the date patterns. */
    LocalDateTime parseDate(String text) {
        ZoneId zone = ZoneId.systemDefault();
        try {
            return OffsetDateTime.parse(text).atZoneSameInstant(zone).toLocalDateTime();
        } catch (RuntimeException ignored) { }
        try {
            return LocalDateTime.ofInstant(Instant.parse(text), zone);
        } catch (RuntimeException ignored) { }
        try {
            return LocalDateTime.parse(text);
        } catch (RuntimeException ignored) { }
        try {
            return LocalDate.parse(text).atStartOfDay();
        } catch (RuntimeException ignored) { }
        synchronized (datePatterns) {
            for (DateTimeFormatter f : datePatterns) {
                try {
                    return LocalDateTime.parse(text, f);
                } catch (RuntimeException ignored) { }
                try {
                    return LocalDate.parse(text, f).atStartOfDay();
                } catch (RuntimeException ignored) { }
            }
        }
        throw new IllegalArgumentException("cannot read the date \"" + text + "\" (see addDatePattern)");
    }

    private static String checkedJson(String json) {
        try {
            JSON.fromJson(json);
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
        return json;
    }

    private static String message(String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", text);
        return JSON.toJson(body);
    }

    private static Map<String, List<String>> copyHeaders(HttpExchange ex) {
        Map<String, List<String>> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, List.copyOf(v)));
        return Collections.unmodifiableMap(headers);
    }

    private static String trimSlash(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Starts the stand-in and leaves it running: java ... com.mirenix.backend.BackendStandIn [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendStandIn backend = new BackendStandIn(port).start();
        System.out.println("REST backend stand-in listening on " + backend.getBaseUrl());
    }
}
