/*
 * Composable body for one module's settings panel: reads the enabled flag from enabledState and
 * passes it to HubUtils.settingsPanel with three remembered callbacks. The toggle callback wraps
 * the controller and enabledState, the open callback wraps moduleId and the activity, and setFlag
 * wraps busyState.
 */
package app.hub;

import B1.a_2;
import B1.c_2;
import B1.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import F.m_2;
import F.n_2;
import app.hub.ui2.HubUtils;
import ru.qualeza.hub.HubActivity;

public final class ModuleActions implements e_2 {
    /**
     * Bound into the toggle callback; a different instance makes that callback rebuild.
     */
    public final HubController item;
    public final HubActivity activity;
    public final String moduleId;
    public final MutableState enabledState;
    public final MutableState busyState;

    public ModuleActions(HubController controller, String str, HubActivity hubActivity, MutableState mutableState, MutableState mutableState2) {
        this.item = controller;
        this.moduleId = str;
        this.activity = hubActivity;
        this.enabledState = mutableState;
        this.busyState = mutableState2;
    }

    @Override
    public final Object i(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean enabled = ((Boolean) this.enabledState.getValue()).booleanValue();
            composer.startReplaceGroup(1272589318);
            // The toggle DispatchAction (variant 0) is rebuilt when the composer sees a different
            // controller instance, or while the slot still holds m_2.a.
            boolean inserted = composer.changedInstance(this.item);
            Object item = composer.rememberedValue();
            final Object dispatchAction_ = m_2.a;
            if (inserted || item == dispatchAction_) {
                item = new DispatchAction(this.item, 0, this.enabledState);
                composer.updateRememberedValue(item);
            }
            c_2 toggle = (c_2) item;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1272594107);
            // The open DispatchAction (variant 1) is keyed on the activity; a change there
            // rebuilds it with the current moduleId.
            boolean inserted2 = composer.changed(this.activity);
            Object activity = composer.rememberedValue();
            if (inserted2 || activity == dispatchAction_) {
                activity = new DispatchAction(this.moduleId, 1, this.activity);
                composer.updateRememberedValue(activity);
            }
            c_2 open = (c_2) activity;
            Object setFlagAction_ = n_2.f(composer, false, 1272608395);
            // SetFlagAction has no key, so it is built once and keeps the busyState it was first
            // given.
            if (setFlagAction_ == dispatchAction_) {
                setFlagAction_ = new SetFlagAction(this.busyState, 5);
                composer.updateRememberedValue(setFlagAction_);
            }
            a_2 setFlag = (a_2) setFlagAction_;
            composer.endReplaceGroup();
            HubUtils.settingsPanel(enabled, toggle, this.moduleId, open, setFlag, null, composer, 24960);
        }
        return o1.l_2.a;
    }
}
