/*
 * Loads a bitmap for an ImageView whose tag holds either an http address or a local file path. It
 * decodes the image on a worker thread and sets it on the view on the main thread. Images fetched
 * over the network are also saved through ImageStoreManager under their URL, while local files are
 * not. The view and the URL are kept in fields between doInBackground and onPostExecute.
 */
package com.velridor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask<ImageView, Void, Bitmap> {

    Context context;
    URL url;

    public ImageLoadTask(Context context) {
        this.context = context;
    }

    private ImageView imageView;

    private Bitmap loadBitmap(ImageView... params) {
        // Only the first view passed is used.
        imageView = params[0];
        Bitmap mBitmap = null;
        try {
            if (imageView.getTag() == null)
                return null;

            if (URLUtil.isHttpUrl(imageView.getTag().toString())) {
                url = new URL(imageView.getTag().toString());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                mBitmap = BitmapFactory.decodeStream(input);
                input.close();
            } else {

                mBitmap = BitmapFactory.decodeFile(imageView.getTag().toString());
            }

        } catch (Exception e) {
            Log.e("img", "CanvasImageTask --- :" + e.getMessage());
            // On failure nothing is set on the view.
            return null;
        }
        return mBitmap;
    }

    @Override
    protected Bitmap doInBackground(ImageView... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        Bitmap bitmap = result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // 本地文件没有网址,不做缓存
            if (url != null) {
                ImageStoreManager.getInstance().saveBitmap(url.toString(), bitmap, context);
            }
        }
    }
}
