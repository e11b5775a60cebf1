// Forwards to kotlin.collections.CollectionsKt (R8 name; q0 = getOrNull with the arguments swapped by R8).
package p1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    public static Object q0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
