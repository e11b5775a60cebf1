/*
 * Runs the root jobs by calling the coroutine bodies of ModuleToggleCoroutine,
 * ModuleRemoveCoroutine and ResetSettings straight through invokeSuspend. Each job therefore
 * finishes on the test thread, against a HeadUnit rebuilt before every test. HeadUnit builder
 * calls lay out apks, folders, props, user apps and files. Afterwards, its su log, existence
 * checks, prop reads and line files show what a job ran and changed. Each test compares the whole
 * OperationResult with a built one and checks the bundleVersion, bundleOff and frozen preference
 * keys the jobs keep.
 */
package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.R;

/**
 * The module jobs against the head unit stand-in: enable and disable (the three paths of
 * ModuleToggleCoroutine), remove an APK-only module, reset everything, and the cases the code refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RootJobsTest {
    private static final String PACK = "ru.qualeza.pack";
    /**
     * Built but never created, the activity serves only as a Context for strings, preferences and
     * the jobs; prefs opens the same preferences file the jobs write.
     */
    private final HubActivity activity = Robolectric.buildActivity(HubActivity.class).get();
    private final Context context = activity.getApplicationContext();
    private final SharedPreferences prefs = context.getSharedPreferences("qualeza_hub", 0);
    private HeadUnit device;

    @Before
    public void freshDevice() throws Exception {
        // A fresh HeadUnit per test keeps the files, props and su log of one test out of the next.
        device = HeadUnit.fresh();
    }

    private static Module module(String id, InstallSource install, List<ModulePart> parts, List<String> freeze) {
        List<String> none = Collections.emptyList();
        // Only the id, install source, parts and freeze list vary; the download URL is derived
        // from the id, and every other field is fixed.
        return new Module(id, id + " name", "author", "1.0", "summary", "description", none, none, 0,
                "", "https://api.hub.example/files/" + id + ".bin", "", "", none, "", "", "", "", install, parts,
                freeze, "Extension", false, "1.0", true, false);
    }

    private static ModulePart part(String packageName, InstallSource install) {
        return TestModules.part(packageName, install);
    }

    private OperationResult toggle(Module module, boolean enable) {
        // A null continuation with invokeSuspend runs the job body straight away. The cast holds
        // only while the body finishes without suspending, since a suspension would return the
        // coroutine marker instead of an OperationResult.
        return (OperationResult) new ModuleToggleCoroutine(activity, module, enable, null).invokeSuspend(Unit.INSTANCE);
    }

    private String text(int id) {
        return context.getString(id);
    }

    /** The pack: the system UI plugin and the launcher in /system, the shade as a Magisk module, the stock launcher frozen while it is on. */
    private Module pack() throws Exception {
        // The third string of an apk call names the package's home activity, which the HOME checks
        // read back. The property starts at 1 so that disabling can be seen setting it to 0.
        device.apk("/system/priv-app/QualezaPlugin/QualezaPlugin.apk", "com.ecarx.systemui.plugin")
                .apk("/system/priv-app/QualezaLauncher/QualezaLauncher.apk", "ru.qualeza.launcher", "home=ru.qualeza.launcher/.HomeActivity")
                .apk("/system/priv-app/Launcher3/Launcher3.apk", "com.android.launcher3", "home=com.android.launcher3/.Launcher")
                .dir("/data/adb/modules/qualeza_shade/system")
                .prop("persist.qualeza.pack", "1");
        return module(PACK, InstallSource.SYSTEM, Arrays.asList(part("com.ecarx.systemui.plugin", InstallSource.SYSTEM),
                part("ru.qualeza.launcher", InstallSource.SYSTEM), part("ru.qualeza.shade", InstallSource.MAGISK)),
                Collections.singletonList("!com.android.launcher3"));
    }

    @Test
    public void moduleWithoutPartsFlipsItsMagiskDisableFile() throws Exception {
        // The second module folder is there only to show that the job touches the toggled module's
        // folder alone.
        device.dir("/data/adb/modules/qualeza_bars").dir("/data/adb/modules/qualeza_sound");
        Module bars = module("ru.qualeza.bars", InstallSource.MAGISK, Collections.<ModulePart>emptyList(), Collections.<String>emptyList());

        // With no parts, the job flips the disable file in the module's own folder through a
        // single su command.
        OperationResult off = toggle(bars, false);
        // OperationResult is compared whole, so the message and both flags must match:
        // action_freeze on disabling, status_go_reboot on enabling.
        assertEquals(new OperationResult(true, text(R.string.action_freeze), true), off);
        assertTrue(device.exists("/data/adb/modules/qualeza_bars/disable"));
        assertFalse(device.exists("/data/adb/modules/qualeza_sound/disable"));
        assertEquals(Collections.singletonList("touch '/data/adb/modules/qualeza_bars/disable' && echo OK"), device.suLog());

        OperationResult on = toggle(bars, true);
        assertEquals(new OperationResult(true, text(R.string.status_go_reboot), true), on);
        assertFalse(device.exists("/data/adb/modules/qualeza_bars/disable"));
        // Each su command quotes its path and ends with echo OK; the second log entry is the
        // enable.
        assertEquals("rm -f '/data/adb/modules/qualeza_bars/disable' && echo OK", device.suLog().get(1));
        // this path keeps no bundleOff. flag
        assertFalse(prefs.contains("bundleOff.ru.qualeza.bars"));
    }

    @Test
    public void magiskOnlyModuleFlipsEveryPartAndKeepsItsOffFlag() throws Exception {
        device.dir("/data/adb/modules/qualeza_sound").dir("/data/adb/modules/com.example.eq").dir("/data/adb/modules/qualeza_bars");
        // Each MAGISK part has its own folder, so both get a disable file while the unrelated bars
        // folder stays untouched. Unlike the no-parts path, the bundleOff flag is set on disabling
        // and cleared on enabling.
        Module sound = module("ru.qualeza.sound", InstallSource.MAGISK,
                Arrays.asList(part("ru.qualeza.sound", InstallSource.MAGISK), part("com.example.eq", InstallSource.MAGISK)),
                Collections.<String>emptyList());

        OperationResult off = toggle(sound, false);
        assertEquals(new OperationResult(true, text(R.string.action_freeze), true), off);
        assertTrue(device.exists("/data/adb/modules/qualeza_sound/disable"));
        assertTrue(device.exists("/data/adb/modules/com.example.eq/disable"));
        assertFalse(device.exists("/data/adb/modules/qualeza_bars/disable"));
        assertTrue(prefs.getBoolean("bundleOff.ru.qualeza.sound", false));

        OperationResult on = toggle(sound, true);
        assertEquals(new OperationResult(true, text(R.string.status_go_reboot), true), on);
        assertFalse(device.exists("/data/adb/modules/qualeza_sound/disable"));
        assertFalse(device.exists("/data/adb/modules/com.example.eq/disable"));
        assertFalse(prefs.getBoolean("bundleOff.ru.qualeza.sound", true));
        assertTrue(device.suLog().contains("rm -f '/data/adb/modules/com.example.eq/disable'"));
    }

    @Test
    public void magiskPartWithoutModuleFolderIsNotFoundAndNothingIsTouched() throws Exception {
        // Only the bars folder exists, so the sound part has none. The job fails with
        // status_magisk_not_found before any touch or rm, and it writes no flag.
        device.dir("/data/adb/modules/qualeza_bars");
        Module sound = module("ru.qualeza.sound", InstallSource.MAGISK,
                Collections.singletonList(part("ru.qualeza.sound", InstallSource.MAGISK)), Collections.<String>emptyList());

        OperationResult result = toggle(sound, false);
        assertEquals(new OperationResult(false, text(R.string.status_magisk_not_found), false), result);
        for (String command : device.suLog()) {
            assertFalse(command, command.contains("touch") || command.contains("rm -f"));
        }
        assertFalse(prefs.contains("bundleOff.ru.qualeza.sound"));
    }

    @Test
    public void systemModuleIsParkedOutOfSystemAndComesBack() throws Exception {
        Module pack = pack();

        // Disabling the SYSTEM pack parks each priv-app folder under the off folder in /data/adb.
        // It also disables the shade's module and the system UI overlay, sets the pack property to
        // 0 and records bundleOff.
        OperationResult off = toggle(pack, false);
        assertEquals(new OperationResult(true, text(R.string.status_freeze_done), true), off);
        assertFalse(device.exists("/system/priv-app/QualezaLauncher"));
        assertFalse(device.exists("/system/priv-app/QualezaPlugin"));
        assertTrue(device.exists("/data/adb/qualeza_off/QualezaLauncher/QualezaLauncher.apk"));
        assertTrue(device.exists("/data/adb/qualeza_off/QualezaPlugin/QualezaPlugin.apk"));
        assertTrue(device.exists("/data/adb/modules/qualeza_shade/disable"));
        assertTrue(device.lines("/.stub/overlays").contains("ru.qualeza.overlay.systemui disabled"));
        assertEquals("0", device.prop("persist.qualeza.pack"));
        assertTrue(prefs.getBoolean("bundleOff." + PACK, false));
        // HOME goes back to the stock launcher, and /system is read-only again
        assertEquals(Collections.singletonList("com.android.launcher3/.Launcher"), device.lines("/.stub/pm/home"));
        assertTrue(device.toolCalled("mount -o ro,remount /system"));
        // No mount of the temporary system folder may still be listed after the job.
        for (String mount : device.lines("/.stub/mounts")) {
            assertFalse(mount, mount.contains("/mnt/qualeza_system"));
        }

        // Enabling reverses each step: the folders return to priv-app and the launcher comes back
        // through install-existing. The shade and overlay are enabled, the property returns to 1
        // and bundleOff is cleared, and the result message is status_ok_running.
        OperationResult on = toggle(pack, true);
        assertEquals(new OperationResult(true, text(R.string.status_ok_running), true), on);
        assertTrue(device.exists("/system/priv-app/QualezaLauncher/QualezaLauncher.apk"));
        assertTrue(device.exists("/system/priv-app/QualezaPlugin/QualezaPlugin.apk"));
        assertFalse(device.exists("/data/adb/qualeza_off/QualezaLauncher"));
        assertTrue(device.suIndex("cmd package install-existing ru.qualeza.launcher") >= 0);
        assertFalse(device.exists("/data/adb/modules/qualeza_shade/disable"));
        assertTrue(device.lines("/.stub/overlays").contains("ru.qualeza.overlay.systemui enabled"));
        assertEquals("1", device.prop("persist.qualeza.pack"));
        assertFalse(prefs.getBoolean("bundleOff." + PACK, true));
        // the stock launcher is frozen while the pack is on, and that is recorded for reset and boot
        assertEquals(Collections.singleton("!com.android.launcher3"), prefs.getStringSet("frozen." + PACK, null));
        assertTrue(device.lines("/.stub/pm/disabled").contains("com.android.launcher3 disabled-user"));
    }

    @Test
    public void withoutRootSystemModuleStaysAsItIs() throws Exception {
        Module pack = pack();
        // noRoot makes every su call come back denied. The job therefore ends with
        // err_root_not_found, the launcher apk stays in priv-app and no bundleOff flag is written.
        device.noRoot();

        OperationResult result = toggle(pack, false);
        assertEquals(new OperationResult(false, text(R.string.err_root_not_found), false), result);
        assertTrue(device.exists("/system/priv-app/QualezaLauncher/QualezaLauncher.apk"));
        for (String command : device.suLog()) {
            assertTrue(command, command.startsWith("denied: "));
        }
        assertFalse(prefs.contains("bundleOff." + PACK));
    }

    @Test
    public void invalidPackageNameRunsNoCommand() throws Exception {
        // An id with a shell separator is refused before any su call; it is reported as
        // err_root_denied, with an empty su log.
        Module bad = module("ru.qualeza.bars; reboot", InstallSource.MAGISK, Collections.<ModulePart>emptyList(), Collections.<String>emptyList());

        OperationResult result = toggle(bad, false);
        assertEquals(new OperationResult(false, text(R.string.err_root_denied), false), result);
        assertTrue(device.suLog().isEmpty());
    }

    @Test
    public void removeUninstallsApkOnlyModuleAndForgetsIt() throws Exception {
        // Three user apps and two versions are recorded. Only the nav module and its voice part
        // should go, while radio keeps its apk and its version.
        device.userApp("com.example.nav").userApp("com.example.navvoice").userApp("com.example.radio");
        prefs.edit().putString("bundleVersion.com.example.nav", "1.0").putString("bundleVersion.com.example.radio", "2.0").commit();
        Module nav = module("com.example.nav", InstallSource.APK,
                Arrays.asList(part("com.example.nav", InstallSource.APK), part("com.example.navvoice", InstallSource.APK)),
                Collections.<String>emptyList());

        OperationResult result = (OperationResult) new ModuleRemoveCoroutine(activity, nav, null).invokeSuspend(Unit.INSTANCE);
        assertTrue(result.message, result.ok);
        assertFalse(device.exists("/data/app/com.example.nav-1"));
        assertFalse(device.exists("/data/app/com.example.navvoice-1"));
        assertTrue(device.exists("/data/app/com.example.radio-1/base.apk"));
        // The trailing space keeps the voice package's uninstall, which shares the prefix, from
        // satisfying this check.
        assertTrue(device.suIndex("pm uninstall com.example.nav ") >= 0);
        assertFalse(prefs.contains("bundleVersion.com.example.nav"));
        assertEquals("2.0", prefs.getString("bundleVersion.com.example.radio", null));
    }

    /** The hub, the pack (ours), a Magisk tweak installed as qualeza_* (ours) and a foreign APK module. */
    private SnapshotStateList<Module> resetScene() throws Exception {
        // Besides the pack, the scene holds the hub and a foreign nav app, and the plugin also as
        // a user app. It adds a tweak module folder, leftovers in the off folder, the temp folder
        // and service.d, and the permissions file.
        Module pack = pack();
        device.userApp("ru.qualeza.hub").userApp("com.example.nav").userApp("com.ecarx.systemui.plugin")
                .dir("/data/adb/modules/qualeza_tweak")
                .write("/data/adb/qualeza_off/bars.apk", "package=com.ecarx.systemui.plugin\n")
                .write("/data/local/tmp/qualeza_bars.apk", "package=com.ecarx.systemui.plugin\n")
                .write("/data/adb/service.d/qualeza_bars.sh", "#!/system/bin/sh\n")
                .write("/system/etc/permissions/privapp-permissions-qualeza.xml", "<permissions/>\n");
        // Besides the version, off and frozen keys, device.id and logs.enabled are stored so that
        // the reset can be shown to keep them.
        prefs.edit().putString("bundleVersion." + PACK, "1.0").putBoolean("bundleOff.com.example.tweak", true)
                .putStringSet("frozen." + PACK, new HashSet<>(Collections.singletonList("!com.android.launcher3")))
                .putString("bundleVersion.com.example.nav", "1.0").putString("device.id", "abc").putBoolean("logs.enabled", true)
                .commit();
        // ResetSettings takes the module list as a Compose snapshot list; here it holds the hub,
        // the pack, the tweak and the foreign nav module.
        SnapshotStateList<Module> modules = new SnapshotStateList<>();
        modules.add(module("ru.qualeza.hub", InstallSource.APK, Collections.<ModulePart>emptyList(), Collections.<String>emptyList()));
        modules.add(pack);
        modules.add(module("com.example.tweak", InstallSource.MAGISK,
                Collections.singletonList(part("com.example.tweak", InstallSource.MAGISK)), Collections.<String>emptyList()));
        modules.add(module("com.example.nav", InstallSource.APK,
                Collections.singletonList(part("com.example.nav", InstallSource.APK)), Collections.<String>emptyList()));
        return modules;
    }

    @Test
    public void resetWithRootRemovesOurModulesAndKeepsTheHub() throws Exception {
        SnapshotStateList<Module> modules = resetScene();

        // With root, the reset removes what the hub installed and its leftovers and turns the pack
        // property and overlay off. It keeps the hub app, the foreign nav app and the stock
        // launcher.
        OperationResult result = (OperationResult) new ResetSettings(activity, modules, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(new OperationResult(true, text(R.string.reset_done), true), result);
        assertTrue(device.exists("/data/app/ru.qualeza.hub-1/base.apk"));
        assertTrue(device.exists("/data/app/com.example.nav-1/base.apk"));
        assertFalse(device.exists("/data/app/com.ecarx.systemui.plugin-1"));
        assertFalse(device.exists("/data/adb/modules/qualeza_shade"));
        assertFalse(device.exists("/data/adb/modules/qualeza_tweak"));
        assertFalse(device.exists("/system/priv-app/QualezaLauncher"));
        assertFalse(device.exists("/system/priv-app/QualezaPlugin"));
        assertTrue(device.exists("/system/priv-app/Launcher3/Launcher3.apk"));
        assertFalse(device.exists("/system/etc/permissions/privapp-permissions-qualeza.xml"));
        assertFalse(device.exists("/data/adb/qualeza_off"));
        assertFalse(device.exists("/data/local/tmp/qualeza_bars.apk"));
        assertFalse(device.exists("/data/adb/service.d/qualeza_bars.sh"));
        assertEquals("0", device.prop("persist.qualeza.pack"));
        assertTrue(device.lines("/.stub/overlays").contains("ru.qualeza.overlay.systemui disabled"));
        // Every bundleVersion, bundleOff and frozen key goes, including the nav module's version
        // although its app stays; device.id and logs.enabled survive.
        for (String key : prefs.getAll().keySet()) {
            assertFalse(key, key.startsWith("bundleVersion.") || key.startsWith("bundleOff.") || key.startsWith("frozen."));
        }
        assertEquals("abc", prefs.getString("device.id", null));
        assertTrue(prefs.getBoolean("logs.enabled", false));
    }

    @Test
    public void resetWithoutRootChangesNothing() throws Exception {
        SnapshotStateList<Module> modules = resetScene();
        // Without root, the reset fails with err_root_not_found and every su call is denied, so
        // the files, the property and the checked preferences stay as the scene set them.
        device.noRoot();

        OperationResult result = (OperationResult) new ResetSettings(activity, modules, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(new OperationResult(false, text(R.string.err_root_not_found), false), result);
        assertTrue(device.exists("/data/adb/modules/qualeza_tweak"));
        assertTrue(device.exists("/system/priv-app/QualezaLauncher/QualezaLauncher.apk"));
        assertTrue(device.exists("/data/adb/qualeza_off/bars.apk"));
        assertEquals("1", device.prop("persist.qualeza.pack"));
        assertEquals("1.0", prefs.getString("bundleVersion." + PACK, null));
        assertTrue(prefs.getBoolean("bundleOff.com.example.tweak", false));
        for (String command : device.suLog()) {
            assertTrue(command, command.startsWith("denied: "));
        }
    }
}
