/*
 * A suspend lambda that installs the held item list through Installer.installPackages for the held
 * activity. It reports the outcome as a boxed Result rather than letting an exception escape.
 * create builds a copy that also records the scope object it is given, and invoke runs that copy's
 * body once with Unit as the resume value.
 */
package app.hub;

import java.util.List;

import ru.qualeza.hub.HubActivity;

import app.hub.ui2.HubUtils;
import kotlin.coroutines.Continuation;
import core.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import install.Installer;
import kotlinx.coroutines.CoroutineScope;

public final class InstallCoroutine extends SuspendLambda implements ComposeFunction2 {
    public Object scope;
    public final HubActivity activity;
    public final List items;

    public InstallCoroutine(List list, HubActivity hubActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = hubActivity;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InstallCoroutine installCoroutine = new InstallCoroutine(this.items, this.activity, continuation);
        installCoroutine.scope = obj;
        return installCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        Object outcome;
        // Every Throwable from installation, including Errors, is turned into a failure value by
        // HubUtils.createFailure. The caller therefore gets Result-boxed Unit on success and the
        // boxed failure otherwise.
        try {
            Installer.installPackages(this.activity, this.items);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = HubUtils.createFailure(th);
        }
        return Result.box(outcome);
    }
}
