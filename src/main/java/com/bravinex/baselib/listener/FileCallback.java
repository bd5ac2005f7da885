/*
 * Callback for the start, a ready File and the end of a file operation.
 */
package com.bravinex.baselib.listener;

import java.io.File;

public interface FileCallback {
    void onStart();

    void onFileReady(File file);

    void onFinish();
}
