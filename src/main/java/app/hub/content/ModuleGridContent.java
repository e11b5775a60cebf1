/*
 * Fills a LazyGridScope with either a fixed set of placeholders or the module list. When
 * showHeader is true, it adds 4 items drawn by ModuleGridPlaceholder.loadingItem. Otherwise it
 * adds one item per module. Each item is keyed through IndexedItemMapper over a
 * ShellCommandFunction, typed by P.a_2, and drawn by LazyGridItems with the click and long-click
 * callbacks.
 */
package app.hub.content;

import app.hub.ShellCommandFunction;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import java.util.List;

public final class ModuleGridContent implements B1.c_2 {
    public final boolean showHeader;
    public final List modules;
    public final B1.c_2 onModuleClick;
    public final B1.c_2 onModuleLongClick;

    public ModuleGridContent(boolean z, List list, B1.c_2 valueAction, B1.c_2 valueAction2) {
        this.showHeader = z;
        this.modules = list;
        this.onModuleClick = valueAction;
        this.onModuleLongClick = valueAction2;
    }

    @Override
    public final Object j(Object obj) {
        LazyGridScope lazyGridScope = (LazyGridScope) obj;
        boolean z = this.showHeader;
        // A null span makes items() use the library's DefaultSpan (one cell), as the inlined call did.
        Function2 gridSpan = null;
        if (z) {
            ComposableLambda loadingItem = ModuleGridPlaceholder.loadingItem;
            Function1 contentType = t.n_2.k;
            // A null key leaves the placeholders identified by position alone.
            lazyGridScope.items(4, null, gridSpan, contentType, (Function4) loadingItem);
        } else {
            ShellCommandFunction indexedKeyFactory = new ShellCommandFunction(20);
            List list = this.modules;
            int size = list.size();
            // The key for index n is indexedKeyFactory applied to modules[n]. Keys and item count
            // both read the same list, so they agree.
            IndexedItemMapper indexedItemMapper = new IndexedItemMapper(0, indexedKeyFactory, list);
            P.a_2 itemTypeLambda = new P.a_2(1, list);
            LazyGridItems lazyGridItems = new LazyGridItems(list, this.onModuleClick, this.onModuleLongClick);
            // LazyGridItems is wrapped as a composable lambda so the grid can invoke it per index.
            // It reads the same list, so every index below size exists.
            ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(699646206, true, lazyGridItems);
            lazyGridScope.items(size, indexedItemMapper, gridSpan, itemTypeLambda, (Function4) composableLambda);
        }
        return o1.l_2.a;
    }
}
