/*
 * Renders the block shown inside an AnimatedVisibility after a fill-in question is answered: a
 * column holding a spacer, a result line and, when the explanation is not blank, an explanation
 * line. invoke builds the column node by hand through the Composer. It starts or reuses the node,
 * then writes the measure policy, composition locals, key hash and modifier, emits the children,
 * and closes with endNode. The result line combines the live correctState value with the fixed
 * isCorrect flag, and both must be true for the success text and color.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class AnswerResultContent implements Function3 {
    /**
     * Holds a Boolean that is read during composition, so setting it recomposes this block and can
     * flip the result line between success and failure.
     */
    public final MutableState correctState;
    public final boolean isCorrect;
    public final FillQuestion question;

    public AnswerResultContent(boolean z, FillQuestion fillQuestion, MutableState mutableState) {
        this.isCorrect = z;
        this.question = fillQuestion;
        this.correctState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, SqlCacheManager.biasMinusOne, composer, 0);
        int i = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Modifier composeModifierD = ComposedModifierKt.materializeModifier(composer, emptyModifier);
        UiNode.Companion.getClass();
        NodeFactory nodeFactory = UiNodeSetters.factory;
        // On first composition (inserting) a new node is created from the factory; otherwise the
        // existing node is reused. This must stay paired with the endNode call at the end.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        AppUtils2.updateNode(columnPolicy, composer, UiNodeSetters.setMeasurePolicy);
        AppUtils2.updateNode(localMap, composer, UiNodeSetters.setLocalMap);
        Callback callback = UiNodeSetters.setCompositeKeyHash;
        // The compound key hash is written only when inserting or when the remembered value
        // differs from the current hash, so unchanged recompositions skip the update.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
            MiscUtils.updateCompositeKeyHash(i, composer, i, callback);
        }
        AppUtils2.updateNode(composeModifierD, composer, UiNodeSetters.setModifier);
        StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 8));
        MutableState mutableState = this.correctState;
        boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
        boolean z = this.isCorrect;
        FillQuestion fillQuestion = this.question;
        // Success text appears only when both the state and isCorrect are true. For example,
        // isCorrect true with the state false shows the expected answer taken from
        // question.answer.
        String str = (zBooleanValue && z) ? "✓ 回答正确" : MiscUtils.concatText("✗ 答案：", fillQuestion.answer);
        CompositionLocal layoutScope = TypographyKt.LocalTypography;
        TextStyle textStyle2 = ((Typography) composer.consume(layoutScope)).bodyText;
        androidx.compose.ui.text.font.FontWeight fontStyle22 = FontStyle2.semiBold;
        // The color re-reads the state with the same condition as the text, so text and color
        // always agree within one composition.
        TextComposable.text(str, null, (((Boolean) mutableState.getValue()).booleanValue() && z) ? AppColors.correct : AppColors.wrong, 0L, fontStyle22, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 196608, 0, 65498);
        // The two branches open replace groups with different keys, which keeps the explanation's
        // slots apart from the empty branch when the explanation appears or disappears.
        if (!StringUtils.isBlank(fillQuestion.explanation)) {
            composer.startReplaceGroup(-1628724359);
            StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 3));
            TextComposable.text("解析：".concat(fillQuestion.explanation), null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(layoutScope)).bodyText, composer, 0, 0, 65530);
        } else {
            composer.startReplaceGroup(-1652435298);
        }
        // Closes whichever replace group was opened above. It must run on both branches before
        // endNode.
        composer.endReplaceGroup();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
