/*
 * Static helpers shared by the screens: checks for blank fields and email addresses, a network
 * check, rupiah price text, and a count badge painted into one layer of a layered icon.
 */
package com.bi.cozer.upn.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.EditText;

import com.bi.cozer.upn.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Small checks and formats the screens share.
 */
public class Helper {

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isEmptyEditor(EditText editText) {
        // Trimming first makes "  " count as empty, while " a " does not.
        return editText.getText().toString().trim().isEmpty();
    }

    public static boolean isEmailValid(String email) {
        // Uses Android's built-in email address pattern, and the whole string must match, so an
        // address with a trailing space fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Rupiah with dots between thousands and no decimals, e.g. 5000000 gives "Rp 5.000.000".
     */
    public static String formatPrice(Double price) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Fixed separators make the grouping use dots whatever the device locale. The pattern has
        // no fraction digits, so 1234.5 rounds half-even to "Rp 1.234".
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return "Rp " + new DecimalFormat("#,##0", symbols).format(price);
    }

    /**
     * Draws the count on the icon's layer R.id.ic_badge (nothing when it is "0").
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        // Mutates the icon first so the new layer does not also appear on other icons loaded from
        // the same drawable resource.
        icon.mutate();
        // Each call puts a new Badge into the layer; the old one is not updated.
        icon.setDrawableByLayerId(R.id.ic_badge, new Badge(count));
        icon.invalidateSelf();
    }

    /**
     * A red dot with the count in white, in the top right quarter of its bounds.
     */
    private static class Badge extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String count;

        Badge(String count) {
            this.count = count;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            // Only the exact string "0" hides the badge. Any other string, including an empty one,
            // still draws the dot.
            if ("0".equals(count)) {
                return;
            }
            Rect bounds = getBounds();
            // A radius of a quarter of the shorter side puts the dot in the top right quarter,
            // touching the top and right edges. For 48x48 bounds the radius is 12, the centre is
            // 12 in from the right and the top, and the text is 16.8 high.
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float x = bounds.right - radius;
            float y = bounds.top + radius;
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius * 1.4f);
            // The baseline sits half a radius below the centre so the digits look vertically
            // centred in the dot.
            canvas.drawText(count, x, y + radius / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Reports itself as translucent because most of its bounds are left undrawn and the
            // layers beneath show through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
