package app.rx.operators;

/**
 * Base for operators with a single source, fixed at construction.
 */
public abstract class UpstreamOperator<T, U> extends g8.b_2<U> {
    public final g8.c_2<T> upstream;

    public UpstreamOperator(g8.c_2<T> source) {
        this.upstream = source;
    }
}
