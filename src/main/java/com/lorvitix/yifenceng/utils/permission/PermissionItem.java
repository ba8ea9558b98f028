package com.lorvitix.yifenceng.utils.permission;

import java.io.Serializable;

/**
 * One permission to request, with the name and icon of its group.
 */
public class PermissionItem implements Serializable {

    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public void setPermission(String permission) {
        Permission = permission;
    }

    public void setPermissionName(String permissionName) {
        PermissionName = permissionName;
    }

    public void setPermissionIconRes(int permissionIconRes) {
        PermissionIconRes = permissionIconRes;
    }
}
