/*
 * Three install sources; entries lists them in declaration order: APK, SYSTEM, MAGISK.
 */
package app.hub;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InstallSource {
    APK,
    SYSTEM,
    MAGISK;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    InstallSource() {
    }
}
