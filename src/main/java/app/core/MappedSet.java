/*
 * Presents a Set of one element form as a Set of another, with all storage kept in the wrapped
 * delegate. Every element coming in is converted by toDelegate before it reaches the delegate;
 * this covers add, contains, remove and the bulk methods. Outgoing views are built by converting
 * delegate elements with fromDelegate; these are equals, hashCode and toString, while iteration is
 * handed to MappedSetIterator. size, isEmpty and clear forward unchanged, so the counts are those
 * of the delegate.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MappedSet implements Set, KotlinSetMarker {
   public final Set delegate;
   public final Function1 fromDelegate;
   public final Function1 toDelegate;

   public MappedSet(Set delegate, Function1 fromDelegate, Function1 toDelegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
      this.fromDelegate = fromDelegate;
      this.toDelegate = toDelegate;
   }

   /**
    * Converts each element in iteration order and keeps duplicates, presizing the list from the
    * input's size with 10 as the fallback.
    */
   public final ArrayList toDelegateList(Collection elements) {
      Iterable iterable = elements;
      Collection mapped = new ArrayList<>(CollectionSize.sizeOrDefault((Iterable<?>)elements, 10));

      for (Object element : iterable) {
         mapped.add(this.toDelegate.invoke(element));
      }

      return (ArrayList)mapped;
   }

   @Override
   public boolean add(Object element) {
      // The delegate's own add result decides whether the set changed.
      Object converted = this.toDelegate.invoke(element);
      return this.delegate.add(converted);
   }

   @Override
   public boolean addAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // The whole argument is converted before the delegate sees it, so a throwing toDelegate
      // leaves the delegate untouched.
      return this.delegate.addAll(this.toDelegateList(elements));
   }

   /**
    * Mirror of toDelegateList: it applies fromDelegate to each element and keeps their order and
    * duplicates.
    */
   public final ArrayList fromDelegateList(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "<this>");
      Iterable iterable = elements;
      Collection mapped = new ArrayList<>(CollectionSize.sizeOrDefault((Iterable<?>)elements, 10));

      for (Object element : iterable) {
         mapped.add(this.fromDelegate.invoke(element));
      }

      return (ArrayList)mapped;
   }

   @Override
   public void clear() {
      this.delegate.clear();
   }

   @Override
   public boolean contains(Object element) {
      // The query is converted first, so membership uses the delegate's equality on converted
      // values.
      element = this.toDelegate.invoke(element);
      return this.delegate.contains(element);
   }

   @Override
   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return this.delegate.containsAll(this.toDelegateList(elements));
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      check: {
         if (other != null && other instanceof Set) {
            // Each call converts the entire delegate. For example, with delegate {1, 2} and
            // fromDelegate x -> x * 10, the set equals any Set containing exactly 10 and 20.
            Collection mapped = this.fromDelegateList((Collection)this.delegate);
            if (((Set)other).containsAll(mapped) && mapped.containsAll((Collection)other)) {
               result = true;
               break check;
            }
         }

         result = false;
      }

      return result;
   }

      @Override
   public int hashCode() {
      // Hashing a HashSet of the converted elements gives the standard Set sum of element hashes,
      // matching other Sets with the same converted contents.
      return new HashSet<Object>(this.fromDelegateList((Collection)this.delegate)).hashCode();
   }

   @Override
   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

      @Override
   public Iterator iterator() {
      return new MappedSetIterator(this);
   }

   @Override
   public boolean remove(Object element) {
      element = this.toDelegate.invoke(element);
      return this.delegate.remove(element);
   }

   @Override
   public boolean removeAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // The argument is converted into delegate form before anything is removed, and retainAll
      // below works the same way.
      return this.delegate.removeAll(CollectionJoins.toCollection(this.toDelegateList(elements)));
   }

   @Override
   public boolean retainAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return this.delegate.retainAll(CollectionJoins.toCollection(this.toDelegateList(elements)));
   }

   @Override
   public int size() {
      // Returns the delegate's current size.
      return this.delegate.size();
   }

      @Override
   public Object[] toArray() {
      // The set itself is passed, so the array is built from this view rather than from the raw
      // delegate.
      return AppUtils3.toObjectArray(this);
   }

      @Override
   public String toString() {
      // Prints converted elements in the delegate's iteration order.
      return this.fromDelegateList((Collection)this.delegate).toString();
   }

      @Override
   public Object[] toArray(Object[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return AppUtils3.toTypedArray(this, array);
   }
}
