// Stand-in for SimpleCropView 1.1's CropImageView (com.isseiaoki.simplecropview): crops a bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

/**
 * Shows a bitmap and crops it to the crop mode's aspect ratio. There is no movable frame: the crop
 * is the largest centred area of that ratio (the whole image for FIT_IMAGE and FREE). CIRCLE
 * masks the square outside its circle; CIRCLE_SQUARE keeps the square.
 */
public class CropImageView extends ImageView {
    private Bitmap source;
    private CropMode cropMode = CropMode.FREE;
    private float customRatio = 1f;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        customRatio = (float) ratioX / ratioY;
        cropMode = CropMode.CUSTOM;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = source;
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = cropMode == CropMode.CUSTOM ? customRatio : cropMode.ratio;
        int cw = w;
        int ch = h;
        if (ratio > 0 && w > h * ratio) {
            cw = Math.max(1, Math.round(h * ratio));
        } else if (ratio > 0) {
            ch = Math.max(1, Math.round(w / ratio));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (cropMode != CropMode.CIRCLE) return cropped;
        Bitmap circle = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(cw / 2f, ch / 2f, cw / 2f, paint);
        return circle;
    }

    /**
     * Crops on a background thread, then writes the result to saveUri (PNG for CIRCLE, JPEG
     * otherwise). Both callbacks are called on the main thread.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap cropped = getCroppedBitmap();
            if (cropped == null) {
                main.post(() -> {
                    cropCallback.onError();
                    saveCallback.onError();
                });
                return;
            }
            main.post(() -> cropCallback.onSuccess(cropped));
            // Format and quality are fixed in this stub; the library lets setCompressFormat and
            // setCompressQuality choose them.
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                cropped.compress(cropMode == CropMode.CIRCLE ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 100, out);
                main.post(() -> saveCallback.onSuccess(saveUri));
            } catch (Exception e) {
                main.post(saveCallback::onError);
            }
        }).start();
    }

    public enum CropMode {
        FIT_IMAGE(0), RATIO_4_3(4f / 3), RATIO_3_4(3f / 4), SQUARE(1), RATIO_16_9(16f / 9),
        RATIO_9_16(9f / 16), FREE(0), CUSTOM(0), CIRCLE(1), CIRCLE_SQUARE(1);

        private final float ratio;

        CropMode(float ratio) {
            this.ratio = ratio;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }
}
