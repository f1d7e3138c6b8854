package app.core;

import androidx.compose.runtime.Composer;

/** Library copy moved out of DefaultSpecs (LazyListState defaults); DefaultSpecs.rememberSpec delegates to the real rememberLazyListState. */
abstract class DefaultSpecsLibrary {
    public static final ListMeasureSnapshot defaultSpec = new ListMeasureSnapshot(null, 0, false, 0.0f, new EmptyStatusProvider(1), 0.0f, false, StudyScreenKt.withCoroutineContext(IoDispatcher.instance), AppUiHelpers.unitScale(), ConstraintSpec.of(0, 0, 15), NoItems.instance, 0, 0, 0, ScrollOrientation.Vertical, 0, 0);

    public static final ScrollPositionState rememberSpec(int i, ComposerContext composer, int i2) {
        // Bit 0 of i2 means the caller left i out, so the index defaults to 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        Object[] objArr = new Object[0];
        InputFrame saver = ScrollPositionState.saver;
        // The factory is rebuilt whenever i changes. The second check compares a constant 0, so
        // only i can trigger a rebuild.
        boolean changed = composer.changedInt(i) | composer.changedInt(0);
        Object factory = composer.rememberedValue();
        if (changed || factory == Composer.Companion.getEmpty()) {
            factory = new LazyFactory(i, 1);
            composer.updateRememberedValue(factory);
        }
        // The empty key array means the saved state is keyed only by its position in composition.
        return (ScrollPositionState) NoteUtils.rememberSaveableOrDefault(objArr, saver, (StateInitializer) factory, composer, 0, 4);
    }

}
