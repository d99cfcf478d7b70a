/*
 * Moves the subscription to an upstream Observable onto a Scheduler. The downstream gets its
 * Disposable right away, and the actual upstream subscribe call runs inside a task on the
 * scheduler. Signals from upstream pass straight through to the downstream on whatever thread
 * produces them.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends UpstreamOperator<T, T> {
    public final Scheduler scheduler;

    public SubscribeOnOperator(ObservableSource source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver parent = new SubscribeOnObserver(observer);
        // The downstream receives the disposable before anything is scheduled, so it can cancel
        // even before the upstream subscription happens.
        observer.onSubscribe(parent);
        SubscribeTask task = new SubscribeTask(parent);
        // parent is itself the AtomicReference passed here with the scheduler's result, so its
        // dispose() covers the scheduled task as well as upstream.
        DisposableHelper.setOnce(parent, this.scheduler.scheduleDirect(task));
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> subscribeOnObserver) {
            this.parent = subscribeOnObserver;
        }

        @Override
        public final void run() {
            // Runs on the scheduler's thread, so the upstream's subscription work happens there.
            SubscribeOnOperator.this.upstream.subscribe(this.parent);
        }
    }

    /**
     * Holds two references: itself for the scheduled task, and upstream for the source's
     * disposable. dispose() passes both to DisposableHelper.dispose.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final AtomicReference<Disposable> upstream = new AtomicReference();

        public SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce keeps the first upstream disposable; if dispose() has already run, the
            // incoming one is disposed.
            DisposableHelper.setOnce(this.upstream, disposable);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            // Reflects only the scheduled-task reference, which dispose() replaces with the
            // disposed marker.
            return DisposableHelper.isDisposed(get());
        }
    }
}
