/*
 * Adapts a one-argument Kotlin callback to completion handling: invoke passes its argument, a
 * Throwable or null, to complete, which acts by kind. Kind 0 treats target as a FutureCompleter
 * and payload as a Deferred, and moves the Deferred's outcome into the completer's future. A
 * cancellation cancels the future, any other failure is set as its exception, and a null argument
 * means the completed value is read and set. Every other kind hands payload to a CompletionTarget
 * and ignores the throwable.
 */
package app.coroutine;

import kotlinx.coroutines.Deferred;

import futures.CompleterFuture;
import futures.FutureCompleter;

import handlers.CompletionTarget;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinuationCallback extends Lambda implements Function1 {

    /**
     * Chooses the branch in complete: 0 is the future-completer route and any other value is the
     * CompletionTarget route.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public ContinuationCallback(int kind, Object target, Object payload) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                complete((Throwable) obj);
                return unit;
            default:
                complete((Throwable) obj);
                return unit;
        }
    }

    public final void complete(Throwable th) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                FutureCompleter completer = (FutureCompleter) target;
                // A null throwable means success. A non-null one is checked for
                // CancellationException first, so a cancellation cancels the future rather than
                // failing it.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        // Set before the attempt, so the completer records that a result was tried
                        // even when its future is already gone or already done.
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        // The completer's fields are cleared only when the delegate accepts the
                        // outcome; if the future had already finished, the call returns false and
                        // the references stay.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.setException(th)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    // getCompleted is read only here, where the null throwable says the Deferred
                    // finished normally.
                    Object result = ((Deferred) payload).getCompleted();
                    completer.attemptedSetting = true;
                    CompleterFuture future = completer.future;
                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return;
            default:
                ((CompletionTarget) target).complete(payload);
                return;
        }
    }
}
