package com.bi.cozer.upn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bi.cozer.upn.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dialog, keyboard, text, video thumbnail, gallery and share helpers of the screens.
 */
public class Utils {

    private static final Pattern YOUTUBE_ID =
            Pattern.compile("(?:youtu\\.be/|v=|/embed/|/v/)([\\w-]{11})");

    /**
     * A dialog with the message and an OK button that closes it.
     */
    public static void showMessageDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The URL-encoded text the posts are sent as, decoded; text that does not decode is returned
     * as it is.
     */
    public static String decodeContent(String content) {
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (Exception e) {
            return content;
        }
    }

    /**
     * The thumbnail of the video a YouTube link points at, or null when the link holds no video
     * id.
     */
    public static String getYoutubeThumbnail(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? getYoutubeThumbnailFromId(matcher.group(1)) : null;
    }

    /**
     * The thumbnail address of a video: the system property {@code upn.youtube.thumbnail.url}
     * (ending in "/") followed by "id/0.jpg".
     */
    public static String getYoutubeThumbnailFromId(String videoId) {
        return System.getProperty("upn.youtube.thumbnail.url") + videoId + "/0.jpg";
    }

    /**
     * The paths of the (at most) 30 newest pictures of the device's gallery.
     */
    public static List<String> get30ShownImagesPath(Activity activity) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext() && paths.size() < 30) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }

    /**
     * Saves the picture shown in the view to the pictures folder and offers it, with the text, to
     * the apps that share.
     */
    public static void shareImageViewWithText(Activity activity, ImageView imageView,
            String text) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "share_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        BitmapUtility.saveBitmap(file, bitmap);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                .putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, text));
    }
}
