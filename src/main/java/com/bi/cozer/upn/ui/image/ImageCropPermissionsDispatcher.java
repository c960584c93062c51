/*
 * Gates ImageCropFragment.cropImage behind the write-storage permission. cropImageWithCheck runs
 * the crop at once if the permission is held. Otherwise it shows the fragment's rationale dialog
 * when one is due, or asks the system directly. The system's answer comes back through the
 * fragment's onRequestPermissionsResult into this class, which starts the crop on a grant.
 */
package com.bi.cozer.upn.ui.image;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImageCropPermissionsDispatcher {
  private static final String[] PERMISSION_PICKIMAGE = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
  private static final int REQUEST_PICKIMAGE = 0;
  private static final String[] PERMISSION_CROPIMAGE = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
  /**
   * The request code used for the write-storage request. onRequestPermissionsResult acts only on
   * this code and ignores all others.
   */
  private static final int REQUEST_CROPIMAGE = 1;

  private ImageCropPermissionsDispatcher() {
  }

  static void cropImageWithCheck(ImageCropFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CROPIMAGE)) {
      target.cropImage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CROPIMAGE)) {
        target.showRationaleForCrop(new CropImagePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CROPIMAGE, REQUEST_CROPIMAGE);
      }
    }
  }

  static void onRequestPermissionsResult(ImageCropFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CROPIMAGE:
        // When the target SDK is below 23, the actual permission state is checked instead of
        // relying only on grantResults.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CROPIMAGE)) {
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.cropImage();
        }
        break;
      default:
        break;
    }
  }

  private static final class CropImagePermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale dialog from holding on to a destroyed fragment.
     * proceed does nothing if the fragment is gone.
     */
    private final WeakReference<ImageCropFragment> weakTarget;

    private CropImagePermissionRequest(ImageCropFragment target) {
      weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ImageCropFragment target = weakTarget.get();
      if (target != null) {
        target.requestPermissions(PERMISSION_CROPIMAGE, REQUEST_CROPIMAGE);
      }
    }

    /**
     * Declining leaves the crop unstarted.
     */
    @Override
    public void cancel() {
    }
  }
}
