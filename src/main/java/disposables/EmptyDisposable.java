/*
 * Two constants act both as a disposable whose dispose does nothing and as a queue that is always
 * empty. poll returns null, isEmpty returns true, clear does nothing, and offer throws
 * UnsupportedOperationException.
 */
package disposables;

import queue.QueueDisposable;

public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final int requestFusion() {
        return 2;
    }
}
