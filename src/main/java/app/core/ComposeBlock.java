/*
 * Packs several two-argument lambdas into one Callback2: each constructor fixes the variant and
 * three captured values, and invoke casts first, second and third to the types that variant
 * expects before running it. Variants 1 and 2 are chapter-editing callbacks. Variant 1 merges the
 * selected chapters of a book into the first of them, and variant 2 adds a new chapter. Both
 * finish by writing a MutableState so that code reading it sees the change. Variants 3 and 4 are
 * composable bodies, called with a Composer and its change flags, that emit a button and a
 * chapter-settings form. Any other variant number ends in UnsupportedOperationException.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;

// Callback and composable bodies; variant selects which one invoke runs.
public final class ComposeBlock implements Callback2 {

    /**
     * Chooses the branch of the switch in invoke and is fixed by each constructor. The meaning and
     * type of first, second and third depend on it, so values stored for one variant fail their
     * casts under another.
     */
    public final int variant;

    /**
     * first, second and third are captured once at construction and read again on every invoke.
     * Their runtime types differ by variant: for variant 1 they are the Book, the ordered chapter
     * List and the counter state.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * General form: the caller supplies the variant and the three captured values directly, and
     * nothing checks that they match what invoke casts them to.
     */
    public ComposeBlock(int tag, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order is swapped: the second argument is stored in third and the third
     * argument in second.
     */
    public ComposeBlock(Object first, MutableState third, MutableState second, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes variant 0, storing the two strings in first and second and the state in third.
     */
    public ComposeBlock(String str, String str2, MutableState mutableState) {
        this.variant = 0;
        AppContext context = AppContext.instance;
        this.first = str;
        this.second = str2;
        this.third = mutableState;
    }

    /**
     * Fixes variant 5. The first state argument goes to third, the second to first and the third
     * to second.
     */
    public ComposeBlock(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 5;
        this.third = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
    }

    /**
     * Variant 2 (add chapter): the book goes in first, the refresh counter in third, and the
     * pending state in second, which invoke sets to null after adding.
     */
    public ComposeBlock(Book book, MutableState mutableState, MutableState mutableState2) {
        this.variant = 2;
        AppContext context = AppContext.instance;
        this.first = book;
        this.third = mutableState;
        this.second = mutableState2;
    }

    /**
     * Fixes variant 9, with the question type in second and the string in first.
     */
    public ComposeBlock(QuestionType questionType, String str, MutableState mutableState) {
        this.variant = 9;
        this.second = questionType;
        this.first = str;
        this.third = mutableState;
    }

    /**
     * Variant 1 (merge chapters): the book, its chapters in display order, and a counter state
     * that invoke increments on every call.
     */
    public ComposeBlock(Book book, List list, MutableState mutableState) {
        this.variant = 1;
        AppContext context = AppContext.instance;
        this.first = book;
        this.second = list;
        this.third = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer.Empty sentinel. rememberedValue returns it for a slot that has never been
        // written, so comparing against it means "nothing remembered yet".
        Object obj3 = Composer.Companion.getEmpty();
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.variant) {
            case 1: {
                AppContext context = AppContext.instance;
                Book book = (Book) obj6;
                Iterable orderedChapters = (List) obj5;
                MutableState counter = (MutableState) obj4;
                // For variant 1, obj is the collection of chosen chapter ids and obj2 is the name
                // for the merged chapter. Both are null-checked before any storage is touched.
                Collection collection = (Collection) obj;
                String str2 = (String) obj2;
                CommonKt.checkParameter("ids", collection);
                CommonKt.checkParameter("name", str2);
                String bookId = book.id;
                CommonKt.checkParameter("orderedChapters", orderedChapters);
                // Walks orderedChapters rather than the id collection, so selected keeps the
                // book's chapter order and ids not found in the book are ignored. Example: ids {c,
                // a} over chapters [a, b, c] give selected [a, c], so a becomes the target.
                ArrayList selected = new ArrayList<>();
                for (Object item : orderedChapters) {
                    if (collection.contains(((Chapter) item).id)) {
                        selected.add(item);
                    }
                }
                // With fewer than two matching chapters there is nothing to merge: the whole block
                // is skipped and only the counter below changes.
                if (selected.size() >= 2) {
                    // The first selected chapter absorbs the others.
                    Chapter target = (Chapter) Iterables.first(selected);
                    Iterable merged = Iterables.drop(selected, 1);
                    // The linked hash sets drop knowledge points and keywords repeated across
                    // chapters while keeping first-seen order. The two question lists keep every
                    // entry, duplicates included.
                    LinkedHashSet knowledgePoints = new LinkedHashSet<>();
                    LinkedHashSet keywords = new LinkedHashSet<>();
                    ArrayList questions = new ArrayList<>();
                    ArrayList fillQuestions = new ArrayList<>();
                    String targetId = target.id;
                    // The target's own content is collected first, so its items lead the merged
                    // lists. Each absorbed chapter's items follow in book order.
                    ChapterMerge.collect(bookId, questions, fillQuestions, knowledgePoints, keywords, targetId);
                    for (Chapter chapter : (Iterable<Chapter>) merged) {
                        ChapterMerge.collect(bookId, questions, fillQuestions, knowledgePoints, keywords, chapter.id);
                    }
                    ChangeLog unusedLog = QuizJson.changes;
                    List knowledgeList = Iterables.toList(knowledgePoints);
                    List keywordList = Iterables.toList(keywords);
                    ChangeLog log = QuizJson.changes;
                    // begin runs before the preference writes. Each of the nine rewritten keys is
                    // then recorded through QuizJson.storeKey once the editor has been applied.
                    log.begin();
                    // keys turns a short field name into the target chapter's storage key, so all
                    // data below is written under the target's id.
                    KeyBuilder keys = new KeyBuilder(bookId, targetId, 5);
                    // Overwrites the target's quiz data with the merged collections, resets
                    // progress to index 0 and selected -1, stores a fresh meta object, and empties
                    // both answered sets. Note that putInt takes the value before the key.
                    PrefsEditor editor = Prefs.open(context, "quiz_store").edit()
                            .putString((String) keys.invoke("keywords"), QuizJson.stringsToJson(keywordList).toString())
                            .putString((String) keys.invoke("questions"), QuizJson.questionsToJson(questions).toString())
                            .putString((String) keys.invoke("fill_questions"), QuizJson.fillQuestionsToJson(fillQuestions).toString())
                            .putString((String) keys.invoke("knowledge_points"), QuizJson.stringsToJson(knowledgeList).toString())
                            .putString((String) keys.invoke("ai_meta"), UiDefaults.newMeta().toString())
                            .putInt(0, (String) keys.invoke("index")).putInt(-1, (String) keys.invoke("selected"));
                    String choiceKey = (String) keys.invoke("choice_answered");
                    Set empty = EmptySet.a;
                    // apply commits every put in the chain as one batch. The same empty set is
                    // stored for choice and fill answers.
                    editor.putStringSet(choiceKey, empty).putStringSet((String) keys.invoke("fill_answered"), empty).apply();
                    // This list must name the same fields written in the editor chain above. A
                    // field added to the chain but not here is written yet never recorded.
                    for (String key : (List<String>) Initializers.listOf(new String[]{"keywords", "questions", "fill_questions",
                            "knowledge_points", "ai_meta", "index", "selected", "choice_answered", "fill_answered"})) {
                        ChangeLog unusedLog2 = QuizJson.changes;
                        log.record(QuizJson.storeKey(context, (String) keys.invoke(key)));
                    }
                    // The absorbed chapters' stored data is deleted only after the target has been
                    // written with the merged copy.
                    for (Chapter chapter : (Iterable<Chapter>) merged) {
                        ChapterMerge.delete(bookId, chapter.id, context);
                    }
                    List defaults = ChapterRepository.defaults;
                    ArrayList mergedIds = new ArrayList<>(SizeHints.sizeOrDefault(merged, 10));
                    for (Chapter chapter : (Iterable<Chapter>) merged) {
                        mergedIds.add(chapter.id);
                    }
                    // The chapter list to update is reloaded from storage, not taken from
                    // orderedChapters, so the saved result builds on what is stored.
                    Iterable stored = ChapterRepository.load(context, bookId);
                    ArrayList storedIds = new ArrayList<>(SizeHints.sizeOrDefault(stored, 10));
                    for (Chapter chapter : (Iterable<Chapter>) stored) {
                        storedIds.add(chapter.id);
                    }
                    // If the stored list lacks the target, the chapter list is left untouched. The
                    // quiz data above has already been rewritten and the absorbed chapters' data
                    // deleted by then.
                    if (storedIds.contains(targetId)) {
                        ArrayList removedIds = new ArrayList<>();
                        int size = mergedIds.size();
                        int i = 0;
                        // Collects every merged id that differs from the target's. The set built
                        // from it drives both the removal and the parent check below.
                        while (i < size) {
                            Object id = mergedIds.get(i);
                            i++;
                            if (!CommonKt.areEqual((String) id, targetId)) {
                                removedIds.add(id);
                            }
                        }
                        Set removed = Iterables.toSet(removedIds);
                        ArrayList remaining = new ArrayList<>();
                        // Drops the absorbed chapters from the stored list and keeps the stored
                        // order of the rest.
                        for (Object item : stored) {
                            if (!removed.contains(((Chapter) item).id)) {
                                remaining.add(item);
                            }
                        }
                        ArrayList updated = new ArrayList<>(SizeHints.sizeOrDefault(remaining, 10));
                        int size1 = remaining.size();
                        int i1 = 0;
                        while (i1 < size1) {
                            Object item = remaining.get(i1);
                            i1++;
                            Chapter chapter = (Chapter) item;
                            // The target is renamed to the trimmed new name. A chapter whose
                            // parentId was a removed id is rebuilt through Chapter.copy with null
                            // passed. All other chapters pass through unchanged.
                            if (CommonKt.areEqual(chapter.id, targetId)) {
                                chapter = Chapter.copy(chapter, Strings.trim(str2).toString(), false, 5);
                            } else if (Iterables.contains((Iterable) removed, chapter.parentId)) {
                                chapter = Chapter.copy(chapter, null, false, 7);
                            }
                            updated.add(chapter);
                        }
                        // The updated list goes through ChapterRepository.normalize before it is
                        // saved for this book.
                        ChapterRepository.save(context, bookId, ChapterRepository.normalize(updated));
                    }
                    // The plan is refreshed only when the merged chapters carried knowledge
                    // points.
                    if (!knowledgePoints.isEmpty()) {
                        PlanScheduler.refresh(context, bookId);
                    }
                }
                // Runs whether or not a merge happened. Writing a new counter value makes
                // composables that read it recompose.
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return unit;
            }
            case 2: {
                AppContext context = AppContext.instance;
                Book book = (Book) obj6;
                MutableState refresh = (MutableState) obj4;
                MutableState pending = (MutableState) obj5;
                // For variant 2, obj is the new chapter's name and obj2 a flag passed straight to
                // addChapter.
                String str3 = (String) obj;
                boolean booleanValue2 = (Boolean) obj2;
                CommonKt.checkParameter("chapterName", str3);
                List defaults = ChapterRepository.defaults;
                ChapterRepository.addChapter(8, booleanValue2, book.id, str3);
                // The chapter is added first. refresh is then incremented so its readers
                // recompose, and pending is cleared to null last.
                refresh.setValue(BookScreensKt.getCount(refresh) + 1);
                pending.setValue(null);
                return unit;
            }
            case 3: {
                Function2 callback = (Function2) obj6;
                MutableState state = (MutableState) obj4;
                MutableState state2 = (MutableState) obj5;
                // Composable body: obj is the Composer and obj2 the change flags Compose passes to
                // a composable lambda.
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The standard Compose skip check: low bits equal to 2 mean the inputs are
                // unchanged, so the body may be skipped. skipToGroupEnd then keeps the button
                // emitted earlier.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean changed = composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt when callback has changed or nothing is stored
                    // yet. Otherwise the remembered instance is reused across recompositions.
                    if (changed || remembered == obj3) {
                        remembered = new ActionRunnable((Object) callback, (Object) state, (Object) state2, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    AppUtils2.button((Action) remembered, null, false, false, ShapeTokens.mediumShape, 0L, 0L, null, Initializers.buttonLabel, composer, 100687872, 238);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // For variant 4, first is the book name shown in the header text, third is the
                // name field's state, and second is the checkbox state.
                String name = (String) obj6;
                MutableState nameState = (MutableState) obj4;
                MutableState lastChapter = (MutableState) obj5;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Arrangement.Vertical top = Arrangements.top;
                    Alignment.Horizontal startAlign = UiDefaults.startAlignment;
                    // Each of the three nodes follows the same steps: compute its measure policy,
                    // key hash, local map and materialized modifier, start a reusable node, create
                    // it on insertion or reuse it, then push each value through its setter.
                    ColumnPolicy column = ColumnLayout.measurePolicy(top, startAlign, composer2, 0);
                    int hash = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
                    UiNode.companion.getClass();
                    NodeFactory factory = UiNodeOps.constructor;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    AppUtils2.update(column, composer2, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeOps.setLocalMap;
                    AppUtils2.update(localMap, composer2, setLocalMap);
                    NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
                    // The key hash is written only while inserting or when the remembered hash
                    // differs, so recomposition with an unchanged hash skips the write.
                    if (composer2.getInserting() || !CommonKt.areEqual(composer2.rememberedValue(), hash)) {
                        ComposeHelpers.applyKeyHash(hash, composer2, hash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    AppUtils2.update(materialized, composer2, setModifier);
                    // A blank name falls back to a fixed placeholder, so the message never shows
                    // an empty title.
                    String message = "\u7ae0\u8282\u5c5e\u4e8e\u300a"
                            + String.valueOf(Strings.isBlank(name) ? "\u672a\u547d\u540d" : name)
                            + "\u300b\uff0c\u56fe\u7247\u4e0e\u6574\u7406\u7ed3\u679c\u6309\u7ae0\u8282\u5206\u522b\u4fdd\u5b58\u3002";
                    CompositionLocal typeScaleKey = TypeScaleLocal.local;
                    TextStyle bodyStyle = ((TypeScale) composer2.consume(typeScaleKey)).bodySmall;
                    CompositionLocal colorsKey = FontSettingsKey.local;
                    Labels.text(message, null, ((FontSettings) composer2.consume(colorsKey)).bodyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer2, 0, 0, 65530);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.c.g(modifier, 12));
                    String value = (String) nameState.getValue();
                    Modifier fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                    ShapeSet shape = ShapeTokens.mediumShape;
                    // Remembered with no key, so the setter is created on the first composition
                    // and then reused. The rememberedValue calls must keep their order, because
                    // Compose matches them to slots by position.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == obj3) {
                        remembered = new StateSetter(nameState, 8);
                        composer2.updateRememberedValue(remembered);
                    }
                    nf2.a(value, (Function1) remembered, fillWidth, false, null, Initializers.fieldLabel, Initializers.fieldPlaceholder, null, null, null, null, true, 0, 0, shape, null, composer2, 14156208, 12582912, 48, 6160184);
                    float gap = 4;
                    // The row is clipped to the same medium shape as the text field, and gap feeds
                    // both the spacing helper here and the row modifier below.
                    Modifier rowModifier = ModifierExt.clip(ComposeHelpers.spaceAndFillWidth(modifier, gap, composer2, modifier, 1.0f), shape);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == obj3) {
                        // The row's click action is a ResetAction over lastChapter, remembered
                        // once in the same way as the field setter.
                        remembered2 = new ResetAction(lastChapter, 17);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Modifier clickableRow = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(rowModifier, false, null, (Action) remembered2, 7), 0.0f, gap, 1);
                    Alignment.Vertical centerVertically = UiDefaults.centerVertically;
                    // Second node: a vertically centered row that holds the checkbox and a text
                    // column.
                    RowPolicy row = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer2, 48);
                    int hash1 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap1 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer2, clickableRow);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    AppUtils2.update(row, composer2, setMeasurePolicy);
                    AppUtils2.update(localMap1, composer2, setLocalMap);
                    if (composer2.getInserting() || !CommonKt.areEqual(composer2.rememberedValue(), hash1)) {
                        ComposeHelpers.applyKeyHash(hash1, composer2, hash1, setKeyHash);
                    }
                    AppUtils2.update(materialized1, composer2, setModifier);
                    // The checkbox reads lastChapter here and writes it through the remembered
                    // StateSetter, so the box and the row click act on one state.
                    boolean booleanValue3 = (Boolean) lastChapter.getValue();
                    Object remembered3 = composer2.rememberedValue();
                    if (remembered3 == obj3) {
                        remembered3 = new StateSetter(lastChapter, 9);
                        composer2.updateRememberedValue(remembered3);
                    }
                    Checkboxes.checkbox(booleanValue3, (Function1) remembered3, null, false, null, composer2, 48);
                    if (!(1.0f > 0.0)) {
                        Errors.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill set to true lets the text column take the row width
                    // left after the checkbox.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                    ColumnPolicy column1 = ColumnLayout.measurePolicy(top, startAlign, composer2, 0);
                    int hash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, layoutWeightElement);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    AppUtils2.update(column1, composer2, setMeasurePolicy);
                    AppUtils2.update(localMap2, composer2, setLocalMap);
                    if (composer2.getInserting() || !CommonKt.areEqual(composer2.rememberedValue(), hash2)) {
                        ComposeHelpers.applyKeyHash(hash2, composer2, hash2, setKeyHash);
                    }
                    AppUtils2.update(materialized2, composer2, setModifier);
                    // The two labels beside the checkbox use TypeScale's title-small and
                    // label-small styles, colored with FontSettings' secondary and body colors.
                    TextStyle textStyle2 = ((TypeScale) composer2.consume(typeScaleKey)).titleSmall;
                    Labels.text("这是最后一章", null, ((FontSettings) composer2.consume(colorsKey)).secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 6, 0, 65530);
                    TextStyle textStyle22 = ((TypeScale) composer2.consume(typeScaleKey)).labelSmall;
                    Labels.text("勾选后本书内容视为录入完成，可生成完整学习计划", null, ((FontSettings) composer2.consume(colorsKey)).bodyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle22, composer2, 6, 0, 65530);
                    // Closes the inner column, then the row, then the outer column, the reverse of
                    // the three startReusableNode calls. Removing one leaves the node tree
                    // unbalanced.
                    composer2.endNode();
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // The other variants have no constructor call anywhere in the build (variant 6 draws the
            // quiz's OptionList, which waits in src/pending): they are parked, unchanged, in
            // src/pending/parked/ComposeBlock.variants.java.txt.
            default:
                // Every variant outside 1 to 4 ends here, with its number in the message.
                throw new UnsupportedOperationException("ComposeBlock variant " + this.variant);
        }
    }
}
