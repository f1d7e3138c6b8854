package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.CompositionLocal;

/**
 * Shared body for several three-argument lambdas; {@code caseIndex} picks which one runs.
 */
public final class ScreenLambda implements Function3 {
    /**
     * Only the constructors set this: 0, 1, 2 or 3. The value decides how every other field is
     * cast in invoke, and 3 (or any value without its own case) runs the default branch.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object items;
    public final Object handler;
    public final MutableState state;
    public final Object extraE;
    public final Object extraF;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts the fields to the types its own constructor stored. Reading them under
        // another case would throw ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                // Launches the follow-up task when a non-blank result arrives, otherwise the status update.
                CoroutineScope owner = (CoroutineScope) this.owner;
                MutableState extraE = (MutableState) this.extraE;
                AppContext appContext = AppContext.INSTANCE;
                Function1 handler = (Function1) this.handler;
                MutableState extraF = (MutableState) this.extraF;
                MutableState items = (MutableState) this.items;
                // The first argument must be a non-null Boolean, because unboxing null throws. The
                // second may be null. The third is only used on the failure path.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                String str2 = (String) obj3;
                MutableState state = this.state;
                // The null check has to come before isBlank. A true flag with a blank or null
                // result still takes the status-update path.
                if (booleanValue && str != null && !StringUtils.isBlank(str)) {
                    Toaster2.launch(owner, DispatcherHolder.DEFAULT, new OneKeyLoginTask(str, owner, handler, state, extraF, items, extraE, null), 2);
                } else {
                    Toaster2.launch(owner, null, new AnalysisStatusUpdater(str2, state, extraE, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Model download card: progress while downloading, otherwise the start button.
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                AppContext appContext2 = AppContext.INSTANCE;
                MutableState statusText = (MutableState) this.extraE;
                Dispatcher displayTitle = (Dispatcher) this.handler;
                MutableState extraF2 = (MutableState) this.extraF;
                MutableState items2 = (MutableState) this.items;
                ColumnScope GlassCard = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(GlassCard, "$this$GlassCard");
                if (composer3.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    CompositionLocal typographyKey = LocalStringResources.LOCAL;
                    TextStyle noteStyle = ((Typography) composer3.consume(typographyKey)).labelSmall;
                    ButtonKt.text("进阶效果由神经网络模型合成，首次使用需下载模型（约 163 MB，下载一次永久可用，支持断点续传）。", null, ((FontSettings) composer3.consume(FontSettingsKey.LOCAL)).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer3, 0, 0, 65530);
                    ContentContainer.spacer(composer3, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 10));
                    MutableState state2 = this.state;
                    // While the state flag is true, the card shows the status text and a progress
                    // bar. Otherwise it shows the start button.
                    if (((Boolean) state2.getValue()).booleanValue()) {
                        composer3.startReplaceGroup(1087882771);
                        String value3 = (String) statusText.getValue();
                        TextStyle statusStyle = TextStyle2.copy(((Typography) composer3.consume(typographyKey)).labelMedium, 0L, 0L, FontStyle2.semiBold, null, 0L, 0L, null, 16777211);
                        ButtonKt.text(value3, null, StatusColors.PRO_COLOR, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer3, 384, 0, 65530);
                        ContentContainer.spacer(composer3, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 6));
                        // The progress callback is created once and captures only the given
                        // dispatcher.
                        Object remembered = composer3.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new ClickLambda(displayTitle, 2);
                            composer3.updateRememberedValue(remembered);
                        }
                        IconButton.linearProgress((Function0) remembered, androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f), 0L, 0L, 0, 0.0f, null, composer3, 54, 124);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1088481381);
                        Shape inputShape = ShapeTokens.inputShape;
                        Modifier buttonModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f), 42);
                        // A non-short-circuit OR makes both changed() calls run on every pass.
                        // That keeps the composer's comparisons in step even when the first one
                        // already reports a change.
                        boolean changed = composer3.changed(coroutineScope) | composer3.changed(appContext2);
                        Object remembered2 = composer3.rememberedValue();
                        // The submit action is rebuilt when the coroutine scope or app context
                        // changes. Otherwise it stays as remembered.
                        if (changed || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new SubmitAction(coroutineScope, state2, statusText, extraF2, items2, displayTitle);
                            composer3.updateRememberedValue(remembered2);
                        }
                        AppUtils2.appButton((Action) remembered2, buttonModifier, false, false, inputShape, 0L, 0L, null, Toaster.DEFAULT_PADDING, composer3, 100687920, 236);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Result callback (case 0). The invoke arguments are a success flag, a possibly null result
     * string and a status string.
     */
    public ScreenLambda(Function1 handler, CoroutineScope owner, MutableState state, MutableState extraE, MutableState extraF, MutableState items) {
        this.caseIndex = 0;
        AppContext appContext = AppContext.INSTANCE;
        this.owner = owner;
        this.state = state;
        this.extraE = extraE;
        this.handler = handler;
        this.extraF = extraF;
        this.items = items;
    }

    /**
     * Model download card, stored as 3, which invoke handles in its default branch. state is the
     * downloading flag and extraE the status text.
     */
    public ScreenLambda(CoroutineScope owner, MutableState state, MutableState extraE, MutableState extraF, MutableState items, Dispatcher handler) {
        this.caseIndex = 3;
        AppContext appContext = AppContext.INSTANCE;
        this.owner = owner;
        this.state = state;
        this.extraE = extraE;
        this.handler = handler;
        this.extraF = extraF;
        this.items = items;
    }
}
