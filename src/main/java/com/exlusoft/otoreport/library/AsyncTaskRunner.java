/*
 * Every call submits one task to a shared cached thread pool, which reuses idle threads and adds
 * new ones when all are busy, so calls run concurrently. Because the callback runs on that pool
 * thread, code that touches views must post back to the main thread itself; an exception thrown by
 * the callback is not caught here.
 */
package com.exlusoft.otoreport.library;

import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a request off the main thread and hands its answer, or null when it failed, to the callback
 * on that same background thread.
 */
public class AsyncTaskRunner {
    private static final Executor executor = Executors.newCachedThreadPool();

    public interface Callback {
        void onComplete(JSONObject result);
    }

    public void executeAsync(Callable<JSONObject> callable, Callback callback) {
        executor.execute(() -> {
            JSONObject result;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            callback.onComplete(result);
        });
    }
}
