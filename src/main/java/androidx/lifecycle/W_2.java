// Forwards to the lambdas of androidx.lifecycle.ViewTreeViewModelStoreOwner.get (R8 lambda group; l = $1, the parent
// view, m = $2, the view's ViewModelStoreOwner tag). Those classes are package-private, hence this package.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class W_2 {
    public static final Function1 l = ViewTreeViewModelStoreOwner$findViewTreeViewModelStoreOwner$1.INSTANCE;
    public static final Function1 m = ViewTreeViewModelStoreOwner$findViewTreeViewModelStoreOwner$2.INSTANCE;

    private W_2() {
    }
}
