/*
 * Compose pieces of the hub screen: the app button, an install progress card, dialogs, module
 * cards and grid tiles, the updates list, loading skeletons, icons by name, the changelog arrow
 * and a scroll fade. Every dialog is built on DialogFrame, which places a caller's buttons in an
 * end-aligned row. The module views share VectorIcon, statusLabel and ActionButton. ModuleList,
 * DownloadProgress and ModuleUpdateCard hand parts of their drawing to SettingsListItemContent or
 * ChangelogContent instances, which they remember and then invoke inside a lazy item, box or
 * animated scope. TileHeight is shared, so loading skeletons are exactly as tall as the tiles they
 * stand in for.
 */
@file:JvmName("HubUtils")
@file:JvmMultifileClass

package app.hub.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hub.Module
import app.hub.ModuleStatus
import app.hub.ReleaseInfo
import app.hub.content.ChangelogContent
import app.hub.content.HubColors
import app.hub.content.SettingsListItemContent
import app.hub.ui2.spoilerCard
import ru.qualeza.hub.R

// The app's own building blocks of the hub screen (app.hub.ui.HubUtils). The restart classes in
// app.hub.content call them with the Compose calling convention (…, Composer, int $changed[, int $default]).

/** The app's button: [busy] greys it out and ignores clicks, [danger] draws it red. */
@Composable
fun ActionButton(label: String, busy: Boolean, onClick: () -> Unit, modifier: Modifier? = null, danger: Boolean) {
    // Modifier order matters here: clip comes before background so the fill has rounded corners,
    // and clickable comes before padding so the whole padded area takes taps. When busy, clickable
    // is disabled.
    Box(
        (modifier ?: Modifier)
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (danger) Danger else Accent)
            .clickable(enabled = !busy, role = Role.Button, onClick = onClick)
            .padding(horizontal = 28.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Busy only halves the label's alpha. The background colour depends on danger alone.
        Text(label, color = if (busy) Ink.copy(alpha = 0.5f) else Ink, fontSize = 22.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Progress of an install or reset: title, step line, the bar and the byte line. A negative
 * [fraction] is indeterminate and runs the sliding bar of ChangelogContent mode 1.
 */
@Composable
fun DownloadProgress(title: String, subtitle: String, fraction: Float, detail: String) {
    Column(Modifier.hubCard(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, color = Ink, fontSize = 26.sp, fontWeight = FontWeight.Medium)
        if (subtitle.isNotEmpty()) Text(subtitle, color = SubInk, fontSize = 22.sp)
        // The 7dp corner radius on a 14dp track gives fully round ends. Both branches draw inside
        // this same track.
        val track = Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(7.dp)).background(Glass)
        // Any negative value, for example -1f, selects the indeterminate bar. Zero or more draws a
        // determinate fill.
        if (fraction < 0f) {
            val transition = rememberInfiniteTransition(label = "progress")
            val position = transition.animateFloat(0f, 1f, infiniteRepeatable(tween(1200, easing = LinearEasing)), label = "bar")
            // The key is the State object itself, so ChangelogContent is built once per
            // transition. It receives the animating state rather than a snapshot of its value.
            val bar = remember(position) { ChangelogContent(1, position) }
            // The BoxWithConstraints scope is passed as the receiver argument of ChangelogContent.
            BoxWithConstraints(track) { bar.invoke(this, currentComposer, 0) }
        } else {
            Box(track) {
                // Out-of-range fractions are clamped. For example, 1.3 fills the whole track, 0.42
                // fills 42 % of it, and 0 leaves only the track showing.
                Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().background(Accent))
            }
        }
        if (detail.isNotEmpty()) Text(detail, color = SubInk, fontSize = 20.sp)
    }
}

/**
 * The dialog frame: a scrim over the whole screen that swallows taps, and a centred card with a
 * title, a message, an optional [body] and a row of buttons.
 */
@Composable
internal fun DialogFrame(title: String, message: String, body: @Composable () -> Unit = {}, buttons: @Composable () -> Unit) {
    // The empty tap detector consumes taps on the scrim, so nothing under the dialog reacts. Its
    // key is Unit, so the pointer input is never restarted.
    Box(
        Modifier.fillMaxSize().background(Scrim).pointerInput(Unit) { detectTapGestures { } },
        contentAlignment = Alignment.Center,
    ) {
        // The first 32dp padding keeps the card away from the screen edges. The card is then
        // clipped and filled, and the second 32dp pads its content. The width is capped at 720dp.
        Column(
            Modifier.widthIn(max = 720.dp).padding(32.dp).clip(CardShape).background(DialogSurface).padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            if (title.isNotEmpty()) Text(title, color = Ink, fontSize = 30.sp, fontWeight = FontWeight.Bold)
            if (message.isNotEmpty()) Text(message, color = SubInk, fontSize = 24.sp)
            // body defaults to an empty composable, so dialogs without one go straight from the
            // message to the buttons.
            body()
            // Buttons are packed at the end, 16dp apart, in the order the caller emits them. That
            // is why the cancel button is always written first.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End)) { buttons() }
        }
    }
}

/** An operation failed: [onCancel] closes, [onRetry] runs it again. */
@Composable
fun RetryDialog(message: String, onCancel: () -> Unit, onRetry: () -> Unit) {
    DialogFrame(stringResource(R.string.dialog_error_title), message) {
        ActionButton(stringResource(R.string.btn_cancel), false, onCancel, null, danger = false)
        ActionButton(stringResource(R.string.btn_retry), false, onRetry, null, danger = false)
    }
}

/** An error message with a close and an OK button. */
@Composable
fun ErrorDialog(message: String, onCancel: () -> Unit, onConfirm: () -> Unit) {
    DialogFrame(stringResource(R.string.dialog_error_title), message) {
        ActionButton(stringResource(R.string.btn_close), false, onCancel, null, danger = false)
        ActionButton(stringResource(R.string.btn_ok), false, onConfirm, null, danger = false)
    }
}

/** Asks before a destructive step: [confirmLabel] runs [onConfirm], Cancel runs [onDismiss]. */
@Composable
fun ConfirmDialog(title: String, message: String, confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    DialogFrame(title, message) {
        ActionButton(stringResource(R.string.btn_cancel), false, onDismiss, null, danger = false)
        // Only the confirming button is drawn red. Cancel uses the normal accent colour.
        ActionButton(confirmLabel, false, onConfirm, null, danger = true)
    }
}

/** A message with one OK button. */
@Composable
fun showMessageDialog(title: String, message: String, onDismiss: () -> Unit) {
    DialogFrame(title, message) {
        ActionButton(stringResource(R.string.btn_ok), false, onDismiss, null, danger = false)
    }
}

/** The action a module's button offers for its status. */
@Composable
private fun statusLabel(status: ModuleStatus): String = stringResource(
    when (status) {
        // This when is an expression over the ModuleStatus enum, so it must be exhaustive. A new
        // status will not compile until it gets a label here.
        ModuleStatus.BUY -> R.string.status_label_buy
        ModuleStatus.INSTALL -> R.string.status_label_install
        ModuleStatus.UPDATE -> R.string.status_label_update
        ModuleStatus.ENABLE -> R.string.status_label_enable
        ModuleStatus.DISABLE -> R.string.status_label_disable
        ModuleStatus.REMOVE -> R.string.status_label_remove
        ModuleStatus.CURRENT -> R.string.status_label_current
    }
)

/**
 * A module in full: name, author, position ([index] of [count]), version, description, features,
 * each release of its changelog behind an arrow, and the button of its status ([onClick]).
 */
@Composable
fun ModuleCard(module: Module, onClick: () -> Unit, modifier: Modifier? = null, index: Int = 0, count: Int = 0) {
    Column((modifier ?: Modifier).hubCard(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon tint is passed as the packed Long from HubColors, because VectorIcon takes
            // a Long tint.
            VectorIcon(module.iconName, Icons.Filled.Build, 56, HubColors.primaryText, null)
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(module.name ?: "", color = Ink, fontSize = 30.sp, fontWeight = FontWeight.Bold)
                if (!module.author.isNullOrEmpty()) Text(stringResource(R.string.module_author, module.author), color = SubInk, fontSize = 20.sp)
            }
            // The position is shown only when there is more than one module. index is zero-based:
            // index 2 with count 5 is shown as position 3 of 5.
            if (count > 1) Text(stringResource(R.string.module_position, index + 1, count), color = SubInk, fontSize = 20.sp)
        }
        Text(stringResource(R.string.module_version, module.version ?: ""), color = SubInk, fontSize = 22.sp)
        // The description is preferred. When it is empty, the summary is used, and when that is
        // null too, nothing is drawn.
        val about = if (module.description.isNotEmpty()) module.description else module.summary ?: ""
        if (about.isNotEmpty()) Text(about, color = Ink, fontSize = 22.sp)
        if (module.features.isNotEmpty()) {
            Text(stringResource(R.string.module_features), color = SubInk, fontSize = 22.sp, fontWeight = FontWeight.Medium)
            for (feature in module.features) Text("\u2022 $feature", color = Ink, fontSize = 22.sp)
        }
        if (module.changelog.isNotEmpty()) {
            Text(stringResource(R.string.module_changelog), color = SubInk, fontSize = 22.sp, fontWeight = FontWeight.Medium)
            // Changelog entries are cast to ReleaseInfo, so a list holding any other type fails
            // here.
            module.changelog.forEachIndexed { i, entry ->
                val release = entry as ReleaseInfo
                // key ties each remembered expanded flag to its release object, so a reordered
                // changelog keeps each release open or closed.
                key(release) {
                    // Only the first release starts open. The initial value is read once, when the
                    // key first composes.
                    var expanded by remember { mutableStateOf(i == 0) }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.module_release, release.version ?: "", release.date ?: ""), color = Ink, fontSize = 22.sp, modifier = Modifier.weight(1f))
                        ExpandArrow(expanded) { expanded = !expanded }
                    }
                    spoilerCard(release, expanded)
                }
            }
        }
        val status = module.status
        // The button is red only for REMOVE, which is the destructive action.
        ActionButton(statusLabel(status), false, onClick, null, danger = status == ModuleStatus.REMOVE)
    }
}

/** The grid tile of a module: icon, name, summary, version and status; click and long click. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ModuleDetails(module: Module, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?) {
    // The tile has a fixed TileHeight, so rows in the grid line up. combinedClickable comes before
    // padding, so the padding also responds to click and long click.
    Row(
        (modifier ?: Modifier).fillMaxWidth().height(TileHeight).clip(CardShape).background(Glass)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VectorIcon(module.iconName, Icons.Filled.Build, 72, HubColors.primaryText, null)
        Spacer(Modifier.width(24.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(module.name ?: "", color = Ink, fontSize = 30.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            // The summary is capped at two lines and the name at one, so long text cannot grow
            // past the fixed tile height.
            if (!module.summary.isNullOrEmpty()) Text(module.summary, color = SubInk, fontSize = 22.sp, maxLines = 2)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(R.string.module_version, module.version ?: ""), color = SubInk, fontSize = 20.sp)
                Text(statusLabel(module.status), color = Accent, fontSize = 20.sp)
            }
        }
    }
}

/**
 * This height is shared with SkeletonLoading, so placeholders match real tiles.
 */
private val TileHeight = 200.dp

/** The UPDATES list: the modules with an update, each drawn by SettingsListItemContent. */
@Composable
fun ModuleList(modules: List<Module>, onClick: (Module) -> Unit, modifier: Modifier?) {
    // A fresh list is built on each composition. remember below compares keys with List equality,
    // which goes element by element, so the item is reused while the filtered contents stay the
    // same.
    val updates = ArrayList<Module>()
    for (module in modules) if (module.status == ModuleStatus.UPDATE) updates.add(module)
    // onClick is wrapped as a B1.c_2 by asC2, which reuses it directly if it already is one.
    val item = remember(updates, onClick) { SettingsListItemContent(updates, asC2(onClick)) }
    LazyColumn(
        (modifier ?: Modifier).fillMaxSize(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        // The lazy index points into the same updates list that the remembered item was built
        // with.
        items(updates.size) { index -> item.invoke(this, index, currentComposer, 0) }
    }
}

/** One module with an update: versions, its notes behind an arrow, and the update button. */
@Composable
fun ModuleUpdateCard(module: Module, onClick: () -> Unit) {
    // This flag is not keyed on the module, so it belongs to this position in the composition.
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.hubCard()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            VectorIcon(module.iconName, Icons.Filled.Build, 48, HubColors.primaryText, null)
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(module.name ?: "", color = Ink, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.module_update_versions, module.installedVersion, module.version ?: ""), color = SubInk, fontSize = 20.sp)
            }
            ExpandArrow(expanded) { expanded = !expanded }
            Spacer(Modifier.width(16.dp))
            ActionButton(stringResource(R.string.btn_update), false, onClick, null, danger = false)
        }
        // The release whose version equals the catalog version is used, with the first entry as
        // fallback. For example, with version "2.1" and releases ["2.2", "2.1"], the second one is
        // chosen. With an empty changelog the result is null.
        val release = module.changelog.firstOrNull { (it as ReleaseInfo).version == module.version } ?: module.changelog.firstOrNull()
        // A missing release or null notes becomes an empty list, so ChangelogContent always gets a
        // list.
        val notes: List<*> = (release as ReleaseInfo?)?.notes ?: emptyList<String>()
        // Mode 2 of ChangelogContent is given the release notes. It is rebuilt only when the notes
        // list changes.
        val body = remember(notes) { ChangelogContent(2, notes) }
        // The AnimatedVisibility scope is passed as the receiver argument, so the notes expand and
        // collapse with the default animation.
        AnimatedVisibility(visible = expanded) { body.invoke(this, currentComposer, 0) }
    }
}

/** A grid of [rows] × [cols] placeholder blocks of [itemSize] dp at [alpha]. */
@Composable
fun ShimmerBlock(rows: Int, cols: Int, itemSize: Int, alpha: Float) {
    // The block size follows from the arguments. For example, 2 rows of 4 blocks at 32dp with 8dp
    // gaps measure 4·32+3·8 = 152dp wide and 2·32+8 = 72dp tall.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(cols) {
                    Box(Modifier.size(itemSize.dp).clip(RoundedCornerShape(8.dp)).background(Color.White.copy(alpha = alpha)))
                }
            }
        }
    }
}

/** A loading tile: pulsing placeholder blocks in the tile's card. */
@Composable
fun SkeletonLoading(modifier: Modifier?) {
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Alpha swings from 0.08 to 0.22 over 900ms, then back, and this repeats indefinitely. Both
    // blocks below share this one value, so they pulse together.
    val alpha by transition.animateFloat(0.08f, 0.22f, infiniteRepeatable(tween(900), RepeatMode.Reverse), label = "alpha")
    Row(
        (modifier ?: Modifier).fillMaxWidth().height(TileHeight).clip(CardShape).background(Glass).padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 72dp block and the 24dp spacer mirror the icon size and spacer of ModuleDetails.
        ShimmerBlock(1, 1, 72, alpha)
        Spacer(Modifier.width(24.dp))
        ShimmerBlock(2, 4, 32, alpha)
    }
}

/**
 * An icon by name: the Material filled icon of that name (e.g. "Settings", "Info") where the
 * library has it, else [fallback].
 */
@Composable
fun VectorIcon(iconName: String, fallback: ImageVector, sizeDp: Int, tint: Long, modifier: Modifier? = null) {
    // The reflective lookup runs once for each pair of name and fallback, not on every
    // recomposition.
    val vector = remember(iconName, fallback) { filledIcon(iconName) ?: fallback }
    Icon(vector, contentDescription = null, modifier = (modifier ?: Modifier).size(sizeDp.dp), tint = Color(tint.toULong()))
}

private fun filledIcon(name: String): ImageVector? {
    // Only letters and digits are accepted, so a name like "Arrow.Back" or an empty name goes
    // straight to the fallback before any class name is built.
    if (name.isEmpty() || !name.all { it.isLetterOrDigit() }) return null
    return try {
        // A name such as "Settings" looks up the class
        // androidx.compose.material.icons.filled.SettingsKt and calls its static getter
        // getSettings with Icons.Filled as the receiver.
        Class.forName("androidx.compose.material.icons.filled.${name}Kt")
            .getMethod("get$name", Icons.Filled::class.java)
            .invoke(null, Icons.Filled) as? ImageVector
    } catch (e: ReflectiveOperationException) {
        // A missing class or method means the library lacks that icon, so the caller uses its
        // fallback.
        null
    } catch (e: LinkageError) {
        // LinkageError covers a class that is found but fails to load or initialise, so that case
        // also falls back instead of crashing.
        null
    }
}

/** The arrow that opens and closes a release's notes; it turns over when [expanded]. */
@Composable
fun ExpandArrow(expanded: Boolean, onToggle: () -> Unit) {
    // The arrow turns from 0° to 180° over 220ms whenever expanded flips.
    val angle by animateFloatAsState(if (expanded) 180f else 0f, tween(220), label = "arrow")
    Icon(
        Icons.Filled.KeyboardArrowDown,
        contentDescription = stringResource(if (expanded) R.string.collapse else R.string.expand),
        modifier = Modifier.size(48.dp).clip(CircleShape).clickable(role = Role.Button, onClick = onToggle).padding(8.dp).rotate(angle),
        tint = Ink,
    )
}

/** Fades the grid out at the top when it can scroll back and at the bottom when it can scroll on. */
fun withHighlight(modifier: Modifier, canScrollBack: Boolean, canScrollForward: Boolean): Modifier =
    modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }.drawWithContent {
        // The offscreen layer makes the DstOut rectangles below erase only the grid's own pixels.
        // Without it, they would also clear whatever lies beneath the grid.
        drawContent()
        // The fade is capped at half the height, so the top and bottom fades never overlap. For
        // example, a grid 80px tall gets 40px fades even when 48dp is larger.
        val edge = 48.dp.toPx().coerceAtMost(size.height / 2)
        if (canScrollBack) {
            // With DstOut, opaque black removes the content entirely, so the top edge is fully
            // transparent and the fade ends at edge.
            drawRect(Brush.verticalGradient(listOf(Color.Black, Color.Transparent), 0f, edge), size = Size(size.width, edge), blendMode = BlendMode.DstOut)
        }
        if (canScrollForward) {
            // The bottom fade spans from height minus edge to the full height, and the gradient
            // runs the other way so the bottom edge is fully removed.
            val top = size.height - edge
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black), top, size.height), Offset(0f, top), Size(size.width, edge), blendMode = BlendMode.DstOut)
        }
    }

/** The library's lazy without locking (LicenseChecker's delegates). */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
