/*
 * The default a returns the signed shift needed to bring an item at offset, of the given size,
 * into view in a container. It returns 0 when the item already fits or spans both edges.
 */
package o;

public interface lr {
   kr a = kr.a;

   default float a(float offset, float size, float containerSize) {
      a.getClass();
      float trailingEdge = size + offset;
      if (offset >= 0.0F && trailingEdge <= containerSize || offset < 0.0F && trailingEdge > containerSize) {
         return 0.0F;
      }

      float leadingDistance = Math.abs(offset);
      float trailingDistance = trailingEdge - containerSize;
      // The smaller distance wins: offset 80, size 50 and container 100 give 30.
      if (leadingDistance < Math.abs(trailingDistance)) {
         return offset;
      }

      return trailingDistance;
   }
}
