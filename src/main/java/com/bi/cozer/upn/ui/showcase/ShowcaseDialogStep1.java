/*
 * Shows the first step of a full-screen showcase overlay as a dialog fragment. newInstance builds
 * it, and show adds it to a FragmentManager. onCreateDialog inflates the layout, binds the two
 * buttons, and only then attaches their listeners. The confirm button dismisses the dialog and
 * asks the host MainActivity for step two. The finish button just dismisses it, which ends the
 * sequence.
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

public class ShowcaseDialogStep1 extends BaseDialogFragment {

    public static ShowcaseDialogStep1 newInstance() {
        Bundle args = new Bundle();
        ShowcaseDialogStep1 dialog = new ShowcaseDialogStep1();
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
        dialog.setContentView(R.layout.dialog_showcase_1);
        // A transparent background and a MATCH_PARENT window let the layout cover the whole screen
        // instead of sitting in a framed dialog box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must come before initOnClickView, which dereferences the bound buttons.
        ButterKnife.bind(this, dialog);
        initOnClickView();
        return dialog;
    }

    private void initOnClickView() {
        btnMengerti.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            ((MainActivity) getActivity()).showShowcaseStep2();
        });

        btnSelesai.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void show(FragmentManager manager) {
        // The dialog is added under its class's simple name with a state-loss-tolerant commit, and
        // any exception from the transaction is swallowed, so a failed show leaves no dialog and
        // reports nothing.
        try {
            manager.beginTransaction()
                    .add(this, ShowcaseDialogStep1.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }
}
