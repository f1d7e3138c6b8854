package app.core;

import android.view.ActionMode;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the selection range, drag progress and handle, cursor and toolbar visibility for one text
 * field. The layout, scope, focus, haptics and action-mode fields may be null, and every method
 * that needs one skips that work while it is null.
 */
public final class TextSelectionState {
    // The members (a copy of Compose's TextFieldSelectionManager) wait in TextSelectionStateLibrary.java.
}
