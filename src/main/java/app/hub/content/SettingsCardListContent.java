/*
 * Renders a list of Contact entries as link sections. Kind 0 draws them directly inside a card
 * column. Kind 1, and any other value, runs as a lazy-list item that wraps a new kind 0 instance
 * in HubUtils.contentWrapper. Items and onClick pass unchanged to that inner instance, so each
 * Contact's title and links reach HubUtils.linksSection with the same click handler.
 */
package app.hub.content;

import app.hub.Contact;
import app.hub.ui2.HubUtils;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;

public final class SettingsCardListContent implements B1.f_2 {
    public final int kind;
    public final List items;
    public final B1.c_2 onClick;

    public SettingsCardListContent(int kind, B1.c_2 onClick, List items) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                return invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
            default:
                return invoke((LazyItemScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        }
    }

    private final Object invoke(ColumnScope columnScope, Composer composer, int i) {
        C1.i_2.e(columnScope, "$this$Card");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The counter lets the first entry go without a divider: with three contacts, dividers
            // appear only before the second and third.
            Iterator it = items.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so it turns negative only after an int
                // overflow past 2147483647 entries; then p1.l_2.i0 runs and throw null raises a
                // NullPointerException.
                if (index < 0) {
                    p1.l_2.i0();
                    throw null;
                }
                // Each element is cast to Contact, so a list holding any other type throws
                // ClassCastException here.
                Contact contact = (Contact) next;
                composer.startReplaceGroup(-2132116280);
                // A divider separates each section from the previous one.
                if (index > 0) {
                    HubUtils.dividerLine(0, composer);
                }
                composer.endReplaceGroup();
                HubUtils.linksSection(contact.title, contact.links, onClick, composer, 0);
                index = nextIndex;
            }
        }
        return o1.l_2.a;
    }

    /**
     * Skips under the same test as the column path; otherwise it delegates, so the divider logic
     * lives only in the kind 0 code.
     */
    public final Object invoke(LazyItemScope item, Composer composer, int i) {
        C1.i_2.e(item, "$this$item");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HubUtils.contentWrapper(N.g_2.b(-1536291850, new SettingsCardListContent(0, onClick, items), composer), composer);
        }

        return o1.l_2.a;
    }
}
