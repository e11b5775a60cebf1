/*
 * Broadcast receiver that calls hideNavbar on the activity it was built with for every broadcast,
 * ignoring the context and the intent's contents.
 */
package app.hub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.qualeza.hub.HubActivity;

public final class HideNavbarReceiver extends BroadcastReceiver {
    public final HubActivity $activity;

    public HideNavbarReceiver(HubActivity hubActivity) {
        this.$activity = hubActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.$activity.hideNavbar();
    }
}
