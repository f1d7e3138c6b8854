/*
 * Renders the confirmation dialog shown before an analysis runs, as a Compose function of a
 * Composer and a changed-flags int. One class plays three roles, chosen by variant. Variant 0
 * emits the content itself. Variant 1 draws a rounded surface whose content is a fresh variant-0
 * instance carrying the same fields. Any other variant hands every field to
 * ConfirmDialogs.analysisConfirm. The content is a column holding a heading, the point cost, a
 * notice, a "do not show again" toggle row and a row with a confirm and a cancel button.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Implements Function2 so an instance can be passed where a two-argument function is expected, as
 * case 1 does through RuntimeSupport.composableLambda; in cases 0 and 1, p0 is cast to Composer
 * and p1 to Integer.
 */
public final class AnalysisConfirmContent implements Function2 {

    /**
     * Selects the branch in invoke: 0 emits the content, 1 emits the surface wrapper, and any
     * other value goes to ConfirmDialogs.analysisConfirm.
     */
    public final int variant;
    /**
     * Point cost written into the second text line of the content.
     */
    public final int points;
    /**
     * Current toggle state; it picks the box fill, the border colour and whether the check icon is
     * drawn, and it is captured in the remembered ToggleAction.
     */
    public final boolean checked;
    /**
     * Handed to ToggleAction together with checked; a change to either rebuilds that action on the
     * next composition.
     */
    public final Function1 onChecked;
    /**
     * Passed to the filled confirm button.
     */
    public final Action confirmAction;
    /**
     * Passed to the outlined cancel button.
     */
    public final Action cancelAction;

    /**
     * Builds the instance that takes the default branch, delegating to
     * ConfirmDialogs.analysisConfirm with variant set to 2.
     */
    public AnalysisConfirmContent(int i, boolean z, Function1 function1, Action action, Action action2, int i2) {
        this.variant = 2;
        this.points = i;
        this.checked = z;
        this.onChecked = function1;
        this.confirmAction = action;
        this.cancelAction = action2;
    }

    /**
     * Takes the variant from its last argument; case 1 calls this with 0 to build the content
     * instance it wraps.
     */
    public AnalysisConfirmContent(int i, Function1 function1, boolean z, Action action, Action action2, int i2) {
        this.variant = i2;
        this.points = i;
        this.onChecked = function1;
        this.checked = z;
        this.confirmAction = action;
        this.cancelAction = action2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        // Every modifier chain below starts from this empty modifier.
        EmptyModifier emptyModifier = EmptyModifier.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Runs the body unless (changed & 3) == 2 lets the composer skip; in that case
                // skipToGroupEnd keeps the previously emitted tree.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // large (18) is also the size of the check box further down.
                    float large = 18;
                    Modifier padded = androidx.compose.foundation.layout.a.m(emptyModifier, 20, large);
                    // Column node. Its startReusableNode is closed by the final endNode of this
                    // case, after the toggle row and the button row nested inside it.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    // The hash, locals and materialized modifier are read before the node starts,
                    // then written into it by the setters below.
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    NodeFactory factory = NodeSetters.factory;
                    composer.startReusableNode();
                    // A node is created only while inserting; on recomposition useNode reuses the
                    // existing one.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    UiSupport.update(columnPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    UiSupport.update(columnLocalMap, composer, setLocalMap);
                    NodeSetter setCompoundHash = NodeSetters.setCompoundHash;
                    // The compound hash is written only on insertion or when the remembered value
                    // differs, so an unchanged node is left alone.
                    if (composer.getInserting() || !RuntimeSupport.areEqual(composer.rememberedValue(), columnHash)) {
                        LayoutHelpers.applyCompoundHash(columnHash, composer, columnHash, setCompoundHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    UiSupport.update(columnModifier, composer, setModifier);
                    TextStyle headingStyle = ThemeAccess.typography(composer).heading;
                    FontWeight bold = FontWeights.bold;
                    // Heading in bold, using the heading style and the onSurface colour.
                    TextComposables.text("开始分析前请确认", null, ThemeAccess.colors(composer).onSurface, 0L, bold, 0L, null,
                            null, 0L, 0, false, 0, 0, headingStyle, composer, 196614, 0, 65498);
                    // medium (10) is reused for this spacer, for the toggle row's second value,
                    // for the gap before the label and for the spacing between the buttons.
                    float medium = 10;
                    Widgets.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, medium));
                    // With points = 30 the line reads "本次分析将消耗 30 积分".
                    String str = "本次分析将消耗 " + this.points + " 积分";
                    TextStyle emphasisStyle = ThemeAccess.typography(composer).emphasis;
                    FontWeight semiBold = FontWeights.semiBold;
                    TextComposables.text(str, null, ThemeAccess.colors(composer).primary, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, emphasisStyle, composer, 196608, 0, 65498);
                    Widgets.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 8));
                    TextStyle bodyStyle = ThemeAccess.typography(composer).body;
                    // Notice text in the body style, using the muted onSurfaceVariant colour.
                    TextComposables.text("分析开始后将无法中途取消；积分在整理完成后按实际内容结算，最多不超过上方显示的数值；若分析失败，全额退还积分且不返回部分结果。请确认内容已添加完整。",
                            null, ThemeAccess.colors(composer).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    // Full-width panel for the toggle. It is clipped to 12-unit rounded corners
                    // and filled with surfaceVariant at 0.45 alpha.
                    Modifier spaced = LayoutHelpers.spacedFullWidth(emptyModifier, 14, composer, emptyModifier, 1.0F);
                    float corner = 12;
                    Modifier clipped = ClipSupport.clip(spaced, RoundedShapes.rounded(corner));
                    long panelColor = ColorUtils.withAlpha(0.45F, ThemeAccess.colors(composer).surfaceVariant);
                    Shape rectangle = UiSupport.RECTANGLE;
                    Modifier panel = androidx.compose.foundation.a.b(clipped, panelColor, rectangle);
                    Function1 onChecked = this.onChecked;
                    // The ToggleAction is remembered. It is rebuilt only on first composition or
                    // when onChecked or checked changes, so the row always sees the current pair
                    // without a new allocation on every pass.
                    boolean callbackChanged = composer.changed(onChecked);
                    boolean checked = this.checked;
                    boolean invalid = callbackChanged | composer.changed(checked);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ToggleAction(1, onChecked, checked);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered action goes into androidx.compose.foundation.a.f on the
                    // panel; corner (12) and medium (10) are then passed to
                    // androidx.compose.foundation.layout.a.m.
                    Modifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(panel, false, null,
                            (Action) remembered, 7), corner, medium);
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    // Row node whose children are centred vertically; it is closed right after the
                    // label text.
                    RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    UiSupport.update(rowPolicy, composer, setMeasurePolicy);
                    UiSupport.update(rowLocalMap, composer, setLocalMap);
                    if (composer.getInserting() || !RuntimeSupport.areEqual(composer.rememberedValue(), rowHash)) {
                        LayoutHelpers.applyCompoundHash(rowHash, composer, rowHash, setCompoundHash);
                    }
                    UiSupport.update(rowMaterialized, composer, setModifier);
                    // Check box of size large (18) with 5-unit corners.
                    Modifier boxSized = androidx.compose.foundation.layout.c.o(emptyModifier, large);
                    float small = 5;
                    Modifier boxClipped = ClipSupport.clip(boxSized, RoundedShapes.rounded(small));
                    long fillColor;
                    // Each branch of checked opens its own replace group with a distinct key, so a
                    // state change swaps groups instead of mismatching composition slots.
                    if (checked) {
                        composer.startReplaceGroup(910522914);
                        fillColor = ThemeAccess.colors(composer).primary;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(910525186);
                        fillColor = ThemeAccess.colors(composer).surface;
                        composer.endReplaceGroup();
                    }
                    // The fill is primary when checked and surface otherwise; the 1.5-wide border
                    // that follows is primary or outline in the same way.
                    Modifier boxFilled = androidx.compose.foundation.a.b(boxClipped, fillColor, rectangle);
                    float borderWidth = (float) 1.5;
                    long borderColor;
                    if (checked) {
                        composer.startReplaceGroup(910531330);
                        borderColor = ThemeAccess.colors(composer).primary;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(910533602);
                        borderColor = ThemeAccess.colors(composer).outline;
                        composer.endReplaceGroup();
                    }
                    Modifier boxModifier = ConfirmDialogs.border(borderWidth, borderColor, boxFilled, RoundedShapes.rounded(small));
                    // Box node holding only the optional icon; it is closed right after the icon
                    // group.
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                    int boxHash = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    UiSupport.update(boxPolicy, composer, setMeasurePolicy);
                    UiSupport.update(boxLocalMap, composer, setLocalMap);
                    if (composer.getInserting() || !RuntimeSupport.areEqual(composer.rememberedValue(), boxHash)) {
                        LayoutHelpers.applyCompoundHash(boxHash, composer, boxHash, setCompoundHash);
                    }
                    UiSupport.update(boxMaterialized, composer, setModifier);
                    // The icon is drawn only when checked. The unchecked branch opens an empty
                    // group, so the single endReplaceGroup after it closes either branch.
                    if (checked) {
                        composer.startReplaceGroup(-1704956663);
                        // Read from a static field in CoroutineSupport, so every instance shares
                        // the one icon.
                        ImageVector checkIcon = CoroutineSupport.checkIcon;
                        if (checkIcon == null) {
                            // check mark icon, built once and cached
                            VectorBuilder builder = new VectorBuilder("Filled.Check", false);
                            int defaultFillType = FillTypes.DEFAULT;
                            SolidFill fill = new SolidFill(ColorUtils.BLACK);
                            ArrayList path = new ArrayList<>(32);
                            path.add(new PathNode.MoveTo(9.0F, 16.17F));
                            path.add(new PathNode.LineTo(4.83F, 12.0F));
                            path.add(new PathNode.RelativeLineTo(-1.42F, 1.41F));
                            path.add(new PathNode.LineTo(9.0F, 19.0F));
                            path.add(new PathNode.LineTo(21.0F, 7.0F));
                            path.add(new PathNode.RelativeLineTo(-1.41F, -1.41F));
                            path.add(PathNode.Close.INSTANCE);
                            VectorBuilder.addPath(builder, path, fill);
                            checkIcon = builder.build();
                            CoroutineSupport.checkIcon = checkIcon;
                        }
                        long tint = ThemeAccess.colors(composer).onPrimary;
                        // 13-unit icon tinted onPrimary, drawn over the primary fill of a checked
                        // box.
                        IconComposables.icon(checkIcon, null, androidx.compose.foundation.layout.c.o(emptyModifier, 13), tint, composer, 432, 0);
                    } else {
                        composer.startReplaceGroup(-1711063539);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // 10-unit gap between the box and the label.
                    Widgets.spacer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, medium));
                    TextStyle labelStyle = ThemeAccess.typography(composer).label;
                    TextComposables.text("不再提示", null, ThemeAccess.colors(composer).onSurface, 0L, null, 0L, null, null, 0L, 0, false, 0,
                            0, labelStyle, composer, 6, 0, 65530);
                    composer.endNode();
                    // Full-width button row with the buttons 10 apart; it is closed just before
                    // the column.
                    Modifier buttonRowModifier = LayoutHelpers.spacedFullWidth(emptyModifier, 16, composer, emptyModifier, 1.0F);
                    RowPolicy buttonRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(medium), Alignments.top, composer, 6);
                    int buttonRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    UiSupport.update(buttonRowPolicy, composer, setMeasurePolicy);
                    UiSupport.update(buttonRowLocalMap, composer, setLocalMap);
                    if (composer.getInserting() || !RuntimeSupport.areEqual(composer.rememberedValue(), buttonRowHash)) {
                        LayoutHelpers.applyCompoundHash(buttonRowHash, composer, buttonRowHash, setCompoundHash);
                    }
                    UiSupport.update(buttonRowMaterialized, composer, setModifier);
                    // Both buttons take their modifier from RowWeights.weightOne().
                    Modifier confirmModifier = RowWeights.weightOne();
                    Function2 confirmLabel = ButtonLabels.confirm;
                    Widgets.button(this.confirmAction, confirmModifier, false, null, null, null, confirmLabel, composer, 805306368, 508);
                    Modifier cancelModifier = RowWeights.weightOne();
                    Function2 cancelLabel = ButtonLabels.cancel;
                    Widgets.outlinedButton(this.cancelAction, cancelModifier, false, null, null, null, null, null, cancelLabel, composer, 805306368, 508);
                    // Closes the button row; the next endNode closes the column.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Surface with 22-unit corners, coloured from the surface value read from
                    // LOCAL_COLORS.
                    RoundedCornerShape shape = RoundedShapes.rounded(22);
                    long surfaceColor = ((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).surface;
                    // The content is a variant-0 copy of this instance, built on each run and
                    // wrapped by RuntimeSupport.composableLambda under a fixed key.
                    SurfaceComposables.surface(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F), shape, surfaceColor, 0L, 6, 0.0F,
                            RuntimeSupport.composableLambda(23277493, new AnalysisConfirmContent(this.points, this.onChecked, this.checked, this.confirmAction, this.cancelAction, 0), composer), composer, 12607494,
                            104);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p0;
                // The flags come from ChangedFlags.update called with a constant.
                int flags = ChangedFlags.update(24961);
                ConfirmDialogs.analysisConfirm(this.points, this.checked, this.onChecked, this.confirmAction, this.cancelAction, composer, flags);
                return unit;
            }
        }
    }
}
