/*
 * Wraps one coroutine cancellation callback, with kind choosing its form. Kind 0 holds a Function1
 * that is called with the cancel cause. Any other kind holds a DisposableHandle that is disposed.
 * toString labels the two forms differently.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CancelAction implements kotlinx.coroutines.CancelHandler {
  public final Object handle;
  /**
   * Any value other than 0 selects the dispose branch. The handle must match the kind, or the cast
   * in invoke or toString throws ClassCastException.
   */
  public final int kind;

  public CancelAction(int kind, Object handle) {
    this.kind = kind;
    this.handle = handle;
  }

  @Override
  public void invoke(Throwable cause) {
    switch (this.kind) {
      case 0:
        ((Function1) this.handle).invoke(cause);
        break;
      default:
        ((kotlinx.coroutines.DisposableHandle) this.handle).dispose();
    }
  }

  @Override
  public String toString() {
    StringBuilder builder;
    switch (this.kind) {
      case 0:
        builder = new StringBuilder("CancelHandler.UserSupplied[");
        Class handlerClass = ((Function1) this.handle).getClass();
        return builder.append(handlerClass.getSimpleName()).append('@').append(ChapterPanel.hexAddress(this)).append(']').toString();
      default:
        builder = new StringBuilder("DisposeOnCancel[");
        kotlinx.coroutines.DisposableHandle disposable = (kotlinx.coroutines.DisposableHandle) this.handle;
        return builder.append(disposable).append(']').toString();
    }
  }
}
