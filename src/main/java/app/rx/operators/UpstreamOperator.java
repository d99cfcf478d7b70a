/*
 * Base for operators that wrap one upstream source, storing it for subclasses to subscribe to.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public abstract class UpstreamOperator<T, U> extends Observable<U> {
    public final ObservableSource<T> upstream;

    public UpstreamOperator(ObservableSource<T> source) {
        this.upstream = source;
    }
}
