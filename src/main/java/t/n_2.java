// Stands for androidx.compose.foundation.lazy.grid.LazyGridScope$items$1.INSTANCE (R8 lambda group t.n_2;
// k = the default contentType { null } of LazyGridScope.items). The library class is package-private,
// so this holds the same one-line lambda.
package t;

import kotlin.jvm.functions.Function1;

public final class n_2 {
    public static final Function1<Integer, Object> k = index -> null;

    private n_2() {
    }
}
