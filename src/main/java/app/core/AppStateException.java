/*
 * Illegal-state exception that keeps both its cause and its custom message in one payload field,
 * read according to an integer kind fixed at construction. Kinds 0, 1 and 2 return the payload as
 * the cause. Kind 3 returns it as the message text. Any other kind falls back to the standard
 * message and cause.
 */
package app.core;

import java.io.Serializable;
import io.ktor.client.call.HttpClientCall;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateException extends IllegalStateException {
   public final int kind;
   public Serializable payload;

   public AppStateException(String message, int kind) {
      super(message);
      this.kind = kind;
   }

   /**
    * The cause is not passed to super; it is stored as payload with kind 0, and getCause reads it
    * back from there.
    */
   public AppStateException(String message, Exception cause) {
      super(message);
      this.kind = 0;
      this.payload = cause;
   }

   public AppStateException(HttpClientCall call) {
      super();
      Intrinsics.checkNotNullParameter(call, "call");
      this.kind = 3;
      this.payload = "Response already received: " + call;
   }

   @Override
   public Throwable getCause() {
      switch (this.kind) {
         case 0:
            return (Exception)this.payload;
         case 1:
            return (Exception)this.payload;
         case 2:
            return (Exception)this.payload;
         default:
            return super.getCause();
      }
   }

   @Override
   public String getMessage() {
      switch (this.kind) {
         case 3:
            return (String)this.payload;
         default:
            return super.getMessage();
      }
   }
}
