/*
 * WorkManager worker whose doWork only writes a debug log and reports success, so each run
 * finishes at once without other work.
 */
package com.caltano.videocallprank.config;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    private static final String TAG = "MyWorker";

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Success means WorkManager does not retry this run.
        return ListenableWorker.Result.success();
    }
}
