/*
 * Replays one of two composables with stored arguments. Kind 0 draws HubUtils.linkCard for a Link
 * with two no-argument callbacks; any other kind draws AboutScreenKt.ItemList for a List with two
 * one-argument callbacks. target, first and second are untyped, so they must match kind or the
 * casts throw ClassCastException.
 */
package app.hub.content;

import app.hub.Link;
import app.hub.ui2.HubUtils;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Function;

public final class SettingsSectionContent implements B1.e_2 {
    public final int kind;
    public final Object target;
    public final Function first;
    public final Function second;
    public final boolean selected;
    public final int flags;

    public SettingsSectionContent(Object target, Function first, Function second, boolean selected, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
            default:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    /**
     * The int argument is not used; the stored flags get the lowest bit set (6 becomes 7) and pass
     * through F.d_2.R.
     */
    public final void invoke(Composer composer, int i) {
        switch (kind) {
            case 0:
                int changed = F.d_2.R(flags | 1);
                HubUtils.linkCard((Link) target, (B1.a_2) first, (B1.a_2) second, selected, composer, changed);
                break;
            default:
                int changed2 = F.d_2.R(flags | 1);
                AboutScreenKt.ItemList((List) target, (B1.c_2) first, (B1.c_2) second, selected, composer, changed2);
                break;
        }
    }
}
