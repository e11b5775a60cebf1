// Forwards to kotlin.jvm.functions.Function1 (invented name; implemented by project classes).
package functions;

import kotlin.jvm.functions.Function1;

public interface ValueAction extends Function1, core.Action {
}
