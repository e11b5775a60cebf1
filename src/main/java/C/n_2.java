// Forwards to androidx.compose.material3.MaterialThemeKt (R8 name; a = MaterialTheme, the $default mask 3
// that leaves colorScheme and shapes at their defaults folded).
package C;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class n_2 {
    private n_2() {
    }

    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 3);
    }
}
