/*
 * Makes each screen that extends it request camera, read-storage and write-storage access on
 * creation. onCreate stops at the first permission not yet held and then requests all three
 * together, so already granted ones are asked again. onRequestPermissionsResult hands on the
 * request code it receives. It does nothing if the result array is empty or any entry is denied,
 * so after a refusal the subclass gets no callback at all.
 */
package com.bi.cozer.upn.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bi.cozer.upn.ui.BaseActivity;

/**
 * Screen that asks for the camera and storage permissions when it is created and calls
 * {@link #onPermissionsGranted(int)} once all of them are granted (at once if they already are).
 */
public abstract class AbsRuntimePermission extends BaseActivity {

    private static final int REQUEST_PERMISSIONS = 10;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public abstract void onPermissionsGranted(int requestCode);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
                return;
            }
        }
        // Uses the same request code as the dialog path, so a subclass sees one value however the
        // permissions were granted.
        onPermissionsGranted(REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result arrives when the request is interrupted, and returning here keeps the
        // hook from firing with nothing granted.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onPermissionsGranted(requestCode);
    }
}
