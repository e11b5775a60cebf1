// R8 static-merge host U.d_2: k forwards to androidx.compose.foundation.ImageKt.Image; e, m, p, q and y
// are the app's own composables of the hub screen.
package U

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hub.Module
import app.hub.content.HubColors
import app.hub.ui.ModuleDetails
import app.hub.ui.ModuleList
import ru.qualeza.hub.R

/**
 * Stateless object. k, m and y pass their arguments straight to other composables, and e draws its
 * own button. q and p are not composables themselves: they invoke the private lambda fields with a
 * Composer and $changed value that the caller supplies.
 */
object d_2 {
    /** androidx.compose.foundation.Image(Painter, …) with the library's defaults. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun k(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    /** The back button at the top of the rail. */
    @JvmStatic
    @Composable
    fun e(onBack: () -> Unit, modifier: Modifier?) {
        // A null modifier falls back to the bare Modifier. Order matters in this chain: clip comes
        // before background, so the 0x33FFFFFF fill (alpha 0x33 = 51 of 255, about 20%) is drawn
        // as a 64 dp circle. clickable follows clip, so its press indication is clipped to the
        // circle too, and Role.Button lets accessibility services report a button.
        Box(
            (modifier ?: Modifier).size(64.dp).clip(CircleShape).background(Color(0x33FFFFFF))
                .clickable(role = Role.Button, onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            // toULong() selects Color's packed-value constructor, so HubColors.primaryText must
            // already hold a packed Color value rather than a plain ARGB number. The 36 dp icon is
            // centred in the 64 dp box, which leaves (64 - 36) / 2 = 14 dp on each side.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color(HubColors.primaryText.toULong()), modifier = Modifier.size(36.dp))
        }
    }

    /** The grid tile of a module: ModuleDetails. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun m(module: Module, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?) =
        ModuleDetails(module, onClick, onLongClick, modifier)

    /** The UPDATES list: ModuleList. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun y(modules: List<Module>, onClick: (Module) -> Unit, modifier: Modifier?) = ModuleList(modules, onClick, modifier)

    /**
     * Kept as a lambda value rather than a function so that q can call it with an explicit
     * composer. q's cast to ComposableLambda succeeds only when this literal has been wrapped as
     * one.
     */
    private val messageBox: @Composable (Modifier?, String?) -> Unit = { modifier, message ->
        Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
            // A null message is shown as empty text instead of failing. The box fills its parent,
            // and TextAlign.Center also centres each line of a message that wraps.
            Text(message ?: "", color = Color(HubColors.unselected.toULong()), fontSize = 24.sp, textAlign = TextAlign.Center)
        }
    }

    /** The empty or error message box of a tab ($changed comes first, as the code calls it). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(changed: Int, composer: Composer, modifier: Modifier?, message: String?) {
        (messageBox as ComposableLambda).invoke(modifier, message, composer, changed)
    }

    /**
     * The chain order sets the look. clip rounds the corners before the amber 0x33FFB224 fill is
     * drawn. padding comes last, so the 20 dp horizontal and 12 dp vertical inset falls inside the
     * coloured area.
     */
    private val banner: @Composable (Modifier?, String?) -> Unit = { modifier, message ->
        Row(
            (modifier ?: Modifier).clip(RoundedCornerShape(12.dp)).background(Color(0x33FFB224)).padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription leaves the icon out of what screen readers announce, so
            // only the message text is read. The tint is the banner's amber at full 0xFF alpha
            // instead of 0x33.
            Icon(Icons.Filled.Warning, contentDescription = null, tint = Color(0xFFFFB224), modifier = Modifier.size(28.dp))
            // Fixed 12 dp gap between the 28 dp icon and the text.
            Spacer(Modifier.width(12.dp))
            // Same null-to-empty rule as messageBox, and the same packed-value conversion of a
            // HubColors entry as the back icon.
            Text(message ?: "", color = Color(HubColors.primaryText.toULong()), fontSize = 22.sp)
        }
    }

    /** The banner over a module tab with the same message ($changed comes first). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(changed: Int, composer: Composer, modifier: Modifier?, message: String?) {
        (banner as ComposableLambda).invoke(modifier, message, composer, changed)
    }
}
