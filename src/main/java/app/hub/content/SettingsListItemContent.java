/*
 * Item content for an indexed lazy list. It looks up the Module at the given index and draws
 * HubUtils.ModuleUpdateCard with an ItemAction built from onItemClick and that module. Before
 * deciding to skip it computes its own change bits for the scope and the index, and it remembers
 * the action across recompositions.
 */
package app.hub.content;

import app.hub.Module;
import app.hub.ui.HubUtils;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

public final class SettingsListItemContent extends Lambda implements Function4 {
    public final List items;
    public final B1.c_2 onItemClick;

    public SettingsListItemContent(ArrayList list, B1.c_2 onItemClick) {
        super(4);
        this.items = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        invoke((LazyItemScope) scopeArg, ((Number) indexArg).intValue(), (Composer) composerArg, ((Number) changedArg).intValue());
        return o1.l_2.a;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int changed;
        int changed2;
        int i3 = i2;
        // If the caller left both bits under mask 6 clear, 4 or 2 records whether the scope
        // changed. The index gets 32 or 16 the same way under mask 48.
        if ((i3 & 6) == 0) {
            changed = (composer.changed(lazyItemScope) ? 4 : 2) | i3;
        } else {
            changed = i3;
        }
        if ((i3 & 48) == 0) {
            changed2 = changed | (composer.changed(i) ? 32 : 16);
        } else {
            changed2 = changed;
        }
        // i2 = 128 with an unchanged scope and index yields 128|2|16 = 146, which may skip. i2 = 0
        // yields 18, so the card is always drawn.
        if ((changed2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // get(i) throws IndexOutOfBoundsException when i lies outside items, and the cast
            // throws if the entry is not a Module.
            Module module = (Module) this.items.get(i);
            composer.startReplaceGroup(1878946256);
            composer.startReplaceGroup(1723180053);
            B1.c_2 function1 = this.onItemClick;
            // The remembered click action is rebuilt only when its inputs change.
            boolean invalid = composer.changed(function1) | composer.changedInstance(module);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == F.m_2.a) {
                remembered = new ItemAction(function1, module, 2);
                composer.updateRememberedValue(remembered);
            }

            B1.a_2 onClick = (B1.a_2) remembered;
            composer.endReplaceGroup();
            HubUtils.ModuleUpdateCard(module, onClick, composer, 0);
            composer.endReplaceGroup();
        }
    }
}
