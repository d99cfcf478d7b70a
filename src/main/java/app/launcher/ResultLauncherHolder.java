/*
 * Registers an activity-result contract once, at construction, and keeps the returned launcher
 * together with a replaceable callback that ResultForwarder reads for each delivered result.
 */
package app.launcher;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncherHolder<Input, Result> {
    public final ActivityResultLauncher<Input> launcher;
    public ResultCallback<Result> callback = null;

    /**
     * AndroidX refuses registerForActivityResult once the caller has reached STARTED, so this
     * holder has to be built during creation.
     */
    public ResultLauncherHolder(ActivityResultCaller registry, ActivityResultContract contract) {
        this.launcher = registry.registerForActivityResult(contract, new ResultForwarder(this));
    }

    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
