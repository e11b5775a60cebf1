/*
 * A no-argument callback whose invoke picks one of four actions by $r8$classId and always returns
 * Unit. The actions are: store a HubState into a MutableState, pass a HubState to a ValueAction,
 * pass a HubTab to one, or pass a String to one. f$0 and f$1 swap roles between kinds, so the
 * constructor arguments must be in the order the chosen case reads them.
 */
package app.hub;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import functions.ValueAction;
import functions.VoidAction;

public final class DeferredCallback implements VoidAction {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * Kind 1 puts the callback in f$1 and the state in f$0, the layout that case 1 casts them
     * from.
     */
    public DeferredCallback(ValueAction callback, HubState state) {
        this.$r8$classId = 1;
        this.f$1 = callback;
        this.f$0 = state;
    }

    public DeferredCallback(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((MutableState) this.f$1).setValue((HubState) this.f$0);
                return Unit.INSTANCE;
            case 1:
                ((ValueAction) this.f$1).invoke((HubState) this.f$0);
                return Unit.INSTANCE;
            case 2:
                ((ValueAction) this.f$0).invoke((HubTab) this.f$1);
                return Unit.INSTANCE;
            default:
                ((ValueAction) this.f$0).invoke((String) this.f$1);
                return Unit.INSTANCE;
        }
    }
}
