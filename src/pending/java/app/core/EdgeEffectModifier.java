/*
 * Draws Android EdgeEffect overscroll effects over a node's content, in one of two modes fixed by
 * the constructor. Mode 0 draws the content, then each active side effect straight onto the native
 * canvas, rotated and offset to its edge and inset by the given padding values. Mode 1 records the
 * effects and the content into a lazily created RenderNode, hands each stretched side's pull to
 * its opposite effect, and draws the node back. It finishes every effect instead when the canvas
 * is not hardware accelerated. Both modes first pass the size to EdgeState, and invalidate it when
 * any main side effect's draw returns true.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectModifier extends EffectBase implements MeasureObserver {
   // 0 draws the effects straight onto the canvas, 1 draws content and effects through a RenderNode
   public final int mode;
   /**
    * Receives the size on every draw, supplies the pull position used in mode 1, and is
    * invalidated when a side effect's draw returns true.
    */
   public final EdgeState edgeState;
   /**
    * Holds the four side effects and their four opposite effects, which are created lazily through
    * getOrCreate and create.
    */
   public final EdgeEffects effects;
   // Holds the EdgeColors in mode 0 and the lazily created RenderNode in mode 1
   public Object cache;

   /**
    * Mode 0: colors supplies the per-side insets, which are converted with toPx on each draw.
    */
   public EdgeEffectModifier(PointerInputNode node, EdgeState edgeState, EdgeEffects effects, PaddingValues colors) {
      this.mode = 0;
      this.edgeState = edgeState;
      this.effects = effects;
      this.cache = colors;
      this.attachDelegate(node);
   }

   /**
    * Mode 1: cache stays null until getRenderNode creates the node the first time it is needed.
    */
   public EdgeEffectModifier(PointerInputNode node, EdgeState edgeState, EdgeEffects effects) {
      this.mode = 1;
      this.edgeState = edgeState;
      this.effects = effects;
      this.attachDelegate(node);
   }

   /**
    * Returns EdgeEffect.draw's result, which is true while the effect needs more frames; a zero
    * rotation skips the save, rotate and restore.
    */
   public static boolean drawEdgeEffect(float rotation, EdgeEffect effect, Canvas canvas) {
      if (rotation == 0.0F) {
         return effect.draw(canvas);
      } else {
         int saveCount = canvas.save();
         canvas.rotate(rotation);
         boolean needsRedraw = effect.draw(canvas);
         canvas.restoreToCount(saveCount);
         return needsRedraw;
      }
   }

   /**
    * Always saves and rotates first, then translates in the rotated frame, so the offset is given
    * in the effect's own axes. For example, a rotation of 90 with an offset of (0, -400) puts the
    * origin at screen (400, 0), the top-right corner, with the effect running down the right edge.
    */
   public static boolean drawEdgeEffectOffset(float rotation, long offset, EdgeEffect effect, Canvas canvas) {
      int saveCount = canvas.save();
      canvas.rotate(rotation);
      canvas.translate(Float.intBitsToFloat((int)(offset >> 32)), Float.intBitsToFloat((int)(offset & 4294967295L)));
      boolean needsRedraw = effect.draw(canvas);
      canvas.restoreToCount(saveCount);
      return needsRedraw;
   }

   /**
    * Meant for mode 1: in mode 0, cache holds the insets, which are not a RenderNode. Once
    * created, the same node is reused on every later frame.
    */
   public RenderNode getRenderNode() {
      RenderNode node = (RenderNode)this.cache;
      if (node == null) {
         node = RenderNodeApi.create();
         this.cache = node;
      }

      return node;
   }

   @Override
   public final void bindLayout(ContentDrawer scope) {
      switch (this.mode) {
         case 0: {
            // In mode 0, cache holds the insets set by the first constructor.
            PaddingValues colors = (PaddingValues)this.cache;
            DrawContext context = scope.drawContext;
            long size = context.getSize();
            EdgeState state = this.edgeState;
            state.updateSize(size);
            // With an empty size, only the content is drawn and no effect is touched.
            if (SizeUtils.isEmpty(context.getSize())) {
               scope.drawContent();
            } else {
               // The content goes first, so the effects are painted over it.
               scope.drawContent();
               // The value is discarded; only the read itself is kept here.
               state.redrawTrigger.getValue();
               Canvas canvas = CanvasBridge.toNative(context.target.getCanvas());
               EdgeEffects effects = this.effects;
               boolean leftActive = EdgeEffects.isActive(effects.leftEffect);
               // alwaysFalse is assigned once and never changed, so the bottom ternary reduces to
               // its draw result ORed with redraw.
               boolean alwaysFalse = false;
               boolean redraw;
               if (leftActive) {
                  EdgeEffect effect = effects.getOrCreateLeft();
                  // Left edge: a rotation of 270 with an offset of (-height, left inset) puts the
                  // origin at screen (left inset, height), the bottom-left, with the effect
                  // running upward.
                  float offsetX = -Float.intBitsToFloat((int)(context.getSize() & 4294967295L));
                  float offsetY = scope.toPx(colors.left(scope.getLayoutDirection()));
                  long offsetXBits = Float.floatToRawIntBits(offsetX);
                  redraw = drawEdgeEffectOffset(270.0F, Float.floatToRawIntBits(offsetY) & 4294967295L | offsetXBits << 32, effect, canvas);
               } else {
                  redraw = false;
               }

               if (EdgeEffects.isActive(effects.topEffect)) {
                  EdgeEffect effect = effects.getOrCreateTop();
                  float offsetY = scope.toPx(colors.top());
                  // The effect is drawn before redraw is tested, so short-circuiting never skips a
                  // draw; its result is ORed into redraw.
                  if (!drawEdgeEffectOffset(0.0F, (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(offsetY) & 4294967295L, effect, canvas) && !redraw) {
                     redraw = false;
                  } else {
                     redraw = true;
                  }
               }

               if (EdgeEffects.isActive(effects.rightEffect)) {
                  EdgeEffect effect = effects.getOrCreateRight();
                  int width = MathUtils.roundToInt(Float.intBitsToFloat((int)(context.getSize() >> 32)));
                  // Right edge: a rotation of 90 with an offset of (0, right inset - width); a
                  // width of 400 and no inset put the origin at the top-right corner.
                  float offsetY = scope.toPx(colors.right(scope.getLayoutDirection())) + -(float)width;
                  long offsetXBits = Float.floatToRawIntBits(0.0F);
                  if (!drawEdgeEffectOffset(90.0F, Float.floatToRawIntBits(offsetY) & 4294967295L | offsetXBits << 32, effect, canvas) && !redraw) {
                     redraw = false;
                  } else {
                     redraw = true;
                  }
               }

               if (EdgeEffects.isActive(effects.bottomEffect)) {
                  EdgeEffect effect = effects.getOrCreateBottom();
                  float padding = scope.toPx(colors.bottom());
                  float offsetX = -Float.intBitsToFloat((int)(context.getSize() >> 32));
                  // Bottom edge: a rotation of 180 with an offset of (-width, bottom inset -
                  // height) lands at screen (width, height - bottom inset).
                  float offsetY = -Float.intBitsToFloat((int)(context.getSize() & 4294967295L)) + padding;
                  long offsetXBits = Float.floatToRawIntBits(offsetX);
                  // Here too the draw runs first, so a true redraw from earlier sides does not
                  // skip it.
                  redraw = drawEdgeEffectOffset(180.0F, Float.floatToRawIntBits(offsetY) & 4294967295L | offsetXBits << 32, effect, canvas) || redraw
                        ? true : alwaysFalse;
               }

               // Any side whose draw returned true triggers invalidate on the state.
               if (redraw) {
                  state.invalidate();
               }
            }

            return;
         }
         default: {
            // Mode 1; the constructors set no mode other than 0 and 1.
            DrawContext context = scope.drawContext;
            long size = context.getSize();
            EdgeState state = this.edgeState;
            state.updateSize(size);
            Canvas canvas = CanvasBridge.toNative(context.target.getCanvas());
            // Here the trigger is read before the empty-size check, unlike in mode 0.
            state.redrawTrigger.getValue();
            if (SizeUtils.isEmpty(context.getSize())) {
               scope.drawContent();
            } else {
               boolean hardwareAccelerated = canvas.isHardwareAccelerated();
               EdgeEffects effects = this.effects;
               if (!hardwareAccelerated) {
                  // RenderNodes need hardware acceleration, so the effects are dropped
                  EdgeEffect top = effects.topEffect;
                  if (top != null) {
                     top.finish();
                  }

                  EdgeEffect bottom = effects.bottomEffect;
                  if (bottom != null) {
                     bottom.finish();
                  }

                  EdgeEffect left = effects.leftEffect;
                  if (left != null) {
                     left.finish();
                  }

                  EdgeEffect right = effects.rightEffect;
                  if (right != null) {
                     right.finish();
                  }

                  EdgeEffect oppositeTop = effects.oppositeOfTop;
                  if (oppositeTop != null) {
                     oppositeTop.finish();
                  }

                  EdgeEffect oppositeBottom = effects.oppositeOfBottom;
                  if (oppositeBottom != null) {
                     oppositeBottom.finish();
                  }

                  EdgeEffect oppositeLeft = effects.oppositeOfLeft;
                  if (oppositeLeft != null) {
                     oppositeLeft.finish();
                  }

                  EdgeEffect oppositeRight = effects.oppositeOfRight;
                  if (oppositeRight != null) {
                     oppositeRight.finish();
                  }

                  // The content is drawn plainly only after all eight effects, the opposites
                  // included, are finished.
                  scope.drawContent();
               } else {
                  // The extra room in pixels added on the inactive axis; it is reused later as a
                  // translation.
                  float padding = scope.toPx(DensityRes.EFFECT_SIZE);
                  boolean verticalActive;
                  // An axis counts as active when either of its sides has an active effect or that
                  // side's opposite is still stretched.
                  if (!EdgeEffects.isActive(effects.topEffect) && !EdgeEffects.isStretched(effects.oppositeOfTop) && !EdgeEffects.isActive(effects.bottomEffect) && !EdgeEffects.isStretched(effects.oppositeOfBottom)) {
                     verticalActive = false;
                  } else {
                     verticalActive = true;
                  }

                  boolean horizontalActive;
                  if (!EdgeEffects.isActive(effects.leftEffect) && !EdgeEffects.isStretched(effects.oppositeOfLeft) && !EdgeEffects.isActive(effects.rightEffect) && !EdgeEffects.isStretched(effects.oppositeOfRight)) {
                     horizontalActive = false;
                  } else {
                     horizontalActive = true;
                  }

                  // The node is enlarged on the sides whose effects are not drawn
                  if (verticalActive && horizontalActive) {
                     // With both axes active, the node matches the canvas and gets no extra room.
                     RenderNodeApi.resize(this.getRenderNode(), canvas.getWidth(), canvas.getHeight());
                  } else if (verticalActive) {
                     RenderNode node = this.getRenderNode();
                     int width = canvas.getWidth();
                     // With only the vertical axis active, the width grows by twice the rounded
                     // padding; a width of 400 with a padding of 20 gives 440.
                     RenderNodeApi.resize(node, MathUtils.roundToInt(padding) * 2 + width, canvas.getHeight());
                  } else {
                     // With neither axis active, the RenderNode is left untouched and the content
                     // is drawn directly.
                     if (!horizontalActive) {
                        scope.drawContent();
                        return;
                     }

                     RenderNode node = this.getRenderNode();
                     int width = canvas.getWidth();
                     int height = canvas.getHeight();
                     RenderNodeApi.resize(node, width, MathUtils.roundToInt(padding) * 2 + height);
                  }

                  // The effects are recorded before the content, in the node's own coordinates and
                  // without the content's translation.
                  RecordingCanvas recordingCanvas = this.getRenderNode().beginRecording();
                  // A stretched opposite is drawn at the rotation of the side it faces (90, the
                  // right edge, for the left one's opposite) and then finished.
                  if (EdgeEffects.isStretched(effects.oppositeOfLeft)) {
                     EdgeEffect opposite = effects.oppositeOfLeft;
                     if (opposite == null) {
                        opposite = effects.create(ScrollAxis.Horizontal);
                        effects.oppositeOfLeft = opposite;
                     }

                     drawEdgeEffect(90.0F, opposite, recordingCanvas);
                     opposite.finish();
                  }

                  boolean redraw;
                  if (EdgeEffects.isActive(effects.leftEffect)) {
                     EdgeEffect effect = effects.getOrCreateLeft();
                     // Only the four main effects feed redraw; the opposites' draw results are
                     // ignored.
                     redraw = drawEdgeEffect(270.0F, effect, recordingCanvas);
                     if (EdgeEffects.isStretched(effects.leftEffect)) {
                        float pullY = Float.intBitsToFloat((int)(state.getPullPosition() & 4294967295L));
                        EdgeEffect opposite = effects.oppositeOfLeft;
                        if (opposite == null) {
                           opposite = effects.create(ScrollAxis.Horizontal);
                           effects.oppositeOfLeft = opposite;
                        }

                        // Below API 31 the distance stays 0, so onPull receives a delta of 0; from
                        // API 31 on, the opposite is pulled by the side effect's current distance.
                        int sdkInt = Build.VERSION.SDK_INT;
                        float distance;
                        if (sdkInt >= 31) {
                           distance = EdgeEffectApi.getDistance(effect);
                        } else {
                           distance = 0.0F;
                        }

                        // The left side hands its opposite 1 - y of the pull position, the top
                        // side x, the right side y and the bottom side 1 - x.
                        float displacement = 1 - pullY;
                        if (sdkInt >= 31) {
                           // This pull is set after this pass has already drawn the opposite, so
                           // the block above can draw it only on a later pass.
                           EdgeEffectApi.pullDistance(opposite, distance, displacement);
                        } else {
                           opposite.onPull(distance, displacement);
                        }
                     }
                  } else {
                     redraw = false;
                  }

                  // The top follows the same pattern: its opposite is drawn at 180, the bottom
                  // edge's rotation, then finished.
                  if (EdgeEffects.isStretched(effects.oppositeOfTop)) {
                     EdgeEffect opposite = effects.oppositeOfTop;
                     if (opposite == null) {
                        opposite = effects.create(ScrollAxis.Vertical);
                        effects.oppositeOfTop = opposite;
                     }

                     drawEdgeEffect(180.0F, opposite, recordingCanvas);
                     opposite.finish();
                  }

                  if (EdgeEffects.isActive(effects.topEffect)) {
                     EdgeEffect effect = effects.getOrCreateTop();
                     if (!drawEdgeEffect(0.0F, effect, recordingCanvas) && !redraw) {
                        redraw = false;
                     } else {
                        redraw = true;
                     }

                     if (EdgeEffects.isStretched(effects.topEffect)) {
                        float pullX = Float.intBitsToFloat((int)(state.getPullPosition() >> 32));
                        EdgeEffect opposite = effects.oppositeOfTop;
                        if (opposite == null) {
                           opposite = effects.create(ScrollAxis.Vertical);
                           effects.oppositeOfTop = opposite;
                        }

                        int sdkInt = Build.VERSION.SDK_INT;
                        float distance;
                        if (sdkInt >= 31) {
                           distance = EdgeEffectApi.getDistance(effect);
                        } else {
                           distance = 0.0F;
                        }

                        if (sdkInt >= 31) {
                           EdgeEffectApi.pullDistance(opposite, distance, pullX);
                        } else {
                           opposite.onPull(distance, pullX);
                        }
                     }
                  }

                  // The right side's opposite is drawn at 270, the left edge's rotation.
                  if (EdgeEffects.isStretched(effects.oppositeOfRight)) {
                     EdgeEffect opposite = effects.oppositeOfRight;
                     if (opposite == null) {
                        opposite = effects.create(ScrollAxis.Horizontal);
                        effects.oppositeOfRight = opposite;
                     }

                     drawEdgeEffect(270.0F, opposite, recordingCanvas);
                     opposite.finish();
                  }

                  if (EdgeEffects.isActive(effects.rightEffect)) {
                     EdgeEffect effect = effects.getOrCreateRight();
                     if (!drawEdgeEffect(90.0F, effect, recordingCanvas) && !redraw) {
                        redraw = false;
                     } else {
                        redraw = true;
                     }

                     if (EdgeEffects.isStretched(effects.rightEffect)) {
                        float pullY = Float.intBitsToFloat((int)(state.getPullPosition() & 4294967295L));
                        EdgeEffect opposite = effects.oppositeOfRight;
                        if (opposite == null) {
                           opposite = effects.create(ScrollAxis.Horizontal);
                           effects.oppositeOfRight = opposite;
                        }

                        int sdkInt = Build.VERSION.SDK_INT;
                        float distance;
                        if (sdkInt >= 31) {
                           distance = EdgeEffectApi.getDistance(effect);
                        } else {
                           distance = 0.0F;
                        }

                        if (sdkInt >= 31) {
                           EdgeEffectApi.pullDistance(opposite, distance, pullY);
                        } else {
                           opposite.onPull(distance, pullY);
                        }
                     }
                  }

                  // The bottom side's opposite is drawn at 0, the top edge's rotation.
                  if (EdgeEffects.isStretched(effects.oppositeOfBottom)) {
                     EdgeEffect opposite = effects.oppositeOfBottom;
                     if (opposite == null) {
                        opposite = effects.create(ScrollAxis.Vertical);
                        effects.oppositeOfBottom = opposite;
                     }

                     drawEdgeEffect(0.0F, opposite, recordingCanvas);
                     opposite.finish();
                  }

                  if (EdgeEffects.isActive(effects.bottomEffect)) {
                     EdgeEffect effect = effects.getOrCreateBottom();
                     if (!drawEdgeEffect(180.0F, effect, recordingCanvas) && !redraw) {
                        redraw = false;
                     } else {
                        redraw = true;
                     }

                     if (EdgeEffects.isStretched(effects.bottomEffect)) {
                        float pullX = Float.intBitsToFloat((int)(state.getPullPosition() >> 32));
                        EdgeEffect opposite = effects.oppositeOfBottom;
                        if (opposite == null) {
                           opposite = effects.create(ScrollAxis.Vertical);
                           effects.oppositeOfBottom = opposite;
                        }

                        int sdkInt = Build.VERSION.SDK_INT;
                        float distance;
                        if (sdkInt >= 31) {
                           distance = EdgeEffectApi.getDistance(effect);
                        } else {
                           distance = 0.0F;
                        }

                        float displacement = 1 - pullX;
                        if (sdkInt >= 31) {
                           EdgeEffectApi.pullDistance(opposite, distance, displacement);
                        } else {
                           opposite.onPull(distance, displacement);
                        }
                     }
                  }

                  if (redraw) {
                     state.invalidate();
                  }

                  // The content shifts by padding only along the enlarged axis; for example, with
                  // only the vertical axis active and a padding of 20, translateX is 20 and the
                  // vertical shift is 0.
                  float translateX;
                  if (horizontalActive) {
                     translateX = 0.0F;
                  } else {
                     translateX = padding;
                  }

                  // From here on padding is the vertical translation
                  if (verticalActive) {
                     padding = 0.0F;
                  }

                  // The draw context is pointed at the recording canvas, with the scope's density
                  // and direction, the context size and no layer; the previous values are kept so
                  // they can be put back.
                  Direction direction = scope.getLayoutDirection();
                  CanvasAdapter adapter = new CanvasAdapter();
                  adapter.canvas = recordingCanvas;
                  long contextSize = context.getSize();
                  DrawTarget target = context.target;
                  DrawParams params = ((DrawContext)target.context).params;
                  DensityConverter previousDensity = params.density;
                  Direction previousDirection = params.direction;
                  DrawCanvas previousCanvas = target.getCanvas();
                  long previousSize = context.target.getSize();
                  DrawTarget currentTarget = context.target;
                  LayerRef previousLayer = (LayerRef)currentTarget.layer;
                  currentTarget.setDensity(scope);
                  currentTarget.setDirection(direction);
                  currentTarget.setCanvas(adapter);
                  currentTarget.setSize(contextSize);
                  currentTarget.layer = null;
                  // Saved here and restored in finally, whatever drawContent does.
                  adapter.save();
                  float backX;
                  float backY;
                  try {
                     ((EditorWrapper)context.target.transform).translate(translateX, padding);
                     try {
                        // If drawContent throws, the translation is undone before rethrowing, so
                        // the transform stays balanced.
                        scope.drawContent();
                     } catch (Throwable e) {
                        ((EditorWrapper)context.target.transform).translate(-translateX, -padding);
                        throw e;
                     }

                     EditorWrapper transform = (EditorWrapper)context.target.transform;
                     backX = -translateX;
                     backY = -padding;
                     transform.translate(backX, backY);
                  } finally {
                     adapter.restore();
                     DrawTarget restoredTarget = context.target;
                     restoredTarget.setDensity(previousDensity);
                     restoredTarget.setDirection(previousDirection);
                     restoredTarget.setCanvas(previousCanvas);
                     restoredTarget.setSize(previousSize);
                     restoredTarget.layer = previousLayer;
                  }

                  // The recording has to end before the node can be drawn onto the real canvas.
                  this.getRenderNode().endRecording();
                  int saveCount = canvas.save();
                  // The node is placed back by (-translateX, -padding), so the content lands at
                  // its original spot and the extra room hangs past both edges; a translateX of 20
                  // puts a 440-wide node from x -20 to 420.
                  canvas.translate(backX, backY);
                  canvas.drawRenderNode(this.getRenderNode());
                  canvas.restoreToCount(saveCount);
               }
            }

            return;
         }
      }
   }
}
