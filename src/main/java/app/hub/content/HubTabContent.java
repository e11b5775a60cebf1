/*
 * Composes one hub screen inside the backdrop's box. It draws the header action through U.d_2.e,
 * then AboutScreenKt.NavRail, then the title through V.d_2.h aligned bottom-start. It then emits a
 * content node whose body is chosen by tabType. Every modifier comes from
 * androidx.compose.foundation.layout.b_2.j, with tabIndex plus a constant as its first value, so
 * tabIndex moves all the pieces together. The enabled flag and AboutScreenKt.moduleSections decide
 * whether message replaces the tab body. They also decide whether a further element showing
 * message is drawn after the node closes.
 */
package app.hub.content;

import app.hub.HubTab;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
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

import java.util.List;

public final class HubTabContent implements B1.e_2 {
    public final boolean hasMoreItems;
    public final B1.e_2 modulesContent;
    public final B1.c_2 onLicenseClick;
    public final BoxWithConstraintsScope widthInfo;
    public final boolean enabled;
    public final String message;
    public final List tabItems;
    public final B1.c_2 onModuleClick;
    public final B1.e_2 aboutContent;
    public final B1.c_2 onUpdateClick;
    public final B1.a_2 onLaunch;
    public final B1.a_2 header;
    public final HubTab tabType;
    public final B1.c_2 onTabClick;
    public final String titleText;
    public final float density;
    public final int tabIndex;

    public HubTabContent(B1.a_2 voidAction, int i, HubTab hubTab, B1.c_2 valueAction, String str, B1.a_2 voidAction2, BoxWithConstraintsScope boxWithConstraintsScope, boolean z, float f, String str2, List list, B1.c_2 valueAction2, B1.c_2 valueAction3, boolean z2, B1.c_2 valueAction4, B1.e_2 composeFunction2, B1.e_2 composeFunction22) {
        this.header = voidAction;
        this.tabIndex = i;
        this.tabType = hubTab;
        this.onTabClick = valueAction;
        this.titleText = str;
        this.onLaunch = voidAction2;
        this.widthInfo = boxWithConstraintsScope;
        this.enabled = z;
        this.density = f;
        this.message = str2;
        this.tabItems = list;
        this.onModuleClick = valueAction2;
        this.onUpdateClick = valueAction3;
        this.hasMoreItems = z2;
        this.onLicenseClick = valueAction4;
        this.modulesContent = composeFunction2;
        this.aboutContent = composeFunction22;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, nothing
        // is recomposed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return o1.l_2.a;
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier backModifier = androidx.compose.foundation.layout.b_2.j(companion, this.tabIndex + 27, 70, 0.0f, 0.0f, 12);
        B1.a_2 voidAction = this.header;
        U.d_2.e(voidAction, backModifier, composer, 48);
        Modifier navModifier = androidx.compose.foundation.layout.b_2.j(companion, this.tabIndex + 27, 184, 0.0f, 0.0f, 12);
        B1.c_2 valueAction = this.onTabClick;
        HubTab hubTab = this.tabType;
        AboutScreenKt.NavRail(hubTab, valueAction, navModifier, composer, 384);
        Alignment biasAlignment = Alignment.Companion.getBottomStart();
        BoxWithConstraintsScope boxWithConstraintsScope = this.widthInfo;
        // Calling getClass() throws NullPointerException when widthInfo is null; the scope is not
        // otherwise read.
        boxWithConstraintsScope.getClass();
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Modifier titleModifier = androidx.compose.foundation.layout.b_2.j(boxScope.align(companion, biasAlignment), this.tabIndex + 27, 0.0f, 0.0f, 24, 6);
        V.d_2.h(this.titleText, this.onLaunch, titleModifier, composer, 0);
        // z holds only for moduleSections tabs while enabled. It sets the content's second value
        // to density + 50 instead of 0, and it adds the trailing element drawn with message.
        boolean z = this.enabled && AboutScreenKt.moduleSections.contains(hubTab);
        // Example: tabIndex 8 and density 16 give 395 and 66 on a moduleSections tab, and 395 and
        // 0 on any other tab.
        Modifier contentModifier = androidx.compose.foundation.layout.b_2.j(companion, this.tabIndex + 387, z ? this.density + 50 : 0, 0.0f, 0.0f, 12);
        Alignment biasAlignment2 = Alignment.Companion.getTopStart();
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(biasAlignment2, false);
        int i2 = composer.getCompoundKeyHash();
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
        ComposeUiNode.Companion.getClass();
        Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
        // The node is emitted only when the applier check passes. Otherwise F.d_2.E() is called,
        // and throw null ends the call unless that call throws first.
        if (composer.getApplier() instanceof Applier) {
            composer.startReusableNode();
            // A node is created on first insertion; on recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            F.d_2.O(q0.f_2.e, composer, measurePolicy);
            F.d_2.O(q0.f_2.d, composer, compositionLocalMap);
            Function2 composeNodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only when inserting or when the remembered value
            // differs from i2.
            if (composer.getInserting() || !C1.i_2.a(composer.rememberedValue(), Integer.valueOf(i2))) {
                F.n_2.k(i2, composer, i2, composeNodeSetter);
            }
            F.d_2.O(q0.f_2.c, composer, materializedModifier);
            List list = this.tabItems;
            // zIsEmpty stays false whenever enabled is false, so a disabled screen always takes
            // the per-tab branch.
            boolean zIsEmpty = false;
            if (this.enabled) {
                // MODULES counts as empty only when its list is empty. Any other tab counts as
                // empty when it is in moduleSections, so those tabs show message instead of their
                // body while enabled.
                switch (hubTab) {
                    case MODULES:
                        zIsEmpty = list.isEmpty();
                        break;
                    default:
                        zIsEmpty = AboutScreenKt.moduleSections.contains(hubTab);
                        break;
                }
            }
            String str = this.message;
            if (zIsEmpty) {
                // Each branch opens its own replace group with a distinct key, so switching tabs
                // replaces the previous body's slots instead of reusing them.
                composer.startReplaceGroup(-10682659);
                U.d_2.q(0, composer, null, str);
                composer.endReplaceGroup();
            } else {
                HubTab hubTab2 = HubTab.MODULES;
                B1.c_2 valueAction2 = this.onModuleClick;
                // MODULES uses ItemList with both callbacks and hasMoreItems. UPDATES and LICENSES
                // get the same list with one callback each.
                if (hubTab == hubTab2) {
                    composer.startReplaceGroup(-10679029);
                    AboutScreenKt.ItemList(list, valueAction2, this.onUpdateClick, this.hasMoreItems, composer, 0);
                    composer.endReplaceGroup();
                } else if (hubTab == HubTab.UPDATES) {
                    composer.startReplaceGroup(-10675752);
                    U.d_2.y(list, valueAction2, null, composer, 0);
                    composer.endReplaceGroup();
                } else if (hubTab == HubTab.LICENSES) {
                    composer.startReplaceGroup(-10673032);
                    V.d_2.n(list, this.onLicenseClick, null, composer, 0);
                    composer.endReplaceGroup();
                } else if (hubTab == HubTab.SETTINGS) {
                    // SETTINGS and ABOUT run the composable lambdas supplied by the caller,
                    // passing 0 as their changed flags.
                    composer.startReplaceGroup(-10670332);
                    B1.e_2 composeFunction2 = this.modulesContent;
                    Integer num = 0;
                    composeFunction2.i(composer, num);
                    composer.endReplaceGroup();
                } else if (hubTab == HubTab.ABOUT) {
                    composer.startReplaceGroup(-10668351);
                    B1.e_2 composeFunction22 = this.aboutContent;
                    Integer num2 = 0;
                    composeFunction22.i(composer, num2);
                    composer.endReplaceGroup();
                } else {
                    // Any tab not matched above falls through to AboutScreenKt.EmptyState.
                    composer.startReplaceGroup(-10667186);
                    AboutScreenKt.EmptyState(hubTab, composer, 0);
                    composer.endReplaceGroup();
                }
            }
            // The node closes before the z element is added, so that element is a sibling of the
            // content node, aligned top-start through boxScope.align.
            composer.endNode();
            if (z) {
                // Example: tabIndex 8 and density 16 give the values 395, 44 and 40.
                Modifier bannerModifier = androidx.compose.foundation.layout.b_2.j(boxScope.align(companion, biasAlignment2), this.tabIndex + 387, this.density + 28, 40, 0.0f, 8);
                U.d_2.p(0, composer, bannerModifier, str);
            }
            return o1.l_2.a;
        }
        F.d_2.E();
        throw null;
    }
}
