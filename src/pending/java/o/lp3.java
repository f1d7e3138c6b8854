/*
 * Keeps a field's scroll offset so the cursor stays in view. a holds the current offset, b the
 * largest offset, c the container size and d the last cursor rectangle. Method a updates the
 * largest offset and shifts the offset only when the cursor rectangle moved. It then clamps the
 * offset between 0 and the largest offset, and records the container size.
 */
package o;
import kotlin.ranges.RangesKt;

public final class lp3 {
   public static final fv g = pa.z(l53.D, k53.L);
   public final al2 a;
   public final al2 b;
   public final bl2 c;
   public uz2 d;
   public long e;
   public final el2 f;

   public lp3(pe2 orientation, float initialOffset) {
      this.a = new al2(initialOffset);
      this.b = new al2(0.0F);
      this.c = new bl2(0);
      this.d = uz2.e;
      this.e = zq3.b;
      kj2 policy = kj2.O;
      this.f = new el2(orientation, policy);
   }

   public final void a(pe2 orientation, uz2 cursorRect, int containerSize, int textFieldSize) {
      // The largest offset is the field size minus the container size.
      float maxOffset = (float)(textFieldSize - containerSize);
      this.b.h(maxOffset);
      float start = cursorRect.a;
      float top = cursorRect.b;
      uz2 previous = this.d;
      al2 offset = this.a;
      // Scroll only when the cursor rectangle moved
      if (start != previous.a || top != previous.b) {
         // Vertical fields use the b and d edges of the rectangle, horizontal fields use a and c.
         boolean vertical = orientation == pe2.Vertical;
         if (vertical) {
            start = top;
         }

         float end;
         if (vertical) {
            end = cursorRect.d;
         } else {
            end = cursorRect.c;
         }

         float current = offset.g();
         float size = (float)containerSize;
         float visibleEnd = current + size;
         // With offset 0, container 100 and a cursor from 120 to 140, delta is 40. With offset 50
         // and a cursor from 10 to 30, delta is -40. When a cursor wider than the container starts
         // before the view, its end is aligned with the visible end.
         float delta = end > visibleEnd || start < current && end - start > size ? end - visibleEnd : start < current && end - start <= size ? start - current : 0.0F;
         offset.h(offset.g() + delta);
         this.d = cursorRect;
      }

      // Clamping runs on every call, even when the cursor did not move, because maxOffset may have
      // changed.
      offset.h(RangesKt.coerceIn(offset.g(), 0.0F, maxOffset));
      this.c.h(containerSize);
   }
}
