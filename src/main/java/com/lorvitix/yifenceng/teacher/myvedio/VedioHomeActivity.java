/*
 * Shows a teacher's micro-video home screen: avatar and name, a count of recorded videos with the
 * number highlighted, and up to two cards each from a campus list and a square list, each list
 * with its own empty-state image. BaseActivity's hooks set the layout, title and toolbar listeners
 * and create the presenter. onResume asks the presenter for data once initContent has run, and the
 * presenter reports back through setUserInfo, setVedioSize, showLoading and showNetFailed.
 * setVedioSize keeps the last result in mData, and the card taps read that result to fill the
 * extras for VedioInfoActivity.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioHomeBean;
import com.lorvitix.yifenceng.teacher.myvedio.contract.VedioHomeContract;
import com.lorvitix.yifenceng.teacher.myvedio.presenter.VedioHomePresenter;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//微课首页
public class VedioHomeActivity extends BaseActivity implements VedioHomeContract.View {
    /**
     * ButterKnife fills these views from their layout ids when the activity is bound.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vedio_size)
    TextView tvVedioSize;
    @BindView(R.id.ll_school_one)
    LinearLayout llSchoolOne;
    @BindView(R.id.ll_school_two)
    LinearLayout llSchoolTwo;
    @BindView(R.id.ll_square_one)
    LinearLayout llSquareOne;
    @BindView(R.id.ll_square_two)
    LinearLayout llSquareTwo;
    @BindView(R.id.iv_school_one)
    ImageView ivSchoolOne;
    @BindView(R.id.tv_school_one)
    TextView tvSchoolOne;
    @BindView(R.id.tv_school_one_name)
    TextView tvSchoolOneName;
    @BindView(R.id.tv_school_one_date)
    TextView tvSchoolOneDate;
    @BindView(R.id.iv_school_two)
    ImageView ivSchoolTwo;
    @BindView(R.id.tv_school_two)
    TextView tvSchoolTwo;
    @BindView(R.id.tv_school_two_name)
    TextView tvSchoolTwoName;
    @BindView(R.id.tv_school_two_date)
    TextView tvSchoolTwoDate;
    @BindView(R.id.iv_square_one)
    ImageView ivSquareOne;
    @BindView(R.id.tv_square_one)
    TextView tvSquareOne;
    @BindView(R.id.tv_square_one_name)
    TextView tvSquareOneName;
    @BindView(R.id.tv_square_one_date)
    TextView tvSquareOneDate;
    @BindView(R.id.iv_square_two)
    ImageView ivSquareTwo;
    @BindView(R.id.tv_square_two)
    TextView tvSquareTwo;
    @BindView(R.id.tv_square_two_name)
    TextView tvSquareTwoName;
    @BindView(R.id.tv_square_two_date)
    TextView tvSquareTwoDate;
    @BindView(R.id.tv_vedio_manager)
    TextView tvVedioManager;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.bt_school_more)
    Button btSchoolMore;
    @BindView(R.id.bt_squre_more)
    Button btSqureMore;
    @BindView(R.id.iv_school_empty)
    ImageView ivSchoolEmpty;
    @BindView(R.id.iv_suqare_empty)
    ImageView ivSuqareEmpty;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_square)
    LinearLayout llSquare;
    @BindView(R.id.ll_school_shows)
    LinearLayout llSchoolShows;
    @BindView(R.id.ll_square_shows)
    LinearLayout llSquareShows;
    private VedioHomePresenter mPresenter;
    /**
     * Package-visible so UploadClickListener can store its intent here; every navigation path
     * assigns a new Intent before using it.
     */
    Intent mIntent;
    /**
     * Assigned in getLayoutId to this activity. Glide loads, toasts and intents all use it, so it
     * is null until getLayoutId has been called.
     */
    Context mContext;

    /**
     * Set to true only in initContent, next to the creation of mPresenter, so onResume never calls
     * a presenter that does not exist yet.
     */
    private boolean notFirstEntry;

    /**
     * Latest result given to setVedioSize. startNewActivty reads the tapped card's item from it,
     * so it must be set before a card is tapped.
     */
    private BaseBean<VedioHomeBean> mData;
    /**
     * TYPE is the extra key, and TYPESCHOOL or TYPESQUARE is its value, sent to MyVedioActivity by
     * the school and square more buttons.
     */
    public static final String TYPESCHOOL = "TYPESCHOOL";
    public static final String TYPESQUARE = "TYPESQUARE";
    public static final String TYPE = "TYPE";

    /**
     * Describes onResume for the join point that onResume hands to the logging aspect; built once
     * in the static block below.
     */
    private static JoinPoint.StaticPart onResumeStaticPart;

    static {
        Factory factory = new Factory("VedioHomeActivity.java", VedioHomeActivity.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.myvedio.VedioHomeActivity", "", "", "", "void"), 169);
    }

    @Override
    public int getLayoutId() {
        // mContext is assigned here as a side effect of layout setup, before any view or presenter
        // code uses it.
        mContext = this;
        return R.layout.activity_vedio_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("微课");
        toolbar.setRightText("上传");
    }

    @Override
    public void initListener() {
        // The right toolbar button opens the upload screen and the left one finishes this
        // activity; both listeners hold this activity to reach it.
        toolbar.setRightOnClickListener(new UploadClickListener(VedioHomeActivity.this));
        toolbar.setLeftOnClickListener(new BackClickListener(VedioHomeActivity.this));
    }

    @Override
    protected void initContent() {
        notFirstEntry = true;
        // The presenter is given this activity twice, once as a context and once as the contract
        // view it reports results to.
        mPresenter = new VedioHomePresenter(VedioHomeActivity.this, this);

    }

    @Override
    protected void onResume() {
        // Built before the try so the finally block can log the lifecycle event even if the fetch
        // or super.onResume throws.
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            // No fetch happens before initContent has run. After that, every resume reloads the
            // data, including a return from any screen opened here.
            if (notFirstEntry) {
                mPresenter.getNetData();
            }
            super.onResume();
        } finally {
            //埋点：记录页面生命周期事件
            EventAspect.aspectOf().log(point);
        }
    }


    @Override
    public void setUserInfo(String imageurl, String name) {
        // The app icon shows while the avatar loads, and the image is center-cropped to fill
        // ivAvatar.
        Glide.with(mContext).load(imageurl).placeholder(R.drawable.appicon).centerCrop().into(ivAvatar);
        tvName.setText(name);
    }

    @Override
    public void setVedioSize(BaseBean<VedioHomeBean> bean) {
        // Closes the loading dialog opened through showLoading, then keeps the bean so later card
        // taps can read from it.
        disMissDialog();
        mData = bean;
        tvVedioSize.setVisibility(View.VISIBLE);
        // For a total of 12 the text is 已录视频：12个. The prefix 已录视频： is five characters, so a span
        // starting at index 5 colors exactly the number and the trailing 个.
        String str = "已录视频：" + bean.getData().getTotal() + "个";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xff41C8FF);
        builder.setSpan(redSpan, 5, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvVedioSize.setText(builder);

        // A non-empty campus list shows the more button and the card block, hides the empty image
        // and fills card one from item 0.
        if (bean.getData().getCampusList() != null && bean.getData().getCampusList().size() > 0) {
            btSchoolMore.setVisibility(View.VISIBLE);
            ivSchoolEmpty.setVisibility(View.GONE);
            llSchoolShows.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getData().getCampusList().get(0).getCoverImage()).centerCrop().into(ivSchoolOne);
            tvSchoolOne.setText(bean.getData().getCampusList().get(0).getMicroName());
            tvSchoolOneName.setText(bean.getData().getCampusList().get(0).getRealname());
            tvSchoolOneDate.setText(TimeUtils.getStrTime3(bean.getData().getCampusList().get(0).getAddTime()));
            // With exactly one item, the second card becomes INVISIBLE, not GONE, so it keeps its
            // space in the layout. With two or more items, only items 0 and 1 are shown.
            if (bean.getData().getCampusList().size() == 1) {
                llSchoolTwo.setVisibility(View.INVISIBLE);
            } else {
                llSchoolTwo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getData().getCampusList().get(1).getCoverImage()).centerCrop().into(ivSchoolTwo);
                tvSchoolTwo.setText(bean.getData().getCampusList().get(1).getMicroName());
                tvSchoolTwoName.setText(bean.getData().getCampusList().get(1).getRealname());
                tvSchoolTwoDate.setText(TimeUtils.getStrTime3(bean.getData().getCampusList().get(1).getAddTime()));
            }
        } else {
            // An empty or null list turns on the empty image and hides the cards shown by an
            // earlier non-empty result.
            ivSchoolEmpty.setVisibility(View.VISIBLE);
            llSchoolShows.setVisibility(View.GONE);
        }
        // The square list follows the same rules as the campus list, using its own more button,
        // empty image and pair of cards.
        if (bean.getData().getSquareList() != null && bean.getData().getSquareList().size() > 0) {
            btSqureMore.setVisibility(View.VISIBLE);
            ivSuqareEmpty.setVisibility(View.GONE);
            llSquareShows.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getData().getSquareList().get(0).getCoverImage()).centerCrop().into(ivSquareOne);
            tvSquareOne.setText(bean.getData().getSquareList().get(0).getMicroName());
            tvSquareOneName.setText(bean.getData().getSquareList().get(0).getRealname());
            tvSquareOneDate.setText(TimeUtils.getStrTime3(bean.getData().getSquareList().get(0).getAddTime()));
            if (bean.getData().getSquareList().size() == 1) {
                llSquareTwo.setVisibility(View.INVISIBLE);
            } else {
                llSquareTwo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getData().getSquareList().get(1).getCoverImage()).centerCrop().into(ivSquareTwo);
                tvSquareTwo.setText(bean.getData().getSquareList().get(1).getMicroName());
                tvSquareTwoName.setText(bean.getData().getSquareList().get(1).getRealname());
                tvSquareTwoDate.setText(TimeUtils.getStrTime3(bean.getData().getSquareList().get(1).getAddTime()));
            }
        } else {
            ivSuqareEmpty.setVisibility(View.VISIBLE);
            llSquareShows.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void showNetFailed(String msg) {
        // The failure message from the presenter is shown as a short toast.
        NToast.shortToast(mContext, msg);
    }

    /**
     * One handler for every ButterKnife-bound tap. The arrow and the manager text open
     * VedioManagerActivity, the two more buttons open MyVedioActivity with TYPE set, and the four
     * cards go through startNewActivty with their index code.
     */
    @OnClick({R.id.iv_arrow, R.id.tv_vedio_manager, R.id.bt_school_more, R.id.ll_square_one, R.id.ll_square_two, R.id.ll_school_one, R.id.ll_school_two, R.id.bt_squre_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_vedio_manager:
                mIntent = new Intent();
                mIntent.setClass(mContext, VedioManagerActivity.class);
                startActivity(mIntent);
                break;
            case R.id.bt_school_more:
                mIntent = new Intent();
                mIntent.putExtra(TYPE, TYPESCHOOL);
                mIntent.setClass(mContext, MyVedioActivity.class);
                startActivity(mIntent);
                break;
            case R.id.bt_squre_more:
                mIntent = new Intent();
                mIntent.putExtra(TYPE, TYPESQUARE);
                mIntent.setClass(mContext, MyVedioActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_square_one:
                //广场第一个
                startNewActivty(2, llSquareOne);
                break;
            case R.id.ll_square_two:
                //广场第二个
                startNewActivty(3, llSquareTwo);
                break;
            case R.id.ll_school_one:
                //校园第一个
                startNewActivty(0, llSchoolOne);
                break;
            case R.id.ll_school_two:
                //校园第二个
                startNewActivty(1, llSchoolTwo);
                break;

            default:
                break;
        }
    }

    /**
     * type selects the item: 0 and 1 are campus items 0 and 1, and 2 and 3 are square items 0 and
     * 1. For example, tapping llSquareTwo passes 3, so every value is read from
     * getSquareList().get(1). viewimg is the tapped card, used as the shared element of the
     * transition.
     */
    private void startNewActivty(int type, View viewimg) {
        String URl = null;
        String NAME = null;
        String IMAGEURL = null;
        int UPLOADTIME = 0;
        String SCHOOLNAME = null;
        String TEACHERNAME = null;
        int ISCOLLECT = 0;
        int MICROID = 0;
        switch (type) {
            case 0:
                // Each case needs mData to be set and its list to hold an item at the index being
                // read.
                URl = mData.getData().getCampusList().get(0).getMicroLink();
                NAME = mData.getData().getCampusList().get(0).getMicroName();
                IMAGEURL = mData.getData().getCampusList().get(0).getCoverImage();
                UPLOADTIME = mData.getData().getCampusList().get(0).getAddTime();
                SCHOOLNAME = mData.getData().getCampusList().get(0).getSchoolName();
                TEACHERNAME = mData.getData().getCampusList().get(0).getRealname();
                ISCOLLECT = mData.getData().getCampusList().get(0).getIsCollect();
                MICROID = mData.getData().getCampusList().get(0).getId();
                break;
            case 1:
                URl = mData.getData().getCampusList().get(1).getMicroLink();
                NAME = mData.getData().getCampusList().get(1).getMicroName();
                IMAGEURL = mData.getData().getCampusList().get(1).getCoverImage();
                UPLOADTIME = mData.getData().getCampusList().get(1).getAddTime();
                SCHOOLNAME = mData.getData().getCampusList().get(1).getSchoolName();
                TEACHERNAME = mData.getData().getCampusList().get(1).getRealname();
                ISCOLLECT = mData.getData().getCampusList().get(1).getIsCollect();
                MICROID = mData.getData().getCampusList().get(1).getId();
                break;
            case 2:
                URl = mData.getData().getSquareList().get(0).getMicroLink();
                NAME = mData.getData().getSquareList().get(0).getMicroName();
                IMAGEURL = mData.getData().getSquareList().get(0).getCoverImage();
                UPLOADTIME = mData.getData().getSquareList().get(0).getAddTime();
                SCHOOLNAME = mData.getData().getSquareList().get(0).getSchoolName();
                TEACHERNAME = mData.getData().getSquareList().get(0).getRealname();
                ISCOLLECT = mData.getData().getSquareList().get(0).getIsCollect();
                MICROID = mData.getData().getSquareList().get(0).getId();
                break;
            case 3:
                URl = mData.getData().getSquareList().get(1).getMicroLink();
                NAME = mData.getData().getSquareList().get(1).getMicroName();
                IMAGEURL = mData.getData().getSquareList().get(1).getCoverImage();
                UPLOADTIME = mData.getData().getSquareList().get(1).getAddTime();
                SCHOOLNAME = mData.getData().getSquareList().get(1).getSchoolName();
                TEACHERNAME = mData.getData().getSquareList().get(1).getRealname();
                ISCOLLECT = mData.getData().getSquareList().get(1).getIsCollect();
                MICROID = mData.getData().getSquareList().get(1).getId();
                break;
            // Any other type leaves the strings null and the numbers 0, and the intent below is
            // still built and started with those values.
            default:

                break;
        }
        mIntent = new Intent(mContext, VedioInfoActivity.class);
        // TRANSITION is true whichever start path runs below, including the fade path used on
        // older versions.
        mIntent.putExtra("TRANSITION", true);
        //把视频播放地址传过去
        mIntent.putExtra("URL", URl);
        //title
        mIntent.putExtra("NAME", NAME);
        mIntent.putExtra("IMAGEURL", IMAGEURL);
        // UPLOADTIME, ISCOLLECT and MICROID go in as int extras, so the receiving screen has to
        // read them as ints.
        mIntent.putExtra("UPLOADTIME", UPLOADTIME);
        mIntent.putExtra("SCHOOLNAME", SCHOOLNAME);
        mIntent.putExtra("TEACHERNAME", TEACHERNAME);
        mIntent.putExtra("ISCOLLECT", ISCOLLECT);
        //把微课id传过去
        mIntent.putExtra("MICROID", MICROID);

        // On Lollipop and later, the tapped card is paired with the name IMG_TRANSITION for a
        // shared-element transition. The receiving screen needs a view with the same transition
        // name for the card to animate into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> pairimg = new Pair<>(viewimg, "IMG_TRANSITION");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(VedioHomeActivity.this, pairimg);
            ActivityCompat.startActivity(mContext, mIntent, activityOptions.toBundle());
        } else {
            // Older versions get a plain start followed by a fade.
            mContext.startActivity(mIntent);
            // overridePendingTransition applies to the startActivity call just before it, so it
            // has to stay directly after that call.
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }


}
