// Forwards to androidx.compose.runtime helpers (R8 static-merge host): R = RecomposeScopeImplKt.updateChangedFlags,
// E = ComposablesKt.invalidApplier, O = Updater.set, a = CompositionLocalKt.CompositionLocalProvider.
package F;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;

public final class d_2 {
    private d_2() {
    }

    public static int R(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** ComposablesKt.invalidApplier(). */
    public static void E() {
        ComposablesKt.invalidApplier();
    }

    /**
     * Updater.set-impl(composer, value, block), arguments reordered by R8. The real member is mangled,
     * so this holds its inline body.
     */
    public static void O(Function2 block, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** CompositionLocalKt.CompositionLocalProvider(ProvidedValue, Function2, Composer, int). */
    public static void a(androidx.compose.runtime.ProvidedValue value, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** SnapshotStateKt.mutableStateOf(value, policy). */
    public static androidx.compose.runtime.MutableState I(Object value, androidx.compose.runtime.SnapshotMutationPolicy policy) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy);
    }
}
