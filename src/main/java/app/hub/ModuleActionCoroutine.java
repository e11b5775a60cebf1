/*
 * A suspend lambda that hands the held activity and module to RootPluginManager.installModule and
 * returns that call's result unchanged. Each invoke goes through create, which copies the activity
 * and module into a new instance on the given continuation and ignores the scope argument. It then
 * runs that instance's body once with Unit as the resume value.
 */
package app.hub;

import ru.qualeza.hub.HubActivity;

import app.hub.ui2.HubUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlinx.coroutines.CoroutineScope;

public final class ModuleActionCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final HubActivity activity;
    public final Module module;

    public ModuleActionCoroutine(HubActivity hubActivity, Module module, Continuation continuation) {
        super(2, continuation);
        this.activity = hubActivity;
        this.module = module;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModuleActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModuleActionCoroutine(this.activity, this.module, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        return RootPluginManager.installModule(this.activity, this.module);
    }
}
