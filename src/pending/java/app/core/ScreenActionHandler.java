package app.core;

import kotlin.jvm.functions.Function1;
import app.core.a72;
import app.core.bb2;
import app.core.gj3;
import app.core.k23;
import app.core.ry3;
import app.core.sg1;
import app.core.tu;
import app.core.wm0;

/**
 * One callback class whose behaviour depends on kind; each case writes to the two held states.
 */
public final class ScreenActionHandler implements Function1 {
    public final int kind;
    public final a72 valueState;
    public final a72 flagState;

    /**
     * The two-argument constructor always selects kind 10.
     */
    public ScreenActionHandler(a72 valueState, a72 flagState) {
        this.kind = 10;
        AppContext appContext = AppContext.INSTANCE;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    public ScreenActionHandler(a72 valueState, a72 flagState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Integer level = (Integer) obj;
                // Unboxing here throws NullPointerException on a null level before any state is
                // written.
                level.intValue();
                this.valueState.setValue(level);
                this.flagState.setValue(false);
                return ry3.a;
            }
            case 1: {
                QuestionItem q = (QuestionItem) obj;
                sg1.s("question", q);
                this.valueState.setValue(q);
                String answer = q.answer;
                this.flagState.setValue(answer != null ? answer : "");
                return ry3.a;
            }
            case 2: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                // Clears the flag only when it is not already null.
                if (((String) this.flagState.getValue()) != null) {
                    this.flagState.setValue(null);
                }
                return ry3.a;
            }
            case 3: {
                TtsPlayState state = (TtsPlayState) obj;
                sg1.s("it", state);
                // True only when the state is minimized and a session exists.
                this.valueState.setValue(state.minimized && state.session != null);
                this.flagState.setValue(state.playing);
                return ry3.a;
            }
            case 4: {
                BookItem book = (BookItem) obj;
                sg1.s("book", book);
                StudyScreenKt.setBookMenuOpen(this.valueState, false);
                this.flagState.setValue(book);
                return ry3.a;
            }
            case 5: {
                sg1.s("$this$DisposableEffect", (wm0) obj);
                a72 valueState = this.valueState;
                a72 flagState = this.flagState;
                // Registers a kind-3 handler on SessionManager.queue and runs it once with the
                // current state, so both states hold values before the first change. The returned
                // result carries the same listener.
                ScreenActionHandler listener = new ScreenActionHandler(valueState, flagState, 3);
                SessionManager.queue.add(listener);
                listener.invoke(SessionManager.buildState());
                return new DisposeResult(new ListenerTask(listener, 9), 0);
            }
            case 6: {
                this.valueState.setValue((bb2) obj);
                StudyScreenKt.setOffsetMoved(this.flagState, true);
                return ry3.a;
            }
            case 7: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                this.flagState.setValue("");
                return ry3.a;
            }
            case 8: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                this.flagState.setValue("");
                return ry3.a;
            }
            case 9: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                this.flagState.setValue("");
                return ry3.a;
            }
            case 10: {
                AppContext appContext = AppContext.INSTANCE;
                boolean changeMode = ((Boolean) obj).booleanValue();
                this.valueState.setValue(false);
                this.flagState.setValue(true);
                tu editor = (tu) AppContext.encryptedPrefs("server_store_enc").edit();
                editor.putBoolean("password_set", true);
                editor.apply();
                // True shows the message that a password was set; false shows the message that it
                // was changed.
                String msg = changeMode ? "密码已设置，可用手机号 / 账号 + 密码登录" : "密码已修改";
                Toaster2.show(msg);
                return ry3.a;
            }
            case 11: {
                String input = (String) obj;
                sg1.s("input", input);
                // Input is filtered only while isLoading reports true for valueState; otherwise it
                // is stored as given.
                if (StudyScreenKt.isLoading(this.valueState)) {
                    StringBuilder focused = new StringBuilder();
                    int length = input.length();
                    for (int j = 0; j < length; j++) {
                        char filtered = input.charAt(j);
                        // The upper bounds are exclusive: '{' follows 'z', '[' follows 'Z' and ':'
                        // follows '9'. Only ASCII letters and digits are kept.
                        if (('a' <= filtered ? filtered < '{' : false) || ('A' <= filtered ? filtered < '[' : false) || ('0' <= filtered ? filtered < ':' : false)) {
                            focused.append(filtered);
                        }
                    }
                    input = gj3.L0(12, focused.toString());
                }
                this.flagState.setValue(input);
                return ry3.a;
            }
            case 12: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                // The flag must hold a non-null String, or this throws. It is cleared only when
                // non-empty.
                if (((String) this.flagState.getValue()).length() > 0) {
                    this.flagState.setValue("");
                }
                return ry3.a;
            }
            case 13: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                this.flagState.setValue(false);
                return ry3.a;
            }
            case 14: {
                String input = (String) obj;
                sg1.s("it", input);
                // Character.isDigit also accepts non-ASCII digits, such as full-width ones.
                StringBuilder focused2 = new StringBuilder();
                int length = input.length();
                for (int k = 0; k < length; k++) {
                    char c = input.charAt(k);
                    if (Character.isDigit(c)) {
                        focused2.append(c);
                    }
                }
                String clean = focused2.toString();
                this.valueState.setValue(gj3.L0(2, clean));
                this.flagState.setValue(true);
                return ry3.a;
            }
            case 15: {
                String it = (String) obj;
                sg1.s("it", it);
                this.valueState.setValue(it);
                this.flagState.setValue(false);
                return ry3.a;
            }
            case 16: {
                k23 layer = (k23) obj;
                sg1.s("$this$graphicsLayer", layer);
                layer.m(NoteUtils.readFloat(this.valueState));
                layer.n(((Number) this.valueState.getValue()).floatValue());
                // Two floats share one long: the high 32 bits hold the first and the low 32 bits
                // the second. For example, 0x3F800000_40000000 gives 1.0f and 2.0f.
                long packedValue = ((bb2) this.flagState.getValue()).a;
                layer.s(Float.intBitsToFloat((int) (packedValue >> 32)));
                layer.y(Float.intBitsToFloat((int) (packedValue & 4294967295L)));
                return ry3.a;
            }
            default: {
                bb2 it = (bb2) obj;
                // Values above 1.0 reset to 1.0 and clear the packed pair to zero. A value of
                // exactly 1.0 or below becomes 2.5.
                if (NoteUtils.readFloat(this.valueState) > 1.0f) {
                    this.valueState.setValue(1.0f);
                    this.flagState.setValue(new bb2(0L));
                } else {
                    this.valueState.setValue(Float.valueOf(2.5f));
                }
                return ry3.a;
            }
        }
    }
}
