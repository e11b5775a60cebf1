// Forwards to kotlin.collections.CollectionsKt (R8 name; j0 = collectionSizeOrDefault with the default 10 folded).
package p1;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static int j0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
