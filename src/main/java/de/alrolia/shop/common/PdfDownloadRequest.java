/*
 * Downloads a PDF from a URL through the system DownloadManager into the public Downloads folder,
 * with a notification that stays visible after completion. downloadPdf builds a fresh request on
 * each call and stores it in downloadRequest. The activity must be a BaseNavigationActivity,
 * because the method casts it to show its downloading message.
 */
package de.alrolia.shop.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import de.alrolia.shop.R;
import de.alrolia.shop.view.activity.BaseNavigationActivity;

public final class PdfDownloadRequest extends DownloadManager.Request {

    public final Activity activity;
    public DownloadManager.Request downloadRequest;

    public PdfDownloadRequest(Uri uri, Activity activity) {
        super(uri);
        this.activity = activity;
    }

    public void downloadPdf(String stringUrl) {
        // Example: a URL ending in /docs/invoice42 gives the fileName invoice42, saved as
        // invoice42.pdf. If the URL has no slash, lastIndexOf returns -1 and the whole string is
        // used.
        final int lastSlashIdx = stringUrl.lastIndexOf('/');
        final String fileName = stringUrl.substring(lastSlashIdx + 1);

        downloadRequest = new DownloadManager.Request(Uri.parse(stringUrl));

        downloadRequest.setTitle(fileName);
        downloadRequest.allowScanningByMediaScanner();
        downloadRequest.setMimeType("application/pdf");
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(downloadRequest);

        ((BaseNavigationActivity) activity).showError(R.string.downloading_pdf);
    }
}
