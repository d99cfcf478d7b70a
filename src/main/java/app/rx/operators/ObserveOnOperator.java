/*
 * Re-delivers an upstream Observable's signals on a Scheduler worker. The producer-side calls
 * onNext, onError and onComplete put values into a queue or record the terminal state, then raise
 * an atomic counter. Whoever lifts that counter from 0 schedules run() on the worker, which drains
 * the queue to the downstream and subtracts the requests it handled. onSubscribe picks the queue:
 * the upstream's own when the upstream accepts fusion, otherwise a new single-producer linked
 * array queue sized by bufferSize. The downstream may also fuse, in which case run() only signals
 * and the downstream polls this observer's queue.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObserveOnOperator<T> extends UpstreamOperator<T, T> {
    /**
     * Capacity hint for each link of the SpscLinkedArrayQueue that is created when the upstream
     * does not fuse.
     */
    public final int bufferSize;
    /**
     * Always false here, so every ObserveOnObserver this operator creates drops queued values as
     * soon as an error is seen instead of draining them first.
     */
    public final boolean delayError = false;
    /**
     * Supplies one worker per subscription; that worker runs every drain pass for its subscriber.
     */
    public final Scheduler scheduler;

    public ObserveOnOperator(ObservableSource source, Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    protected final void subscribeActual(Observer<? super T> downstream) {
        // With a trampoline scheduler the downstream subscribes directly, with no queue, worker or drain
        // loop.
        if (this.scheduler instanceof TrampolineScheduler) {
            this.upstream.subscribe(downstream);
        } else {
            // Each subscriber gets its own worker, which is disposed when the stream terminates or
            // is disposed.
            ObserveOnObserver parent = new ObserveOnObserver(downstream, this.scheduler.createWorker(), this.delayError, this.bufferSize);
            this.upstream.subscribe(parent);
        }
    }

    /**
     * The inherited counter holds pending drain requests. Only the caller that lifts it from 0
     * calls worker.schedule, so run() never has two passes at once.
     */
    public static final class ObserveOnObserver<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable {
        public final int bufferSize;
        /**
         * Set by dispose() or at termination and read by the drain loop on the worker thread,
         * which is why it is volatile.
         */
        public volatile boolean cancelled;
        public final Observer<? super T> downstream;
        public final boolean delayError;
        /**
         * Written on the producer thread and read by run() on the worker. In sync-fused mode it
         * starts out true.
         */
        public volatile boolean done;
        /**
         * onError writes this before setting the volatile done, so a drain that sees done as true
         * also sees the error.
         */
        public Throwable error;
        /**
         * True once the downstream has fused with this observer through requestFusion.
         */
        public boolean outputFused;
        public SimpleQueue<T> queue;
        /**
         * 0 means no fusion, 1 synchronous fusion and 2 asynchronous fusion with the upstream.
         */
        public int sourceMode;
        public Disposable upstream;
        public final Scheduler.Worker worker;

        public ObserveOnObserver(Observer<? super T> downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public final void onNext(T value) {
            if (this.done) {
                return;
            }
            // In async-fused mode the upstream already holds the value in its own queue, so this
            // call only requests a drain.
            if (this.sourceMode != 2) {
                this.queue.offer(value);
            }
            // Only the 0-to-1 transition schedules a drain. Later calls made while a drain is
            // pending just raise the count, so run() loops again.
            if (getAndIncrement() == 0) {
                this.worker.schedule(this);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            Disposable current = this.upstream;
            boolean valid = false;
            // reject a null upstream or a second one
            if (disposable == null) {
                RxJavaPlugins.onError(new NullPointerException("next is null"));
            } else if (current != null) {
                disposable.dispose();
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            } else {
                valid = true;
            }
            if (!valid) {
                return;
            }
            this.upstream = disposable;
            // An upstream that is also a QueueDisposable and answers requestFusion with 1 or 2 has its
            // own queue used directly, and no SpscLinkedArrayQueue is created.
            if (disposable instanceof QueueDisposable) {
                QueueDisposable<T> queueDisposable = (QueueDisposable<T>) disposable;
                int mode = queueDisposable.requestFusion(QueueDisposable.ANY | QueueDisposable.BOUNDARY);
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = queueDisposable;
                    // Sync fusion: the upstream queue already holds every value, so the stream is
                    // marked done and one drain is scheduled at once.
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    if (getAndIncrement() == 0) {
                        this.worker.schedule(this);
                    }
                    return;
                } else if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = queueDisposable;
                    // Async fusion: values arrive in the upstream's queue, and each onNext call
                    // only triggers a drain.
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            // Fallback for upstreams that do not fuse or that answer with mode 0: a private queue
            // that onNext fills.
            this.queue = new SpscLinkedArrayQueue<>(this.bufferSize);
            this.downstream.onSubscribe(this);
        }

        @Override
        public final int requestFusion(int mode) {
            // Always accepts mode 2. run() then only signals the downstream through onNext(null), and
            // the downstream reads values through poll().
            this.outputFused = true;
            return 2;
        }

        @Override
        public final void onError(Throwable th) {
            // A second terminal signal goes to RxJavaPlugins rather than to the downstream.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.error = th;
            this.done = true;
            if (getAndIncrement() == 0) {
                this.worker.schedule(this);
            }
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                if (getAndIncrement() == 0) {
                    this.worker.schedule(this);
                }
            }
        }

        @Override
        public final void dispose() {
            // Only the first call acts. Disposing both the upstream and the worker means no
            // further drain gets scheduled.
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();
                this.worker.dispose();
                // The queue is cleared here only when no drain is running; otherwise the running
                // drain sees cancelled in checkTerminated and clears the queue itself. With fused
                // output the downstream does the draining, so the queue is left alone.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public final T poll() throws Throwable {
            // Called by a fused downstream; in the non-fused case only run() polls.
            return this.queue.poll();
        }

        @Override
        public final boolean isEmpty() {
            return this.queue.isEmpty();
        }

        @Override
        public final void clear() {
            this.queue.clear();
        }

        @Override
        public final void run() {
            boolean z;
            int i;
            if (this.outputFused) {
                // fused output: the downstream drains the queue itself
                i = 1;
                while (!this.cancelled) {
                    z = this.done;
                    Throwable th = this.error;
                    // With delayError false, a pending error ends the stream here without a final
                    // onNext(null).
                    if (this.delayError || !z || th == null) {
                        this.downstream.onNext(null);
                        if (z) {
                            this.cancelled = true;
                            th = this.error;
                            if (th != null) {
                                this.downstream.onError(th);
                            } else {
                                this.downstream.onComplete();
                            }
                        } else {
                            // Same missed-request accounting as the non-fused loop below: a
                            // nonzero result means more signals arrived, so the loop signals
                            // again.
                            i = addAndGet(-i);
                            if (i == 0) {
                                return;
                            }
                            continue;
                        }
                    } else {
                        this.cancelled = true;
                        this.downstream.onError(this.error);
                    }
                    this.worker.dispose();
                    return;
                }
                return;
            }
            // Non-fused drain: the outer loop checks for termination and the inner loop polls
            // until the queue is empty.
            SimpleQueue<T> queue = this.queue;
            Observer<? super T> observer = this.downstream;
            i = 1;
            while (!checkTerminated(this.done, queue.isEmpty(), observer)) {
                while (true) {
                    // done is read before polling. Producers offer a value before they set done,
                    // so done being true followed by an empty poll means nothing is left.
                    z = this.done;
                    T poll;
                    boolean empty;
                    try {
                        poll = queue.poll();
                        empty = poll == null;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        // A failing poll ends the stream: the upstream is cancelled, leftover
                        // values are dropped and the error goes to the downstream.
                        this.cancelled = true;
                        this.upstream.dispose();
                        queue.clear();
                        observer.onError(th);
                        this.worker.dispose();
                        return;
                    }
                    if (checkTerminated(z, empty, observer)) {
                        return;
                    }
                    if (empty) {
                        // Missed-drain accounting. Starting from 1, if two onNext calls arrived
                        // during the pass the counter is 3; subtracting 1 leaves 2, so the outer
                        // loop runs again, and the next empty queue subtracts 2 to reach 0 and
                        // exit.
                        i = addAndGet(-i);
                        if (i == 0) {
                            return;
                        }
                        break;
                    }
                    observer.onNext(poll);
                }
            }
        }

        /**
         * Decides whether the drain must stop, given z as the done flag read earlier and z2 as
         * whether the queue was empty. Cancellation always stops the drain and clears the queue.
         * Without delayError, an error stops at once and drops queued values, while completion
         * waits until the queue is empty. Each terminal path sets cancelled and disposes the
         * worker, so the terminal signal is delivered once.
         */
        public final boolean checkTerminated(boolean z, boolean z2, Observer<? super T> observer) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            } else if (!z) {
                return false;
            } else {
                Throwable th = this.error;
                if (this.delayError) {
                    if (!z2) {
                        return false;
                    }
                    this.cancelled = true;
                    if (th != null) {
                        observer.onError(th);
                    } else {
                        observer.onComplete();
                    }
                    this.worker.dispose();
                    return true;
                } else if (th != null) {
                    this.cancelled = true;
                    this.queue.clear();
                    observer.onError(th);
                    this.worker.dispose();
                    return true;
                } else if (!z2) {
                    return false;
                } else {
                    this.cancelled = true;
                    observer.onComplete();
                    this.worker.dispose();
                    return true;
                }
            }
        }
    }
}
