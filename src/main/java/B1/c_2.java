// Forwards to kotlin.jvm.functions.Function1 (R8 name; method j = invoke).
package B1;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1 {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
