/*
 * A custom Toolbar that inflates its own layout with a centred title, a left slot and a right
 * slot, and fills them from XML attributes or from setters. Each slot is a RelativeLayout whose
 * children take turns being visible: the right slot shows an icon or a text, and the left slot
 * shows an icon, a text or a back text. The setters hide the other children and make the container
 * visible, so the last call on a slot decides what it shows. Click listeners go on the slot
 * containers. Both setTitle overrides write to the inflated title view instead of the Toolbar's
 * own title.
 */
package com.lorvitix.yifenceng.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.UIUtils;

public class YiMathToolBar extends Toolbar {

    private LayoutInflater mInflater;
    private View mView;
    private TextView mTextTitle;
    private TextView mTextLeft;
    private TextView mTextRight;
    private ImageView mImageLeft;
    private ImageView mImageRight;
    private RelativeLayout mRlLeft;
    private RelativeLayout mRlRight;
    private TextView mTextBack;

    public YiMathToolBar(Context context) {
        this(context, null);
    }

    public YiMathToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs before any attribute is read, so the setters below already find their views.
     * Every setter null-checks its views, so a call made before initView has run does nothing.
     */
    public YiMathToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        // attrs is null only from the one-argument constructor; then nothing is configured and the
        // slots keep the visibility given in the layout.
        if (attrs != null) {
            final TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(),
                    attrs, R.styleable.YiMathToolBar, defStyle, 0);

            // 右侧图标
            final Drawable rightIcon = a.getDrawable(0);
            if (rightIcon != null) {
                setRightIcon(rightIcon);
            }

            // 左侧图标
            final Drawable leftIcon = a.getDrawable(1);
            if (leftIcon != null) {
                setLeftIcon(leftIcon);
            }

            // The left slot is shown by default. With no left icon, showLeft switches it to
            // back-text mode. A left text set further down still wins: for example, with no icon
            // and left text "X", showLeft first shows the back text, then setLeftText hides it and
            // shows "X".
            boolean showLeft = a.getBoolean(5, true);//默认显示左边的view
            if (showLeft) {
                if (leftIcon == null) {
                    showLeft();
                }
            } else {
                hideLeft();
            }

            // 右侧文字
            final CharSequence rightText = a.getText(4);
            if (rightText != null) {
                setRightText(rightText);
            }

            // 左侧文字
            final CharSequence leftText = a.getText(3);
            if (leftText != null) {
                setLeftText(leftText);
            }

            // 标题
            final CharSequence title = a.getText(2);
            if (title != null) {
                setTitle(title);
            }

            // The attribute array is only read above, so it is recycled once all values have been
            // taken.
            a.recycle();
        }
    }

    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            // The layout is inflated with no parent, so the layout params of its root are dropped;
            // the params built below are the ones that apply.
            mView = mInflater.inflate(R.layout.layout_toolbar, null);
            mTextTitle = (TextView) mView.findViewById(R.id.toolbar_title);
            mTextLeft = (TextView) mView.findViewById(R.id.tv_left);
            mTextRight = (TextView) mView.findViewById(R.id.tv_right);
            mTextBack = (TextView) mView.findViewById(R.id.tv_back);
            mImageLeft = (ImageView) mView.findViewById(R.id.iv_left);
            mImageRight = (ImageView) mView.findViewById(R.id.iv_right);
            mRlLeft = (RelativeLayout) mView.findViewById(R.id.left_rl);
            mRlRight = (RelativeLayout) mView.findViewById(R.id.right_rl);
            LayoutParams lp = new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            // The height is fixed at 45dp whatever the layout or the Toolbar itself asks for.
            lp.height = UIUtils.dip2px(45);
            addView(mView, lp);

        }
    }

    /**
     * View.setBackground needs API 16. The icon is set as the background, not the image, so it
     * stretches to the ImageView's bounds.
     */
    @TargetApi(16)
    public void setLeftIcon(Drawable icon) {
        if (mImageLeft != null) {
            mImageLeft.setBackground(icon);
            mImageLeft.setVisibility(View.VISIBLE);
        }
        if (mRlLeft != null) {
            mRlLeft.setVisibility(View.VISIBLE);
        }
        if (mTextLeft != null) {
            mTextLeft.setVisibility(View.GONE);
        }
        if (mTextBack != null) {
            mTextBack.setVisibility(GONE);
        }


    }

    public void setLeftIcon(int ResId) {
        setLeftIcon(getResources().getDrawable(ResId));
    }

    @TargetApi(16)
    public void setRightIcon(Drawable icon) {
        if (mImageRight != null) {
            mImageRight.setBackground(icon);
            mImageRight.setVisibility(View.VISIBLE);
        }
        if (mRlRight != null) {
            mRlRight.setVisibility(View.VISIBLE);
        }
        if (mTextRight != null) {
            mTextRight.setVisibility(View.GONE);
        }
    }

    public void setRightIcon(int ResId) {
        setRightIcon(getResources().getDrawable(ResId));
    }

    /**
     * Switches the left slot to text mode and hides the icon and the back text.
     */
    public void setLeftText(CharSequence text) {
        if (mTextLeft != null) {
            mTextLeft.setText(text);
            mTextLeft.setVisibility(View.VISIBLE);
        }
        if (mImageLeft != null) {
            mImageLeft.setVisibility(View.GONE);
        }
        if (mRlLeft != null) {
            mRlLeft.setVisibility(View.VISIBLE);
        }
        if (mTextBack != null) {
            mTextBack.setVisibility(GONE);
        }

    }

    public void setLeftText(int Resid) {
        setLeftText(getResources().getString(Resid));
    }

    public void setRightText(CharSequence text) {
        if (mTextRight != null) {
            mTextRight.setText(text);
            mTextRight.setVisibility(View.VISIBLE);
        }
        if (mImageRight != null) {
            mImageRight.setVisibility(GONE);
        }
        if (mRlRight != null) {
            mRlRight.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Switches the left slot to back-text mode, hiding the custom text and the icon.
     */
    public void setLeftBackText(CharSequence text){
        if(mTextLeft!=null){
            mTextLeft.setVisibility(GONE);
        }
        if (mImageLeft != null) {
            mImageLeft.setVisibility(GONE);
        }
        if (mRlLeft != null) {
            mRlLeft.setVisibility(VISIBLE);
        }
        if(mTextBack!=null){

            mTextBack.setVisibility(View.VISIBLE);
            mTextBack.setText(text);
        }
    }
    /**
     * Only the container is hidden and the children keep their visibility, so showRight brings
     * back whatever the slot showed before.
     */
    public void hideRight(){
        if (mRlRight != null) {
            mRlRight.setVisibility(GONE);
        }

    }
    public void showRight(){
        if (mRlRight != null) {
            mRlRight.setVisibility(View.VISIBLE);
        }

    }

    public void setRightText(int Resid) {
        setRightText(getResources().getString(Resid));
    }

    /**
     * Context.getText keeps any styling in the string resource.
     */
    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTextTitle != null) {
            mTextTitle.setText(title);
            showTitleView();
        }

    }

    /**
     * Showing the left slot always means back-text mode, so calling this after setLeftText or
     * setLeftIcon hides that text or icon.
     */
    public void showLeft() {
        if (mRlLeft != null) {
            mRlLeft.setVisibility(View.VISIBLE);
        }
        if(mTextBack!=null){
            mTextBack.setVisibility(View.VISIBLE);
        }
        if(mTextLeft!=null){
            mTextLeft.setVisibility(GONE);
        }
        if(mImageLeft!=null){
            mImageLeft.setVisibility(GONE);
        }
    }

    /**
     * Hides the container and all of its children; it is called only from the constructor, when
     * the attribute turns the left slot off.
     */
    private void hideLeft() {
        if (mRlLeft != null) {
            mRlLeft.setVisibility(GONE);

        }
        if(mTextBack!=null){
            mTextBack.setVisibility(View.GONE);
        }
        if(mTextLeft!=null){
            mTextLeft.setVisibility(GONE);
        }
        if(mImageLeft!=null){
            mImageLeft.setVisibility(GONE);
        }
    }

    private void showTitleView() {
        if (mTextTitle != null) {
            mTextTitle.setVisibility(View.VISIBLE);
        }
    }

    private void hideTitleView() {
        if (mTextTitle != null) {
            mTextTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is set on the container, so the whole slot is clickable, whichever child is
     * visible.
     */
    public void setRightOnClickListener(OnClickListener onClickListener) {
        if (mRlRight != null) {
            mRlRight.setOnClickListener(onClickListener);
        }
    }

    public void setLeftOnClickListener(OnClickListener onClickListener) {
        if (mRlLeft != null) {
            mRlLeft.setOnClickListener(onClickListener);
        }
    }
    /**
     * Changes made through the returned views bypass the visibility switching done by the setters.
     */
    public TextView getTextRight() {
        return mTextRight;
    }

    public RelativeLayout getRightView() {
        return mRlRight;
    }

    public TextView getTitleView(){
        return mTextTitle;
    }
}
