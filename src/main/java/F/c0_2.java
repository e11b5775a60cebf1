// Forwards to androidx.compose.runtime.SnapshotStateKt (R8 name; m = structuralEqualityPolicy(), the StructuralEqualityPolicy object).
package F;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class c0_2 {
    public static final SnapshotMutationPolicy m = SnapshotStateKt.structuralEqualityPolicy();

    private c0_2() {
    }
}
