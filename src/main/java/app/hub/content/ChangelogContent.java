/*
 * Renders one of three Compose bodies picked by mode, and value's type must match that mode. Mode
 * 0 takes a ReleaseInfo and lays out its notes as a bulleted column inside AnimatedVisibility.
 * Mode 1 takes a State holding a Number and sizes and places a rounded bar inside
 * BoxWithConstraints from it. Any other mode takes a List of Strings and shows a numbered list
 * under a "Changelog:" heading. Both list modes emit their column and row nodes by hand through
 * the composer and show the same string resource when the list is empty.
 */
package app.hub.content;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.hub.ReleaseInfo;
import app.hub.ui2.HubUtils;
import collections.CollectionUtils;
import androidx.compose.runtime.Applier;
import composition.ComposeNodes;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import constraints.ConstraintsUtils;
import kotlin.Unit;
import functions.BoxConstraintsContent;
import graphics.HubShapes;
import java.util.Iterator;
import java.util.List;
import layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowColumnLayout;
import androidx.compose.foundation.layout.ColumnKt;
import modifier.AlignmentHolder;
import androidx.compose.ui.Modifier;
import modifier.ModifierMaterializer;
import androidx.compose.ui.res.StringResources_androidKt;
import node.ComposeNodeFactory;
import node.ComposeNodeHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import shape.DpFactory;
import kotlin.jvm.internal.Intrinsics;
import text.HubText;
import units.TypographySizes;

public final class ChangelogContent implements BoxConstraintsContent {
  /**
   * Set once at construction. It alone decides how value is cast, so a value of the wrong type for
   * its mode fails with ClassCastException.
   */
  public final int mode;
  public final Object value;

  public ChangelogContent(int mode, Object value) {
    this.mode = mode;
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (this.mode) {
      case 0: {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Modifier.Companion companion = Modifier.Companion;
        // Follows a fixed node sequence: gather the measure policy, compound key hash, locals and
        // materialized modifier; check the applier; open the node; create or reuse it; push the
        // setters; then close it with endNode after the children.
        Modifier columnModifier = androidx.compose.foundation.layout.b_2.j(companion, 0.0f, 10, 0.0f, 0.0f, 13);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, AlignmentHolder.start, composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
        ComposeNodeFactory.companion.getClass();
        Function0 columnConstructor = ComposeNodeHolder.nodeConstructor;
        boolean validApplier = composer.getApplier() instanceof Applier;
        // If invalidApplier returns normally, throw null still ends the branch with a
        // NullPointerException, so startNode is never reached with a foreign applier.
        if (!validApplier) {
          ComposeUtils.invalidApplier();
          throw null;
        }
        composer.startNode();
        // While inserting, this column has no node yet and one is built from the stored
        // constructor. Otherwise the existing node is reused and only the setters below touch it.
        if (composer.getInserting()) {
          composer.createNode(columnConstructor);
        } else {
          composer.useNode();
        }
        ComposeUtils.updateNode(ComposeNodeHolder.setMeasurePolicy, composer, columnPolicy);
        ComposeUtils.updateNode(ComposeNodeHolder.setLocalMap, composer, columnLocals);
        Function2 columnKeySetter = ComposeNodeHolder.setKeyHash;
        // The key hash is pushed only on insert or when it differs from the remembered one, so a
        // stable hash is not set again on every recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
          ComposeNodes.applyKeyHash(columnKeyHash, composer, columnKeyHash, columnKeySetter);
        }
        ComposeUtils.updateNode(ComposeNodeHolder.setModifier, composer, columnMaterialized);
        // The notes loop and the empty message each sit in their own replace group, which keeps
        // their slots apart from the column's.
        composer.startReplaceGroup(-1771072513);
        ReleaseInfo releaseInfo = (ReleaseInfo) this.value;
        // Each note becomes a row with a 24 sp bullet and the note text at 24 sp with a 32 sp
        // lineSpacing value. The validApplier result from the column is reused instead of being
        // checked again.
        for (String note : (List<String>) releaseInfo.notes) {
          Modifier rowModifier = androidx.compose.foundation.layout.b_2.j(companion, 0.0f, 6, 0.0f, 0.0f, 13);
          MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, AlignmentHolder.centerVertically, composer, 0);
          int rowKeyHash = composer.getCompoundKeyHash();
          CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
          Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
          ComposeNodeFactory.companion.getClass();
          Function0 rowConstructor = ComposeNodeHolder.nodeConstructor;
          if (!validApplier) {
            ComposeUtils.invalidApplier();
            throw null;
          }
          composer.startNode();
          if (composer.getInserting()) {
            composer.createNode(rowConstructor);
          } else {
            composer.useNode();
          }
          ComposeUtils.updateNode(ComposeNodeHolder.setMeasurePolicy, composer, rowPolicy);
          ComposeUtils.updateNode(ComposeNodeHolder.setLocalMap, composer, rowLocals);
          Function2 rowKeySetter = ComposeNodeHolder.setKeyHash;
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposeNodes.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter);
          }
          ComposeUtils.updateNode(ComposeNodeHolder.setModifier, composer, rowMaterialized);
          long bulletSize = TypographySizes.sp(24);
          long color = HubColors.textColor;
          HubText.text("\u2022", null, color, bulletSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
          long fontSize = TypographySizes.sp(24);
          long lineSpacing = TypographySizes.sp(32);
          HubText.text(note, androidx.compose.foundation.layout.b_2.j(companion, 12, 0.0f, 0.0f, 0.0f, 14), color, fontSize, null, null, null, 0L, null, null, lineSpacing, 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
          // Closes the row before the next note starts. Without this endNode, each row would nest
          // inside the previous one.
          composer.endNode();
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1771054083);
        // Checked after the loop, which emitted no rows for an empty list, so the message takes
        // the rows' place.
        if (releaseInfo.notes.isEmpty()) {
          String emptyText = StringResources_androidKt.stringResource(2131296416, composer, 0);
          long emptySize = TypographySizes.sp(24);
          HubText.text(emptyText, null, HubColors.textColor, emptySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        composer.endReplaceGroup();
        // Closes the column opened before the loop.
        composer.endNode();
        return Unit.INSTANCE;
      }
      case 1: {
        BoxWithConstraintsScope boxConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxConstraintsScope, "$this$BoxWithConstraints");
        // When bits 6 are clear, the scope's state is filled in: 4 if changedInstance reports a
        // new scope, 2 if not. Skipping needs the masked value to equal 18 and the composer to
        // allow it. For example, changed = 0 with the same scope gives 2, and 2 & 0x13 = 2, so the
        // bar is recomposed. changed = 16 with the same scope gives 18 and can skip.
        if ((((changed & 6) == 0 ? changed | (composer.changedInstance(boxConstraintsScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          long constraints = ConstraintsUtils.getConstraints(boxConstraintsScope);
          float maxWidth;
          if (ConstraintsUtils.hasBoundedWidth(constraints)) {
            int widthPx = ConstraintsUtils.maxWidth(constraints);
            // The scope's maxWidth in dp: density.toDp(widthPx) in this branch.
            maxWidth = ConstraintsUtils.getMaxWidth(boxConstraintsScope);
          } else {
            // With an unbounded width, maxWidth is infinite. Both bar terms below then become
            // infinite, or NaN where the position factor is exactly zero.
            maxWidth = Float.POSITIVE_INFINITY;
          }
          // the indicator slides across the track as the animated value goes from 0 to 1
          Modifier barModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.b_2.f((((Number) ((State) this.value).getValue()).floatValue() * 1.35f - 0.35f) * maxWidth), maxWidth * 0.35f);
          // Height 14 sets the bar's height, and half of it, 7, goes to DpFactory.create for
          // withLayer. The result is then passed with surfaceColor and HubShapes.rounded to a_2.a.
          float barHeight = 14;
          RowColumnLayout.box(androidx.compose.foundation.a_2.a(HubUtils.withLayer(androidx.compose.foundation.layout.b_2.e(barModifier, barHeight), DpFactory.create(barHeight / 2)), HubColors.surfaceColor, HubShapes.rounded), composer, 0);
        }
        return Unit.INSTANCE;
      }
      default: {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Modifier.Companion companion = Modifier.Companion;
        // Same node sequence as mode 0, except that the 22 sp heading is emitted as the column's
        // first child before the list.
        Modifier columnModifier = androidx.compose.foundation.layout.b_2.j(companion, 0.0f, 20, 0.0f, 0.0f, 13);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, AlignmentHolder.start, composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
        ComposeNodeFactory.companion.getClass();
        Function0 columnConstructor = ComposeNodeHolder.nodeConstructor;
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
          ComposeUtils.invalidApplier();
          throw null;
        }
        composer.startNode();
        if (composer.getInserting()) {
          composer.createNode(columnConstructor);
        } else {
          composer.useNode();
        }
        ComposeUtils.updateNode(ComposeNodeHolder.setMeasurePolicy, composer, columnPolicy);
        ComposeUtils.updateNode(ComposeNodeHolder.setLocalMap, composer, columnLocals);
        Function2 columnKeySetter = ComposeNodeHolder.setKeyHash;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
          ComposeNodes.applyKeyHash(columnKeyHash, composer, columnKeyHash, columnKeySetter);
        }
        ComposeUtils.updateNode(ComposeNodeHolder.setModifier, composer, columnMaterialized);
        long titleSize = TypographySizes.sp(22);
        long color = HubColors.textColor;
        HubText.text("Changelog:", null, color, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        composer.startReplaceGroup(384814091);
        List list = (List) this.value;
        // An empty list shows the shared empty-list string under the heading, and the loop below
        // then adds nothing.
        if (list.isEmpty()) {
          String emptyText = StringResources_androidKt.stringResource(2131296416, composer, 0);
          long emptySize = TypographySizes.sp(22);
          HubText.text(emptyText, androidx.compose.foundation.layout.b_2.j(companion, 0.0f, 8, 0.0f, 0.0f, 13), color, emptySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(384826511);
        Iterator listIt = list.iterator();
        int index = 0;
        while (listIt.hasNext()) {
          Object item = listIt.next();
          // number is the one-based label, so the third item (index 2) gets "3.".
          int number = index + 1;
          // index only goes negative after wrapping past Integer.MAX_VALUE items.
          // throwIndexOverflow turns that into an exception, and throw null ends the branch if it
          // returns.
          if (index < 0) {
            CollectionUtils.throwIndexOverflow();
            throw null;
          }
          // Every element must be a String; any other element fails the cast.
          String string = (String) item;
          Modifier rowModifier = androidx.compose.foundation.layout.b_2.j(companion, 0.0f, 8, 0.0f, 0.0f, 13);
          MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, AlignmentHolder.centerVertically, composer, 0);
          int rowKeyHash = composer.getCompoundKeyHash();
          CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
          Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
          ComposeNodeFactory.companion.getClass();
          Function0 rowConstructor = ComposeNodeHolder.nodeConstructor;
          if (!validApplier) {
            ComposeUtils.invalidApplier();
            throw null;
          }
          composer.startNode();
          if (composer.getInserting()) {
            composer.createNode(rowConstructor);
          } else {
            composer.useNode();
          }
          ComposeUtils.updateNode(ComposeNodeHolder.setMeasurePolicy, composer, rowPolicy);
          ComposeUtils.updateNode(ComposeNodeHolder.setLocalMap, composer, rowLocals);
          Function2 rowKeySetter = ComposeNodeHolder.setKeyHash;
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposeNodes.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter);
          }
          ComposeUtils.updateNode(ComposeNodeHolder.setModifier, composer, rowMaterialized);
          String label = number + ".";
          long labelSize = TypographySizes.sp(22);
          long color3 = HubColors.textColor;
          HubText.text(label, null, color3, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
          long fontSize4 = TypographySizes.sp(22);
          long lineSpacing2 = TypographySizes.sp(30);
          // Item text is 22 sp with a 30 sp lineSpacing value, while the label keeps the default
          // 0L in that slot.
          HubText.text(string, androidx.compose.foundation.layout.b_2.j(companion, 10, 0.0f, 0.0f, 0.0f, 14), color3, fontSize4, null, null, null, 0L, null, null, lineSpacing2, 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
          // Closes this row; index advances only after the row is finished.
          composer.endNode();
          index = number;
        }
        composer.endReplaceGroup();
        composer.endNode();
        return Unit.INSTANCE;
      }
    }
  }
}
