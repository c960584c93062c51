// Stand-in for Benih's BenihImageView (id.zelory.benih): a plain ImageView for layouts.
package id.zelory.benih.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView under Benih's name.
 */
public class BenihImageView extends ImageView {

    public BenihImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
