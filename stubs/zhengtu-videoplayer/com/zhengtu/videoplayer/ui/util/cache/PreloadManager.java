/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.ui.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the video module's preloader: downloads the videos of list items, one at a time,
 * into the cache folder; getPlayUrl gives the local file once a download is complete.
 */
public class PreloadManager {
    private static PreloadManager sInstance;
    private final File mDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, Integer> mTasks = new HashMap<>();
    private final Map<String, Future<?>> mRunning = new HashMap<>();
    private boolean mPaused;

    private PreloadManager(File dir) {
        mDir = dir;
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(ProxyVideoCacheManager.cacheDir(context));
        }
        return sInstance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        if (mTasks.containsKey(url) || file(url).exists()) return;
        mTasks.put(url, position);
        if (!mPaused) submit(url);
    }

    public synchronized void removePreloadTask(String url) {
        mTasks.remove(url);
        Future<?> f = mRunning.remove(url);
        if (f != null) f.cancel(true);
    }

    public synchronized void removeAllPreloadTask() {
        for (String url : new ArrayList<>(mTasks.keySet())) {
            removePreloadTask(url);
        }
    }

    /** Stops the downloads while the list moves; the tasks stay. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mPaused = true;
        for (Future<?> f : mRunning.values()) {
            f.cancel(true);
        }
        mRunning.clear();
    }

    /** Restarts the tasks of the items ahead of position in the direction of scrolling. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mPaused = false;
        for (Map.Entry<String, Integer> task : mTasks.entrySet()) {
            if (isReverseScroll ? task.getValue() < position : task.getValue() > position) {
                submit(task.getKey());
            }
        }
    }

    public String getPlayUrl(String url) {
        File f = file(url);
        return f.exists() ? f.getAbsolutePath() : url;
    }

    private File file(String url) {
        return new File(mDir, UUID.nameUUIDFromBytes(url.getBytes()).toString());
    }

    private void submit(final String url) {
        if (mRunning.containsKey(url)) return;
        mRunning.put(url, mExecutor.submit(() -> {
            File done = file(url);
            File part = new File(done.getPath() + ".part");
            boolean complete = false;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0 && !Thread.currentThread().isInterrupted()) {
                    out.write(buf, 0, n);
                }
                complete = n <= 0;
            } catch (IOException e) {
                complete = false;
            }
            if (complete) part.renameTo(done);
            else part.delete();
            synchronized (PreloadManager.this) {
                mRunning.remove(url);
                if (complete) mTasks.remove(url);
            }
        }));
    }
}
