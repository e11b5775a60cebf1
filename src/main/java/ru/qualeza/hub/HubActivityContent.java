package ru.qualeza.hub;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.hub.HubScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of HubActivity, a composable {@code (Composer, Int) -> Unit} with constructor
 * (HubActivity, kind). Kind 1 is the setContent root of HubActivity: a MaterialTheme whose content
 * is kind 2, the hub screen itself.
 */
public final class HubActivityContent implements Function2<Composer, Integer, Unit> {
    private final HubActivity activity;
    private final int kind;

    public HubActivityContent(HubActivity activity, int kind) {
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
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1045315930, true, new HubActivityContent(activity, 2), composer, 54),
                    composer, 3072, 7);
        } else {
            HubScreen.HubScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HubActivityContent && ((HubActivityContent) other).activity == activity && ((HubActivityContent) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(activity) * 31 + kind;
    }
}
