/*
 * Draws an app card body and also wraps it for lazy lists. The four-argument constructor sets kind
 * 1 and an empty subtitle; the five-argument one sets kind 0. Kind 0 renders into a card column: a
 * header with title, subtitle and icon, a divider, then a links section whose list holds only
 * palette. Kind 1 runs as a lazy-list item and places a new kind 0 instance, built from its own
 * fields, inside HubUtils.contentBox; this is how the card created by SettingsScreenContent ends
 * up drawing the header.
 */
package app.hub.content;

import app.hub.Link;
import app.hub.ui2.HubUtils;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class SettingsCardContent implements B1.f_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final B1.a_2 icon;
    public final Link palette;
    public final B1.c_2 onClick;

    public SettingsCardContent(String title, B1.a_2 icon, Link palette, B1.c_2 onClick) {
        this.kind = 1;
        this.title = title;
        this.subtitle = "";
        this.icon = icon;
        this.palette = palette;
        this.onClick = onClick;
    }

    public SettingsCardContent(String title, String subtitle, B1.a_2 icon, Link palette, B1.c_2 onClick) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.palette = palette;
        this.onClick = onClick;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return o1.l_2.a;
            default:
                invoke((LazyItemScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    public final void invoke(ColumnScope columnScope, Composer composer, int i) {
        C1.i_2.e(columnScope, "$this$Card");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Order matters: header, divider, then links, with onClick passed to the links
            // section.
            HubUtils.appHeader(title, subtitle, icon, composer, 0);
            HubUtils.dividerLine(0, composer);
            HubUtils.linksSection(q0.j_2.I(2131296256, composer), HubUtils.singletonListOf(palette), onClick, composer, 0);
        }
    }

    private final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        C1.i_2.e(lazyItemScope, "$this$item");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Link link = palette;
            B1.c_2 function1 = onClick;
            // The inner instance copies this one's subtitle, which is empty when this one came
            // from the four-argument constructor.
            HubUtils.contentBox(N.g_2.b(-567524626, new SettingsCardContent(title, subtitle, icon, link, function1), composer), composer, 6);
        }
    }
}
