package app.hub.content;

import app.hub.ui.HubUtils;

/**
 * Kind 0 treats content as a B1.a_2 click action for an ActionButton. Any other kind treats it as
 * an N.b_2 body drawn under a text style.
 */
public final class SettingsButtonContent implements B1.e_2 {
    public final int kind;
    public final o1.c_2 content;

    public SettingsButtonContent(o1.c_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                invoke((F.t_2) composerArg, ((Number) changedArg).intValue());
                return o1.l_2.a;
            default:
                invoke((F.t_2) composerArg, ((Number) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    private final void invoke(F.t_2 composer, int i) {
        switch (kind) {
            case 0:
                if ((i & 3) == 2 && composer.A()) {
                    composer.P();
                } else {
                    HubUtils.ActionButton(q0.j_2.I(2131296272, composer), false, (B1.a_2) content, null, true, composer, 24624, 8);
                }
                break;
            default:
                if ((i & 3) == 2 && composer.A()) {
                    composer.P();
                } else {
                    // The style read from composer is combined with HubColors.primaryText and
                    // cardTypography, and the body is drawn under that result.
                    F.E_2 textStyleLocal = C.x_2.a;
                    y0.C_2 textStyle = (y0.C_2) composer.l(textStyleLocal);
                    F.d_2.a(textStyleLocal.a(y0.C_2.a(textStyle, HubColors.primaryText, 0L, null, SectionContainers.cardTypography, 0L, 0L, null, null, 16777182)), (N.b_2) content, composer, 8);
                }
                break;
        }
    }
}
