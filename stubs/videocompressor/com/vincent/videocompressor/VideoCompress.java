/* Stand-in for VideoCompressor, written from the app's calls. */
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for VideoCompressor. There is no re-encoding here: the video is copied unchanged to the
 * destination on a worker thread, with progress (0 to 100) and the outcome reported on the main
 * thread; onFail when the copy fails.
 */
public class VideoCompress {
    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            File src = new File(srcPath);
            boolean ok;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buf = new byte[64 * 1024];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    final int percent = (int) (done * 100 / Math.max(1, src.length()));
                    if (percent != last) {
                        last = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFail();
            });
        }).start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
