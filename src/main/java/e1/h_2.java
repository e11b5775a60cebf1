// Forwards to the lambdas of androidx.savedstate.ViewTreeSavedStateRegistryOwner.get (R8 lambda group; j = $1, the
// parent view, k = $2, the view's SavedStateRegistryOwner tag). Those classes are package-private, so this holds
// their bodies.
package e1;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    public static final Function1 j = view -> ((View) view).getParent() instanceof View ? (View) ((View) view).getParent() : null;
    public static final Function1 k = view -> {
        Object tag = ((View) view).getTag(ru.qualeza.hub.R.id.view_tree_saved_state_registry_owner);
        return tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
    };

    private h_2() {
    }
}
