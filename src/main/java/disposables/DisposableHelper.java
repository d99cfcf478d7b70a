/*
 * Uses the constant DISPOSED as a marker, stored in an AtomicReference, meaning that slot has been
 * disposed. setOnce fills an empty slot a single time. dispose swaps the marker in and disposes
 * whatever the slot held before. The marker's own dispose does nothing, so reaching it is
 * harmless.
 */
package disposables;

import exceptions.DisposableAlreadySetException;
import plugins.RxJavaPlugins;
import reactive.Disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean setOnce(AtomicReference<Disposable> reference, Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        boolean set;
        while (true) {
            // The loop retries only when the swap fails yet the slot reads as null again, which
            // happens when another thread cleared it between the two steps.
            if (reference.compareAndSet(null, disposable)) {
                set = true;
                break;
            }
            if (reference.get() != null) {
                set = false;
                break;
            }
        }
        if (!set) {
            // The item that did not get stored is disposed, so it does not stay active with no
            // owner.
            disposable.dispose();
            // Setting an already set reference is reported unless it was disposed meanwhile
            if (reference.get() != DISPOSED) {
                RxJavaPlugins.onError(new DisposableAlreadySetException());
            }
            return false;
        }
        return true;
    }

    public static void dispose(AtomicReference atomicReference) {
        Disposable andSet;
        Disposable current = (Disposable) atomicReference.get();
        DisposableHelper disposableHelper = DISPOSED;
        // getAndSet hands the previous value to exactly one caller, so even with concurrent calls
        // the held item is disposed once and the marker is never disposed.
        if (current != disposableHelper && (andSet = (Disposable) atomicReference.getAndSet(disposableHelper)) != disposableHelper && andSet != null) {
            andSet.dispose();
        }
    }

    @Override
    public final void dispose() {
    }
}
