/*
 * Shows the last showcase step as a full-screen, transparent dialog fragment. newInstance stores a
 * verification flag in the arguments. onCreateDialog reads the flag back after binding and uses it
 * to choose which of two add-on images is visible. The finish button only dismisses, and no
 * further step follows.
 */
package com.bi.cozer.upn.ui.showcase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseDialogFragment;

public class ShowcaseDialogStep3 extends BaseDialogFragment {

    /**
     * The flag is stored under the "verification" key. onCreateDialog reads it from there, so the
     * dialog should be built through this method.
     */
    public static ShowcaseDialogStep3 newInstance(boolean verification) {
        Bundle args = new Bundle();
        args.putBoolean("verification",verification);
        ShowcaseDialogStep3 dialog = new ShowcaseDialogStep3();
        dialog.setArguments(args);

        return dialog;
    }


    @BindView(R.id.ivAddOn)
    ImageView ivAddOn;
    @BindView(R.id.ivAddOnWithVerivication)
    ImageView ivAddOnWithVerivication;

    @BindView(R.id.btnSelesai)
    TextView btnSelesai;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_showcase_3);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background and a MATCH_PARENT layout let the layout fill the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must happen before the image views below and initOnClickView touch the fields.
        ButterKnife.bind(this, dialog);
        // Bundle.getBoolean returns false when the key is absent, which selects the else branch.
        boolean verification = getArguments().getBoolean("verification");
        // The two images are mutually exclusive. With verification true only ivAddOn is visible,
        // and with false only ivAddOnWithVerivication is visible.
        if(verification){
            ivAddOnWithVerivication.setVisibility(View.GONE);
            ivAddOn.setVisibility(View.VISIBLE);
        }else{
            ivAddOnWithVerivication.setVisibility(View.VISIBLE);
            ivAddOn.setVisibility(View.GONE);
        }
        initOnClickView();
        return dialog;
    }

    private void initOnClickView() {
        btnSelesai.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void show(FragmentManager manager) {
        try {
            // The tag is ShowcaseDialogStep1's simple name, shared with the other steps. Any
            // exception from the commit is swallowed.
            manager.beginTransaction()
                    .add(this, ShowcaseDialogStep1.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }
}
