/*
 * Shows a full-screen popup from the bottom of the screen with a fade-in and a slide-up list
 * animation. The constructor inflates the layout, sets up the window and shows it at once. The OK
 * button and the rl_popup layout each get a listener whose handler dismisses this window.
 */
package com.lorvitix.yifenceng.assign.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorvitix.yifenceng.R;

public class BottomPopWindow extends PopupWindow {

    Context mContext;

    /**
     * Building the window displays it, so v must already be attached to a window when the
     * constructor runs.
     */
    public BottomPopWindow(Context mContext, View v) {

        this.mContext = mContext;

        View view = View.inflate(mContext, R.layout.popupwindow_bottom, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout lin_pop = (LinearLayout) view.findViewById(R.id.lin_pop);
        ListView lv_classes = (ListView) view.findViewById(R.id.lv_classes);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.rl_popup);

        //设置动画效果
        lv_classes.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with focusable and outside-touchable, so that
        // outside touches and the back key can dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //加载视图
        this.setContentView(view);
        //显示PopupWindow
        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Applies the settings above to the window that is already showing.
        this.update();

        // Both listeners hold this window and dismiss it from their handleClick.
        btn_ok.setOnClickListener(new OkClickListener(this));

        rl_popup.setOnClickListener(new PopupClickListener(this));
    }

}
