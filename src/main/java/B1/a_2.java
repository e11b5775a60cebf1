// Forwards to kotlin.jvm.functions.Function0 (R8 name; method a = invoke).
package B1;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
