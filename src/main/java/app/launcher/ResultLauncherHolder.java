package app.launcher;

import contract.ResultContract;

public final class ResultLauncherHolder<Input, Result> {
    public final androidx.activity.result.d_2<Input> launcher;
    /**
     * May be set or replaced after registration. The forwarder reads it each time a result
     * arrives.
     */
    public ResultCallback<Result> callback = null;

    public ResultLauncherHolder(androidx.activity.result.c_2 registry, ResultContract contract) {
        this.launcher = registry.d(new ResultForwarder(this), contract);
    }

    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
