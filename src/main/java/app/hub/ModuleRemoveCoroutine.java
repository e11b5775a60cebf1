/*
 * Each invoke goes through create, which builds a new instance on the supplied continuation with
 * the same activity and module and ignores the scope argument. It then runs invokeSuspend with
 * Unit. No state is kept between starts, so launching it twice issues two uninstall calls.
 */
package app.hub;

import ru.qualeza.hub.HubActivity;

import app.hub.ui2.HubUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs RootPluginManager.uninstallModule for the held activity and module. The call's result is
 * returned unchanged.
 */
public final class ModuleRemoveCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final HubActivity activity;
    public final Module module;

    public ModuleRemoveCoroutine(HubActivity hubActivity, Module module, Continuation continuation) {
        super(2, continuation);
        this.activity = hubActivity;
        this.module = module;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModuleRemoveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModuleRemoveCoroutine(this.activity, this.module, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        return RootPluginManager.uninstallModule(this.activity, this.module);
    }
}
