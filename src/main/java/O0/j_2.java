package O0;

import android.app.job.JobParameters;
import android.content.Context;

import app.hub.LicenseRefresh;
import ru.qualeza.hub.BootReceiver;
import ru.qualeza.hub.LicenseJob;

/**
 * The app's background Runnables (an R8 lambda group, kept under its R8 name): kind 2 runs the boot
 * tasks of BootReceiver, kind 3 is the work of LicenseJob (re-check this device's licences with the
 * server, store the server time, then finish the job without a reschedule).
 */
public final class j_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public j_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                BootReceiver.runBootTasks((BootReceiver) target, (Context) arg);
                break;
            case 3: {
                LicenseJob job = (LicenseJob) target;
                try {
                    LicenseRefresh.refreshAll(job);
                } finally {
                    job.jobFinished((JobParameters) arg, false);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("no task of kind " + kind);
        }
    }
}
