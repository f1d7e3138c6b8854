/*
 * Gates the inherited file behind the public consumed flag, which starts false and is set by the
 * first takeFile call.
 */
package app.core;

import java.io.File;

public final class OneShotFile extends FileSource {
   public boolean consumed;

   public OneShotFile(File file)
   {
      super(file);
   }

   // Hands out the file once, then null.
   @Override
   public final File takeFile()
   {
      if (this.consumed)
      {
         return null;
      }
      else
      {
         this.consumed = true;
         return this.file;
      }
   }
}
