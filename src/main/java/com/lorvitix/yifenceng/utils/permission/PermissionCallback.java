/*
 * Receives the whole request's outcome plus each permission's, with its request index.
 */
package com.lorvitix.yifenceng.utils.permission;

public interface PermissionCallback {
    void onSuccess();

    void onFail();

    void onDenyItem(String permission, int position);

    void onGuaranteeItem(String permission, int position);


}
