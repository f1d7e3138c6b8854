/*
 * Acts as a table of small composable content blocks: the constructor fixes an id, and each call
 * to invoke runs only the branch for that id with the Composer and the changed-bits integer
 * supplied by the runtime. Each branch first asks the composer whether it must execute. If so, it
 * emits its content; if not, it skips the rest of its group. Most branches emit one fixed string
 * through Button.text with every other argument left at its default. Branch 10 emits a button
 * around a remembered action, branch 12 builds a column with a nested box, and branches 13 and 26
 * emit nothing. Any id outside 0 to 28 falls through to the default branch.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocal;

/**
 * Each instance stands for exactly one block, so callers create one instance per id and pass it
 * wherever a two-argument composable lambda taking a Composer and an int is expected.
 */
public final class PromptDialogs implements Function2 {
    /**
     * Chooses the branch in invoke; it is final, so an instance always renders the same block.
     * Values 0 to 28 have their own branch, and any other value, negative ones included, runs the
     * default branch.
     */
    public final int id;

    public PromptDialogs(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to Composer and the second to an Integer, so
        // passing anything else throws ClassCastException before any content is emitted.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // The low two bits of the changed mask decide the first argument: when they equal
                // 2 it is false, and the composer may skip this group. For example, 6 & 3 = 2
                // gives false, while 5 & 3 = 1 gives true. The lowest bit is passed on as the
                // second argument, so 6 gives 0.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Emits a fixed string with no modifier, color, weight or style of its own, so
                    // the text takes whatever the surrounding theme provides.
                    Button.text("\u5141\u8bb8\u540e\u53f0\u7ee7\u7eed\u64ad\u653e\u5417\uff1f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Must run whenever the content is not emitted, so that the composer moves
                    // past this group's stored slots. Without it, the following groups would read
                    // slots that belong to this one.
                    composer.skipToGroupEnd();
                }
                // The result is always Unit; the caller uses this lambda only for what it emits.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                if (composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    Button.text("\u4e0a\u6b21\u9000\u51fa\u65f6\u97f3\u9891\u8fd8\u5728\u64ad\u653e\u3002\u662f\u5426\u5141\u8bb8\u5728\u540e\u53f0\u7ee7\u7eed\u64ad\u653e\uff1f\u5141\u8bb8\u540e\uff0c\u9000\u51fa\u5e94\u7528\u65f6\u6717\u8bfb\u4e0d\u4f1a\u4e2d\u65ad\u3002", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = (Integer) obj2;
                if (composer3.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    // The same string literal is emitted by branches 2, 21 and 25, so a wording
                    // change has to be made in all three.
                    Button.text("\u79ef\u5206\u4e0d\u8db3", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = (Integer) obj2;
                if (composer4.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    // The same string literal as branch 17; the two ids render identical text.
                    Button.text("\u4f60\u7684\u7b54\u6848", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = (Integer) obj2;
                if (composer5.shouldExecute((iIntValue5 & 3) != 2, iIntValue5 & 1)) {
                    Button.text("\u9898\u76ee\u8bb0\u5f55", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue6 = (Integer) obj2;
                if (composer6.shouldExecute((iIntValue6 & 3) != 2, iIntValue6 & 1)) {
                    Button.text("\u5b8c\u6210\u4eba\u673a\u9a8c\u8bc1", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue7 = (Integer) obj2;
                if (composer7.shouldExecute((iIntValue7 & 3) != 2, iIntValue7 & 1)) {
                    Button.text("\u6ce8\u518c\u6210\u529f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue8 = (Integer) obj2;
                if (composer8.shouldExecute((iIntValue8 & 3) != 2, iIntValue8 & 1)) {
                    Button.text("\u6ce8\u9500\u8d26\u53f7", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int iIntValue9 = (Integer) obj2;
                if (composer9.shouldExecute((iIntValue9 & 3) != 2, iIntValue9 & 1)) {
                    Button.text("\u77ed\u4fe1\u9a8c\u8bc1\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int iIntValue10 = (Integer) obj2;
                if (composer10.shouldExecute((iIntValue10 & 3) != 2, iIntValue10 & 1)) {
                    Button.text("\u6536\u5230\u7684\u9a8c\u8bc1\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int iIntValue11 = (Integer) obj2;
                if (composer11.shouldExecute((iIntValue11 & 3) != 2, iIntValue11 & 1)) {
                    // Looks up the value stored at this position by an earlier composition. The
                    // marker returned by Composer.Companion.getEmpty() means nothing has been
                    // stored yet, which is the case on the first run.
                    Object action = composer11.rememberedValue();
                    if (action == Composer.Companion.getEmpty()) {
                        // The action is created only on the first run and then stored, so every
                        // later recomposition reuses the same instance. Building a new one on each
                        // pass would hand the button a different object every time.
                        action = new ActionLambdas(1);
                        composer11.updateRememberedValue(action);
                    }
                    // Wraps the remembered action in a button that uses the rounded shape, with
                    // MathKt.content passed as the content argument.
                    AppUtils2.button((Action) action, null, false, false, ShapeTokens.rounded, 0L, 0L, null, MathKt.content, composer11, 100687878, 238);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int iIntValue12 = (Integer) obj2;
                if (composer12.shouldExecute((iIntValue12 & 3) != 2, iIntValue12 & 1)) {
                    Button.text("\u6295\u8bc9\u4e3e\u62a5", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int iIntValue13 = (Integer) obj2;
                if (composer13.shouldExecute((iIntValue13 & 3) != 2, iIntValue13 & 1)) {
                    // Column: report notice, a box with the contact address, then the reply hint
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.vertical, Alignments.columnAlignment, composer13, 0);
                    // The key hash, the current composition locals and the materialized modifier
                    // are all read before startNode, so they describe this position in the
                    // composition rather than the inside of the new node.
                    int keyHash = composer13.getCompoundKeyHash();
                    CompositionLocalMap locals = composer13.getCurrentCompositionLocalMap();
                    EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer13, modifierRoot);
                    UiNode.COMPANION.getClass();
                    NodeConstructor nodeFactory = NodeSetters.factory;
                    // Opens the column node. It is closed by the final endNode of this branch, and
                    // every child emitted between the two calls becomes a child of the column.
                    composer13.startNode();
                    // On first composition the node is created with the shared factory. On later
                    // passes the existing node is reused, and only the setters below update it.
                    if (composer13.getInserting()) {
                        composer13.createNode(nodeFactory);
                    } else {
                        composer13.useNode();
                    }
                    Setter setPolicy = NodeSetters.setMeasurePolicy;
                    // The measure policy, locals, key hash and modifier are applied in this order
                    // on every pass, both for a new node and for a reused one.
                    AppUtils2.set(columnPolicy, composer13, setPolicy);
                    Setter setLocals = NodeSetters.setLocals;
                    AppUtils2.set(locals, composer13, setLocals);
                    Setter setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only when the node is new or when the stored value
                    // differs, so an unchanged hash costs no update.
                    if (composer13.getInserting() || !Intrinsics.areEqual(composer13.rememberedValue(), keyHash)) {
                        MiscUtils.updateKeyHash(keyHash, composer13, keyHash, setKeyHash);
                    }
                    Setter setModifier = NodeSetters.setModifier;
                    AppUtils2.set(materialized, composer13, setModifier);
                    CompositionLocal typographyLocal = LocalStringResources.LOCAL;
                    // The first child uses the body style read from the LocalStringResources.LOCAL
                    // composition local instead of the theme default. Its changed flags are 0, not
                    // the 6 used by the plain-text branches.
                    Button.text("\u5982\u5728\u672c\u5e94\u7528\u4e2d\u9047\u5230\u8fdd\u6cd5\u8fdd\u89c4\u5185\u5bb9\u3001\u4fb5\u6743\u884c\u4e3a\u6216\u5176\u4ed6\u95ee\u9898\uff0c\u53ef\u901a\u8fc7\u4ee5\u4e0b\u90ae\u7bb1\u5411\u6211\u4eec\u53cd\u9988\u6216\u4e3e\u62a5\uff0c\u4e5f\u6b22\u8fce\u63d0\u51fa\u5efa\u8bae\u3002", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer13.consume(typographyLocal)).bodyStyle, composer13, 0, 0, 65534);
                    // Used twice: as the first numeric argument to spacedFill, and as the first
                    // numeric argument to a.m alongside 12.
                    float spacing = 14;
                    // Builds the box modifier from EmptyModifier, not from the column's modifier,
                    // then clips it to ShapeTokens.rounded.
                    Modifier clipped = AppUtils.withShape(MiscUtils.spacedFill(modifierRoot, spacing, composer13, modifierRoot, 1.0f), ShapeTokens.rounded);
                    CompositionLocal colorsLocal = FontSettingsKey.LOCAL;
                    // The FontSettings background color, taken at alpha 0.6, is passed with
                    // AppUtils2.shape to a.b on the clipped modifier. That result, together with
                    // spacing and 12, is then passed to a.m.
                    Modifier boxModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(clipped, Color.withAlpha(0.6f, ((FontSettings) composer13.consume(colorsLocal)).backgroundColor), AppUtils2.shape), spacing, 12);
                    // The second argument to Boxes.measurePolicy is false.
                    BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false);
                    int boxKeyHash = composer13.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = composer13.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer13, boxModifier);
                    // Opens the nested box node inside the column. It follows the same
                    // create-or-reuse and setter sequence as the column, but with the box policy
                    // and the box's own key hash, locals and modifier.
                    composer13.startNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(nodeFactory);
                    } else {
                        composer13.useNode();
                    }
                    AppUtils2.set(boxPolicy, composer13, setPolicy);
                    AppUtils2.set(boxLocals, composer13, setLocals);
                    // Compares with the box's own key hash, so the column and the box each keep a
                    // separate stored value.
                    if (composer13.getInserting() || !Intrinsics.areEqual(composer13.rememberedValue(), boxKeyHash)) {
                        MiscUtils.updateKeyHash(boxKeyHash, composer13, boxKeyHash, setKeyHash);
                    }
                    AppUtils2.set(boxMaterialized, composer13, setModifier);
                    TextStyle emailStyle = ((Typography) composer13.consume(typographyLocal)).bodyStyle;
                    FontWeight weight = ColorSet.emphasized;
                    // The address comes from TaskDispatcher.REPORT_EMAIL instead of a literal. It
                    // is drawn in the FontSettings link color with the emphasized weight on top of
                    // the body style.
                    Button.text(TaskDispatcher.REPORT_EMAIL, null, ((FontSettings) composer13.consume(colorsLocal)).linkColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, emailStyle, composer13, 196614, 0, 65498);
                    // Closes the box, so the following hint text becomes a sibling of the box
                    // inside the column, not a child of it.
                    composer13.endNode();
                    // Takes the small style from the Typography returned by spacedLocal, which
                    // also receives the root modifier and 10 along with the typography local.
                    TextStyle hintStyle = ((Typography) MiscUtils.spacedLocal(modifierRoot, 10, composer13, typographyLocal)).smallStyle;
                    // The hint uses the FontSettings hint color and the small style, which sets it
                    // apart from the body text above.
                    Button.text("\u4e3a\u4fbf\u4e8e\u6838\u67e5\uff0c\u8bf7\u5728\u90ae\u4ef6\u91cc\u8bf4\u660e\u4f60\u7684\u7528\u6237\u540d\u3001\u95ee\u9898\u7c7b\u578b\u548c\u76f8\u5173\u622a\u56fe\u3002\u6211\u4eec\u4f1a\u5728 3 \u4e2a\u5de5\u4f5c\u65e5\u5185\u56de\u590d\uff1b\u6d89\u53ca\u8fdd\u6cd5\u6709\u5bb3\u4fe1\u606f\u7684\uff0c\u6838\u5b9e\u540e\u7acb\u5373\u5904\u7406\u3002", null, ((FontSettings) composer13.consume(colorsLocal)).hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer13, 0, 0, 65530);
                    // Closes the column. The two startNode calls and the two endNode calls in this
                    // branch must stay balanced, or the later content of the caller's tree would
                    // be attached to the wrong parent.
                    composer13.endNode();
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int iIntValue14 = (Integer) obj2;
                // When the composer chooses to execute, nothing is emitted. The branch still has
                // to skip the group when it does not execute, so that the slots stay aligned.
                if (!composer14.shouldExecute((iIntValue14 & 3) != 2, iIntValue14 & 1)) {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int iIntValue15 = (Integer) obj2;
                if (composer15.shouldExecute((iIntValue15 & 3) != 2, iIntValue15 & 1)) {
                    Button.text("\u4e91\u540c\u6b65", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int iIntValue16 = (Integer) obj2;
                if (composer16.shouldExecute((iIntValue16 & 3) != 2, iIntValue16 & 1)) {
                    // Reads both the typography and the font settings from composition locals, so
                    // this text follows whatever values are provided above it.
                    TextStyle bodyStyle = ((Typography) composer16.consume(LocalStringResources.LOCAL)).bodyStyle;
                    // The fixed hint text is drawn in the FontSettings hint color with the body
                    // style.
                    Button.text("\u5199\u4e0b\u6765\uff0c\u751f\u6210\u6613\u8bb0\u65f6\u4e00\u8d77\u89e3\u7b54", null, ((FontSettings) composer16.consume(FontSettingsKey.LOCAL)).hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer16, 6, 0, 65530);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int iIntValue17 = (Integer) obj2;
                if (composer17.shouldExecute((iIntValue17 & 3) != 2, iIntValue17 & 1)) {
                    Button.text("\u8df3\u5230\u7b2c\u51e0\u6761", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int iIntValue18 = (Integer) obj2;
                if (composer18.shouldExecute((iIntValue18 & 3) != 2, iIntValue18 & 1)) {
                    // The same literal as branch 3.
                    Button.text("\u4f60\u7684\u7b54\u6848", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int iIntValue19 = (Integer) obj2;
                if (composer19.shouldExecute((iIntValue19 & 3) != 2, iIntValue19 & 1)) {
                    Button.text("\u4e66\u540d", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int iIntValue20 = (Integer) obj2;
                if (composer20.shouldExecute((iIntValue20 & 3) != 2, iIntValue20 & 1)) {
                    Button.text("\u5b66\u79d1\uff08\u5c06\u5199\u5165\u5b66\u4e60\u8ba1\u5212\uff09", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int iIntValue21 = (Integer) obj2;
                if (composer21.shouldExecute((iIntValue21 & 3) != 2, iIntValue21 & 1)) {
                    Button.text("\u5b66\u4e60\u904d\u6570\uff081-20\uff09", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int iIntValue22 = (Integer) obj2;
                if (composer22.shouldExecute((iIntValue22 & 3) != 2, iIntValue22 & 1)) {
                    // The same literal as branches 2 and 25.
                    Button.text("\u79ef\u5206\u4e0d\u8db3", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int iIntValue23 = (Integer) obj2;
                if (composer23.shouldExecute((iIntValue23 & 3) != 2, iIntValue23 & 1)) {
                    Button.text("\u65f6\u95f4\u4e0d\u8db3", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int iIntValue24 = (Integer) obj2;
                if (composer24.shouldExecute((iIntValue24 & 3) != 2, iIntValue24 & 1)) {
                    Button.text("\u53d6\u6d88\u6392\u961f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                int iIntValue25 = (Integer) obj2;
                if (composer25.shouldExecute((iIntValue25 & 3) != 2, iIntValue25 & 1)) {
                    Button.text("\u662f\u5426\u53d6\u6d88\u6392\u961f\uff1f\u4efb\u52a1\u5c1a\u672a\u5f00\u59cb\u5904\u7406\uff0c\u4e0d\u4f1a\u6263\u9664\u79ef\u5206\uff1b\u53d6\u6d88\u540e\u53ef\u968f\u65f6\u91cd\u65b0\u53d1\u8d77\u5206\u6790\u3002", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int iIntValue26 = (Integer) obj2;
                if (composer26.shouldExecute((iIntValue26 & 3) != 2, iIntValue26 & 1)) {
                    // The same literal as branches 2 and 21.
                    Button.text("\u79ef\u5206\u4e0d\u8db3", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int iIntValue27 = (Integer) obj2;
                // Like branch 13, this branch produces no content and only skips when the composer
                // allows it.
                if (!composer27.shouldExecute((iIntValue27 & 3) != 2, iIntValue27 & 1)) {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                int iIntValue28 = (Integer) obj2;
                if (composer28.shouldExecute((iIntValue28 & 3) != 2, iIntValue28 & 1)) {
                    Button.text("\u5bfc\u51fa\u63d0\u793a\u8bcd", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                int iIntValue29 = (Integer) obj2;
                if (composer29.shouldExecute((iIntValue29 & 3) != 2, iIntValue29 & 1)) {
                    // Unlike branch 27, which emits plain text, this branch passes the typography
                    // body style explicitly.
                    Button.text("\u6b63\u5728\u751f\u6210\u63d0\u793a\u8bcd\u2026", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer29.consume(LocalStringResources.LOCAL)).bodyStyle, composer29, 6, 0, 65534);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer30 = (Composer) obj;
                int iIntValue30 = (Integer) obj2;
                if (composer30.shouldExecute((iIntValue30 & 3) != 2, iIntValue30 & 1)) {
                    // Emits the same string literal as branch 27, so an unknown id renders that
                    // text.
                    Button.text("\u5bfc\u51fa\u63d0\u793a\u8bcd", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
