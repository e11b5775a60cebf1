// Forwards to androidx.compose.foundation.layout.SizeKt (R8 name r.E_2, unverified: a() takes no argument and
// returns the Spacer modifier, most likely an R8-specialised Modifier.height(N.dp)). N is not recoverable from
// the call site; 8.dp is a guess.
package r

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object E_2 {
    @JvmStatic
    fun a(): Modifier = Modifier.height(8.dp)
}
