/*
 * Wraps one target object and, depending on classId, answers a no-argument call. For a
 * LazyGridState target, case 0 reports whether the grid has scrolled away from its start. Case 1
 * reports whether items remain past the last visible one. Any other classId finishes the
 * HubActivity target. The target's type must match classId, or the cast fails.
 */
package app.hub.content;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.collections.CollectionsKt;
import ru.qualeza.hub.HubActivity;

public final class HubAction implements B1.a_2 {
    public final int classId;
    public final Object target;

    public HubAction(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                LazyGridState hubState = (LazyGridState) this.target;
                return Boolean.valueOf(hubState.getFirstVisibleItemIndex() > 0 || hubState.getFirstVisibleItemScrollOffset() > 0);
            case 1:
                LazyGridState hubState2 = (LazyGridState) this.target;
                LazyGridItemInfo constraints = (LazyGridItemInfo) CollectionsKt.lastOrNull(hubState2.getLayoutInfo().getVisibleItemsInfo());
                // An empty visible list counts as index 0. Example: 10 items with last visible
                // index 9 gives 9 < 9, false. Nothing laid out with 5 items gives 0 < 4, true.
                return Boolean.valueOf((constraints != null ? constraints.getIndex() : 0) < hubState2.getLayoutInfo().getTotalItemsCount() - 1);
            default:
                ((HubActivity) this.target).finish();
                return o1.l_2.a;
        }
    }
}
