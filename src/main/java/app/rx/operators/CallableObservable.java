package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends Observable<T> {
    public final Callable<? extends T> callable;

    public CallableObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        // The observer receives the disposable before the callable runs. If its state reads 4
        // right after that, the callable is never invoked.
        DeferredScalarDisposable disposable = new DeferredScalarDisposable(observer);
        observer.onSubscribe(disposable);
        boolean z = false;
        if (disposable.get() == 4) {
            z = true;
        }
        if (!z) {
            Object call;
            try {
                call = this.callable.call();
                if (call == null) {
                    // A null result becomes an error, so this source never passes null to the
                    // observer as a value.
                    throw new NullPointerException("Callable returned a null value.".concat(" Null values are generally not allowed in 3.x operators and sources."));
                }
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // If the state reads 4 after the callable fails, the error goes to RxJavaPlugins
                // instead of the observer.
                if (disposable.get() != 4) {
                    z = true;
                }
                if (z) {
                    observer.onError(th);
                } else {
                    RxJavaPlugins.onError(th);
                }
                return;
            }
            // The value is delivered only if none of bits 2, 4, 16 or 32 are set. In state 8 the value
            // is parked in the disposable and null is passed on instead. Completion is skipped if the
            // state reads 4 after the value was passed on.
            disposable.complete(call);
        }
    }
}
