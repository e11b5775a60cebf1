/*
 * Turns a grid index into a value. It looks up items at that index and returns what callback gives
 * for that element. Both classId branches do the same lookup, so classId has no effect on the
 * result. An index outside the list throws IndexOutOfBoundsException.
 */
package app.hub.content;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class IndexedItemMapper extends Lambda implements B1.c_2 {
    public final int classId;
    public final B1.c_2 callback;
    public final List items;

    public IndexedItemMapper(int i, B1.c_2 valueAction, List list) {
        super(1);
        this.classId = i;
        this.callback = valueAction;
        this.items = list;
    }

    @Override
    public final Object j(Object item) {
        switch (this.classId) {
            case 0:
                int index = ((Number) item).intValue();
                Object obj = this.items.get(index);
                return this.callback.j(obj);
            default:
                int index2 = ((Number) item).intValue();
                Object obj2 = this.items.get(index2);
                return this.callback.j(obj2);
        }
    }
}
