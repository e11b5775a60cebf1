package app.hub;

import app.hub.ui2.HubUtils;
import ru.qualeza.hub.HubActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that resolves each module's state against the activity, keeping list order and
 * size.
 */
public final class ModuleItemMapper extends u1.i_2 implements B1.e_2 {
    public final HubActivity hubActivity;
    public final List items;

    public ModuleItemMapper(List list, HubActivity hubActivity, s1.d_2 continuation) {
        super(2, continuation);
        this.items = list;
        this.hubActivity = hubActivity;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        L1.x_2 coroutineScope = (L1.x_2) obj;
        return ((ModuleItemMapper) k(coroutineScope, (s1.d_2) continuation)).o(o1.l_2.a);
    }

    @Override
    public final s1.d_2 k(Object obj, s1.d_2 continuation) {
        List list = this.items;
        return new ModuleItemMapper(list, this.hubActivity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        // Rethrows a failure passed in on resume.
        HubUtils.throwIfFailure(obj);
        Iterable iterable = this.items;
        // An empty list gives an empty result. An item that is not a Module throws
        // ClassCastException.
        ArrayList arrayList = new ArrayList(p1.m_2.j0(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Module module = (Module) it.next();
            arrayList.add(app.hub.ui.HubUtils.resolveModuleState(this.hubActivity, module));
        }
        return arrayList;
    }
}
