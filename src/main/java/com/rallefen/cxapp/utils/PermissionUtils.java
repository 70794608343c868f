/*
 * Wraps two actions that need a runtime permission around the grantor library's
 * PermissionsUtil.requestPermission. Each method asks for a single permission and, once it is
 * granted, starts the matching intent from the given Activity. If it is denied, the method shows
 * the app's AlertDialog explaining what is lost and, when the dialog reports isOK, opens the app's
 * settings page through PermissionsUtil.gotoSetting. The dialog is dismissed on either button.
 */
package com.rallefen.cxapp.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.rallefen.cxapp.widget.AlertDialog;

public class PermissionUtils {

    /**
     * 拨打电话
     * @param activity
     * @param phone
     */
    public static void callPhone(final Activity activity , final String phone){
        // The listener runs later, after the user answers the permission prompt, and both the
        // dialer launch and the dialog use activity at that point.
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in, e.g. phone
                        // "123" gives the URI tel:123; the user still places the call.
                        intent.setData(Uri.parse("tel:"+phone));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        new AlertDialog(activity, "提示", "您已拒绝拨打电话权限，将无法拨打电话，是否去设置允许？", "", "暂不", "去设置", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isOK) {
                                if (isOK) {
                                    PermissionsUtil.gotoSetting(activity);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                    }
                }
                , Manifest.permission.CALL_PHONE);
    }

    public static void callCamera(final Activity activity){
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        // 激活相机
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo result comes back to this activity's onActivityResult with
                        // request code 1111, so the caller must check for that code there.
                        activity.startActivityForResult(intent, 1111);
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        new AlertDialog(activity, "提示", "您已拒绝使用相机权限，将无法拍照，是否去设置允许？", "", "暂不", "去设置", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isOK) {
                                if (isOK) {
                                    PermissionsUtil.gotoSetting(activity);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                    }
                }
                , Manifest.permission.CAMERA);
    }

}
