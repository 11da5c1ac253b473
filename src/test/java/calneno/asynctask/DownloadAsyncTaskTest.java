/*
 * Checks a file download task against a local HTTP server that serves fixed random bytes at
 * /menu.png and a 404 for every other path. Each test goes through run, which waits for the
 * background work and checks the control view is hidden. It then drains the main looper so the
 * callback fires and the outcome field is set. The tests then compare the outcome, the file on
 * disk and the view's visibility.
 */
package calneno.asynctask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadAsyncTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled from a Random seeded with 7 before each test, so every run serves the same 5000
     * bytes.
     */
    private final byte[] content = new byte[5000];
    private HttpServer server;
    private String baseUrl;
    /**
     * Set by the callback to finished or failed; it stays null until the main looper has run the
     * result.
     */
    private String outcome;

    private final DownloadAsyncTask.DownloadCallback callback = new DownloadAsyncTask.DownloadCallback() {
        @Override
        public void downloadFinished() {
            outcome = "finished";
        }

        @Override
        public void downloadFailed() {
            outcome = "failed";
        }
    };

    @Before
    public void startServer() throws Exception {
        new Random(7).nextBytes(content);
        // Port 0 lets the system choose a free port; baseUrl reads back the one that was chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/menu.png");
            byte[] body = found ? content : "not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private View run(String url, File target) throws Exception {
        View controlView = new View(RuntimeEnvironment.getApplication());
        DownloadAsyncTask task = new DownloadAsyncTask(url, target.getPath(), callback, controlView);
        task.execute();
        // Waits at most ten seconds for the background work; the view must still be hidden at this
        // point because the task's result is delivered on the main looper, which only runs when
        // idled below.
        task.get(10, TimeUnit.SECONDS);
        assertEquals(View.GONE, controlView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        return controlView;
    }

    @Test
    public void downloadsTheFileThroughATempFile() throws Exception {
        // The images folder does not exist yet, so for the file to be found the download has to
        // create it.
        File target = new File(folder.getRoot(), "images/menu.png");

        View controlView = run(baseUrl + "/menu.png", target);

        assertEquals("finished", outcome);
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        assertFalse(new File(target.getPath() + DownloadAsyncTask.TEMP_EXTENSION_MARKER).exists());
        assertEquals(View.VISIBLE, controlView.getVisibility());
    }

    @Test
    public void aMissingFileEndsInFailure() throws Exception {
        File target = new File(folder.getRoot(), "missing.png");

        View controlView = run(baseUrl + "/missing.png", target);

        assertEquals("failed", outcome);
        assertFalse(target.exists());
        assertEquals(View.VISIBLE, controlView.getVisibility());
    }
}
