/*
 * Draws a HubUtils.toggleSwitch from the stored enabled value and onClick, always passing false as
 * the third argument and 0 as the change value.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;

public final class SwitchRowContent implements B1.e_2 {
    public final boolean enabled;
    public final B1.c_2 onClick;

    public SwitchRowContent(B1.c_2 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return o1.l_2.a;
    }

    public final void invoke(Composer composer, int i) {
        // i = 2 while skipping keeps the previous output; i = 3 or 0 always redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HubUtils.toggleSwitch(enabled, onClick, false, composer, 0);
        }
    }
}
