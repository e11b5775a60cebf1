// Forwards to F.n_2 (invented twin of the app's own R8 outline; applyKeyHash = F.n_2.k).
package composition;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static <T> void applyKeyHash(int remembered, Composer composer, int keyHash, Function2<? super T, ? super Integer, Unit> block) {
        F.n_2.k(remembered, composer, keyHash, block);
    }
}
