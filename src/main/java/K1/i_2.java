// Forwards to kotlin.text.StringsKt (R8 name; ignoreCase = false and limit = 0 folded where R8 dropped them).
package K1;

import java.util.List;
import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** split(delimiters, ignoreCase = false, limit = 0). */
    public static List m0(CharSequence value, char[] delimiters) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue = the receiver). */
    public static String q0(String value, char delimiter) {
        return StringsKt.substringAfterLast(value, delimiter, value);
    }

    /** contains(char, ignoreCase = false). */
    public static boolean Y(CharSequence value, char c) {
        return StringsKt.contains(value, c, false);
    }

    public static boolean X(CharSequence value, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(value, other, ignoreCase);
    }

    /** endsWith(suffix, ignoreCase = false). */
    public static boolean Z(CharSequence value, CharSequence suffix) {
        return StringsKt.endsWith(value, suffix, false);
    }

    public static CharSequence u0(CharSequence value) {
        return StringsKt.trim(value);
    }
}
