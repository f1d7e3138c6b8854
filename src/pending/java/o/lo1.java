/*
 * Adapts state a, content b and key map c to vp1. The item count comes from b.z().b. Keys come
 * from c, falling back to b.A. Item values come from b.y, and index lookup by key goes through
 * c.g. e emits one item by passing key, index, a.q and a composable wrapping tq to m84.m. Equality
 * and hashing depend only on b.
 */
package o;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import app.core.sg1;

public final class lo1 implements vp1 {
   public final zo1 a;
   public final ko1 b;
   public final d0 c;

   public lo1(zo1 state, ko1 content, d0 keyIndexMap) {
      this.a = state;
      this.b = content;
      this.c = keyIndexMap;
   }

   @Override
   public final int a() {
      return this.b.z().b;
   }

   @Override
   public final Object b(int index) {
      // A null from c.h falls back to b.A for the same index.
      Object key = this.c.h(index);
      if (key == null) {
         key = this.b.A(index);
      }

      return key;
   }

   @Override
   public final Object c(int index) {
      return this.b.y(index);
   }

   @Override
   public final int d(Object key) {
      return this.c.g(key);
   }

   @Override
   public final void e(int index, Object key, Composer composer) {
      // A replace group with a fixed key surrounds the single m84.m call, so start and end stay
      // paired.
      composer.startReplaceGroup(1493551140);
      // tq is given index, 1 and this adapter, and wrapped by sg1.Q under key 726189336; flags
      // 3072 accompany it.
      m84.m(key, index, this.a.q, sg1.Q(726189336, new tq(index, 1, this), composer), composer, 3072);
      composer.endReplaceGroup();
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // State a and key map c are ignored, so two adapters with equal content are equal, which
      // matches hashCode using b only.
      if (this == other) {
         result = true;
      } else if (other instanceof lo1) {
         ko1 otherContent = ((lo1)other).b;
         result = Intrinsics.areEqual(this.b, otherContent);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.b.hashCode();
   }
}
