package app.hub;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import android.util.Base64;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The two stand-ins a test of the hub's server jobs needs: the hub server (stubs/server/HubServer.java,
 * started on a free port with a temporary copy of its data folder; HubCatalog.baseUrl points at it)
 * and a fresh head unit (stubs/su, whose device folder is target/device, emptied here). It also gives
 * the head unit its identifiers (sys.ecarx.* properties).
 */
final class StandIns implements AutoCloseable {
    static final String IHUID = "ihu730-0001";
    static final String XDSN = "xdsn-42";
    static final String VIN = "lvvdb11b0nd000001";

    final Path repo = Paths.get(System.getProperty("user.dir"));
    final Path data;
    final Path device = repo.resolve("target/device");
    final String url;
    private final DatedServer server;

    StandIns() throws Exception {
        // the root layer must run the stand-in su, never the machine's own
        String su = RootPluginManager.shell.getValue();
        assertTrue("stubs/ must come first on PATH, su is " + su, su.endsWith("stubs/su") && new File(su).canExecute());
        deleteTree(device);
        data = Files.createTempDirectory("hub-server-data");
        Path sample = repo.resolve("stubs/server/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(sample.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to);
                }
            }
        }
        server = new DatedServer(data);
        url = server.url;
        HubCatalog.baseUrl = url;
        HubCatalog.serverTime = 0L;
        HubCatalog.lastError = "";
        ShadowSystemProperties.override("sys.ecarx.ihuid", IHUID);
        ShadowSystemProperties.override("sys.ecarx.xdsn", XDSN);
        ShadowSystemProperties.override("sys.ecarx.vin", VIN);
        synchronized (RuntimeCache.cache) {
            RuntimeCache.cache.clear();
        }
    }

    /** The catalog the stand-in sends (the envelope's payload), as a device without an id gets it. */
    JSONObject catalog(String deviceId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/v1/catalog?v=2" + (deviceId.isEmpty() ? "" : "&device=" + deviceId)).openConnection();
        try {
            String body = new String(readAll(c), StandardCharsets.UTF_8);
            return new JSONObject(new String(Base64.decode(new JSONObject(body).getString("payload"), 0), StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }

    /** The first catalog module with this id, parsed by the hub (URLs rebased to the stand-in). */
    Module module(String id) throws Exception {
        org.json.JSONArray modules = catalog("").getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            if (modules.getJSONObject(i).getString("id").equals(id)) {
                return HubCatalog.parseModule(modules.getJSONObject(i));
            }
        }
        throw new AssertionError("no module " + id);
    }

    Path data(String name) {
        return data.resolve(name);
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    void write(String name, String text) throws IOException {
        Files.write(data.resolve(name), text.getBytes(StandardCharsets.UTF_8));
    }

    Path onDevice(String devicePath) {
        return device.resolve(devicePath.substring(1));
    }

    static byte[] readAll(HttpURLConnection c) throws IOException {
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    @Override
    public void close() throws Exception {
        server.close();
        HubCatalog.baseUrl = "https://api.hub.example";
    }
}
