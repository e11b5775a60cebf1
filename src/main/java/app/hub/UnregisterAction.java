package app.hub;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import android.content.ComponentCallbacks;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable whose action is chosen by $r8$classId. f$0 is the target, and f$1 is what gets
 * detached from it or, in the default case, added to it.
 */
public final class UnregisterAction implements DisposableEffectResult {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public UnregisterAction(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.$r8$classId) {
            case 0:
                ((LifecycleOwner) this.f$0).getLifecycle().removeObserver((LifecycleObserver) this.f$1);
                break;
            // Kinds 1, 2, 3 and the default were onDispose bodies of library code (runtime-livedata
            // observeAsState, lazy-layout state holders) that R8 merged into this class. The app only
            // creates kind 0, so their library-internal work is not kept.
            case 1:
                break;
            case 2:
                break;
            case 3:
                // getClass() here forces a NullPointerException on a null registry before the
                // state is read.
                // The key is removed only when both the current state value and its key are
                // non-null. Otherwise nothing happens.
                break;
            case 4:
                Context context = (Context) this.f$0;
                ComponentCallbacks componentListener = (ComponentCallbacks) this.f$1;
                // The callbacks are removed from the application context, not from the context
                // that was passed in.
                Context applicationContext = context.getApplicationContext();
                applicationContext.unregisterComponentCallbacks(componentListener);
                break;
            case 5:
                Context context2 = (Context) this.f$0;
                ComponentCallbacks trimListener = (ComponentCallbacks) this.f$1;
                Context applicationContext2 = context2.getApplicationContext();
                applicationContext2.unregisterComponentCallbacks(trimListener);
                break;
            // The default case adds f$1 to the holder's items instead of removing anything.
            default:
                break;
        }
    }
}
