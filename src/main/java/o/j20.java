package o;

import android.text.Editable;
import android.view.KeyEvent;
import androidx.emoji2.text.EmojiCompat;

/**
 * emoji2 EmojiProcessor.delete (private in the library), reached through the public
 * EmojiCompat.handleOnKeyDown with the matching key code (67 KEYCODE_DEL, 112 KEYCODE_FORWARD_DEL).
 */
public final class j20 {
   public static boolean i(Editable editable, KeyEvent event, boolean forwardDelete) {
      return EmojiCompat.handleOnKeyDown(editable, forwardDelete ? KeyEvent.KEYCODE_FORWARD_DEL : KeyEvent.KEYCODE_DEL, event);
   }
}
