package in.nortavia.util;

/**
 * The merged request/download callback: a request's reply, error or network failure, and a
 * download's start, progress, file, warning, reset and cancel; a failed download is reported as
 * an error.
 */
public interface RequestCallback extends DownloadCallback, network.ApiCallback {

    /**
     * A failed download reaches the same onError as a failed request.
     */
    @Override
    default void onFailure() {
        onError();
    }
}
