/*
 * Plays an APK download against a loopback server that the test controls byte by byte. The first
 * request gets half of an 8-byte body, then the connection waits on a latch, and a second request
 * is answered with the remaining bytes as a partial response. The test checks progress and the
 * pause label on the foreground notification, pauses and continues by broadcast, and expects the
 * continued request to resume by byte range and to end in an install activity with the service
 * stopped. A second test checks that a restart without its intent stops the service.
 */
package com.mirato.schedule.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirato.schedule.LegacyTestSupport;
import com.mirato.schedule.R;
import com.mirato.schedule.ScheduleApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** The upgrade download: its notification, paused and continued, then the install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScheduleApplication.class)
public class UpgradeServiceTest extends LegacyTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    private String pauseLabel(UpgradeService service) {
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so that the
        // pause button's current label can be read.
        return ((TextView) service.notificationView.apply(app, new FrameLayout(app)).findViewById(R.id.pause))
                .getText().toString();
    }

    @Test
    public void downloadPausesContinuesAndInstalls() throws Exception {
        // A file server that sends the first half, then the next bytes only when told to.
        ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
        CountDownLatch sendMore = new CountDownLatch(1);
        AtomicReference<String> secondRequest = new AtomicReference<>();
        Thread files = new Thread(() -> {
            try (Socket first = server.accept()) {
                read(first.getInputStream());
                OutputStream out = first.getOutputStream();
                // Content-Length 8 with 4 bytes sent gives progress 50, the value the test waits
                // for.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 8\r\n\r\n".getBytes());
                out.write(new byte[]{1, 2, 3, 4});
                out.flush();
                // The first connection stays open mid-body until the test has paused the download.
                sendMore.await();
                // These two bytes still reach the file after the pause, since the resumed request
                // asks from byte 6, which is 4 plus 2.
                out.write(new byte[]{5, 6});
                out.flush();
                try (Socket second = server.accept()) {
                    secondRequest.set(read(second.getInputStream()));
                    // A 206 carrying the last two bytes completes all 8, which leads to the
                    // install activity.
                    second.getOutputStream().write("HTTP/1.1 206 Partial Content\r\nContent-Length: 2\r\n\r\n".getBytes());
                    second.getOutputStream().write(new byte[]{7, 8});
                }
            } catch (Exception e) {
                // Any socket failure is rethrown on the server thread; the test then times out in
                // await instead of passing.
                throw new RuntimeException(e);
            }
        });
        files.start();

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/new.apk";
        ServiceController<UpgradeService> controller = Robolectric.buildService(UpgradeService.class,
                new Intent(app, UpgradeService.class).putExtra(UpgradeService.EXTRA_URL, url)
                        .putExtra(UpgradeService.EXTRA_VERSION_CODE, 2)).create().startCommand(0, 1);
        UpgradeService service = controller.get();
        await(() -> service.progress == 50);
        assertEquals(app.getString(R.string.pause), pauseLabel(service));
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        app.sendBroadcast(new Intent("com.mirato.schedule.upgrade.pause"));
        // Idling runs the pause receiver before the latch lets more bytes through.
        ShadowLooper.idleMainLooper();
        sendMore.countDown();
        // After the pause the same button reads "continue", and the test waits for that label.
        await(() -> app.getString(R.string.continue_download).equals(pauseLabel(service)));

        app.sendBroadcast(new Intent("com.mirato.schedule.upgrade.continue"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The Range header proves the download resumed from the bytes already saved instead of
        // starting over.
        assertEquals(true, secondRequest.get().contains("Range: bytes=6-"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(true, shadowOf(service).isStoppedBySelf());
        server.close();
    }

    @Test
    public void aRestartWithoutItsIntentStopsInsteadOfCrashing() {
        // The system restarts a killed sticky service with a null intent.
        UpgradeService service = Robolectric.buildService(UpgradeService.class).create().get();
        // With a null intent the service answers START_NOT_STICKY, so the system will not restart
        // it again, and it stops itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertEquals(true, shadowOf(service).isStoppedBySelf());
    }

    /** Reads a request's head. */
    private static String read(InputStream in) throws Exception {
        StringBuilder head = new StringBuilder();
        // Reading one byte at a time stops exactly at the blank line, so nothing past the request
        // head is consumed.
        while (!head.toString().endsWith("\r\n\r\n")) {
            head.append((char) in.read());
        }
        return head.toString();
    }
}
