/*
 * DisposableEffect body that registers a ResumeObserver on a lifecycle owner. Each j call builds a
 * new observer from the captured states, license store, scope and activity, adds it to the owner's
 * lifecycle, and returns an UnregisterAction holding the same owner and observer as the effect's
 * result.
 */
package app.hub;

import ru.qualeza.hub.HubActivity;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleEffect implements B1.c_2 {
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final MutableState $store;
    public final SnapshotStateList $store1;
    public final HubActivity $this_HubContent;
    public final LifecycleOwner $this_apply;
    public final MutableState $updater;
    public final MutableState $updater$delegate;
    public final LicenseStore $licenseStore;

    public LifecycleEffect(LifecycleOwner lifecycleOwner, CoroutineScope scope, HubActivity hubActivity, LicenseStore licenseStore, SnapshotStateList store1, MutableState mutableState, MutableState storeState, MutableState updaterDelegate, MutableState updaterState) {
        this.$this_apply = lifecycleOwner;
        this.$scope = scope;
        this.$this_HubContent = hubActivity;
        this.$licenseStore = licenseStore;
        this.$store1 = store1;
        this.$state = mutableState;
        this.$store = storeState;
        this.$updater$delegate = updaterDelegate;
        this.$updater = updaterState;
    }

    @Override
    public final Object j(Object obj) {
        C1.i_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
        // Arguments go in ResumeObserver's order, not this constructor's: the state, the store,
        // the updater delegate, the updater, then the state list, scope, license store and
        // activity; swapping the MutableState arguments would still compile.
        ResumeObserver resumeObserver = new ResumeObserver(this.$state, this.$store, this.$updater$delegate, this.$updater, this.$store1, (CoroutineScope) this.$scope, this.$licenseStore, this.$this_HubContent);
        LifecycleOwner lifecycleOwner = this.$this_apply;
        lifecycleOwner.getLifecycle().addObserver(resumeObserver);
        return new UnregisterAction(lifecycleOwner, 0, resumeObserver);
    }
}
