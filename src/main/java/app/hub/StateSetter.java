/*
 * Callback that stores its argument into one MutableState and returns the Unit value; kind 1
 * stores a HubTab and kind 2 stores a module's id instead of the module.
 */
package app.hub;

import androidx.compose.runtime.MutableState;

public final class StateSetter implements B1.c_2 {
    public StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object j(Object obj) {
        // Kind 0 and every unlisted kind behave the same, storing the Link itself.
        switch (this.kind) {
            case 0:
                Link link = (Link) obj;
                C1.i_2.e(link, "it");
                this.state.setValue(link);
                return o1.l_2.a;
            case 1:
                HubTab hubTab = (HubTab) obj;
                C1.i_2.e(hubTab, "it");
                this.state.setValue(hubTab);
                return o1.l_2.a;
            case 2:
                Module module = (Module) obj;
                C1.i_2.e(module, "it");
                // Only the id string is stored, not the Module object itself.
                this.state.setValue(module.id);
                return o1.l_2.a;
            default:
                Link otherLink = (Link) obj;
                C1.i_2.e(otherLink, "it");
                this.state.setValue(otherLink);
                return o1.l_2.a;
        }
    }

    public final int kind;
    public final MutableState state;
}
