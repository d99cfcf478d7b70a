/*
 * Holds disposables in a LinkedList guarded by this object's lock, with a volatile disposed flag
 * read before taking the lock and again inside it. Once disposed, add disposes the incoming item
 * at once and returns false, while remove and delete return false. dispose detaches the list under
 * the lock, then disposes each item outside it and collects what they throw. A single failure is
 * rethrown through ExceptionHelper.wrapOrThrow, and several are wrapped together in a
 * CompositeException.
 */
package disposables;

import androidx.activity.q;
import exceptions.CompositeException;
import observers.ContainedDisposable;
import reactive.CompositeDisposable;
import reactive.Disposable;
import app.util.collect.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

public final class ListCompositeDisposable implements Disposable, CompositeDisposable {
    /**
     * Created on the first add and set to null on dispose; it stays null when nothing was ever
     * added.
     */
    public LinkedList disposables;
    /**
     * Volatile so the unlocked fast-path reads see a disposal made on another thread.
     */
    public volatile boolean disposed;

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        LinkedList linkedList;
        ArrayList arrayList;
        synchronized (this) {
            // Checked again under the lock because another thread may have disposed between the
            // first check and acquiring the lock.
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            linkedList = this.disposables;
            arrayList = null;
            // Detaching the list under the lock means later add and remove calls find no list and
            // cannot touch the items being disposed.
            this.disposables = null;
        }
        // Items are disposed after the lock is released, so the code their dispose calls run does
        // not execute while this object is locked.
        if (linkedList != null) {
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext()) {
                try {
                    ((Disposable) iterator.next()).dispose();
                } catch (Throwable throwable) {
                    q.r(throwable);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(throwable);
                }
            }
            // Every item is still disposed before anything is thrown; with two failures, for
            // example, both go into one CompositeException.
            if (arrayList != null) {
                if (arrayList.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
                }
                throw new CompositeException(arrayList);
            }
        }
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // Only an item actually removed is disposed, and it is cast to ContainedDisposable first,
        // so delete expects that type.
        if (!remove(disposable)) {
            return false;
        }
        ((ContainedDisposable) disposable).dispose();
        return true;
    }

    @Override
    public final boolean add(Disposable disposable) {
        // The same two-step check as dispose: an unlocked read first, then a recheck inside the
        // lock before adding.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList linkedList = this.disposables;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        this.disposables = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // After disposal the new item is disposed instead of stored, so nothing added late is left
        // active.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        // A null argument throws NullPointerException even when the composite is already disposed.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinkedList linkedList = this.disposables;
            // LinkedList.remove uses equals and drops only the first match, so an item added twice
            // needs two removes.
            if (linkedList != null && linkedList.remove(disposable)) {
                return true;
            }
            return false;
        }
    }
}
