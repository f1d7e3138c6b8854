/*
 * Provides the chapter management screens for a book: a sheet that lists chapters, a per-chapter
 * actions dialog, a rename dialog, a small clickable chip, and two non-UI helpers that gather or
 * delete one chapter's stored data. ChapterManagerSheet keeps four pieces of remembered state: the
 * current Mode, the set of selected ids, and two booleans that open the batch-delete and merge
 * dialogs. It passes them into lambdas handed to StatusLabel and StudyScreenKt.DrawSurface. Every
 * composable follows the same restart-group pattern: it compares its arguments with the previous
 * composition, skips the body when nothing changed, and registers an updater that re-invokes it
 * with the same arguments. deleteChapterData removes the chapter, then clears each per-chapter key
 * across several preference stores.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.DerivedState;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.CompositionLocal;

public abstract class ChapterComposablesKt {

    public static final float ItemHeight;

    static {
        ItemHeight = 54;
    }

    /**
     * Both dialogs are composed inside this sheet, so one restart scope covers the header, the
     * list and any open dialog.
     */
    public static final void ChapterManagerSheet(String bookName, List chapters, String currentChapterId, boolean selectionEnabled, Function1 onSelect, Function1 onOpenMenu, Action onCreate, Function1 onReorder, Function1 onBatchDelete, Function2 onMerge, Action onDismiss, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        Intrinsics.checkNotNullParameter(currentChapterId, "currentChapterId");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onOpenMenu, "onOpenMenu");
        Intrinsics.checkNotNullParameter(onCreate, "onCreate");
        Intrinsics.checkNotNullParameter(onReorder, "onReorder");
        Intrinsics.checkNotNullParameter(onBatchDelete, "onBatchDelete");
        Intrinsics.checkNotNullParameter(onMerge, "onMerge");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer composerI = composer.startRestartGroup(-1143646009);
        // Each parameter gets a three-bit slot in the change mask: 4 shifted by three bits per
        // slot means changed and 2 means unchanged. For example, chapters is slot 1, so 32 or 16.
        // Eleven parameters do not fit in one int, so onDismiss's bits go into the separate value
        // i.
        int iDispatchExtendedButton = $changed | (composerI.changed(bookName) ? 4 : 2) | (composerI.changedInstance(chapters) ? 32 : 16) | (composerI.changed(currentChapterId) ? 256 : 128) | (composerI.changed(selectionEnabled) ? 2048 : 1024) | (composerI.changedInstance(onSelect) ? 16384 : 8192) | (composerI.changedInstance(onOpenMenu) ? 131072 : 65536) | (composerI.changedInstance(onCreate) ? 1048576 : 524288) | (composerI.changedInstance(onReorder) ? 8388608 : 4194304) | (composerI.changedInstance(onBatchDelete) ? 67108864 : 33554432) | (composerI.changedInstance(onMerge) ? 536870912 : 268435456);
        int i = composerI.changedInstance(onDismiss) ? 4 : 2;
        // The body is skipped only when every slot reads unchanged (the 010 pattern in each of the
        // ten slots, giving 306783378) and onDismiss also reads unchanged. Bit 0 of the mask
        // forces execution.
        if (composerI.shouldExecute((iDispatchExtendedButton & 306783379) != 306783378 || (i & 3) != 2, iDispatchExtendedButton & 1)) {
            // Remembered slots are matched by position, so these four lookups must stay in this
            // order. Each holder is created only on the first composition, when rememberedValue
            // returns the Empty marker.
            Object obj = composerI.rememberedValue();
            Object sharedHelper = Composer.Companion.getEmpty();
            if (obj == sharedHelper) {
                obj = ChapterPanel.createState(Mode.NONE);
                composerI.updateRememberedValue(obj);
            }
            MutableState mutableState = (MutableState) obj;
            Object obj2 = composerI.rememberedValue();
            if (obj2 == sharedHelper) {
                obj2 = ChapterPanel.createState(EmptySet.INSTANCE);
                composerI.updateRememberedValue(obj2);
            }
            MutableState mutableState2 = (MutableState) obj2;
            Object obj3 = composerI.rememberedValue();
            if (obj3 == sharedHelper) {
                obj3 = ChapterPanel.createState(Boolean.FALSE);
                composerI.updateRememberedValue(obj3);
            }
            MutableState mutableState3 = (MutableState) obj3;
            Object obj4 = composerI.rememberedValue();
            if (obj4 == sharedHelper) {
                obj4 = ChapterPanel.createState(Boolean.FALSE);
                composerI.updateRememberedValue(obj4);
            }
            MutableState mutableState4 = (MutableState) obj4;
            // A blank book name falls back to a fixed placeholder title.
            String blank = StringUtils.isBlank(bookName) ? "未命名" : bookName;
            // The header count depends on the mode. Ordinal 0 counts all chapters, while ordinals
            // 1 and 2 count the selected set with different prefixes. Any other ordinal throws, so
            // adding a Mode constant requires a branch here.
            int ordinal = ((Mode) mutableState.getValue()).ordinal();
            int size;
            String prefix;
            if (ordinal == 0) {
                size = chapters.size();
                prefix = "共 ";
            } else if (ordinal == 1) {
                size = ((Set) mutableState2.getValue()).size();
                prefix = "已选 ";
            } else if (ordinal == 2) {
                size = ((Set) mutableState2.getValue()).size();
                prefix = "合并 · 已选 ";
            } else {
                throw new WhenBranchException(0);
            }
            // The header text is built from the count, the mode-specific prefix and a fixed
            // chapter suffix. For example, 12 chapters in ordinal 0 yields the "共 " prefix with
            // 12.
            String strConcat = JsonBuilders.concat(size, prefix, " 章");
            // True only when onDismiss's slot reads 4 (changed). The dismiss action is then
            // rebuilt so it never calls an outdated callback. Otherwise the remembered instance is
            // reused.
            boolean zChanged = (i & 14) == 4;
            Object obj5 = composerI.rememberedValue();
            if (zChanged || obj5 == sharedHelper) {
                obj5 = new DismissLambda(onDismiss, mutableState, mutableState2, 2);
                composerI.updateRememberedValue(obj5);
            }
            // The three composable lambdas share the mode and selection holders, so a change made
            // in one, such as selecting a chapter, shows in the header count on the next
            // recomposition.
            StatusLabel(blank, strConcat, (Action) obj5, Intrinsics.composableLambda(985484375, new ModeSelectLambda(0, mutableState, mutableState2, selectionEnabled), composerI), Intrinsics.composableLambda(850901686, new ActionsLambda(selectionEnabled, mutableState, onCreate, mutableState2, mutableState4, mutableState3), composerI), Intrinsics.composableLambda(1763803013, new ChaptersLambda(chapters, currentChapterId, selectionEnabled, onSelect, onOpenMenu, onReorder, mutableState, mutableState2), composerI), composerI, 224256);
            // The batch-delete dialog is shown only while its flag holder is true.
            if (((Boolean) mutableState4.getValue()).booleanValue()) {
                // Each branch opens a group with a different key, so the composer can tell the
                // with-dialog structure from the without-dialog one. endReplaceableGroup below
                // closes whichever branch opened.
                composerI.startReplaceableGroup(1622120436);
                Object obj6 = composerI.rememberedValue();
                if (obj6 == sharedHelper) {
                    obj6 = new ResetAction(mutableState4, 21);
                    composerI.updateRememberedValue(obj6);
                }
                // The confirm content receives onBatchDelete together with the selection, the
                // dialog flag and the mode holder. The dismiss action closes over only the dialog
                // flag.
                StudyScreenKt.DrawSurface((Action) obj6, Intrinsics.composableLambda(1968190618, new ComposableAction(onBatchDelete, mutableState2, mutableState4, mutableState), composerI), null, Intrinsics.composableLambda(1094525016, new ToggleLambda(6, mutableState4, false), composerI), Intrinsics.composableLambda(220859414, new ToggleLambda(7, mutableState2, false), composerI), ChapterDialogTexts.batchDeleteText, null, 0L, 0L, 0L, 0L, 0.0f, null, composerI, 1772598, 16276);
            } else {
                composerI.startReplaceableGroup(1613601915);
            }
            composerI.endReplaceableGroup();
            // The merge dialog is gated by its own flag, independent of the batch-delete dialog,
            // so both branches run on every composition.
            if (((Boolean) mutableState3.getValue()).booleanValue()) {
                composerI.startReplaceableGroup(1622786378);
                Object obj7 = composerI.rememberedValue();
                if (obj7 == sharedHelper) {
                    // This text holder is remembered inside the merge dialog's group. Closing the
                    // dialog drops the group's slots, so reopening it starts again from an empty
                    // string.
                    obj7 = ChapterPanel.createState("");
                    composerI.updateRememberedValue(obj7);
                }
                MutableState mutableState11 = (MutableState) obj7;
                Object obj8 = composerI.rememberedValue();
                if (obj8 == sharedHelper) {
                    obj8 = new ResetAction(mutableState3, 23);
                    composerI.updateRememberedValue(obj8);
                }
                // The confirm content gets onMerge, the selected ids, the typed text, the dialog
                // flag and the mode holder. This lets it pass the selection and name on and then
                // reset the sheet.
                StudyScreenKt.DrawSurface((Action) obj8, Intrinsics.composableLambda(1684069841, new DispatchContent(onMerge, mutableState2, mutableState11, mutableState3, mutableState), composerI), null, Intrinsics.composableLambda(-389950961, new ToggleLambda(4, mutableState3, false), composerI), ChapterDialogTexts.mergeTitle, Intrinsics.composableLambda(793985132, new ToggleLambda(5, mutableState11, false), composerI), null, 0L, 0L, 0L, 0L, 0.0f, null, composerI, 1772598, 16276);
            } else {
                composerI.startReplaceableGroup(1613601915);
            }
            composerI.endReplaceableGroup();
        } else {
            // Nothing changed, so the previously emitted content is kept as is.
            composerI.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state. Otherwise the registered block
        // lets the runtime re-run this function alone, using the same arguments and change mask.
        ScopeUpdateScope endRestartGroup = composerI.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SheetUpdateBlock(bookName, chapters, currentChapterId, selectionEnabled, onSelect, onOpenMenu, onCreate, onReorder, onBatchDelete, onMerge, onDismiss, $changed));
        }
    }

    public static final void ChapterActionsDialog(Chapter chapter, boolean isPending, boolean selectionEnabled, Action onRename, Action onDetach, Action onDelete, Action onDismiss, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(onRename, "onRename");
        Intrinsics.checkNotNullParameter(onDetach, "onDetach");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer composerI = composer.startRestartGroup(-1106783381);
        // Seven parameters fit in one mask, using slots 0 to 6.
        int iDispatchExtendedButton = $changed | (composerI.changed(chapter) ? 4 : 2) | (composerI.changed(isPending) ? 32 : 16) | (composerI.changed(selectionEnabled) ? 256 : 128) | (composerI.changedInstance(onRename) ? 2048 : 1024) | (composerI.changedInstance(onDetach) ? 16384 : 8192) | (composerI.changedInstance(onDelete) ? 131072 : 65536);
        // onDismiss's slot (bits 19 and 20) is compared only when the caller has not already
        // reported its state in $changed.
        if ((1572864 & $changed) == 0) {
            iDispatchExtendedButton |= composerI.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        // 599186 is the all-unchanged pattern for slots 0 to 6. Any changed or uncertain slot, or
        // bit 0, runs the body.
        if (composerI.shouldExecute((iDispatchExtendedButton & 599187) != 599186, iDispatchExtendedButton & 1)) {
            // Shifting right by 18 and masking with 14 moves onDismiss's slot 6 bits into slot 0,
            // which is DrawSurface's first parameter. This forwards what is already known about
            // the dismiss callback instead of comparing it again.
            StudyScreenKt.DrawSurface(onDismiss, Intrinsics.composableLambda(-448774109, new TaggedAction(8, onDismiss), composerI), null, null, Intrinsics.composableLambda(396976543, new TitleLambda(1, chapter), composerI), Intrinsics.composableLambda(-465327618, new ActionsMenuLambda(onRename, chapter, isPending, onDetach, selectionEnabled, onDelete), composerI), null, 0L, 0L, 0L, 0L, 0.0f, null, composerI, ((iDispatchExtendedButton >> 18) & 14) | 1769520, 16284);
        } else {
            composerI.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerI.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionsDialogUpdater(chapter, isPending, selectionEnabled, onRename, onDetach, onDelete, onDismiss, $changed));
        }
    }


    /**
     * Only target, selectionText and onConfirm are compared here. The last three slots count
     * toward skipping only through bits the caller already set in $changed.
     */
    public static final void StatusLabel(String target, String selectionText, Action onConfirm, Function2 content, Function2 bottomBar, ComposableLambda dismissText, Composer composer, int $changed) {
        Composer composerI = composer.startRestartGroup(1832526632);
        int iDispatchExtendedButton = $changed | (composerI.changed(target) ? 4 : 2) | (composerI.changed(selectionText) ? 32 : 16) | (composerI.changedInstance(onConfirm) ? 256 : 128);
        if (composerI.shouldExecute((iDispatchExtendedButton & 74899) != 74898, iDispatchExtendedButton & 1)) {
            // Each argument is wrapped in a holder from ChapterPanel.rememberState. The effect
            // then receives holders rather than raw values.
            MutableState mutableStateRememberState = ChapterPanel.rememberState(target, composerI);
            MutableState mutableStateRememberState2 = ChapterPanel.rememberState(selectionText, composerI);
            MutableState mutableStateRememberState3 = ChapterPanel.rememberState(content, composerI);
            MutableState mutableStateRememberState4 = ChapterPanel.rememberState(bottomBar, composerI);
            MutableState mutableStateRememberState5 = ChapterPanel.rememberState(dismissText, composerI);
            MutableState mutableStateRememberState6 = ChapterPanel.rememberState(onConfirm, composerI);
            // The effect object is rebuilt only if one of the six holder instances differs from
            // the last composition.
            boolean zChanged = composerI.changed(mutableStateRememberState) | composerI.changed(mutableStateRememberState2) | composerI.changed(mutableStateRememberState6) | composerI.changed(mutableStateRememberState3) | composerI.changed(mutableStateRememberState5) | composerI.changed(mutableStateRememberState4);
            Object obj = composerI.rememberedValue();
            if (zChanged || obj == Composer.Companion.getEmpty()) {
                obj = new DisposableEffectAction(mutableStateRememberState, mutableStateRememberState2, mutableStateRememberState6, mutableStateRememberState3, mutableStateRememberState5, mutableStateRememberState4, 0);
                composerI.updateRememberedValue(obj);
            }
            // The effect is keyed on Unit.INSTANCE, which never changes, so the key alone never
            // restarts it. It reaches newer arguments only through the holders.
            NoteUtils.disposableEffect(Unit.INSTANCE, (Function1) obj, composerI);
        } else {
            composerI.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerI.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeywordHighlighter(target, selectionText, onConfirm, content, bottomBar, dismissText, $changed));
        }
    }

    // A top-level chapter yields itself followed by its direct children; anything else yields only itself.
    public static final List collectSubtreeIds(String str, List list, Map map) {
        // An id missing from the map still yields a one-element list containing only that id.
        Chapter chapter = (Chapter) map.get(str);
        if (chapter == null) {
            return CollectionsKt.listOf(str);
        }
        if (chapter.parentId == null) {
            List listWrapInList = CollectionsKt.listOf(str);
            ArrayList arrayList = new ArrayList();
            // Children are matched by parentId in the order they appear in list. Only one level is
            // collected, so grandchildren are not included.
            for (Object obj : list) {
                if (Intrinsics.areEqual(((Chapter) obj).parentId, str)) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionSize.sizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((Chapter) it.next()).id);
            }
            // The parent id always comes first, followed by its children's ids.
            return CollectionJoins.joinLists(listWrapInList, arrayList2);
        }
        return CollectionsKt.listOf(str);
    }

    /**
     * The edited text lives in a remembered holder seeded from initial. Confirm and dismiss are
     * wired through DrawSurface.
     */
    public static final void RenameDialog(String initial, Function1 onConfirm, Action onDismiss, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(initial, "initial");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer composerI = composer.startRestartGroup(-1368127369);
        int iDispatchExtendedButton = (composerI.changed(initial) ? 4 : 2) | $changed | (composerI.changedInstance(onConfirm) ? 32 : 16);
        if (($changed & 384) == 0) {
            iDispatchExtendedButton |= composerI.changedInstance(onDismiss) ? 256 : 128;
        }
        if (composerI.shouldExecute((iDispatchExtendedButton & 147) != 146, iDispatchExtendedButton & 1)) {
            // The holder is recreated only when initial's slot reads 4 (changed). For example,
            // reopening the dialog for a different chapter name resets the field, while
            // recompositions with the same name keep what the user typed.
            boolean z = (iDispatchExtendedButton & 14) == 4;
            Object objRememberedValue = composerI.rememberedValue();
            if (z || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = ChapterPanel.createState(initial);
                composerI.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            // Shifting right by 6 and masking with 14 moves onDismiss's slot 2 bits into slot 0
            // for DrawSurface's first parameter.
            StudyScreenKt.DrawSurface(onDismiss, Intrinsics.composableLambda(-984303937, new RenameConfirmLambda(onConfirm, mutableState, 0), composerI), null, Intrinsics.composableLambda(-1932355903, new TaggedAction(9, onDismiss), composerI), ChapterDialogTexts.renameTitle, Intrinsics.composableLambda(940533444, new ToggleLambda(3, mutableState, false), composerI), null, 0L, 0L, 0L, 0L, 0.0f, null, composerI, ((iDispatchExtendedButton >> 6) & 14) | 1772592, 16276);
        } else {
            composerI.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerI.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenameUpdater(initial, onConfirm, onDismiss, $changed));
        }
    }

    /**
     * The chip is a box node built by hand: a clickable shadowed container of size 40 with a small
     * canvas centered inside it.
     */
    public static final void ChipButton(Action onClick, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerI = composer.startRestartGroup(-873427686);
        int iDispatchExtendedButton = $changed;
        if (($changed & 6) == 0) {
            iDispatchExtendedButton |= composerI.changedInstance(onClick) ? 4 : 2;
        }
        if (composerI.shouldExecute((iDispatchExtendedButton & 3) != 2, iDispatchExtendedButton & 1)) {
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier sizedModifier = SizeModifiers.size(emptyModifier, 40);
            CornerShape cornerShape = ShapeDefaults.ROUNDED;
            CompositionLocal layoutScope = FontSettingsKey.key;
            // Both the shadow colour and the indicator colour come from the FontSettings
            // composition local. Reading it here ties recomposition to that local.
            Modifier clickableModifier = ChipBackground.clickable(ErrorPanel.withShadow(sizedModifier, cornerShape, ((FontSettings) composerI.consume(layoutScope)).value, 0.14f, 0.0f, 0.0f, 50), false, null, onClick, 7);
            MeasurePolicy measurePolicyRememberBox = BoxLayout.rememberBox(Alignments.alignCenter, false);
            int compoundKeyHash = composerI.getCompoundKeyHash();
            CompositionLocalMap localMap = composerI.getCurrentCompositionLocalMap();
            Modifier composeModifierComposed = ComposedModifierKt.materializeModifier(composerI, clickableModifier);
            ConstructorFn constructorFn = NodeSetters.nodeFactory;
            // On first insertion a new layout node is created. On later compositions the existing
            // node is reused and only its setters run.
            composerI.startReusableNode();
            if (composerI.getInserting()) {
                composerI.createNode(constructorFn);
            } else {
                composerI.useNode();
            }
            AppUtils2.applyUpdate(measurePolicyRememberBox, composerI, NodeSetters.setMeasurePolicy);
            AppUtils2.applyUpdate(localMap, composerI, NodeSetters.setLocalMap);
            Callback callback = NodeSetters.setCompositeKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant update on each recomposition.
            if (composerI.getInserting() || !Intrinsics.areEqual(composerI.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                MiscUtils.applyIndexed(compoundKeyHash, composerI, compoundKeyHash, callback);
            }
            AppUtils2.applyUpdate(composeModifierComposed, composerI, NodeSetters.setModifier);
            long j = ((FontSettings) composerI.consume(layoutScope)).value;
            Modifier indicatorModifier = SizeModifiers.size(emptyModifier, 12, 16);
            // The draw lambda is remembered per colour value, so it is rebuilt only when the
            // FontSettings colour changes.
            boolean zChanged = composerI.changed(j);
            Object objRememberedValue = composerI.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ColorLambda(1, j);
                composerI.updateRememberedValue(objRememberedValue);
            }
            AppUtils2.drawCanvas(indicatorModifier, (Function1) objRememberedValue, composerI, 6);
            // The node must close after its child canvas so that the canvas is attached as the
            // box's content.
            composerI.endNode();
        } else {
            composerI.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerI.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChipUpdater($changed, 0, onClick));
        }
    }

    /**
     * Each store is edited with its own editor and apply call, so a missing key in one store does
     * not affect the others.
     */
    public static final void deleteChapterData(String bookId, String chapterId, AppContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // This is checked before removal because removeChapter may clear these points. The result
        // decides at the end whether the book's mistake-review cache is cleared.
        boolean hadNoPoints = QuizStore.getKnowledgePoints(bookId, chapterId, context).isEmpty();
        ChapterStore.removeChapter(bookId, chapterId, context);
        // The quiz cache is cleared in full, not per chapter, so later reads reload from
        // preferences after the keys below are removed.
        QuizStore.cache.clear();
        PrefsEditor quizEditor = UserDataStore.userPrefs(context, "quiz_store").edit();
        // All thirteen per-chapter quiz keys go through QuizStore.buildKey, so they match the keys
        // used when the data was written. A suffix left out of this list would remain stored after
        // deletion.
        Iterator suffixes = CollectionsKt.listOf(new String[]{"questions", "fill_questions", "knowledge_points", "keywords", "subject", "index", "selected", "ai_meta", "order_seed", "order_seed_size", "order_seed_mode", "choice_answered", "fill_answered"}).iterator();
        while (suffixes.hasNext()) {
            quizEditor.remove(QuizStore.buildKey(bookId, chapterId, (String) suffixes.next()));
        }
        quizEditor.apply();
        UserDataStore.userPrefs(context, "chapter_view_store").edit().remove("views_" + bookId + "_" + chapterId).apply();
        // A blank chapter id skips the completed-chapters update.
        if (!StringUtils.isBlank(chapterId)) {
            Set stringSet = UserDataStore.userPrefs(context, "study_plan").getStringSet("study_plan_done_chapters");
            // A missing set is treated as empty. The id is removed from a new LinkedHashSet and
            // that set is written back.
            LinkedHashSet doneChapters = new LinkedHashSet(stringSet == null ? EmptySet.INSTANCE : stringSet);
            doneChapters.remove(chapterId);
            UserDataStore.userPrefs(context, "study_plan").edit().putStringSet("study_plan_done_chapters", doneChapters).apply();
            // The cached completion flag for this chapter is set to false so that cached reads
            // agree with the rewritten set.
            PrefsCache.putCachedValue(context, "study_plan", "done|".concat(chapterId), Boolean.FALSE);
        }
        // A blank book id skips cleanup of learned and reviewed pages.
        if (!StringUtils.isBlank(bookId)) {
            String chapterKey = StudyApi.chapterKey(bookId, chapterId);
            boolean removed = false;
            JSONObject learnedPages = StudyApi.loadStudyPlanJson(context, "study_plan_learned_pages");
            JSONObject reviewedPages = StudyApi.loadStudyPlanJson(context, "study_plan_reviewed_pages");
            PrefsEditor planEditor = UserDataStore.userPrefs(context, "study_plan").edit();
            // Each JSON document is written back only if it actually held the chapter key, and the
            // editor is applied once for both.
            if (learnedPages.has(chapterKey)) {
                learnedPages.remove(chapterKey);
                planEditor.putString("study_plan_learned_pages", learnedPages.toString());
                removed = true;
            }
            if (reviewedPages.has(chapterKey)) {
                reviewedPages.remove(chapterKey);
                planEditor.putString("study_plan_reviewed_pages", reviewedPages.toString());
                removed = true;
            }
            // The preference cache is invalidated only when something was written, so a deletion
            // with no page records leaves the cache alone.
            if (removed) {
                planEditor.apply();
                PrefsCache.invalidate();
            }
        }
        JSONObject practiceSets = StudyApi.loadPracticeSets(context);
        // Practice sets use the page key rather than the chapter key, and they are kept in a
        // separate store.
        String pageKey = StudyApi.pageKey(bookId, chapterId);
        if (practiceSets.has(pageKey)) {
            practiceSets.remove(pageKey);
            UserDataStore.userPrefs(context, "xuexi_practice").edit().putString("practice_sets", practiceSets.toString()).apply();
        }
        UserDataStore.userPrefs(context, "pending_tail").edit().remove("tail|" + bookId + "|" + chapterId + "|tail").apply();
        // If the chapter had no knowledge points, the cross-chapter mistake cache is left
        // untouched. Otherwise the whole book's entry is cleared.
        if (hadNoPoints) {
            return;
        }
        MistakeReviewCache.clearBook(bookId);
    }

    /**
     * Appends one chapter's data into collections owned by the caller, so calling it for several
     * chapters accumulates their data. The sets drop repeated knowledge points and keywords, while
     * the lists keep repeated questions.
     */
    public static final void collectChapterData(String bookId, ArrayList questions, ArrayList fillQuestions, LinkedHashSet knowledgePoints, LinkedHashSet keywords, String chapterId) {
        // The context comes from the global AppContext.instance rather than a parameter, so that
        // instance must be set before this is called.
        AppContext context = AppContext.instance;
        Iterator it = QuizStore.getKnowledgePoints(bookId, chapterId, context).iterator();
        while (it.hasNext()) {
            knowledgePoints.add((String) it.next());
        }
        Iterator it2 = QuizStore.getKeywords(bookId, chapterId, context).iterator();
        while (it2.hasNext()) {
            keywords.add((String) it2.next());
        }
        CollectionAdds.addAll(questions, QuizStore.getQuestions(bookId, chapterId, context));
        CollectionAdds.addAll(fillQuestions, QuizStore.getFillQuestions(bookId, chapterId, context));
    }

    /** StatusLabel with its confirm callback given as a plain Function0 (KeywordHighlighter mode 1). */
    public static final void StatusLabel(String target, String selectionText, kotlin.jvm.functions.Function0 onConfirm, Function2 content, Function2 bottomBar, ComposableLambda dismissText, Composer composer, int $changed) {
        // Adapts the Function0 callback to Action through a method reference and passes every
        // other argument through unchanged.
        StatusLabel(target, selectionText, (Action) onConfirm::invoke, content, bottomBar, dismissText, composer, $changed);
    }
}
