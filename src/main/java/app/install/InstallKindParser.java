package app.install;

import java.util.Locale;

import app.hub.InstallSource;

/**
 * Reads the "install" field of a catalog entry or part: "apk", "system" or "magisk" in any case.
 * An unknown or missing value is APK (a module always has a source).
 */
public final class InstallKindParser {
    private InstallKindParser() {
    }

    public static InstallSource parse(String value) {
        if (value != null) {
            switch (value.trim().toLowerCase(Locale.ROOT)) {
                case "system":
                    return InstallSource.SYSTEM;
                case "magisk":
                    return InstallSource.MAGISK;
                default:
                    break;
            }
        }
        return InstallSource.APK;
    }
}
