/*
 * A single Function1 whose kind chooses how its argument is written into two held Compose states.
 * Each branch casts the argument to the type it expects, checks it for null where asked, then sets
 * valueState and/or flagState and returns Unit. A wrong argument type for the kind fails with
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One callback class whose behaviour depends on kind; each case writes to the two held states.
 * Kinds 5 (a DisposableEffect) and 16 (a graphicsLayer block) are parked in
 * src/pending/parked/ScreenActionHandler.kinds5-16.java.txt: nothing builds them.
 */
public final class ScreenActionHandler implements Function1 {
    public final int kind;
    public final MutableState valueState;
    public final MutableState flagState;

    /**
     * Without an explicit kind the handler runs the password branch (kind 10).
     */
    public ScreenActionHandler(MutableState valueState, MutableState flagState) {
        this.kind = 10;
        AppContext appContext = AppContext.INSTANCE;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    public ScreenActionHandler(MutableState valueState, MutableState flagState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Integer level = (Integer) obj;
                // Unboxing throws a NullPointerException if a null Integer is passed, before
                // either state is written.
                level.intValue();
                this.valueState.setValue(level);
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                QuestionItem q = (QuestionItem) obj;
                Intrinsics.checkNotNullParameter(q, "question");
                this.valueState.setValue(q);
                String answer = q.answer;
                // A question with a null answer leaves flagState as "" rather than null.
                this.flagState.setValue(answer != null ? answer : "");
                return Unit.INSTANCE;
            }
            case 2: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                // Writes null only when the state holds something, so an already-null state is not
                // set again.
                if (((String) this.flagState.getValue()) != null) {
                    this.flagState.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TtsPlayState state = (TtsPlayState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // True only when the player is minimized and also has a session; a minimized state
                // with no session counts as false.
                this.valueState.setValue(state.minimized && state.session != null);
                this.flagState.setValue(state.playing);
                return Unit.INSTANCE;
            }
            case 4: {
                BookItem book = (BookItem) obj;
                Intrinsics.checkNotNullParameter(book, "book");
                // The menu is closed through the helper before the chosen book is stored in
                // flagState.
                StudyScreenKt.setBookMenuOpen(this.valueState, false);
                this.flagState.setValue(book);
                return Unit.INSTANCE;
            }
            case 6: {
                this.valueState.setValue((Offset) obj);
                StudyScreenKt.setOffsetMoved(this.flagState, true);
                return Unit.INSTANCE;
            }
            case 7: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                this.flagState.setValue("");
                return Unit.INSTANCE;
            }
            case 8: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                this.flagState.setValue("");
                return Unit.INSTANCE;
            }
            case 9: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                this.flagState.setValue("");
                return Unit.INSTANCE;
            }
            case 10: {
                AppContext appContext = AppContext.INSTANCE;
                boolean changeMode = ((Boolean) obj).booleanValue();
                this.valueState.setValue(false);
                this.flagState.setValue(true);
                PrefsEditor editor = (PrefsEditor) AppContext.encryptedPrefs("server_store_enc").edit();
                editor.putBoolean("password_set", true);
                editor.apply();
                // The argument picks the message: true gives the password-set text, false the
                // password-changed text. The flag is stored with apply(), which writes to disk
                // asynchronously.
                String msg = changeMode ? "密码已设置，可用手机号 / 账号 + 密码登录" : "密码已修改";
                Toaster2.show(msg);
                return Unit.INSTANCE;
            }
            case 11: {
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "input");
                // Filtering happens only while isLoading(valueState) is true; otherwise the input
                // reaches flagState unchanged. This branch never writes valueState.
                if (StudyScreenKt.isLoading(this.valueState)) {
                    StringBuilder focused = new StringBuilder();
                    int length = input.length();
                    for (int j = 0; j < length; j++) {
                        char filtered = input.charAt(j);
                        // The bounds are exclusive neighbours: '{' follows 'z', '[' follows 'Z'
                        // and ':' follows '9'. Only ASCII letters and digits pass, so "ab-12 Cd!"
                        // becomes "ab12Cd".
                        if (('a' <= filtered ? filtered < '{' : false) || ('A' <= filtered ? filtered < '[' : false) || ('0' <= filtered ? filtered < ':' : false)) {
                            focused.append(filtered);
                        }
                    }
                    // The result is cut to at most 12 characters; shorter results are kept whole.
                    input = StringsKt.take(focused.toString(), 12);
                }
                this.flagState.setValue(input);
                return Unit.INSTANCE;
            }
            case 12: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                // Casting the current value and calling length() throws if flagState holds null,
                // and "" is written only when the value is not already empty.
                if (((String) this.flagState.getValue()).length() > 0) {
                    this.flagState.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 13: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            }
            case 14: {
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                StringBuilder focused2 = new StringBuilder();
                int length = input.length();
                for (int k = 0; k < length; k++) {
                    char c = input.charAt(k);
                    // Character.isDigit also accepts digits from non-ASCII scripts. "a1b23" keeps
                    // "123" and take(…, 2) stores "12"; input with no digits stores "".
                    if (Character.isDigit(c)) {
                        focused2.append(c);
                    }
                }
                String clean = focused2.toString();
                this.valueState.setValue(StringsKt.take(clean, 2));
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            }
            case 15: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.valueState.setValue(it);
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            }
            case 16: {
                NoteUtilsJoinsKt.zoomLayer((androidx.compose.ui.graphics.GraphicsLayerScope) obj, this.valueState, this.flagState);
                return Unit.INSTANCE;
            }
            default: {
                Offset it = (Offset) obj;
                // Toggles zoom: a scale above 1 resets to 1.0 and flagState to the offset boxed
                // from 0L. Any value up to 1 becomes 2.5, e.g. 2.5 becomes 1.0, and 1.0 becomes
                // 2.5.
                if (NoteUtils.readFloat(this.valueState) > 1.0f) {
                    this.valueState.setValue(1.0f);
                    this.flagState.setValue(OffsetBoxes.box(0L));
                } else {
                    this.valueState.setValue(Float.valueOf(2.5f));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
