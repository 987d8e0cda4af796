// Stand-in for the com.daasuu.mp4compose library's Mp4Composer (not served by any registry): a plain stand-in for the encoder.
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.Rotation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the output on a background thread by copying the source stream unchanged: size, rotation,
 * fill mode and flip are accepted but not applied. The listener is called on that thread.
 */
public class Mp4Composer {

    private final String srcPath;
    private final String destPath;
    private Listener listener;
    private volatile boolean canceled;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer size(int width, int height) {
        return this;
    }

    public Mp4Composer rotation(Rotation rotation) {
        return this;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        return this;
    }

    public Mp4Composer flipVertical(boolean flipVertical) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * Writes to a temporary file beside the output and renames it at the end, so the source may
     * also be the destination.
     */
    private void compose() {
        File src = new File(srcPath);
        File temp = new File(destPath + ".part");
        try {
            if (!src.isFile())
                throw new FileNotFoundException(srcPath);
            long total = Math.max(1, src.length()), done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (canceled)
                        break;
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null)
                        listener.onProgress((double) done / total);
                }
            }
            if (canceled) {
                temp.delete();
                if (listener != null)
                    listener.onCanceled();
                return;
            }
            File dest = new File(destPath);
            if (dest.exists() && !dest.delete() || !temp.renameTo(dest))
                throw new IOException("Cannot write " + destPath);
            if (listener != null)
                listener.onCompleted();
        } catch (Exception e) {
            temp.delete();
            if (listener != null)
                listener.onFailed(e);
        }
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
