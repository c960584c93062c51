/*
 * Crops an image for a profile or a post. onViewCreated decodes the source file at reduced size
 * and rotates it upright by its EXIF orientation. It then writes that copy to storedPath plus the
 * original file name and loads the copy into the crop view. The Done button goes through
 * ImageCropPermissionsDispatcher for write-storage permission before cropImage runs. cropImage
 * shows a tagged progress dialog and starts a crop that saves into the cache directory. On save
 * success, the cropped bitmap overwrites the upright copy, and its path is returned through
 * ImageCropActivity.startResultActivity.
 */
package com.bi.cozer.upn.ui.image;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.util.BitmapUtility;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class ImageCropFragment extends Fragment {

  private static final String PROGRESS_DIALOG = "ProgressDialog";
  /**
   * Passed to BitmapUtility.decodeFile as its size limit, so large photos are decoded smaller.
   */
  private static final int MAX_IMAGE_SIZE = 512;

  /**
   * Used by the custom button as a 7:5 width-to-height crop ratio.
   */
  private static final int custom_ratio_5 = 5;
  private static final int custom_ratio_7 = 7;

  private Uri croppedUri;
  private Bitmap bitmap, croppedBitmap;
  private TextView title;
  private Toolbar toolbar;
  private CropImageView mCropView;
  private Button btn43, btn169, btnSquare;
  private ImageButton rotateLeft, rotateRight, btnDone;
  private File croppedImageFile;
  /**
   * Built by plain concatenation with no separator added, so storedPath must end with one. For
   * example, "/pics/" + "a.jpg" gives "/pics/a.jpg".
   */
  private String croppedImagePath;
  private String imagePath, storedPath;
  private int sourceCode;

  /**
   * The arguments go into the fragment's Bundle so they survive recreation; onViewCreated reads
   * them back.
   */
  public static ImageCropFragment getInstance(String imageFilePath, String storedPath,
      int sourceFrom) {
    ImageCropFragment fragment = new ImageCropFragment();
    Bundle args = new Bundle();
    args.putString(ImageCropActivity.PARAM_IMAGE_PATH, imageFilePath);
    args.putString(ImageCropActivity.PARAM_STORAGE_PATH, storedPath);
    args.putInt(ImageCropActivity.PARAM_ASK_FROM, sourceFrom);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across configuration changes, so the bitmap and path fields are not
    // rebuilt.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflating with a null root means the layout's root layout parameters are not applied.
    return inflater.inflate(R.layout.activity_crop_image, null, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    imagePath = getArguments().getString(ImageCropActivity.PARAM_IMAGE_PATH);
    storedPath = getArguments().getString(ImageCropActivity.PARAM_STORAGE_PATH);
    sourceCode = getArguments().getInt(ImageCropActivity.PARAM_ASK_FROM);

    // Profile mode shows a circle overlay but crops a square, and offers no aspect buttons. Post
    // mode starts square and offers 4:3, 16:9 and 1:1.
    if (sourceCode == ImageCropActivity.FROM_PROFILE) {
      bindViewsCropProfile(view);
      mCropView.setCropMode(CropMode.CIRCLE_SQUARE);
    } else {
      bindViewsCropPost(view);
      mCropView.setCropMode(CropMode.SQUARE);
    }

    ((ImageCropActivity)getActivity()).setSupportActionBar(toolbar);
    ((ImageCropActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((ImageCropActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    title.setText(getActivity().getString(R.string.crop_image));

    File originalImageFile = new File(imagePath);

    // Rotate bitmap to adjust picture rotation
    bitmap = BitmapUtility.decodeFile(originalImageFile, MAX_IMAGE_SIZE);
    // The orientation is read from the original file at imagePath, because the decoded bitmap
    // carries no EXIF data.
    bitmap = BitmapUtility.rotateByExif(bitmap, BitmapUtility.getExifOrientation(imagePath));
    croppedImagePath = storedPath + originalImageFile.getName();
    croppedImageFile = new File(croppedImagePath);
    // The upright copy is saved first, and the view is then loaded from that file. What the user
    // crops is therefore exactly what was written.
    BitmapUtility.saveBitmap(croppedImageFile, bitmap);
    croppedUri = Uri.fromFile(croppedImageFile);
    mCropView.setImageBitmap(BitmapFactory.decodeFile(croppedImagePath));
  }

  private void bindViewsCropProfile(View view) {
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    title = (TextView) view.findViewById(R.id.title);
    // The circle-but-square button is shown and wired only in profile mode.
    view.findViewById(R.id.buttonShowCircleButCropAsSquare).setVisibility(View.VISIBLE);
    view.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(btnListener);

    mCropView = (CropImageView) view.findViewById(R.id.cropImageView);
    btn43 = (Button) view.findViewById(R.id.button4_3);
    btn169 = (Button) view.findViewById(R.id.button16_9);
    btnSquare = (Button) view.findViewById(R.id.button1_1);
    rotateLeft = (ImageButton) view.findViewById(R.id.buttonRotateLeft);
    rotateRight = (ImageButton) view.findViewById(R.id.buttonRotateRight);
    btnDone = (ImageButton) view.findViewById(R.id.buttonDone);

    // The aspect buttons are hidden so profile crops keep the circle-square mode.
    btn43.setVisibility(View.GONE);
    btnSquare.setVisibility(View.GONE);
    btn169.setVisibility(View.GONE);
    rotateLeft.setOnClickListener(btnListener);
    rotateRight.setOnClickListener(btnListener);
    btnDone.setOnClickListener(btnListener);
  }

  private void bindViewsCropPost(View view) {
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    title = (TextView) view.findViewById(R.id.title);
    mCropView = (CropImageView) view.findViewById(R.id.cropImageView);
    btn43 = (Button) view.findViewById(R.id.button4_3);
    btn169 = (Button) view.findViewById(R.id.button16_9);
    btnSquare = (Button) view.findViewById(R.id.button1_1);
    rotateLeft = (ImageButton) view.findViewById(R.id.buttonRotateLeft);
    rotateRight = (ImageButton) view.findViewById(R.id.buttonRotateRight);
    btnDone = (ImageButton) view.findViewById(R.id.buttonDone);

    btn43.setOnClickListener(btnListener);
    btn169.setOnClickListener(btnListener);
    btnSquare.setOnClickListener(btnListener);
    rotateLeft.setOnClickListener(btnListener);
    rotateRight.setOnClickListener(btnListener);
    btnDone.setOnClickListener(btnListener);
  }

  /**
   * Must be reached through ImageCropPermissionsDispatcher.cropImageWithCheck, which calls it only
   * once the permission is held.
   */
  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  public void cropImage() {
    showProgress();
    // The library crops and saves to createSaveUri(), then reports completion to mSaveCallback.
    mCropView.startCrop(createSaveUri(), mCropCallback, mSaveCallback);
  }

  @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  public void showRationaleForCrop(PermissionRequest request) {
    showRationaleDialog(R.string.app_name, request);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result so the dispatcher can start the crop when permission is granted.
    ImageCropPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  private final LoadCallback mLoadCallback = new LoadCallback() {
    @Override public void onSuccess() {
      dismissProgress();
    }

    @Override public void onError() {
      dismissProgress();
    }
  };

  private final CropCallback mCropCallback = new CropCallback() {
    @Override public void onSuccess(Bitmap cropped) {

    }

    @Override public void onError() {
    }
  };

  /**
   * On success this removes the progress dialog and takes the cropped bitmap from the view. It
   * overwrites croppedImagePath with it, so the path handed back points to the cropped image. A
   * null activity means the fragment has been detached, so nothing is returned.
   */
  private final SaveCallback mSaveCallback = new SaveCallback() {
    @Override public void onSuccess(Uri outputUri) {
      dismissProgress();
      croppedBitmap = mCropView.getCroppedBitmap();
      BitmapUtility.saveBitmap(new File(croppedImagePath), croppedBitmap);
      ImageCropActivity activity = (ImageCropActivity) getActivity();
      if (activity == null) return;
      activity.startResultActivity(croppedImagePath);
    }

    // On failure only the progress dialog is removed; no result is set and the screen stays open.
    @Override public void onError() {
      dismissProgress();
    }
  };

  /**
   * Only views that a bind method attached this listener to can reach a case.
   */
  @SuppressWarnings("deprecation") private final View.OnClickListener btnListener =
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          switch (v.getId()) {
            case R.id.button1_1:
              mCropView.setCropMode(CropMode.SQUARE);
              break;
            case R.id.button3_4:
              mCropView.setCropMode(CropMode.RATIO_3_4);
              break;
            case R.id.button4_3:
              mCropView.setCropMode(CropMode.RATIO_4_3);
              break;
            case R.id.button9_16:
              mCropView.setCropMode(CropMode.RATIO_9_16);
              break;
            case R.id.button16_9:
              mCropView.setCropMode(CropMode.RATIO_16_9);
              break;
            case R.id.buttonFree:
              mCropView.setCropMode(CropMode.FREE);
              break;
            case R.id.buttonCircle:
              mCropView.setCropMode(CropMode.CIRCLE);
              break;
            case R.id.buttonShowCircleButCropAsSquare:
              mCropView.setCropMode(CropMode.CIRCLE_SQUARE);
              break;
            case R.id.buttonCustom:
              mCropView.setCustomRatio(custom_ratio_7, custom_ratio_5);
              break;
            case R.id.buttonFitImage:
              mCropView.setCropMode(CropMode.FIT_IMAGE);
              break;
            case R.id.buttonRotateLeft:
              // ROTATE_M90D turns the image 90 degrees counterclockwise and ROTATE_90D turns it 90
              // degrees clockwise.
              mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
              break;
            case R.id.buttonRotateRight:
              mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
              break;
            case R.id.buttonDone:
              // Done goes through the dispatcher instead of calling cropImage directly, so the
              // permission check always runs first.
              ImageCropPermissionsDispatcher.cropImageWithCheck(ImageCropFragment.this);
              break;
          }
        }
      };

  public void showProgress() {
    ProgressDialogFragment f = ProgressDialogFragment.getInstance();
    // The dialog is added under the PROGRESS_DIALOG tag so dismissProgress can find it.
    // commitAllowingStateLoss lets this work even after state has been saved.
    getFragmentManager().beginTransaction().add(f, PROGRESS_DIALOG).commitAllowingStateLoss();
  }

  /**
   * Returns early when the fragment is not added, since callbacks can arrive after detachment. If
   * no dialog is found under the tag, nothing is removed.
   */
  public void dismissProgress() {
    if (!isAdded()) return;

    FragmentManager manager = getFragmentManager();
    if (manager != null) {
      ProgressDialogFragment f =
          (ProgressDialogFragment) manager.findFragmentByTag(PROGRESS_DIALOG);
      if (f != null) {
        getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
      }
    }
  }

  public Uri createSaveUri() {
    // Always the same cache file named "cropped", so each crop overwrites the previous one.
    return Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
  }

  /**
   * The dialog cannot be dismissed by tapping outside it. The user must pick allow, which
   * continues the permission request, or deny, which cancels it.
   */
  private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
    new AlertDialog.Builder(getActivity()).setPositiveButton("allow",
        new DialogInterface.OnClickListener() {
          @Override public void onClick(@NonNull DialogInterface dialog, int which) {
            request.proceed();
          }
        }).setNegativeButton("deny", new DialogInterface.OnClickListener() {
      @Override public void onClick(@NonNull DialogInterface dialog, int which) {
        request.cancel();
      }
    }).setCancelable(false).setMessage(messageResId).show();
  }
}
