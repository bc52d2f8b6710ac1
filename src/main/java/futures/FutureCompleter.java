package futures;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Settles one CompleterFuture (concurrent-futures' CallbackToFutureAdapter.Completer); its
 * references are dropped once the future took an outcome.
 */
public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public ResolvableFuture<Void> cancellationFuture;
    public boolean attemptedSetting;

    public FutureCompleter(Object tag, CompleterFuture future) {
        this.tag = tag;
        this.future = future;
        // Each completer gets a fresh cancellation future of its own; tag and future are kept as
        // given.
        this.cancellationFuture = ResolvableFuture.create();
    }
}
