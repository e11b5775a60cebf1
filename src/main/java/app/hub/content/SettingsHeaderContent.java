/*
 * Stores every argument of a HubUtils.versionInfoSection call (title, subtitle, palette link,
 * items, icon, click handler and modifier), so the section can be redrawn once a composer and
 * change value are supplied.
 */
package app.hub.content;

import app.hub.Link;
import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class SettingsHeaderContent implements B1.e_2 {
    public final String title;
    public final String subtitle;
    public final Link palette;
    public final List items;
    public final B1.a_2 icon;
    public final B1.c_2 onClick;
    public final Modifier modifier;
    public final int flags;

    public SettingsHeaderContent(String title, String subtitle, Link palette, List items, B1.a_2 icon, B1.c_2 onClick, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.palette = palette;
        this.items = items;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
	public final Object i(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Integer) changedArg).intValue());
        return o1.l_2.a;
    }

    public final void invoke(Composer composer, int i) {
        // The supplied change value is ignored. The stored flags get the lowest bit set, so 0
        // becomes 1, and pass through F.d_2.R.
        int changed = F.d_2.R(flags | 1);
        HubUtils.versionInfoSection(title, subtitle, palette, items, icon, onClick, modifier, composer, changed);
    }
}
