/*
 * Draws a segmented selector inside BoxWithConstraints: a sliding indicator box placed and tinted
 * from the fractional selectedPosition, then a Row of equal-width clickable columns, one per entry
 * of segmentWeights, each holding a label and an optional subtitle with animated colors. The
 * entries of segmentWeights are read as the label strings, and segmentColors and selectedFlags are
 * indexed in parallel with them, so both need at least as many entries; subtitles may be shorter.
 * selectedIndex picks the highlighted label while selectedPosition only moves the indicator.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;

public final class SegmentedBarContent implements Function3 {
    public final ArrayList segmentWeights;
    public final ArrayList segmentColors;
    public final ShapeSpec shape;
    public final MutableState selectedPosition;
    public final ArrayList selectedFlags;
    public final int selectedIndex;
    public final long selectedColor;
    public final Function1 onSegmentClick;
    public final List subtitles;
    public final long subtitleColor;

    public SegmentedBarContent(ArrayList segmentWeights, ArrayList segmentColors, ShapeSpec shape, MutableState selectedPosition,
            ArrayList selectedFlags, int selectedIndex, long selectedColor, Function1 onSegmentClick, List subtitles,
            long subtitleColor) {
        this.segmentWeights = segmentWeights;
        this.segmentColors = segmentColors;
        this.shape = shape;
        this.selectedPosition = selectedPosition;
        this.selectedFlags = selectedFlags;
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
        this.onSegmentClick = onSegmentClick;
        this.subtitles = subtitles;
        this.subtitleColor = subtitleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        Checks.requireNotNull("$this$BoxWithConstraints", boxWithConstraints);
        // When neither bit in mask 6 is set by the caller, 4 is added if the scope changed and 2
        // if it did not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxWithConstraints) ? 4 : 2;
        }
        // shouldExecute decides from the change bits and bit 1 whether to run the body; otherwise
        // the group is skipped.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            float maxWidth = BoxScopes.maxWidth(boxWithConstraints);
            float f = 6;
            ArrayList list = this.segmentWeights;
            // Segment width is the box width minus 6 (an inset of 3 on each side), split evenly.
            // Example: maxWidth 306 with 3 segments gives 100 per segment.
            float size = (maxWidth - f) / list.size();
            // Clamped to 0..count-1 so lower and upper below always index valid colors.
            float position = RangeUtils.coerceIn(((Number) this.selectedPosition.getValue()).floatValue(), 0.0f, list.size() - 1);
            int lower = (int) position;
            int next = lower + 1;
            int last = list.size() - 1;
            // upper is lower + 1 capped at the last index. Example: position 1.25 of 3 segments
            // gives lower 1, upper 2 and a blend of 0.25 toward color 2; position 2.0 gives lower
            // and upper both 2.
            int upper = next > last ? last : next;
            ArrayList colors = this.segmentColors;
            long blendedColor = AppUtils5.lerpColor(((ColorValue) colors.get(lower)).value, ((ColorValue) colors.get(upper)).value, position - lower);
            float inset = 3;
            Modifier root = ModifierRoot.INSTANCE;
            // The indicator starts at position * size plus the inset of 3 and is one segment wide;
            // with size 100 and position 1.25 it sits at 128, moving smoothly between segments.
            Modifier indicatorWidth = androidx.compose.foundation.layout.c.s(SegmentedBarContentJoins.offset(root, position * size + inset,
                    0.0f, 2), size);
            Modifier fillHeight = SizeKt.fillMaxHeight(root, 1.0f);
            Modifier indicatorPadded = androidx.compose.foundation.layout.a.n(indicatorWidth.then(fillHeight), 0.0f, inset, 1);
            ShapeSpec shape = this.shape;
            // The fill is the background color moved 6% toward the blended segment color, so the
            // tint stays faint.
            Modifier indicator = androidx.compose.foundation.a.b(AuthUtils.withColorFilter(indicatorPadded, shape), AppUtils5.lerpColor(BaseColors.background, blendedColor, 0.06f), AppUtils2.defaultExecutor);
            // Border of width 1 in the outline color moved 35% toward the blended color, drawn
            // with the same shape.
            BoxKt.Box(AppUtils5.border(1, AppUtils5.lerpColor(BaseColors.outline, blendedColor, 0.35f), indicator, shape), composer, 0);
            // The row gets the same inset value 3 that offsets the indicator, so segment columns
            // line up with indicator positions.
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(SizeKt.fillMaxWidth(root, 1.0f).then(fillHeight), inset);
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            UiNode.COMPANION.getClass();
            NodeFactory rowFactory = NodeSetters.factory;
            // Emits the row node: created on first composition and reused afterwards, then its
            // measure policy, locals, key hash and modifier are set; the key hash is written only
            // when inserting or when it differs from the remembered one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            AppUtils2.setNodeValue(rowPolicy, composer, NodeSetters.setMeasurePolicy);
            AppUtils2.setNodeValue(rowLocals, composer, NodeSetters.setLocals);
            Callback rowKeySetter = NodeSetters.setKeyHash;
            if (composer.getInserting() || !Checks.isEqual(composer.rememberedValue(), rowKeyHash)) {
                MiscUtils.applyIndexed(rowKeyHash, composer, rowKeyHash, rowKeySetter);
            }
            AppUtils2.setNodeValue(rowMaterialized, composer, NodeSetters.setModifier);
            // Group around the per-segment loop, closed by the endReplaceGroup after the loop;
            // each start must pair with one end.
            composer.startReplaceGroup(-1335635567);
            int count = list.size();
            int cursor = 0;
            int index = 0;
            while (cursor < count) {
                Object next2 = list.get(cursor);
                cursor++;
                int nextIndex = index + 1;
                // A negative index means the int counter wrapped past Integer.MAX_VALUE, which is
                // reported as an overflow.
                if (index < 0) {
                    CollectionHelpers.throwIndexOverflow();
                    throw null;
                }
                String str = (String) next2;
                // This flag gates both clicks and label alpha: 1.0 when true, 0.4 when false.
                boolean enabled = (Boolean) this.selectedFlags.get(index);
                int selected;
                // Label highlighting follows the integer selectedIndex, independent of the
                // indicator's fractional position.
                if (index == this.selectedIndex) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                long baseColor = this.selectedColor;
                // The label color tweens over 160 ms toward the segment's own color when selected
                // and toward selectedColor otherwise; the index-based key keeps each segment's
                // animation separate.
                State labelColor = ColorAnimations.animate(selected != 0 ? ((ColorValue) colors.get(index)).value : baseColor, AppUtils5.tween(160, 0, null, 6), JsonBuilders.indexedKey(index, "segmentLabel"),
                        composer, 48, 8);
                if (!(1.0f > 0.0)) {
                    Errors.illegalArgument("invalid weight; must be greater than zero");
                }
                // Every segment gets weight 1 and fills the height, so all segments share the row
                // width equally.
                Modifier weighted = AuthUtils.withColorFilter(new LayoutWeightElement(1.0f, true).then(SizeKt.fillMaxHeight(root, 1.0f)), shape);
                Function1 onClick = this.onSegmentClick;
                // The click action is rebuilt only when onSegmentClick or the index changes;
                // otherwise the remembered SegmentClickAction is reused across recompositions.
                boolean changed = composer.changed(onClick) | composer.changed(index);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new SegmentClickAction(onClick, index, 0);
                    composer.updateRememberedValue(remembered);
                }
                Modifier segmentModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(weighted, enabled, null,
                        (Action) remembered, 6), f, 0.0f, 2);
                androidx.compose.ui.BiasAlignment.Horizontal centerHorizontally = Alignments.centerHorizontally;
                // The column centers the label and subtitle both vertically and horizontally
                // within the segment.
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
                int columnKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, segmentModifier);
                UiNode.COMPANION.getClass();
                NodeFactory columnFactory = NodeSetters.factory;
                composer.startReusableNode();
                // Same create-or-reuse node emission as the row, here for this segment's column.
                if (composer.getInserting()) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                AppUtils2.setNodeValue(columnPolicy, composer, NodeSetters.setMeasurePolicy);
                AppUtils2.setNodeValue(columnLocals, composer, NodeSetters.setLocals);
                Callback columnKeySetter = NodeSetters.setKeyHash;
                if (composer.getInserting() || !Checks.isEqual(composer.rememberedValue(), columnKeyHash)) {
                    MiscUtils.applyIndexed(columnKeyHash, composer, columnKeyHash, columnKeySetter);
                }
                AppUtils2.setNodeValue(columnMaterialized, composer, NodeSetters.setModifier);
                CompositionLocal localKey = LocalStringResources.KEY;
                TextStyle textStyle2 = ((TextStyles) composer.consume(localKey)).titleSmall;
                FontWeight colorSet = ColorSet.emphasis;
                ButtonKt.text(str, null, ColorValue.withAlpha(enabled ? 1.0f : 0.4f, ((ColorValue) labelColor.getValue()).value), 0L, colorSet, 0L, null, null, 0L,
                        0, false, 1, 0, textStyle2, composer, 196608, 3072, 57306);
                List list3 = this.subtitles;
                // A subtitle shows only when subtitles has an entry at this index and it is
                // non-empty; the two branches open replace groups with different keys so Compose
                // keeps them apart.
                if (index < list3.size() && ((CharSequence) list3.get(index)).length() > 0) {
                    composer.startReplaceGroup(-185036764);
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(root, 2));
                    long subColor = this.subtitleColor;
                    // Disabled segments use subtitleColor at 45% alpha, a selected enabled one
                    // uses selectedColor at 85%, and other segments keep subtitleColor unchanged;
                    // the result then tweens over 160 ms.
                    if (!enabled) {
                        subColor = ColorValue.withAlpha(0.45f, subColor);
                    } else if (selected != 0) {
                        subColor = ColorValue.withAlpha(0.85f, baseColor);
                    }
                    State subtitleColorState = ColorAnimations.animate(subColor, AppUtils5.tween(160, 0, null, 6), JsonBuilders.indexedKey(index, "segmentSub"), composer, 48, 8);
                    String subtitle = (String) list3.get(index);
                    TextStyle subtitleStyle = ((TextStyles) composer.consume(localKey)).labelSmall;
                    ButtonKt.text(subtitle, null, ((ColorValue) subtitleColorState.getValue()).value, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, subtitleStyle, composer, 0,
                            3072, 57338);
                } else {
                    composer.startReplaceGroup(-191591900);
                }
                composer.endReplaceGroup();
                // Closes this segment's column node before the loop moves to the next label.
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the row node opened before the loop.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
