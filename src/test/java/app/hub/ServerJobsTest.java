/*
 * Checks the hub's server jobs end to end under Robolectric against a local server that StandIns
 * starts, then reads that server's data folder to see what arrived. Each test opens its own
 * StandIns in try-with-resources, so it gets a fresh copy of the server data and
 * HubCatalog.baseUrl is reset when the test ends. HubCatalog's static fields baseUrl, lastError
 * and serverTime are shared by all tests, and StandIns clears them on creation. The licence test
 * chains these steps: device registration, an edit to licenses.json on the server side, the
 * HubLoginJob re-check, then two LicenseJob runs, reading the results back through LicenseStore
 * and LicenseProvider.
 */
package app.hub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import O0.j_2;
import app.hub.ui2.HubUtils;
import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.LicenseJob;
import ru.qualeza.hub.LicenseProvider;
import ru.qualeza.hub.R;

/** The hub's server jobs against the server stand-in: hello, catalog, licences, log upload. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Id of the paid module in the licence test. It is the key written into licenses.json and the
     * module parameter of the provider query.
     */
    private static final String TWEAKS = "ru.qualeza.sample.tweaks";
    /**
     * get() without setup() returns the activity without running its lifecycle; it only supplies a
     * Context and an activity-typed argument.
     */
    private final HubActivity activity = Robolectric.buildActivity(HubActivity.class).get();
    private final Context context = activity.getApplicationContext();

    /** The hello registers the device; its deviceId goes into &device= of a signed catalog request. */
    @Test
    public void helloGivesTheDeviceIdThatTheCatalogRequestCarries() throws Exception {
        try (StandIns s = new StandIns()) {
            // registerDevice returns null on failure, so the assertion message shows lastError to
            // explain why.
            Hello hello = HubCatalog.registerDevice("1.0");
            assertNotNull(HubCatalog.lastError, hello);
            // devices.json is keyed by the new deviceId. The record holds the ihuid property in
            // upper case, while StandIns sets it in lower case.
            JSONObject record = new JSONObject(s.read("devices.json")).getJSONObject(hello.deviceId);
            assertEquals("IHU730-0001", record.getString("ihuid"));
            // fp must match the hash the hub computes locally.
            assertEquals(HubUtils.computeDeviceHash(), record.getString("fp"));
            MutableState<Object> deviceId = SnapshotStateKt.mutableStateOf(hello.deviceId, SnapshotStateKt.structuralEqualityPolicy());
            // The loader body is driven directly through invokeSuspend with no scope; the next
            // line relies on the catalog request having been made by the time it returns.
            new DeviceModuleLoader(new File(context.getCacheDir(), "catalog.json"), deviceId, null).invokeSuspend(Unit.INSTANCE);
            JSONObject request = lastRequest(s, "/v1/catalog");
            // The query must be exactly v=2 plus the device: an id d1 gives "v=2&device=d1".
            assertEquals("v=2&device=" + hello.deviceId, request.getString("query"));
            // the server checked X-Device-Sign with the device's fingerprint
            assertTrue(request.toString(), request.getJSONObject("note").getBoolean("proven"));
        }
    }

    /** The unsigned catalog is refused with the hub's message, a dead server gives a network message, the cache file gives the installed modules. */
    @Test
    public void catalogIsRefusedUnsignedFailsWithTheNetworkMessageAndFallsBackToTheCache() throws Exception {
        try (StandIns s = new StandIns()) {
            File cache = new File(context.getCacheDir(), "catalog.json");
            // With an empty device id, loadCatalog returns null and lastError holds the
            // hub_catalog_unsigned text.
            assertNull(HubCatalog.loadCatalog(cache, ""));
            assertEquals(context.getString(R.string.hub_catalog_unsigned), HubCatalog.lastError);

            int closed;
            // Binding port 0 picks a free port; closing the socket leaves nothing listening on it,
            // so connections to it fail.
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            HubCatalog.baseUrl = "http://127.0.0.1:" + closed;
            assertNull(HubCatalog.loadCatalog(cache, ""));
            // Any of the three network messages is accepted, because how the failure shows
            // (refused, DNS, timeout) can differ per host.
            List<String> network = Arrays.asList(context.getString(R.string.hub_network_unreachable),
                    context.getString(R.string.hub_network_dns_error), context.getString(R.string.hub_network_timeout));
            assertTrue(HubCatalog.lastError, network.contains(HubCatalog.lastError));

            // Fills the cache with the catalog payload as a device without an id receives it.
            Files.write(cache.toPath(), s.catalog("").toString().getBytes(StandardCharsets.UTF_8));
            // bundleVersion.<module id> marks notes as installed at 1.0. commit() writes
            // synchronously, so the loader below sees it.
            context.getSharedPreferences("qualeza_hub", 0).edit().putString("bundleVersion.ru.qualeza.sample.notes", "1.0").commit();
            // baseUrl still points at the closed port, so the list comes from the cache file. Only
            // notes, the module with a stored bundle version, is expected back, and its
            // installedVersion comes from that preference.
            List<?> installed = (List<?>) new ModuleCatalogLoader(cache, activity, null).invokeSuspend(Unit.INSTANCE);
            assertEquals(1, installed.size());
            Module notes = (Module) installed.get(0);
            assertEquals("ru.qualeza.sample.notes", notes.id);
            assertEquals("1.0", notes.installedVersion);
        }
    }

    /** A paid module with the stand-in's (unsigned) licence stays BUY; the re-check and the licence job store and revoke what the server says; the provider serves it with the server time. */
    @Test
    public void licenceRecheckAndLicenceJobStoreAndRevokeWhatTheServerSays() throws Exception {
        try (StandIns s = new StandIns()) {
            Hello hello = HubCatalog.registerDevice("1.0");
            // licenses.json maps each device id to its licence grants; this grants TWEAKS with exp
            // 0.
            s.write("licenses.json", "{\"" + hello.deviceId + "\": [{\"module\": \"" + TWEAKS + "\", \"exp\": 0}]}");
            Module tweaks = s.module(TWEAKS);
            // Parsed from the catalog alone, the paid module is BUY.
            assertEquals(ModuleStatus.BUY, tweaks.getStatus());

            SnapshotStateList<Module> list = new SnapshotStateList<>();
            list.add(tweaks);
            MutableState<Object> deviceId = SnapshotStateKt.mutableStateOf(hello.deviceId, SnapshotStateKt.structuralEqualityPolicy());
            MutableState<Object> pending = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
            // The job gets the list, the module, the activity, the device id and the pending flag.
            // It is expected to replace the list entry and clear pending.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HubLoginJob(list, tweaks, activity, deviceId, pending, null));
            assertEquals(false, pending.getValue());
            Module checked = list.get(0);
            assertFalse(checked.licensePayload.isEmpty());
            // A payload is now stored, yet the status stays BUY.
            assertEquals(ModuleStatus.BUY, checked.getStatus());
            LicenseStore store = new LicenseStore(context);
            assertEquals(checked.licensePayload, store.getLicense(TWEAKS).getFirst());
            // Provider columns used here: 1 is the payload, 3 is "0" or "1" (it turns "1" after
            // revocation), 4 is a time in seconds.
            String[] row = providerRow();
            assertEquals(checked.licensePayload, row[1]);
            assertEquals("0", row[3]);
            // Column 4 must be within 600 s of the clock, taken as seconds (currentTimeMillis /
            // 1000).
            assertTrue(row[4], Math.abs(Long.parseLong(row[4]) - System.currentTimeMillis() / 1000) < 600);

            s.write("licenses.json", "{\"" + hello.deviceId + "\": [{\"module\": \"" + TWEAKS + "\", \"exp\": 0, \"revoked\": true}]}");
            LicenseJob job = Robolectric.buildService(LicenseJob.class).create().get();
            // After this run the job must report finished, the store must drop the licence, and
            // the provider row must show "1" in column 3.
            new j_2(job, 3, null).run();
            assertTrue(shadowOf(job).getIsJobFinished());
            assertNull(store.getLicense(TWEAKS));
            assertEquals("1", providerRow()[3]);

            s.write("licenses.json", "{\"" + hello.deviceId + "\": [{\"module\": \"" + TWEAKS + "\", \"exp\": 0}]}");
            // With the grant restored, a second run brings the licence back.
            new j_2(job, 3, null).run();
            assertNotNull(store.getLicense(TWEAKS));
            // Only the first four columns are compared, because column 4 is a time. The payload
            // must equal the one the login re-check stored.
            assertArrayEquals(new String[]{TWEAKS, checked.licensePayload, "", "0"}, Arrays.copyOf(providerRow(), 4));
        }
    }

    /** A log sent through requestFromMirrors(LogUploadTask) arrives gzip-compressed and whole. */
    @Test
    public void logUploadArrivesGzipCompressed() throws Exception {
        try (StandIns s = new StandIns()) {
            // 500 copies of a 51-byte line make 25,500 bytes, which compress far below the
            // one-tenth bound checked below (2,550 bytes).
            byte[] log = "12-16 08:00:00.000 I QualezaHub: a line of the log\n".repeat(500).getBytes(StandardCharsets.UTF_8);
            // requestFromMirrors returns Boolean.TRUE when the upload succeeds.
            assertEquals(Boolean.TRUE, HubCatalog.requestFromMirrors(new LogUploadTask("dev-1", "hub", log)));
            assertArrayEquals(log, Files.readAllBytes(s.data("uploads/dev-1-hub-1.log")));
            JSONObject request = lastRequest(s, "/v1/logs/upload");
            assertEquals("gzip", request.getJSONObject("headers").getString("Content-Encoding"));
            assertTrue(request.getJSONObject("note").getBoolean("gzip"));
            assertTrue(request.getInt("bodyBytes") < log.length / 10);
        }
    }

    /**
     * requests.log holds one JSON object per line. Every line is scanned so the last match wins,
     * and empty lines such as the trailing one are skipped. The test fails if no request has this
     * path.
     */
    private static JSONObject lastRequest(StandIns s, String path) throws Exception {
        JSONObject last = null;
        for (String line : s.read("requests.log").split("\n")) {
            if (!line.isEmpty() && new JSONObject(line).getString("path").equals(path)) {
                last = new JSONObject(line);
            }
        }
        assertNotNull("no request for " + path, last);
        return last;
    }

    /**
     * Queries LicenseProvider for TWEAKS and returns the first row's five columns as strings; the
     * test fails on an empty cursor. try-with-resources closes the cursor.
     */
    private String[] providerRow() {
        LicenseProvider provider = Robolectric.setupContentProvider(LicenseProvider.class);
        try (Cursor c = provider.query(Uri.parse("content://ru.qualeza.hub.license/?module=" + TWEAKS), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            String[] values = new String[5];
            for (int i = 0; i < 5; i++) {
                values[i] = c.getString(i);
            }
            return values;
        }
    }
}
