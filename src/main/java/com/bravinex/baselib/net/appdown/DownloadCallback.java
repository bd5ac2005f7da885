/*
 * Receives download lifecycle events, and through writeResponseToFile streams a response body to
 * disk in 2048-byte chunks while reporting progress. onStart is an empty hook. Subclasses supply
 * the progress, success and failure handling.
 */
package com.bravinex.baselib.net.appdown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class DownloadCallback<T> {
    public void onStart() {
    }

    public abstract void onProgress(int progress, long total);

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable t);

    public File writeResponseToFile(ResponseBody body, String dir, String name) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            final long total = body.contentLength();
            long sum = 0;
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, name);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // The percentage is worked out in long arithmetic so large files cannot overflow.
                // For example, 2,500,000 of 5,000,000 bytes gives 50. A length that is unknown or
                // not positive always reports 0.
                final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                onProgress(progress, total);
            }
            fos.flush();
            return file;
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
