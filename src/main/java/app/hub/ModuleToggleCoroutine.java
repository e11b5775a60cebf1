/*
 * Enables or disables a module with root shell commands and returns an OperationResult holding a
 * success flag, a localized message and a third flag that matches success in every return here. A
 * module for which hasParts() is false is switched by creating or deleting a disable marker in its
 * own module directory. Otherwise the isMagiskOnly branch marks each part's getMagiskModulePath
 * directory. The remaining path rewrites SYSTEM packages through a remount script, then handles
 * backups, the plugin APK, marker files, the overlay, freezing and preferences. Every message is
 * looked up through the same locale cache in IntentUtils and is empty when IntentUtils.appContext
 * is null.
 */
package app.hub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.R;

import app.hub.ui2.HubUtils;
import app.locale.IntentUtils;
import app.locale.LocaleUtils;
import collections.ModuleRegistry;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import text.StringUtils;

public final class ModuleToggleCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final HubActivity activity;
    public final Module module;
    /**
     * true means enable: marker files are deleted and the message speaks of reboot or running.
     * false creates markers, freezes packages and reports the freeze.
     */
    public final boolean enable;

    public ModuleToggleCoroutine(HubActivity hubActivity, Module module, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = hubActivity;
        this.module = module;
        this.enable = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModuleToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModuleToggleCoroutine(this.activity, this.module, this.enable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        int i;
        HubUtils.throwIfFailure(obj);
        Context context = this.activity;
        Module module = this.module;
        boolean z = this.enable;
        // Both checks throw when the activity or module is null, before any root command runs.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(module, "module");
        // This branch only touches the module's own disable marker and returns without any of the
        // part handling below.
        if (!module.hasParts()) {
            String validatePackageName = RootPluginManager.validatePackageName(module.id);
            // A null from validatePackageName skips the shell command entirely, and the branch
            // ends with the err_root_denied failure.
            if (validatePackageName != null) {
                // For a validated name such as a.b.bars, this builds /data/adb/modules/qualeza_bars.
                StringBuilder sb = new StringBuilder("/data/adb/modules/qualeza_");
                sb.append(StringUtils.substringAfterLast(validatePackageName, '.'));
                String sb2 = sb.toString();
                // touch creates the disable marker to switch off. When enabling, rm -f deletes it
                // instead, which also succeeds when the marker is already absent.
                StringBuilder sb3 = new StringBuilder("touch ");
                if (z) {
                    sb3 = new StringBuilder("rm -f ");
                }
                sb3.append('\'' + sb2 + "/disable'");
                // Because of &&, OK is printed only when the file command succeeded, so finding OK
                // in the command output is the whole success test.
                sb3.append(" && echo OK");
                // i works as a boolean: 1 when OK was found, 0 on a failed command or an
                // unvalidated id.
                i = StringUtils.contains(RootPluginManager.runRootCommand(sb3.toString()), "OK", false) ? 1 : 0;
            } else {
                i = 0;
            }
            if (i != 0) {
                String string;
                // Locale cache: if the app's language still equals cachedLocale, the cached
                // localizedContext is reused, or appContext when that cache is null. Otherwise a
                // new localized context is built and both cache fields are updated. The same block
                // repeats before every message below.
                Context context2 = IntentUtils.appContext;
                if (context2 != null) {
                    String language = LocaleUtils.getLanguage(context2);
                    if (language.equals(IntentUtils.cachedLocale)) {
                        Context localized = IntentUtils.localizedContext;
                        if (localized != null) {
                            context2 = localized;
                        }
                    } else {
                        Context applyLocale = LocaleUtils.applyLocale(context2);
                        IntentUtils.localizedContext = applyLocale;
                        IntentUtils.cachedLocale = language;
                        context2 = applyLocale;
                    }
                    // Enabling reports status_go_reboot and disabling reports action_freeze. With
                    // no appContext the message is empty but success is still true.
                    string = context2.getString(z ? R.string.status_go_reboot : R.string.action_freeze);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else {
                    string = "";
                }
                return new OperationResult(true, string, true);
            }
            String string2;
            Context context3 = IntentUtils.appContext;
            if (context3 != null) {
                String language2 = LocaleUtils.getLanguage(context3);
                if (language2.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context3 = localized;
                    }
                } else {
                    Context applyLocale2 = LocaleUtils.applyLocale(context3);
                    IntentUtils.localizedContext = applyLocale2;
                    IntentUtils.cachedLocale = language2;
                    context3 = applyLocale2;
                }
                string2 = context3.getString(R.string.err_root_denied);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            } else {
                string2 = "";
            }
            // Reached when the marker command printed no OK or the id did not validate, and
            // reported as err_root_denied.
            return new OperationResult(false, string2, false);
        }
        // Modules with parts need root before any part is touched. Without it the result is
        // err_root_not_found and nothing on the device changes.
        if (!RootPluginManager.isRooted()) {
            String string3;
            Context context4 = IntentUtils.appContext;
            if (context4 != null) {
                String language3 = LocaleUtils.getLanguage(context4);
                if (language3.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context4 = localized;
                    }
                } else {
                    Context applyLocale3 = LocaleUtils.applyLocale(context4);
                    IntentUtils.localizedContext = applyLocale3;
                    IntentUtils.cachedLocale = language3;
                    context4 = applyLocale3;
                }
                string3 = context4.getString(R.string.err_root_not_found);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            } else {
                string3 = "";
            }
            return new OperationResult(false, string3, false);
        }
        // Keeps only parts whose install is InstallSource.SYSTEM. The next loop then keeps the
        // names validatePackageName accepts, in part order, dropping nulls.
        List list = module.parts;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            obj2 = InstallSource.SYSTEM;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            if (((ModulePart) next).install == obj2) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String validatePackageName2 = RootPluginManager.validatePackageName(((ModulePart) it2.next()).packageName);
            if (validatePackageName2 != null) {
                arrayList2.add(validatePackageName2);
            }
        }
        // Set when any part carries the plugin package compared here. It later decides between
        // reinstalling the saved plugin APK and removing plugin files.
        boolean any = false;
        for (Object part : module.parts) {
            if (Intrinsics.areEqual(((ModulePart) part).packageName, "com.ecarx.systemui.plugin")) {
                any = true;
                break;
            }
        }
        // The isMagiskOnly branch returns before the SYSTEM name list is used, so that list
        // matters only for the path after it.
        boolean isMagiskOnly = module.isMagiskOnly();
        String str = "";
        if (isMagiskOnly) {
            List list2 = module.parts;
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = list2.iterator();
            // Every part, whatever its install source, is mapped through getMagiskModulePath, and
            // parts that give null are dropped.
            while (it3.hasNext()) {
                String magiskModulePath = RootPluginManager.getMagiskModulePath((ModulePart) it3.next());
                if (magiskModulePath != null) {
                    arrayList3.add(magiskModulePath);
                }
            }
            // When no part gave a path there is nothing to switch, so the result is failure with
            // status_magisk_not_found and no preference is written.
            if (arrayList3.isEmpty()) {
                String string4;
                Context context5 = IntentUtils.appContext;
                if (context5 != null) {
                    String language4 = LocaleUtils.getLanguage(context5);
                    if (language4.equals(IntentUtils.cachedLocale)) {
                        Context localized = IntentUtils.localizedContext;
                        if (localized != null) {
                            context5 = localized;
                        }
                    } else {
                        Context applyLocale4 = LocaleUtils.applyLocale(context5);
                        IntentUtils.localizedContext = applyLocale4;
                        IntentUtils.cachedLocale = language4;
                        context5 = applyLocale4;
                    }
                    string4 = context5.getString(R.string.status_magisk_not_found);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                } else {
                    string4 = "";
                }
                return new OperationResult(false, string4, false);
            }
            // Each path gets its own touch or rm -f command. The output is not checked here, so
            // this branch reports success however these commands end.
            Iterator it4 = arrayList3.iterator();
            while (it4.hasNext()) {
                StringBuilder sb4 = new StringBuilder("touch ");
                if (z) {
                    sb4 = new StringBuilder("rm -f ");
                }
                sb4.append('\'' + ((String) it4.next()) + "/disable'");
                RootPluginManager.runRootCommand(sb4.toString());
            }
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("qualeza_hub", 0);
            // Stores the opposite of enable under bundleOff.<id> in the qualeza_hub preferences.
            // For example, disabling module x writes bundleOff.x = true. commit blocks until the
            // value is written.
            sharedPreferences.edit().putBoolean("bundleOff.".concat(module.id), !z).commit();
            // Enabling returns status_go_reboot and disabling returns action_freeze. str stays
            // empty when appContext is null.
            if (z) {
                Context context6 = IntentUtils.appContext;
                if (context6 != null) {
                    String language5 = LocaleUtils.getLanguage(context6);
                    if (language5.equals(IntentUtils.cachedLocale)) {
                        Context localized = IntentUtils.localizedContext;
                        if (localized != null) {
                            context6 = localized;
                        }
                    } else {
                        Context applyLocale5 = LocaleUtils.applyLocale(context6);
                        IntentUtils.localizedContext = applyLocale5;
                        IntentUtils.cachedLocale = language5;
                        context6 = applyLocale5;
                    }
                    str = context6.getString(R.string.status_go_reboot);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
            } else {
                Context context7 = IntentUtils.appContext;
                if (context7 != null) {
                    String language6 = LocaleUtils.getLanguage(context7);
                    if (language6.equals(IntentUtils.cachedLocale)) {
                        Context localized = IntentUtils.localizedContext;
                        if (localized != null) {
                            context7 = localized;
                        }
                    } else {
                        Context applyLocale6 = LocaleUtils.applyLocale(context7);
                        IntentUtils.localizedContext = applyLocale6;
                        IntentUtils.cachedLocale = language6;
                        context7 = applyLocale6;
                    }
                    str = context7.getString(R.string.action_freeze);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
            }
            return new OperationResult(true, str, true);
        }
        // On the non-isMagiskOnly path with no validated SYSTEM package, the result is failure
        // with status_magisk_not_found, and the message stays empty without appContext.
        if (arrayList2.isEmpty()) {
            Context context8 = IntentUtils.appContext;
            if (context8 != null) {
                String language7 = LocaleUtils.getLanguage(context8);
                if (language7.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context8 = localized;
                    }
                } else {
                    Context applyLocale7 = LocaleUtils.applyLocale(context8);
                    IntentUtils.localizedContext = applyLocale7;
                    IntentUtils.cachedLocale = language7;
                    context8 = applyLocale7;
                }
                str = context8.getString(R.string.status_magisk_not_found);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            return new OperationResult(false, str, false);
        }
        // remounts /system read-write, runs the per-package commands, then remounts read-only
        String remountScript = "mkdir -p '/data/adb/qualeza_off'; DEV=`readlink -f \\`grep ' /system ' /proc/mounts | cut -d' ' -f1\\``; mount -o rw,remount /system 2>/dev/null; mkdir -p '/mnt/qualeza_system'; mount -t ext4 -o rw \"$DEV\" '/mnt/qualeza_system'; "
                + ModuleRegistry.joinToString(arrayList2, "; ", null, null, new PrivAppRestoreCommand(z), 30)
                + "; sync; umount '/mnt/qualeza_system'; rmdir '/mnt/qualeza_system'; mount -o ro,remount /system 2>/dev/null; echo OK";
        // The script joins one PrivAppRestoreCommand(z) string per validated name with '; '. Since
        // ';' does not stop on errors, the trailing echo OK runs even if a mount or package step
        // fails. Only a missing OK is reported, as err_system_write_failed, and it returns before
        // any backup, marker or preference step.
        if (!arrayList2.isEmpty() && !StringUtils.contains(RootPluginManager.runRootCommand(remountScript), "OK", false)) {
            String string5;
            Context context9 = IntentUtils.appContext;
            if (context9 != null) {
                String language8 = LocaleUtils.getLanguage(context9);
                if (language8.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context9 = localized;
                    }
                } else {
                    Context applyLocale8 = LocaleUtils.applyLocale(context9);
                    IntentUtils.localizedContext = applyLocale8;
                    IntentUtils.cachedLocale = language8;
                    context9 = applyLocale8;
                }
                string5 = context9.getString(R.string.err_system_write_failed);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            } else {
                string5 = "";
            }
            return new OperationResult(false, string5, false);
        }
        // Rebuilds the validated SYSTEM package names, with the same filter as above, for the
        // backup and enable steps.
        List list3 = module.parts;
        ArrayList arrayList4 = new ArrayList();
        Iterator it5 = list3.iterator();
        while (it5.hasNext()) {
            Object next2 = it5.next();
            if (((ModulePart) next2).install == obj2) {
                arrayList4.add(next2);
            }
        }
        ArrayList arrayList5 = new ArrayList();
        Iterator it6 = arrayList4.iterator();
        while (it6.hasNext()) {
            String validatePackageName3 = RootPluginManager.validatePackageName(((ModulePart) it6.next()).packageName);
            if (validatePackageName3 != null) {
                arrayList5.add(validatePackageName3);
            }
        }
        // backupFromData receives these names on both enable and disable. When enabling, one
        // ShellCommandFunction(7) string per name is also joined with '; ' and run as one root
        // command.
        RootPluginManager.backupFromData(arrayList5, true);
        if (z && !arrayList5.isEmpty()) {
            RootPluginManager.runRootCommand(ModuleRegistry.joinToString(arrayList5, "; ", null, null, new ShellCommandFunction(7), 30));
        }
        // Plugin step: when enabling, the saved APK is copied into /data/local/tmp only if a saved
        // copy exists and no tmp copy does yet, and it is installed with pm install -r if the tmp
        // file is present. When disabling, removePluginFiles(true) runs instead.
        if (any) {
            if (z) {
                RootPluginManager.runRootCommand("[ -f '/data/adb/qualeza_off/bars.apk' ] && [ ! -f '/data/local/tmp/qualeza_bars.apk' ] && cp '/data/adb/qualeza_off/bars.apk' '/data/local/tmp/qualeza_bars.apk' && chmod 644 '/data/local/tmp/qualeza_bars.apk'");
                // The pm install output is only trimmed and logged at info level. A missing APK
                // logs a warning, and in both cases the toggle continues.
                if (StringUtils.contains(RootPluginManager.runRootCommand("[ -f '/data/local/tmp/qualeza_bars.apk' ] && echo yes"), "yes", false)) {
                    String trim = StringUtils.trim(RootPluginManager.runRootCommand("pm install -r '/data/local/tmp/qualeza_bars.apk'")).toString();
                    Log.i("QualezaHub", "возвращаем наши бары: " + trim);
                } else {
                    Log.w("QualezaHub", "копии баров нет — вернутся при следующем обновлении набора");
                }
            } else {
                RootPluginManager.removePluginFiles(true);
            }
        }
        // Parts installed via InstallSource.MAGISK get their disable marker removed or created.
        // Null module paths are skipped and the command output is not checked.
        List list4 = module.parts;
        ArrayList arrayList6 = new ArrayList();
        Iterator it7 = list4.iterator();
        while (it7.hasNext()) {
            Object next3 = it7.next();
            if (((ModulePart) next3).install == InstallSource.MAGISK) {
                arrayList6.add(next3);
            }
        }
        Iterator it8 = arrayList6.iterator();
        while (it8.hasNext()) {
            String magiskModulePath2 = RootPluginManager.getMagiskModulePath((ModulePart) it8.next());
            if (magiskModulePath2 == null) {
                continue;
            }
            StringBuilder sb5 = new StringBuilder("touch ");
            if (z) {
                sb5 = new StringBuilder("rm -f ");
            }
            sb5.append('\'' + magiskModulePath2 + "/disable'");
            RootPluginManager.runRootCommand(sb5.toString());
        }
        // The systemui overlay is switched to match enable on every run of this path, whatever the
        // parts are.
        RootPluginManager.runRootCommand(z ? "cmd overlay enable ru.qualeza.overlay.systemui" : "cmd overlay disable ru.qualeza.overlay.systemui");
        if (z) {
            // When disabling, applyFreeze runs first. setHomeLauncher is then called only when
            // some part's package equals the launcher name checked below.
            RootPluginManager.saveFrozenPackages(context, module);
        } else {
            RootPluginManager.applyFreeze(context, module);
            boolean hasLauncher = false;
            for (Object part : module.parts) {
                if (Intrinsics.areEqual(((ModulePart) part).packageName, "ru.qualeza.launcher")) {
                    hasLauncher = true;
                    break;
                }
            }
            if (hasLauncher) {
                RootPluginManager.setHomeLauncher(context);
            }
        }
        Context applicationContext2 = context.getApplicationContext();
        SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("qualeza_hub", 0);
        // This is the same bundleOff.<id> flag as on the isMagiskOnly path. It is written only
        // after all root steps, so every failure return above leaves it unchanged.
        sharedPreferences2.edit().putBoolean("bundleOff.".concat(module.id), !z).commit();
        // setPackFlag runs only for modules that touchesQualezaPackages reports.
        if (RootPluginManager.touchesQualezaPackages(module)) {
            RootPluginManager.setPackFlag(context, z);
        }
        // The success message is status_ok_running when enabling and status_freeze_done when
        // disabling. Success is reported even if individual root commands after the remount
        // printed errors.
        if (z) {
            Context context10 = IntentUtils.appContext;
            if (context10 != null) {
                String language9 = LocaleUtils.getLanguage(context10);
                if (language9.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context10 = localized;
                    }
                } else {
                    Context applyLocale9 = LocaleUtils.applyLocale(context10);
                    IntentUtils.localizedContext = applyLocale9;
                    IntentUtils.cachedLocale = language9;
                    context10 = applyLocale9;
                }
                str = context10.getString(R.string.status_ok_running);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
        } else {
            Context context11 = IntentUtils.appContext;
            if (context11 != null) {
                String language10 = LocaleUtils.getLanguage(context11);
                if (language10.equals(IntentUtils.cachedLocale)) {
                    Context localized = IntentUtils.localizedContext;
                    if (localized != null) {
                        context11 = localized;
                    }
                } else {
                    Context applyLocale10 = LocaleUtils.applyLocale(context11);
                    IntentUtils.localizedContext = applyLocale10;
                    IntentUtils.cachedLocale = language10;
                    context11 = applyLocale10;
                }
                str = context11.getString(R.string.status_freeze_done);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
        }
        return new OperationResult(true, str, true);
    }
}
