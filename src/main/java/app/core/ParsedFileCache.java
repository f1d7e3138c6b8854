/*
 * Caches parsed CMaps in a static ConcurrentHashMap shared by all callers. A file is parsed with
 * FileParser in non-strict mode only on a cache miss.
 */
package app.core;

import com.tom_roush.fontbox.cmap.CMap;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ParsedFileCache {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap();

   public static CMap load(String var0) throws IOException {
      ConcurrentHashMap var10000 = cache;
      // A hit is only possible when the name of an earlier parsed CMap equals var0.
      CMap var1 = (CMap)var10000.get(var0);
      if (var1 != null) {
         return var1;
      } else {
         FileParser var5 = new FileParser();
         BufferedInputStream var6 = null;
         CMap var9;

         try {
            var6 = FileParser.open(var0);
            var5.strictMode = false;
            var9 = var5.parse(var6);
         } catch (Throwable var8) {
            // The stream is closed on both the failure and the success path. A failure rethrows
            // and caches nothing.
            if (var6 != null) {
               var6.close();
            }

            throw var8;
         }

         var6.close();
         // Stored under the parsed result's own key.
         var10000.put(var9.getName(), var9);
         return var9;
      }
   }
}
