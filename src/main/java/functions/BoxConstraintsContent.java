// Forwards to kotlin.jvm.functions.Function3 (invented name; implemented by project classes).
package functions;

import kotlin.jvm.functions.Function3;

public interface BoxConstraintsContent extends Function3 {
}
