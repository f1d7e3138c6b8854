package app.core;

import android.graphics.Typeface;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * One Runnable for several deferred actions. kind picks the action and fixes what target and
 * argument must be; a mismatch throws ClassCastException when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CoroutineSupport.dispatch((RecordStore) obj2, (LongSparseArray) obj);
                return;
            case 1:
                ComponentActivity componentActivity = (ComponentActivity) obj2;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) obj;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "$dispatcher");
                ComponentActivity._access$addObserverForBackInvoker(componentActivity, onBackPressedDispatcher);
                return;
            case 2:
                SuspendArgs suspendArgs = (SuspendArgs) obj2;
                Subject subject = (Subject) obj;
                CoroutineScope coroutineScope2 = suspendArgs.scope;
                AppContext appContext = AppContext.INSTANCE;
                Function1 function1 = suspendArgs.callback;
                PermissionOption permissionOption = suspendArgs.option;
                MutableState mutableState = suspendArgs.textState;
                MutableState mutableState2 = suspendArgs.countState;
                Toaster2.launch(coroutineScope2, null, new SuspendActionCoroutine(subject, function1, permissionOption, mutableState, mutableState2, null), 3);
                return;
            case 3:
                String str = (String) obj2;
                PayRequest payRequest = (PayRequest) obj;
                // The toast with the order number appears only when str has visible text; a blank
                // str ends silently.
                if (!ChapterPanel.isBlank(str)) {
                    Toaster2.show("无法拉起微信，请确认已安装微信后重试；订单号 " + payRequest.orderNo);
                    return;
                }
                return;
            // Every kind other than 0 to 3 takes this branch and hands the retrieved font to the
            // callback.
            default:
                ((FontCallback) obj2).onFontRetrieved((Typeface) obj);
                return;
        }
    }
}
