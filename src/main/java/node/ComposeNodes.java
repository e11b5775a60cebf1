// Forwards to androidx.compose.ui.node.ComposeUiNode.Companion (invented holder; the getters were inlined):
// Constructor = getConstructor, SetMeasurePolicy, SetCompositionLocalMap = getSetResolvedCompositionLocals,
// UpdateBlock = getSetCompositeKeyHash, SetModifier.
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the same five companion getters as ComposeNodeHolder. The difference is the names: here
 * Constructor is the node-making function, and UpdateBlock is the key-hash setter.
 */
public final class ComposeNodes {
    /**
     * The composer calls this factory to create the layout node before any setter below is applied
     * to it.
     */
    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * Reads the resolved-composition-locals setter, so the map passed in becomes the node's
     * composition locals.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * The value given to UpdateBlock is the composite key hash as an Integer, not a block of code.
     * It sets that hash on the node.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> UpdateBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = ComposeUiNode.Companion.getSetModifier();

    private ComposeNodes() {
    }
}
