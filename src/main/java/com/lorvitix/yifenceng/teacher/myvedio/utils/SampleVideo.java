package com.lorvitix.yifenceng.teacher.myvedio.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.yifenceng.teacher.myvedio.bean.SwitchVideoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * A player with several sources of one video (e.g. "普通" and "清晰"). It starts with the first;
 * the source's name shows in the corner, and a tap on it plays the next source from the start.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    private TextView mSwitchSize;
    private List<SwitchVideoModel> mUrlList;
    private String mTitle;
    private boolean mCacheWithPlay;
    private int mSourcePosition;

    public SampleVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mSwitchSize = new TextView(context);
        mSwitchSize.setTextColor(Color.WHITE);
        mSwitchSize.setPadding(16, 16, 16, 16);
        mSwitchSize.setVisibility(GONE);
        addView(mSwitchSize, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        mSwitchSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSourcePosition = (mSourcePosition + 1) % mUrlList.size();
                showSource();
                startPlayLogic();
            }
        });
    }

    /**
     * Sets the sources to play, the first one now.
     *
     * @param url           the sources, in the order a tap on the name goes through them
     * @param cacheWithPlay as for a single url
     * @param title         shown in the title bar
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        mUrlList = url;
        mTitle = title;
        mCacheWithPlay = cacheWithPlay;
        mSourcePosition = 0;
        mSwitchSize.setVisibility(url.size() > 1 ? VISIBLE : GONE);
        return showSource();
    }

    private boolean showSource() {
        mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        return setUp(mUrlList.get(mSourcePosition).getUrl(), mCacheWithPlay, mTitle);
    }
}
