/*
 * Applies one multitouch transform step to shared zoom and pan states. The scale is multiplied by
 * the gesture's zoom and clamped, then the gesture's pan is added to the stored offset. Each axis
 * is then clamped, so the scaled content cannot be dragged past its own edges. Offsets are packed
 * into a long with x's float bits in the upper 32 bits and y's in the lower 32. The rotation
 * argument is read but does not affect the result.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

public final class DragTransform implements ReorderableItemContent {
   public final PointerInputScope sizeHolder;
   public final MutableState scale;
   public final MutableState offset;

   public DragTransform(PointerInputScope sizeHolder, MutableState scale, MutableState offset) {
      this.sizeHolder = sizeHolder;
      this.scale = scale;
      this.offset = offset;
   }

   @Override
   public final Object applyDrag(Object centroid, Object pan, Object zoom, Object rotation) {
      long centroidOffset = DragTransformJoins.packed(centroid);
      long panOffset = DragTransformJoins.packed(pan);
      float zoomFactor = (Float)zoom;
      Float rotationValue = (Float)rotation;
      MutableState scaleState = this.scale;
      // Keeps the zoom between 1x and 6x. For example, scale 5 with a zoom of 1.5 gives 7.5, which
      // is stored as 6.
      scaleState.setValue(Ranges.clamp(NoteUtils.getFloatValue(scaleState) * zoomFactor, 1.0F, 6.0F));
      long nodeSize = DragTransformJoins.size(this.sizeHolder);
      // The offset may move at most by half of the overflow of the scaled content
      float maxX = (int)(nodeSize >> 32) * (((Number)scaleState.getValue()).floatValue() - 1.0F) / 2.0F;
      float maxY = (int)(nodeSize & 4294967295L) * (((Number)scaleState.getValue()).floatValue() - 1.0F) / 2.0F;
      MutableState offsetState = this.offset;
      // Example: width 400 at scale 2 gives maxX 200, so a stored x of 180 plus a pan of 50 is
      // clamped to 200. At scale 1 both limits are 0, so the offset snaps back to the origin.
      float x = Ranges.clamp(Float.intBitsToFloat((int)(DragTransformJoins.packed(offsetState.getValue()) >> 32)) + Float.intBitsToFloat((int)(panOffset >> 32)), -maxX, maxX);
      float y = Ranges.clamp(Float.intBitsToFloat((int)(DragTransformJoins.packed(offsetState.getValue()) & 4294967295L)) + Float.intBitsToFloat((int)(panOffset & 4294967295L)), -maxY, maxY);
      // y is masked to its low 32 bits before the OR, so its sign extension cannot overwrite x in
      // the upper half.
      long packed = ((long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L);
      offsetState.setValue(OffsetBoxes.box(packed));
      return Unit.INSTANCE;
   }
}
