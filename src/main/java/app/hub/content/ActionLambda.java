/*
 * Restart lambda that reruns one of three composables, chosen by classId: 0 for verificationStatus
 * on a Module, 1 for spoilerCard on a ReleaseInfo, and any other value for ExpandArrow. The
 * captured subject must be of the type its classId expects, or the cast in invoke fails.
 */
package app.hub.content;

import app.hub.Module;
import app.hub.ReleaseInfo;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.VoidAction;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements ComposeFunction2 {
    public final int classId;
    public final Object subject;
    public final boolean flag;
    public final int changed;

    public ActionLambda(Object obj, boolean z, int i, int i2) {
        this.classId = i2;
        this.subject = obj;
        this.flag = z;
        this.changed = i;
    }

    /**
     * OR-ing 1 into the stored flags marks the call as forced before it is passed on; the
     * runtime's own int argument is read but not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                app.hub.ui2.HubUtils.verificationStatus((Module) this.subject, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                app.hub.ui2.HubUtils.spoilerCard((ReleaseInfo) this.subject, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                app.hub.ui.HubUtils.ExpandArrow(this.flag, (VoidAction) this.subject, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId to 2, so invoke always reaches the ExpandArrow branch.
     */
    public ActionLambda(boolean z, VoidAction voidAction, int i) {
        this.classId = 2;
        this.flag = z;
        this.subject = voidAction;
        this.changed = i;
    }
}
