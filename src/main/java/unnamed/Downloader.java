/*
 * Keeps one shared instance holding a map from target path to running Task thread. download adds
 * an entry and starts the thread, pause and cancel only set flags on it, and the thread removes
 * its own entry when it ends. The thread uses the .part length as its resume offset, sends a Range
 * header for the rest, and appends only on a 206 reply. Every callback is posted through a
 * main-looper Handler, so none runs on the download thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a URL into a file on its own thread, one download per target file. A paused download
 * keeps what it has in name + ".part" and goes on from there when started again; a cancelled one
 * deletes it. The callback runs on the main thread.
 */
public final class Downloader {
    private static final Downloader instance = new Downloader();

    /** Tasks by target path, while they run. */
    private final Map<String, Task> tasks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onStart(double completeRatio);

        void onProgress(double completeRatio);

        void onPaused(double completeRatio);

        void onSuccess(File file);

        void onFailed(Exception error);
    }

    private final class Task extends Thread {
        final String url;
        final File target;
        final Callback callback;
        volatile boolean paused;
        volatile boolean cancelled;

        Task(String url, File target, Callback callback) {
            this.url = url;
            this.target = target;
            this.callback = callback;
        }

        @Override
        public void run() {
            File part = new File(target.getPath() + ".part");
            // A missing .part file has length 0, so a fresh download asks for bytes=0-.
            long done = part.length();
            double ratio = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Range", "bytes=" + done + "-");
                // Any reply other than 206, such as a plain 200, carries the whole file, so the
                // offset is reset and the part file is overwritten.
                boolean resumed = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                if (!resumed) {
                    done = 0;
                }
                // Example: 400 bytes kept and a 600-byte remainder give total 1000 and a start
                // ratio of 0.4. An unknown length (-1) with nothing kept gives total -1, so every
                // ratio reported is 0.
                long total = done + connection.getContentLength();
                final double startRatio = total > 0 ? (double) done / total : 0;
                post(() -> callback.onStart(startRatio));
                try (InputStream in = connection.getInputStream();
                     FileOutputStream out = new FileOutputStream(part, resumed)) {
                    byte[] buffer = new byte[8192];
                    // The flags are checked once per turn, after each write, so a read that is
                    // already blocking is not interrupted.
                    for (int n; !paused && !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        ratio = total > 0 ? (double) done / total : 0;
                        final double progress = ratio;
                        post(() -> callback.onProgress(progress));
                    }
                }
                // The entry is removed before the outcome is posted. A download call made from
                // inside the callback therefore starts a new task instead of returning early.
                finish();
                final double pausedRatio = ratio;
                if (cancelled) {
                    part.delete();
                } else if (paused) {
                    post(() -> callback.onPaused(pausedRatio));
                } else if (part.renameTo(target)) {
                    post(() -> callback.onSuccess(target));
                } else {
                    throw new IOException("can't write " + target);
                }
            } catch (final IOException e) {
                finish();
                post(() -> callback.onFailed(e));
            }
        }

        private void finish() {
            synchronized (tasks) {
                tasks.remove(target.getPath());
            }
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }

    public static Downloader getInstance() {
        return instance;
    }

    /** Starts (or goes on with) the download, unless it is running. type is not used. */
    public void download(String url, int type, String dir, String name, Callback callback) {
        File target = new File(dir, name);
        synchronized (tasks) {
            // While a task runs, a second call for the same dir and name is ignored, even with
            // another URL or callback.
            if (tasks.containsKey(target.getPath())) {
                return;
            }
            new File(dir).mkdirs();
            Task task = new Task(url, target, callback);
            tasks.put(target.getPath(), task);
            task.start();
        }
    }

    public void pause(String url, String dir, String name) {
        synchronized (tasks) {
            Task task = tasks.get(new File(dir, name).getPath());
            if (task != null) {
                // Only the loop reads the flag, so the task stays in the map until its thread
                // leaves the loop.
                task.paused = true;
            }
        }
    }

    public void cancel(String url, String dir, String name) {
        synchronized (tasks) {
            Task task = tasks.get(new File(dir, name).getPath());
            if (task != null) {
                task.cancelled = true;
            }
        }
        new File(dir, name + ".part").delete();
    }
}
