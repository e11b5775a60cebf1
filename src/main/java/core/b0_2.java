package core;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.hub.HubScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.qualeza.hub.HubActivity;

/**
 * The hub's composable lambda group (R8 name), {@code (Composer, Int) -> Unit} with constructor
 * (HubActivity, kind). Kind 1 is the setContent root of HubActivity: a MaterialTheme whose content
 * is kind 2, the hub screen itself.
 */
public final class b0_2 implements Function2<Composer, Integer, Unit> {
    private final HubActivity activity;
    private final int kind;

    public b0_2(HubActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Nothing of ours to recompose when the parent says the inputs are unchanged.
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            MaterialThemeKt.MaterialTheme(null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1045315930, true, new b0_2(activity, 2), composer, 54),
                    composer, 3072, 7);
        } else {
            HubScreen.HubScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b0_2 && ((b0_2) other).activity == activity && ((b0_2) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(activity) * 31 + kind;
    }
}
