/*
 * A single Function2 class whose behavior kind selects. Kind 0 draws a question's stem above an
 * outlined text field bound to a MutableState. Kind 3 reports a retry of an organizing batch
 * through a message callback, and kind 4 handles an activity result for a cached file. Kind 6
 * draws a scrolling column of practice-set cards. first and second hold captured values whose
 * types depend on kind. invoke reads its two arguments as a Composer and changed flags for kinds 0
 * and 6, and as plain values for kinds 3 and 4.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;

public final class LambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke; only 0, 3, 4 and 6 return a result, and every other value
     * throws.
     */
    public final int kind;

    /**
     * The first captured value; its type depends on kind: a QuestionItem, a Function1, a File, or
     * an ArrayList of PracticeSet.
     */
    public final Object first;

    /**
     * The second captured value: a MutableState holding a String, an OrganizeBatch, or a
     * Function1, depending on kind.
     */
    public final Object second;

    /**
     * The leading int is not stored; the remaining arguments map to kind, first and second in that
     * order.
     */
    public LambdaWrapper(int ignored, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same result as the other constructor, but the captured first object comes before the kind.
     */
    public LambdaWrapper(Object o1, int i, Object o2) {
        kind = i;
        first = o1;
        second = o2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The empty modifier chain that every node and spacer built below starts from.
        final EmptyModifier modifier = EmptyModifier.EMPTY;
        // The sentinel that rememberedValue returns when nothing has been stored in this slot yet.
        final Object empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                QuestionItem question = (QuestionItem) this.first;
                MutableState inputState = (MutableState) this.second;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                // The first argument is true unless the low two bits of flags are exactly 2; when
                // shouldExecute returns false, the whole group is skipped through skipToGroupEnd.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // A column measure policy with the default arrangement and start alignment.
                    ColumnPolicy policy = ColumnPolicies.create(Arrangements.DEFAULT, Alignments.START, composer, 0);
                    int key = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    NodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = NodeOps.CONSTRUCTOR;
                    // startReusableNode pairs with the endNode at the end of this branch; between
                    // them the node is created when inserting, or reused when recomposing.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.set(policy, composer, NodeOps.SET_POLICY);
                    UiKit.set(locals, composer, NodeOps.SET_LOCALS);
                    KeySetter keySetter = NodeOps.SET_KEY;
                    // The compound key is written only on first insertion or when it differs from
                    // the remembered one, so an unchanged key causes no write on recomposition.
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), key)) {
                        ComposeHelpers.applyKey(key, composer, key, keySetter);
                    }
                    UiKit.set(materialized, composer, NodeOps.SET_MODIFIER);
                    String title = question.stem;
                    CompositionLocal typographyKey = TypographyLocals.LOCAL;
                    // The stem is drawn with the titleStyle of the current typography and the
                    // palette's text color.
                    TextStyle titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
                    CompositionLocal colorKey = ColorLocals.LOCAL;
                    TextViews.text(title, null, ((Palette) composer.consume(colorKey)).textColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, titleStyle, composer, 0,
                            3120, 55290);
                    // A spacer built from the empty modifier and the value 10 sits between the
                    // stem and the field.
                    Widgets.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 10));
                    // The field shows whatever inputState holds; a non-String value would fail
                    // this cast.
                    String value = (String) inputState.getValue();
                    TextStyle bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
                    Modifier fieldModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    androidx.compose.ui.graphics.Shape fieldShape = Corners.FIELD;
                    FieldDefaults defaults = FieldDefaults.INSTANCE;
                    long accent = ((Palette) composer.consume(colorKey)).accent;
                    long outline = ((Palette) composer.consume(colorKey)).outline;
                    // The field colors come from the palette's accent and outline values.
                    androidx.compose.material3.TextFieldColors colors = FieldDefaults.colors(0L, 0L, ((Palette) composer.consume(colorKey)).accent, accent, outline, 0L, composer, 2147477247);
                    // The change handler is remembered once, so recomposition reuses the same
                    // StateSetter around inputState instead of allocating a new one.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(inputState, 0);
                        composer.updateRememberedValue(onValueChange);
                    }
                    OutlinedFields.field(value, (Function1) onValueChange, fieldModifier, false, bodyStyle, null, AppUiHelpers.FIELD_PLACEHOLDER, null, null, null, null, false, 10, 5,
                            fieldShape, colors, composer, 12583344, 905969664, 48, 1310552);
                    // Closes the node opened by startReusableNode above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                // Kind 3: first is the message sink and second is the batch being organized; the
                // arguments are the attempt number and the maximum, as onRetry passes them.
                final Function1 notify = (Function1) first;
                final OrganizeBatch work = (OrganizeBatch) second;
                final int attempt = (Integer) arg1;
                final int maxAttempts = (Integer) arg2;
                // The message embeds the batch title and an attempt/maximum count; for example,
                // attempt 2 of 3 appears as 2/3.
                notify.invoke("\u300c" + work.title
                        + "\u300d\u6709\u4e00\u6279\u7ed3\u679c\u9700\u8981\u91cd\u8dd1\uff0c\u8bf7\u7a0d\u5019\uff08\u5df2\u91cd\u8bd5 "
                        + attempt + "/" + maxAttempts + " \u6b21\uff09");
                return unit;
            }

            case 4: {
                // Kind 4 reads its arguments as an activity result code and an Intent; first is
                // the file the result should have been written to.
                final File cached = (File) first;
                final Function1 onComplete = (Function1) second;
                final int resultCode = (Integer) arg1;
                final Intent intent = (Intent) arg2;
                // -1 is Activity.RESULT_OK, so only a successful result with an existing file
                // reports its absolute path. Any other outcome deletes the file and reports null,
                // so onComplete is called exactly once either way.
                if (resultCode == -1 && cached.exists()) {
                    onComplete.invoke(cached.getAbsolutePath());
                } else {
                    cached.delete();
                    onComplete.invoke(null);
                }
                return unit;
            }

            case 6: {
                // Kind 6: first is the list of PracticeSet items shown as cards, and second
                // receives the set whose card is tapped.
                final ArrayList chapters = (ArrayList) first;
                final Function1 onResumePractice = (Function1) second;
                final Composer composer = (Composer) arg1;
                final int flags = (Integer) arg2;
                Alignment.Horizontal start = Alignments.START;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The outer column scrolls vertically and keeps a remembered scroll state.
                    Modifier scrollModifier = UiParts.verticalScroll(modifier, UiParts.rememberScroll(composer), true);
                    ColumnPolicy policy = ColumnPolicies.create(Arrangements.DEFAULT, start, composer, 0);
                    int key = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    NodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = NodeOps.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.set(policy, composer, NodeOps.SET_POLICY);
                    UiKit.set(locals, composer, NodeOps.SET_LOCALS);
                    KeySetter keySetter = NodeOps.SET_KEY;
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), key)) {
                        ComposeHelpers.applyKey(key, composer, key, keySetter);
                    }
                    UiKit.set(materialized, composer, NodeOps.SET_MODIFIER);
                    // A replace group wraps the card loop, so the number of cards can change from
                    // one composition to the next.
                    composer.startReplaceGroup(324220474);
                    int size = chapters.size();
                    int index = 0;
                    int position = 0;
                    // position walks the list while index counts cards; both advance once per
                    // element, and index 0 marks the first card.
                    while (position < size) {
                        Object element = chapters.get(position);
                        position++;
                        int nextIndex = index + 1;
                        // Guards the card counter against wrapping negative after
                        // Integer.MAX_VALUE cards.
                        if (index < 0) {
                            Misc.throwIndexOverflow();
                            throw null;
                        }
                        PracticeSet chapter = (PracticeSet) element;
                        androidx.compose.ui.graphics.Shape cardShape = Corners.CARD;
                        Modifier clipped = ClipKit.clip(androidx.compose.foundation.layout.c.e(modifier, 1.0F), cardShape);
                        CompositionLocal colorKey = ColorLocals.LOCAL;
                        // The card background is the palette surface at 0.7 alpha, clipped to the
                        // card shape, with a 1-wide border in the palette outline color.
                        Modifier withBackground = androidx.compose.foundation.a.b(clipped, ColorMath.withAlpha(0.7F, ((Palette) composer.consume(colorKey)).surface), UiKit.RECTANGLE);
                        Modifier bordered = UiParts.border(1, ((Palette) composer.consume(colorKey)).outline, withBackground, cardShape);
                        // The click action is rebuilt only when the callback or this chapter
                        // instance changes; otherwise the remembered PairAction is reused.
                        boolean changed = composer.changed(onResumePractice) | composer.changedInstance(chapter);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new PairAction(onResumePractice, 8, chapter);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier cardModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(bordered, false,
                                null, (Action) onClick, 7), 12);
                        ColumnPolicy cardPolicy = ColumnPolicies.create(Arrangements.DEFAULT, start, composer, 0);
                        int cardKey = composer.getCompoundKeyHash();
                        CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                        Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                        NodeFactory.COMPANION.getClass();
                        NodeConstructor cardConstructor = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(cardConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.set(cardPolicy, composer, NodeOps.SET_POLICY);
                        UiKit.set(cardLocals, composer, NodeOps.SET_LOCALS);
                        KeySetter cardKeySetter = NodeOps.SET_KEY;
                        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), cardKey)) {
                            ComposeHelpers.applyKey(cardKey, composer, cardKey, cardKeySetter);
                        }
                        UiKit.set(cardMaterialized, composer, NodeOps.SET_MODIFIER);
                        // blank selects the list the card describes: fillQuestions when true,
                        // questions otherwise. The count and the preview both come from that same
                        // list.
                        boolean review = chapter.blank;
                        long timestamp = chapter.createdAt;
                        List questions = chapter.questions;
                        List reviewQuestions = chapter.fillQuestions;
                        int count;
                        if (review) {
                            count = reviewQuestions.size();
                        } else {
                            count = questions.size();
                        }
                        String preview;
                        if (chapter.blank) {
                            // The preview is the first question's text, or null when the chosen
                            // list is empty.
                            FillQuestion firstReview = (FillQuestion) ListUtils.firstOrNull(reviewQuestions);
                            if (firstReview != null) {
                                preview = firstReview.question;
                            } else {
                                preview = null;
                            }
                        } else {
                            ExerciseItem firstQuestion = (ExerciseItem) ListUtils.firstOrNull(questions);
                            if (firstQuestion != null) {
                                preview = firstQuestion.question;
                            } else {
                                preview = null;
                            }
                        }
                        // The first card gets a fixed prefix and suffix around its question count.
                        // Later cards show createdAt as a formatted date and time, followed by the
                        // count; for example, a count of 5 appears between the separator and the
                        // suffix.
                        String header = index == 0 ? Strings.concat(count, "\u6700\u8fd1\u4e00\u6b21 \u00b7 ", " \u9053")
                                : Misc.formatDate(timestamp) + " " + Misc.formatTime(timestamp) + " \u00b7 " + count + " \u9053";
                        CompositionLocal typographyKey = TypographyLocals.LOCAL;
                        TextStyle captionStyle = ((TypeScale) composer.consume(typographyKey)).captionStyle;
                        androidx.compose.ui.text.font.FontWeight weight = TextWeight.emphasized;
                        TextViews.text(header, null, Tints.SECONDARY, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 196992, 0, 65498);
                        Widgets.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 3));
                        // An empty list yields an empty preview string rather than null.
                        if (preview == null) {
                            preview = "";
                        }
                        TextStyle bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
                        TextViews.text(preview, null, ColorValues.SUBTLE, 0L, null, 0L, null, null, 0L, 0, false, 2, 0, bodyStyle, composer, 384, 3072,
                                57338);
                        composer.endNode();
                        // a gap follows every card except the last one
                        if (index != Misc.lastIndex(chapters)) {
                            // The gap and no-gap branches use different group keys, which keeps
                            // their slot contents apart when a card becomes, or stops being, the
                            // last one.
                            composer.startReplaceGroup(-1743498656);
                            ComposeHelpers.spacerAndEndGroup(modifier, 8, composer, false);
                        } else {
                            composer.startReplaceGroup(1740961418);
                            composer.endReplaceGroup();
                        }
                        index = nextIndex;
                    }
                    // Ends the replace group opened before the loop, then closes the scrolling
                    // column node.
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    // A skipped group keeps the output from its previous composition.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default:
                // Kinds 0-2, 5, 7-11 and the default (download progress) wait in LambdaWrapperLibrary.java: nothing builds them.
                throw new IllegalStateException("LambdaWrapper kind " + kind + " is not built");
        }
    }

    /** QuestionParser.organize's retry callback: kind 3 with the attempt about to run and the maximum. */
    public final void onRetry(int attempt, int maxAttempts) {
        // Boxes both ints into invoke's two arguments; on any kind other than 3, invoke throws,
        // either from a failed cast or from the default branch.
        invoke(attempt, maxAttempts);
    }
}
