/*
 * Reports whether any of the given permissions is still denied, checking each one against the
 * application context.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限是否已授予
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Storing the application context instead of the passed one keeps this checker from
        // holding an activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * @return true when at least one of the permissions is not granted
     */
    public boolean lacksPermissions(String... permissions) {
        // Returns at the first denied permission. An empty argument list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
