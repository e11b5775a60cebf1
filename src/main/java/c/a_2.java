// Forwards to androidx.activity.compose.ComponentActivityKt (R8 name; a = DefaultActivityContentLayoutParams).
// The real field is private, so this holds its value.
package c;

import android.view.ViewGroup;

public final class a_2 {
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private a_2() {
    }
}
