// Forwards to F.n_2 (invented twin of the app's own R8 outlines; rememberCached = F.n_2.f, updateIfChanged = F.n_2.k).
package runtime;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static Object rememberCached(Composer composer, boolean endNode, int key) {
        return F.n_2.f(composer, endNode, key);
    }

    public static <T> void updateIfChanged(int remembered, Composer composer, int keyHash, Function2<? super T, ? super Integer, Unit> block) {
        F.n_2.k(remembered, composer, keyHash, block);
    }
}
