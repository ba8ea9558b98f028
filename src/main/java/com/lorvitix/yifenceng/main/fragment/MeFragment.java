/*
 * Builds the "Me" tab: it shows the logged-in user's avatar, nickname, subject and school read
 * from UserPrefUtils, and turns row taps into activity launches, most of them preceded by an event
 * code. onCreate keeps the host activity as a context and prepares a share action, createView
 * inflates the layout, and init sets the fixed version label. Each onResume re-reads the stored
 * profile, and only when the login type is "1" does it hide menu rows according to the user type.
 * The invite row builds a web share whose outcome comes back through umShareListener as a toast
 * and, on success, a Umeng event.
 */
package com.lorvitix.yifenceng.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.login.PrivacyPolicyActivity;
import com.lorvitix.yifenceng.login.UserAgreementActivity;
import com.lorvitix.yifenceng.setting.BindAccountActivity;
import com.lorvitix.yifenceng.setting.HelpActivity;
import com.lorvitix.yifenceng.setting.ProfileActivity;
import com.lorvitix.yifenceng.setting.QRCodeActivity;
import com.lorvitix.yifenceng.setting.SettingActivity;
import com.lorvitix.yifenceng.setting.manage.ClassManageActivity;
import com.lorvitix.yifenceng.setting.manage.StudentMyClassesActivity;
import com.lorvitix.yifenceng.student.demo.DemoActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.WaveView4Me;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;

/**
 * Which menu rows are visible depends on the stored user type at resume time, and every navigation
 * row except invite opens its screen with a bare Intent carrying no extras.
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.ll_me_fragment_profile)
    LinearLayout mLlMeFragmentProfile;
    @BindView(R.id.civ_me_fragment_avatar)
    CircleImageView mCivMeFragmentAvatar;
    @BindView(R.id.tv_me_fragment_name)
    TextView mTvMeFragmentName;
    @BindView(R.id.tv_me_fragment_invite)
    TextView mTvMeFragmentInvite;
    @BindView(R.id.iv_me_fragment_invite)
    ImageView mIvMeFragmentInvite;
    @BindView(R.id.iv_me_fragment_arrow_invite)
    ImageView mIvMeFragmentArrowInvite;
    @BindView(R.id.rl_me_fragment_invite)
    RelativeLayout mRlMeFragmentInvite;
    @BindView(R.id.tv_me_fragment_course)
    TextView mTvMeFragmentCourse;
    @BindView(R.id.tv_me_fragment_school)
    TextView mTvMeFragmentSchool;
    @BindView(R.id.tv_me_fragment_class)
    TextView mTvMeFragmentClass;
    @BindView(R.id.iv_me_fragment_class)
    ImageView mIvMeFragmentClass;
    @BindView(R.id.iv_me_fragment_arrow_class)
    ImageView mIvMeFragmentArrowClass;
    @BindView(R.id.rl_me_fragment_class)
    RelativeLayout mRlMeFragmentClass;
    @BindView(R.id.tv_me_fragment_account)
    TextView mTvMeFragmentAccount;
    @BindView(R.id.iv_me_fragment_account)
    ImageView mIvMeFragmentAccount;
    @BindView(R.id.iv_me_fragment_arrow_account)
    ImageView mIvMeFragmentArrowAccount;
    @BindView(R.id.rl_me_fragment_account)
    RelativeLayout mRlMeFragmentAccount;
    @BindView(R.id.tv_me_fragment_setting)
    TextView mTvMeFragmentSetting;
    @BindView(R.id.iv_me_fragment_setting)
    ImageView mIvMeFragmentSetting;
    @BindView(R.id.iv_me_fragment_arrow_setting)
    ImageView mIvMeFragmentArrowSetting;
    @BindView(R.id.rl_me_fragment_setting)
    RelativeLayout mRlMeFragmentSetting;
    @BindView(R.id.tv_me_fragment_help)
    TextView mTvMeFragmentHelp;
    @BindView(R.id.iv_me_fragment_help)
    ImageView mIvMeFragmentHelp;
    @BindView(R.id.iv_me_fragment_arrow_help)
    ImageView mIvMeFragmentArrowHelp;
    @BindView(R.id.rl_me_fragment_help)
    RelativeLayout mRlMeFragmentHelp;
    @BindView(R.id.tv_me_fragment_erweima)
    TextView mTvMeFragmentErweima;
    @BindView(R.id.iv_me_fragment_erweima)
    ImageView mIvMeFragmentErweima;
    @BindView(R.id.iv_me_fragment_arrow_erweima)
    ImageView mIvMeFragmentArrowErweima;
    @BindView(R.id.rl_me_fragment_erweima)
    RelativeLayout mRlMeFragmentErweima;
    /**
     * Set to the host activity in onCreate; the share listener's toasts use it, so they rely on
     * onCreate having run first.
     */
    private Context mContext;
    /**
     * onResume hides this row for every user type except "3".
     */
    @BindView(R.id.rl_me_fragment_myclass)
    RelativeLayout mRlMeFragmentMyClass;
    /**
     * Only initDemo touches this row, and it only ever makes it visible; nothing here hides it
     * again.
     */
    @BindView(R.id.rl_me_fragment_demo)
    RelativeLayout rlMeFragmentDemo;


    /**
     * Root view returned from createView, kept for the fragment's lifetime.
     */
    private View mRootView;
    /**
     * Built in initShare with the same five platforms that the invite click later offers through
     * its own, separate ShareAction.
     */
    private ShareAction mShareAction;
    /**
     * Replaced with a new UMWeb on every invite tap, so it always holds the last share's title,
     * thumbnail and description.
     */
    private UMWeb web;
    private String mNickName;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.wave_view)
    WaveView4Me waveView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initShare, and both here and in the listener the activity stands in as the
        // Context.
        mContext = getActivity();
        initShare();
    }

    /**
     * Runs from onResume after the login check, so the demo row can appear only for login type "1"
     * with net logging enabled.
     */
    private void initDemo() {
        if (YiMathApplication.isOpenNetLog) {
            rlMeFragmentDemo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The share action is bound to the activity that is current when onCreate runs.
     */
    private void initShare() {
        mShareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.SINA,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE
                );
    }

    /**
     * Passed as the callback of the invite share, so every result toast names the platform the
     * user picked; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The platform is stored under the key "platform" via String.valueOf and reported as a
            // "share" click event before the success toast.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("platform", String.valueOf(platform));
            UmengEventHelper.onClickEvent(getContext(), "share", hashMap);
            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable can be null, so getMessage is only called after this check.
            if (t != null) {
                Log.d("throw*****************>", "throw:" + t.getMessage());
                LogUtils.e("------------------>", "错误" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container arguments are ignored; the layout is inflated through UIUtils
        // and the root kept in mRootView.
        mRootView = UIUtils.inflate(R.layout.fragment_me);
        return mRootView;
    }

    @Override
    protected void init() {
        //第一个是宽度，第二个是高度
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        waveView.setOnWaveAnimationListener(new WaveView4Me.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
            }
        });


        // The version label is a fixed string here, not read from the installed package.
        tvVersionName.setText("V 3.2.2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // getLOGINTYPE() must not return null, because equals is called on it; for any login type
        // other than "1" the resume changes no views.
        if (UserPrefUtils.getLOGINTYPE().equals("1")) {
            String type = UserPrefUtils.getTYPE();
            // Type "2" hides only the my-class row, "3" hides the invite and class-manage rows,
            // and any other value hides all three. Rows are only ever set to GONE, never back to
            // VISIBLE, so a row hidden once stays hidden for this view even if the stored type
            // changes.
            if(type.equals("2")){
                mRlMeFragmentMyClass.setVisibility(View.GONE);
            }else if(type.equals("3")){
                mRlMeFragmentInvite.setVisibility(View.GONE);
                mRlMeFragmentClass.setVisibility(View.GONE);
            }else{
                mRlMeFragmentInvite.setVisibility(View.GONE);
                mRlMeFragmentClass.setVisibility(View.GONE);
                mRlMeFragmentMyClass.setVisibility(View.GONE);
            }
            // Re-reading the profile on every resume lets edits made in ProfileActivity show up on
            // return.
            initView();
            initDemo();
        }
    }

    private void initView() {
        // The avatar is loaded only when a URL is stored; with an empty URL the current image is
        // left untouched, and a failed load shows head_place_holder.
        String url = UserPrefUtils.getAVATAR();
        if (!TextUtils.isEmpty(UserPrefUtils.getAVATAR())) {
            Glide.with(getActivity())
                    .load(url)
                    .error(R.drawable.head_place_holder)
                    .crossFade()
                    .into(mCivMeFragmentAvatar);
        }
        // mNickName is set only here and is read later by the invite share text, so the share uses
        // the name from the last resume that reached this method, or the stored name if none did.
        mNickName = UserPrefUtils.getNICKNAME();
        mTvMeFragmentName.setText(mNickName);
        String subject = UserPrefUtils.getSUBJECTNAME();
        String school = UserPrefUtils.getSCHOOLNAME();
        // Two trailing spaces keep the subject visually apart from the school text that follows
        // it.
        mTvMeFragmentCourse.setText(subject + "  ");
        mTvMeFragmentSchool.setText(school);
    }

    /**
     * Each listed view id maps to one case below, and the default case ignores anything else.
     */
    @OnClick({R.id.ll_me_fragment_profile, R.id.civ_me_fragment_avatar, R.id.rl_me_fragment_invite, R.id.rl_me_fragment_class, R.id.rl_me_fragment_myclass, R.id.rl_me_fragment_account, R.id.rl_me_fragment_setting, R.id.rl_me_fragment_help, R.id.rl_me_fragment_erweima, R.id.rl_me_fragment_demo, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            // The profile block and the avatar both lead to ProfileActivity.
            case R.id.ll_me_fragment_profile:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
            case R.id.civ_me_fragment_avatar:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
            case R.id.rl_me_fragment_invite:
                // The "C80" event is appended before the share board opens, so it is counted even
                // if the user cancels the share.
                EventCollectHelper.appendEvent("C80");

                {
                    String shareUrl = "http://share.app.example/share/index.html";
                    web = new UMWeb(shareUrl);
                    web.setTitle("易分层");//标题
                    web.setThumb(new UMImage(getContext(), R.mipmap.ic_launcher));  //缩略图
                    // If mNickName is null, the name is read from prefs. With a nickname of "Ann",
                    // the description becomes "来自Ann的分享,请点击链接下载应用".
                    web.setDescription("来自" + (mNickName != null ? mNickName : UserPrefUtils.getNICKNAME()) + "的分享,请点击链接下载应用");//描述

                    ShareAction action = new ShareAction(getActivity());

                    {
                        ShareBoardConfig config = new ShareBoardConfig();
                        // On devices with a navigation bar the board is centered; otherwise the
                        // default position of ShareBoardConfig is kept.
                        boolean hasNavigationBar = UIUtils.checkDeviceHasNavigationBar(getContext());
                        if (hasNavigationBar) {
                            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                        }
                        // The callback routes success, failure and cancel for this share to
                        // umShareListener.
                        action.withMedia(web)
                                .setDisplayList(SHARE_MEDIA.SINA,
                                        SHARE_MEDIA.WEIXIN,
                                        SHARE_MEDIA.WEIXIN_CIRCLE,
                                        SHARE_MEDIA.QQ,
                                        SHARE_MEDIA.QZONE
                                ).setCallback(umShareListener)
                                .open(config);
                    }

                }

                break;
            case R.id.rl_me_fragment_class:
                // The class-manage and my-class rows log the same "C81" code, so the two taps
                // cannot be told apart in that event.
                EventCollectHelper.appendEvent("C81");
                startActivity(new Intent(getActivity(), ClassManageActivity.class));
                break;
            case R.id.rl_me_fragment_myclass:
                EventCollectHelper.appendEvent("C81");
                startActivity(new Intent(getActivity(), StudentMyClassesActivity.class));
                break;
            // Account, demo, agreement and privacy taps append no event code.
            case R.id.rl_me_fragment_account:
                startActivity(new Intent(getActivity(), BindAccountActivity.class));
                break;
            case R.id.rl_me_fragment_setting:
                EventCollectHelper.appendEvent("C82");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_me_fragment_help:
                EventCollectHelper.appendEvent("C83");
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.rl_me_fragment_erweima:
                EventCollectHelper.appendEvent("C84");
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.rl_me_fragment_demo:
                startActivity(new Intent(getActivity(), DemoActivity.class));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so any other system UI flags set earlier
     * are cleared along with showing the bar hidden.
     */
    private void hideNavigationBar() {
        // Hides the navigation bar.
        View decorView = getActivity().getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
        decorView.setSystemUiVisibility(uiOptions);

    }

    /**
     * SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag, not only the
     * navigation-bar one.
     */
    private void showNavigationBar() {
        View decorView = getActivity().getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
