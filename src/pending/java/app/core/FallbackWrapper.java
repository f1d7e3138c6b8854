/*
 * A StateScope that forwards reads, counters, modification records, release, id and parent to a
 * delegate scope, or to ScopeRegistry.global when the delegate is null. It keeps its own enter and
 * exit transitions and merges them into the callbacks of any child it creates. A primary wrapper
 * asks the delegate for the child directly, while a non-primary one wraps the delegate's child in
 * a new non-primary wrapper. Setting the id, invalid set or parent is not supported and throws, as
 * do the child-created and child-disposed hooks.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class FallbackWrapper extends StateScope {
   public final StateScope delegate;
   public final boolean isPrimary;
   public final boolean propagateClose;
   public final long creationTime;
   public Function1 enterTransition;
   public Function1 exitTransition;

   public FallbackWrapper(StateScope var1, Function1 var2, Function1 var3, boolean var4, boolean var5) {
      // The caller's enter transition is merged with the delegate's active one, falling back to
      // the global scope's base transition.
      // Id 0 and an empty invalid set are placeholders. getId and getInvalid read through the
      // delegate instead.
      super(0L, IdSet.EMPTY, ScopeRegistry.mergeEnter(var2, activeEnterOf(var1), var4), ScopeRegistry.mergeExit(var3, exitOf(var1)));
      DrawTarget var10000 = ScopeRegistry.target;
      this.delegate = var1;
      this.isPrimary = var4;
      this.propagateClose = var5;
      // The wrapper's own transitions start from the inherited baseEnterTransition and
      // baseExitTransition. createChild and createReadOnlyChild merge against these.
      this.enterTransition = baseEnterTransition;
      this.exitTransition = baseExitTransition;
      this.creationTime = FileUtils.now();
   }

   // Observers come from the delegate, or from the global scope when there is none.
   private static Function1 activeEnterOf(StateScope var1) {
      Function1 var6;
      if (var1 == null || (var6 = var1.getActiveEnterTransition()) == null) {
         var6 = ScopeRegistry.global.baseEnterTransition;
      }
      return var6;
   }

   private static Function1 exitOf(StateScope var1) {
      Function1 var8;
      if (var1 == null || (var8 = var1.getExitTransition()) == null) {
         var8 = ScopeRegistry.global.baseExitTransition;
      }
      return var8;
   }

   /**
    * Resolved on each call, so a null delegate always means the global scope as it stands at that
    * moment.
    */
   public final StateScope getDelegate() {
      StateScope var10000 = this.delegate;
      return var10000 == null ? ScopeRegistry.global : var10000;
   }

   @Override
   public IdSet getInvalid() {
      return this.getDelegate().getInvalid();
   }

   @Override
   public int getCount() {
      return this.getDelegate().getCount();
   }

   @Override
   public void release() {
      this.getDelegate().release();
   }

   @Override
   public TrackedSet getModified() {
      return this.getDelegate().getModified();
   }

   @Override
   public void setCount(int var1) {
      this.getDelegate().setCount(var1);
   }

   @Override
   public boolean isReadOnly() {
      return this.getDelegate().isReadOnly();
   }

   @Override
   public StateScope createChild(Function1 var1, Function1 var2) {
      Function1 var3 = ScopeRegistry.mergeEnter(var1, enterTransition, true);
      Function1 var4 = ScopeRegistry.mergeExit(var2, exitTransition);
      // For a non-primary wrapper, the delegate's child gets no enter callback of its own and the
      // merged one lives on the new wrapper. Setting propagateClose to true makes disposing that
      // wrapper dispose the child too.
      return (StateScope)(this.isPrimary
         ? this.getDelegate().createChild(var3, var4)
         : new FallbackWrapper(
            this.getDelegate().createChild((Function1)null, var4), var3, var4, false, true
         ));
   }

   @Override
   public Function1 getEnterTransition() {
      return this.enterTransition;
   }

   @Override
   public Function1 getExitTransition() {
      return this.exitTransition;
   }

   @Override
   public ReadOnlyScope createReadOnlyChild(Function1 var1) {
      Function1 var2 = ScopeRegistry.mergeEnter(var1, this.enterTransition, true);
      // Read-only children follow the same split, with ScopeRegistry.wrapReadOnly in place of a
      // new wrapper.
      return this.isPrimary
         ? this.getDelegate().createReadOnlyChild(var2)
         : ScopeRegistry.wrapReadOnly(this.getDelegate().createReadOnlyChild((Function1)null), var2, true);
   }

   @Override
   public void recordModified(StateEntry var1) {
      this.getDelegate().recordModified(var1);
   }

   @Override
   public void setInvalid(IdSet var1) {
      Toaster.unsupported();
      throw null;
   }

   @Override
   public void setId(long var1) {
      Toaster.unsupported();
      throw null;
   }

   @Override
   public void dispose() {
      // Marks only this wrapper as disposed. The delegate is disposed too only when propagateClose
      // is set and a delegate was given, so the global scope is never disposed from here.
      this.disposed = true;
      if (this.propagateClose) {
         StateScope var2 = this.delegate;
         if (var2 != null) {
            var2.dispose();
         }
      }

   }

   @Override
   public void onChildCreated() {
      Toaster.unsupported();
      throw null;
   }

   @Override
   public long getId() {
      return this.getDelegate().getId();
   }

   @Override
   public ScopeParent getParent() {
      return this.getDelegate().getParent();
   }

   @Override
   public Function1 getActiveEnterTransition() {
      return this.enterTransition;
   }

   @Override
   public void setParent(ScopeParent var1) {
      Toaster.unsupported();
      throw null;
   }

   @Override
   public void onChildDisposed() {
      Toaster.unsupported();
      throw null;
   }
}
