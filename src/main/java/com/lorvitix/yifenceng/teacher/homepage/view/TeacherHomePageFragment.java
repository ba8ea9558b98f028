/*
 * Runs the teacher's home page: it shows the teacher's avatar, name and school, the textbook,
 * chapter and section taken from BookUtil, and a count of homework waiting to be corrected that is
 * fetched again on every resume. Chapter lists are read from BookUtil on worker threads and stored
 * in chapterList. Each worker then sends a message to mHandler, which runs on the main thread and
 * either marks loading as finished or opens the chapter-selection dialog. The chosen chapter is
 * passed along in the static fields of LevelResourceParam. Loading sets them to the stored chapter
 * with isAll true, and tapping a row in the dialog overwrites them with isAll false. The
 * onEventMainThread methods react to bus events by refreshing the labels, reloading the list or
 * reloading the avatar.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.activity.TeachingMaterialActivity;
import com.lorvitix.yifenceng.assign.event.BuzhiEvent;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.eventbusbean.HeadEvent;
import com.lorvitix.yifenceng.eventbusbean.TextBookInitEvent;
import com.lorvitix.yifenceng.eventbusbean.UserNameEvent;
import com.lorvitix.yifenceng.login.PrivacyPolicyActivity;
import com.lorvitix.yifenceng.login.UserAgreementActivity;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.homepage.LevelResourceParam;
import com.lorvitix.yifenceng.teacher.homepage.adapter.DialogChapter1_5Adapter;
import com.lorvitix.yifenceng.teacher.homepage.provider.Chapter1_5Provider;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.HomeDialog;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.bumptech.glide.Glide;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

//老师首页
public class TeacherHomePageFragment extends BaseFragment {
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment. The worker threads below post to it so that dialog and flag changes happen on that
     * thread and not on the worker.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // SUCCESS_CODE comes from initSelectDialogTextBook. initChapter(int) sends whatever
            // code it is given. Any other value falls through the switch and does nothing.
            switch (msg.what) {
                case SUCCESS_CODE:
                    // Apart from iniView, which reads the cache flag, this is the only place that
                    // sets hasInitFinished. iniView and the last guide step read it to decide
                    // whether MainActivity's init dialog is still needed.
                    hasInitFinished = true;
                    // The instanceof test covers both a host that is not MainActivity and a
                    // detached fragment, where getActivity() returns null.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).disMissInitDialog();
                    }
                    disMissDialog();
                    break;
                case SHOW_CODE:
                    // Opens the dialog with the list that the worker has just stored in
                    // chapterList.
                    showSelectTextBookDoalog();
                    break;
            }
        }
    };
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.tv_textbook)
    TextView tvTextbook;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * The two message codes that handleMessage switches on. Only their values as what-codes matter
     * here.
     */
    private static final int SUCCESS_CODE = 100;
    private static final int SHOW_CODE = 800;
    /**
     * Created lazily by whichever showSelectTextBookDoalog overload runs first, then reused.
     * recyclerview and tv_confirm come from its layout, so they are non-null only once this field
     * is non-null, and both overloads branch on that null check.
     */
    Dialog dialog;
    private TextView tv_confirm;
    private RecyclerView recyclerview;
    private DialogChapter1_5Adapter mAdapter;
    /**
     * Written by worker threads and read by the dialog on the main thread. initChapter(int) sets
     * it to null before it reloads.
     */
    List<ChapterBean> chapterList;
    /**
     * Holds the last count the server returned for homework to correct. It stays 0 until the first
     * successful response.
     */
    int notCorrectNum;
    private TextView tv_homework_num;
    /**
     * Root view of the page. showGuide finds its highlight targets in it, so createView must have
     * run first.
     */
    private View headView;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied
        // until the fragment attaches the returned view.
        headView = View.inflate(getContext(), R.layout.fragment_home_page, null);

        // Each of the twelve entries gets its own listener object built with this fragment.
        headView.findViewById(R.id.tv_school_resource).setOnClickListener(new SchoolResourceClickListener(this));
        headView.findViewById(R.id.tv_school_error).setOnClickListener(new SchoolErrorClickListener(this));
        headView.findViewById(R.id.tv_resource).setOnClickListener(new LayeredResourceClickListener(this));
        headView.findViewById(R.id.tv_class_error).setOnClickListener(new ClassErrorClickListener(this));
        headView.findViewById(R.id.tv_teacher_recommend).setOnClickListener(new TeacherRecommendClickListener(this));
        headView.findViewById(R.id.tv_collection).setOnClickListener(new CollectionClickListener(this));
        headView.findViewById(R.id.tv_recommend).setOnClickListener(new RecommendedLessonClickListener(this));
        headView.findViewById(R.id.tv_draft).setOnClickListener(new DraftClickListener(this));
        headView.findViewById(R.id.rl_homework).setOnClickListener(new UncorrectedHomeworkClickListener(this));
        headView.findViewById(R.id.tv_student_report).setOnClickListener(new StudentReportClickListener(this));
        headView.findViewById(R.id.tv_class_report).setOnClickListener(new ClassReportClickListener(this));
        headView.findViewById(R.id.cv_my_vedio).setOnClickListener(new MyVideoClickListener(this));

        // Looked up by hand instead of through @BindView. getToBeMarkedHomework writes to it from
        // onResume, which the fragment lifecycle runs after createView.
        tv_homework_num = (TextView) headView.findViewById(R.id.tv_homework_num);

        return headView;
    }

    /**
     * Builds a confirm dialog saying the teaching progress could not be fetched. The positive
     * button opens TeachingMaterialActivity and dismisses, and the negative button only dismisses.
     * The listener's dialog parameter hides the field of the same name.
     */
    final void tip(){
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("获取教学进度失败，请同步教学进度或重试！");
        builder.setPositiveButton("立即同步",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), TeachingMaterialActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CustomDialog dialog = builder.create();
        dialog.show();
    }
    @Override
    protected void init() {
        initPersonalInfo();
        iniView();
        HomeDialog dialog=new HomeDialog(getActivity());
        dialog.setOnUserListener(new HomeDialog.onUserListener() {
            @Override
            public void onUserClick() {
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        getToBeMarkedHomework();
        initChapter();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends the request asynchronously through HttpHelper. A failure is ignored, which keeps the
     * previous count on screen.
     */
    private void getToBeMarkedHomework(){
        Call<ResponseBody> call;
        call = ServiceHelper.getInstance().getService(getContext(), ExerciseService.class).getToBeCorrectedExerciseCount();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<Integer>>(getContext()) {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<Integer> data) {
                // Only code 0 counts as success. Any other code leaves both the label and
                // notCorrectNum unchanged.
                if (data.getCode() == 0) {
                    tv_homework_num.setText(String.valueOf(data.getData()));
                    notCorrectNum=data.getData();
                }
            }
        });
    }
    private void iniView() {
        // Starts the background chapter load only when BookUtil reports a cached book. Otherwise
        // loading waits for a BuzhiEvent or a TextBookInitEvent.
        btnUpdate.setOnClickListener(new TextbookClickListener(this));
        hasInitFinished = BookUtil.getInstance().getBookCached();
        if (hasInitFinished) {
            initSelectDialogTextBook();
        }

        try {
            String versionName = getVersionName();
            // The guide runs only when the version name is exactly "3.2.2" and the first guide key
            // has not been shown yet. For example, "3.2.3" takes the else branch, and the init
            // dialog then opens straight away if loading is unfinished.
            if (versionName.equals("3.2.2") && !HighLightGuideView.builder(getActivity()).hasShown("teacher_home_first")) {
                showGuide();
                LogUtils.e("测试-------1-----" + !TextUtils.isEmpty(versionName));
                LogUtils.e("测试-------1-----" + versionName.equals("3.2.2"));
                LogUtils.e("测试-------1-----" + !HighLightGuideView.builder(getActivity()).hasShown("teacher_home_first"));
            } else {
                LogUtils.e("测试-------2-----" + !TextUtils.isEmpty(versionName));
                LogUtils.e("测试-------2-----" + versionName.equals("3.2.2"));
                LogUtils.e("测试-------2-----" + !HighLightGuideView.builder(getActivity()).hasShown("teacher_home_first"));

                // While the guide is running, the init dialog is held back until the guide's last
                // step is dismissed, so the two never overlap.
                if (!hasInitFinished && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showInitDialog();
                }
            }
        } catch (Exception e) {
            // If anything in the version or guide checks throws, the init dialog is closed so it
            // cannot stay on screen.
            e.printStackTrace();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).disMissInitDialog();
            }
        }

        ivHead.setOnClickListener(new HeadClickListener(this));
    }

    /**
     * Returns "" when the package lookup fails, so the equals call in iniView does not throw in
     * that case. Flag 0 asks for no optional package details.
     */
    private String getVersionName() {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        String versionName = "";
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionName;
    }

    /**
     * Chains three guide screens. Each one is built inside the previous one's dismiss listener, so
     * they appear in the order first, second, third. Each screen highlights one area of headView
     * with a text and an arrow, then adds a second mask image. That image is a "next" picture
     * moved 100 dp upward, or, on the last screen, a centred "start" picture.
     */
    private void showGuide() {
            HighLightGuideView.builder(getActivity())
                    .addMaskGuideView(MaskGuideView.getInstance()
                            .setTargetView(headView.findViewById(R.id.ll_resource))
                            .setBitmapArrow(R.drawable.guide_rotate_down_bottom)
                            .setText("点这里可以选择题目布置给学生!")
                            .setDirection(HighLightGuideView.Direction.BOTTOM)
                            .setHighLight(true)
                            .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))//矩形
                    .addMaskGuideView(MaskGuideView.getInstance()
                            .setBitmap(R.drawable.guide_next)
                            .setDirection(HighLightGuideView.Direction.BOTTOM)
                            .setOffset(0, -UIUtils.dip2px(100)))

                    .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Second step, built only after the first is dismissed. It highlights
                            // the recommended-homework area.
                            HighLightGuideView.builder(getActivity())
                                    .addMaskGuideView(MaskGuideView.getInstance()
                                            .setTargetView(headView.findViewById(R.id.ll_recommend))
                                            .setBitmapArrow(R.drawable.guide_rotate_down_bottom)
                                            .setText("点击这里有推荐作业可直接发布!")
                                            .setHighLight(true)
                                            .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))//矩形
                                    .addMaskGuideView(MaskGuideView.getInstance()
                                            .setBitmap(R.drawable.guide_next)
                                            .setDirection(HighLightGuideView.Direction.BOTTOM)
                                            .setOffset(0, -UIUtils.dip2px(100)))
                                    .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // Third step. It highlights the report area.
                                            HighLightGuideView.builder(getActivity())
                                                    .addMaskGuideView(MaskGuideView.getInstance()
                                                            .setTargetView(headView.findViewById(R.id.ll_report))
                                                            .setText("点这里可查看学生作业情况和报告!")
                                                            .setBitmapArrow(R.drawable.guide_rotate_down_bottom)
                                                            .setHighLight(true)
                                                            .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))//矩形
                                                    .addMaskGuideView(MaskGuideView.getInstance()
                                                            .setBitmap(R.drawable.guide_start)
                                                            .setDirection(HighLightGuideView.Direction.CENTER))
                                                    .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss() {
                                                            // The init dialog is held back until the guide is
                                                            // finished, and it is shown only if the chapter list
                                                            // has not finished loading by then.
                                                            if (!hasInitFinished && getActivity() instanceof MainActivity) {
                                                                ((MainActivity) getActivity()).showInitDialog();
                                                            }
                                                        }
                                                    }).showOnce("teacher_home_third");

                                        }
                                    }).showOnce("teacher_home_second");
                        }
                    }).showOnce("teacher_home_first");
    }

    /**
     * Shows the dialog using the chapterList field as it already is. This overload sets neither
     * the checked flags nor LevelResourceParam before showing, so whatever the last loader stored
     * is used. The two branches differ only in creating the dialog and in which confirm listener
     * class they attach.
     */
    final void showSelectTextBookDoalog() {

        if (dialog != null) {
            dialog.show();
            mAdapter = new DialogChapter1_5Adapter(getContext(), chapterList);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Single-selection loop. For example, with rows A, B and C where A is checked,
                    // tapping C unchecks A and B, copies C's title and id into LevelResourceParam
                    // with isAll false, checks C and refreshes the list. Tapping C again returns
                    // early, so nothing is refreshed and the statics stay as they were. Rows are
                    // compared by reference, so two equal beans still count as different rows.
                    for (ChapterBean chapterBean : mAdapter.getDatas()) {
                        if (chapterBean != mAdapter.getItem(position)) {
                            chapterBean.setChecked(false);
                            continue;
                        }
                        if (chapterBean.isChecked()) {
                            return;
                        }
                        LevelResourceParam.title = chapterBean.getS_title();
                        LevelResourceParam.id = chapterBean.getId();
                        LevelResourceParam.isAll =false;
                        chapterBean.setChecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The chapter choice travels in LevelResourceParam's static fields, which the listener
            // copies into the extras at click time, so the statics must be set before this click.
            tv_confirm.setOnClickListener(new ReusedTextbookDialogConfirmClickListener(this));
        } else {
            View layout = View.inflate(getContext(), R.layout.dialog_select_textbook, null);
            // Tapping outside only dismisses the dialog. The Dialog object stays in the field and
            // is reused by the next call.
            dialog=new Dialog(getContext(),R.style.Dialog);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerview = (RecyclerView) layout.findViewById(R.id.recyclerview);
            tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            // The window is sized relative to the default display instead of through the layout
            // XML.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setAttributes(lp);
            WindowManager m = dialogWindow.getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            // The size is truncated to an int. On a 1080 by 1920 display, for example, the height
            // is 1152 and the width is 864.
            lp.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            dialog.show();
            // The adapter is attached after show(). The list fills in once the RecyclerView gets
            // it.
            mAdapter = new DialogChapter1_5Adapter(getContext(), chapterList);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Same single-selection loop as in the reused-dialog branch.
                    for (ChapterBean chapterBean : mAdapter.getDatas()) {
                        if (chapterBean != mAdapter.getItem(position)) {
                            chapterBean.setChecked(false);
                            continue;
                        }
                        if (chapterBean.isChecked()) {
                            return;
                        }
                        LevelResourceParam.title = chapterBean.getS_title();
                        LevelResourceParam.id = chapterBean.getId();
                        LevelResourceParam.isAll =false;
                        chapterBean.setChecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The newly created dialog gets the New… confirm listener, and a reused one gets the
            // Reused… listener.
            tv_confirm.setOnClickListener(new NewTextbookDialogConfirmClickListener(this));

        }
    }

    /**
     * Prepares the given list before showing it. It resets LevelResourceParam to the stored
     * chapter with isAll true, checks only the chapter whose id equals BookUtil's chapter id, and
     * puts every chapter into a cleared Chapter1_5Provider. The parameter hides the chapterList
     * field, which is left unchanged.
     */
    private void showSelectTextBookDoalog(final List<ChapterBean> chapterList) {
        if (dialog != null) {
            dialog.show();

            // Each time the dialog opens, the selection goes back to the stored chapter, so a row
            // tapped earlier but not confirmed is dropped.
            LevelResourceParam.title = BookUtil.getInstance().getChapterName();
            LevelResourceParam.id = BookUtil.getInstance().getChapterId();
            LevelResourceParam.isAll =true;
            Chapter1_5Provider mProvider = new Chapter1_5Provider(getContext());
            // The provider is cleared before the loop puts every chapter of this list into it.
            mProvider.clear();
            for (ChapterBean chapterBean : chapterList) {
                // Every chapter needs a non-null id, because equals is called on it.
                if (chapterBean.getId().equals(BookUtil.getInstance().getChapterId())) {
                    chapterBean.setChecked(true);
                } else {
                    chapterBean.setChecked(false);
                }
                mProvider.put(chapterBean);
            }

            mAdapter = new DialogChapter1_5Adapter(getContext(), chapterList);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Same single-selection loop as in the other branches.
                    for (ChapterBean chapterBean : mAdapter.getDatas()) {
                        if (chapterBean != mAdapter.getItem(position)) {
                            chapterBean.setChecked(false);
                            continue;
                        }
                        if (chapterBean.isChecked()) {
                            return;
                        }
                        LevelResourceParam.title = chapterBean.getS_title();
                        LevelResourceParam.id = chapterBean.getId();
                        LevelResourceParam.isAll =false;
                        chapterBean.setChecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            tv_confirm.setOnClickListener(new ReusedStoredChapterDialogConfirmClickListener(this));
        } else {

            View layout = View.inflate(getContext(), R.layout.dialog_select_textbook, null);
            dialog=new Dialog(getContext(),R.style.Dialog);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerview = (RecyclerView) layout.findViewById(R.id.recyclerview);
            tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setAttributes(lp);
            WindowManager m = dialogWindow.getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            lp.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            dialog.show();

            // Same reset to the stored chapter as in the reused-dialog branch, done here after the
            // new dialog is set up.
            LevelResourceParam.title = BookUtil.getInstance().getChapterName();
            LevelResourceParam.id = BookUtil.getInstance().getChapterId();
            LevelResourceParam.isAll =true;
            Chapter1_5Provider mProvider = new Chapter1_5Provider(getContext());
            mProvider.clear();
            for (ChapterBean chapterBean : chapterList) {
                if (chapterBean.getId().equals(BookUtil.getInstance().getChapterId())) {
                    chapterBean.setChecked(true);
                } else {
                    chapterBean.setChecked(false);
                }
                mProvider.put(chapterBean);
            }

            mAdapter = new DialogChapter1_5Adapter(getContext(), chapterList);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Same single-selection loop as in the other branches.
                    for (ChapterBean chapterBean : mAdapter.getDatas()) {
                        if (chapterBean != mAdapter.getItem(position)) {
                            chapterBean.setChecked(false);
                            continue;
                        }
                        if (chapterBean.isChecked()) {
                            return;
                        }
                        LevelResourceParam.title = chapterBean.getS_title();
                        LevelResourceParam.id = chapterBean.getId();
                        LevelResourceParam.isAll =false;
                        chapterBean.setChecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Confirm listener for a dialog created in the list-taking overload.
            tv_confirm.setOnClickListener(new NewStoredChapterDialogConfirmClickListener(this));
        }
    }
    /**
     * Each label has its own try block, so an exception while reading one value blanks only that
     * label and the others are still filled. The chapter label shows the header that
     * BookUtil.getChapterHeader derives from the chapter name.
     */
    private void initChapter() {
        try {
            String textbook = BookUtil.getInstance().getTextbookName();
            tvTextbook.setText(textbook);
        } catch (Exception e) {
            tvTextbook.setText("");
        }
        try {
            String chapter = BookUtil.getChapterHeader(BookUtil.getInstance().getChapterName());
            tvChapter.setText(chapter);
        } catch (Exception e) {
            tvChapter.setText("");
        }
        try {
            String section = BookUtil.getInstance().getSectionName();
            tvSection.setText(section);
        } catch (Exception e) {
            tvSection.setText("");
        }
    }

    /**
     * True once a chapter list has been loaded through SUCCESS_CODE, or when iniView found a
     * cached book.
     */
    private boolean hasInitFinished;

    /**
     * Reads the temporary chapter list on a new thread, then resets LevelResourceParam to the
     * stored chapter with isAll true. Unlike initChapter(int), it leaves the checked flags and
     * Chapter1_5Provider untouched. The elapsed time is only logged.
     */
    private void initSelectDialogTextBook() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long stratTime = System.currentTimeMillis();
                List<ChapterBean> list = BookUtil.getInstance().getTempChapterList();
                LevelResourceParam.title = BookUtil.getInstance().getChapterName();
                LevelResourceParam.id = BookUtil.getInstance().getChapterId();
                LevelResourceParam.isAll =true;
                if (list != null && list.size() != 0) {
                    // The list is stored before the message is sent, so the handler and any later
                    // dialog see it.
                    chapterList = list;
                    // obtainMessage takes a Message from the pool. Sending it moves the
                    // hasInitFinished and dialog work onto the handler's thread.
                    Message msg = mHandler.obtainMessage();
                    msg.what = SUCCESS_CODE;
                    mHandler.sendMessage(msg);
                    long endTime = System.currentTimeMillis();
                    LogUtils.e("Time-----------" + (endTime - stratTime));
                } else {
                    // A null or empty list never sets hasInitFinished. It only closes
                    // MainActivity's init dialog and the fragment's own dialog. If the fragment is
                    // detached, getActivity() is null, the instanceof test is false, and the init
                    // dialog is left alone.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).disMissInitDialog();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            disMissDialog();
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * Refreshes the labels on the calling thread, then sets chapterList to null so the stale list
     * is not used while the full list (getChapterList, not the temporary one) loads on a worker. A
     * non-empty list has its current chapter checked, refills the provider and is stored before
     * the given code is sent. SHOW_CODE, for example, opens the dialog once the list is ready. For
     * an empty or null list no message is sent and chapterList stays null.
     */
    private void initChapter(final int code) {
        initChapter();
        chapterList = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ChapterBean> list = BookUtil.getInstance().getChapterList();
                LevelResourceParam.title = BookUtil.getInstance().getChapterName();
                LevelResourceParam.id =BookUtil.getInstance().getChapterId();
                LevelResourceParam.isAll =true;
                Chapter1_5Provider mProvider = new Chapter1_5Provider(getContext());
                mProvider.clear();
                if (list != null && list.size() != 0) {

                    for (ChapterBean chapterBean : list) {
                        if (chapterBean.getId().equals(BookUtil.getInstance().getChapterId())) {
                            chapterBean.setChecked(true);
                        } else {
                            chapterBean.setChecked(false);
                        }
                        mProvider.put(chapterBean);
                    }

                    chapterList = list;
                    Message msg =mHandler.obtainMessage();
                    msg.what = code;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void initPersonalInfo() {
        // The avatar is loaded only when a URL is stored. If loading fails, Glide shows the
        // placeholder image.
        String url = UserPrefUtils.getAVATAR();
        if (!TextUtils.isEmpty(UserPrefUtils.getAVATAR())) {
            Glide.with(getActivity()).load(url).error(R.drawable.head_place_holder).crossFade().into(ivHead);

        }

        // The stored real name is followed by a space and "老师", so a stored name X is shown as "X
        // 老师".
        tvName.setText(UserPrefUtils.getREALNAME() + " 老师");
        tvSchool.setText(UserPrefUtils.getSCHOOLNAME());
    }

    /**
     * After this event the labels are refreshed and the chapter list is reloaded in the
     * background. No loading dialog is shown.
     */
    public void onEventMainThread(BuzhiEvent event) {
        initChapter();
        initSelectDialogTextBook();
    }

    /**
     * The matching disMissDialog runs in the SUCCESS_CODE handler when a non-empty list has been
     * loaded, and is posted to mHandler when the list is null or empty.
     */
    public void onEventMainThread(TextBookInitEvent event) {
        // The loading dialog and the reload happen only when the event asks for a refresh.
        if (event.isNeedRefresh()) {
            showDialog();
            initSelectDialogTextBook();
        }
    }

    /**
     * Reloads the avatar without the empty-URL check that initPersonalInfo uses. Glide.with(this)
     * ties the request to the fragment's lifecycle.
     */
    public void onEventMainThread(HeadEvent event) {
        Glide.with(this).load(UserPrefUtils.getAVATAR()).error(R.drawable.head_place_holder).into(ivHead);
    }


    public void onEventMainThread(UserNameEvent event) {
    }
}
