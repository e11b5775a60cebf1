// Forwards to kotlin.comparisons.ComparisonsKt (invented holder; compare = compareValues).
package comparisons;

import kotlin.comparisons.ComparisonsKt;

public final class CompareUtils {
    private CompareUtils() {
    }

    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
