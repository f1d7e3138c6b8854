/*
 * Drains a JobIntentService's pending work on a background thread. Each pass takes one item,
 * either from the JobParameters held in the service's queue state or, when that state is absent,
 * from the service's list e. It then calls the service's b() and completes the item. The loop ends
 * when no item is found, and both a normal finish and a cancellation call the service's c().
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import java.util.ArrayList;

public final class WorkTask extends AsyncTask<Void, Void, Void> {
    public final JobIntentService service;

    public WorkTask(JobIntentService jobIntentService) {
        this.service = jobIntentService;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void[] params) {
        while (true) {
            JobIntentService jobIntentService = this.service;
            WorkItem2 workItem = null;
            WorkQueueState workQueueState = jobIntentService.a;
            if (workQueueState != null) {
                JobWorkItem dequeueWork = null;
                // The lock guards the parameters; when they are null, no item is taken and the
                // loop ends.
                synchronized (workQueueState.lock) {
                    JobParameters jobParameters = workQueueState.parameters;
                    if (jobParameters != null) {
                        dequeueWork = jobParameters.dequeueWork();
                    }
                }
                if (dequeueWork != null) {
                    // Extras are unparceled with the app's class loader so that its own Parcelable
                    // types resolve.
                    dequeueWork.getIntent().setExtrasClassLoader(workQueueState.context.getClassLoader());
                    workItem = new WrappedWorkItem(workQueueState, dequeueWork);
                }
            } else {
                ArrayList arrayList = jobIntentService.e;
                synchronized (arrayList) {
                    if (jobIntentService.e.size() > 0) {
                        workItem = (WorkItem2) jobIntentService.e.remove(0);
                    }
                }
            }
            if (workItem == null) {
                return null;
            }
            JobIntentService jobIntentService2 = this.service;
            workItem.getIntent();
            jobIntentService2.b();
            workItem.complete();
        }
    }

    @Override // android.os.AsyncTask
    public final void onCancelled(Void r1) {
        this.service.c();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Void r1) {
        this.service.c();
    }
}
