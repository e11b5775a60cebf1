/*
 * A suspend lambda whose only result is RootPluginManager.isRooted() as a boxed Boolean. invoke
 * makes a copy through create, always with arity 2, bound to the given continuation, and runs that
 * copy's body once with Unit.
 */
package app.hub;

import app.hub.ui2.HubUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlinx.coroutines.CoroutineScope;

public final class SystemCheckCoroutine extends SuspendLambda implements ComposeFunction2 {
    public SystemCheckCoroutine(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SystemCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        return Boolean.valueOf(RootPluginManager.isRooted());
    }
}
