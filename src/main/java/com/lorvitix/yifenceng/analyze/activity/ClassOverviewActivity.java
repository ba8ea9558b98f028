/*
 * Shows one class's overview: the header image, class number and student count, a group-chat
 * button, a decorate button, and a two-page pager with homework ranking and all homework. Its data
 * comes from the launching intent in getExtras, which runs inside getLayoutId, so the later setup
 * methods depend on that call having run first. Taps on the two buttons, and on the toolbar's back
 * and manage buttons through their listener classes, all go through EventAspect.logClickEvent with
 * a closure, and the real work runs in a static handleClick. onEventMainThread reloads the header
 * from a ClassHeadUpdateEvent's URL.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.ClassInfo;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.analyze.fragment.TestRankingFragment;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.eventbusbean.ClassHeadUpdateEvent;
import com.lorvitix.yifenceng.student.adapter.ViewPagerAdapter;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.AllHomeworkFragment;
import com.lorvitix.yifenceng.teacher.classoverview.ArgbAnimator;
import com.lorvitix.yifenceng.teacher.decorate.view.DecorateActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassOverviewActivity extends BaseActivity implements View.OnClickListener {
    // onClick 的连接点信息，供点击统计切面使用
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        Factory factory = new Factory("ClassOverviewActivity.java", ClassOverviewActivity.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.ClassOverviewActivity",
                        "android.view.View", "v", "", "void"), 303);
    }

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private RelativeLayout rel_name;
    private ImageView iv_header;
    private TextView tv_classnumber;
    private TextView tv_studentnumber;
    private Button btn_groupchat;
    private Button btn_decorate;
    /**
     * Stays 0 when the intent has any other action, because getExtras then skips reading it and
     * finishes.
     */
    private int type = 0;
    private int mStudentsCount;
    private int mId;
    private String mLogoUrl;
    /**
     * Group id handed to RongIM's startGroupChat and to DecorateActivity.
     */
    private String classRyId;
    /**
     * String id taken from the intent's extra_class_id, which is separate from mId, taken from the
     * bean. It is package-private, like mAction, mExtraBean and dataBean, so
     * ClassManageClickListener can read it.
     */
    String classId;
    public String mClassName;
    String mAction;
    ClassesListBean mExtraBean;
    private List<Fragment> fragments = new ArrayList<>();
    private ArgbAnimator argb;
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private String[] tabArr = {"作业排名","全部作业"};
    ClassInfo.DataBean dataBean;
    //修改班级logo
    public void onEventMainThread(ClassHeadUpdateEvent event) {
        // Storing the URL keeps mLogoUrl current for any later initSize call. If the load fails,
        // Glide shows head_place_holder.
        mLogoUrl = event.getUrl();
        Glide.with(this).load(mLogoUrl).error(R.drawable.head_place_holder).centerCrop().crossFade().into(iv_header);
    }
    private TestRankingFragment testRankingFragment;
    private AllHomeworkFragment allHomeWorkFragment;
    private ViewPagerAdapter adapter;
    @Override
    protected void initContent() {
        // Relies on getExtras having set mClassName. Each toolbar button gets a listener that
        // holds this activity.
        toolbar.setTitle(mClassName);
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        toolbar.setRightText("班级管理");
        toolbar.setRightOnClickListener(new ClassManageClickListener(this));
        // initSize writes into the views looked up in initView, so initView must already have run.
        initSize();
        argb = new ArgbAnimator(getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary));
    }
    public String getClassOnlyId(){
        return classId;
    }
    private void getExtras() {
        Intent extras = getIntent();
        mAction = extras.getAction();
        if ("ACTION_FROM_ANALYSE_FRAGMENT".equals(mAction)) {//Analyse界面的跳转
            // A missing type defaults to 1 (the class header), which opens the ranking page. Only 2
            // ("全部") opens the all-homework page.
            type = extras.getIntExtra("TO_CLASS_OVERVIEW_ACTIVITY_TYPE", 1);
            // getSerializableExtra gives null when the extra is absent, and the next line then
            // throws NullPointerException.
            mExtraBean = (ClassesListBean)extras.getSerializableExtra("EXTRA_BEAN_CLASS_DATA");
            mClassName = mExtraBean.getClassName();
            mLogoUrl = mExtraBean.getClassLogo();
            // classId and classRyId stay null when their extras are absent, and nothing here
            // checks them.
            classId = extras.getStringExtra("extra_class_id");
            classRyId = extras.getStringExtra("extra_class_ry_id");
            mStudentsCount = mExtraBean.getStudentCount();
            mId = mExtraBean.getClassId();
        } else {
            // With any other action the fields keep their defaults: mClassName and the ids stay
            // null and mStudentsCount stays 0 while the activity finishes.
            LogUtils.e(TAG, "ClassOverviewActivity ----------->数据初始化失败");
            finish();
        }
    }
    @Override
    public void initView() {
        rel_name = (RelativeLayout) findViewById(R.id.rel_name);
        iv_header = (ImageView) findViewById(R.id.iv_header);
        tv_classnumber = (TextView) findViewById(R.id.tv_classnumber);
        tv_studentnumber = (TextView) findViewById(R.id.tv_studentnumber);
        btn_groupchat = (Button) findViewById(R.id.btn_groupchat);
        btn_decorate = (Button) findViewById(R.id.btn_decorate);
        initFragment();

    }

    private void initFragment() {
        // The null checks create each fragment once. Ranking is added first, so page 0 is ranking
        // and page 1 is all homework, matching the order of tabArr.
        if (testRankingFragment == null)
            testRankingFragment = new TestRankingFragment();
        if (allHomeWorkFragment == null)
            allHomeWorkFragment = new AllHomeworkFragment();
        fragments.add(testRankingFragment);
        fragments.add(allHomeWorkFragment);
        mViewPager.setOffscreenPageLimit(0);
        initTab();
        // The adapter takes tabArr as its page titles, and TabLayout builds its tabs from them
        // once setupWithViewPager has linked the pager.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments,tabArr);
        mViewPager.setAdapter(adapter);
        // Type 2 selects tab 1. Any other value, the default 1 included, selects tab 0.
        if (type == 2) {
            setCurrentTab(1);
        } else {
            setCurrentTab(0);
        }
    }

    @Override
    public int getLayoutId() {
        // Reads the intent here so the fields are filled before the later setup methods read them.
        getExtras();
        return R.layout.activity_classoverview;
    }

    @Override
    public void initTitle() {

    }
    /**
     * 初始化班级头像、班号及学生数
     */
    private void initSize() {
        Glide.with(this).load(mLogoUrl).error(R.drawable.head_place_holder).centerCrop().crossFade().into(iv_header);
        // mId 305 gives "班号：305", and mStudentsCount 0 gives "共0个学生".
        tv_classnumber.setText( "班号：" + mId);
        tv_studentnumber.setText( "共" + mStudentsCount + "个学生");
    }
    @Override
    public void initListener() {
        btn_groupchat.setOnClickListener(this);
        btn_decorate.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so setClickable(false) must come after it to
        // disable chat for a class with no students.
        if (mStudentsCount == 0) {
            btn_groupchat.setBackgroundResource(R.drawable.btn_gray_default);
            btn_groupchat.setClickable(false);
        } else {
            btn_groupchat.setBackgroundResource(R.drawable.btn_yellow);
            btn_groupchat.setClickable(true);
        }
    }
    @Override
    protected String eventCollect() {
        return "11";
    }
    private void initTab() {
        for(String temp : tabArr)
        {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(temp);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        // This runs before the adapter is set, so the tabs made above show only until setAdapter
        // is called in initFragment.
        mTablayout.setupWithViewPager(mViewPager);
    }

    /**
     * Selects the page (and so its tab) tabNum. The tabs in mTab are replaced by the pager's own
     * once the adapter is set, so they are not selected directly.
     */
    public void setCurrentTab(int tabNum)
    {
        mViewPager.setCurrentItem(tabNum);
    }

    // 点击处理由统计切面包裹执行
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this activity as both this and target, and v as the argument.
            // state keeps the order activity, view, join point for ClassOverviewActivityClosure.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new ClassOverviewActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(ClassOverviewActivity activity, View v, JoinPoint point) {

        // Any id other than the two buttons falls through with no action and no event.
        switch (v.getId()) {
            case R.id.btn_groupchat:
                // 进入沟通界面
                EventCollectHelper.appendEvent("C26");
                // The "" + classRyId concatenation turns a null id into the text "null".
                RongIM.getInstance().startGroupChat(activity, "" + activity.classRyId, activity.mClassName);
                break;
            case R.id.btn_decorate:
                // 跳转装修班级界面
                EventCollectHelper.appendEvent("C27");
                activity.startActivity(new Intent(activity, DecorateActivity.class).putExtra("extra_class_name", activity.mClassName).putExtra("classRyId", activity.classRyId).putExtra("extra_class_id", activity.classId));
                break;
        }
    }
    public int getClassId()
    {
        // Numeric id from the bean, as opposed to the string id that getClassOnlyId returns from
        // the intent.
        return mId;
    }
    public String getClassRyId()
    {
        return classRyId;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
