// Forwards to kotlin.text.StringsKt (R8 name; U = startsWith, R = endsWith, ignoreCase = false folded; V = toIntOrNull).
package K1;

import kotlin.text.StringsKt;

public final class p {
    private p() {
    }

    public static boolean U(String value, String prefix) {
        return StringsKt.startsWith(value, prefix, false);
    }

    public static boolean R(String value, String suffix) {
        return StringsKt.endsWith(value, suffix, false);
    }

    public static Integer V(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
