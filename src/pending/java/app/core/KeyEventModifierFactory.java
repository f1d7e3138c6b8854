/*
 * Composable modifier factory, called with a Modifier, a composer and flags, that returns a
 * key-event Modifier routing each event to KeyInputHandler.process. It keeps one KeyInputState and
 * one KeyCombiner in remembered slots across recompositions. Each composition builds a fresh
 * handler from the captured fields plus those two objects, and the remembered callback is swapped
 * only when the composer reports that the handler changed.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class KeyEventModifierFactory extends Lambda implements Function3 {
    public final FocusStateHolder focusState;
    public final TextSelectionState dispatcher;
    public final BookSettings keyMapper;
    public final boolean consumeKeys;
    public final boolean passThrough;
    public final OffsetMapper scope;
    public final FocusRequestHandle focusRequester;
    public final Function1 onKeyEvent;
    public final int index;

    /**
     * All nine values are stored unchanged and forwarded to a new KeyInputHandler on every
     * composition; super(3) declares the lambda's three-argument arity.
     */
    public KeyEventModifierFactory(FocusStateHolder focusState, TextSelectionState dispatcher, BookSettings keyMapper, boolean consumeKeys, boolean passThrough, OffsetMapper scope, FocusRequestHandle focusRequester, Function1 onKeyEvent, int index) {
        super(3);
        this.focusState = focusState;
        this.dispatcher = dispatcher;
        this.keyMapper = keyMapper;
        this.consumeKeys = consumeKeys;
        this.passThrough = passThrough;
        this.scope = scope;
        this.focusRequester = focusRequester;
        this.onKeyEvent = onKeyEvent;
        this.index = index;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
        return createModifier(modifierArg, composerArg, flagsArg);
    }

    public final Object createModifier(Object modifierArg, Object composerArg, Object flagsArg) {
        Modifier composeModifier = (Modifier) modifierArg;
        ComposerContext composer = (ComposerContext) composerArg;
        ((Number) flagsArg).intValue();
        // Opens a group keyed by 851809892 that is closed by endGroup at the end; the two calls
        // must stay paired on every path, or the composer's group structure goes out of balance.
        composer.startGroup(851809892);
        // Remembered slots are read in a fixed order (state, combiner, callback); reordering or
        // skipping a read would hand one slot's object to another slot's cast.
        Object storedState = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (storedState == empty) {
            storedState = new KeyInputState();
            composer.updateRememberedValue(storedState);
        }
        KeyInputState inputState = (KeyInputState) storedState;
        Object storedCombiner = composer.rememberedValue();
        if (storedCombiner == empty) {
            storedCombiner = new KeyCombiner();
            composer.updateRememberedValue(storedCombiner);
        }
        KeyCombiner combiner = (KeyCombiner) storedCombiner;
        KeyInputHandler handler = new KeyInputHandler(this.focusState, this.dispatcher, this.keyMapper, this.consumeKeys, this.passThrough, inputState, this.scope, this.focusRequester, combiner, this.onKeyEvent, this.index);
        // If the new handler differs from the last composition's, or nothing is stored yet, a new
        // bound reference to process replaces the old one, so key events reach the current
        // captured values.
        boolean i = composer.changed(handler);
        Object storedCallback = composer.rememberedValue();
        if (i || storedCallback == empty) {
            BoundMethodRef reference = new BoundMethodRef(1, handler, KeyInputHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 10);
            composer.updateRememberedValue(reference);
            storedCallback = reference;
        }
        Modifier modifier = androidx.compose.ui.input.key.a.a((Function1) ((CallableRef) storedCallback));
        composer.endGroup(false);
        return modifier;
    }
}
