/*
 * Handles a picked file path for the current book. It runs a series of guards that may flag an
 * error, prompt for login, flag an exhausted quota, or ignore the pick. Once the guards pass, it
 * marks loading and launches a QuestionLoadCoroutine on the IO dispatcher. The handler keeps the
 * screen's MutableState objects, the shared ReentrantLock and the key set, and hands most of them
 * to that coroutine, which updates them as it works.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FileLoadHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState loadingFlag;
    public final ReentrantLock fileLock;
    public final MutableState pageState;
    public final Set activeKeys;
    public final MutableState statusText;
    public final MutableState detailText;
    public final MutableState progressState;
    public final MutableState resultState;
    public final MutableState errorFlag;
    public final MutableState busyFlag;
    public final MutableState loginPromptFlag;
    public final MutableState countState;
    public final MutableState quotaFlag;

    /**
     * Parameter order does not match field order: mutableState is pageState, mutableState2 is
     * errorFlag, mutableState3 is loadingFlag and mutableState4 is busyFlag, continuing through
     * mutableState11, which is resultState.
     */
    public FileLoadHandler(CoroutineScope coroutineScopeLike, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, ReentrantLock reentrantLock, Set set) {
        this.scope = coroutineScopeLike;
        this.loadingFlag = mutableState3;
        this.fileLock = reentrantLock;
        this.pageState = mutableState;
        this.activeKeys = set;
        this.statusText = mutableState8;
        this.detailText = mutableState9;
        this.progressState = mutableState10;
        this.resultState = mutableState11;
        this.errorFlag = mutableState2;
        this.busyFlag = mutableState4;
        this.loginPromptFlag = mutableState5;
        this.countState = mutableState6;
        this.quotaFlag = mutableState7;
        AppContext appContext = AppContext.instance;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppContext appContext = AppContext.instance;
        String str = (String) obj;
        // A null path does nothing.
        if (str != null) {
            Book book = (Book) this.pageState.getValue();
            // With no book selected only the error flag is raised, and no load starts.
            if (book == null) {
                StudyScreenKt.setSelected(this.errorFlag, true);
            } else if (!((Boolean) this.loadingFlag.getValue()).booleanValue() && !((Boolean) this.busyFlag.getValue()).booleanValue()) {
                if (!AuthUtils.hasToken(appContext)) {
                    Toaster2.showToast("请先在「我的」页面登录账号");
                    this.loginPromptFlag.setValue(Boolean.TRUE);
                } else if (StudyScreenKt.getCountValue(this.countState) < 1) {
                    this.quotaFlag.setValue(Boolean.TRUE);
                } else {
                    // loadingFlag is set before the launch so that any further pick is rejected by
                    // the check above until the coroutine clears the flag. The status text and
                    // detail text are reset for the new run.
                    this.loadingFlag.setValue(Boolean.TRUE);
                    this.statusText.setValue("正在读取文件…");
                    this.detailText.setValue("");
                    Toaster2.launch(this.scope, DispatcherHolder.IO, new QuestionLoadCoroutine(str, book.title, this.scope, this.statusText, book, this.loadingFlag, this.progressState, this.pageState, this.resultState, this.fileLock, this.activeKeys, this.detailText, this.countState, null), 2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
