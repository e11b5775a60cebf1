/*
 * Supplies the body of a settings card as a three-argument callback. It casts the scope, composer
 * and change value, then emits two labelled rows with a spacer between them: the first holds a
 * SwitchRowContent built from checked and onCheckedChange, the second a HubLambda built from
 * description and onClick.
 */
package app.hub.content;

import app.hub.HubLambda;
import app.hub.ui2.HubUtils;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class CheckedSettingContent implements B1.f_2 {
    public final boolean checked;
    public final B1.c_2 onCheckedChange;
    public final String description;
    public final B1.c_2 onClick;

    public CheckedSettingContent(boolean checked, B1.c_2 onCheckedChange, String description, B1.c_2 onClick) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.description = description;
        this.onClick = onClick;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return o1.l_2.a;
    }

    public final void invoke(ColumnScope columnScope, Composer composer, int i) {
        C1.i_2.e(columnScope, "$this$SettingsCard");
        // With i = 16 the masked value is 16, so the whole body is skipped when the composer
        // reports skipping; i = 17 or 0 gives 17 or 0, and the rows are always emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HubUtils.labelledContent(q0.j_2.I(2131296456, composer), false, N.g_2.b(-622347738, new SwitchRowContent(onCheckedChange, checked), composer), composer, 384, 2);
            HubUtils.spacer(0, composer);
            HubUtils.labelledContent(q0.j_2.I(2131296455, composer), false, N.g_2.b(-191376049, new HubLambda(description, 1, onClick), composer), composer, 384, 2);
        }
    }
}
