package app.rx.operators;

import androidx.activity.q;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends g8.b_2<T> {
    public final Callable<? extends T> callable;

    public CallableObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void c(g8.d_2<? super T> observer) {
        // The observer receives the disposable before the callable runs. If its state reads 4
        // right after that, the callable is never invoked.
        m8.b_2 disposable = new m8.b_2(observer);
        observer.c(disposable);
        boolean z = false;
        if (disposable.get() == 4) {
            z = true;
        }
        if (!z) {
            Object call;
            try {
                call = this.callable.call();
                int i = p8.a_2.a;
                if (call == null) {
                    // A null result becomes an error, so this source never passes null to the
                    // observer as a value.
                    throw new NullPointerException("Callable returned a null value.".concat(" Null values are generally not allowed in 3.x operators and sources."));
                }
            } catch (Throwable th) {
                q.r(th);
                // If the state reads 4 after the callable fails, the error goes to r8.a_2.a
                // instead of the observer.
                if (disposable.get() != 4) {
                    z = true;
                }
                if (z) {
                    observer.onError(th);
                } else {
                    r8.a_2.a(th);
                }
                return;
            }
            int i2 = disposable.get();
            // The value is delivered only if none of bits 2, 4, 16 or 32 are set (54 = 32 + 16 + 4
            // + 2). In state 8 the value is parked in disposable.o, the state becomes 16, and null
            // is passed on instead.
            if ((i2 & 54) == 0) {
                if (i2 == 8) {
                    disposable.o = call;
                    disposable.lazySet(16);
                    call = null;
                } else {
                    disposable.lazySet(2);
                }
                g8.d_2 downstream = disposable.n;
                downstream.b(call);
                // Completion is skipped if the state reads 4 after the value was passed on.
                if (disposable.get() != 4) {
                    downstream.a();
                }
            }
        }
    }
}
