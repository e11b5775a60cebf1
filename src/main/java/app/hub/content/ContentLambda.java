/*
 * Restart lambda for ModuleCard: it holds the card's module, click action, modifier, index, count
 * and flags, and calls ModuleCard again with them when the runtime invalidates the scope.
 */
package app.hub.content;

import app.hub.Module;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.VoidAction;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements ComposeFunction2 {
    public final Module module;
    public final VoidAction onClick;
    public final Modifier modifier;
    public final int index;
    public final int count;
    public final int changed;
    public final int defaults;

    public ContentLambda(Module module, VoidAction voidAction, Modifier modifier, int i, int i2, int i3, int i4) {
        this.module = module;
        this.onClick = voidAction;
        this.modifier = modifier;
        this.index = i;
        this.count = i2;
        this.changed = i3;
        this.defaults = i4;
    }

    /**
     * changed gets the force bit through updateChangedFlags, but defaults is passed on unchanged
     * because it marks which parameters used their default values.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        app.hub.ui.HubUtils.ModuleCard(this.module, this.onClick, this.modifier, this.index, this.count, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
