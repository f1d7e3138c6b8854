/*
 * Adapts Compose's PlatformTextInputService to eight abstract methods a to h. Each default
 * override forwards its arguments in the same order to exactly one of them, so an implementation
 * only supplies a to h. The two startInput overloads map to different methods.
 */
package app.core;

public interface ap2 extends androidx.compose.ui.text.input.PlatformTextInputService {
    /**
     * The six arguments arrive in updateTextLayoutResult's order: the value, the offset mapping,
     * the layout result, the root transform, then the inner-field and decoration bounds.
     */
    void a(androidx.compose.ui.text.input.TextFieldValue skiaScope, androidx.compose.ui.text.input.OffsetMapping glassNode, androidx.compose.ui.text.TextLayoutResult bookNodeChild, kotlin.jvm.functions.Function1 paragraphStyle, androidx.compose.ui.geometry.Rect showBookNode, androidx.compose.ui.geometry.Rect partialGesturesInProgress);

    void b();

    void c(androidx.compose.ui.geometry.Rect rect);

    void d(androidx.compose.ui.text.input.TextFieldValue bookGlowEffectNode, androidx.compose.ui.text.input.TextFieldValue canvasScope);

    void e(androidx.compose.ui.text.input.TextFieldValue bookGlowDrawScope, androidx.compose.ui.text.input.ImeOptions drawerState, kotlin.jvm.functions.Function1 canvas, kotlin.jvm.functions.Function1 bookPainter);

    void f();

    void g();

    void h();

    // Compose's PlatformTextInputService members, each the R8-named method above (f, g, h follow
    // the declaration order stopInput, showSoftwareKeyboard, hideSoftwareKeyboard: GUESS).
    @Override
    default void updateTextLayoutResult(androidx.compose.ui.text.input.TextFieldValue textFieldValue, androidx.compose.ui.text.input.OffsetMapping offsetMapping, androidx.compose.ui.text.TextLayoutResult textLayoutResult, kotlin.jvm.functions.Function1 textFieldToRootTransform, androidx.compose.ui.geometry.Rect innerTextFieldBounds, androidx.compose.ui.geometry.Rect decorationBoxBounds) {
        a(textFieldValue, offsetMapping, textLayoutResult, textFieldToRootTransform, innerTextFieldBounds, decorationBoxBounds);
    }

    @Override
    default void startInput() {
        // The argument-free startInput goes to b, while the four-argument overload goes to e.
        b();
    }

    @Override
    default void notifyFocusedRect(androidx.compose.ui.geometry.Rect rect) {
        c(rect);
    }

    @Override
    default void updateState(androidx.compose.ui.text.input.TextFieldValue oldValue, androidx.compose.ui.text.input.TextFieldValue newValue) {
        // d receives the old value first and the new value second, the order updateState uses.
        d(oldValue, newValue);
    }

    @Override
    default void startInput(androidx.compose.ui.text.input.TextFieldValue value, androidx.compose.ui.text.input.ImeOptions imeOptions, kotlin.jvm.functions.Function1 onEditCommand, kotlin.jvm.functions.Function1 onImeActionPerformed) {
        e(value, imeOptions, onEditCommand, onImeActionPerformed);
    }

    @Override
    default void stopInput() {
        f();
    }

    @Override
    default void showSoftwareKeyboard() {
        g();
    }

    @Override
    default void hideSoftwareKeyboard() {
        h();
    }
}
