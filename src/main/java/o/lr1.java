/*
 * List type that declares extra accessors: h taking a zt, k returning an lr1, l taking an index,
 * and n returning a List.
 */
package o;

import java.util.List;

public interface lr1 extends List {
   void h(zt bytes);

   lr1 k();

   Object l(int index);

   List n();
}
