@file:JvmName("HubUtils")
@file:JvmMultifileClass

package app.hub.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hub.Contact
import app.hub.Link
import app.hub.Module
import app.hub.ReleaseInfo
import app.hub.content.ChangelogContent
import app.hub.content.CheckedSettingContent
import app.hub.content.HubColors
import app.hub.content.ItemAction
import app.hub.content.SettingsButtonContent
import app.hub.content.SettingsScreenContent
import app.hub.content.ToggleAction
import app.hub.ui.Accent
import app.hub.ui.ActionButton
import app.hub.ui.DialogFrame
import app.hub.ui.Glass
import app.hub.ui.Ink
import app.hub.ui.SubInk
import app.hub.ui.VectorIcon
import app.hub.ui.asA2
import app.hub.ui.asC2
import app.hub.ui.asValueAction
import app.hub.ui.hubCard
import ru.qualeza.hub.R

// The app's own composables of the about, settings and licence screens (app.hub.ui2.HubUtils),
// and the library calls the code reaches through this class.

// ---- library forwards ----

/** kotlin.Result's throwOnFailure: throws the exception a failed result holds. */
fun throwIfFailure(result: Any?) {
    Result.success(result).getOrThrow()
}

/** kotlin.createFailure: the failed-result value of [exception] (what Result.failure holds). */
fun createFailure(exception: Throwable): Result<Any?> = Result.failure(exception)

/** kotlin.createFailure under a second name. */
fun toFailure(exception: Throwable): Result<Any?> = Result.failure(exception)

/** kotlin.createFailure under a third name. */
fun failure(exception: Throwable): Result<Any?> = Result.failure(exception)

/** kotlin.collections.listOf(element). */
fun <T> singletonListOf(element: T): List<T> = listOf(element)

/** kotlin.collections.setOf(vararg elements). */
fun <T> setOfVarargs(elements: Array<out T>): Set<T> = setOf(*elements)

/** androidx.compose.ui.draw.clip. */
fun withLayer(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

// ---- about ----

/**
 * The About section: a list of the header card (title, support link), the version and the
 * contacts, built by SettingsScreenContent.
 */
@Composable
fun versionInfoSection(
    title: String,
    appVersion: String,
    support: Link,
    contacts: List<Contact>,
    onHeaderClick: () -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier?,
) {
    val content = remember(title, appVersion, support, contacts, onHeaderClick, onLinkClick) {
        SettingsScreenContent(title, asA2(onHeaderClick), support, asC2(onLinkClick), appVersion, contacts)
    }
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        (modifier ?: Modifier).fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        content = content as LazyListScope.() -> Unit,
    )
}

/** The header of the about card: the device title and a subtitle; a click runs [onClick]. */
@Composable
fun appHeader(title: String, subtitle: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(title, color = Ink, fontSize = 30.sp, fontWeight = FontWeight.Bold)
        if (subtitle.isNotEmpty()) Text(subtitle, color = SubInk, fontSize = 22.sp)
    }
}

/** A titled group of links; a click on one hands it to [onClick]. */
@Composable
fun linksSection(title: String, links: List<Link>, onClick: (Link) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = SubInk, fontSize = 22.sp, fontWeight = FontWeight.Medium)
        for (entry in links) {
            val link = entry as Link
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                    .clickable(role = Role.Button) { onClick(link) }.padding(vertical = 8.dp),
            ) {
                Text(link.title, color = Accent, fontSize = 24.sp)
                if (link.message.isNotEmpty()) Text(link.message, color = SubInk, fontSize = 20.sp)
            }
        }
    }
}

/** A glass card whose column holds [content]. */
@Composable
fun contentBox(content: ComposableLambda) {
    Column(Modifier.hubCard()) { content.invoke(this, currentComposer, 6) }
}

/** A plain full-width column that holds [content]. */
@Composable
fun contentSlot(content: ComposableLambda) {
    Column(Modifier.fillMaxWidth()) { content.invoke(this, currentComposer, 6) }
}

private val contentWrapperBody: @Composable (ComposableLambda) -> Unit = { contentBox(it) }

/** contentBox as the code calls it without a $changed. */
@Suppress("UNCHECKED_CAST")
fun contentWrapper(content: ComposableLambda, composer: Composer) {
    (contentWrapperBody as ComposableLambda).invoke(content, composer, 0)
}

private val dividerBody: @Composable () -> Unit = {
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp).height(1.dp).background(Glass))
}

/** A thin line between card sections (its $changed comes before the Composer). */
@Suppress("UNCHECKED_CAST")
fun dividerLine(changed: Int, composer: Composer) {
    (dividerBody as (Composer, Int) -> Unit)(composer, changed)
}

private val spacerBody: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }

/** A gap between settings rows (its $changed comes before the Composer). */
@Suppress("UNCHECKED_CAST")
fun spacer(changed: Int, composer: Composer) {
    (spacerBody as (Composer, Int) -> Unit)(composer, changed)
}

// ---- settings ----

/**
 * The settings panel: a card with the rows of CheckedSettingContent (log switch, language) and the
 * bottom button of SettingsButtonContent.
 */
@Composable
fun settingsPanel(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    language: String,
    onLanguage: (String) -> Unit,
    onButton: () -> Unit,
    modifier: Modifier?,
) {
    val rows = CheckedSettingContent(enabled, asC2(onToggle), language, asC2(onLanguage))
    val button = remember(onButton) { SettingsButtonContent(asA2(onButton), 0) }
    Column((modifier ?: Modifier).widthIn(max = 960.dp).hubCard()) {
        rows.invoke(this, currentComposer, 6)
        Spacer(Modifier.height(24.dp))
        button.invoke(currentComposer, 0)
    }
}

/** A settings row: [label] beside (or, [vertical], above) [content]. */
@Composable
fun labelledContent(label: String, vertical: Boolean = false, content: ComposableLambda) {
    if (vertical) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label, color = Ink, fontSize = 24.sp)
            content.invoke(currentComposer, 0)
        }
    } else {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, color = Ink, fontSize = 24.sp, modifier = Modifier.weight(1f))
            content.invoke(currentComposer, 0)
        }
    }
}

/** A switch; a click hands the flipped value to [onChange] (ToggleAction); [locked] disables it. */
@Composable
fun toggleSwitch(checked: Boolean, onChange: (Boolean) -> Unit, locked: Boolean) {
    val toggle = remember(onChange, checked) { ToggleAction(asValueAction(onChange), checked) }
    Switch(
        checked = checked,
        onCheckedChange = { toggle.invoke() },
        enabled = !locked,
        colors = SwitchDefaults.colors(checkedTrackColor = Accent),
    )
}

private val Languages = listOf("" to R.string.lang_system, "ru" to R.string.lang_ru, "en" to R.string.lang_en)

/** The interface language: one choice per language, [current] marked; a click hands its code on. */
@Composable
fun languageSelector(current: String, onSelect: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for ((code, label) in Languages) {
            val selected = code == current
            Text(
                stringResource(label),
                color = Ink,
                fontSize = 22.sp,
                modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(if (selected) Accent else Glass)
                    .selectable(selected, role = Role.RadioButton) { onSelect(code) }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            )
        }
    }
}

/** The hub's own update button. */
@Composable
fun updateButton(onClick: () -> Unit) {
    ActionButton(stringResource(R.string.btn_update), false, onClick, null, danger = false)
}

/** A section heading. */
@Composable
fun sectionTitle(text: String) {
    Text(text, color = SubInk, fontSize = 26.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(bottom = 8.dp))
}

/** A preview square for [url]; a click hands the url to [onClick]. */
@Composable
fun imagePreview(url: String, onClick: (String) -> Unit) {
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).clickable(role = Role.Image) { onClick(url) }.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(Modifier.size(160.dp).border(1.dp, Glass, RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Share, contentDescription = null, tint = SubInk, modifier = Modifier.size(64.dp))
        }
        Text(url, color = SubInk, fontSize = 18.sp)
    }
}

/** The link dialog: title, message ([showUrl]: and the address), Open and Close. */
@Composable
fun linkCard(link: Link, onOpen: () -> Unit, onClose: () -> Unit, showUrl: Boolean) {
    DialogFrame(link.title, link.message, body = {
        if (showUrl) Text(link.url, color = Accent, fontSize = 22.sp)
    }) {
        ActionButton(stringResource(R.string.btn_close), false, onClose, null, danger = false)
        ActionButton(stringResource(R.string.link_open), false, onOpen, null, danger = false)
    }
}

/** The device id line under the nav rail; a click runs [onClick]. */
@Composable
fun deviceIdInfo(text: String, onClick: () -> Unit, modifier: Modifier?) {
    Text(text, color = SubInk, fontSize = 20.sp, modifier = (modifier ?: Modifier).clickable(onClick = onClick))
}

// ---- licences ----

/** The licence state of [module]; [checking] while a payment check runs. */
@Composable
fun verificationStatus(module: Module, checking: Boolean) {
    val (text, color) = when {
        checking -> R.string.license_checking to SubInk
        module.purchased -> R.string.license_active to Color(0xFF46A758)
        module.price > 0 -> R.string.license_missing to Color(0xFFFFB224)
        else -> R.string.license_free to SubInk
    }
    Text(stringResource(text), color = color, fontSize = 20.sp)
}

/** A module's row in the LICENSES list: icon, name, licence state; click and long click. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun licenseRow(module: Module, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Glass)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VectorIcon(module.iconName, Icons.Filled.Lock, 48, HubColors.primaryText, null)
        Spacer(Modifier.width(20.dp))
        Column(Modifier.weight(1f)) {
            Text(module.name ?: "", color = Ink, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            verificationStatus(module, false)
        }
    }
}

/** The licence of [module] in full; Buy hands the module to [onAction] while none is held. */
@Composable
fun licenseDetails(module: Module, onAction: (Module) -> Unit, modifier: Modifier?) {
    Column((modifier ?: Modifier).hubCard(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(module.name ?: "", color = Ink, fontSize = 30.sp, fontWeight = FontWeight.Bold)
        if (!module.author.isNullOrEmpty()) Text(stringResource(R.string.module_author, module.author), color = SubInk, fontSize = 20.sp)
        verificationStatus(module, false)
        if (module.price > 0) Text(stringResource(R.string.license_price, module.price), color = Ink, fontSize = 22.sp)
        if (module.price > 0 && !module.purchased) {
            ActionButton(stringResource(R.string.license_buy), false, { onAction(module) }, null, danger = false)
        }
    }
}

/**
 * The buy dialog of a licence: price and pay code, Pay ([onPay]), Check payment ([onCheck] with the
 * module), Support the author ([onDonate], when the module has a donate address) and Close.
 */
@Composable
fun licenseCard(module: Module, onPay: () -> Unit, onDonate: () -> Unit, onDismiss: () -> Unit, onCheck: (Module) -> Unit) {
    val price = if (module.price > 0) stringResource(R.string.license_price, module.price) else ""
    DialogFrame(module.name ?: "", price, body = {
        verificationStatus(module, false)
        if (module.payCode.isNotEmpty()) Text(stringResource(R.string.license_pay_code, module.payCode), color = Ink, fontSize = 22.sp)
    }) {
        ActionButton(stringResource(R.string.btn_close), false, onDismiss, null, danger = false)
        if (module.donateUrl.isNotEmpty()) ActionButton(stringResource(R.string.license_donate), false, onDonate, null, danger = false)
        ActionButton(stringResource(R.string.license_check), false, { onCheck(module) }, null, danger = false)
        ActionButton(stringResource(R.string.license_pay), false, onPay, null, danger = false)
    }
}

/** The LICENSES list: the paid modules as licence rows; click and long click hand the module on. */
@Composable
fun moduleList(modules: List<Module>, onClick: (Module) -> Unit, modifier: Modifier?) {
    val paid = modules.filter { it.price > 0 }
    LazyColumn(
        (modifier ?: Modifier).fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        items(paid.size) { index ->
            val module = paid[index]
            val click = remember(onClick, module) { ItemAction(asC2(onClick), module, 0) }
            val longClick = remember(onClick, module) { ItemAction(asC2(onClick), module, 1) }
            @Suppress("UNCHECKED_CAST")
            licenseRow(module, click as () -> Unit, longClick as () -> Unit, null)
        }
    }
}

// ---- changelog ----

/** One release's notes, shown while [expanded] (ChangelogContent mode 0 in AnimatedVisibility). */
@Composable
fun spoilerCard(release: ReleaseInfo, expanded: Boolean) {
    val body = remember(release) { ChangelogContent(0, release) }
    AnimatedVisibility(visible = expanded) { body.invoke(this, currentComposer, 0) }
}
