/*
 * Checks whether the app still lacks any of a set of runtime permissions, using the application
 * context kept from construction.
 */
package com.rallefen.cxapp.view.chat.recordvideo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    private final Context mContext;//这里是全局的

    public PermissionHelper(Context context) {
        // Keeps the application context instead of the one passed in, so the helper does not hold
        // on to an activity.
        mContext = context.getApplicationContext();
    }

    /*权限检测器:返回值:true拒绝/false允许*/
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first missing permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        //返回true表示缺少该权限
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

}
