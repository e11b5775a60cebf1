package app.hub.content;

/**
 * state is read on every call to a(), so each result follows the current state. Kinds 0 and 2
 * behave alike, as do 1 and 3.
 */
public final class StateCheckAction implements B1.a_2 {
    public final int kind;
    public final s.y_2 state;

    public StateCheckAction(s.y_2 state, int kind) {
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
                return state.d.a() > 0 || state.d.b() > 0;
            case 1:
                s.q_2 last = (s.q_2) p1.k_2.u0(state.g().j);
                // A null last entry counts as index 0. Example: index 8 with m = 10 gives true,
                // and index 9 gives false.
                return (last != null ? last.a : 0) < state.g().m - 1;
            case 2:
                return state.d.a() > 0 || state.d.b() > 0;
            default:
                s.q_2 last2 = (s.q_2) p1.k_2.u0(state.g().j);
                return (last2 != null ? last2.a : 0) < state.g().m - 1;
        }
    }
}
