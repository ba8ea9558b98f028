/*
 * Runs the runtime permission flow on screen and reports its outcome through a static callback.
 * onCreate reads the permissions to request and the group cards from the intent and shows an intro
 * dialog; its button requests the permissions, and onRequestPermissionsResult reports each result.
 * Denied permissions shrink mCheckPermissions and open a dialog that either retries the request or
 * opens the app's settings, whose return is judged in onActivityResult. Every final outcome goes
 * through onSuccess or onFail, which also finish the activity.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Request code for the app settings page, matched in onActivityResult.
     */
    private static final int REQUEST_SETTING = 1000;
    /**
     * The button listeners request permissions with this code.
     */
    public static final int REQUEST_CODE = 2000;

    private PermissionsChecker checker;
    /**
     * Static so PermissionHelper can set it before the activity exists; it stays set after the
     * activity finishes.
     */
    private static PermissionCallback mCallback;
    /**
     * One item per permission group, used only for the cards in the intro dialog.
     */
    private List<PermissionItem> mAdapterPermissions;
    /**
     * The permissions still being requested; requests and results follow its order, and it is
     * replaced by the denied subset after each denial.
     */
    private List<PermissionItem> mCheckPermissions;

    public static void setCallBack(PermissionCallback callBack) {
        mCallback = callBack;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checker = new PermissionsChecker(this);
        // Must run before showPermissionDialog, which hands mAdapterPermissions to the adapter.
        getIntentData();
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        View layout = View.inflate(this, R.layout.layout_dialog_permission, null);
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        RecyclerView recyclerview = (RecyclerView) layout.findViewById(R.id.recyclerview);
        Button btn_next = (Button) layout.findViewById(R.id.btn_next);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PermissionActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(new PermissionAdapter(this, mAdapterPermissions));
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.dismiss();
                // Backing out of the intro dialog still reports an outcome: fail if any tracked
                // permission is still missing, otherwise success; with an empty list it always
                // reports success.
                if (mCallback != null) {
                    if (mCheckPermissions.size() > 0 && checker.lacksPermissions(getPermissionStrArray())) {
                        mCallback.onFail();
                    } else {
                        mCallback.onSuccess();
                    }
                }
                PermissionActivity.this.finish();
            }
        });
        btn_next.setOnClickListener(new NextStepClickListener(this, dialog));
        dialog.show();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The keys and list types must match what PermissionHelper.startActivity puts in the
        // intent.
        mCheckPermissions = (List<PermissionItem>) intent.getSerializableExtra("items");
        mAdapterPermissions = (List<PermissionItem>) intent.getSerializableExtra("adapter_items");
    }

    /**
     * Package-private so the click listeners can build the request from it; index i here matches
     * index i of the results.
     */
    final String[] getPermissionStrArray() {
        String[] str = new String[mCheckPermissions.size()];
        for (int i = 0; i < mCheckPermissions.size(); i++) {
            str[i] = mCheckPermissions.get(i).Permission;
        }
        return str;
    }

    private String[] getPermissionStrArray(List<PermissionItem> permissionItems) {
        String[] str = new String[permissionItems.size()];
        for (int i = 0; i < permissionItems.size(); i++) {
            str[i] = permissionItems.get(i).Permission;
        }
        return str;
    }

    private String getPermissionStrNameArray(List<PermissionItem> permissionItems) {
        String str = null;
        for (int i = 0; i < permissionItems.size(); i++) {
            if (i == permissionItems.size() - 1) {
                str = str + permissionItems.get(i).PermissionName;
            } else {
                str = str + permissionItems.get(i).PermissionName + "、";
            }
        }
        return str;
    }

    @Override
    public void onRequestPermissionsResult(int requstCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requstCode, permissions, grantResults);
        // Collects the items for denied permissions, in result order.
        List<PermissionItem> permission_adapter = new ArrayList<>();
        switch (requstCode) {
            case REQUEST_CODE:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onGuarantee(permissions[i], i);
                    } else if (permissions[i] != null) {
                        // Looks up the item by index, relying on the results following the order
                        // of getPermissionStrArray; for example, requesting [CAMERA, RECORD_AUDIO]
                        // and getting [GRANTED, DENIED] calls onGuaranteeItem(CAMERA, 0),
                        // onDenyItem(RECORD_AUDIO, 1) and keeps only the RECORD_AUDIO item.
                        permission_adapter.add(mCheckPermissions.get(i));
                        onDeny(permissions[i], i);
                    }
                }
                if (permission_adapter.size() > 0) {
                    // After the swap, positions in later results count from 0 in the smaller list,
                    // so a retry of that example reports RECORD_AUDIO at 0.
                    mCheckPermissions = permission_adapter;
                    reRequestPermission(permission_adapter);
                } else if (grantResults.length == 0 && checker.lacksPermissions(getPermissionStrArray())) {
                    onFail();
                } else {
                    onSuccess();
                }
                break;
        }
    }

    private void reRequestPermission(List<PermissionItem> permissionItems) {
        View layout = View.inflate(this, R.layout.layout_dialog_permission_setting, null);
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        TextView negativeButton = (TextView) layout.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        tv_content.setText("检测到您拒绝了一些应用必需权限，为了不影响您正常使用易分层，需要您开启权限。" +
                "\n\n设置路径:应用管理->易分层->权限");

        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        // The negative button opens the system settings and the positive one asks again; both
        // dismiss this dialog first.
        negativeButton.setOnClickListener(new OpenSettingsClickListener(this, dialog));
        positiveButton.setOnClickListener(new RetryPermissionClickListener(this, dialog));
        // Called after setCanceledOnTouchOutside, so neither the back key nor an outside touch can
        // close it; the user must pick a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Unlike onDeny and onGuarantee, this ends the activity after notifying; with no callback set
     * it still finishes.
     */
    private void onSuccess() {
        if (mCallback != null) {
            mCallback.onSuccess();
        }
        finish();
    }

    private void onFail() {
        if (mCallback != null) {
            mCallback.onFail();
        }
        finish();
    }

    private void onDeny(String permission, int position) {
        if (mCallback != null) {
            mCallback.onDenyItem(permission, position);
        }
    }

    private void onGuarantee(String permission, int position) {
        if (mCallback != null) {
            mCallback.onGuaranteeItem(permission, position);
        }
    }

    private PermissionItem getPermissionItem(String permission) {
        if (permission != null) {
            for (PermissionItem permissionItem : mCheckPermissions) {
                if (permissionItem.Permission.equals(permission)) {
                    return permissionItem;
                }
            }
        }
        return null;
    }

    final void startAppSettings() {
        // The package: URI makes the details page open for this app rather than a list of apps.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivityForResult(intent, REQUEST_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            // resultCode is not consulted; the decision rests only on whether the remaining
            // tracked permissions are still missing.
            if (checker.lacksPermissions(getPermissionStrArray())) {
                onFail();
            } else {
                onSuccess();
            }
        }
    }
}
