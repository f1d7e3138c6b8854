package app.core;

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

/**
 * One callback class serves several unrelated lambdas. kind picks the branch in invoke and fixes
 * how first and second are cast, so kind must match the objects passed in.
 */
public final class LambdaWrapper implements Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The first int is not stored. Both constructors fill the same three fields and differ only in
     * argument order.
     */
    public LambdaWrapper(int ignored, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public LambdaWrapper(Object o1, int i, Object o2) {
        kind = i;
        first = o1;
        second = o2;
    }

    /**
     * The meaning of arg1 and arg2 depends on kind. UI branches get a Composer and an Integer,
     * kind 3 gets two attempt counts, kind 4 gets a result code and an Intent, and the default
     * branch gets two Long byte counts. A mismatched type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        final EmptyModifier modifier = EmptyModifier.EMPTY;
        final Object empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        switch (kind) {

            case 0: {
                QuestionItem question = (QuestionItem) this.first;
                MutableState inputState = (MutableState) this.second;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ColumnPolicy policy = ColumnPolicies.create(Arrangements.DEFAULT, Alignments.START, composer, 0);
                    int key = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = CoreUtils.materialize(composer, modifier);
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
                    String title = question.text;
                    CompositionLocal typographyKey = TypographyLocals.LOCAL;
                    TextStyle titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
                    CompositionLocal colorKey = ColorLocals.LOCAL;
                    TextViews.text(title, null, ((Palette) composer.consume(colorKey)).textColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, titleStyle, composer, 0,
                            3120, 55290);
                    Widgets.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 10));
                    // The field shows whatever inputState holds at this point. Edits reach it only
                    // through the StateSetter below.
                    String value = (String) inputState.getValue();
                    TextStyle bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
                    Modifier fieldModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    RoundedShape fieldShape = Corners.FIELD;
                    FieldColors defaults = FieldColors.INSTANCE;
                    long accent = ((Palette) composer.consume(colorKey)).accent;
                    long outline = ((Palette) composer.consume(colorKey)).outline;
                    FieldColorSet colors = FieldColors.of(0L, 0L, ((Palette) composer.consume(colorKey)).accent, accent, outline, 0L, composer, 2147477247);
                    Object onValueChange = composer.rememberedValue();
                    // A new StateSetter is built only while composer.L() still returns the EMPTY
                    // marker. Otherwise the earlier object is passed on unchanged.
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(inputState, 0);
                        composer.updateRememberedValue(onValueChange);
                    }
                    TextFields.outlined(value, (Function1) onValueChange, fieldModifier, false, bodyStyle, null, AppUiHelpers.FIELD_PLACEHOLDER, null, null, null, null, false, 10, 5,
                            fieldShape, colors, composer, 12583344, 905969664, 48, 1310552);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                Book book = (Book) this.first;
                MutableState editingBook = (MutableState) this.second;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(book);
                    Object action = composer.rememberedValue();
                    // The BookAction is rebuilt when composer.g(book) is true or nothing but the
                    // EMPTY marker is held. Otherwise the stored action is reused.
                    if (changed || action == empty) {
                        action = new BookAction(book, editingBook, 2);
                        composer.updateRememberedValue(action);
                    }
                    BookViews.render((Action) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                final Action action = (Action) first;
                final ContentLambda content = (ContentLambda) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // arg2 is only unboxed and its value is ignored; a null arg2 throws before this
                // call.
                ErrorPanel.showError(action, content, composer, AppUiHelpers.spreadBits(49));
                return unit;
            }

            case 3: {
                final Function1 notify = (Function1) first;
                final OrganizeBatch work = (OrganizeBatch) second;
                final int attempt = (Integer) arg1;
                final int maxAttempts = (Integer) arg2;
                // The message carries the work title and the retry count as attempt/maxAttempts,
                // so attempt 2 of 5 reads "2/5".
                notify.invoke("\u300c" + work.title
                        + "\u300d\u6709\u4e00\u6279\u7ed3\u679c\u9700\u8981\u91cd\u8dd1\uff0c\u8bf7\u7a0d\u5019\uff08\u5df2\u91cd\u8bd5 "
                        + attempt + "/" + maxAttempts + " \u6b21\uff09");
                return unit;
            }

            case 4: {
                final File cached = (File) first;
                final Function1 onComplete = (Function1) second;
                final int resultCode = (Integer) arg1;
                final Intent intent = (Intent) arg2;
                // -1 is Activity.RESULT_OK. The path is reported only when the file also exists;
                // in every other case the file is deleted and null is reported, so onComplete gets
                // exactly one call either way.
                if (resultCode == -1 && cached.exists()) {
                    onComplete.invoke(cached.getAbsolutePath());
                } else {
                    cached.delete();
                    onComplete.invoke(null);
                }
                return unit;
            }

            case 5: {
                final Modifier panelModifier = (Modifier) first;
                final Action action = (Action) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ActionPanel.show(panelModifier, action, composer, AppUiHelpers.spreadBits(7));
                return unit;
            }

            case 6: {
                final ArrayList chapters = (ArrayList) first;
                final Function1 onResumePractice = (Function1) second;
                final Composer composer = (Composer) arg1;
                final int flags = (Integer) arg2;
                Alignment.Horizontal start = Alignments.START;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier scrollModifier = UiParts.verticalScroll(modifier, UiParts.rememberScroll(composer), true);
                    ColumnPolicy policy = ColumnPolicies.create(Arrangements.DEFAULT, start, composer, 0);
                    int key = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = CoreUtils.materialize(composer, scrollModifier);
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
                    composer.startReplaceGroup(324220474);
                    int size = chapters.size();
                    int index = 0;
                    int position = 0;
                    while (position < size) {
                        Object element = chapters.get(position);
                        position++;
                        int nextIndex = index + 1;
                        // index counts up from 0, so a negative value can only come from int
                        // overflow. The throw null ends the branch even if the helper returns.
                        if (index < 0) {
                            Misc.throwIndexOverflow();
                            throw null;
                        }
                        ChapterItem chapter = (ChapterItem) element;
                        RoundedShape cardShape = Corners.CARD;
                        Modifier clipped = ClipKit.clip(androidx.compose.foundation.layout.c.e(modifier, 1.0F), cardShape);
                        CompositionLocal colorKey = ColorLocals.LOCAL;
                        Modifier withBackground = androidx.compose.foundation.a.b(clipped, ColorMath.withAlpha(0.7F, ((Palette) composer.consume(colorKey)).surface), UiKit.RECTANGLE);
                        Modifier bordered = UiParts.border(1, ((Palette) composer.consume(colorKey)).outline, withBackground, cardShape);
                        // The single | makes both composer.g and composer.i run on every pass, not
                        // just the first.
                        boolean changed = composer.changed(onResumePractice) | composer.changedInstance(chapter);
                        Object onClick = composer.rememberedValue();
                        // onClick is rebuilt when either check is true or only the EMPTY marker is
                        // held, so a changed chapter or callback gets a fresh PairAction.
                        if (changed || onClick == empty) {
                            onClick = new PairAction(onResumePractice, 8, chapter);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier cardModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(bordered, false,
                                null, (Action) onClick, 7), 12);
                        ColumnPolicy cardPolicy = ColumnPolicies.create(Arrangements.DEFAULT, start, composer, 0);
                        int cardKey = composer.getCompoundKeyHash();
                        CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                        Modifier cardMaterialized = CoreUtils.materialize(composer, cardModifier);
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
                        boolean review = chapter.review;
                        long timestamp = chapter.timestamp;
                        List questions = chapter.questions;
                        List reviewQuestions = chapter.reviewQuestions;
                        int count;
                        // The count and the preview both come from reviewQuestions for review
                        // chapters and from questions otherwise. An empty list gives a null
                        // preview, which is later shown as an empty string.
                        if (review) {
                            count = reviewQuestions.size();
                        } else {
                            count = questions.size();
                        }
                        String preview;
                        if (chapter.review) {
                            ReviewQuestion firstReview = (ReviewQuestion) ListUtils.firstOrNull(reviewQuestions);
                            if (firstReview != null) {
                                preview = firstReview.text;
                            } else {
                                preview = null;
                            }
                        } else {
                            QuizQuestion firstQuestion = (QuizQuestion) ListUtils.firstOrNull(questions);
                            if (firstQuestion != null) {
                                preview = firstQuestion.text;
                            } else {
                                preview = null;
                            }
                        }
                        // Only the first card (index 0) gets the fixed label with its count. Later
                        // cards show date, time and count, for example 12 questions ending in "·
                        // 12" plus the suffix.
                        String header = index == 0 ? Strings.concat(count, "\u6700\u8fd1\u4e00\u6b21 \u00b7 ", " \u9053")
                                : Misc.formatDate(timestamp) + " " + Misc.formatTime(timestamp) + " \u00b7 " + count + " \u9053";
                        CompositionLocal typographyKey = TypographyLocals.LOCAL;
                        TextStyle captionStyle = ((TypeScale) composer.consume(typographyKey)).captionStyle;
                        TextWeight weight = TextWeight.EMPHASIS;
                        TextViews.text(header, null, Tints.SECONDARY, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 196992, 0, 65498);
                        Widgets.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 3));
                        if (preview == null) {
                            preview = "";
                        }
                        TextStyle bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
                        TextViews.text(preview, null, ColorValues.SUBTLE, 0L, null, 0L, null, null, 0L, 0, false, 2, 0, bodyStyle, composer, 384, 3072,
                                57338);
                        composer.endNode();
                        // a gap follows every card except the last one
                        if (index != Misc.lastIndex(chapters)) {
                            composer.startReplaceGroup(-1743498656);
                            ComposeHelpers.spacerAndEndGroup(modifier, 8, composer, false);
                        } else {
                            composer.startReplaceGroup(1740961418);
                            composer.endReplaceGroup();
                        }
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 7: {
                final Integer id = (Integer) this.first;
                final Function1 onPlay = (Function1) this.second;
                final Composer composer = (Composer) arg1;
                final int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The | evaluates both checks, so a change to either id or onPlay rebuilds the
                    // PairAction.
                    boolean changed = composer.changed(id) | composer.changed(onPlay);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new PairAction(id, 10, onPlay);
                        composer.updateRememberedValue(onClick);
                    }
                    // A null id is still captured in the PairAction. The third argument records
                    // whether an id is present.
                    Widgets.iconButton((Action) onClick, null, id != null, null, null, null, UiValues.PLAY_CONTENT, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Kinds 8 to 11 and kind 2 only forward first and second to a renderer. The Integer
            // argument is unboxed but unused.
            case 11: {
                final Scope scope = (Scope) this.first;
                final ContentLambda icon = (ContentLambda) this.second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Chips.filterChip(scope, icon, composer, AppUiHelpers.spreadBits(49));
                return unit;
            }

            case 10: {
                final IconData iconData = (IconData) first;
                final String text = (String) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                TextKit.iconRow(iconData, text, composer, AppUiHelpers.spreadBits(1));
                return unit;
            }

            case 9: {
                final String label = (String) first;
                final String value = (String) second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                TextKit.labelRow(label, value, composer, AppUiHelpers.spreadBits(1));
                return unit;
            }

            case 8: {
                final OptionData option = (OptionData) this.first;
                final String text = (String) this.second;
                final Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                TextKit.optionRow(option, text, composer, AppUiHelpers.spreadBits(1));
                return unit;
            }

            // This branch handles every kind not listed above, including values outside 0 to 11.
            default: {
                final ProgressState progress = (ProgressState) this.first;
                final MutableState status = (MutableState) this.second;
                final long currentOffset = (Long) arg1;
                final long total = (Long) arg2;
                double scale = 10;
                // bytes to MB, rounded to one decimal place
                double currentMb = Math.rint(currentOffset / 1.048576E06 * scale) / scale;
                // Example: 3,000,000 bytes / 1,048,576 is about 2.861; times 10 is 28.61, rint
                // gives 29, and 29 / 10 gives 2.9 MB.
                double totalMb = Math.rint(total / 1.048576E06 * scale) / scale;
                // A total of 0 or less gives 0 rather than Infinity or NaN. The fraction is not
                // clamped, so currentOffset above total gives a value over 1.
                float fraction = total > 0L ? (float) currentOffset / total : 0.0F;
                int flag = Flags.DEFAULT;
                progress.setProgress(fraction);
                // The status text is the message prefix followed by the two rounded MB values.
                status.setValue("\u4e0b\u8f7d\u4e2d " + currentMb + " / " + totalMb + " MB");
                return unit;
            }
        }
    }

    /** QuestionParser.organize's retry callback: kind 3 with the attempt about to run and the maximum. */
    public final void onRetry(int attempt, int maxAttempts) {
        invoke(attempt, maxAttempts);
    }
}
