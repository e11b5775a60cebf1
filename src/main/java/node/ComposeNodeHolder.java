// Forwards to androidx.compose.ui.node.ComposeUiNode.Companion (invented holder; the getters were inlined).
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeHolder {
    /**
     * Constructor here is the companion object itself, not a node factory; nodeConstructor is the
     * Function0 that actually makes a ComposeUiNode.
     */
    public static final ComposeUiNode.Companion Constructor = ComposeUiNode.Companion;
    public static final Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
    /**
     * Each setter below takes a node and a value and is applied through Updater.set. They read the
     * same companion getters as ComposeNodes and q0.f_2.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * The composite key hash arrives as a boxed Integer because a Function2 cannot take a
     * primitive int.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    private ComposeNodeHolder() {
    }
}
