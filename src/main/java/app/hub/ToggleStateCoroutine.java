/*
 * A suspend lambda run for its side effects; it returns Unit. It first stores the negation of the
 * root check in the held MutableState, then may sync the clock, then asks RootPluginManager to
 * enable the overlay and compile packages. The state is written before any of the later calls, so
 * observers see it even if a later call throws.
 */
package app.hub;

import java.util.List;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final MutableState $enabled$delegate;

    public ToggleStateCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$enabled$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleStateCoroutine(this.$enabled$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        this.$enabled$delegate.setValue(Boolean.valueOf(!RootPluginManager.isRooted()));
        List entries = ClockSync.healthUrls;
        // only while the clock reads earlier than 2026-01-01 UTC
        if (System.currentTimeMillis() < 1767225600000L) {
            ClockSync.syncTime();
        }
        // These two calls run on every start, whether or not the device is rooted and whether or
        // not the clock step ran.
        RootPluginManager.ensureOverlayEnabled();
        RootPluginManager.compileOptimizedPackages();
        return Unit.INSTANCE;
    }
}
