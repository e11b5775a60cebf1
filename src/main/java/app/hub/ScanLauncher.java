package app.hub;

import ru.qualeza.hub.HubActivity;

/**
 * Each invocation starts a new HubLoginJob in the given scope and returns without waiting for it.
 */
public final class ScanLauncher implements B1.a_2 {
    public final L1.x_2 $scope;
    public final F.h0_2 $state;
    public final P.t_2 $store;
    public final Module $device;
    public final HubActivity $hubActivity;
    public final F.h0_2 $pending$delegate;

    public ScanLauncher(Q1.d_2 scope, P.t_2 store, Module module, HubActivity hubActivity, F.h0_2 mutableState, F.h0_2 pendingState) {
        this.$scope = scope;
        this.$store = store;
        this.$device = module;
        this.$hubActivity = hubActivity;
        this.$state = mutableState;
        this.$pending$delegate = pendingState;
    }

    @Override
    public final Object a() {
        L1.y_2.p(this.$scope, null, 0, new HubLoginJob(this.$store, this.$device, this.$hubActivity, this.$state, this.$pending$delegate, null), 3);
        return o1.l_2.a;
    }
}
