/*
 * Runs FileDownloader against a local HTTP server that serves one small PDF body and one 404. Each
 * download reports through Recorder, which appends an event name to a shared list; awaitEnd pumps
 * the main looper until reset has been recorded, and the tests then read the first and last
 * events. The success test also checks the written bytes and that findDownloadedFile finds the
 * file by its base name; the failure test checks that nothing is left at the target path.
 */
package in.nortavia.util;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sample_report.pdf", exchange -> {
            byte[] body = "%PDF-1.4 sample".getBytes(StandardCharsets.US_ASCII);
            // Giving the exact length lets the client know when the body is complete.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.pdf", exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once and frees its port before the next test.
        server.stop(0);
    }

    @Test
    public void downloadWritesTheFileAndReportsSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileDownloader downloader = new FileDownloader(context);
        File file = new File(AppUtils.getDownloadDir(context), "sample.pdf");

        downloader.download(base + "sample_report.pdf", file, true, new Recorder());
        awaitEnd();

        assertEquals("started", events.get(0));
        // awaitEnd returns after reset or after about 5 s without failing, so these asserts on the
        // first and last events are what decide the test.
        assertEquals("success", events.get(events.size() - 1));
        assertEquals("%PDF-1.4 sample", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
        // The file is looked up by its name without extension and must come back as the same path.
        assertEquals(file, downloader.findDownloadedFile("sample"));
    }

    @Test
    public void serverErrorReportsFailureAndLeavesNoFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(AppUtils.getDownloadDir(context), "missing.pdf");

        new FileDownloader(context).download(base + "missing.pdf", file, true, new Recorder());
        awaitEnd();

        assertEquals("failure", events.get(events.size() - 1));
        // A 404 must leave no file, not even an empty one, at the target path.
        assertFalse(file.exists());
    }

    private void awaitEnd() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s, draining the main looper each round so anything
        // the downloader posts there can run.
        for (int i = 0; i < 500 && !events.contains("reset"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Turns each callback into a string in events; progress carries its value, such as "progress
     * 50".
     */
    private final class Recorder implements DownloadCallback {
        @Override public void onStarted() { events.add("started"); }
        @Override public void onProgress(Integer progress) { events.add("progress " + progress); }
        @Override public void onSuccess(File file) { events.add("success"); }
        @Override public void onFailure() { events.add("failure"); }
        @Override public void onWarning() { events.add("warning"); }
        @Override public void onReset() { events.add("reset"); }
        @Override public void onCanceled() { events.add("canceled"); }
    }
}
