/*
 * Shows a heading obtained from q0.j_2.I, followed by the stored text in HubColors.secondaryText,
 * both at size 24, inside a column. Kind 0 builds that column node directly in a card scope. Kind
 * 1 and other values run as a lazy-list item that places a new kind 0 instance inside
 * HubUtils.contentWrapper. SettingsScreenContent creates the kind 1 form with the screen subtitle.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import text.HubText;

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
                return invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
            default:
                return invoke((LazyItemScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        }
    }

    private final Object invoke(ColumnScope columnScope, Composer composer, int i) {
        C1.i_2.e(columnScope, "$this$Card");
        // This is the usual skip test turned around: the body runs unless the bits under 17 equal
        // 16 and the composer is skipping. For example, i = 16 while skipping goes to the else
        // branch.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.b_2.d(Modifier.Companion, 1.0f), 102), 32, 0);
            // Column alignment: R8's R.a_2.r, read as Alignment.Start (unverified).
            Alignment.Horizontal horizontal = Alignment.Companion.getStart();

            // The measure policy, key hash, local map and materialized modifier are all gathered
            // before the node starts, because they are written into it straight after it is
            // created or reused.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);

            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // If the applier is null or not an Applier, F.d_2.E is called and throw null stops the
            // node from being built.
            if (!(composer.getApplier() instanceof Applier)) {
                F.d_2.E();
                throw null;
            } else {
                // startReusableNode must be balanced by endNode after the children. A new node is
                // created only while inserting; otherwise the existing one is reused through
                // useNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                // These writes must come after createNode or useNode, so that they land on the
                // node just started.
                F.d_2.O(q0.f_2.e, composer, measurePolicy);
                F.d_2.O(q0.f_2.d, composer, localMap);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when it differs from the remembered one.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                    F.n_2.k(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                }

                F.d_2.O(q0.f_2.c, composer, materialized);
                // Both texts use size 24; only the body passes a color, HubColors.secondaryText,
                // while the heading keeps 0L.
                HubText.text(q0.j_2.I(2131296257, composer), null, 0L, E1.a_2.D(24), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                q0.m_2.g(composer, r.E_2.a());
                HubText.text(this.text, null, HubColors.secondaryText, E1.a_2.D(24), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // Closes the node opened by startReusableNode, with the two texts as its children.
                composer.endNode();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return o1.l_2.a;
    }


    private final Object invoke(LazyItemScope item, Composer composer, int i) {
        C1.i_2.e(item, "$this$item");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The wrapped kind 0 copy carries the same text, so lazy-list use ends up in the
            // column path above.
            HubUtils.contentWrapper(N.g_2.b(-1772461673, new SettingsTextContent(0, text), composer), composer);
        }

        return o1.l_2.a;
    }
}
