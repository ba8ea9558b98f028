/*
 * Decides which requested permissions are missing and, on Android 6.0 and later, hands them to
 * PermissionActivity together with one display card per permission group. checkPermission fills
 * the shared fields mCheckPermissions, mAdapterPermissions and mCallback, then startActivity
 * copies them into the intent and the activity's static callback; the two must run in that order
 * within one call. Below Android 6.0 it only checks, reporting success when nothing is missing and
 * calling nothing otherwise.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorvitix.yifenceng.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared through getInstance, so every caller writes the same fields and a second checkPermission
 * replaces the first one's lists and callback.
 */
public class PermissionHelper {
    private static PermissionHelper helper;
    /**
     * Held only during checkPermission and set back to null at its end.
     */
    private Context mContext;
    private PermissionCallback mCallback;
    private PermissionsChecker checker;
    /**
     * Cards for the intro dialog: at most one item per group name, the first missing member of
     * that group.
     */
    private List<PermissionItem> mAdapterPermissions;
    /**
     * Every missing permission, grouped or not, in the order passed in; this is what the activity
     * requests.
     */
    private List<PermissionItem> mCheckPermissions;

    /**
     * 单例模式
     *
     * @return
     */
    public static PermissionHelper getInstance() {
        // Double-checked: the unsynchronized test skips the lock once the instance exists, and the
        // second test inside the lock keeps two first callers from each creating one.
        if (helper == null) {
            synchronized (PermissionHelper.class) {
                if (helper == null) {
                    helper = new PermissionHelper();
                }
            }
        }
        return helper;
    }


    /**
     * 启动权限申请页面
     */
    private void startActivity() {
        // PermissionActivity reads its callback from a static field, so it is set here rather than
        // sent in the intent.
        PermissionActivity.setCallBack(mCallback);
        Intent intent = new Intent(mContext, PermissionActivity.class);
        // The casts hold because checkPermission fills both fields with new ArrayLists just before
        // calling this.
        intent.putExtra("items", (Serializable) mCheckPermissions);
        intent.putExtra("adapter_items", (Serializable) mAdapterPermissions);
        mContext.startActivity(intent);
    }

    /**
     * 检查权限，缺少的权限交给 PermissionActivity 申请，结果通过回调返回
     *
     * @param callback
     */
    public void checkPermission(Context context, PermissionCallback callback, String... permissions) {
        mContext = context;
        checker = new PermissionsChecker(context.getApplicationContext());
        // Build.VERSION_CODES.M is Android 6.0, the first release with runtime requests, so older
        // devices only get the check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (checker.lacksPermissions(permissions)) {
                //没有权限
            } else {
                // On this path mCallback and the lists are left unchanged from any earlier call.
                if (callback != null) callback.onSuccess();
            }
        } else {
            // Fresh lists each call, so nothing from an earlier call is carried over.
            mCheckPermissions = new ArrayList<>();
            mAdapterPermissions = new ArrayList<>();
            // Group names already given a card in this call, used to keep one card per group.
            List<String> adapterName = new ArrayList<>();
            for (String permission : permissions) {
                // Tested one permission at a time so each missing one can be sorted into its
                // group; for example FINE and COARSE location plus CAMERA, all missing and passed
                // in that order, give three entries in mCheckPermissions but two cards, LOCATION
                // carrying the fine-location permission, and CAMERA.
                if (checker.lacksPermissions(permission)) {
                    //将请求了而没有权限的添加好，统计好，存起来。
                    PermissionItem permissionItem = null;
                    // The permissions listed here get a group card; any other missing one is still
                    // requested, without a card.
                    switch (permission) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.LOCATION);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_location);
                            // A duplicate in the input, or a second member of the group, is still
                            // requested but adds no second card.
                            if (!adapterName.contains(PermissionConfig.Names.LOCATION)) {
                                adapterName.add(PermissionConfig.Names.LOCATION);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.STORAGE);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_storage);
                            if (!adapterName.contains(PermissionConfig.Names.STORAGE)) {
                                adapterName.add(PermissionConfig.Names.STORAGE);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.CALL_PHONE:
                        case Manifest.permission.READ_PHONE_STATE:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.PHONE);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_phone);
                            if (!adapterName.contains(PermissionConfig.Names.PHONE)) {
                                adapterName.add(PermissionConfig.Names.PHONE);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.CAMERA:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.CAMERA);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_camera);
                            if (!adapterName.contains(PermissionConfig.Names.CAMERA)) {
                                adapterName.add(PermissionConfig.Names.CAMERA);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.BODY_SENSORS:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.SENSORS);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_sensors);
                            if (!adapterName.contains(PermissionConfig.Names.SENSORS)) {
                                adapterName.add(PermissionConfig.Names.SENSORS);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.SEND_SMS:
                        case Manifest.permission.RECEIVE_SMS:
                        case Manifest.permission.READ_SMS:
                        case Manifest.permission.RECEIVE_WAP_PUSH:
                        case Manifest.permission.RECEIVE_MMS:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.SMS);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_sms);
                            if (!adapterName.contains(PermissionConfig.Names.SMS)) {
                                adapterName.add(PermissionConfig.Names.SMS);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.READ_CONTACTS:
                        case Manifest.permission.WRITE_CONTACTS:
                        case Manifest.permission.GET_ACCOUNTS:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.CONTACT);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_contacts);
                            if (!adapterName.contains(PermissionConfig.Names.CONTACT)) {
                                adapterName.add(PermissionConfig.Names.CONTACT);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.READ_CALENDAR:
                        case Manifest.permission.WRITE_CALENDAR:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.CALENDAR);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_calendar);
                            if (!adapterName.contains(PermissionConfig.Names.CALENDAR)) {
                                adapterName.add(PermissionConfig.Names.CALENDAR);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            permissionItem.setPermissionName(PermissionConfig.Names.MICRO_PHONE);
                            permissionItem.setPermissionIconRes(R.drawable.permission_ic_micro_phone);
                            if (!adapterName.contains(PermissionConfig.Names.MICRO_PHONE)) {
                                adapterName.add(PermissionConfig.Names.MICRO_PHONE);
                                mAdapterPermissions.add(permissionItem);
                            }
                            break;
                        default:
                            // Ungrouped permissions get no name or icon; they reach
                            // mCheckPermissions but never the adapter.
                            permissionItem = new PermissionItem();
                            permissionItem.setPermission(permission);
                            break;
                    }
                    // Every branch above creates an item, so each missing permission is added
                    // here.
                    if (null != permissionItem) {
                        mCheckPermissions.add(permissionItem);
                    }
                }
            }
            // Stored only on this path; the older-release branch uses the parameter directly.
            mCallback = callback;
            // If nothing is missing, this reports success without opening the activity.
            if (mCheckPermissions.size() > 0) {
                startActivity();
            } else {
                if (callback != null) callback.onSuccess();
            }
        }
        // Runs after startActivity, which needs the context; clearing it means the singleton does
        // not hold it between calls.
        mContext = null;
    }
}
