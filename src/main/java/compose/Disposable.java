// Forwards to androidx.compose.runtime.DisposableEffectResult (invented name; implemented only by project classes, dispose() is the same member).
package compose;

import androidx.compose.runtime.DisposableEffectResult;

public interface Disposable extends DisposableEffectResult {
}
