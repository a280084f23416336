package com.brinoren.sfs.tenant.module.base.util;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

/**
 * Stream helpers of the download code.
 */
public class IOUtils {

    /**
     * Closes closeable if there is one. Called from finally blocks, so a failure to close is logged, not thrown.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Timber.e(e, "close");
        }
    }
}
