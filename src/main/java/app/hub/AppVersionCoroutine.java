/*
 * Runs as a suspend lambda that reports the device's app version: it reads the held activity's
 * appVersion() and passes it to HubCatalog.registerDevice, whose return value becomes the
 * coroutine result. invoke does not reuse this object. It calls create, which makes a fresh copy
 * bound to the supplied continuation, and then runs that copy's body with Unit as the resume
 * value.
 */
package app.hub;

import java.util.List;

import ru.qualeza.hub.HubActivity;

import app.hub.ui2.HubUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlinx.coroutines.CoroutineScope;

public final class AppVersionCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final HubActivity activity;

    public AppVersionCoroutine(HubActivity hubActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = hubActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppVersionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppVersionCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        List mirrors = HubCatalog.mirrorUrls;
        return HubCatalog.registerDevice(this.activity.appVersion());
    }
}
