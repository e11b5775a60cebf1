// Forwards to kotlin.Unit (R8 name; a = INSTANCE).
package o1;

public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
