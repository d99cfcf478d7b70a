/*
 * Callback that takes one value of type T and returns nothing.
 */
package app.callbacks;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
