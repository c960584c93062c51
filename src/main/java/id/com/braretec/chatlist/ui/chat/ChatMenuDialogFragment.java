/*
 * Shows two switches, notification and vibration, for one chat room whose id is read from
 * PreferencesHelper when the view is built, and writes each toggle straight into
 * ChatPreferencesHelper under that id. setView supplies the layout, initView wires the switches
 * and the back button, and setupDialog returns the dialog built from the given builder. Vibration
 * can only be changed while the room's notification is on, and a separate notification setting
 * read without a room id can lock both switches.
 */
package id.com.braretec.chatlist.ui.chat;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.base.BaseDialogFragment;
import id.com.braretec.chatlist.ui.model.local.ChatPreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;

public class ChatMenuDialogFragment extends BaseDialogFragment {

    private Switch swVibrate;
    /**
     * Set once in initView and used as the key for every read and write of the two switch
     * settings.
     */
    private int qiscusRoomId;

    public static ChatMenuDialogFragment newInstance() {
        return new ChatMenuDialogFragment();
    }

    @Override
    protected int setView() {
        return R.layout.fragment_menu_chat;
    }

    @Override
    protected void initView(View view) {
        qiscusRoomId = PreferencesHelper.getInstance().getChatMenuRoomId();

        Switch swNotification  = (Switch) view.findViewById(R.id.swNotification);
        swVibrate  = (Switch) view.findViewById(R.id.swVibrate);
        ImageView btnBack = (ImageView) view.findViewById(R.id.btn_back);

        // The stored value is applied before the listener is attached, so loading it does not
        // trigger a write back to the preferences.
        swNotification.setChecked(ChatPreferencesHelper.getInstance().isEnableNotification(qiscusRoomId));
        swNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ChatPreferencesHelper.getInstance().setEnableNotification(qiscusRoomId,b);
                // Turning notification off greys out the vibrate switch but leaves its stored
                // vibration value unchanged.
                swVibrate.setEnabled(b);
            }
        });

        swVibrate.setChecked(ChatPreferencesHelper.getInstance().isEnableVibration(qiscusRoomId));
        swVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ChatPreferencesHelper.getInstance().setEnableVibration(qiscusRoomId,b);
            }
        });
        swVibrate.setEnabled(ChatPreferencesHelper.getInstance().isEnableNotification(qiscusRoomId));

        // Runs after the per-room enabling above, so when the setting read without a room id is
        // off, both switches end up disabled whatever the room's own values are.
        if (!ChatPreferencesHelper.getInstance().isEnableNotification()) {
            swNotification.setEnabled(false);
            swVibrate.setEnabled(false);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Dialog setupDialog(AlertDialog.Builder builder) {
        return builder.create();
    }
}
