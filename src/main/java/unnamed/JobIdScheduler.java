/*
 * Holds one job ID, a JobInfo built for that ID with a zero override deadline, and the
 * JobScheduler system service taken from the application context. setJobId runs first in the
 * constructor, so any later call with another ID throws IllegalArgumentException.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public final class JobIdScheduler {

    public final JobScheduler jobScheduler;
    public final JobInfo jobInfo;
    public int jobId;
    public boolean jobIdSet;

    public JobIdScheduler(Context context, ComponentName jobService, int jobId) {
        setJobId(jobId);
        // An override deadline of 0 lets the job run without waiting for any other constraint.
        jobInfo = new JobInfo.Builder(jobId, jobService)
                .setOverrideDeadline(0L)
                .build();
        Context applicationContext = context.getApplicationContext();
        // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE.
        Object jobScheduler = applicationContext.getSystemService("jobscheduler");
        this.jobScheduler = ((JobScheduler) jobScheduler);
    }

    // The first ID given is kept; a later different one is rejected
    public final void setJobId(int id) {
        if (!jobIdSet) {
            jobIdSet = true;
            jobId = id;
        } else if (jobId != id) {
            // The message is completed by appending the ID that was kept.
            StringBuilder msg = FieldStatusResolver.buildMessage(id, "Given job ID ", " is different than previous ");
            throw new IllegalArgumentException(msg.append(jobId).toString());
        }
    }

}
