/*
 * Holds an AnnotatedString twice: a keeps the value passed in, while the mutable b starts equal to
 * it and can be replaced.
 */
package o;

import androidx.compose.ui.text.AnnotatedString;

public final class lo3 {
   public final AnnotatedString a;
   public AnnotatedString b;

   public lo3(AnnotatedString original) {
      this.a = original;
      this.b = original;
   }
}
