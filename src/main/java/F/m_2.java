// Forwards to androidx.compose.runtime.Composer.Companion (R8 name; a = Empty).
package F;

import androidx.compose.runtime.Composer;

public final class m_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private m_2() {
    }
}
