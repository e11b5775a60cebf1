package app.hub;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Re-checks this device's licences with the server (the licence job and the "check payment" button):
 * asks the catalog with {@code &device=<id>} (a signed request), and for each paid module stores the
 * licence the server sends (LicenseStore.saveLicense), revokes one the server marks revoked, and counts
 * in licmiss.<id> the checks that did not list a licence the device holds (revoked after
 * {@link #MISSES_TO_REVOKE}). It also stores the server time (serverTime) that LicenseProvider hands
 * out. Each licence is stored as the server signed it (payload and signature): whoever uses it checks
 * that signature (HubCatalog.parseModule here, the other apps through LicenseProvider); answers the
 * server does not prove for this device (proven = false) change nothing.
 */
public final class LicenseRefresh {
    private static final String TAG = "QualezaLicense";
    /** Checks in a row without a licence the device holds before it is revoked. */
    public static final int MISSES_TO_REVOKE = 3;

    private LicenseRefresh() {
    }

    /** The server's device id from the device hello, or "" when the server does not answer. */
    public static String helloDeviceId(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = null;
        }
        Hello hello = HubCatalog.registerDevice(version == null ? "" : version);
        return hello == null || hello.deviceId == null ? "" : hello.deviceId;
    }

    /**
     * The catalog the server sends this device (the envelope's payload), asked again with the
     * server's clock when the server did not prove the first request; null without an answer.
     */
    public static JSONObject fetchCatalog(String deviceId) throws JSONException {
        JSONObject catalog = fetchOnce(deviceId);
        if (catalog != null && !catalog.optBoolean("proven", false)) {
            long time = catalog.optLong("serverTime", 0L);
            if (time > 0L && time != HubCatalog.serverTime) {
                HubCatalog.serverTime = time;
                JSONObject retried = fetchOnce(deviceId);
                if (retried != null) {
                    catalog = retried;
                }
            }
        }
        return catalog;
    }

    private static JSONObject fetchOnce(String deviceId) throws JSONException {
        JSONObject envelope = (JSONObject) HubCatalog.requestFromMirrors(
                new HubHttpClient("/v1/catalog?v=2&device=" + deviceId, deviceId));
        if (envelope == null) {
            return null;
        }
        byte[] payload = Base64.decode(envelope.optString("payload"), 0);
        return new JSONObject(new String(payload, StandardCharsets.UTF_8));
    }

    /**
     * Applies the server's answer to the stored licences of every paid module (or only of
     * {@code onlyId} when it is given) and stores the server time. Returns false (and changes
     * nothing) when the server did not prove the request.
     */
    public static boolean apply(Context context, JSONObject catalog, String onlyId) {
        if (!catalog.optBoolean("proven", false)) {
            Log.i(TAG, "сервер не подтвердил запрос — лицензии не трогаем");
            return false;
        }
        LicenseStore store = new LicenseStore(context);
        SharedPreferences prefs = store.prefs;
        Set<String> listed = new LinkedHashSet<>();
        JSONArray modules = catalog.optJSONArray("modules");
        int count = modules == null ? 0 : modules.length();
        for (int i = 0; i < count; i++) {
            JSONObject module = modules.optJSONObject(i);
            if (module == null) {
                continue;
            }
            String id = module.optString("id");
            if (id.isEmpty() || (onlyId != null && !onlyId.equals(id)) || module.optInt("price") == 0) {
                continue;
            }
            listed.add(id);
            JSONObject license = module.optJSONObject("license");
            String payload = license == null ? "" : license.optString("payload");
            if (module.optBoolean("purchased") && payload.length() > 0) {
                store.saveLicense(id, payload, license.optString("signature"));
            } else if (module.optBoolean("revoked")) {
                store.revokeLicense(id);
            } else {
                missed(store, id);
            }
        }
        // licences the device holds for modules the catalog no longer lists
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("license.")) {
                String id = key.substring("license.".length());
                if (!listed.contains(id) && (onlyId == null || onlyId.equals(id))) {
                    missed(store, id);
                }
            }
        }
        long time = catalog.optLong("serverTime", 0L);
        if (time <= 0L) {
            time = HubCatalog.serverTime;
        }
        if (time > 0L) {
            prefs.edit().putLong("serverTime", time).commit();
        }
        return true;
    }

    private static void missed(LicenseStore store, String id) {
        if (store.getLicense(id) == null) {
            return;
        }
        int misses = store.prefs.getInt("licmiss." + id, 0) + 1;
        if (misses >= MISSES_TO_REVOKE) {
            Log.i(TAG, id + ": лицензии нет на сервере " + misses + " раз подряд — отзываем");
            store.revokeLicense(id);
            store.prefs.edit().remove("licmiss." + id).commit();
        } else {
            store.prefs.edit().putInt("licmiss." + id, misses).commit();
        }
    }

    /** The licence job's work: re-checks every licence of this device. True if the server answered. */
    public static boolean refreshAll(Context context) {
        try {
            String deviceId = helloDeviceId(context);
            if (deviceId.isEmpty()) {
                return false;
            }
            JSONObject catalog = fetchCatalog(deviceId);
            return catalog != null && apply(context, catalog, null);
        } catch (Throwable e) {
            Log.w(TAG, "проверка лицензий не удалась: " + e);
            return false;
        }
    }

    /**
     * Re-checks one module's licence: returns the module with the licence the server now sends and
     * purchased = whether that licence is valid for this device (the check of HubCatalog.parseModule),
     * or null when the server did not answer or did not prove the request.
     */
    public static Module recheck(Context context, Module module, String deviceId) {
        try {
            String id = deviceId == null ? "" : deviceId;
            if (id.isEmpty()) {
                id = helloDeviceId(context);
            }
            if (id.isEmpty()) {
                return null;
            }
            JSONObject catalog = fetchCatalog(id);
            if (catalog == null || !apply(context, catalog, module.id)) {
                return null;
            }
            JSONObject license = null;
            JSONArray modules = catalog.optJSONArray("modules");
            for (int i = 0; modules != null && i < modules.length(); i++) {
                JSONObject entry = modules.optJSONObject(i);
                if (entry != null && module.id.equals(entry.optString("id"))) {
                    license = entry.optJSONObject("license");
                }
            }
            String payload = license == null ? "" : license.optString("payload");
            String signature = license == null ? "" : license.optString("signature");
            // the catalog's own licence check, on the module as the device has it
            JSONObject probe = new JSONObject().put("id", module.id).put("price", module.price)
                    .put("purchased", true);
            if (license != null) {
                probe.put("license", new JSONObject().put("payload", payload).put("signature", signature));
            }
            boolean valid = module.price == 0 || HubCatalog.parseModule(probe).purchased;
            return new Module(module.id, module.name, module.author, module.version, module.summary, module.description,
                    module.features, module.changelog, module.price, module.iconUrl, module.fileUrl, module.sha256,
                    module.certSha256, module.devices, module.payCode, module.donateUrl, payload, signature, module.install,
                    module.parts, module.freeze, module.iconName, module.beta, module.installedVersion, valid, module.disabled);
        } catch (Throwable e) {
            Log.w(TAG, module.id + ": проверка лицензии не удалась: " + e);
            return null;
        }
    }
}
