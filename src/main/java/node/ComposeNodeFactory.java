// Forwards to androidx.compose.ui.node.ComposeUiNode (invented holder; companion = Companion).
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodeFactory {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ComposeNodeFactory() {
    }
}
