/*
 * Reads both states on every call, so the mark follows each keystroke; kind is stored but invoke
 * never consults it, and FieldCheckMark always gets 0 as its changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The confirm-password field's trailing mark (kind 4, its only use): once something is typed,
 * whether it equals the password.
 */
public final class PasswordMatchLambda implements Function2 {
    public final MutableState confirmPassword;
    public final MutableState password;
    public final int kind;

    public PasswordMatchLambda(MutableState confirmPassword, MutableState password, int kind) {
        this.confirmPassword = confirmPassword;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String confirm = (String) this.confirmPassword.getValue();
        // The confirm state must hold a non-null String; an empty one gives false for the first
        // flag whatever the password, and the match uses String.equals, so case counts.
        AuthFieldsKt.FieldCheckMark(confirm.length() != 0, confirm.equals(this.password.getValue()), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
