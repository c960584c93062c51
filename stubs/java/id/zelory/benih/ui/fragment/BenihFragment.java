// Stand-in for Benih's BenihFragment (id.zelory.benih): the base fragment the mentoring module uses.
package id.zelory.benih.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Inflates getResourceLayout() and calls onViewReady once the view exists, so getView() works
 * there. bindToLifecycle() comes from RxFragment.
 */
public abstract class BenihFragment extends RxFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getResourceLayout(), container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(savedInstanceState);
    }

    protected abstract int getResourceLayout();

    protected abstract void onViewReady(Bundle savedInstanceState);
}
