package app.hub;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.locale.IntentUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;
import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.R;

/**
 * The root shell layer. Every command goes through {@code su -c} (the su found first on PATH) and
 * returns its standard output; all install, remove, toggle, freeze and /system work of the hub is
 * built here as shell steps.
 */
public final class RootPluginManager {
    private static final String TAG = "QualezaHub";
    static final String PREFS = "qualeza_hub";
    static final String PLUGIN = "com.ecarx.systemui.plugin";
    static final String LAUNCHER = "ru.qualeza.launcher";
    static final String PACK = "ru.qualeza.pack";
    static final String OWN_PREFIX = "ru.qualeza.";
    static final String OVERLAY = "ru.qualeza.overlay.systemui";
    static final String PACK_PROP = "persist.qualeza.pack";
    static final String MODULES_DIR = "/data/adb/modules/";
    static final String OFF_DIR = "/data/adb/qualeza_off";
    static final String BARS_BACKUP = OFF_DIR + "/bars.apk";
    static final String BARS_TMP = "/data/local/tmp/qualeza_bars.apk";
    static final String BARS_SERVICE = "/data/adb/service.d/qualeza_bars.sh";

    /** The root shell: the su found first on PATH, or plain "su" for the system to find. */
    public static final Lazy<String> shell = LazyKt.lazy(RootPluginManager::findSu);

    /** A package name that is safe to put in a shell command unquoted (Android's own rule). */
    public static final Lazy<Regex> packageNamePattern =
            LazyKt.lazy(() -> new Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+"));

    private RootPluginManager() {
    }

    // ---- the runner ----------------------------------------------------------------------------

    private static String findSu() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (dir.isEmpty()) {
                    continue;
                }
                File candidate = new File(dir, "su");
                if (candidate.isFile() && candidate.canExecute()) {
                    return candidate.getAbsolutePath();
                }
            }
        }
        return "su";
    }

    /** Runs the command through {@code su -c}, waits for it and returns its standard output ("" if su fails to start). */
    public static String runRootCommand(String command) {
        Process process = null;
        try {
            process = new ProcessBuilder(shell.getValue(), "-c", command).start();
            process.getOutputStream().close();
            final InputStream errors = process.getErrorStream();
            final ByteArrayOutputStream errorBytes = new ByteArrayOutputStream();
            Thread drain = new Thread(() -> copy(errors, errorBytes), "su-stderr");
            drain.setDaemon(true);
            drain.start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            copy(process.getInputStream(), output);
            int code = process.waitFor();
            drain.join(2000);
            String errorText = new String(errorBytes.toByteArray(), StandardCharsets.UTF_8).trim();
            if (code != 0 || !errorText.isEmpty()) {
                Log.d(TAG, "su exit " + code + (errorText.isEmpty() ? "" : ": " + errorText));
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        } catch (IOException e) {
            Log.w(TAG, "su: " + e.getMessage());
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /** The same runner as {@link #runRootCommand}. */
    public static String execBlocking(String command) {
        return runRootCommand(command);
    }

    /** The same runner as {@link #runRootCommand}. */
    public static String runAsRoot(String command) {
        return runRootCommand(command);
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
            // the process is gone: what was read is all there is
        }
    }

    /** Root is there when {@code su -c id} answers uid=0. */
    public static boolean isRooted() {
        return runRootCommand("id").contains("uid=0");
    }

    /** The same check as {@link #isRooted}. */
    public static boolean hasRoot() {
        return isRooted();
    }

    // ---- names and paths -----------------------------------------------------------------------

    /** The name itself if it is a valid package name, else null. */
    public static String validatePackageName(String name) {
        if (name == null) {
            return null;
        }
        return packageNamePattern.getValue().matches(name) ? name : null;
    }

    /** The folder a SYSTEM part lives in under /system/priv-app: "Qualeza" + its last name segment, e.g. QualezaLauncher. */
    public static String privAppDir(String packageName) {
        String last = packageName.substring(packageName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9_]", "");
        if (last.isEmpty()) {
            return "Qualeza";
        }
        return "Qualeza" + Character.toUpperCase(last.charAt(0)) + last.substring(1);
    }

    /** Magisk module names a package may be installed under: the package name and qualeza_<last segment>. */
    static List<String> magiskCandidates(String packageName) {
        String last = packageName.substring(packageName.lastIndexOf('.') + 1);
        return Arrays.asList(packageName, "qualeza_" + last);
    }

    /** The first of the part's Magisk module folders that exists on the device, or null. */
    public static String getMagiskModulePath(ModulePart part) {
        String name = validatePackageName(part == null ? null : part.packageName);
        if (name == null) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        StringBuilder command = new StringBuilder("for d in");
        for (String candidate : magiskCandidates(name)) {
            paths.add(MODULES_DIR + candidate);
            command.append(' ').append(quote(MODULES_DIR + candidate));
        }
        command.append("; do [ -d \"$d\" ] && { echo \"$d\"; break; }; done");
        for (String line : runRootCommand(command.toString()).split("\n")) {
            if (paths.contains(line.trim())) {
                return line.trim();
            }
        }
        return null;
    }

    static String quote(String text) {
        return "'" + text.replace("'", "'\\''") + "'";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    private static String text(int resId) {
        return IntentUtils.getLocalizedString(resId);
    }

    /** True if the module's id or one of its part packages is one of ours (ru.qualeza.*). */
    public static boolean touchesQualezaPackages(Module module) {
        if (module.id != null && module.id.startsWith(OWN_PREFIX)) {
            return true;
        }
        for (Object part : module.parts) {
            String name = ((ModulePart) part).packageName;
            if (name != null && name.startsWith(OWN_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    // ---- the system UI plugin ("bars") ---------------------------------------------------------

    private static String backupPath(String packageName) {
        return PLUGIN.equals(packageName) ? BARS_BACKUP : OFF_DIR + "/" + packageName + ".apk";
    }

    /**
     * Copies the /data/app APK of each package (an installed update or user install) into
     * /data/adb/qualeza_off/ (the plugin as bars.apk); an existing copy is replaced only with overwrite.
     */
    public static void backupFromData(List<String> packages, boolean overwrite) {
        StringBuilder command = new StringBuilder("mkdir -p " + quote(OFF_DIR));
        int steps = 0;
        for (Object item : packages) {
            String name = validatePackageName(item == null ? null : item.toString());
            if (name == null) {
                continue;
            }
            String target = quote(backupPath(name));
            command.append("; P=`pm path ").append(name)
                    .append(" 2>/dev/null | grep '^package:/data/app/' | head -n 1 | cut -d: -f2-`; [ -n \"$P\" ]");
            if (!overwrite) {
                command.append(" && [ ! -f ").append(target).append(" ]");
            }
            command.append(" && cp \"$P\" ").append(target).append(" && chmod 644 ").append(target);
            steps++;
        }
        if (steps > 0) {
            runRootCommand(command.toString());
        }
    }

    /**
     * Takes our plugin update off the device: optionally backs it up first, uninstalls the /data/app
     * copy (the stock system one comes back) and drops the boot script that would restore it.
     */
    public static void removePluginFiles(boolean backupFirst) {
        if (backupFirst) {
            backupFromData(Collections.singletonList(PLUGIN), false);
        }
        String out = runRootCommand("pm path " + PLUGIN + " 2>/dev/null | grep -q '^package:/data/app/' && pm uninstall " + PLUGIN
                + "; rm -f " + quote(BARS_SERVICE));
        Log.i(TAG, "plugin: " + out.trim());
    }

    /**
     * OURS when the installed plugin is the hub's: a /data/app install (the stock one is a system
     * app, and only the hub installs it over that) or one of our system or Magisk copies.
     */
    public static PluginOwnership getPluginOwnership(Context context) {
        String path = null;
        for (String line : runRootCommand("pm path " + PLUGIN).split("\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("package:")) {
                path = trimmed.substring("package:".length());
                break;
            }
        }
        if (path == null) {
            return PluginOwnership.NONE;
        }
        if (path.startsWith("/data/app/") || path.contains("/priv-app/Qualeza") || path.startsWith(MODULES_DIR + "qualeza_")) {
            return PluginOwnership.OURS;
        }
        return PluginOwnership.FOREIGN;
    }

    /** At boot: if the pack is on but the plugin is not ours, installs our saved copy again. */
    public static void restoreOwnBars(Context context) {
        if (!"1".equals(runRootCommand("getprop " + PACK_PROP).trim())) {
            return;
        }
        if (getPluginOwnership(context) == PluginOwnership.OURS) {
            return;
        }
        String out = runRootCommand("if [ -f " + quote(BARS_TMP) + " ]; then pm install -r " + quote(BARS_TMP)
                + "; elif [ -f " + quote(BARS_BACKUP) + " ]; then pm install -r " + quote(BARS_BACKUP) + "; fi");
        Log.i(TAG, "bars restore: " + out.trim());
    }

    // ---- freezing ------------------------------------------------------------------------------
    // Module.freeze lists packages frozen (pm disable-user) while the module is off; an entry
    // written "!pkg" is the other way round, frozen while the module is on (a stock app it replaces).
    // What the hub froze is kept per module in the qualeza_hub prefs as frozen.<id> (entries as in
    // the list), which reset clears.

    private static String entryPackage(String entry) {
        String trimmed = entry.trim();
        return validatePackageName(trimmed.startsWith("!") ? trimmed.substring(1) : trimmed);
    }

    private static String freezeStep(String name) {
        return "pm disable-user --user 0 " + name + " && echo D:" + name;
    }

    private static Set<String> frozenMarks(String output) {
        Set<String> marks = new HashSet<>();
        for (String line : output.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("D:")) {
                marks.add(trimmed.substring(2));
            }
        }
        return marks;
    }

    /**
     * Runs one module's freeze list for the module on or off and records, under key, the entries
     * that the device reports frozen (the key is dropped when there are none).
     */
    private static void recordFreeze(SharedPreferences.Editor edit, String key, Iterable<?> entries, boolean moduleOn) {
        List<String> steps = new ArrayList<>();
        List<String> frozenEntries = new ArrayList<>();
        for (Object item : entries) {
            String entry = String.valueOf(item).trim();
            String name = entryPackage(entry);
            if (name == null) {
                continue;
            }
            boolean frozenWhenOn = entry.startsWith("!");
            if (frozenWhenOn == moduleOn) {
                steps.add(freezeStep(name));
                frozenEntries.add(entry);
            } else {
                steps.add("pm enable " + name);
            }
        }
        Set<String> kept = new LinkedHashSet<>();
        if (!steps.isEmpty()) {
            Set<String> marks = frozenMarks(runRootCommand(String.join("; ", steps)));
            for (String entry : frozenEntries) {
                if (marks.contains(entryPackage(entry))) {
                    kept.add(entry);
                }
            }
        }
        if (kept.isEmpty()) {
            edit.remove(key);
        } else {
            edit.putStringSet(key, kept);
        }
    }

    private static void applyFreezeList(Context context, Module module, boolean moduleOn) {
        SharedPreferences.Editor edit = prefs(context).edit();
        recordFreeze(edit, "frozen." + module.id, module.freeze, moduleOn);
        edit.commit();
    }

    /** The module is turned on: its own packages are unfrozen, the stock ones it replaces ("!") frozen and recorded. */
    public static void saveFrozenPackages(Context context, Module module) {
        applyFreezeList(context, module, true);
    }

    /** The module is turned off: its packages are frozen and recorded, the stock ones ("!") unfrozen. */
    public static void applyFreeze(Context context, Module module) {
        applyFreezeList(context, module, false);
    }

    /**
     * At boot: re-applies each recorded freeze that still matches the module's on/off flag
     * (bundleOff.<id>) and unfreezes the ones that no longer do.
     */
    public static void unfreeze() {
        Context context = IntentUtils.appContext;
        if (context == null) {
            return;
        }
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        boolean changed = false;
        for (Map.Entry<String, ?> pref : prefs.getAll().entrySet()) {
            if (!pref.getKey().startsWith("frozen.") || !(pref.getValue() instanceof Set)) {
                continue;
            }
            String id = pref.getKey().substring("frozen.".length());
            boolean off = prefs.getBoolean("bundleOff." + id, false);
            recordFreeze(edit, pref.getKey(), (Set<?>) pref.getValue(), !off);
            changed = true;
        }
        if (changed) {
            edit.commit();
        }
    }

    /**
     * Before a reset removes the module: undoes its system side effects, i.e. unfreezes everything
     * recorded for it and everything its freeze list names, and drops the record.
     */
    public static void installPlugins(Context context, Module module) {
        SharedPreferences prefs = prefs(context);
        String key = "frozen." + module.id;
        Set<String> names = new LinkedHashSet<>();
        for (String entry : prefs.getStringSet(key, Collections.<String>emptySet())) {
            String name = entryPackage(entry);
            if (name != null) {
                names.add(name);
            }
        }
        for (Object item : module.freeze) {
            String name = entryPackage(String.valueOf(item));
            if (name != null) {
                names.add(name);
            }
        }
        if (!names.isEmpty()) {
            List<String> steps = new ArrayList<>();
            for (String name : names) {
                steps.add("pm enable " + name + " >/dev/null 2>&1");
            }
            runRootCommand(String.join("; ", steps));
        }
        if (prefs.contains(key)) {
            prefs.edit().remove(key).commit();
        }
    }

    /** After our launcher is turned off: HOME goes back to the stock launcher. */
    public static void setHomeLauncher(Context context) {
        String component = null;
        try {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(home, 0);
            for (ResolveInfo info : found) {
                if (info.activityInfo == null || !isStockHome(context, info.activityInfo.packageName)) {
                    continue;
                }
                String candidate = info.activityInfo.packageName + "/" + info.activityInfo.name;
                ApplicationInfo app = info.activityInfo.applicationInfo;
                if (component == null || (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                    component = candidate;
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "home query: " + e.getMessage());
        }
        if (component == null) {
            String out = runRootCommand("cmd package query-activities --brief -a android.intent.action.MAIN -c android.intent.category.HOME");
            for (String token : out.split("\\s+")) {
                int slash = token.indexOf('/');
                if (slash > 0 && validatePackageName(token.substring(0, slash)) != null
                        && token.substring(slash + 1).matches("[A-Za-z0-9_.$]+")
                        && isStockHome(context, token.substring(0, slash))) {
                    component = token;
                    break;
                }
            }
        }
        if (component == null) {
            Log.w(TAG, "no stock launcher to return HOME to");
            return;
        }
        Log.i(TAG, "home: " + runRootCommand("cmd package set-home-activity --user 0 " + quote(component)).trim());
    }

    private static boolean isStockHome(Context context, String packageName) {
        return !LAUNCHER.equals(packageName) && !"com.android.settings".equals(packageName)
                && !context.getPackageName().equals(packageName);
    }

    // ---- the pack flag, overlay, compilation ---------------------------------------------------

    /**
     * Sets persist.qualeza.pack to 1 or 0. With null the value comes from the prefs: off when
     * bundleOff.ru.qualeza.pack is set, on when the pack is installed (bundleVersion.ru.qualeza.pack);
     * with neither the property stays as it is.
     */
    public static void setPackFlag(Context context, Boolean on) {
        Boolean value = on;
        if (value == null) {
            SharedPreferences prefs = prefs(context);
            if (prefs.contains("bundleOff." + PACK)) {
                value = !prefs.getBoolean("bundleOff." + PACK, false);
            } else if (prefs.contains("bundleVersion." + PACK)) {
                value = Boolean.TRUE;
            } else {
                return;
            }
        }
        runRootCommand("setprop " + PACK_PROP + " " + (value ? "1" : "0"));
    }

    /** Turns the system UI overlay on when the pack is on. */
    public static void ensureOverlayEnabled() {
        runRootCommand("[ \"$(getprop " + PACK_PROP + ")\" = 1 ] && cmd overlay enable " + OVERLAY);
    }

    /** Compiles our installed packages (ru.qualeza.*) ahead of time; already compiled ones are skipped by the device. */
    public static void compileOptimizedPackages() {
        runRootCommand("for p in `pm list packages " + OWN_PREFIX + " | cut -d: -f2`; do cmd package compile -m speed \"$p\"; done");
    }

    // ---- install and remove --------------------------------------------------------------------

    /**
     * Install or update: the download, check and install pipeline of LoadConfigFlow, without
     * progress reporting.
     */
    public static OperationResult installModule(HubActivity activity, Module module) {
        return LoadConfigFlowKt.LoadConfigFlow(activity, module, null, null);
    }

    /**
     * Removes the module: unfreezes what it froze, uninstalls its APK parts (or the id for a module
     * without parts), deletes its Magisk folders and its /system priv-app copies (also the parked ones
     * in /data/adb/qualeza_off), our plugin update when it has the plugin part, and its prefs
     * (bundleVersion., bundleOff., frozen.) once all that worked. The hub itself is never removed. Works only with root.
     */
    public static OperationResult uninstallModule(Context context, Module module) {
        if (!isRooted()) {
            return new OperationResult(false, text(R.string.err_root_not_found), false);
        }
        installPlugins(context, module);
        String own = context.getPackageName();
        List<String> uninstall = new ArrayList<>();
        List<String> removePaths = new ArrayList<>();
        List<String> systemDirs = new ArrayList<>();
        boolean plugin = false;
        if (module.hasParts()) {
            for (Object item : module.parts) {
                ModulePart part = (ModulePart) item;
                String name = validatePackageName(part.packageName);
                if (name == null || name.equals(own)) {
                    continue;
                }
                if (part.install == InstallSource.APK) {
                    uninstall.add(name);
                } else if (part.install == InstallSource.SYSTEM) {
                    systemDirs.add(privAppDir(name));
                    plugin |= PLUGIN.equals(name);
                } else {
                    String path = getMagiskModulePath(part);
                    if (path != null) {
                        removePaths.add(path);
                    }
                }
            }
        } else {
            String name = validatePackageName(module.id);
            if (name == null) {
                return new OperationResult(false, text(R.string.err_root_denied), false);
            }
            if (!name.equals(own)) {
                if (module.install == InstallSource.APK) {
                    uninstall.add(name);
                } else if (module.install == InstallSource.SYSTEM) {
                    systemDirs.add(privAppDir(name));
                    plugin |= PLUGIN.equals(name);
                } else {
                    for (String candidate : magiskCandidates(name)) {
                        removePaths.add(MODULES_DIR + candidate);
                    }
                }
            }
        }
        if (plugin && getPluginOwnership(context) == PluginOwnership.OURS) {
            uninstall.add(PLUGIN);
        }
        List<String> steps = new ArrayList<>();
        for (String name : uninstall) {
            steps.add("pm uninstall " + name + " >/dev/null 2>&1; pm path " + name + " >/dev/null 2>&1 && echo LEFT:" + name);
        }
        for (String path : removePaths) {
            steps.add("rm -rf " + quote(path));
        }
        if (!systemDirs.isEmpty()) {
            StringBuilder system = new StringBuilder("DEV=`readlink -f \\`grep ' /system ' /proc/mounts | cut -d' ' -f1\\``; "
                    + "mount -o rw,remount /system 2>/dev/null; mkdir -p '/mnt/qualeza_system'; mount -t ext4 -o rw \"$DEV\" '/mnt/qualeza_system'");
            for (String dir : systemDirs) {
                system.append("; rm -rf ").append(quote("/mnt/qualeza_system/priv-app/" + dir)).append(' ').append(quote(OFF_DIR + "/" + dir));
            }
            system.append("; sync; umount '/mnt/qualeza_system'; rmdir '/mnt/qualeza_system'; mount -o ro,remount /system 2>/dev/null");
            steps.add(system.toString());
        }
        steps.add("echo OK");
        String out = runRootCommand(String.join("; ", steps));
        boolean ok = out.contains("OK") && !out.contains("LEFT:");
        if (!ok) {
            Log.w(TAG, "remove " + module.id + ": " + out.trim());
            return new OperationResult(false, text(R.string.err_root_denied), false);
        }
        SharedPreferences.Editor edit = prefs(context).edit();
        edit.remove("bundleVersion." + module.id).remove("bundleOff." + module.id).remove("frozen." + module.id);
        edit.commit();
        if (PACK.equals(module.id)) {
            setPackFlag(context, Boolean.FALSE);
        }
        return new OperationResult(true, text(R.string.status_module_on), true);
    }
}
