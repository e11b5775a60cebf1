/*
 * Callback whose behaviour depends on kind. Kind 0 treats content as a no-argument callback and
 * draws an action button labelled by q0.j_2.I. Any other kind treats content as a composable
 * lambda and runs it under a text style derived from the current one; renderSection creates this
 * form with kind 1.
 */
package app.hub.content;

import app.hub.ui.HubUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import kotlin.Function;

public final class SettingsButtonContent implements B1.e_2 {
    public final int kind;
    public final Function content;

    public SettingsButtonContent(Function content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return o1.l_2.a;
            default:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    private final void invoke(Composer composer, int i) {
        switch (kind) {
            case 0:
                // (i & 3) == 2 holds only when the lowest bit is clear and 2 is set: i = 2 may
                // skip while skipping, but i = 3 or 0 always draws.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HubUtils.ActionButton(q0.j_2.I(2131296272, composer), false, (B1.a_2) content, null, true, composer, 24624, 8);
                }
                break;
            default:
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The current style is read from LocalTextStyle and handed to y0.C_2.a
                    // together with HubColors.primaryText and SectionContainers.cardTypography;
                    // the resulting TextStyle is provided around content.
                    ProvidableCompositionLocal textStyleLocal = androidx.compose.material3.TextKt.getLocalTextStyle();
                    TextStyle textStyle = (TextStyle) composer.consume(textStyleLocal);
                    F.d_2.a(textStyleLocal.provides(y0.C_2.a(textStyle, HubColors.primaryText, 0L, null, SectionContainers.cardTypography, 0L, 0L, null, null, 16777182)), (ComposableLambda) content, composer, 8);
                }
                break;
        }
    }
}
