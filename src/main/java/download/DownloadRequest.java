package download;

import com.android.volley.Request;
import com.android.volley.Response;

import response.ResponseData;

/**
 * A Volley request whose parsed response is handed to its listener on the main thread by
 * TaskRunnable kind 4.
 */
public abstract class DownloadRequest extends Request<Object> {

    public DownloadRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** A cancelled request gets nothing; otherwise its listener gets the result or the error. */
    public static void deliver(DownloadRequest request, ResponseData response) {
        if (request.isCanceled()) {
            return;
        }
        if (response.isSuccess()) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
    }
}
