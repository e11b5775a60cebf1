// Forwards to androidx.compose.ui.node.ComposeUiNode.Companion (R8 name; the getters were inlined):
// b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals, e = SetMeasurePolicy,
// f = SetCompositeKeyHash.
package q0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the same five companion getters as ComposeNodes under single-letter names. b creates the
 * node first, and c to f are then applied to that node, each with its own value.
 */
public final class f_2 {
    /**
     * The composer calls b to create the layout node before any of the setters below run.
     */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> c = ComposeUiNode.Companion.getSetModifier();
    /**
     * d applies the resolved composition locals to the node, not a newly built map.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> e = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * f receives the composite key hash boxed as an Integer, because a Function2 cannot take a
     * primitive int.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> f = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private f_2() {
    }
}
