/*
 * Lets the user crop a picture. The start helper launches this screen for a result with a file
 * path. initView reads that file's EXIF orientation, decodes the file, turns the bitmap upright if
 * needed and hands it to the clip layout. Pressing the right title button takes the clipped bitmap
 * and writes it as a JPEG named by the current time in external storage. It returns that path
 * under cropImageExtra with RESULT_OK, or RESULT_CANCELED when no file appears. A file that cannot
 * be decoded closes the screen at once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.view.ClipImageLayout;
import com.selvelix.trafficmove.view.TitleView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImageActivity extends BaseActivity {

  /**
   * Appended to the millisecond timestamp to form the saved file name, giving names such as
   * <external dir>/<millis>.jpg.
   */
  public static final String jpgSuffix = ".jpg";
  /**
   * Result extra key under which the caller finds the saved crop path.
   */
  public static final String cropImageExtra = "crop_image";
  private static final String pathExtra = "path";
  @BindView(R.id.titleView) TitleView titleView;
  @BindView(R.id.clipImageLayout) ClipImageLayout mClipImageLayout;

  /**
   * Decodes the whole file at full size, since the sample size is 1. Returns null for a null path
   * or when opening or decoding fails, and initView treats null as a reason to finish.
   */
  private Bitmap decodeFile(String path) {
    if (path == null) return null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    options.inJustDecodeBounds = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    options.inDither = false;
    options.inPurgeable = true;

    FileInputStream fs = null;
    Bitmap bitmap = null;
    try {
      // The stream is closed in the finally block whether decoding succeeds or throws.
      fs = new FileInputStream(path);
      bitmap = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options);
    } catch (IOException e) {
      e.printStackTrace();

    } finally {
      if (fs != null) {
        try {
          fs.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return bitmap;
  }

  /**
   * Maps the EXIF orientation tag to degrees. Only the three plain rotation values give 90, 180 or
   * 270. Normal, mirrored or missing tags, and a failed read, all leave 0.
   */
  private int readExifRotation(String path) {

    int rotate = 0;
    try {
      ExifInterface ei = new ExifInterface(path);
      int orientation =
          ei.getAttributeInt(
              ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotate = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotate = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotate = 270;
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return rotate;
  }

  /**
   * Returns a new bitmap turned by the given degrees. createBitmap shifts the result so it starts
   * at 0,0, so a 90-degree turn of a 400x300 image yields a 300x400 bitmap.
   */
  private Bitmap rotateBitmap(int orientation, Bitmap bitmap) {
    Matrix matrix = new Matrix();
    matrix.postRotate(orientation);
    return Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
  }

  /**
   * The path must point to a readable image file; requestCode comes back with the result in the
   * caller's onActivityResult.
   */
  public static void start(Activity activity, String path, int requestCode) {
    Intent intent = new Intent(activity, ClipImageActivity.class);
    intent.putExtra(pathExtra, path);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Writes at JPEG quality 100. On an IOException the partial file is deleted, so the existence
   * check in cropAndReturn reads the write as failed.
   */
  private void saveBitmap(Bitmap bitmap, String path) {
    File file = new File(path);
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file);
      BufferedOutputStream bufferedOutputStream =
          new BufferedOutputStream(fileOutputStream);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
      bufferedOutputStream.flush();
      bufferedOutputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
      file.delete();
    } finally {
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * saveBitmap reports nothing, so whether the file exists afterwards is the only success signal
   * used here.
   */
  private void cropAndReturn() {
    Bitmap bitmap = mClipImageLayout.getClippedBitmap(1);
    String saveFileName =
        Environment.getExternalStorageDirectory() + "/"
            + System.currentTimeMillis()
            + jpgSuffix;
    saveBitmap(bitmap, saveFileName);
    if (!new File(saveFileName).exists()) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    Intent intent = new Intent();
    intent.putExtra(cropImageExtra, saveFileName);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void initView() {
    titleView.setTitle(getString(R.string.choice_picture));
    titleView.setLeftButton(getString(R.string.back), view -> finish());
    titleView.setRightButton(getString(R.string.clipimg_selection), view -> cropAndReturn());
    String path = getIntent().getStringExtra(pathExtra);
    // The orientation is read from the file before decoding, because the decoded bitmap carries no
    // EXIF data.
    int rotate = readExifRotation(path);
    Bitmap bitmap = decodeFile(path);

    if (bitmap != null) {
      // At 0 degrees the decoded bitmap is shown as is, with no extra copy made by rotateBitmap.
      if (rotate == 0) {
        mClipImageLayout.setImageBitmap(bitmap);

      } else {
        mClipImageLayout.setImageBitmap(rotateBitmap(rotate, bitmap));
      }
    } else {
      finish();
    }
  }

  /**
   * Views must be bound before initView, which uses titleView and mClipImageLayout.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_crop_image);
    ButterKnife.bind(this);
    initView();
  }
}
