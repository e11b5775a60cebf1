package app.hub;

import kotlin.jvm.functions.Function1;

/**
 * The joinToString transform of ModuleToggleCoroutine's /system step: one shell step per validated
 * SYSTEM package, run while /system is mounted read-write at /mnt/qualeza_system. Disabling moves the
 * package's priv-app folder (RootPluginManager.privAppDir) into /data/adb/qualeza_off/; enabling
 * moves it back and gives it the modes and label of a system app. A folder that is not where the step
 * expects it is left alone.
 */
public final class PrivAppRestoreCommand implements Function1<String, CharSequence> {
    public final boolean enable;

    public PrivAppRestoreCommand(boolean enable) {
        this.enable = enable;
    }

    @Override
    public CharSequence invoke(String packageName) {
        String dir = RootPluginManager.privAppDir(packageName);
        String mounted = "'/mnt/qualeza_system/priv-app/" + dir + "'";
        String parked = "'" + RootPluginManager.OFF_DIR + "/" + dir + "'";
        if (enable) {
            return "if [ -d " + parked + " ]; then rm -rf " + mounted + "; mv " + parked
                    + " '/mnt/qualeza_system/priv-app/' && chmod 755 " + mounted + " && chmod 644 " + mounted
                    + "/*.apk; chcon -R u:object_r:system_file:s0 " + mounted + " 2>/dev/null; fi";
        }
        return "if [ -d " + mounted + " ]; then rm -rf " + parked + "; mv " + mounted + " '"
                + RootPluginManager.OFF_DIR + "/'; fi";
    }
}
