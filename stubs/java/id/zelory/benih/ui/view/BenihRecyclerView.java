// Stand-in for Benih's BenihRecyclerView (id.zelory.benih): RecyclerView with a list setup call.
package id.zelory.benih.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * setUpAsList() gives it a vertical LinearLayoutManager.
 */
public class BenihRecyclerView extends RecyclerView {

    public BenihRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpAsList() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
