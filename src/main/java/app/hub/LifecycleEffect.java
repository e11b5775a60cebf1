package app.hub;

import ru.qualeza.hub.HubActivity;

/**
 * DisposableEffect body that registers a ResumeObserver on the lifecycle. It passes the owner and
 * observer to UnregisterAction for disposal.
 */
public final class LifecycleEffect implements B1.c_2 {
    public final L1.x_2 $scope;
    public final F.h0_2 $state;
    public final F.h0_2 $store;
    public final P.t_2 $store1;
    public final HubActivity $this_HubContent;
    public final androidx.lifecycle.u_2 $this_apply;
    public final F.h0_2 $updater;
    public final F.h0_2 $updater$delegate;
    public final LicenseStore $licenseStore;

    public LifecycleEffect(androidx.lifecycle.u_2 lifecycleOwner, Q1.d_2 scope, HubActivity hubActivity, LicenseStore licenseStore, P.t_2 store1, F.h0_2 mutableState, F.h0_2 storeState, F.h0_2 updaterDelegate, F.h0_2 updaterState) {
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
        C1.i_2.e((F.O_2) obj, "$this$DisposableEffect");
        // A new observer for each effect run, so every registration pairs with its own disposal.
        ResumeObserver resumeObserver = new ResumeObserver(this.$state, this.$store, this.$updater$delegate, this.$updater, this.$store1, (Q1.d_2) this.$scope, this.$licenseStore, this.$this_HubContent);
        androidx.lifecycle.u_2 lifecycleOwner = this.$this_apply;
        lifecycleOwner.getLifecycle().a(resumeObserver);
        return new UnregisterAction(lifecycleOwner, 0, resumeObserver);
    }
}
