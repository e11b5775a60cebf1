/*
 * Fetches the module catalog and device registration from a list of server base addresses, checks
 * the catalog's ECDSA signature with an embedded public key, and turns the catalog's module
 * entries into Module objects. requestFromMirrors is the single network entry point: it tries
 * baseUrl first and then each mirror, and it moves baseUrl to whichever address answered.
 * rebaseUrl later reads baseUrl, so icon, file and part URLs parsed after a fetch point at the
 * address that served the catalog. Static volatile fields carry state between calls: lastError
 * holds the latest localized failure text, serverTime feeds signRequest, and catalogProven records
 * the server's verdict. loadCatalog is the usual entry point; it resets that state, fetches with
 * retries, caches the raw catalog and parses the modules.
 */
package app.hub;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.hub.ui2.HubUtils;
import app.install.InstallKindParser;
import app.locale.IntentUtils;
import app.locale.LicenseStore;
import app.locale.LocaleUtils;
import ru.qualeza.hub.R;

/**
 * Declared abstract and holds only static members, so it is used as a namespace for catalog
 * helpers and shared state rather than being instantiated.
 */
public abstract class HubCatalog {

    /**
     * Makes two or three fetch attempts. The first is made straight away. A second is made only if
     * the device clock is below the threshold and ClockSync.syncTime() reports success. A last one
     * follows after a one-second pause, and its result is returned even when it is null.
     * InterruptedException comes from the pause, and JSONException from a signed payload that is
     * not valid JSON.
     */
    public static JSONObject fetchCatalogWithRetry(
            String deviceId) throws InterruptedException, JSONException {
        JSONObject result = fetchCatalog(deviceId);
        if (result != null) {
            return result;
        }
        List<String> list = ClockSync.healthUrls;
        // пока часы устройства показывают время раньше 2026 года, пробуем их синхронизировать
        if (System.currentTimeMillis() < 1767225600000L
                && ClockSync.syncTime()) {
            result = fetchCatalog(deviceId);
            if (result != null) {
                return result;
            }
        }
        // By this point lastError describes whichever attempt failed most recently, and that is
        // the text the log line shows.
        Thread.sleep(1_000L);
        Log.i("QualezaHub", "каталог не пришёл ("
                        + lastError + ") — пробуем ещё раз");
        return fetchCatalog(deviceId);
    }


    /**
     * Fixed fallback order that requestFromMirrors appends after the current baseUrl;
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added.
     */
    public static final java.util.List<java.lang.String> mirrorUrls =
            Arrays.asList("https://api.hub.example",
                    "https://mirror.hub.example");
    /**
     * Starts as the first mirror and is reassigned only by requestFromMirrors after a successful
     * request; it is volatile because requests and URL rewriting may run on different threads.
     */
    public static volatile String baseUrl = "https://api.hub.example";
    /**
     * Чем именно последний запрос не прошёл.
     */
    public static volatile String lastError = "";
    /**
     * Подтверждён ли текущий каталог сервером.
     */
    public static volatile boolean catalogProven;
    /**
     * Время сервера в секундах, которым подписываются запросы; 0 — брать время устройства.
     */
    public static volatile long serverTime;

    /**
     * Returns the verified inner catalog, or null when every mirror fails or the signature does
     * not check. A null from requestFromMirrors leaves lastError as that method set it. A
     * signature failure replaces lastError with a localized message, or with an empty string when
     * no app context exists. Success does not touch lastError.
     */
    public static JSONObject fetchCatalog(String deviceId)
            throws JSONException {
        // An empty deviceId gives the bare path; for example "abc" gives
        // "/v1/catalog?v=2&device=abc".
        final boolean includeLicense = deviceId.length() > 0;
        String message = "";
        final String path = "/v1/catalog?v=2"
                + (includeLicense ? "&device=" + deviceId : "");
        // The envelope carries base64 "payload" and "signature" strings; null here means no
        // address produced a result.
        final JSONObject envelope = (JSONObject) requestFromMirrors(
                new HubHttpClient(path, deviceId));
        if (envelope == null) return null;

        final int version = LicenseStore.version;

        // optString yields an empty string for a missing field, and such input fails either in
        // decoding or in verify, so it ends with verified set to null like any other bad
        // signature.
        final String payload = envelope.optString("payload");
        final String signature = envelope.optString("signature");
        byte[] verified;
        try {
            byte[] bytes = Base64.decode(payload, 0);
            // verified starts as the decoded payload and is cleared on any failure, so a non-null
            // value after the try means the signature matched.
            verified = bytes;
            // Builds the EC verification key from an embedded X.509 SubjectPublicKeyInfo encoding;
            // parseModule checks licenses against the same encoded key.
            PublicKey key = KeyFactory.getInstance("EC")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEW/x/5vC6ipID1kMzACd07IHSRwXMHaCwoeSy3hkuy/1Jgm5CYiMxfBnElfCUSqKK9/1HBq7atgG4OiSYbm4OVg==",
                    0)));
            // SHA256withECDSA hashes the raw payload bytes and expects a DER-encoded signature, so
            // the server must sign exactly the bytes it base64-encodes.
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(bytes);
            if (!verifier.verify(Base64.decode(signature, 0))) {
                verified = null;
            }
        } catch (Throwable e) {
            verified = null;
        }
        if (verified == null) {
            // Reuses IntentUtils.localizedContext while the current language equals
            // IntentUtils.cachedLocale; otherwise it builds a localized context and caches it
            // together with the language. describeError and describeHttpError repeat the same
            // pattern.
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                message = context.getString(R.string.hub_catalog_unsigned);
            }
            lastError = message;
            Log.w("QualezaHub", "каталог без нашей подписи — не принимаем");
            return null;
        }
        // The signed payload is UTF-8 JSON text; only the verified bytes are parsed, never the
        // unsigned envelope.
        return new JSONObject(new String(verified, StandardCharsets.UTF_8));
    }

    /**
     * Грузит каталог модулей с сервера и запоминает его в файл; {@code null},
     * если сервер недоступен.
     */
    public static List loadCatalog(File cacheFile, String deviceId) {
        List modules;
        try {
            // Both fields are reset first so a previous load's error or proof cannot leak into
            // this result; the failure paths below set lastError again.
            lastError = "";
            catalogProven = false;
            JSONObject catalog = fetchCatalogWithRetry(deviceId);
            if (catalog == null) {
                modules = null;
            } else {
                // сервер не признал подпись запроса: повторяем по его часам
                if (deviceId.length() > 0 && !catalog.optBoolean("proven", true)) {
                    // The refetch happens only when the server supplies a positive time that
                    // differs from the stored one. For example, with serverTime 0 and a response
                    // carrying 5000, serverTime becomes 5000 and signRequest signs the second
                    // request with 5000. If the refetch returns null, the first catalog is kept.
                    long time = catalog.optLong("serverTime", 0L);
                    if (time > 0L && time != serverTime) {
                        serverTime = time;
                        JSONObject retried = fetchCatalogWithRetry(deviceId);
                        if (retried != null) {
                            catalog = retried;
                        }
                    }
                }
                // Always false for an empty deviceId; for a registered device a missing "proven"
                // field counts as proven.
                catalogProven = deviceId.length() > 0 && catalog.optBoolean("proven", true);
                // The cache is written before the modules are parsed, so a catalog whose modules
                // fail to parse is still cached even though this method then returns null.
                cacheCatalog(cacheFile, catalog);
                // getJSONArray throws when "modules" is absent; the catch below turns that into
                // null, with lastError taken from the exception message.
                JSONArray array = catalog.getJSONArray("modules");
                int count = array.length();
                ArrayList list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(parseModule(array.getJSONObject(i)));
                }
                modules = list;
            }
        } catch (Throwable e) {
            lastError = describeError(e);
            Log.i("QualezaHub", "каталог недоступен: " + lastError + " ("
                    + e.getClass().getSimpleName() + ": " + e.getMessage() + ")");
            modules = null;
        }
        return modules;
    }

    /**
     * Регистрирует устройство и получает ему идентификатор и секрет; {@code
     * null}, если сервер недоступен.
     */
    public static Hello registerDevice(String hubVersion) {
        // Sends the device's system identifiers, eMMC CID and hub version as JSON, and returns
        // null when no address answers or anything throws. Missing response fields become empty
        // strings in Hello.
        Hello info;
        try {
            JSONObject request = new JSONObject()
                    .put("ihuid", HubUtils.systemProperty("sys.ecarx.ihuid"))
                    .put("xdsn", HubUtils.systemProperty("sys.ecarx.xdsn"));
            String cid;
            try {
                // The sysfs read can fail on devices without that block device or without read
                // permission; the value is trimmed to drop the trailing newline, and any failure
                // sends an empty CID.
                cid = StringsKt.trim((CharSequence) FilesKt.readText(
                        new File("/sys/block/mmcblk0/device/cid"), StandardCharsets.UTF_8)).toString();
            } catch (Throwable e) {
                cid = "";
            }
            String body = request.put("emmc_cid", cid)
                    .put("vin", HubUtils.systemProperty("sys.ecarx.vin"))
                    .put("hubVersion", hubVersion).toString();
            // The body-only HubHttpClient constructor is tried against each address in turn; the
            // cast expects that client to return a JSONObject.
            JSONObject response = (JSONObject) requestFromMirrors(new HubHttpClient(body));
            if (response == null) {
                info = null;
            } else {
                info = new Hello(response.optString("deviceId"),
                        response.optString("salt"), response.optString("vin"));
            }
        } catch (Throwable e) {
            Log.i("QualezaHub", "сервер недоступен: " + e.getMessage());
            info = null;
        }
        return info;
    }

    /**
     * Пробует запрос по очереди: сначала текущий адрес, потом остальные
     * зеркала. Возвращает первый удачный ответ или {@code null}. Заодно
     * запоминает, на каком адресе сейчас живём, — чтобы после переезда все
     * следующие запросы (иконки, файлы модулей) сразу шли уже туда.
     */
    public static Object requestFromMirrors(Function1 request) {
        // The current baseUrl goes first so a working address keeps being used; the mirrors follow
        // in their fixed order.
        List<String> candidates = new ArrayList<>();
        candidates.add(baseUrl);
        candidates.addAll(mirrorUrls);
        // LinkedHashSet drops duplicates while keeping insertion order. If baseUrl is the second
        // mirror, the order becomes second then first, and each address is tried once.
        Iterator<String> it = new LinkedHashSet<>(candidates).iterator();
        while (it.hasNext()) {
            String mirror = it.next();
            Object result;
            try {
                // The request callback receives the bare base address. A thrown exception is
                // turned into a null result and a new lastError; a callback that returns null also
                // moves on, but leaves lastError unchanged.
                result = request.invoke(mirror);
            } catch (Throwable failure) {
                lastError = describeError(failure);
                Log.i("QualezaHub", mirror + ": " + lastError + " ("
                        + failure.getClass().getSimpleName() + ")");
                result = null;
            }
            if (result != null) {
                if (!baseUrl.equals(mirror)) {
                    Log.i("QualezaHub", "переходим на запасной адрес: " + mirror);
                }
                // If every address fails, the method returns null with baseUrl unchanged, and
                // lastError describes the last exception seen.
                baseUrl = mirror;
                return result;
            }
        }
        return null;
    }

    /**
     * Rewrites every occurrence of the primary address in url with the current baseUrl. It does
     * nothing while the primary is active or when url is empty, so a path under the primary
     * becomes the same path under the mirror after a switch.
     */
    public static String rebaseUrl(String url) {
        if (!baseUrl.equals("https://api.hub.example")) {
            if (url.length() != 0) {
                url = url.replace("https://api.hub.example", baseUrl);
            }
        }
        return url;
    }

    /**
     * Разбирает описание модуля из каталога; платный модуль считается
     * купленным только с действительной лицензией.
     */
    public static Module parseModule(JSONObject json) throws JSONException {
        JSONArray changelog = json.optJSONArray("changelog");
        String id = json.optString("id");
        String name = json.optString("name");
        String author = json.optString("author");
        String version = json.optString("version");
        boolean beta = json.optBoolean("beta");
        String summary = json.optString("summary");
        String description = json.optString("description");
        int price = json.optInt("price");
        // verified ends true in only two cases. The first is a purchased module with price 0. The
        // second is a purchased module whose license signature checks, whose fingerprint matches
        // (or the check is skipped), whose module id matches and which has not expired. Every
        // other path, including an exception, gives false.
        boolean verified;
        if (json.optBoolean("purchased")) {
            if (json.optInt("price") == 0) {
                verified = true;
            } else {
                JSONObject license = json.optJSONObject("license");
                if (license == null) {
                    verified = false;
                } else {
                    String payload = license.optString("payload");
                    String signature = license.optString("signature");
                    String moduleId = json.optString("id");
                    boolean valid;
                    try {
                        // valid starts false so each branch that only logs leaves the license
                        // rejected.
                        valid = false;
                        byte[] bytes = Base64.decode(payload, 0);
                        byte[] publicKey = Base64.decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEW/x/5vC6ipID1kMzACd07IHSRwXMHaCwoeSy3hkuy/1Jgm5CYiMxfBnElfCUSqKK9/1HBq7atgG4OiSYbm4OVg==",
                                0);
                        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKey);
                        PublicKey key = KeyFactory.getInstance("EC").generatePublic(spec);
                        Signature verifier = Signature.getInstance("SHA256withECDSA");
                        verifier.initVerify(key);
                        verifier.update(bytes);
                        // The license is a base64 payload signed with the same key as the catalog;
                        // the payload is parsed only after the signature matches.
                        if (!verifier.verify(Base64.decode(signature, 0))) {
                            Log.i("QualezaHub", "лицензия: подпись не сошлась");
                        } else {
                            JSONObject licenseData = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                            // без полного набора идентификаторов отпечаток устройства не сверяем
                            boolean anyIdMissing = false;
                            // A single empty identifier is enough to skip the fingerprint
                            // comparison, so such a device is then judged on module id and expiry
                            // alone.
                            for (Object deviceId : HubUtils.deviceIdentifiers()) {
                                if (((String) deviceId).length() == 0) {
                                    anyIdMissing = true;
                                    break;
                                }
                            }
                            if (!anyIdMissing
                                    && !licenseData.optString("fp").equals(HubUtils.computeDeviceHash())) {
                                Log.i("QualezaHub", "лицензия: чужое устройство");
                            } else if (!licenseData.optString("module").equals(moduleId)) {
                                Log.i("QualezaHub", "лицензия: другой модуль");
                            } else {
                                // exp is in seconds, compared against the current time in seconds;
                                // 0 or a missing value means no expiry. For example, exp 100 with
                                // a current time of 200 is rejected.
                                long expires = licenseData.optLong("exp");
                                if (expires > 0L && expires < System.currentTimeMillis() / 1000) {
                                    Log.i("QualezaHub", "лицензия: срок истёк");
                                } else {
                                    valid = true;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.w("QualezaHub", "лицензия: проверка не удалась ("
                                + e.getMessage() + ")");
                        valid = false;
                    }
                    verified = valid;
                }
            }
        } else {
            verified = false;
        }
        // Rewritten against the address that served the catalog, so downloads follow a mirror
        // switch made during this fetch.
        String iconUrl = rebaseUrl(json.optString("iconUrl"));
        String fileUrl = rebaseUrl(json.optString("fileUrl"));
        String sha256 = json.optString("sha256");
        String cert = json.optString("cert");
        List devices = stringList(json.optJSONArray("devices"));
        String payCode = json.optString("payCode");
        String donateUrl = json.optString("donateUrl");
        // The license payload and signature are passed into Module as strings, and both are empty
        // when the module has no license object.
        JSONObject payloadLicense = json.optJSONObject("license");
        String nullPayload = null;
        if (payloadLicense != null) {
            nullPayload = payloadLicense.optString("payload");
        }
        if (nullPayload == null) {
            nullPayload = "";
        }
        JSONObject signatureLicense = json.optJSONObject("license");
        String nullSignature = null;
        if (signatureLicense != null) {
            nullSignature = signatureLicense.optString("signature");
        }
        if (nullSignature == null) {
            nullSignature = "";
        }
        String install = json.optString("install");
        // The module's install kind and each part's install kind go through the same parser.
        InstallSource type = InstallKindParser.parse(install);
        JSONArray parts = json.optJSONArray("parts");
        // A missing "parts" array gives an empty list; each part's URL is rebased like the
        // module's own URLs.
        int partCount = parts != null ? parts.length() : 0;
        ArrayList partsList = new ArrayList<>(partCount);
        for (int i = 0; i < partCount; i++) {
            JSONObject part = parts.getJSONObject(i);
            partsList.add(new ModulePart(rebaseUrl(part.optString("url")),
                    part.optString("package"),
                    InstallKindParser.parse(part.optString("install")),
                    part.optString("title"), part.optString("sha256"),
                    part.optString("cert")));
        }
        List freeze = stringList(json.optJSONArray("freeze"));
        List features = stringList(json.optJSONArray("features"));
        // Each changelog entry becomes a ReleaseInfo of version, date and notes; a missing array
        // gives no entries.
        int releaseCount = changelog != null ? changelog.length() : 0;
        ArrayList changelogArray = new ArrayList<>(releaseCount);
        for (int i = 0; i < releaseCount; i++) {
            JSONObject versionsObj = changelog.getJSONObject(i);
            String logVersion = versionsObj.optString("version");
            String logDate = versionsObj.optString("date");
            List notesList = stringList(versionsObj.optJSONArray("notes"));
            changelogArray.add(new ReleaseInfo(logVersion, logDate, notesList));
        }
        return new Module(id, name, author, version, summary, description, features, changelogArray, price,
                iconUrl, fileUrl, sha256, cert, devices, payCode, donateUrl, nullPayload, nullSignature, type,
                partsList, freeze, "", beta, "", verified, false);
    }

    /**
     * Maps common network failures to localized texts and returns an empty string when no app
     * context exists. SSLHandshakeException is a subclass of SSLException, so it must be tested
     * first or it would get the generic TLS text. Other exceptions return their own message when
     * it is non-blank, and the generic unknown-error text otherwise.
     */
    public static String describeError(Throwable e) {
        String str = "";
        if (e instanceof UnknownHostException) {
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_dns_error);
            }
        } else if (e instanceof SocketTimeoutException) {
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_timeout);
            }
        } else if (e instanceof ConnectException) {
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_unreachable);
            }
        } else if (e instanceof SSLHandshakeException) {
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_tls_error);
            }
        } else if (e instanceof SSLException) {
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_tls_error_generic);
            }
        } else {
            String message = e.getMessage();
            if (message != null && !StringsKt.isBlank(message)) {
                return message;
            }
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_unknown_error);
            }
        }
        return str;
    }

    /**
     * Chooses between a plain HTTP error text and a text that blames the CDN, passing code into
     * both. 413 always gets the too-large text, without reading headers. The CDN text is used when
     * a cf-mitigated or cf-ray header is present, when the Server header contains "cloudflare" in
     * any case, or when an HTML response has code 403, 429 or 503. For example, 503 with text/html
     * gets the CDN text, while 503 with a JSON content type gets the plain one.
     */
    public static String describeHttpError(HttpURLConnection con, int code) {
        String str = "";
        if (code == 413) {
            Context context = IntentUtils.appContext;
            if (context != null) {
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_too_large);
            }
            return str;
        }
        String contentType = con.getHeaderField("Content-Type");
        // A missing Content-Type is treated as an empty string, so it never counts as HTML.
        boolean startsWith = (contentType == null ? "" : contentType).startsWith("text/html");
        // ответ не от Cloudflare: обычная ошибка HTTP
        if (con.getHeaderField("cf-mitigated") == null && con.getHeaderField("cf-ray") == null) {
            String server = con.getHeaderField("Server");
            if (!StringsKt.contains(server == null ? "" : server, "cloudflare", true)
                    && (!startsWith || !Arrays.asList(403, 429, 503).contains(code))) {
                Context context = IntentUtils.appContext;
                // Without an app context the method returns an empty string, as every other branch
                // does.
                if (context == null) {
                    return str;
                }
                String currentLang = LocaleUtils.getLanguage(context);
                if (currentLang.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context = localized;
                    }
                } else {
                    context = LocaleUtils.applyLocale(context);
                    IntentUtils.localizedContext = context;
                    IntentUtils.cachedLocale = currentLang;
                }
                str = context.getString(R.string.hub_network_http_error, code);
                return str;
            }
        }
        Context context = IntentUtils.appContext;
        if (context != null) {
            String currentLang = LocaleUtils.getLanguage(context);
            if (currentLang.equals(IntentUtils.cachedLocale)) {
                Context localized = IntentUtils.localizedContext;
                if (localized != null) {
                    context = localized;
                }
            } else {
                context = LocaleUtils.applyLocale(context);
                IntentUtils.localizedContext = context;
                IntentUtils.cachedLocale = currentLang;
            }
            str = context.getString(R.string.hub_network_http_error_cloudflare, code);
        }
        return str;
    }

    /**
     * Overwrites the whole file with compact JSON text; a null file skips caching, and write
     * errors are only logged so a cache failure never fails the load.
     */
    public static void cacheCatalog(File cacheFile, JSONObject data) {
        if (cacheFile == null) return;
        try {
            FilesKt.writeText(cacheFile, data.toString(), StandardCharsets.UTF_8);
        } catch (Throwable th) {
            Log.i("QualezaHub", "каталог не запомнился: " + th.getMessage());
        }
    }

    /**
     * Adds a time header and an HMAC-SHA256 signature header. The MAC is keyed with the UTF-8
     * bytes of the device hash and computed over "payload|time"; for example, payload "abc" at
     * time 5000 signs "abc|5000". The time is serverTime when set and device seconds otherwise,
     * which is what lets loadCatalog's retry match the server clock. An empty payload, or any
     * failure, adds neither header.
     */
    public static void signRequest(HttpURLConnection con, String payload) {
        if (payload.length() == 0) return;
        long time = serverTime > 0L ? serverTime : System.currentTimeMillis() / 1000;
        String signature;
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(HubUtils.computeDeviceHash().getBytes(
                    StandardCharsets.UTF_8), "HmacSHA256"));
            final byte[] message = (payload + "|" + time).getBytes(
                    StandardCharsets.UTF_8);
            final byte[] macResult = mac.doFinal(message);
            // The MAC bytes are joined with no separator using the ShellCommandFunction(2)
            // transform; the -1 limit means no truncation.
            signature = ArraysKt.joinToString(macResult, "", "", "", -1, "...", new ShellCommandFunction(2));
        } catch (Throwable th) {
            signature = null;
        }
        if (signature == null) return;
        con.setRequestProperty("X-Device-Time", String.valueOf(time));
        con.setRequestProperty("X-Device-Sign", signature);
    }

    /**
     * Converts a JSON array to a list of strings read with optString. A null array gives an
     * immutable empty list, so callers must not add to it.
     */
    public static List stringList(JSONArray arr) {
        List list;
        if (arr != null) {
            int count = arr.length();
            ArrayList list2 = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                list2.add(arr.optString(i));
            }
            list = list2;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

}
