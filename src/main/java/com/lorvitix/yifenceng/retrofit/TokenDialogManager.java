/*
 * Keeps a static list of dialogs so they can all be dismissed together. getInstance creates the
 * manager on first use without locking. addDialog appends to the list, and clearDialog dismisses
 * each non-null entry and then empties it.
 */
package com.lorvitix.yifenceng.retrofit;

import com.lorvitix.yifenceng.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class TokenDialogManager {
    private static TokenDialogManager mManager;
    private static List<CustomDialog> mDialogStack;

    private TokenDialogManager() {
        mDialogStack = new ArrayList<>();
    }


    public static TokenDialogManager getInstance() {
        if (mManager == null) {
            mManager = new TokenDialogManager();
        }
        return mManager;
    }


    public void addDialog(CustomDialog dialog) {
        if (mDialogStack == null) {
            mDialogStack = new ArrayList<>();
        }
        mDialogStack.add(dialog);
    }


    /**
     * If a dismiss throws, the exception is printed, the loop stops and the list is not cleared.
     */
    public void clearDialog() {
        if (mDialogStack != null) {
            try {
                for (CustomDialog dialog : mDialogStack) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                mDialogStack.clear();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
