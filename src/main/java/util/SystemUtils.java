package util;

import android.content.Intent;

import app.hub.RootPluginManager;

/** Shell and broadcast helpers. {@link #exec} is the same root runner as RootPluginManager.runAsRoot. */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** Runs the command through {@code su -c} and returns its standard output ("" on failure). */
    public static String exec(String command) {
        return RootPluginManager.runAsRoot(command);
    }

    /** Lets the broadcast reach stopped packages, delivered at foreground priority. */
    public static Intent prepareBroadcast(Intent intent) {
        return intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES | Intent.FLAG_RECEIVER_FOREGROUND);
    }
}
