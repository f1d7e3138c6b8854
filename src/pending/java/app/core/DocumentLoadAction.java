/*
 * Starts a background document import from inputs held in Compose MutableState objects. The
 * constructor only stores the states, the scope and two strings, and run does the work: it reads
 * the pending image list, text and import result, clears them, then launches at most one task on
 * the scope. Before launching it sets busy, clears status, zeroes progress and sets a message. The
 * task receives those states plus onResult and onError so it can report back.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;

public final class DocumentLoadAction implements Action {
    public final MutableState documentSource;
    public final MutableState documentText;
    public final MutableState loading;
    public final MutableState error;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final MutableState status;
    public final MutableState progress;
    public final MutableState message;
    public final String imageUrl;
    public final String language;
    public final MutableState onResult;
    public final MutableState onError;

    public DocumentLoadAction(MutableState documentSource, MutableState documentText, MutableState loading, MutableState error, CoroutineScope scope, MutableState busy, MutableState status, MutableState progress, MutableState message, String imageUrl, String language, MutableState onResult, MutableState onError) {
        AppContext appContext = AppContext.INSTANCE;
        this.documentSource = documentSource;
        this.documentText = documentText;
        this.loading = loading;
        this.error = error;
        this.scope = scope;
        this.busy = busy;
        this.status = status;
        this.progress = progress;
        this.message = message;
        this.imageUrl = imageUrl;
        this.language = language;
        this.onResult = onResult;
        this.onError = onError;
    }

    /**
     * The inputs are read first, then all four states are reset before any work starts. A repeated
     * trigger therefore finds empty inputs.
     */
    @Override
    public final Object run() {
        AppContext appContext = AppContext.INSTANCE;
        List list = (List) this.documentSource.getValue();
        String str = (String) this.documentText.getValue();
        // The value held in loading is cast to ImportResult and passed only to the text task; the
        // image task never receives it.
        ImportResult importResult = (ImportResult) this.loading.getValue();
        this.documentSource.setValue(EmptyList.INSTANCE);
        this.documentText.setValue(null);
        this.error.setValue(null);
        this.loading.setValue(null);
        // Images take priority. Text is parsed only when the image list is empty.
        if (list.isEmpty()) {
            // When busy is already set, nothing is launched, so two loads never run at the same
            // time.
            if (str != null && !AppUiHelpers.readBooleanState(this.busy)) {
                // Busy is set before the launch, so a second run that follows at once already
                // finds it true and launches nothing.
                this.busy.setValue(Boolean.TRUE);
                this.status.setValue("");
                this.progress.setValue(Float.valueOf(0.0f));
                this.message.setValue("正在解析文档…");
                // The text, imageUrl, language and the saved import result go to
                // DocumentParseTask, together with every state it must update.
                Toaster2.launch(this.scope, null, new DocumentParseTask(str, this.imageUrl, this.language, importResult, this.message, this.progress, this.onResult, this.onError, this.status, this.busy, null), 3);
            }
        } else if (!list.isEmpty() && !AppUiHelpers.readBooleanState(this.busy)) {
            this.busy.setValue(Boolean.TRUE);
            this.status.setValue("");
            this.progress.setValue(Float.valueOf(0.0f));
            this.message.setValue("正在读取图片…");
            // The image branch passes the list instead of text and gives no import result.
            Toaster2.launch(this.scope, null, new PasswordChangeTask(list, this.imageUrl, this.language, this.message, this.progress, this.onResult, this.onError, this.status, this.busy, null), 3);
        }
        // Unit is returned whether or not a task was launched, so callers cannot tell from the
        // result.
        return Unit.INSTANCE;
    }
}
