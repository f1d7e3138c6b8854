/*
 * Editable factory that, while the shared static editableClass is set, builds each Editable with
 * SpannableBuilder.create for that class, and otherwise defers to the platform's default
 * newEditable.
 */
package app.core;

import androidx.emoji2.text.SpannableBuilder;
import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
    public static volatile ClassAwareEditableFactory instance;
    public static Class editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class cls = editableClass;
        return cls != null ? SpannableBuilder.create(cls, charSequence) : super.newEditable(charSequence);
    }
}
