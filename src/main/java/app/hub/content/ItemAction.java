/*
 * Binds one Module to a one-argument callback so it can be fired as a no-argument action. Calling
 * a() passes item to callback and returns o1.l_2.a. Every classId branch does the same thing, so
 * classId has no effect on behaviour.
 */
package app.hub.content;

import app.hub.Module;

public final class ItemAction implements B1.a_2 {
    public final int classId;
    public final B1.c_2 callback;
    public final Module item;

    public ItemAction(B1.c_2 valueAction, Module module, int i) {
        this.classId = i;
        this.callback = valueAction;
        this.item = module;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                this.callback.j(this.item);
                return o1.l_2.a;
            case 1:
                this.callback.j(this.item);
                return o1.l_2.a;
            default:
                this.callback.j(this.item);
                return o1.l_2.a;
        }
    }
}
