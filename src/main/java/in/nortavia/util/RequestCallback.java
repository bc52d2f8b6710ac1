package in.nortavia.util;

import java.io.File;

/**
 * The merged request/download callback's short names: d(String) success with the response, a()
 * error, g() network failure; for downloads b() started, h(Integer) progress, i(File) done,
 * c() already running, f() reset, onCanceled().
 */
public interface RequestCallback extends DownloadCallback, network.ApiCallback {

    void d(String response);

    void a();

    void g();

    void b();

    void c();

    void f();

    void h(Integer progress);

    void i(File file);

    @Override
    default void onStarted() {
        b();
    }

    @Override
    default void onProgress(Integer progress) {
        h(progress);
    }

    @Override
    default void onSuccess(File file) {
        i(file);
    }

    @Override
    default void onFailure() {
        a();
    }

    @Override
    default void onWarning() {
        c();
    }

    @Override
    default void onReset() {
        f();
    }

    @Override
    default void onResponse(String response) {
        d(response);
    }

    @Override
    default void onError() {
        a();
    }

    @Override
    default void onNetworkError() {
        g();
    }
}
