/*
 * Packs several UI callbacks into one Action: each constructor overload fixes kind and fills the
 * slots first to fourth plus state, and run casts them back per kind. Across the kinds it passes a
 * selected set and text to a callback and closes the selection, gathers checked export answers and
 * launches an export task, detaches a chapter from its parent and refreshes the list, resets a
 * small form, starts a points purchase, and reports a new order when a drag ends. a() delegates to
 * run.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StateUpdateAction2 implements Action {
    /**
     * Fixed by the constructor that built the object; run switches on it, so each slot's type
     * follows from the kind.
     */
    public final int kind;
    /**
     * first through fourth are untyped; the constructor for each kind decides what they hold, and
     * run must cast them the same way.
     */
    public final Object first;
    public final Object second;
    public final MutableState state;
    public final Object third;
    public final Object fourth;

    public StateUpdateAction2(String first, String second, MutableState state, MutableState third, MutableState fourth) {
        this.kind = 0;
        AppContext context = AppContext.INSTANCE;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a() {
        return run();
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        MutableState state = this.state;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0 read and rewrote a two-key saved-entry list (Extensions.readEntries /
                    // writeEntries, SavedEntry, SharedHelpers.lookup): none is in the first commit and
                    // nothing builds this kind. Its lines are parked in src/pending/parked/.
                    throw new UnsupportedOperationException("StateUpdateAction2 kind 0");
                }
            case 1:
                {
                    // Kind 1 sent event 13 to an EventSink (an interface the first commit names but
                    // does not contain). Its body and constructor are parked in src/pending/parked/.
                    throw new UnsupportedOperationException("StateUpdateAction2 kind 1");
                }
            case 2:
                {
                    BinaryAction action = (BinaryAction) first;
                    State textState = (MutableState) third;
                    MutableState visibleState = (MutableState) fourth;
                    MutableState modeState = (MutableState) second;
                    action.invoke((Set) state.getValue(), (String) textState.getValue());
                    visibleState.setValue(Boolean.FALSE);
                    modeState.setValue(SelectionMode.NONE);
                    state.setValue(kotlin.collections.SetsKt.emptySet());
                    return unit;
                }
            case 3:
                {
                    List<ExportGroup> groups = (List) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    AnswerMap answers = (AnswerMap) third;
                    BookItem book = (BookItem) fourth;
                    AppContext context = AppContext.INSTANCE;
                    // state acts as a busy flag and is set before the selections are built.
                    state.setValue(Boolean.TRUE);
                    ArrayList selections = new ArrayList<>(CollectionUtils.sizeOrDefault(groups, 10));
                    int groupIndex = 0;
                    for (ExportGroup group : groups) {
                        // currentGroup is the index before the increment, so the first group is 0;
                        // the negative check only fires on int overflow.
                        int currentGroup = groupIndex;
                        groupIndex++;
                        if (currentGroup < 0) {
                            SharedHelpers.throwIndexOverflow();
                            throw null;
                        }
                        String groupName = group.title;
                        ArrayList chosen = new ArrayList<>();
                        // Starts at -1 because it is increased before use, giving the first option
                        // index 0.
                        int optionIndex = -1;
                        for (Object option : group.entries) {
                            optionIndex++;
                            if (optionIndex < 0) {
                                SharedHelpers.throwIndexOverflow();
                                throw null;
                            }
                            // Answers are keyed "group:option": group 1, option 2 looks up "1:2".
                            // Only an exact Boolean.TRUE counts; a missing or false answer leaves
                            // the option out.
                            if (Checks.areEqual(answers.get(currentGroup + ":" + optionIndex), Boolean.TRUE)) {
                                chosen.add(option);
                            }
                        }
                        ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(chosen, 10));
                        Iterator it = chosen.iterator();
                        while (it.hasNext()) {
                            // Chosen options must be ExportEntry; only their text goes into the
                            // group.
                            values.add(((ExportEntry) it.next()).text);
                        }
                        selections.add(new SelectedGroup(groupName, values, group.labels));
                    }
                    // The task receives the selections, the book and the busy state.
                    AppActions.launch(scope, null, new CoroutineTask2(selections, book, state, null), 3);
                    return unit;
                }
            case 4:
                {
                    BookItem book = (BookItem) first;
                    AppContext context = AppContext.INSTANCE;
                    String chapterId = ((Chapter) second).id;
                    MutableState selectedChapter = (MutableState) third;
                    MutableState pendingChapter = (MutableState) fourth;
                    // Without a book, or when detaching returns false, the list and selection are
                    // left alone; the pending chapter is still cleared below.
                    if (book != null) {
                        String bookId = book.id;
                        List entries = ChapterStore.ENTRIES;
                        if (ChapterStore.detachFromParent(bookId, chapterId)) {
                            // The chapter list is reloaded after the detach and stored in state.
                            Iterable chapters = ChapterStore.loadChapters(context, bookId);
                            state.setValue(chapters);
                            Iterator iterator = chapters.iterator();
                            Object found = null;
                            while (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (Checks.areEqual(((Chapter) candidate).id, chapterId)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            Chapter chapter = (Chapter) found;
                            // If the reloaded list lacks the chapter id, the previously selected
                            // chapter is kept.
                            if (chapter == null) {
                                chapter = (Chapter) selectedChapter.getValue();
                            }
                            selectedChapter.setValue(chapter);
                            AppActions.toast("已移出父章，恢复为独立章节");
                        }
                    }
                    pendingChapter.setValue(null);
                    return unit;
                }
            case 5:
                {
                    MutableState flagState = (MutableState) third;
                    MutableState firstText = (MutableState) fourth;
                    MutableState secondText = (MutableState) first;
                    MutableState thirdText = (MutableState) second;
                    // Acts only when Helpers.isSet(state) is false: then the flag is inverted and
                    // the three text states are emptied.
                    if (!Helpers.isSet(state)) {
                        flagState.setValue(!Helpers.flagOf(flagState));
                        firstText.setValue("");
                        secondText.setValue("");
                        thirdText.setValue("");
                    }
                    return unit;
                }
            case 6:
                {
                    RechargeOption rechargeOption = (RechargeOption) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    MutableState inputState = (MutableState) third;
                    AppContext context = AppContext.INSTANCE;
                    Function1 onResult = (Function1) fourth;
                    MutableState orderState = this.state;
                    // A non-null order id blocks repeat taps; the id is stored before the launch,
                    // so a second call made before the job starts already sees it.
                    if ((String) orderState.getValue() == null) {
                        orderState.setValue(rechargeOption.id);
                        inputState.setValue("");
                        // The job runs on the background dispatcher and gets the order and input
                        // states along with onResult.
                        AppActions.launch(scope, DispatcherHolder.BACKGROUND, new PointsOrderPurchaseJob(scope, rechargeOption, orderState, inputState, onResult, null), 2);
                    }
                    return unit;
                }
            case 8:
                {
                    // The chapter row's onDragStopped (Reorderable's draggableHandle). GUESS: its body is
                    // not in the first commit. It clears the dragged id and, when the id order differs
                    // from the one kept at drag start, hands the new order to onDragEnd.
                    Function1 onDragEnd = (Function1) fourth;
                    MutableState order = (MutableState) third;
                    MutableState startOrder = (MutableState) first;
                    state.setValue(null);
                    Object newOrder = order.getValue();
                    if (!Checks.areEqual(newOrder, startOrder.getValue())) {
                        onDragEnd.invoke(newOrder);
                    }
                    // The start order is cleared after the comparison, ready for the next drag to
                    // record its own.
                    startOrder.setValue(null);
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    BookItem book = (BookItem) second;
                    List items = (List) third;
                    Action onDone = (Action) fourth;
                    AppContext context = AppContext.INSTANCE;
                    MutableState busyState = this.state;
                    if (!SharedHelpers.isActive(busyState)) {
                        busyState.setValue(Boolean.TRUE);
                        // BookListJob (not in the first commit) was launched here; parked.
                        throw new UnsupportedOperationException("StateUpdateAction2 kind 7");
                    }
                    return unit;
                }
        }
    }

    public StateUpdateAction2(List third, BookItem second, CoroutineScope first, Action fourth, MutableState state) {
        this.kind = 7;
        AppContext context = AppContext.INSTANCE;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 6 from onResult, scope, order state, input state and option; it differs from the
     * kind-8 overload only in its last parameter, so a RechargeOption there selects this one and a
     * MutableState selects kind 8.
     */
    public StateUpdateAction2(Function1 fourth, CoroutineScope second, MutableState state, MutableState third, RechargeOption first) {
        this.kind = 6;
        AppContext context = AppContext.INSTANCE;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 4: book (may be null), the chapter to detach, the chapter list state, the
     * selected-chapter state and the pending-chapter state.
     */
    public StateUpdateAction2(BookItem first, Chapter second, MutableState state, MutableState third, MutableState fourth) {
        this.kind = 4;
        AppContext context = AppContext.INSTANCE;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 2: the callback, the selected-set state, the text state, the visible flag and
     * the mode state.
     */
    public StateUpdateAction2(BinaryAction first, MutableState state, MutableState third, MutableState fourth, MutableState second) {
        kind = 2;
        this.first = first;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Builds kind 3: busy flag, export groups, scope, answer map and book.
     */
    public StateUpdateAction2(MutableState state, List first, CoroutineScope second, AnswerMap third, BookItem fourth) {
        this.kind = 3;
        AppContext context = AppContext.INSTANCE;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 5: the state checked first, the flag to invert and three text states, in that
     * order.
     */
    public StateUpdateAction2(MutableState state, MutableState third, MutableState fourth, MutableState first, MutableState second) {
        kind = 5;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    /** The chapter row's drag-stop action (kind 8): onDragEnd, scope, dragged id, id order, order at drag start. */
    public StateUpdateAction2(Function1 fourth, CoroutineScope second, MutableState state, MutableState third, MutableState first) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }
}
