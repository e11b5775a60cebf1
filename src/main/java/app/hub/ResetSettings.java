/*
 * Coroutine body that resets the hub on a rooted device. It first runs installPlugins for each
 * listed module, then uninstalls the modules it recognises as the hub's own. Next it runs a root
 * shell cleanup, removes the plugin package if the hub owns it, disables an overlay, and drops
 * per-bundle preference keys. Without root it does none of this. Both paths return an
 * OperationResult carrying a localized message.
 */
package app.hub;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.locale.IntentUtils;
import app.locale.LocaleUtils;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import ru.qualeza.hub.HubActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument suspend lambda; create builds a fresh instance bound to the new continuation and
 * reusing activity and holder.
 */
public final class ResetSettings extends SuspendLambda implements B1.e_2 {

    public final HubActivity activity;
    public final SnapshotStateList holder;

    public ResetSettings(HubActivity activity, SnapshotStateList holder, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        // Entry point: builds a fresh instance for the continuation and runs its body with
        // o1.l_2.a as the starting result.
        return ((ResetSettings) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(o1.l_2.a);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetSettings(this.activity, this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V.d_2.d0(result);
        Object shell = RootPluginManager.shell;
        Context context = this.activity;
        // Copied once with toList, so every loop below walks the same snapshot even if holder
        // changes meanwhile.
        Iterable modules = this.holder.toList();
        boolean rooted = RootPluginManager.hasRoot();
        // Stays empty when IntentUtils.appContext is null, so the result then carries no text.
        String message = "";
        if (rooted) {
            Iterator iterator = modules.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                Object current = RootPluginManager.shell;
                if (!hasNext) {
                    break;
                }
                Module module = (Module) iterator.next();
                // Each module gets its own try, so one failure goes to V.d_2.J and the loop moves
                // on.
                try {
                    RootPluginManager.installPlugins(context, module);
                } catch (Throwable e) {
                    V.d_2.J(e);
                }
            }
            // Modules that belong to the hub: own id prefix, own part packages, or own Magisk module path
            ArrayList toUninstall = new ArrayList<>();
            for (Object item : modules) {
                Module module = (Module) item;
                // Only modules with an installed version are considered, and the hub's own module
                // id is never selected.
                if (module.hasInstalledVersion() && !Objects.equals(module.id, "ru.qualeza.hub")) {
                    // A module whose id passes the K1.p.U prefix test is selected at once.
                    // Otherwise it needs a part whose package passes that test or equals the
                    // plugin package. Example: an id that fails the test plus one part whose
                    // package passes it still lands in toUninstall.
                    if (!K1.p.U(module.id, "ru.qualeza.")) {
                        List<ModulePart> list = (List<ModulePart>) module.parts;
                        boolean ours = false;
                        for (ModulePart part : list) {
                            if (K1.p.U(part.packageName, "ru.qualeza.") || Objects.equals(part.packageName, "com.ecarx.systemui.plugin")) {
                                ours = true;
                                break;
                            }
                        }
                        // The path check runs only when no package matched; a null path counts as
                        // no match.
                        if (!ours) {
                            for (ModulePart part2 : list) {
                                String magiskModulePath = RootPluginManager.getMagiskModulePath(part2);
                                if (magiskModulePath != null && K1.i_2.X(magiskModulePath, "/qualeza_", false)) {
                                    ours = true;
                                    break;
                                }
                            }
                        }
                        if (!ours) {
                            continue;
                        }
                    }
                    toUninstall.add(item);
                }
            }
            // Uninstalls start only after selection is complete, each in its own try.
            for (Module module : (ArrayList<Module>) toUninstall) {
                try {
                    RootPluginManager.uninstallModule(context, module);
                } catch (Throwable e) {
                    V.d_2.J(e);
                }
            }
            // Blocking root script. It remounts /system writable and mounts its block device on a
            // temp directory to delete the hub's priv-app folders and permission file, then
            // unmounts and restores read-only. It then deletes the hub's module, state and
            // boot-script files under /data, clears the package cache and resets a persist
            // property.
            RootPluginManager.execBlocking("DEV=`readlink -f \\`grep ' /system ' /proc/mounts | cut -d' ' -f1\\``; mount -o rw,remount /system 2>/dev/null; mkdir -p '/mnt/qualeza_system'; mount -t ext4 -o rw \"$DEV\" '/mnt/qualeza_system'; rm -rf '/mnt/qualeza_system'/priv-app/Qualeza*; rm -f '/mnt/qualeza_system/etc/permissions/privapp-permissions-qualeza.xml'; sync; umount '/mnt/qualeza_system'; rmdir '/mnt/qualeza_system'; mount -o ro,remount /system 2>/dev/null; rm -rf /data/adb/modules/qualeza_*; rm -rf '/data/adb/qualeza_off'; rm -f '/data/local/tmp/qualeza_bars.apk'; rm -f '/data/adb/service.d/qualeza_bars.sh'; rm -rf '/data/adb/qualeza'; rm -rf /data/system/package_cache/*; setprop persist.qualeza.pack 0; echo OK");
            // The plugin package is uninstalled only when getPluginOwnership reports OURS; the
            // command output is logged.
            if (RootPluginManager.getPluginOwnership(context) == PluginOwnership.OURS) {
                Log.i("QualezaHub", "\u0441\u043d\u0438\u043c\u0430\u0435\u043c \u043d\u0430\u0448\u0438 \u0431\u0430\u0440\u044b: " + K1.i_2.u0(RootPluginManager.execBlocking("pm uninstall com.ecarx.systemui.plugin")).toString());
            }
            // Runs whatever the ownership result was.
            RootPluginManager.execBlocking("cmd overlay disable ru.qualeza.overlay.systemui");
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("qualeza_hub", 0);
            SharedPreferences.Editor edit = prefs.edit();
            Iterable<String> keys = prefs.getAll().keySet();
            // Matching keys are gathered first and removed in a second pass. Example: keys with
            // the prefixes bundleVersion. or frozen. go, all other keys stay.
            ArrayList<String> staleKeys = new ArrayList<>();
            for (String key : keys) {
                if (key.startsWith("bundleVersion.") || key.startsWith("bundleOff.") || key.startsWith("frozen.")) {
                    staleKeys.add(key);
                }
            }
            for (String key : staleKeys) {
                edit.remove(key);
            }
            // commit writes synchronously, so the removals are stored before the result is
            // returned.
            edit.commit();
            Context localized = IntentUtils.appContext;
            // Reuses IntentUtils.localizedContext when the current language tag equals
            // cachedLocale; otherwise it rebuilds the context with applyLocale and caches it under
            // the new tag.
            if (localized != null) {
                String tag = LocaleUtils.getLanguage(localized);
                if (tag.equals(IntentUtils.cachedLocale)) {
                    Context cached = IntentUtils.localizedContext;
                    if (cached != null) {
                        localized = cached;
                    }
                } else {
                    localized = LocaleUtils.applyLocale(localized);
                    IntentUtils.localizedContext = localized;
                    IntentUtils.cachedLocale = tag;
                }
                message = localized.getString(2131296299);
            }
            // Reported as success even if some installPlugins or uninstallModule calls threw.
            return new OperationResult(true, message, true);
        }
        // Same cached-locale lookup as the rooted branch, but it reads a different string
        // resource.
        Context localized = IntentUtils.appContext;
        if (localized != null) {
            String tag = LocaleUtils.getLanguage(localized);
            if (tag.equals(IntentUtils.cachedLocale)) {
                Context cached = IntentUtils.localizedContext;
                if (cached != null) {
                    localized = cached;
                }
            } else {
                localized = LocaleUtils.applyLocale(localized);
                IntentUtils.localizedContext = localized;
                IntentUtils.cachedLocale = tag;
            }
            message = localized.getString(2131296316);
        }
        // Non-root outcome: both flags are false.
        return new OperationResult(false, message, false);
    }
}
