package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends UpstreamOperator<T, T> {
    public final g8.e_2 scheduler;

    public SubscribeOnOperator(g8.c_2 source, o8.b_2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void c(g8.d_2<? super T> observer) {
        SubscribeOnObserver parent = new SubscribeOnObserver(observer);
        // The downstream receives parent before the task is scheduled, so it can dispose before
        // the upstream is subscribed.
        observer.c(parent);
        SubscribeTask task = new SubscribeTask(parent);
        // parent is itself the AtomicReference passed here with the scheduler's result, so its e()
        // covers the scheduled task as well as upstream.
        k8.a_2.g(parent, this.scheduler.b(task));
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> subscribeOnObserver) {
            this.parent = subscribeOnObserver;
        }

        @Override
        public final void run() {
            ((g8.b_2) SubscribeOnOperator.this.upstream).b(this.parent);
        }
    }

    /**
     * Holds two references: itself for the scheduled task, and upstream for the source's
     * disposable. e() passes both to k8.a_2.f.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<h8.b_2> implements g8.d_2<T>, h8.b_2 {
        public final g8.d_2<? super T> downstream;
        public final AtomicReference<h8.b_2> upstream = new AtomicReference();

        public SubscribeOnObserver(g8.d_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void c(h8.b_2 disposable) {
            k8.a_2.g(this.upstream, disposable);
        }

        /**
         * Signals pass through unchanged, with no done flag or filtering here.
         */
        @Override
        public final void b(T t) {
            this.downstream.b(t);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void a() {
            this.downstream.a();
        }

        @Override
        public final void e() {
            k8.a_2.f(this.upstream);
            k8.a_2.f(this);
        }
    }
}
