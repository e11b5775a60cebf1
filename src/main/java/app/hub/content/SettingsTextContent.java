package app.hub.content;

import app.hub.ui2.HubUtils;

/**
 * Kind 0 draws a resource title and text inside a column. Any other kind expects an s.c_2 item
 * scope and wraps a kind 0 copy with contentWrapper.
 */
public final class SettingsTextContent implements B1.f_2 {
    public final int kind;
    public final String text;

    public SettingsTextContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                return invoke((r.u_2) scopeArg, (F.t_2) composerArg, ((Number) changedArg).intValue());
            default:
                return invoke((s.c_2) scopeArg, (F.t_2) composerArg, ((Number) changedArg).intValue());
        }
    }

    private final Object invoke(r.u_2 columnScope, F.t_2 composer, int i) {
        C1.i_2.e(columnScope, "$this$Card");
        // The test is inverted compared with the other methods: drawing runs unless bits 1 and 16
        // of i read 16 and composer.A() holds.
        if ((i & 17) != 16 || !composer.A()) {
            R.l_2 modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.b_2.d(R.i_2.b, 1.0f), 102), 32, 0);
            R.c_2 horizontal = R.a_2.r;

            r.D_2 measurePolicy = r.C_2.a(r.h_2.a, horizontal, composer, 48);
            int compoundKeyHash = composer.P_3;
            F.t0_2 localMap = composer.n();
            R.l_2 materialized = R.m_2.c(composer, modifier);

            q0.l_2 constructor = q0.f_2.b;
            // If composer.a is not an F.e_2, F.d_2.E() runs and then throw null raises a
            // NullPointerException, so nothing is drawn.
            if (!(composer.a instanceof F.e_2)) {
                F.d_2.E();
                throw null;
            } else {
                composer.X();
                // composer.O picks between composer.m(constructor) and composer.g0(). The F.d_2.O
                // calls that follow run in both cases.
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.g0();
                }

                F.d_2.O(q0.f_2.e, composer, measurePolicy);
                F.d_2.O(q0.f_2.d, composer, localMap);
                q0.e_2 setCompositeKeyHash = q0.f_2.f;
                // The key hash is written only when inserting or when it differs from the remembered one.
                if (composer.O || !C1.i_2.a(composer.K(), compoundKeyHash)) {
                    F.n_2.k(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                }

                F.d_2.O(q0.f_2.c, composer, materialized);
                C.x_2.b(q0.j_2.I(2131296257, composer), null, 0L, E1.a_2.D(24), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                q0.m_2.g(composer, r.E_2.a());
                C.x_2.b(this.text, null, HubColors.secondaryText, E1.a_2.D(24), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // Pairs with composer.X() above. Both sit in the same branch, so neither runs
                // without the other.
                composer.r(true);
            }
        } else {
            composer.P();
        }

        return o1.l_2.a;
    }


    private final Object invoke(s.c_2 item, F.t_2 composer, int i) {
        C1.i_2.e(item, "$this$item");
        if ((i & 17) == 16 && composer.A()) {
            composer.P();
        } else {
            HubUtils.contentWrapper(N.g_2.b(-1772461673, new SettingsTextContent(0, text), composer), composer);
        }

        return o1.l_2.a;
    }
}
