/*
 * Painter state that draws a vector image through a layer painter, mirrored horizontally only for
 * right-to-left layouts when its flag is on. It holds observable size and mirror-flag states, plus
 * an alpha and an optional color filter that are set through a() and b(). When drawing, it prefers
 * a filter set through b() and otherwise uses the layer painter's own. After each completed draw,
 * it records the cache's current value.
 */
package app.core;

import app.core.dy;
import app.core.el2;
import app.core.h14;
import app.core.kk2;
import app.core.l51;
import app.core.mz2;
import app.core.on1;
import app.core.po;
import app.core.xm1;

public final class PainterState extends kk2 {
   public final el2 scrollState;
   public final el2 enabled;
   public final h14 layerPainter;
   public final GlyphCache cachedSize;
   public po painter;
   public float alpha;
   public int lastStatus;

   public PainterState(l51 root) {
      SizeUtils zeroSize = new SizeUtils(0L);
      // Starts at packed size 0; d() reports whatever size this state currently holds.
      this.scrollState = ChapterPanel.stateOf(zeroSize);
      Boolean initialEnabled = Boolean.FALSE;
      this.enabled = ChapterPanel.stateOf(initialEnabled);
      h14 vector = new h14(root);
      vector.f = new mz2(14, this);
      this.layerPainter = vector;
      this.cachedSize = new GlyphCache(0);
      this.alpha = 1.0F;
      // Stays -1 until the first completed draw overwrites it with the cache's value.
      this.lastStatus = -1;
   }

   @Override
   public final void a(float alpha) {
      this.alpha = alpha;
   }

   @Override
   public final void b(po painter) {
      this.painter = painter;
   }

   @Override
   public final long d() {
      return ((SizeUtils)this.scrollState.getValue()).packedValue;
   }

   @Override
   public final void e(on1 scope) {
      dy context = scope.a;
      po colorFilter = this.painter;
      h14 vector = this.layerPainter;
      // Null means b() never supplied a filter, so the layer painter's current filter is used
      // instead.
      if (colorFilter == null) {
         colorFilter = (po)vector.g.getValue();
      }

      // Drawing goes straight through unless the flag is on and the layout is right-to-left.
      if (!(Boolean)this.enabled.getValue() || scope.getLayoutDirection() != xm1.Rtl) {
         vector.e(scope, this.alpha, colorFilter);
      } else {
         // Mirror horizontally for right-to-left layouts
         long pivot = context.W();
         DrawTarget target = context.b;
         long previousSize = target.getSize();
         // The size captured beforehand is handed to the reset helper in finally, which runs even
         // if drawing throws.
         target.getCanvas().save();

         try {
            ((PrefsEditor)target.transform).scale(-1.0F, 1.0F, pivot);
            vector.e(scope, this.alpha, colorFilter);
         } finally {
            MiscUtils.resetAndSetLong(target, previousSize);
         }
      }

      this.lastStatus = this.cachedSize.currentValue();
   }
}
