/*
 * Renders one intro page whose image, title and description are chosen by the position stored in
 * its arguments. newInstance puts the index into a Bundle and creates the IntroFragment_ subclass,
 * which carries the view injection. onActivityCreated reads the index back and initData fills the
 * three views.
 */
package com.bi.cozer.upn.ui.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_intro)
public class IntroFragment extends BaseFragment {
    private static final String POSITION = "position";
    private int position;
    @ViewById
    ImageView ivIntro;
    @ViewById
    TextView tvTitleIntro;
    @ViewById
    TextView tvDescIntro;

    public static BaseFragment newInstance(int data) {
        Bundle arguments = new Bundle();
        arguments.putInt(POSITION, data);
        // The IntroFragment_ subclass is instantiated rather than IntroFragment itself, because
        // the @ViewById fields are filled through it.
        IntroFragment fragment = new IntroFragment_();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The index is read here rather than in onCreate because initData needs the injected
        // views. This relies on newInstance having set the arguments; without them getArguments
        // returns nothing to read.
        position = getArguments().getInt(POSITION);
        initData();
    }

    private void initData() {
        // Any position other than 0, 1 or 2 matches no case and leaves the layout's default image
        // and text in place.
        switch (position){
            case 0:
                ivIntro.setImageResource(R.drawable.new_intro1);
                tvTitleIntro.setText(R.string.intro_title_1);
                tvDescIntro.setText(R.string.intro_desc_1);
                break;
            case 1:
                ivIntro.setImageResource(R.drawable.new_intro2);
                tvTitleIntro.setText(R.string.intro_title_2);
                tvDescIntro.setText(R.string.intro_desc_2);
                break;
            case 2:
                ivIntro.setImageResource(R.drawable.new_intro3);
                tvTitleIntro.setText(R.string.intro_title_3);
                tvDescIntro.setText(R.string.intro_desc_3);
                break;
        }
    }
}
