package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The trailing mark of AuthFormContent's username (kind 1) and password (kind 2) fields: in sign-up
 * mode, once the field holds text, whether it follows the rule (valid, computed by the caller).
 */
public final class AuthFieldMark implements Function2 {
    public final int kind;
    public final MutableState isSignUp;
    public final MutableState value;
    public final boolean valid;

    public AuthFieldMark(int kind, MutableState isSignUp, MutableState value, boolean valid) {
        this.kind = kind;
        this.isSignUp = isSignUp;
        this.value = value;
        this.valid = valid;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        boolean show = ((Boolean) this.isSignUp.getValue()).booleanValue() && ((String) this.value.getValue()).length() != 0;
        AuthFieldsKt.FieldCheckMark(show, this.valid, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
