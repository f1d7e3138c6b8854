/*
 * Atomic access to five reference fields through field updaters supplied at construction. Each of
 * the three compare methods retries compareAndSet on one field for as long as that field still
 * holds the expected reference. It returns true on success and false once the field holds anything
 * else. The two node setters use lazySet: an ordered write that other threads may see slightly
 * later.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import app.core.a2;
import app.core.w1;
import app.core.z1;

public final class FieldUpdaters extends AppUtils2 {
   /**
    * Each updater is bound to one field of one class. Which class and field that is depends
    * entirely on the caller that constructs this object.
    */
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater leftUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public FieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater leftUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.leftUpdater = leftUpdater;
      this.stateUpdater = stateUpdater;
      this.valueUpdater = valueUpdater;
   }

   @Override
   public final boolean compareValues(a2 target, Object expected, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.valueUpdater;
         if (updater.compareAndSet(target, expected, update)) {
            return true;
         }
      } while(updater.get(target) == expected);

      return false;
   }

   @Override
   public final boolean checkEntry(a2 target, w1 expected) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.stateUpdater;
         if (updater.compareAndSet(target, expected, w1.b)) {
            return true;
         }
      } while(updater.get(target) == expected);

      return false;
   }

   @Override
   public final boolean replaceIfEqual(a2 target, z1 expected, z1 update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.leftUpdater;
         if (updater.compareAndSet(target, expected, update)) {
            return true;
         }
      } while(updater.get(target) == expected);

      return false;
   }

   @Override
   public final void onOwnerChanged(z1 node, Thread thread) {
      this.threadUpdater.lazySet(node, thread);
   }

   @Override
   public final void onSwap(z1 node, z1 next) {
      this.nextUpdater.lazySet(node, next);
   }
}
