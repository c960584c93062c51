/*
 * Shows the second showcase step as a full-screen, transparent dialog fragment. It is built by
 * newInstance, added by show, and its buttons are bound and wired in onCreateDialog. The confirm
 * button dismisses this dialog and asks the host MainActivity for step three. The finish button
 * only dismisses, which ends the sequence at this step.
 */
package com.bi.cozer.upn.ui.showcase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseDialogFragment;
import com.bi.cozer.upn.ui.main.MainActivity;

public class ShowcaseDialogStep2 extends BaseDialogFragment {

    public static ShowcaseDialogStep2 newInstance() {
        Bundle args = new Bundle();
        ShowcaseDialogStep2 dialog = new ShowcaseDialogStep2();
        dialog.setArguments(args);

        return dialog;
    }

    @BindView(R.id.btnMengerti)
    TextView btnMengerti;
    @BindView(R.id.btnSelesai)
    TextView btnSelesai;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_showcase_2);
        // A transparent background and a MATCH_PARENT layout make the layout fill the screen
        // rather than a framed dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must come before initOnClickView, which uses the bound buttons.
        ButterKnife.bind(this, dialog);
        initOnClickView();
        return dialog;
    }

    private void initOnClickView() {
        btnMengerti.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            ((MainActivity) getActivity()).showShowcaseStep3();
        });

        btnSelesai.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void show(FragmentManager manager) {
        try {
            // The tag is ShowcaseDialogStep1's simple name, the same tag the other steps use. The
            // commit tolerates state loss, and any exception is swallowed, so a failed show is
            // silent.
            manager.beginTransaction()
                    .add(this, ShowcaseDialogStep1.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {

        }


    }


}
