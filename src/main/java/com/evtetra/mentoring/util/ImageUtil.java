package com.evtetra.mentoring.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.evtetra.mentoring.Consultation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image helpers.
 */
public final class ImageUtil {
    private static final int MAX_SIDE = 1280;

    private ImageUtil() {
    }

    /**
     * The picture at the file uri as a JPEG (quality 80) in the cache folder, scaled down so that
     * its longer side is at most 1280 pixels.
     */
    public static File compressImage(Uri imageUri) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (bitmap == null) {
            throw new IOException("Not an image: " + imageUri);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File file = new File(Consultation.getmApplication().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
