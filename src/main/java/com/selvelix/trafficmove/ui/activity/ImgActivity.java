/*
 * Shows a remote image in a zoomable PhotoView and can save an image to external storage as a
 * JPEG. onCreate reads a URL from the intent extra "imgpath" and starts LoadImageTask, which
 * decodes the image off the UI thread into bitmap, shows it when done and toggles a progress
 * layout around the load. DownloadImageTask decodes the URL it is given into downloadedBitmap and
 * passes it to saveBitmap, whose return code decides whether a success toast appears.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImgActivity  extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.photoview)
    PhotoView photoView;

    @BindView(R.id.photo_progres_layout)
    ViewGroup progressVG;
    /**
     * Written on the background thread by LoadImageTask and read in its onPostExecute; stays null
     * if the fetch or decode fails.
     */
    private Bitmap bitmap;
    private LoadImageTask task;
    String imagePath = "";
    private Bitmap downloadedBitmap;
    DownloadImageTask task2;

    private void initTitleView() {
        titleView.setTitle(getString(R.string.photo_select));
        titleView.setLeftButton(R.mipmap.ic_back, new ImgBackClickListener(this));
        titleView.setRightIcon(R.mipmap.download, new ImgDownloadClickListener(this));
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_layout_main);
        ButterKnife.bind(this);
        this.photoView.setZoomable(true);
        initTitleView();

        Bundle extras = getIntent().getExtras();
        // getExtras() must be non-null; a missing "imgpath" key yields a null path, which new URL
        // rejects inside the task, leaving the image empty.
        imagePath = extras.getString("imgpath");

        task = new LoadImageTask();
        task.execute(imagePath);
    }

    class LoadImageTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            Logger.warn("doInBackground----->"+strings[0]);
            // Any failure (bad URL, network error) is caught and printed, and "ok" is returned
            // regardless, so onPostExecute cannot tell success from failure; decodeStream also
            // returns null for data it cannot decode.
            try {
                URL url = new URL(strings[0]);
                InputStream in = url.openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "ok";
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground; the progress layout is hidden even when
            // bitmap is null, which leaves the PhotoView blank.
            progressVG.setVisibility(View.GONE);
            Logger.warn("onPostExecute----->"+result);
            photoView.setImageBitmap(bitmap);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            Logger.warn("onPreExecute----->");
            progressVG.setVisibility(View.VISIBLE);
        }
    }

    class DownloadImageTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            Logger.warn("doInBackground----->"+strings[0]);
            try {
                URL url = new URL(strings[0]);
                InputStream in = url.openStream();
                try {
                    downloadedBitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "ok";
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Logger.warn("onPostExecute----->"+result);
            // The toast is shown only when saveBitmap reports a successful write.
            if (saveBitmap(downloadedBitmap) != -1) {
                ToastUtils.showToast(ImgActivity.this, getString(R.string.download_success));
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            Logger.warn("onPreExecute----->");
        }
    }

    /**
     * Returns 2 once the JPEG is written and flushed, and -1 for a null bitmap or any file error;
     * the caller only tests for -1.
     */
    public int saveBitmap(Bitmap bm) {
        // nothing was downloaded
        if (bm == null) {
            return -1;
        }
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(sdCard, "traffcmovesImg");
        if (dir.exists() == false) {
            // The result of mkdirs is not checked; if the folder still does not exist, the
            // FileOutputStream below throws FileNotFoundException and the method returns -1.
            dir.mkdirs();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        // The name carries the save time only to the second, so two saves within the same second
        // produce the same name and the later write replaces the earlier file.
        String str = formatter.format(new Date(currentTimeMillis)) + ".jpg";
        File actuallyFile = new File(dir, str);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(actuallyFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Asks the media scanner to index the new file so it shows up in gallery apps.
            this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"
                    , Uri.fromFile(new File(actuallyFile.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
