// Forwards to kotlin.collections.CollectionsKt (R8 name; g0 = listOf, i0 = throwIndexOverflow).
package p1;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static void i0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List g0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
