/*
 * Coroutine body that resolves the state of each module in a list against the activity and returns
 * the results in the same order. i builds a fresh instance through create and starts invokeSuspend
 * with Unit; create passes on the same list reference to the new instance.
 */
package app.hub;

import app.hub.ui2.HubUtils;
import ru.qualeza.hub.HubActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ModuleItemMapper extends SuspendLambda implements B1.e_2 {
    public final HubActivity hubActivity;
    public final List items;

    public ModuleItemMapper(List list, HubActivity hubActivity, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.hubActivity = hubActivity;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ModuleItemMapper) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.items;
        return new ModuleItemMapper(list, this.hubActivity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        Iterable iterable = this.items;
        // One output per input with no filtering; an empty list gives an empty result, and a
        // non-Module element fails the cast.
        ArrayList arrayList = new ArrayList(p1.m_2.j0(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Module module = (Module) it.next();
            arrayList.add(app.hub.ui.HubUtils.resolveModuleState(this.hubActivity, module));
        }
        return arrayList;
    }
}
