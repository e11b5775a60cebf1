package app.locale;

/**
 * The static field the catalog check reads before its locale blocks (a class-initialisation read;
 * the value is not used). Not app.hub.LicenseStore, the licence prefs.
 */
public final class LicenseStore {
    public static int version = 1;

    private LicenseStore() {
    }
}
