/*
 * Wraps an input stream, passing every read through unchanged, and carries an entries list with
 * it; NONE is fixed at 0.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.List;

public final class ListInputStream extends FilterInputStream
{
   public static final int NONE;
   public final List entries;

   static
   {
      NONE = 0;
   }

   public ListInputStream(final InputStream stream, final List entries)
   {
      super(stream);
      this.entries = entries;
   }
}
