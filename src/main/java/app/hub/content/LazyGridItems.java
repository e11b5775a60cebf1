/*
 * Draws one module cell of the lazy grid. Given the item scope, index, composer and changed flags,
 * it fetches the Module at that index. It passes that Module to U.d_2.m together with two
 * ItemAction instances, one bound to onItemClick and one to onItemLongClick. Each action is
 * remembered and rebuilt only when its callback or the module instance changes, so an unchanged
 * cell keeps the same action objects across recompositions.
 */
package app.hub.content;

import app.hub.Module;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LazyGridItems extends Lambda implements Function4 {
    public final List items;
    public final B1.c_2 onItemClick;
    public final B1.c_2 onItemLongClick;

    public LazyGridItems(List list, B1.c_2 valueAction, B1.c_2 valueAction2) {
        super(4);
        this.items = list;
        this.onItemClick = valueAction;
        this.onItemLongClick = valueAction2;
    }

    @Override
    public final Object invoke(Object obj, Object index, Object obj2, Object obj3) {
        LazyGridItemScope gridItemScope = (LazyGridItemScope) obj;
        int i = ((Number) index).intValue();
        Composer composer = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();
        int iUpdateChangedFlags = i2;
        // Bits 6 carry the scope's state and bits 48 the index's. When the caller left either
        // unknown, the composer is asked and 4/2 or 32/16 is recorded.
        if ((i2 & 6) == 0) {
            iUpdateChangedFlags |= composer.changed(gridItemScope) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            iUpdateChangedFlags |= composer.changed(i) ? 32 : 16;
        }
        // Skipping needs the masked value to be exactly 146. Example: flags 18 mask to 18, so the
        // cell recomposes, while 146 with a skipping composer returns at once.
        if ((iUpdateChangedFlags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return o1.l_2.a;
        }
        // The index must fall within items; an index past its end throws here.
        Module module = (Module) this.items.get(i);
        composer.startReplaceGroup(-1444421566);
        composer.startReplaceGroup(1200334151);
        B1.c_2 valueAction = this.onItemClick;
        boolean zChangedInstance = composer.changed(valueAction) | composer.changedInstance(module);
        Object objRememberedValue = composer.rememberedValue();
        Object emptyMarker = F.m_2.a;
        if (zChangedInstance || objRememberedValue == emptyMarker) {
            // classId 0 marks the click action and 1 the long-click one, though ItemAction treats
            // them alike.
            objRememberedValue = new ItemAction(valueAction, module, 0);
            composer.updateRememberedValue(objRememberedValue);
        }
        B1.a_2 voidAction = (B1.a_2) objRememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1200335880);
        B1.c_2 valueAction2 = this.onItemLongClick;
        boolean zChangedInstance2 = composer.changed(valueAction2) | composer.changedInstance(module);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChangedInstance2 || objRememberedValue2 == emptyMarker) {
            objRememberedValue2 = new ItemAction(valueAction2, module, 1);
            composer.updateRememberedValue(objRememberedValue2);
        }
        B1.a_2 voidAction2 = (B1.a_2) objRememberedValue2;
        composer.endReplaceGroup();
        U.d_2.m(module, voidAction, voidAction2, null, composer, 0);
        composer.endReplaceGroup();
        return o1.l_2.a;
    }
}
