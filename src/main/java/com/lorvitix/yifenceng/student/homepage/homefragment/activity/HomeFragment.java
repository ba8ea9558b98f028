/*
 * Shows the student home screen: profile, current subject, textbook position, pending homework and
 * weekly attendance, plus buttons that open other study screens. HomePresenter is built in init
 * and reports back through the HomeView callbacks (setUserInfo, setChapterInfo, SetHomeWrokInfo,
 * setWeekStudyState), and onResume asks it to reload. The hasInitFinished flag decides whether the
 * host MainStudentActivity's init dialog is shown. A TextBookInitEvent sets the flag, closes that
 * dialog and fills a default textbook through coldStart. Taps on the bound views enter onClick,
 * which hands EventAspect a HomeFragmentClickClosure so that onClickBody runs inside the aspect's
 * logging call.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.activity.TeachingMaterialActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.eventbusbean.HeadEvent;
import com.lorvitix.yifenceng.eventbusbean.TextBookInitEvent;
import com.lorvitix.yifenceng.eventbusbean.UserNameEvent;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.student.homepage.StudyState.view.StudyStateActivity;
import com.lorvitix.yifenceng.student.homepage.autotest.main.activity.AutoTestActivity;
import com.lorvitix.yifenceng.student.homepage.homefragment.presenter.HomePresenter;
import com.lorvitix.yifenceng.student.homepage.homefragment.view.HomeView;
import com.lorvitix.yifenceng.student.homepage.testmyself.activity.ToTestMyselfActivity;
import com.lorvitix.yifenceng.student.homepage.vedio.TeacherVedioActivity;
import com.lorvitix.yifenceng.student.homework.view.UnFinishedHomeworkActivity;
import com.lorvitix.yifenceng.student.stagemode.view.StageSelectChapterActivity;
import com.lorvitix.yifenceng.student.studenterrorbook.view.SErrorBookActivity;
import com.lorvitix.yifenceng.teacher.homepage.adapter.SubjectAdapter;
import com.lorvitix.yifenceng.teacher.homepage.bean.SubjectBean;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeView {
    /**
     * Static description of the onClick execution, shared by every click and assigned once by the
     * static initializer below.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public static final String TAG = HomeFragment.class.getSimpleName();
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.ll_homework)
    LinearLayout llHomework;
    @BindView(R.id.ll_error_book)
    LinearLayout llErrorBook;
    @BindView(R.id.tv_study_state)
    TextView tvStudyState;
    @BindView(R.id.tv_undo_length)
    TextView tvUndoLength;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_textbook)
    TextView tvTextbook;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rl_auto_test)
    RelativeLayout rlAutoTest;
    @BindView(R.id.rl_breakthrough)
    RelativeLayout rlBreakthrough;
    @BindView(R.id.iv_test_myself)
    ImageView ivTestMyself;
    @BindView(R.id.iv_undo)
    CircleImageView ivUndo;
    @BindView(R.id.ll_study_state)
    LinearLayout llStudyState;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_guide_situation)
    LinearLayout llGuideSituation;
    @BindView(R.id.ll_guide_homework)
    LinearLayout llGuideHomework;
    @BindView(R.id.iv_my_vedio)
    ImageView ivMyVedio;

    /**
     * True while the horizontal subject list is expanded. The ll_subject tap toggles it, and
     * picking any subject sets it back to false.
     */
    private boolean subjectVisible;//科目
    private UserBean userBean;
    /**
     * A single Intent reused by moveToAutoTest, moveToTestMyself, moveToUpdataPlan and
     * moveToTeacherVedio. setClass only changes the target component on this same object.
     */
    private Intent intent;
    private HomePresenter homePresenter;

    /**
     * True once textbook data is available, either read from BookUtil's cache flag in init or set
     * by TextBookInitEvent. While it is false, the guide and attendance callbacks show the host
     * init dialog.
     */
    private boolean hasInitFinished;

    static {
        // This runs when the class loads, so onClickStaticPart is set before any onClick can read it.
        initStaticParts();
    }

    // Join point used by EventAspect to record clicks
    private static void initStaticParts() {
        // The signature strings name onClick, its owning class and its View parameter, so the
        // aspect records this method's execution.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.student.homepage.homefragment.activity.HomeFragment", "android.view.View", "view",
                        "", "void"), 475);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    /**
     * Reloads the presenter's data on every resume. This depends on init having already created
     * homePresenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        homePresenter.showData();
    }

    /**
     * Creates the presenter for the current user and picks a loading indicator. If BookUtil
     * reports a cached book, the fragment's own dialog is shown, and SetHomeWrokInfo or
     * setWeekStudyState later dismisses it. Otherwise the host activity's init dialog is shown,
     * and it stays until TextBookInitEvent arrives.
     */
    @Override
    protected void init() {
        intent = new Intent();
        userBean = getUserBean();
        homePresenter = new HomePresenter(this, userBean, getContext());
        hasInitFinished = BookUtil.getInstance().getBookCached();
        if (hasInitFinished) {
            showDialog("加载中...",false);
        } else {
            if (getActivity() instanceof MainStudentActivity) {
                if (!hasInitFinished) {
                    ((MainStudentActivity) getActivity()).showInitDialog();
                }
            }
        }
    }


    /**
     * Labels the current subject from SubjectUtil and fills the horizontal picker, whose items
     * drive the subject switch below.
     */
    @Override
    public void setSubject(List<SubjectBean> data) {
        tvSubject.setText(SubjectUtil.getSubjectName());
        final SubjectAdapter subjectAdapter = new SubjectAdapter(getContext(), data);
        subjectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                recyclerview.setVisibility(View.GONE);
                // Only subject ids 10 and 11 can be chosen. Their name and id are stored in
                // SubjectUtil, so the showData call below reloads for that subject. Any other id
                // only shows a toast and keeps the old subject. For example, tapping an item with
                // CId 12 leaves tvSubject unchanged, but the list still collapses and data is
                // still reloaded.
                if (subjectAdapter.getItem(position).getCId() == 10) {
                    tvSubject.setText(subjectAdapter.getItem(position).getCName());
                    SubjectUtil.setSubjectName(subjectAdapter.getItem(position).getCName());
                    SubjectUtil.getInstance().setSubjectId(subjectAdapter.getItem(position).getCId());
                    subjectAdapter.notifyDataSetChanged();
                } else if (subjectAdapter.getItem(position).getCId() == 11) {
                    tvSubject.setText(subjectAdapter.getItem(position).getCName());
                    SubjectUtil.setSubjectName(subjectAdapter.getItem(position).getCName());
                    SubjectUtil.getInstance().setSubjectId(subjectAdapter.getItem(position).getCId());
                    subjectAdapter.notifyDataSetChanged();
                } else {
                    NToast.shortToastCenter(getContext(), "资源建设中，敬请期待！");
                }
                // Whatever was tapped, the picker collapses and the arrow resets so subjectVisible
                // stays matched with the list. coldStart then fills a default textbook only if
                // BookUtil has no textbook name.
                recyclerview.setVisibility(View.GONE);
                subjectVisible = false;
                ivArrow.setImageResource(R.drawable.white_arrow_down);
                homePresenter.showData();
                coldStart();
            }
        });
        recyclerview.setAdapter(subjectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Chains three guide overlays: homework, study situation, then auto test. Each one is opened
     * from the previous one's dismiss listener. The showOnce keys are what limit each overlay to
     * one showing, and setWeekStudyState checks the first key with hasShown. Each step pairs a
     * highlighted target with a second bitmap placed at the bottom, raised by 50dp.
     */
    private void showGuideView() {
        HighLightGuideView.builder(getActivity())
                .addMaskGuideView(MaskGuideView.getInstance()
                        .setTargetView(llGuideHomework)
                        .setBitmap(R.drawable.guide_homework)
                        .setDirection(HighLightGuideView.Direction.TOP)
                        .setOffset(UIUtils.dip2px(30), 0)
                        .setHighLight(true)
                        .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))
                .addMaskGuideView(MaskGuideView.getInstance()
                        .setBitmap(R.drawable.guide_next)
                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                        .setOffset(0, UIUtils.dip2px(-50)))
                .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Second step, reached only when the homework overlay is dismissed.
                        HighLightGuideView.builder(getActivity())
                                .addMaskGuideView(MaskGuideView.getInstance()
                                        .setTargetView(llGuideSituation)
                                        .setDirection(HighLightGuideView.Direction.TOP)
                                        .setBitmap(R.drawable.guide_situation)
                                        .setOffset(UIUtils.dip2px(60), UIUtils.dip2px(20))
                                        .setHighLight(true)
                                        .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))
                                .addMaskGuideView(MaskGuideView.getInstance()
                                        .setBitmap(R.drawable.guide_next)
                                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                                        .setOffset(0, UIUtils.dip2px(-50)))
                                .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Third step. It highlights rlAutoTest, and its dismissal
                                        // ends the chain.
                                        HighLightGuideView.builder(getActivity())
                                                .addMaskGuideView(MaskGuideView.getInstance()
                                                        .setTargetView(rlAutoTest)
                                                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                                                        .setBitmap(R.drawable.guide_test)
                                                        .setHighLight(true)
                                                        .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))
                                                .addMaskGuideView(MaskGuideView.getInstance()
                                                        .setBitmap(R.drawable.guide_i_know)
                                                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                                                        .setOffset(0, UIUtils.dip2px(-50)))
                                                .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss() {
                                                        // After the last overlay closes, the host init
                                                        // dialog is shown if textbook init has still not
                                                        // finished.
                                                        if (getActivity() instanceof MainStudentActivity) {
                                                            if (!hasInitFinished) {
                                                                ((MainStudentActivity) getActivity()).showInitDialog();
                                                            }
                                                        }
                                                    }
                                                }).showOnce("student_home_third");
                                    }
                                }).showOnce("student_home_second");
                    }
                }).showOnce("student_home_first");

    }

    @Override
    public void setUserInfo(String imageUrl, String name, String school) {
        // Glide loads the avatar asynchronously and falls back to the placeholder drawable if
        // loading fails.
        Glide.with(this).load(imageUrl).error(R.drawable.head_place_holder).into(ivHead);
        tvName.setText(name);
        tvSchool.setText(school);
    }

    @Override
    public void setChapterInfo(String textBook, String section, String subSection) {
        // An empty or null textbook name hides the progress row and clears all three labels. The
        // second argument goes through BookUtil.getChapterHeader into tvChapter, and the third
        // goes into tvSection. coldStart passes book, chapter and section names in that order.
        if (TextUtils.isEmpty(textBook)) {
            tvProgress.setVisibility(View.GONE);
            tvTextbook.setText("");
            tvChapter.setText("");
            tvSection.setText("");
        } else {
            tvProgress.setVisibility(View.VISIBLE);
            tvTextbook.setText(textBook);
            tvChapter.setText(BookUtil.getChapterHeader(section));
            tvSection.setText(subSection);
        }
    }

    @Override
    public void SetHomeWrokInfo(boolean isEmpty, SpannableStringBuilder stylestring) {
        // Hides the pending badge when no homework is pending, shows the styled count text, and
        // closes the loading dialog opened by init.
        ivUndo.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvUndoLength.setText(stylestring);
        disMissDialog();
    }

    @Override
    public void moveToHomeworkListActivity() {
        startActivity(new Intent(getContext(), UnFinishedHomeworkActivity.class));
    }

    @Override
    public void moveToStudyCondition() {
        // Only the first entry of the comma-separated classesId is sent. For example, "12,34"
        // sends "12". If the first entry is empty, classId keeps its initial value.
        String classId = "";
        UserInfoUtil userInfoUtil = new UserInfoUtil();
        String classIdStr = userInfoUtil.getUserBean(getContext()).getClassesId();
        String[] classes = classIdStr.split(",");
        if (classes != null && classes.length > 0) {
            if (!TextUtils.isEmpty(classes[0])) {
                classId = classes[0];
            }
        }
        startActivity(new Intent(getActivity(), StudyStateActivity.class)
                .putExtra("ACTION_FROM_HOMEWORK_TO_SELF", 0x01)
                .putExtra("ACTION_FROM_HOMEWORK_TO_SELF_CLASSID", classId)
        );
    }

    @Override
    public void moveToErrorBook() {
        startActivity(new Intent(getActivity(), SErrorBookActivity.class));
    }

    @Override
    public void moveToAutoTest() {
        startActivity(intent.setClass(getActivity(), AutoTestActivity.class));
    }

    @Override
    public void moveToBreakthrough() {
        //闯关模式
        startActivity(new Intent(getContext(), StageSelectChapterActivity.class));
    }

    @Override
    public void moveToTestMyself() {
        startActivity(intent.setClass(getActivity(), ToTestMyselfActivity.class));
    }

    @Override
    public void moveToUpdataPlan() {
        startActivity(intent.setClass(getActivity(), TeachingMaterialActivity.class));
    }

    @Override
    public void setWeekStudyState(String attendancePerventage) {
        // Appends a percent sign, so "85" is shown as "85%".
        tvStudyState.setText(attendancePerventage + "%");
        disMissDialog();
        try {
            // Guides run only when the installed version name equals "3.2.2" and the first guide
            // key has not been shown. In every other case the host init dialog is shown if
            // textbook loading is unfinished.
            if (getVersionName().equals("3.2.2")) {
                if (!HighLightGuideView.builder(getActivity()).hasShown("student_home_first")) {
                    showGuideView();
                } else {
                    if (getActivity() instanceof MainStudentActivity) {
                        if (!hasInitFinished) {
                            ((MainStudentActivity) getActivity()).showInitDialog();
                        }
                    }
                }
            } else {
                if (getActivity() instanceof MainStudentActivity) {
                    if (!hasInitFinished) {
                        ((MainStudentActivity) getActivity()).showInitDialog();
                    }
                }
            }
        } catch (Exception e) {
            // If anything in the choice above throws, the host init dialog is dismissed instead
            // and coldStart applies default textbook values.
            e.printStackTrace();
            if (getActivity() instanceof MainStudentActivity) {
                ((MainStudentActivity) getActivity()).disMissInitDialog();
            }
            coldStart();
        }
    }

    /**
     * Opens the teacher video screen through the shared intent. Only the iv_my_vedio click reaches
     * it.
     */
    private void moveToTeacherVedio() {
        startActivity(intent.setClass(getActivity(), TeacherVedioActivity.class));
    }


    //恢复初始化
    public void onEventMainThread(TextBookInitEvent event) {
        // Setting the flag first stops later guide dismissals and setWeekStudyState from reopening
        // the init dialog. The dialog is then closed and a default textbook filled in.
        hasInitFinished = true;
        if (getActivity() instanceof MainStudentActivity) {
            ((MainStudentActivity) getActivity()).disMissInitDialog();
        }
        coldStart();
    }

    /**
     * 使用默认的选择
     */
    private void coldStart() {
        // Runs only when BookUtil has no textbook name. It takes the first book, then its first
        // chapter from getSection, its first section from getSub, and a first subsection if one
        // exists.
        if (TextUtils.isEmpty(BookUtil.getInstance().getTextbookName())) {
            try {
                BookBean bookBean;
                ChapterBean chapterBean;
                SectionBean sectionBean;
                // Stays null when the section has no subsections. In that case the stored
                // subsection id and name are left as they were.
                SubSectionBean subSectionBean = null;
                // An empty book, chapter or section list throws here, before any setter runs. The
                // catch below then leaves BookUtil unchanged.
                bookBean = (BookBean) BookUtil.getInstance().getBookList().get(0);
                chapterBean = bookBean.getSection().get(0);
                sectionBean = chapterBean.getSub().get(0);
                if (sectionBean.getSub() != null && sectionBean.getSub().size() > 0) {
                    subSectionBean = sectionBean.getSub().get(0);
                }
                //更新界面
                String booKName = bookBean.getTextbook_name();
                String bookId = bookBean.getId();
                String chapterName = chapterBean.getS_title();
                String chapterId = chapterBean.getId();
                String sectionName = sectionBean.getS_title();
                String sectionId = sectionBean.getId();
                if (subSectionBean != null) {
                    BookUtil.getInstance().setSubsectionId(subSectionBean.getId());
                    BookUtil.getInstance().setSubsectionName(subSectionBean.getS_title());
                }
                BookUtil.getInstance().setTextbookName(booKName);
                BookUtil.getInstance().setTextbookId(bookId);
                BookUtil.getInstance().setChapterName(chapterName);
                BookUtil.getInstance().setChapterId(chapterId);
                BookUtil.getInstance().setSectionName(sectionName);
                BookUtil.getInstance().setSectionId(sectionId);

                // Shows the chosen book, chapter and section names through the same path the
                // presenter uses.
                setChapterInfo(booKName, chapterName, sectionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(HeadEvent event) {
        // The avatar changed elsewhere, so it is reloaded from the URL saved in user preferences.
        Glide.with(this).load(UserPrefUtils.getAVATAR()).error(R.drawable.head_place_holder).into(ivHead);
    }

    public void onEventMainThread(UserNameEvent event) {
        // Refreshes the displayed name from the real name saved in user preferences.
        tvName.setText(UserPrefUtils.getREALNAME());
    }

    /**
     * This is the actual click body. It is static, takes the fragment as a parameter, and is reached
     * only through HomeFragmentClickClosure.run.
     */
    static final void onClickBody(HomeFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.ll_subject:
                // ll_subject expands or collapses the subject list and swaps the arrow icon. Every
                // other case opens a screen through the matching move method.
                if (fragment.subjectVisible) {
                    fragment.recyclerview.setVisibility(View.GONE);
                    fragment.subjectVisible = false;
                    fragment.ivArrow.setImageResource(R.drawable.white_arrow_down);
                } else {//  展开
                    fragment.recyclerview.setVisibility(View.VISIBLE);
                    fragment.subjectVisible = true;
                    fragment.ivArrow.setImageResource(R.drawable.white_arrow_up);
                }
                break;
            case R.id.btn_update:
                fragment.moveToUpdataPlan();
                break;
            case R.id.ll_homework:
                fragment.moveToHomeworkListActivity();
                break;
            case R.id.ll_study_state:
                fragment.moveToStudyCondition();
                break;
            case R.id.ll_error_book:
                fragment.moveToErrorBook();
                break;
            case R.id.iv_test_myself:
                fragment.moveToTestMyself();
                break;
            case R.id.iv_my_vedio:
                fragment.moveToTeacherVedio();
                break;
            case R.id.rl_auto_test:
                fragment.moveToAutoTest();
                break;
            case R.id.rl_breakthrough:
                fragment.moveToBreakthrough();
                break;
        }
    }

    @OnClick({R.id.ll_subject, R.id.btn_update, R.id.ll_homework, R.id.ll_study_state, R.id.ll_error_book,
            R.id.iv_test_myself, R.id.iv_my_vedio, R.id.rl_auto_test, R.id.rl_breakthrough})
    @Override
    public void onClick(View v) {
        // The fragment, view and join point are packed in this order because
        // HomeFragmentClickClosure.run reads them back by index 0, 1 and 2.
        try {
            // Route the click through EventAspect so it gets logged before the body runs
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new HomeFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the click body, checked or not, is rethrown
            // unchanged. onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The method
     * never returns normally; its RuntimeException return type only lets callers write "throw
     * rethrow(...)" to end a catch block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 获取apk版本号
     */
    private String getVersionName() {
        // Returns the installed package's versionName, or an empty string if the package is not
        // found. getActivity() must be non-null when this runs.
        String apkVersionName = "";
        PackageManager packageManager = null;
        PackageInfo packageInfo = null;
        try {
            packageManager = getActivity().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            apkVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apkVersionName;
    }
}
