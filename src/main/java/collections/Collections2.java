// Forwards to kotlin.collections.CollectionsKt (invented holder; listOf(T...)).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Collections2 {
    private Collections2() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
