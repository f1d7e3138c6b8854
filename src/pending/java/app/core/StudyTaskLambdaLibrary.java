package app.core;

import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * StudyTaskLambda labels 1 and 2, moved out unchanged (not compiled). Nothing in the build creates
 * these labels: label 1's only builder is CoroutineTask4 kind 11, and CoroutineTask4 is never
 * constructed; label 2 has no builder at all. Their types are not in the first commit: AudioEngine
 * (activeJob slot), SpeechJob, Task(previous, engine, null, 10), ReadingPrefs, and a reading-settings
 * BookSettings with copy$default (app.core's BookSettings is elsewhere the text field value).
 */
final class StudyTaskLambdaLibrary {
   int label;
   Object receiver;
   Object argument;

   final Continuation create(Object scope, Continuation completion) {
      StudyTaskLambda task;
      switch(this.label) {
      case 1:
         task = new StudyTaskLambda((AudioEngine)this.argument, completion, 1);
         task.receiver = scope;
         return task;
      case 2:
         return new StudyTaskLambda((ReadingPrefs)this.receiver, (MutableState)this.argument, completion, 2);
      }
      return null;
   }

   final Object invokeSuspend(Object result) {
         Unit done = Unit.INSTANCE;
         switch(this.label) {
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            AudioEngine engine = (AudioEngine)this.argument;
            // Takes the old job out before launching, so the new task receives it and no other
            // caller can pick it up.
            SpeechJob previous = (SpeechJob)engine.activeJob.getAndSet(null);
            AtomicReference activeJob = engine.activeJob;
            CurrentScope job = Toaster2.launch(scope, null, new Task(previous, engine, null, 10), 3);
            // 只有在没有别的任务抢先写入时才登记为当前任务
            boolean stored = true;
            // The loop retries only while the slot is empty. If another job got in first, the new
            // job stays launched but is not stored, and false is returned.
            while (!activeJob.compareAndSet(null, job)) {
               if (activeJob.get() != null) {
                  stored = false;
                  break;
               }
            }
            return stored;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            MutableState settings = (MutableState)this.argument;
            // Mask 6 keeps the second and third fields from the current settings, so only the
            // reading prefs change and the 0L is not used.
            settings.setValue(BookSettings.copy$default((BookSettings)settings.getValue(), (ReadingPrefs)this.receiver, 0L, 6));
            return done;
         }
         }
         return null;
   }
}
