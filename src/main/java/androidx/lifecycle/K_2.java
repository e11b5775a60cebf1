// Forwards to androidx.lifecycle.ViewTreeLifecycleOwner (R8 name; e = get).
package androidx.lifecycle;

import android.view.View;

public final class K_2 {
    private K_2() {
    }

    public static LifecycleOwner e(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
