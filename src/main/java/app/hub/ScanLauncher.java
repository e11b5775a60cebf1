/*
 * Callback that starts a HubLoginJob for one module when invoked, handing the scope, the job and
 * fixed arguments to L1.y_2.p and returning the Unit value.
 */
package app.hub;

import ru.qualeza.hub.HubActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

public final class ScanLauncher implements B1.a_2 {
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final SnapshotStateList $store;
    public final Module $device;
    public final HubActivity $hubActivity;
    public final MutableState $pending$delegate;

    public ScanLauncher(CoroutineScope scope, SnapshotStateList store, Module module, HubActivity hubActivity, MutableState mutableState, MutableState pendingState) {
        this.$scope = scope;
        this.$store = store;
        this.$device = module;
        this.$hubActivity = hubActivity;
        this.$state = mutableState;
        this.$pending$delegate = pendingState;
    }

    @Override
    public final Object a() {
        // Each call creates a new job from the captured list, module, activity and both states, so
        // repeated calls start repeated jobs.
        L1.y_2.p(this.$scope, null, 0, new HubLoginJob(this.$store, this.$device, this.$hubActivity, this.$state, this.$pending$delegate, null), 3);
        return o1.l_2.a;
    }
}
