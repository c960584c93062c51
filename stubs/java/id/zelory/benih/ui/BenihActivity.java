// Stand-in for Benih's BenihActivity (id.zelory.benih): the base screen the mentoring module uses.
package id.zelory.benih.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Sets the layout from getResourceLayout() and then calls onViewReady. bindToLifecycle() comes
 * from RxAppCompatActivity. The request*Permission methods ask only for what is not yet granted.
 */
public abstract class BenihActivity extends RxAppCompatActivity {
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_AUDIO = 102;
    private static final int REQUEST_STORAGE = 103;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceLayout());
        onViewReady(savedInstanceState);
    }

    protected abstract int getResourceLayout();

    protected abstract void onViewReady(Bundle savedInstanceState);

    protected void requestCameraPermission() {
        requestPermission(Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    protected void requestAudioPermission() {
        requestPermission(Manifest.permission.RECORD_AUDIO, REQUEST_AUDIO);
    }

    protected void requestStoragePermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
    }

    /**
     * Hook for screens that need the network state permission; does nothing here.
     */
    public void onNetworkStatePermissionDenied() {
    }

    private void requestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}
