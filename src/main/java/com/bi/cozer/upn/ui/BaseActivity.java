package com.bi.cozer.upn.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.InputType;
import android.widget.AutoCompleteTextView;

import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.service.VolleyTaskService;

/**
 * Base of the AndroidAnnotations screens. While the screen is started it is bound to the
 * {@link TaskService}, registered as the service's callback (so each result reaches this screen's
 * {@code receive}) and told through {@link #onConnect()} each time the binding is made.
 */
public abstract class BaseActivity extends BaseActivities implements VolleyTaskService.Callback {

    private TaskService taskService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            taskService = (TaskService) ((VolleyTaskService.MyBinder) binder).getService();
            taskService.registerCallback(BaseActivity.this);
            // Posted to the window: it runs after the first layout, which builds the views (and the
            // ViewPager's fragments) that onConnect handlers fill.
            getWindow().getDecorView().post(BaseActivity.this::onConnect);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            taskService = null;
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        bindService(new Intent(this, TaskService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        unbindService(connection);
        super.onStop();
    }

    /**
     * Called once the service is bound; requests may be sent from here on.
     */
    public void onConnect() {
    }

    public TaskService getTaskService() {
        return taskService;
    }

    /**
     * Lets the field be tapped and selected without the soft keyboard coming up.
     */
    public void disableSoftInputFromAppearing(AutoCompleteTextView editText) {
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
    }
}
