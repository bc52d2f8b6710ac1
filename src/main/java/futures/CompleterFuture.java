package futures;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The future a FutureCompleter settles (concurrent-futures' CallbackToFutureAdapter.SafeFuture):
 * the outcome goes to delegate.
 */
public final class CompleterFuture {
    /**
     * This is final and created for each instance, so every CompleterFuture has its own delegate.
     */
    public final ResolvableFuture<Object> delegate = ResolvableFuture.create();
}
