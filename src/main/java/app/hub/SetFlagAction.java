package app.hub;

import androidx.compose.runtime.MutableState;

/** Sets a Boolean screen flag (kind 5: the reset confirmation) to true. */
public final class SetFlagAction implements B1.a_2 {
    public final MutableState state;
    public final int kind;

    public SetFlagAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
