/*
 * Checks the camera, microphone and external-storage permissions through PermissionHelper and
 * hands the outcome back to the caller as the activity result. It sets no layout, so the only
 * thing shown is the system permission dialog.
 */
package com.rallefen.cxapp.view.chat.recordvideo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the permissions that recording needs and finishes with RESULT_OK when all are
 * granted, RESULT_CANCELED otherwise.
 */
public class PermissionsActivity extends Activity {

    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When nothing is missing, the dialog is skipped and the caller gets RESULT_OK at once.
        if (new PermissionHelper(this).lacksPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int result = RESULT_OK;
        // A single denied permission makes the whole result RESULT_CANCELED.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }
}
