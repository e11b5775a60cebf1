// Invented holder of androidx.compose.runtime helpers; each forwards to the R8 host F.d_2
// (RecomposeScopeImplKt.updateChangedFlags, ComposablesKt.invalidApplier, Updater.set).
package composition;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return F.d_2.R(flags);
    }

    public static void invalidApplier() {
        F.d_2.E();
    }

    public static void updateNode(Function2 setter, Composer composer, Object value) {
        F.d_2.O(setter, composer, value);
    }
}
