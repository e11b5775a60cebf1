package app.hub;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import ru.qualeza.hub.R;

/**
 * The tabs of the nav rail, in their order on screen: each with its label and the name of its
 * Material icon (VectorIcon falls back to the extension icon for a name the library lacks).
 */
public enum HubTab {
    MODULES(R.string.tab_modules, "Extension"),
    UPDATES(R.string.tab_updates, "Refresh"),
    LICENSES(R.string.tab_licenses, "Lock"),
    SETTINGS(R.string.tab_settings, "Settings"),
    ABOUT(R.string.tab_about, "Info");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int labelRes;
    public final String iconName;

    HubTab(int labelRes, String iconName) {
        this.labelRes = labelRes;
        this.iconName = iconName;
    }
}
