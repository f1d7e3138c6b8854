/*
 * Makes the shaded protobuf-lite builder concrete, with default-instance lookup and cloning left
 * to GeneratedMessageLite.Builder.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ClonableNode extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   @Override
   public GeneratedMessageLite getDefaultInstanceForType() {
      return super.getDefaultInstanceForType();
   }

   @Override
   public GeneratedMessageLite.Builder clone() {
      // Returns whatever the real Builder.clone() produces instead of calling Object.clone.
      return super.clone();
   }

   /**
    * The given message becomes the builder's default instance.
    */
   public ClonableNode(GeneratedMessageLite root) {
      super(root);
   }
}
