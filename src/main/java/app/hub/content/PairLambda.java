/*
 * Restart lambda shared by two composables that take the same argument shape: classId 0 reruns
 * ModuleDetails, and any other value reruns licenseRow. Both receive the module, the two actions,
 * the modifier, and the stored flags with the force bit set.
 */
package app.hub.content;

import app.hub.Module;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.VoidAction;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PairLambda implements ComposeFunction2 {
    public final int classId;
    public final Module module;
    public final VoidAction onPrimary;
    public final VoidAction onSecondary;
    public final Modifier modifier;
    public final int changed;

    public PairLambda(Module module, VoidAction voidAction, VoidAction voidAction2, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.module = module;
        this.onPrimary = voidAction;
        this.onSecondary = voidAction2;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Both branches ignore the runtime's int argument and build the flags from the captured
     * changed value only.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                app.hub.ui.HubUtils.ModuleDetails(this.module, this.onPrimary, this.onSecondary, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                app.hub.ui2.HubUtils.licenseRow(this.module, this.onPrimary, this.onSecondary, this.modifier, composer2, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
