package app.hub.content;

import hub.IndexedKeyFactory;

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
        t.g_2 lazyGridScope = (t.g_2) obj;
        boolean z = this.showHeader;
        t.f_2 gridSpan = t.f_2.j;
        // With showHeader set, the modules list is ignored and four fixed items with no key are
        // added instead.
        if (z) {
            N.b_2 firstItem = ResetSettings.firstItem;
            t.n_2 gridFlag = t.n_2.k;
            t.e_2 lazyVerticalGrid = new t.e_2(null, gridSpan, gridFlag, firstItem);
            lazyGridScope.b.a(4, lazyVerticalGrid);
        } else {
            IndexedKeyFactory indexedKeyFactory = new IndexedKeyFactory(20);
            List list = this.modules;
            // Size is read once here. The list must not change length before the grid reads items
            // by index, or lookups go out of range.
            int size = list.size();
            IndexedItemMapper indexedItemMapper = new IndexedItemMapper(0, indexedKeyFactory, list);
            P.a_2 itemTypeLambda = new P.a_2(1, list);
            LazyGridItems lazyGridItems = new LazyGridItems(list, this.onModuleClick, this.onModuleLongClick);
            N.b_2 composableLambda = new N.b_2(699646206, lazyGridItems, true);
            t.e_2 lazyVerticalGrid2 = new t.e_2(indexedItemMapper, gridSpan, itemTypeLambda, composableLambda);
            lazyGridScope.b.a(size, lazyVerticalGrid2);
        }
        return o1.l_2.a;
    }
}
