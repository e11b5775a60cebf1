// Forwards to androidx.compose.runtime.internal.ComposableLambdaKt (invented holder; composableLambda =
// rememberComposableLambda, tracked and $changed 0 folded, as N.g_2.b).
package lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
