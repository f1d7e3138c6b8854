/*
 * Per-class value factory. The first lookup for each class creates an object whose field starts as
 * a soft reference to null, and later lookups for that class reuse it.
 */
package app.core;

import java.lang.ref.SoftReference;
import kotlin.jvm.internal.Intrinsics;
import app.core.z62;

public final class SoftRefClassValue extends ClassValue {
   @Override
   public final Object computeValue(Class type) {
      Intrinsics.checkNotNullParameter(type, "type");
      z62 holder = new z62();
      holder.a = new SoftReference(null);
      return holder;
   }
}
