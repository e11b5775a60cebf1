// Forwards to kotlin.jvm.functions.Function1 (R8 name; method j = invoke). Extends functions.ValueAction, the
// invented name of the same Function1, so a value of either name passes a cast to ValueAction.
package B1;

public interface c_2 extends functions.ValueAction {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
