// Forwards to kotlin.ResultKt (R8 name V.d_2, a static-merge host; its project members h, n, X are own code written elsewhere).
package V;

public final class d_2 {
    private d_2() {
    }

    /** kotlin.ResultKt.createFailure(Throwable). */
    public static Object J(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    /** kotlin.ResultKt.throwOnFailure(Object). */
    public static void d0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
