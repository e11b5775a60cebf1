/*
 * Draws the hub screen with Jetpack Compose: AboutScreen gathers a few device facts once, then
 * hands them and its callbacks to HubBackground inside a coloured, shaped Box. ItemList shows
 * modules in an adaptive lazy grid, NavRail shows one animated, clickable entry per HubTab, and
 * EmptyState shows a centred label for a tab. Every composable packs its parameters into a
 * "changed" bitmask, skips its body when nothing changed, and registers a restart lambda that
 * holds the same arguments. Values read from the platform are remembered under fixed group keys,
 * so they are computed once for each place in the composition.
 */
package app.hub.content;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;

import animation.ColorAnimations;
import animationcore.AnimatedValues;
import animationcore.SpringSpecs;
import app.hub.DeferredCallback;
import app.hub.HubTab;
import kotlin.Result;
import androidx.compose.ui.unit.Density;
import kotlin.enums.EnumEntries;
import functions.ComposeFunction2;
import functions.ValueAction;
import functions.VoidAction;
import graphics.ColorValues;
import graphics.HubShapes;
import graphics.SolidColorPainter;
import androidx.compose.foundation.interaction.InteractionSource;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import layout.PaddingValues;
import layout.RowColumnLayout;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import lazy.ListConfig;
import text.HubText;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import node.ComposeNodeFactory;
import node.ComposeNodeHolder;
import kotlin.jvm.functions.Function2;
import node.ComposeNodes;
import node.ComposeSpacers;
import platform.LocalContext;
import platform.LocalDensity;
import androidx.compose.runtime.Applier;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.GroupHelpers;
import runtime.PathBuilder;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;
import typography.TypographySizes;
import modifier.AlignmentHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import modifier.ModifierMaterializer;
import vector.IconsHolder;
import androidx.compose.ui.graphics.vector.PathNode;
import vector.VectorBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds static composables only; all state lives in the Composer slot table, not in fields.
 */
public abstract class AboutScreenKt {

    /**
     * A fixed set of three tabs (MODULES, UPDATES, LICENSES), built once when the class loads.
     */
    public static final Set moduleSections = app.hub.ui2.HubUtils.setOfVarargs(new HubTab[]{HubTab.MODULES, HubTab.UPDATES, HubTab.LICENSES});

    /**
     * Entry composable for the screen. i carries change flags for the first ten parameters and i2
     * for the last four, three bits per parameter. Calls must keep that order so the bit positions
     * line up with the checks below.
     */
    public static final void AboutScreen(HubTab section, SnapshotStateList modules, B1.c_2 onSection, B1.c_2 onAction, B1.c_2 onDetails, B1.a_2 onBack, boolean showProgress, boolean showBanner, String title, String deviceId, B1.a_2 onRetry, B1.e_2 onSettingsClick, B1.e_2 onAboutClick, B1.c_2 onUpdateClick, Composer composer, int i, int i2) {
        // Only section, modules, the first four callbacks and deviceId are checked; a null among
        // them throws before any group is started.
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(modules, "modules");
        Intrinsics.checkNotNullParameter(onSection, "onSection");
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        Intrinsics.checkNotNullParameter(onDetails, "onDetails");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // The restart group must be closed by endRestartGroup further down on both the skip path
        // and the compose path.
        composer.startRestartGroup(-1233106504);
        int i3;
        // When the caller left a parameter's slot empty, it is filled here: 4 (or 32, 256 … per
        // later slot) means changed, 2 (16, 128 …) means the same. For example, if section is
        // unchanged and nothing else is set, i3 becomes 2.
        if ((i & 6) == 0) {
            i3 = (composer.changed(section) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(modules) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(onSection) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.changedInstance(onDetails) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composer.changedInstance(onBack) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i3 |= composer.changed(showProgress) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i3 |= composer.changed(showBanner) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i3 |= composer.changed(title) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i3 |= composer.changed(deviceId) ? 536870912 : 268435456;
        }
        // Same scheme in a second int for onRetry, onSettingsClick, onAboutClick and
        // onUpdateClick, since ten three-bit slots already fill the first int.
        int i7;
        if ((i2 & 6) == 0) {
            i7 = (composer.changedInstance(onRetry) ? 4 : 2) | i2;
        } else {
            i7 = i2;
        }
        if ((i2 & 48) == 0) {
            i7 |= composer.changedInstance(onSettingsClick) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i7 |= composer.changedInstance(onAboutClick) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i7 |= composer.changedInstance(onUpdateClick) ? 2048 : 1024;
        }
        // The masks test bit 0 (forced recomposition) plus the "same" bit of every slot. Skipping
        // happens only when all fourteen parameters report unchanged, nothing is forced, and the
        // composer allows skipping.
        if ((i3 & 306783379) == 306783378 && (i7 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The sentinel that rememberedValue returns for a slot that has never been written;
            // each block below compares against it.
            Object empty = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(LocalContext.INSTANCE);
            // No keys are passed, so the package lookup runs once at this position and keeps its
            // result while the screen stays composed, even if the package is installed later.
            composer.startReplaceableGroup(880277142);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == empty) {
                Object packageInfo;
                try {
                    // getPackageInfo throws when the package is absent; the throwable is wrapped
                    // as a Result.Failure rather than rethrown.
                    packageInfo = context.getPackageManager().getPackageInfo("ru.qualeza.launcher", 0);
                } catch (Throwable e) {
                    packageInfo = app.hub.ui2.HubUtils.createFailure(e);
                }
                // 0 when the launcher package is installed, 160 when it is missing
                objRememberedValue = !(packageInfo instanceof Result.Failure) ? 0 : 160;
                composer.updateRememberedValue(objRememberedValue);
            }
            int iIntValue = ((Number) objRememberedValue).intValue();
            composer.endReplaceableGroup();
            // Density is needed to turn the pixel dimension below into density-independent units.
            Density density = (Density) composer.consume(LocalDensity.INSTANCE);
            composer.startReplaceableGroup(880290182);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // getIdentifier returns 0 when the platform has no such dimension, which selects
                // the 0.0f branch.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // Example: a 63 px dimension on a 2.625 density device gives 63 / 2.625 = 24.0.
                objRememberedValue2 = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) / density.getDensity() : 0.0f;
                composer.updateRememberedValue(objRememberedValue2);
            }
            float fFloatValue = ((Number) objRememberedValue2).floatValue();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(880297093);
            Object objRememberedValue3 = composer.rememberedValue();
            // Looks up a drawable by name in the app's own package. A missing drawable yields
            // identifier 0, and a thrown exception is also mapped to 0, so iIntValue2 is never a
            // failure object.
            if (objRememberedValue3 == empty) {
                Object backgroundRes;
                try {
                    backgroundRes = context.getResources().getIdentifier("hub_bg", "drawable", context.getPackageName());
                } catch (Throwable e) {
                    backgroundRes = app.hub.ui2.HubUtils.createFailure(e);
                }
                Integer fallback = 0;
                // The boxed fallback lets either branch be cast to Number; this works because
                // getIdentifier also returns an Integer.
                objRememberedValue3 = ((Number) (backgroundRes instanceof Result.Failure ? fallback : backgroundRes)).intValue();
                composer.updateRememberedValue(objRememberedValue3);
            }
            int iIntValue2 = ((Number) objRememberedValue3).intValue();
            composer.endReplaceableGroup();
            long j = HubColors.background;
            Shape installKindParser = HubShapes.shape;
            // HubBackground receives every remembered value and all callbacks.
            // rememberComposableLambda under key 1618434338 keeps one lambda instance across
            // recompositions and updates what it captured.
            ComposeSpacers.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.c, j, installKindParser), null, false, ComposableLambdaKt.rememberComposableLambda(1618434338, true, new HubBackground(iIntValue2, onBack, iIntValue, section, onSection, deviceId, onRetry, showBanner, fFloatValue, title, modules, onAction, onDetails, showProgress, onUpdateClick, onSettingsClick, onAboutClick), composer, 0), composer, 3072, 6);
        }
        // A non-null scope means the body read state. The runtime then reruns AboutScreen through
        // HubContent, which holds all fourteen arguments and the original i and i2.
        ScopeUpdateScope scopeUpdaterEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdaterEndRestartGroup != null) {
            scopeUpdaterEndRestartGroup.updateScope((Function2) new HubContent(section, modules, onSection, onAction, onDetails, onBack, showProgress, showBanner, title, deviceId, onRetry, onSettingsClick, onAboutClick, onUpdateClick, i, i2));
        }
    }

    /**
     * Lays out list in a lazy grid. ModuleGridContent builds each item from valueAction,
     * valueAction2 and z; the grid's scroll state also drives a highlight modifier.
     */
    public static final void ItemList(List list, B1.c_2 valueAction, B1.c_2 valueAction2, boolean z, Composer composer, int i) {
        composer.startRestartGroup(1863683491);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(valueAction) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(valueAction2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(z) ? 2048 : 1024;
        }
        // 1171 covers bit 0 plus the "same" bits of the four slots, so the body is skipped only
        // when list, both actions and z are all unchanged.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Starts at item 0 with offset 0. The state is remembered, so the scroll position
            // survives recomposition.
            LazyGridState hubStateRememberHubState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            composer.startReplaceableGroup(1642339881);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                // Both states are built from the same grid state by HubAction variants 0 and 1.
                // They are created once and read as Booleans for the highlight.
                objRememberedValue = ComposeUtils.createState(new HubAction(0, hubStateRememberHubState));
                composer.updateRememberedValue(objRememberedValue);
            }
            State stateValue = (State) objRememberedValue;
            Object objRememberedValue2 = GroupHelpers.rememberCached(composer, false, 1642344369);
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = ComposeUtils.createState(new HubAction(1, hubStateRememberHubState));
                composer.updateRememberedValue(objRememberedValue2);
            }
            State stateValue2 = (State) objRememberedValue2;
            composer.endReplaceableGroup();
            // The two state reads happen during composition, so a change in either value
            // recomposes ItemList.
            Modifier modifierWithHighlight = app.hub.ui.HubUtils.withHighlight(ModifierCompanion.Companion, (Boolean) stateValue.getValue(), (Boolean) stateValue2.getValue());
            GridCells listConfig = ListConfig.adaptive(736);
            float f = 18;
            androidx.compose.foundation.layout.PaddingValues sizeSpecA = androidx.compose.foundation.layout.b_2.paddingValues(90, 24, f);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = Arrangement.top;
            // The same 18 spacing is used on both axes, so the order of the two arrangements in
            // the LazyList call does not change the layout.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical paddingValues = PaddingValues.spacedBy(f);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical paddingValues2 = PaddingValues.spacedBy(f);
            composer.startReplaceableGroup(1642366739);
            // The item-content lambda is rebuilt when valueAction (32), valueAction2 (256) or z
            // (2048) was reported changed, or when list is a different instance. Otherwise the
            // cached instance is reused, so LazyList sees no change.
            boolean z2 = (i2 & 112) == 32 | ((i2 & 7168) == 2048 | composer.changedInstance(list)) | (i2 & 896) == 256;
            Object objRememberedValue3 = composer.rememberedValue();
            if (z2 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ModuleGridContent(z, list, valueAction, valueAction2);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ValueAction valueAction3 = (ValueAction) objRememberedValue3;
            composer.endReplaceableGroup();
            // The grid state passed here is the same object the two derived states read, which
            // keeps the highlight in step with scrolling.
            ComposeSpacers.LazyList(listConfig, modifierWithHighlight, hubStateRememberHubState, sizeSpecA, false, paddingValues2, paddingValues, null, false, valueAction3, composer, 1772544);
        }
        ScopeUpdateScope scopeUpdaterEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdaterEndRestartGroup != null) {
            // Restarts ItemList with the same four arguments and flags; the trailing 1 picks the
            // matching variant inside SettingsSectionContent.
            scopeUpdaterEndRestartGroup.updateScope((Function2) new SettingsSectionContent(list, valueAction, valueAction2, z, i, 1));
        }
    }

    /**
     * Draws a top-aligned row of entries spaced 44 apart, one per HubTab. The entry equal to
     * hubTab animates to the selected colour and to bold text, and clicking an entry sends its tab
     * through valueAction.
     */
    public static final void NavRail(HubTab hubTab, B1.c_2 valueAction, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(2104154550);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(hubTab) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(valueAction) ? 32 : 16;
        }
        int i3 = (i & 384) == 0 ? i2 | (composer.changed(modifier) ? 256 : 128) : i2;
        // Three parameter slots: the body runs unless hubTab, valueAction and modifier all report
        // unchanged.
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = Arrangement.top;
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(PaddingValues.spacedBy(44), AlignmentHolder.Top, composer, 6);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierMaterializer.materialize(composer, modifier);
            ComposeNodeHolder.Constructor.getClass();
            Function0 composeNodeFactory = ComposeNodes.Constructor;
            // The applier check is done once and its result reused for each child node in the
            // loop. A wrong applier throws through invalidApplier before any node is emitted.
            boolean validApplier = composer.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            // Creates the row node on first composition and reuses the existing node later. The
            // setters that follow update only what changed, and the matching endNode comes after
            // the loop.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(ComposeNodes.SetMeasurePolicy, composer, measurePolicyRowMeasurePolicy);
            ComposeUtils.updateNode(ComposeNodes.SetCompositionLocalMap, composer, compositionLocalMapCurrentCompositionLocalMap);
            Function2 composeNodeSetter = ComposeNodes.UpdateBlock;
            // The compound key hash is written to the node only on insert or when the stored hash
            // differs, which avoids a redundant update on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                GroupHelpers.updateIfChanged(currentCompositeKeyHash, composer, currentCompositeKeyHash, composeNodeSetter);
            }
            ComposeUtils.updateNode(ComposeNodes.SetModifier, composer, modifierMaterialize);
            composer.startReplaceableGroup(-522993757);
            // Iterates enum entries in declaration order without key groups. Slot positions stay
            // stable only because that list is fixed, so reordering or adding tabs shifts the
            // remembered state of later entries.
            EnumEntries tabs = HubTab.entries;
            tabs.getClass();
            Iterator it = tabs.iterator();
            while (it.hasNext()) {
                HubTab hubTab2 = (HubTab) it.next();
                // Both animations run 220 ms toward their target. Switching selection fades the
                // old tab's colour and weight down while the new tab's rise, at the same time.
                State inkState = ColorAnimations.animateColor(hubTab2 == hubTab ? HubColors.selected : HubColors.unselected, SpringSpecs.tweenSpec(220, 6, null), "navInk", composer, 0);
                State weightState = AnimatedValues.animateFloat(hubTab2 == hubTab ? 1.0f : 0.0f, SpringSpecs.tweenSpec(220, 6, null), "navWeight", composer);
                composer.startReplaceableGroup(-1747536998);
                Object objRememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (objRememberedValue == empty) {
                    // Each tab keeps its own interaction source, remembered at this position in
                    // the loop.
                    objRememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(objRememberedValue);
                }
                InteractionSource interactionSource = (InteractionSource) objRememberedValue;
                composer.endReplaceableGroup();
                Modifier modifierCompanion = ModifierCompanion.Companion;
                composer.startReplaceableGroup(-1747530106);
                // The click callback is rebuilt only when valueAction was reported changed (32) or
                // this tab differs from the one stored in this slot.
                boolean zChanged = (i3 & 112) == 32 | composer.changed(hubTab2);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged || objRememberedValue2 == empty) {
                    objRememberedValue2 = new DeferredCallback(valueAction, 2, hubTab2);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                VoidAction onClick = (VoidAction) objRememberedValue2;
                composer.endReplaceableGroup();
                Modifier modifierB = androidx.compose.foundation.a_2.clickable(modifierCompanion, interactionSource, onClick);
                Alignment.Horizontal horizontalAlignment = AlignmentHolder.Start;
                // Each entry is a start-aligned column holding the icon, a 20 spacer and the
                // label.
                MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, horizontalAlignment, composer, 48);
                int currentCompositeKeyHash2 = composer.getCompoundKeyHash();
                CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize2 = ModifierMaterializer.materialize(composer, modifierB);
                ComposeNodeHolder.Constructor.getClass();
                Function0 composeNodeFactory2 = ComposeNodes.Constructor;
                if (!validApplier) {
                    ComposeUtils.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory2);
                } else {
                    composer.useNode();
                }
                ComposeUtils.updateNode(ComposeNodes.SetMeasurePolicy, composer, measurePolicyColumnMeasurePolicy);
                ComposeUtils.updateNode(ComposeNodes.SetCompositionLocalMap, composer, compositionLocalMapCurrentCompositionLocalMap2);
                Function2 composeNodeSetter2 = ComposeNodes.UpdateBlock;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    GroupHelpers.updateIfChanged(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, composeNodeSetter2);
                }
                ComposeUtils.updateNode(ComposeNodes.SetModifier, composer, modifierMaterialize2);
                String iconName = hubTab2.iconName;
                // The vector is kept in a static field, so the path is built once per process and
                // shared by every tab and every composition.
                ImageVector vectorImage = TypographySizes.cachedIcon;
                // Extension icon, built once and cached
                if (vectorImage == null) {
                    // The path is drawn in a 24 by 24 viewport with a black solid fill.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.Extension", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i4 = IconsHolder.DefaultFillType;
                    SolidColorPainter solidColorPainter = new SolidColorPainter(ColorValues.Black);
                    PathBuilder pathBuilder = new PathBuilder(1);
                    pathBuilder.moveTo(20.5f, 11.0f);
                    pathBuilder.horizontalTo(19.0f);
                    pathBuilder.verticalTo(7.0f);
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.horizontalToRelative(-4.0f);
                    pathBuilder.verticalTo(3.5f);
                    pathBuilder.curveTo(13.0f, 2.12f, 11.88f, 1.0f, 10.5f, 1.0f);
                    // Reflective curves are added straight to the builder's node list, so the path
                    // order is the order of the calls here.
                    ArrayList arrayList = pathBuilder.nodes;
                    arrayList.add(new PathNode.ReflectiveCurveTo(8.0f, 2.12f, 8.0f, 3.5f));
                    pathBuilder.verticalTo(5.0f);
                    pathBuilder.horizontalTo(4.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    pathBuilder.verticalToRelative(3.8f);
                    pathBuilder.horizontalTo(3.5f);
                    pathBuilder.curveToRelative(1.49f, 0.0f, 2.7f, 1.21f, 2.7f, 2.7f);
                    pathBuilder.reflectiveCurveToRelative(-1.21f, 2.7f, -2.7f, 2.7f);
                    pathBuilder.horizontalTo(2.0f);
                    pathBuilder.verticalTo(20.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalToRelative(3.8f);
                    pathBuilder.verticalToRelative(-1.5f);
                    pathBuilder.curveToRelative(0.0f, -1.49f, 1.21f, -2.7f, 2.7f, -2.7f);
                    pathBuilder.curveToRelative(1.49f, 0.0f, 2.7f, 1.21f, 2.7f, 2.7f);
                    pathBuilder.verticalTo(22.0f);
                    pathBuilder.horizontalTo(17.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.verticalToRelative(-4.0f);
                    pathBuilder.horizontalToRelative(1.5f);
                    pathBuilder.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                    arrayList.add(new PathNode.ReflectiveCurveTo(21.88f, 11.0f, 20.5f, 11.0f));
                    pathBuilder.close();
                    VectorBuilder.addPath(vectorBuilder, arrayList, solidColorPainter);
                    // Assigning both the local and the static field lets later iterations and
                    // later compositions skip the build.
                    vectorImage = TypographySizes.cachedIcon = vectorBuilder.build();
                }
                // Every tab passes the same cached vector, together with its own iconName, at size
                // 36 and tinted with the animated colour.
                app.hub.ui.HubUtils.VectorIcon(iconName, vectorImage, 36, ColorValues.value(inkState.getValue()), null, composer, 384, 16);
                RowColumnLayout.Spacer(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), composer, 6);
                String strStringResource = StringResources_androidKt.stringResource(hubTab2.labelRes, composer, 0);
                long j = TypographySizes.toSp(36);
                // Font weight interpolated between normal and bold by the selection animation
                int i6 = FontWeight.Companion.getNormal().getWeight();
                // Example: Normal is 400 and Bold is 700; at an animated value of 0.5 the weight
                // is 400 + round(300 × 0.5) = 550.
                FontWeight fontWeights = new FontWeight(i6 + (int) Math.round((double) (FontWeight.Companion.getBold().getWeight() - i6) * ((Number) weightState.getValue()).floatValue()));
                HubText.text(strStringResource, null, ColorValues.value(inkState.getValue()), j, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                // Closes this tab's column node; the replaceable group and the row node close
                // after the loop.
                composer.endNode();
            }
            composer.endReplaceableGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdaterEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdaterEndRestartGroup != null) {
            // Restarts NavRail with the same tab, callback, modifier and flags; the trailing 1
            // picks the variant inside SettingsItemContent.
            scopeUpdaterEndRestartGroup.updateScope((Function2) new SettingsItemContent(hubTab, valueAction, modifier, i, 1));
        }
    }

    /**
     * Shows a single centred line built from the tab's label, for a tab that has nothing to list.
     */
    public static final void EmptyState(final HubTab hubTab, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(196905484);
        if ((i & 6) == 0) {
            i2 = (composer.changed(hubTab) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // With one parameter, a value of 2 in the low bits means hubTab is unchanged and nothing
        // is forced; only then may the body be skipped.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            MeasurePolicy alignmentPolicyMeasurePolicy = RowColumnLayout.measurePolicy(AlignmentHolder.Center, false);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierMaterializer.materialize(composer, androidx.compose.foundation.layout.b_2.c);
            ComposeNodeHolder.Constructor.getClass();
            Function0 composeNodeFactory = ComposeNodes.Constructor;
            if (!(composer.getApplier() instanceof Applier)) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(ComposeNodes.SetMeasurePolicy, composer, alignmentPolicyMeasurePolicy);
            ComposeUtils.updateNode(ComposeNodes.SetCompositionLocalMap, composer, compositionLocalMapCurrentCompositionLocalMap);
            Function2 composeNodeSetter = ComposeNodes.UpdateBlock;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                GroupHelpers.updateIfChanged(currentCompositeKeyHash, composer, currentCompositeKeyHash, composeNodeSetter);
            }
            ComposeUtils.updateNode(ComposeNodes.SetModifier, composer, modifierMaterialize);
            // The outer string resource takes the tab's localised label as its only format
            // argument.
            String text = StringResources_androidKt.stringResource(2131296419, new Object[]{StringResources_androidKt.stringResource(hubTab.labelRes, composer, 0)}, composer, 0);
            long j = TypographySizes.toSp(24);
            HubText.text(text, null, HubColors.unselected, j, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdaterEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdaterEndRestartGroup != null) {
            // Restarts EmptyState with the same tab and flags through ContentDispatcher variant 1.
            scopeUpdaterEndRestartGroup.updateScope((Function2) new ContentDispatcher(hubTab, i, 1));
        }
    }
}
