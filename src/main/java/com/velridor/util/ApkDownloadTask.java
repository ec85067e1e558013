/*
 * Downloads the update package over HTTP into a fixed file on external storage, then hands that
 * file to the system installer. AppUpdater supplies the remote file name, the context and the
 * shared progress dialog. The constructor replaces owner.downloadDialog with a horizontal progress
 * dialog, and doInBackground streams the response to disk while publishing percentages.
 * onProgressUpdate moves the bar, and onPostExecute starts installation only when the file was
 * written, then dismisses the dialog. The downloaded flag is the only result carried from the
 * worker thread to onPostExecute.
 */
package com.velridor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.velridor.config.AppConstants;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadTask extends AsyncTask<Void, Integer, Void> {
    final AppUpdater owner;
    /**
     * Set only after the whole response was copied and the output stream closed; it stays false
     * when the entity had no content or any I/O step threw.
     */
    private boolean downloaded;

    public ApkDownloadTask(AppUpdater appUpdater, Context context) {
        super();
        this.owner = appUpdater;
        // Replaces whatever dialog the owner already held, so settings made on an earlier dialog
        // are not kept.
        owner.downloadDialog = new ProgressDialog(context);
        owner.downloadDialog.setTitle("正在下载");
        owner.downloadDialog.setIndeterminate(false);
        owner.downloadDialog.setMessage("请稍候...");
        owner.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return downloadApk();
    }

    /**
     * Copies the entity in 1 KB chunks. Every failure is printed and swallowed, leaving downloaded
     * false, so the caller learns of success only through that flag.
     */
    private Void downloadApk() {

        String downloadUrl =
                "http://apk.example/" + owner.apkFileName;// 下载路径

        owner.downloadDialog.show();
        String path = downloadUrl;

        Log.i("cp", "Version_Update-----下载新版本路径.. " + path);
        long apkSize = -1;
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet get = new HttpGet(path);
            HttpResponse httpResponse = httpClient.execute(get);
            HttpEntity entity = httpResponse.getEntity();
            // The content length is -1 when the server sends none, and no progress is published in
            // that case.
            apkSize = entity.getContentLength();

            is = entity.getContent();

            if (is != null) {
                File file =
                        new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsoluteFile()
                                + AppConstants.getApkDirPath());
                // The result of mkdir is ignored, and an existing directory lets the write go
                // ahead.
                file.mkdir();

                // The local name is the fixed AppConstants.APK_FILE_NAME, not the remote
                // apkFileName, so each download overwrites the last one; down() opens this same
                // path.
                File apkFile = new File(file, AppConstants.APK_FILE_NAME);
                fileOutputStream = new FileOutputStream(apkFile);

                byte[] b = new byte[1024];
                int charb = -1;
                long count = 0;

                while (true) {

                    charb = is.read(b);
                    if (charb == -1)
                        break;
                    fileOutputStream.write(b, 0, charb);

                    count += charb;
                    if (apkSize > 0) {
                        // Percentage of the announced length, computed in long before the cast.
                        // For example, 512000 of 1024000 bytes gives 50.
                        int progressNum = (int) ((count * 100) / apkSize);
                        publishProgress(progressNum);
                    }

                }
            }
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            downloaded = fileOutputStream != null;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        }

        catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again here covers the paths where an exception skipped the explicit close
            // above.
            closeQuietly(is);
            closeQuietly(fileOutputStream);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (downloaded) {
            // The installer is started only on success; on failure the dialog just closes with no
            // message.
            down();
        }
        owner.downloadDialog.dismiss();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.downloadDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        owner.downloadDialog.setProgress(values[0]);
    }

    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void down() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Rebuilds the same external-storage path the download wrote to and passes it to the
        // package installer by its MIME type.
        intent.setDataAndType(Uri.fromFile(new File(Environment
                .getExternalStorageDirectory()
                + AppConstants
                        .getApkDirPath(), AppConstants.APK_FILE_NAME)),
                "application/vnd.android.package-archive");
        owner.context.startActivity(intent);
    }
}
