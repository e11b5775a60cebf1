package app.hub;

/**
 * Ways a module can be installed. The declaration order sets the ordinals.
 */
public enum InstallSource {
    APK,
    SYSTEM,
    MAGISK;

    public static final C0.I_2 entries = new C0.I_2(3);

    InstallSource() {
    }
}
