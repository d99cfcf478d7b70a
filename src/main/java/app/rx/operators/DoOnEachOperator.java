package app.rx.operators;

import androidx.activity.q;

import com.google.android.gms.internal.measurement.z5_2;

public final class DoOnEachOperator<T> extends UpstreamOperator<T, T> {
    public final j8.a_2 onAfterTerminateAction;
    public final j8.a_2 onCompleteAction;
    public final j8.b_2<? super Throwable> onErrorAction;
    public final j8.b_2<? super T> onNextAction;

    /**
     * The constructor takes no actions from the caller. All four come from fixed values, and the
     * after-terminate action is the same reference as the complete action.
     */
    public DoOnEachOperator(ObserveOnOperator source) {
        super(source);
        this.onNextAction = l8.a_2.c;
        this.onErrorAction = z5_2.o;
        this.onCompleteAction = l8.a_2.b;
        this.onAfterTerminateAction = this.onCompleteAction;
    }

    @Override
    public final void c(g8.d_2<? super T> observer) {
        // Each subscription gets a fresh observer, so the done flag is never shared between
        // subscribers.
        DoOnEachObserver parent = new DoOnEachObserver(observer, this.onNextAction, this.onErrorAction, this.onCompleteAction, this.onAfterTerminateAction);
        ((g8.b_2) this.upstream).b(parent);
    }

    public static final class DoOnEachObserver<T> implements g8.d_2<T>, h8.b_2 {
        public final j8.a_2 onAfterTerminateAction;
        public final j8.a_2 onCompleteAction;
        public final j8.b_2<? super Throwable> onErrorAction;
        public final j8.b_2<? super T> onNextAction;
        public boolean done;
        public final g8.d_2<? super T> downstream;
        public h8.b_2 upstream;

        public DoOnEachObserver(g8.d_2<? super T> downstream, j8.b_2<? super T> nextAction, j8.b_2<? super Throwable> errorAction, j8.a_2 completeAction, j8.a_2 afterTerminateAction) {
            this.downstream = downstream;
            this.onNextAction = nextAction;
            this.onErrorAction = errorAction;
            this.onCompleteAction = completeAction;
            this.onAfterTerminateAction = afterTerminateAction;
        }

        @Override
        public final void c(h8.b_2 disposable) {
            boolean z = true;
            h8.b_2 disposable2 = this.upstream;
            // reject a null upstream or a second one
            if (disposable == null) {
                r8.a_2.a(new NullPointerException("next is null"));
            } else if (disposable2 != null) {
                // The duplicate is disposed and the first stays stored, so e() keeps forwarding to
                // the first upstream.
                disposable.e();
                r8.a_2.a(new i8.c_2());
            } else {
                z = false;
            }
            if (!z) {
                // Upstream is stored before the downstream receives this, so an e() call made from
                // inside downstream.c already has an upstream to reach.
                this.upstream = disposable;
                this.downstream.c(this);
            }
        }

        @Override
        public final void b(T t) {
            if (this.done) {
                return;
            }
            // If onNextAction throws, upstream is disposed and the error goes through onError, so
            // the failing value never reaches the downstream.
            try {
                this.onNextAction.accept(t);
            } catch (Throwable th) {
                q.r(th);
                this.upstream.e();
                onError(th);
                return;
            }
            this.downstream.b(t);
        }

        @Override
        public final void onError(Throwable th) {
            // An error arriving after termination is not forwarded, so the downstream sees at most
            // one terminal signal.
            if (this.done) {
                r8.a_2.a(th);
                return;
            }
            // done is set before the action runs, so a re-entrant onError from inside the action
            // takes the early return above.
            this.done = true;
            try {
                this.onErrorAction.accept(th);
            } catch (Throwable th2) {
                q.r(th2);
                // When the error action itself fails, the downstream receives an i8.a_2 built from
                // both throwables instead of the original one.
                th = new i8.a_2(th, th2);
            }
            this.downstream.onError(th);
            // This runs only after the downstream has terminated, so its failure cannot be sent
            // there.
            try {
                this.onAfterTerminateAction.getClass();
            } catch (Throwable th3) {
                q.r(th3);
                r8.a_2.a(th3);
            }
        }

        @Override
        public final void a() {
            if (this.done) {
                return;
            }
            try {
                // done is still false while this runs, so a failure here reaches the downstream
                // through onError instead of being dropped.
                this.onCompleteAction.getClass();
            } catch (Throwable th) {
                q.r(th);
                onError(th);
                return;
            }
            this.done = true;
            this.downstream.a();
            try {
                this.onAfterTerminateAction.getClass();
            } catch (Throwable th2) {
                q.r(th2);
                r8.a_2.a(th2);
            }
        }

        @Override
        public final void e() {
            // Requires c() to have stored an upstream first.
            this.upstream.e();
        }
    }
}
