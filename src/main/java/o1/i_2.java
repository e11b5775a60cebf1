// Forwards to kotlin.Result (R8 name; a = exceptionOrNull-impl). The real member is mangled, so this holds its body.
package o1;

public final class i_2 {
    private i_2() {
    }

    /** The exception of a raw Result value (a kotlin.Result.Failure), or null for a success value. */
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
