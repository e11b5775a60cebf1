/*
 * A suspend lambda written out by hand. invoke builds a fresh instance through create and runs
 * invokeSuspend on it. invokeSuspend then calls recheckModuleLicense from HubLoginWork.kt with the
 * five captured values, passing itself as the continuation. If that call suspends, the suspension
 * marker is returned to the caller. On resumption, label is already 1, so invokeSuspend only
 * rethrows a failed result or finishes with Unit.
 */
package app.hub;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.qualeza.hub.HubActivity;

/**
 * The "check payment" job that ScanLauncher launches for one module: re-checks its licence with the
 * server, saves it, updates the module's entry (purchased) in the list and clears the pending flag
 * (HubLoginWork.kt holds the work).
 */
public final class HubLoginJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SnapshotStateList list;
    public final Module module;
    public final HubActivity activity;
    public final MutableState deviceIdState;
    public final MutableState pending;
    /**
     * Position in the state machine: 0 before the first run, 1 once the recheck has started. It is
     * set before the call so that a resume lands in case 1.
     */
    private int label;

    public HubLoginJob(SnapshotStateList list, Module module, HubActivity activity, MutableState deviceIdState,
                       MutableState pending, Continuation continuation) {
        // Arity 2 matches Function2's (scope, continuation) parameters.
        super(2, continuation);
        this.list = list;
        this.module = module;
        this.activity = activity;
        this.deviceIdState = deviceIdState;
        this.pending = pending;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HubLoginJob(list, module, activity, deviceIdState, pending, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invoke runs on a new instance, so label starts at 0 for every launch.
        return ((HubLoginJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = HubLoginWorkKt.recheckModuleLicense(list, module, activity, deviceIdState, pending, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means a resume arrived without invoke, and the state machine has
                // no step for that.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
