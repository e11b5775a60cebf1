// Forwards to androidx.compose.ui.node.ComposeUiNode (R8 name; e = Companion).
package q0;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    public static final ComposeUiNode.Companion e = ComposeUiNode.Companion;

    private g_2() {
    }
}
