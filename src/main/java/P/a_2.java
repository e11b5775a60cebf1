// App's own R8 lambda group (no library class holds it). Id 1 is the contentType lambda that the
// inline LazyGridDslKt.items(List, ...) regenerates in the app: { index -> contentType(items[index]) },
// with the default contentType { null }.
package P;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class a_2 extends Lambda implements Function1 {
    public final int classId;
    public final List items;

    public a_2(int classId, List items) {
        super(1);
        this.classId = classId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
