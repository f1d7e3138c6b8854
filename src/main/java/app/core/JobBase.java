package app.core;

/** kotlinx.coroutines DisposableHandle, under the name ChildLink extends. */
public interface JobBase extends kotlinx.coroutines.DisposableHandle {
}
