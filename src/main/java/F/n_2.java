// App's own R8-synthesized helpers (outlined code; no library holds them). Invented twins point here:
// compose.ComposeNodes.combineHash = d, compose.ComposeNodes.concat = concat,
// composition.ComposeNodes.applyKeyHash = runtime.GroupHelpers.updateIfChanged = k,
// runtime.GroupHelpers.rememberCached = f.
package F;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n_2 {
    private n_2() {
    }

    /** Data-class hash step for an Int property: (acc + v) * mul. */
    public static int b(int v, int acc, int mul) {
        return (acc + Integer.hashCode(v)) * mul;
    }

    /** Data-class hash step for a String property: (acc + s.hashCode()) * mul. */
    public static int d(int acc, int mul, String s) {
        return (acc + s.hashCode()) * mul;
    }

    /** Data-class hash step for a Boolean property: (acc + Boolean.hashCode(flag)) * mul. */
    public static int e(int acc, int mul, boolean flag) {
        return (acc + Boolean.hashCode(flag)) * mul;
    }

    /** Ends the current group (a node when endNode), starts replace group key and returns its remembered slot. */
    public static Object f(Composer composer, boolean endNode, int key) {
        if (endNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Body of the inlined Updater.set(compositeKeyHash, SetCompositeKeyHash). */
    public static <T> void k(int remembered, Composer composer, int keyHash, Function2<? super T, ? super Integer, Unit> block) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(keyHash), block);
    }

    /** Outlined string concatenation: prefix + level + mid + slot (e.g. "navbar.1.app_3"). */
    public static String concat(int level, int slot, String prefix, String mid) {
        return prefix + level + mid + slot;
    }
}
