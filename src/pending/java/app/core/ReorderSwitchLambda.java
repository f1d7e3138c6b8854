package app.core;

import app.core.ar1;
import app.core.f13;
import app.core.kz2;
import app.core.pe2;
import kotlin.jvm.internal.Intrinsics;
import app.core.wz1;
import kotlin.jvm.internal.Lambda;

/**
 * kind selects what call returns. Unknown kinds return the orientation.
 */
public final class ReorderSwitchLambda extends Lambda<Object> implements Action, java.util.concurrent.Callable<Object> {
   public final int kind;
   public final ConfigHolder2 holder;

   public ReorderSwitchLambda(ConfigHolder2 holder, int kind) {
      super(0);
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         default:
            return this.holder.orientation();
         // Last position covered by the current item along the orientation, or 0 with no item.
         // Example: start 100 and extent 50 give 149.
         case 3: {
            ConfigHolder2 config = this.holder;
            f13 item = config.currentItem();
            float end;
            if (item != null) {
               long packedOffset = item.b();
               float start = wz1.u(NoteUtils.packInts((int)(packedOffset >> 32), (int)(packedOffset & 4294967295L)), config.orientation());
               long packedSize = item.c();
               pe2 orientation = config.orientation();
               Intrinsics.checkNotNullParameter(orientation, "orientation");
               int ordinal = orientation.ordinal();
               long extent;
               // Ordinal 0 reads the low 32 bits of the packed size and ordinal 1 the high bits.
               // Any other ordinal throws.
               switch (ordinal) {
                  case 0:
                     extent = packedSize & 4294967295L;
                     break;
                  case 1:
                     extent = packedSize >> 32;
                     break;
                  default:
                     throw new FontLoader(0);
               }

               end = start + (int)extent - 1.0F;
            } else {
               end = 0.0F;
            }

            return end;
         }
         // Room left after the current item's start along the layout axis, or 0 with no item.
         // Example: viewport 800 and start 100 give 699.
         case 2: {
            ConfigHolder2 config = this.holder;
            f13 item = config.currentItem();
            float start = 0.0F;
            if (item != null) {
               kz2 layout = config.layoutSource.current();
               ar1 viewport = (ar1)layout.b;
               int ordinal = layout.y().ordinal();
               long extent;
               switch (ordinal) {
                  case 0:
                     extent = viewport.f() & 4294967295L;
                     break;
                  case 1:
                     extent = viewport.f() >> 32;
                     break;
                  default:
                     throw new FontLoader(0);
               }

               start = (int)extent;
               long packedOffset = item.b();
               start = start - wz1.u(NoteUtils.packInts((int)(packedOffset >> 32), (int)(packedOffset & 4294967295L)), config.orientation());
               start -= 1.0F;
            }

            return start;
         }
         case 1:
            return this.holder.layoutSource.current();
         // True only while activeItem holds a non-null value.
         case 0: {
            ConfigHolder2 config = this.holder;
            boolean hasActive;
            if (config.activeItem.getValue() != null) {
               hasActive = true;
            } else {
               hasActive = false;
            }

            return hasActive;
         }
      }
   }

   @Override
   public final Object a() {
      return call();
   }
}
