/*
 * Wraps another KeyListener and intercepts only delete and forward-delete key downs. These go to
 * j20.i, with false for delete and true for forward delete. Every other call, and any key down
 * that j20.i does not handle, is forwarded unchanged to the wrapped listener.
 */
package o;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class lr0 implements KeyListener {
   public final KeyListener a;
   public final x90 b;

   public lr0(KeyListener delegate) {
      // x90 is built with 10, and onKeyDown only calls getClass on it.
      x90 helper = new x90(10);
      this.a = delegate;
      this.b = helper;
   }

   @Override
   public final void clearMetaKeyState(View view, Editable editable, int states) {
      this.a.clearMetaKeyState(view, editable, states);
   }

   @Override
   public final int getInputType() {
      return this.a.getInputType();
   }

   @Override
   public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
      this.b.getClass();
      boolean handled;
      // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
      if (keyCode != 67 ? keyCode != 112 ? false : j20.i(editable, event, true) : j20.i(editable, event, false)) {
         // The wrapped listener never sees a handled key, so the meta state is adjusted here as a
         // normal keypress would adjust it.
         MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
         handled = true;
      } else {
         handled = false;
      }

      // The short-circuit means the wrapped listener receives the event only when it was not
      // handled above.
      return handled || this.a.onKeyDown(view, editable, keyCode, event);
   }

   @Override
   public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
      return this.a.onKeyOther(view, editable, event);
   }

   @Override
   public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
      return this.a.onKeyUp(view, editable, keyCode, event);
   }
}
