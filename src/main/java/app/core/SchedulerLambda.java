/*
 * A composable two-argument function that replays its stored scheduling arguments into
 * StudyScreenKt.loadingLambda.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SchedulerLambda implements Function2
{
   public final int flags;
   public final SharedInstances unit;
   public final ActionHandler action;
   public final Function1 onDone;
   public final Scope scheduler;
   public final long delay;
   public final long period;

   public SchedulerLambda(
       final int flags, final Scope scheduler, final long delay, final SharedInstances unit,
       final long period, final ActionHandler action, final Function1 onDone,
       final int mask)
   {
      this.flags = flags;
      this.scheduler = scheduler;
      this.delay = delay;
      this.unit = unit;
      this.period = period;
      this.action = action;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke(Object p1, Object p2)
   {
      // The first argument must be a Composer and the second is ignored; flags is passed through,
      // and the final argument is always spreadBits of one fixed value.
      StudyScreenKt.loadingLambda(
          flags, scheduler, delay, unit, period,
          action, onDone, (Composer) p1, AppUiHelpers.spreadBits(1575937));
      // Always returns Unit, so callers get no result back.
      return Unit.INSTANCE;
   }
}
