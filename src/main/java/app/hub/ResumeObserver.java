package app.hub;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import ru.qualeza.hub.HubActivity;

/**
 * On resume, unless a module job is running, checks root again and reloads the catalog, which
 * resolves every module against the device and re-reads the licences.
 */
public final class ResumeObserver implements LifecycleEventObserver {
    private final MutableState root;
    private final MutableState proven;
    private final MutableState fromNetwork;
    private final MutableState status;
    private final SnapshotStateList modules;
    private final CoroutineScope scope;
    private final LicenseStore prefs;
    private final HubActivity activity;
    private boolean started;

    public ResumeObserver(MutableState root, MutableState proven, MutableState fromNetwork, MutableState status, SnapshotStateList modules, CoroutineScope scope, LicenseStore prefs, HubActivity activity) {
        this.root = root;
        this.proven = proven;
        this.fromNetwork = fromNetwork;
        this.status = status;
        this.modules = modules;
        this.scope = scope;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_RESUME) return;
        // The first resume comes with the screen's own first load.
        if (started && this.status.getValue() == null) {
            HubScreen.launchUpdate(this.scope, this.activity, this.prefs, this.modules, this.root, this.proven, this.fromNetwork);
        }
        started = true;
    }
}
