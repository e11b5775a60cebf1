// Forwards to kotlin.jvm.functions.Function2 (invented name; implemented by project classes).
package functions;

import kotlin.jvm.functions.Function2;

public interface ComposeFunction2 extends Function2<Object, Object, Object> {
}
