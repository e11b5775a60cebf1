/*
 * Restart lambda for list composables that take items, an item click action and a modifier.
 * classId 0 and 1 rerun the moduleList variant, while 2 and any other value rerun the ModuleList
 * variant, each with the captured arguments and forced flags.
 */
package app.hub.content;

import kotlin.Unit;
import functions.ComposeFunction2;
import functions.ValueAction;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class SectionListLambda implements ComposeFunction2 {
    public final int classId;
    public final List items;
    public final ValueAction onItemClick;
    public final Modifier modifier;
    public final int changed;

    public SectionListLambda(List list, ValueAction valueAction, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.items = list;
        this.onItemClick = valueAction;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Cases 0 and 1 make identical calls, as do case 2 and default, so only which group a
        // classId falls into affects the output.
        switch (classId) {
            case 0:
                app.hub.ui2.HubUtils.moduleList(this.items, this.onItemClick, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                app.hub.ui2.HubUtils.moduleList(this.items, this.onItemClick, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                app.hub.ui.HubUtils.ModuleList(this.items, this.onItemClick, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                app.hub.ui.HubUtils.ModuleList(this.items, this.onItemClick, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
