// Plain stand-in for the hub's server (https://api.hub.example and its mirrors), which can't be had
// here. It is not the real server: it serves the paths the hub calls from its own data folder and
// computes every answer from the request and that folder. It cannot sign with the maker's key, so
// its catalog and licences carry an empty signature, and the hub's own checks refuse them.
//
// Run (single-file source launch, JDK 17+, no dependencies; listens on 127.0.0.1 only):
//   java stubs/server/HubServer.java [port] [dataDir] [--date=WHEN] [--public-url=URL]
//        [--max-upload=BYTES] [--skew=SECONDS]
//   port        default 8765 (0 = any free port; the chosen one is printed on stdout)
//   dataDir     default stubs/server/data
//   --date      the server's clock at start (then it runs on): ISO instant 2026-03-01T12:00:00Z,
//               epoch seconds, or +N / -N seconds from now. Also from env HUB_SERVER_DATE.
//               It drives the Date header of every answer (HEAD /healthz for ClockSync), the
//               catalog's serverTime and the request-time check.
//   --public-url  the host the catalog's file and icon URLs name (default https://api.hub.example,
//               which HubCatalog.rebaseUrl rewrites to its baseUrl)
//   --max-upload  largest gzip body of /v1/logs/upload (default 16 MiB; 64 MiB unpacked), else 413
//   --skew      largest accepted difference of X-Device-Time from the server clock (default 300 s)
//
// Paths:
//   POST /v1/device/hello   JSON {ihuid,xdsn,emmc_cid,vin,hubVersion} -> {deviceId,salt,vin,...};
//                           deviceId = first 16 hex of sha256(ihuid|xdsn|vin); kept in devices.json
//   GET  /v1/catalog?v=2[&device=ID] -> {payload: base64(JSON {modules,proven,serverTime,...}),
//                           signature: ""}. proven = the device is known and X-Device-Sign is
//                           hex(HMAC-SHA256(key = the device's fp, ID + "|" + X-Device-Time)) with
//                           the time within --skew; licences of licenses.json only when proven.
//   GET/HEAD /files/NAME    a file of files/ with Content-Length (sha256 in the catalog is
//                           computed from the file at request time)
//   POST /v1/logs/upload    Content-Encoding: gzip, X-Device, X-Kind -> uploads/DEV-KIND-N.log
//   HEAD|GET /healthz       200 with the Date of the server clock
//
// Data folder (modules/, files/, licenses.json and faults.json are read at each request):
//   modules/*.json   one catalog entry each, in file-name order, in the catalog's own fields
//                    (id, name, author, version, beta, summary, description, price, devices,
//                    payCode, donateUrl, install, features, freeze, changelog, cert, parts), plus
//                    "file" / "icon" / parts[].file = a name under files/ that the server turns
//                    into fileUrl / iconUrl / url with sha256 and size. A "sha256" or "cert" given
//                    in the entry is sent as it is (e.g. to make a mismatch); else computed (cert =
//                    sha256 of the first certificate of a v1-signed APK, if any).
//   files/           module files and icons
//   licenses.json    {"DEVICE_ID": [{"module": ID, "exp": EPOCH_S or 0, "revoked": false}]}
//   faults.json      optional {"/v1/catalog": {"status": 503, "headers": {"Server": "cloudflare"},
//                    "contentType": "text/html", "body": "...", "delayMs": 0, "drop": false}}
//   devices.json     written by the server (hello); a record's "fp" may be edited by a test
//                    (default fp = lowercase hex sha256 of ihuid + xdsn + emmc_cid + vin)
//   uploads/         written by the server (log uploads)
//   requests.log     written by the server: one JSON line per request (method, path, headers of
//                    interest, body size, status, what the server made of it)
// Tests should copy the data folder to a temporary one and pass it, so that the sample stays clean.

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HubServer {
    static final String[] LOGGED_HEADERS = {"Content-Type", "Content-Encoding", "Content-Length",
            "X-Device", "X-Kind", "X-Device-Time", "X-Device-Sign", "Range", "User-Agent"};
    static final DateTimeFormatter HTTP_DATE = DateTimeFormatter
            .ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    final Path data;
    final long clockOffsetMs;
    final String publicUrl;
    final long maxUpload;
    final long skewSeconds;
    final Object lock = new Object();
    final Map<String, String[]> hashCache = new HashMap<>();

    HubServer(Path data, long clockOffsetMs, String publicUrl, long maxUpload, long skewSeconds) {
        this.data = data;
        this.clockOffsetMs = clockOffsetMs;
        this.publicUrl = publicUrl;
        this.maxUpload = maxUpload;
        this.skewSeconds = skewSeconds;
    }

    public static void main(String[] args) throws Exception {
        int port = 8765;
        String dir = "stubs/server/data";
        String date = System.getenv("HUB_SERVER_DATE");
        String publicUrl = "https://api.hub.example";
        long maxUpload = 16L << 20;
        long skew = 300;
        int positional = 0;
        for (String arg : args) {
            if (arg.startsWith("--date=")) date = arg.substring(7);
            else if (arg.startsWith("--public-url=")) publicUrl = arg.substring(13);
            else if (arg.startsWith("--max-upload=")) maxUpload = Long.parseLong(arg.substring(13));
            else if (arg.startsWith("--skew=")) skew = Long.parseLong(arg.substring(7));
            else if (arg.startsWith("--")) throw new IllegalArgumentException("unknown option " + arg);
            else if (positional++ == 0) port = Integer.parseInt(arg);
            else dir = arg;
        }
        Path data = Paths.get(dir).toAbsolutePath().normalize();
        if (!Files.isDirectory(data)) {
            System.err.println("HubServer: no data folder " + data);
            System.exit(2);
        }
        long offset = 0;
        if (date != null && !date.isBlank()) {
            date = date.trim();
            long target;
            if (date.startsWith("+") || date.startsWith("-")) {
                target = System.currentTimeMillis() + Long.parseLong(date.replace("+", "")) * 1000;
            } else if (date.matches("\\d+")) {
                target = Long.parseLong(date) * 1000;
            } else {
                target = Instant.parse(date).toEpochMilli();
            }
            offset = target - System.currentTimeMillis();
        }
        HubServer hub = new HubServer(data, offset, publicUrl.replaceAll("/+$", ""), maxUpload, skew);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer server;
        int shown;
        if (offset == 0) {
            server = HttpServer.create(new InetSocketAddress(loopback, port), 50);
            shown = server.getAddress().getPort();
        } else {
            // The JDK server always writes its own Date header from the machine clock, so with a
            // given date it listens on a free inner port behind a small relay that puts the
            // server clock's Date into each answer (every answer then closes its connection).
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
            ServerSocket front = new ServerSocket(port, 50, loopback);
            shown = front.getLocalPort();
            hub.startRelay(front, server.getAddress().getPort());
        }
        server.createContext("/", hub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("HubServer (stand-in) listening on http://127.0.0.1:" + shown + " data " + data
                + (offset != 0 ? " clock " + Instant.ofEpochMilli(hub.now()) : ""));
        System.out.flush();
    }

    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    // ---------------------------------------------------------------- dispatch and request log

    static final class Answer {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        Path file;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, Object> note = new LinkedHashMap<>();
        boolean drop;

        Answer json(int status, Object value) {
            this.status = status;
            this.contentType = "application/json; charset=utf-8";
            this.body = Json.write(value).getBytes(StandardCharsets.UTF_8);
            return this;
        }

        Answer text(int status, String text) {
            this.status = status;
            this.contentType = "text/plain; charset=utf-8";
            this.body = text.getBytes(StandardCharsets.UTF_8);
            return this;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        Answer answer = new Answer();
        byte[] body = new byte[0];
        try {
            body = readBody(ex.getRequestBody(), maxUpload + 1);
            Map<?, ?> fault = fault(path);
            if (fault != null) {
                applyFault(fault, answer);
            } else {
                route(method, path, query == null ? "" : query, ex.getRequestHeaders(), body, answer);
            }
        } catch (Throwable e) {
            answer.json(500, map("error", String.valueOf(e)));
        }
        logRequest(method, path, query, ex.getRequestHeaders(), body.length, answer);
        try {
            if (answer.drop) {
                ex.close();
                return;
            }
            Headers out = ex.getResponseHeaders();
            answer.headers.forEach(out::set);
            if (clockOffsetMs != 0) out.set("Connection", "close");
            boolean head = method.equals("HEAD");
            long length = answer.file != null ? Files.size(answer.file) : answer.body.length;
            if (answer.file != null || answer.body.length > 0) out.set("Content-Type", answer.contentType);
            if (head) {
                if (answer.file != null || answer.body.length > 0) out.set("Content-Length", String.valueOf(length));
                ex.sendResponseHeaders(answer.status, -1);
            } else {
                ex.sendResponseHeaders(answer.status, length == 0 ? -1 : length);
                try (OutputStream os = ex.getResponseBody()) {
                    if (answer.file != null) Files.copy(answer.file, os);
                    else os.write(answer.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    void route(String method, String path, String query, Headers headers, byte[] body, Answer a)
            throws Exception {
        boolean read = method.equals("GET") || method.equals("HEAD");
        if (path.equals("/healthz")) {
            if (!read) { a.text(405, "method not allowed"); return; }
            a.text(200, "ok");
            a.note.put("serverTime", now() / 1000);
        } else if (path.equals("/v1/device/hello")) {
            if (!method.equals("POST")) { a.text(405, "method not allowed"); return; }
            hello(body, a);
        } else if (path.equals("/v1/catalog")) {
            if (!read) { a.text(405, "method not allowed"); return; }
            catalog(query(query), headers, a);
        } else if (path.equals("/v1/logs/upload")) {
            if (!method.equals("POST")) { a.text(405, "method not allowed"); return; }
            upload(headers, body, a);
        } else if (path.startsWith("/files/")) {
            if (!read) { a.text(405, "method not allowed"); return; }
            file(URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8), a);
        } else {
            a.json(404, map("error", "no such path: " + path));
        }
    }

    void logRequest(String method, String path, String query, Headers headers, int bodyBytes, Answer a) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("time", Instant.ofEpochMilli(now()).toString());
        line.put("method", method);
        line.put("path", path);
        if (query != null) line.put("query", query);
        Map<String, Object> seen = new LinkedHashMap<>();
        for (String name : LOGGED_HEADERS) {
            String value = headers.getFirst(name);
            if (value != null) seen.put(name, value);
        }
        line.put("headers", seen);
        line.put("bodyBytes", bodyBytes);
        line.put("status", a.drop ? 0 : a.status);
        if (!a.note.isEmpty()) line.put("note", a.note);
        synchronized (lock) {
            try {
                Files.writeString(data.resolve("requests.log"), Json.write(line) + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                System.err.println("HubServer: requests.log: " + e);
            }
        }
    }

    Map<?, ?> fault(String path) throws IOException {
        Object faults = readJson(data.resolve("faults.json"), null);
        if (faults instanceof Map) {
            Object f = ((Map<?, ?>) faults).get(path);
            if (f instanceof Map) return (Map<?, ?>) f;
        }
        return null;
    }

    void applyFault(Map<?, ?> f, Answer a) throws InterruptedException {
        long delay = num(f.get("delayMs"));
        if (delay > 0) Thread.sleep(delay);
        a.drop = Boolean.TRUE.equals(f.get("drop"));
        a.status = f.get("status") == null ? 500 : (int) num(f.get("status"));
        a.contentType = f.get("contentType") == null ? "text/plain; charset=utf-8" : str(f.get("contentType"));
        a.body = str(f.get("body")).getBytes(StandardCharsets.UTF_8);
        if (f.get("headers") instanceof Map) {
            ((Map<?, ?>) f.get("headers")).forEach((k, v) -> a.headers.put(str(k), str(v)));
        }
        a.note.put("fault", true);
    }

    // ---------------------------------------------------------------- POST /v1/device/hello

    void hello(byte[] body, Answer a) throws Exception {
        Object parsed;
        try {
            parsed = Json.parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            a.json(400, map("error", "body is not JSON: " + e.getMessage()));
            return;
        }
        if (!(parsed instanceof Map)) { a.json(400, map("error", "body is not a JSON object")); return; }
        Map<?, ?> req = (Map<?, ?>) parsed;
        String ihuid = str(req.get("ihuid")).trim();
        String xdsn = str(req.get("xdsn")).trim();
        String cid = str(req.get("emmc_cid")).trim();
        String vin = str(req.get("vin")).trim();
        String hubVersion = str(req.get("hubVersion"));
        String deviceId = sha256Hex((ihuid + "|" + xdsn + "|" + vin).getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        Map<String, Object> record;
        synchronized (lock) {
            Map<String, Object> devices = devices();
            Object old = devices.get(deviceId);
            boolean known = old instanceof Map;
            record = known ? cast(old) : new LinkedHashMap<>();
            if (!known) {
                byte[] salt = new byte[16];
                new SecureRandom().nextBytes(salt);
                record.put("deviceId", deviceId);
                record.put("salt", hex(salt));
                record.put("fp", sha256Hex((ihuid + xdsn + cid + vin).getBytes(StandardCharsets.UTF_8)));
                record.put("firstSeen", now() / 1000);
                record.put("hellos", 0L);
            }
            record.put("ihuid", ihuid);
            record.put("xdsn", xdsn);
            record.put("emmc_cid", cid);
            record.put("vin", vin);
            record.put("hubVersion", hubVersion);
            record.put("lastSeen", now() / 1000);
            record.put("hellos", num(record.get("hellos")) + 1);
            devices.put(deviceId, record);
            writeJson(data.resolve("devices.json"), devices);
            a.note.put("new", !known);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("deviceId", deviceId);
        out.put("salt", record.get("salt"));
        out.put("vin", vin);
        out.put("serverTime", now() / 1000);
        a.json(200, out);
        a.note.put("deviceId", deviceId);
        a.note.put("request", req);
    }

    Map<String, Object> devices() throws IOException {
        Object d = readJson(data.resolve("devices.json"), null);
        return d instanceof Map ? cast(d) : new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- GET /v1/catalog

    void catalog(Map<String, String> q, Headers headers, Answer a) throws Exception {
        if (!"2".equals(q.get("v"))) {
            a.json(400, map("error", "unsupported catalog version: " + q.get("v")));
            return;
        }
        long serverTime = now() / 1000;
        String device = q.getOrDefault("device", "");
        Map<String, Object> record = null;
        synchronized (lock) {
            Object r = devices().get(device);
            if (r instanceof Map) record = cast(r);
        }
        String reason = proof(device, record, headers, serverTime);
        boolean proven = reason.equals("ok");
        Map<String, Map<?, ?>> licences = new HashMap<>();
        if (proven) {
            Object all = readJson(data.resolve("licenses.json"), null);
            Object mine = all instanceof Map ? ((Map<?, ?>) all).get(device) : null;
            if (mine instanceof List) {
                for (Object l : (List<?>) mine) {
                    if (l instanceof Map) licences.put(str(((Map<?, ?>) l).get("module")), (Map<?, ?>) l);
                }
            }
        }
        List<Object> modules = new ArrayList<>();
        List<String> licensed = new ArrayList<>();
        List<Path> entries = new ArrayList<>();
        Path dir = data.resolve("modules");
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.json")) {
                s.forEach(entries::add);
            }
        }
        entries.sort(null);
        for (Path p : entries) {
            Object m = readJson(p, null);
            if (!(m instanceof Map)) continue;
            Map<String, Object> module = catalogEntry(cast(m));
            String id = str(module.get("id"));
            boolean free = num(module.get("price")) == 0;
            Map<?, ?> lic = licences.get(id);
            module.remove("license");
            if (free) {
                module.put("purchased", true);
            } else if (lic != null && !Boolean.TRUE.equals(lic.get("revoked"))) {
                Map<String, Object> payload = new LinkedHashMap<>();
                payload.put("fp", str(record.get("fp")));
                payload.put("module", id);
                payload.put("exp", num(lic.get("exp")));
                // The stand-in has no maker's key: the licence goes out unsigned.
                module.put("purchased", true);
                module.put("license", map("payload", base64(Json.write(payload)), "signature", ""));
                licensed.add(id);
            } else {
                module.put("purchased", false);
                if (lic != null) module.put("revoked", true);
            }
            modules.add(module);
        }
        Map<String, Object> catalog = new LinkedHashMap<>();
        catalog.put("v", 2L);
        catalog.put("serverTime", serverTime);
        catalog.put("proven", proven);
        if (!device.isEmpty()) catalog.put("device", device);
        catalog.put("modules", modules);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("payload", base64(Json.write(catalog)));
        envelope.put("signature", ""); // cannot sign with the maker's key: the hub refuses this
        a.json(200, envelope);
        a.note.put("proven", proven);
        a.note.put("reason", reason);
        a.note.put("modules", modules.size());
        a.note.put("licences", licensed);
    }

    String proof(String device, Map<String, Object> record, Headers headers, long serverTime) throws Exception {
        if (device.isEmpty()) return "no device";
        if (record == null) return "unknown device";
        String time = headers.getFirst("X-Device-Time");
        String sign = headers.getFirst("X-Device-Sign");
        if (time == null || sign == null) return "unsigned request";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(str(record.get("fp")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = hex(mac.doFinal((device + "|" + time).getBytes(StandardCharsets.UTF_8)));
        if (!expected.equalsIgnoreCase(sign.trim())) return "bad signature";
        long t;
        try {
            t = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return "bad time";
        }
        if (Math.abs(t - serverTime) > skewSeconds) return "clock skew " + (t - serverTime) + " s";
        return "ok";
    }

    Map<String, Object> catalogEntry(Map<String, Object> m) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>(m);
        if (out.get("file") != null) {
            String name = str(out.remove("file"));
            out.put("fileUrl", publicUrl + "/files/" + name);
            describeFile(name, out, "sha256", "cert");
        }
        if (out.get("icon") != null) out.put("iconUrl", publicUrl + "/files/" + str(out.remove("icon")));
        if (out.get("parts") instanceof List) {
            List<Object> parts = new ArrayList<>();
            for (Object p : (List<?>) out.get("parts")) {
                if (!(p instanceof Map)) continue;
                Map<String, Object> part = new LinkedHashMap<>(cast(p));
                if (part.get("file") != null) {
                    String name = str(part.remove("file"));
                    part.put("url", publicUrl + "/files/" + name);
                    describeFile(name, part, "sha256", "cert");
                }
                parts.add(part);
            }
            out.put("parts", parts);
        }
        return out;
    }

    void describeFile(String name, Map<String, Object> into, String shaKey, String certKey) throws IOException {
        Path f = filePath(name);
        if (f == null || !Files.isRegularFile(f)) {
            into.putIfAbsent(shaKey, "");
            return;
        }
        String key = f + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis();
        String[] known;
        synchronized (hashCache) {
            known = hashCache.get(key);
        }
        if (known == null) {
            known = new String[]{sha256Hex(Files.readAllBytes(f)), apkCert(f)};
            synchronized (hashCache) {
                hashCache.put(key, known);
            }
        }
        into.putIfAbsent(shaKey, known[0]);
        if (!known[1].isEmpty()) into.putIfAbsent(certKey, known[1]);
        into.put("size", Files.size(f));
    }

    /** sha256 of the first certificate of a v1 (JAR) signature, or "" when there is none. */
    static String apkCert(Path f) {
        try (ZipFile zip = new ZipFile(f.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName().toUpperCase(Locale.ROOT);
                if (n.startsWith("META-INF/") && (n.endsWith(".RSA") || n.endsWith(".EC") || n.endsWith(".DSA"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        Collection<? extends Certificate> certs =
                                CertificateFactory.getInstance("X.509").generateCertificates(in);
                        if (!certs.isEmpty()) return sha256Hex(certs.iterator().next().getEncoded());
                    }
                }
            }
        } catch (Exception e) {
            // not a zip or no readable signature
        }
        return "";
    }

    // ---------------------------------------------------------------- GET /files/NAME

    Path filePath(String name) {
        Path root = data.resolve("files").normalize();
        Path f = root.resolve(name).normalize();
        return f.startsWith(root) && !f.equals(root) ? f : null;
    }

    void file(String name, Answer a) throws IOException {
        Path f = filePath(name);
        if (f == null || !Files.isRegularFile(f)) {
            a.json(404, map("error", "no such file: " + name));
            return;
        }
        a.status = 200;
        a.file = f;
        String n = name.toLowerCase(Locale.ROOT);
        a.contentType = n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.endsWith(".zip") ? "application/zip" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".json") ? "application/json" : "application/octet-stream";
        a.note.put("size", Files.size(f));
    }

    // ---------------------------------------------------------------- POST /v1/logs/upload

    void upload(Headers headers, byte[] body, Answer a) throws IOException {
        if (body.length > maxUpload) {
            a.text(413, "log too large: over " + maxUpload + " bytes");
            return;
        }
        String encoding = headers.getFirst("Content-Encoding");
        byte[] text = body;
        if (encoding != null && encoding.trim().equalsIgnoreCase("gzip")) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                text = readBody(in, 4 * maxUpload + 1);
            } catch (IOException e) {
                a.text(400, "body is not gzip: " + e.getMessage());
                return;
            }
            if (text.length > 4 * maxUpload) {
                a.text(413, "log too large unpacked: over " + 4 * maxUpload + " bytes");
                return;
            }
        } else if (encoding != null && !encoding.isBlank() && !encoding.trim().equalsIgnoreCase("identity")) {
            a.text(415, "unsupported Content-Encoding: " + encoding);
            return;
        }
        String device = safeName(headers.getFirst("X-Device"), "unknown");
        String kind = safeName(headers.getFirst("X-Kind"), "log");
        Path dir = data.resolve("uploads");
        Path target;
        synchronized (lock) {
            Files.createDirectories(dir);
            int n = 1;
            while (Files.exists(dir.resolve(device + "-" + kind + "-" + n + ".log"))) n++;
            target = dir.resolve(device + "-" + kind + "-" + n + ".log");
            Path tmp = dir.resolve("." + target.getFileName() + ".tmp");
            Files.write(tmp, text);
            Files.move(tmp, target, StandardCopyOption.ATOMIC_MOVE);
        }
        a.json(200, map("stored", "uploads/" + target.getFileName(), "bytes", (long) text.length));
        a.note.put("stored", "uploads/" + target.getFileName());
        a.note.put("gzip", text != body);
        a.note.put("unpackedBytes", text.length);
    }

    static String safeName(String s, String fallback) {
        String clean = s == null ? "" : s.trim().replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.length() > 64) clean = clean.substring(0, 64);
        return clean.isEmpty() || clean.startsWith(".") ? fallback : clean;
    }

    // ---------------------------------------------------------------- the Date relay

    void startRelay(ServerSocket front, int innerPort) {
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    new Thread(() -> relay(client, innerPort)).start();
                } catch (IOException e) {
                    System.err.println("HubServer relay: " + e);
                }
            }
        }, "relay-accept");
        accept.start();
    }

    void relay(Socket client, int innerPort) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), innerPort)) {
            Thread up = new Thread(() -> {
                try {
                    c.getInputStream().transferTo(inner.getOutputStream());
                    inner.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed
                }
            });
            up.start();
            InputStream in = inner.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            String date = HTTP_DATE.format(Instant.ofEpochMilli(now()));
            String rewritten = head.toString(StandardCharsets.ISO_8859_1)
                    .replaceFirst("(?im)^Date:[^\\r\\n]*", "Date: " + date);
            OutputStream out = c.getOutputStream();
            out.write(rewritten.getBytes(StandardCharsets.ISO_8859_1));
            in.transferTo(out);
            out.flush();
        } catch (IOException e) {
            // a client that went away
        }
    }

    // ---------------------------------------------------------------- helpers

    static byte[] readBody(InputStream in, long limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
            if (out.size() >= limit) break;
        }
        return out.toByteArray();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    static Object readJson(Path p, Object fallback) throws IOException {
        if (!Files.isRegularFile(p)) return fallback;
        try {
            return Json.parse(Files.readString(p, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IOException(p.getFileName() + ": " + e.getMessage(), e);
        }
    }

    static void writeJson(Path p, Object value) throws IOException {
        Path tmp = p.resolveSibling("." + p.getFileName() + ".tmp");
        Files.writeString(tmp, Json.write(value) + "\n", StandardCharsets.UTF_8);
        Files.move(tmp, p, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Number && ((Number) o).doubleValue() == ((Number) o).longValue()
                ? String.valueOf(((Number) o).longValue()) : String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String sha256Hex(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Just enough JSON: objects keep their order, integers are Long, other numbers Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.error("trailing text");
            return v;
        }

        RuntimeException error(String what) {
            return new IllegalArgumentException(what + " at " + i);
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    if (s.charAt(i) != '"') throw error("expected a key");
                    String k = string();
                    ws();
                    if (s.charAt(i++) != ':') throw error("expected ':'");
                    m.put(k, value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == '}') return m;
                    if (d != ',') throw error("expected ',' or '}'");
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == ']') return l;
                    if (d != ',') throw error("expected ',' or ']'");
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error("unexpected '" + c + "'");
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        static void write(Object v, StringBuilder sb) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    quote(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (v instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object o : (Collection<?>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(o, sb);
                }
                sb.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                sb.append(v);
            } else {
                quote(String.valueOf(v), sb);
            }
        }

        static void quote(String s, StringBuilder sb) {
            sb.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c == '\r') sb.append("\\r");
                else if (c == '\t') sb.append("\\t");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
