/*
 * Handles a question typed for the current base part. While nothing is loading, it either stores a
 * ready note as the answer for $baseResponse or launches a TextGenerator to produce one. Both
 * paths write to shared MutableState holders for loading, the displayed text and token usage, and
 * answers are kept in the AnswerMap keyed by the response index.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QuestionInputHandler implements Function1 {
    public final ChunkPair $basePart;
    public final int $baseResponse;
    public final String $baseSystemPrompt;
    public final AnswerMap $cacheVersion;
    public final CoroutineScope $contentVersion;
    public final MutableState $loading;
    public final List $history;
    public final MutableState $selectedQuestion$delegate;
    public final MutableState $textModel;
    public final MutableState $tokenUsage$delegate;
    public final Function1 $status;

    public QuestionInputHandler(ChunkPair chunkPair, int i, String str, AnswerMap answerMap, CoroutineScope coroutineScope2, MutableState mutableState, List list, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Function1 function1) {
        this.$basePart = chunkPair;
        this.$baseResponse = i;
        this.$baseSystemPrompt = str;
        this.$cacheVersion = answerMap;
        this.$contentVersion = coroutineScope2;
        this.$loading = mutableState;
        this.$history = list;
        this.$selectedQuestion$delegate = mutableState2;
        this.$textModel = mutableState3;
        this.$tokenUsage$delegate = mutableState4;
        this.$status = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppContext appContext = AppContext.INSTANCE;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "questionInput");
        MutableState mutableState = this.$loading;
        // Input is dropped while loading is true, so this handler cannot start a second generation
        // during one.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            ChunkPair chunkPair = this.$basePart;
            // With no base part, nothing happens.
            if (chunkPair != null) {
                String str2 = (String) chunkPair.second;
                String removeBrackets = UiHelpers.removeBrackets(str2);
                List list = this.$history;
                // The prompt is built from the part's text and the history. removeBrackets yields
                // a separate cleaned copy that goes to the generator.
                String buildPrompt = Dispatch.buildPrompt(str2, list);
                // The question is trimmed, then passed through StringUtils.truncate with 30.
                String truncate = StringUtils.truncate(30, StringUtils.trim(str).toString());
                String str3 = null;
                // Only an empty question looks up a stored note; a non-empty question always goes
                // to the generator.
                if (truncate.length() == 0) {
                    str3 = NoteStore.getNote(this.$baseSystemPrompt, str2, buildPrompt);
                }
                int i = this.$baseResponse;
                MutableState mutableState3 = this.$textModel;
                MutableState mutableState4 = this.$tokenUsage$delegate;
                MutableState mutableState5 = this.$selectedQuestion$delegate;
                AnswerMap answerMap = this.$cacheVersion;
                // A found note is stored at once. It is shown only if the selected question still
                // equals this response index, token usage is cleared, and loading is not touched.
                if (str3 != null) {
                    answerMap.put(i, str3);
                    if (((Number) mutableState5.getValue()).intValue() == i) {
                        mutableState3.setValue(str3);
                    }
                    mutableState4.setValue("");
                } else {
                    Boolean bool = Boolean.TRUE;
                    // Loading is raised before the launch, so a call made before the coroutine
                    // runs is ignored.
                    mutableState.setValue(bool);
                    mutableState4.setValue("");
                    TextGenerator textGenerator = new TextGenerator(removeBrackets, buildPrompt, truncate, mutableState, answerMap, i, this.$baseSystemPrompt, str2, this.$status, mutableState5, mutableState3, mutableState4, null);
                    // Runs the generator in the $contentVersion scope.
                    Toaster2.launch(this.$contentVersion, null, textGenerator, 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
