// Forwards to kotlin.Result.exceptionOrNull (invented name). The real member, exceptionOrNull-impl, is mangled, so this holds its body.
package core;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a raw Result value (a kotlin.Result.Failure), or null for a success value. */
    public static Throwable errorOf(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
