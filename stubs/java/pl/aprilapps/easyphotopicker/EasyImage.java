// Stand-in for EasyImage 1.3 (pl.aprilapps.easyphotopicker): picks a photo from the gallery or camera.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * openGallery/openCamera start the system picker; handleActivityResult turns its result into a
 * file under the cache directory and hands it to the callbacks with the type given when opening.
 * The camera returns its preview bitmap, which is saved as JPEG into the file made when opening.
 */
public final class EasyImage {
    private static final int REQ_GALLERY = 0x3E01;
    private static final int REQ_CAMERA = 0x3E02;
    private static final String KEY_TYPE = "type";
    private static final String KEY_PHOTO = "photo";

    public enum ImageSource { GALLERY, CAMERA }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private EasyImage() {
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQ_GALLERY);
    }

    public static void openCamera(Activity activity, int type) {
        File photo = newFile(activity);
        try {
            photo.createNewFile();
        } catch (Exception ignored) {
            // a missing file is written when the photo comes back
        }
        prefs(activity).edit().putInt(KEY_TYPE, type).putString(KEY_PHOTO, photo.getPath()).apply();
        // The camera is started without MediaStore.EXTRA_OUTPUT, so only a small preview bitmap
        // comes back. The real EasyImage passes the file's Uri as EXTRA_OUTPUT, and the camera
        // writes the full-size photo there.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
    }

    /**
     * The camera file made by the last openCamera, while it still exists.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        return path != null && new File(path).exists() ? new File(path) : null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA) {
            return;
        }
        ImageSource source = requestCode == REQ_GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (source == ImageSource.GALLERY) {
                file = newFile(activity);
                Uri uri = data.getData();
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                file = new File(prefs(activity).getString(KEY_PHOTO, ""));
                // The preview is read from the "data" extra, and a result with no extras throws
                // here. The real library reads the file the camera wrote and does not need this
                // extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                prefs(activity).edit().remove(KEY_PHOTO).apply();
            }
            callbacks.onImagePicked(file, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static File newFile(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }
}
