package app.rx.operators;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class DoOnEachOperator<T> extends UpstreamOperator<T, T> {
    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Consumer<? super T> onNextAction;

    /**
     * The constructor takes no actions from the caller. All four come from fixed values, and the
     * after-terminate action is the same reference as the complete action. Errors are printed.
     */
    public DoOnEachOperator(ObserveOnOperator source) {
        super(source);
        this.onNextAction = Functions.emptyConsumer();
        this.onErrorAction = Throwable::printStackTrace;
        this.onCompleteAction = Functions.EMPTY_ACTION;
        this.onAfterTerminateAction = this.onCompleteAction;
    }

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets a fresh observer, so the done flag is never shared between
        // subscribers.
        DoOnEachObserver parent = new DoOnEachObserver(observer, this.onNextAction, this.onErrorAction, this.onCompleteAction, this.onAfterTerminateAction);
        this.upstream.subscribe(parent);
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        public final Action onAfterTerminateAction;
        public final Action onCompleteAction;
        public final Consumer<? super Throwable> onErrorAction;
        public final Consumer<? super T> onNextAction;
        public boolean done;
        public final Observer<? super T> downstream;
        public Disposable upstream;

        public DoOnEachObserver(Observer<? super T> downstream, Consumer<? super T> nextAction, Consumer<? super Throwable> errorAction, Action completeAction, Action afterTerminateAction) {
            this.downstream = downstream;
            this.onNextAction = nextAction;
            this.onErrorAction = errorAction;
            this.onCompleteAction = completeAction;
            this.onAfterTerminateAction = afterTerminateAction;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            boolean z = true;
            Disposable disposable2 = this.upstream;
            // reject a null upstream or a second one
            if (disposable == null) {
                RxJavaPlugins.onError(new NullPointerException("next is null"));
            } else if (disposable2 != null) {
                // The duplicate is disposed and the first stays stored, so dispose() keeps forwarding
                // to the first upstream.
                disposable.dispose();
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            } else {
                z = false;
            }
            if (!z) {
                // Upstream is stored before the downstream receives this, so a dispose() call made
                // from inside downstream.onSubscribe already has an upstream to reach.
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (this.done) {
                return;
            }
            // If onNextAction throws, upstream is disposed and the error goes through onError, so
            // the failing value never reaches the downstream.
            try {
                this.onNextAction.accept(t);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.dispose();
                onError(th);
                return;
            }
            this.downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable th) {
            // An error arriving after termination is not forwarded, so the downstream sees at most
            // one terminal signal.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            // done is set before the action runs, so a re-entrant onError from inside the action
            // takes the early return above.
            this.done = true;
            try {
                this.onErrorAction.accept(th);
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                // When the error action itself fails, the downstream receives a CompositeException
                // built from both throwables instead of the original one.
                th = new CompositeException(th, th2);
            }
            this.downstream.onError(th);
            // This runs only after the downstream has terminated, so its failure cannot be sent
            // there.
            try {
                this.onAfterTerminateAction.run();
            } catch (Throwable th3) {
                Exceptions.throwIfFatal(th3);
                RxJavaPlugins.onError(th3);
            }
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            try {
                // done is still false while this runs, so a failure here reaches the downstream
                // through onError instead of being dropped.
                this.onCompleteAction.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                onError(th);
                return;
            }
            this.done = true;
            this.downstream.onComplete();
            try {
                this.onAfterTerminateAction.run();
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                RxJavaPlugins.onError(th2);
            }
        }

        @Override
        public final void dispose() {
            // Requires onSubscribe to have stored an upstream first.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
