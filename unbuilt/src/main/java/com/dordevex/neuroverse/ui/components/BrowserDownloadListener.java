/*
 * Receives WebView download-start events and passes all five download details unchanged to
 * MicroBrowserViewKt.handleDownload, returning nothing itself.
 */
package com.dordevex.neuroverse.ui.components;

import android.webkit.DownloadListener;

public final class BrowserDownloadListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        MicroBrowserViewKt.handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
