// Forwards to kotlin.jvm.functions.Function0 (invented name; implemented by project classes).
package functions;

import kotlin.jvm.functions.Function0;

public interface VoidAction extends Function0, core.Action {
}
