// Forwards to androidx.compose.ui.res.StringResources_androidKt (R8 static-merge host; I = stringResource, $changed 0 folded) and kotlin.comparisons.ComparisonsKt (o = compareValues).
package q0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.comparisons.ComparisonsKt;

public final class j_2 {
    private j_2() {
    }

    public static String I(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** kotlin.comparisons.ComparisonsKt.compareValues(Comparable, Comparable). */
    public static int o(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
