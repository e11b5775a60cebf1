// Forwards to kotlin.collections.CollectionsKt (invented holder; joinToString with the Kotlin defaults mask:
// mask 2 = prefix "", mask 4 = postfix ""; limit -1 and truncated "..." are always defaulted).
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ModuleRegistry {
    private ModuleRegistry() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
