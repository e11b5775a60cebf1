// Forwards to kotlin.Result (invented name core.Result; box = Result.box-impl, which is mangled, so this holder is Kotlin).
package core

object Result {
    /** Boxes a raw result value (a success value or a kotlin.Result.Failure) as kotlin.Result. */
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)
}
