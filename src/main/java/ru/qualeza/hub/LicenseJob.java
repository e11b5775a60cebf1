package ru.qualeza.hub;

import O0.j_2;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Джоба, выполняющая работу в отдельном потоке.
 */
public final class LicenseJob extends JobService {
    // не константа: обращение к полю инициализирует класс
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        // The work runs on its own thread. Returning true tells the system the job is still
        // running after this method returns.
        new Thread(new j_2(this, 3, params)).start();
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job when it is stopped early.
        return true;
    }

}
