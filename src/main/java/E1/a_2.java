// Forwards to androidx.compose.ui.unit.TextUnitKt (R8 static-merge host E1.a_2; D = getSp).
package E1;

import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    private a_2() {
    }

    public static long D(int value) {
        return TextUnitKt.getSp(value);
    }
}
