// Forwards to kotlin.jvm.functions.Function3 (R8 name; method h = invoke).
package B1;

import kotlin.jvm.functions.Function3;

public interface f_2 extends Function3 {
    Object h(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
