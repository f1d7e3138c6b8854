/*
 * Holds one provided value together with its CompositionLocal, mutation policy and flags; getValue
 * holds the only logic.
 */
package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * A value provided for a {@link ValueProvider}; an empty entry yields {@code null}.
 */
public final class ProvidedValue
{
   public final boolean isDirect;
   public final SnapshotMutationPolicy formRef;
   public final boolean isEmpty;
   /**
    * The only mutable field; every new instance starts out pending.
    */
   public boolean isPending;
   public final CompositionLocal provider;
   public final Object value;

   public ProvidedValue(
       final CompositionLocal provider, final Object value,
       final boolean isEmpty, final SnapshotMutationPolicy formRef, final boolean isDirect)
   {
      this.provider = provider;
      this.isEmpty = isEmpty;
      this.formRef = formRef;
      this.isDirect = isDirect;
      this.value = value;
      this.isPending = true;
   }

   public final Object getValue()
   {
      Object valueRef = this.value;
      // An empty entry returns null even when a value was stored.
      if (this.isEmpty)
      {
         valueRef = null;
      }
      else if (valueRef == null)
      {
         // A non-empty entry with a null value is reported and then FontLoader is thrown, so this
         // path never returns null.
         ComposeErrors.reportError("Unexpected form of a provided value");
         throw new FontLoader(0);
      }

      return valueRef;
   }
}
