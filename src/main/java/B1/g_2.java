// Forwards to kotlin.jvm.functions.Function4 (R8 name; method g = invoke, its index argument typed Comparable).
package B1;

import kotlin.jvm.functions.Function4;

public interface g_2 extends Function4 {
    Object g(Object p1, Comparable p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return g(p1, (Comparable) p2, p3, p4);
    }
}
