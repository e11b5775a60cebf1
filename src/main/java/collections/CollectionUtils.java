// Forwards to kotlin.collections.CollectionsKt (invented holder).
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Always throws the Kotlin library's error for an index count that overflowed Int.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
