/*
 * Passes each activity result delivered for a registration to the callback currently held by a
 * ResultLauncherHolder.
 */
package app.launcher;

public final class ResultForwarder implements androidx.activity.result.ActivityResultCallback {
    public final ResultLauncherHolder holder;

    public ResultForwarder(ResultLauncherHolder holder) {
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(Object result) {
        // The callback is read when the result arrives, so one set after registration is still
        // used; while it is null, the result is dropped.
        ResultLauncherHolder.ResultCallback callback = holder.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
