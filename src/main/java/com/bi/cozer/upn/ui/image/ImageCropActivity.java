/*
 * Hosts ImageCropFragment and returns its output to the caller. The image path, storage path and
 * source code are read from the starting intent and passed to the fragment. When the crop is
 * saved, the fragment calls startResultActivity, which sends the cropped file's path back under
 * PARAM_IMAGE_PATH with RESULT_OK.
 */
package com.bi.cozer.upn.ui.image;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.BaseActivity;

public class ImageCropActivity extends BaseActivity {

  private static final String TAG =ImageCropActivity.class.getSimpleName();

  public static final String PARAM_IMAGE_PATH = "imagePath";
  public static final String PARAM_STORAGE_PATH = "storagePath";
  public static final String PARAM_ASK_FROM = "askFrom";
  /**
   * Values for PARAM_ASK_FROM. The fragment only tests for FROM_PROFILE, so FROM_POST and any
   * other value get the post layout.
   */
  public static final int FROM_PROFILE = 98;
  public static final int FROM_POST = 99;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container);
    String path = getIntent().getStringExtra(PARAM_IMAGE_PATH);
    String storagePath = getIntent().getStringExtra(PARAM_STORAGE_PATH);
    // Defaults to 0 when the extra is absent, which the fragment treats as post mode.
    int sourceFrom = getIntent().getIntExtra(PARAM_ASK_FROM, 0);
    // The fragment is added only on first creation. After recreation the fragment manager restores
    // it, so adding it again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, ImageCropFragment.getInstance(path, storagePath, sourceFrom))
          .commit();
    }
  }

  @Override public void receive(int requestType, boolean isSuccess, Bundle resultData) {

  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Does nothing if the activity is already finishing, so a save callback that arrives late cannot
   * set a result or finish twice.
   */
  public void startResultActivity(String imagePath) {
    if (isFinishing()) return;
    Intent intent = new Intent();
    intent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, imagePath);
    setResult(RESULT_OK, intent);
    finish();
  }
}
