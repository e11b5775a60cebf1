/*
 * Answers a yes/no question about a LazyListState each time a() is called, reading the state
 * afresh on every call. Kinds 0 and 2 compute the same check, and so do kind 1 and every other
 * value.
 */
package app.hub.content;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.collections.CollectionsKt;

public final class StateCheckAction implements B1.a_2 {
    public final int kind;
    public final LazyListState state;

    public StateCheckAction(LazyListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return evaluate();
            case 1:
                return evaluate();
            case 2:
                return evaluate();
            default:
                return evaluate();
        }
    }

    // Kinds 0 and 2: the list is scrolled away from its start; the others: items remain past the last visible one.
    private final Boolean evaluate() {
        switch (kind) {
            case 0:
                return state.getFirstVisibleItemIndex() > 0 || state.getFirstVisibleItemScrollOffset() > 0;
            case 1:
                LazyListItemInfo last = (LazyListItemInfo) CollectionsKt.lastOrNull(state.getLayoutInfo().getVisibleItemsInfo());
                // With no visible items the last index counts as 0: a 5-item list reports true (0
                // < 4), and an empty list reports false (0 < -1). With items 0 to 4 visible in a
                // 5-item list, 4 < 4 gives false.
                return (last != null ? last.getIndex() : 0) < state.getLayoutInfo().getTotalItemsCount() - 1;
            case 2:
                return state.getFirstVisibleItemIndex() > 0 || state.getFirstVisibleItemScrollOffset() > 0;
            default:
                LazyListItemInfo last2 = (LazyListItemInfo) CollectionsKt.lastOrNull(state.getLayoutInfo().getVisibleItemsInfo());
                return (last2 != null ? last2.getIndex() : 0) < state.getLayoutInfo().getTotalItemsCount() - 1;
        }
    }
}
