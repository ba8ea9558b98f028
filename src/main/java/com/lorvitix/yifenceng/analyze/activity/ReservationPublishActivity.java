/*
 * Edits and schedules the publication of an existing homework, or deletes it. The homework's
 * fields come from the launching Intent, and the screen loads its questions and the teacher's
 * classes from the server. getExtras fills homeId, title, suggestTime, isAllow, startTime, endTime
 * and classID. initSize writes them into the header views bound by initView, so it needs both to
 * have run first. Picker dialogs, the class popup and the checkbox write back into those same
 * fields, and NetIntID sends them. classID holds comma-joined "classId:level" pairs, with levels 1
 * to 3, and is both parsed (initDialogNet style 1) and rebuilt (popup OK button) in that format.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.AllHomeworkBean;
import com.lorvitix.yifenceng.analyze.bean.ClassInfo;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.analyze.event.AnalyeEvent;
import com.lorvitix.yifenceng.analyze.util.Utility;
import com.lorvitix.yifenceng.assign.activity.JobNameActivity;
import com.lorvitix.yifenceng.assign.bean.ClassesBean;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.ClassLevelBean;
import com.lorvitix.yifenceng.bean.ClassStudentsBean;
import com.lorvitix.yifenceng.bean.ClassStudentsSelected;
import com.lorvitix.yifenceng.bean.OrderHomework;
import com.lorvitix.yifenceng.bean.Publish_Class;
import com.lorvitix.yifenceng.dialog.DateChooseWheelViewDialog;
import com.lorvitix.yifenceng.dialog.SuggestChooseWheelViewDialog;
import com.lorvitix.yifenceng.eventbusbean.FirstEvent;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A single onClick serves the header rows, the public checkbox and both bottom buttons,
 * dispatching on the view id.
 */
public class ReservationPublishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * The form header is added to this list as a header view, so the form fields scroll together
     * with the question rows below them.
     */
    ListView lvQuestion;

    private View inflate;
    /**
     * Wraps listorder itself, so initNet only has to refill listorder and notify this adapter.
     */
    private MyAdapter orderAdapter;
    /**
     * Recreated on every tap of the delete button. Its confirm action runs DialogNet.
     */
    Dialog dialogDrafts;
    /**
     * 学生班级 复用
     */
    private ListView lv_classes;
    /**
     * Created in showPopupWindow over the shared list. requestClassListStudents notifies it as
     * each class's student data arrives.
     */
    ClassesAdapter classesAdapter;
    private RelativeLayout ll_jobname, ll_suggest_time, ll_release, ll_close_time, ll_post_class;
    private TextView tv_jobname, tv_newclass;
    private Button btn_release_job, btn_delete_job;
    private String questionID;
    /**
     * The homework id used for loading questions (initNet), publishing (NetIntID) and deleting
     * (DialogNet).
     */
    private int homeId;
    private String title;
    private Intent intent;
    private AllHomeworkBean.ListBean homework;
    private CheckBox chb_allow;
    TextView tv_suggest_time, tv_release_time, tv_close_time, tv_post_class, tvAllquestion;
    ArrayList<ClassLevelBean> list_classlevel = new ArrayList<>();
    /**
     * Classes from the style 1 class request, used only to turn the ids in classID into class
     * names for tv_post_class.
     */
    private ArrayList<ClassesBean.DataBean> list_classes = new ArrayList<>();
    /**
     * Per-class selection state for the popup. initDialogNet style 2 rebuilds it, the adapter's
     * buttons edit it, and the popup OK handler reads it to build classID.
     */
    ArrayList<ClassStudentsSelected> list = new ArrayList<>();

    PopupWindow popupWindow;

    /**
     * Kept as the string "1" or "0" and sent as-is by NetIntID. A value from the Intent that is
     * neither leaves the checkbox in its layout default state.
     */
    String isAllow = "1";
    /**
     * Null until set from the Intent or the popup. The release button refuses to continue while it
     * is empty.
     */
    String classID;
    /**
     * Minutes. initSize splits it into hours and minutes, and the release button rejects 0.
     */
    int suggestTime = 0;
    /**
     * Both times are held as "yyyy-MM-dd HH:mm" strings. NetIntID parses them back into timestamps
     * with the same pattern, so every writer must keep that format.
     */
    String startTime = "";
    String endTime = "";
    private OrderHomework orderHomework;
    private ArrayList<OrderHomework.DataBean.ListBean> listorder = new ArrayList<>();
    private Publish_Class publish_class;
    private Button btn_ok;
    private Dialog dialog;
    private ClassesListBean.TwoExercisesBean twoExercisesBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the class request (style 1) and the question request, then fills the header. initSize
     * runs before either response arrives, so tv_post_class and the question count are filled in
     * later by the callbacks.
     */
    @Override
    protected void initContent() {
        initDialogNet(1);
        initNet();
        initSize();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_publish;
    }

    /**
     * Supports three launch actions, each carrying a different bean type, and copies the same
     * seven values from whichever one applies. With any other action the fields keep their
     * defaults: homeId 0, suggestTime 0, isAllow "1", empty times and a null classID.
     */
    private void getExtras() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if ("all_homework_fragment_action".equals(action)) {
            homework = (AllHomeworkBean.ListBean) intent.getSerializableExtra("homework_bean");
            LogUtils.e(getClass().getSimpleName(), "homeworkId = " + homework.getId());
            homeId = homework.getId();
            title = homework.getName();
            suggestTime = homework.getSuggestTime();
            isAllow = homework.getIsPublic() + "";
            // Appending "" and parsing with Long.parseLong turns the getter's value into a long
            // whatever its declared type, before it is formatted for display.
            startTime = DateUtils.timeStampToString(Long.parseLong(homework.getStartTime() + ""), "yyyy-MM-dd HH:mm");
            endTime = DateUtils.timeStampToString(Long.parseLong(homework.getEndTime() + ""), "yyyy-MM-dd HH:mm");
            classID = homework.getClassId();
        } else if ("ACTION_FROM_ANALYSE_FRAGMENT".equals(action)) {
            twoExercisesBean = (ClassesListBean.TwoExercisesBean) intent.getSerializableExtra("exercises_bean");
            LogUtils.e(getClass().getSimpleName(), "twoExercisesBeanId = " + twoExercisesBean.getId());
            homeId = twoExercisesBean.getId();
            title = twoExercisesBean.getName();
            suggestTime = twoExercisesBean.getSuggestTime();
            isAllow = twoExercisesBean.getIsPublic() + "";
            startTime = DateUtils.timeStampToString(Long.parseLong(twoExercisesBean.getStartTime() + ""), "yyyy-MM-dd HH:mm");
            endTime = DateUtils.timeStampToString(Long.parseLong(twoExercisesBean.getEndTime() + ""), "yyyy-MM-dd HH:mm");
            classID = intent.getStringExtra("extra_class_id");
        } else if ("analyze_fragment_action".equals(action)) {
            ClassInfo.DataBean.TwoExercisesBean dataBean = (ClassInfo.DataBean.TwoExercisesBean) intent.getSerializableExtra("exercises_bean_old");
            homeId = dataBean.getId();
            title = dataBean.getName();
            suggestTime = dataBean.getSuggest_time();
            isAllow = dataBean.getStatus()+"";
            startTime = DateUtils.timeStampToString(Long.parseLong(dataBean.getStart_time() + ""), "yyyy-MM-dd HH:mm");
            endTime = DateUtils.timeStampToString(Long.parseLong(dataBean.getEnd_time() + ""), "yyyy-MM-dd HH:mm");
            classID = dataBean.getClass_id();
        }
    }

    @Override
    public void initView() {
        // Must run before the checkbox setup below, which reads isAllow.
        getExtras();
        View view = LayoutInflater.from(this).inflate(R.layout.item_reservation_publish_header, null);
        ll_jobname = (RelativeLayout) view.findViewById(R.id.ll_jobname);
        tv_jobname = (TextView) view.findViewById(R.id.tv_jobname);
        ll_suggest_time = (RelativeLayout) view.findViewById(R.id.ll_suggest_time);
        tv_suggest_time = (TextView) view.findViewById(R.id.tv_suggest_time);
        ll_release = (RelativeLayout) view.findViewById(R.id.ll_release);
        tv_release_time = (TextView) view.findViewById(R.id.tv_release_time);
        ll_close_time = (RelativeLayout) view.findViewById(R.id.ll_close_time);
        tv_close_time = (TextView) view.findViewById(R.id.tv_close_time);
        ll_post_class = (RelativeLayout) view.findViewById(R.id.ll_post_class);
        tv_post_class = (TextView) view.findViewById(R.id.tv_post_class);
        chb_allow = (CheckBox) view.findViewById(R.id.chb_allow);
        tvAllquestion = (TextView) view.findViewById(R.id.tv_allquestion);
        btn_release_job = (Button) findViewById(R.id.btn_release_job);
        btn_delete_job = (Button) findViewById(R.id.btn_delete_job);
        lvQuestion = (ListView) findViewById(R.id.lv_question);
        orderAdapter = new MyAdapter(listorder);
        lvQuestion.setAdapter(orderAdapter);
        // The header is inflated with a null parent, so it takes its size from the ListView once
        // it is attached here.
        lvQuestion.addHeaderView(view);
        ll_jobname.setOnClickListener(this);
        ll_suggest_time.setOnClickListener(this);
        ll_release.setOnClickListener(this);
        ll_close_time.setOnClickListener(this);
        ll_post_class.setOnClickListener(this);
        chb_allow.setOnClickListener(this);
        btn_release_job.setOnClickListener(this);
        btn_delete_job.setOnClickListener(this);

        if (isAllow.equals("1")) {
            chb_allow.setChecked(true);
            chb_allow.setBackgroundResource(R.drawable.xuanze);
        } else if (isAllow.equals("0")) {
            chb_allow.setChecked(false);
            chb_allow.setBackgroundResource(R.drawable.buxuanze);
        }
        // Only changes the checkbox background. isAllow itself is updated in onClick's chb_allow
        // case.
        chb_allow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chb_allow.setBackgroundResource(R.drawable.xuanze);
                } else {
                    chb_allow.setBackgroundResource(R.drawable.buxuanze);
                }
            }
        });
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("预约发布");
    }

    @Override
    public void initListener() {
    }

    @Override
    protected String eventCollect() {
        return "13";
    }

    /**
     * Shows suggestTime as hours and minutes. For example, 95 gives x = 1 and y = 35.
     */
    private void initSize() {
        int x = suggestTime / 60;
        int y = suggestTime % 60;
        tv_jobname.setText(title);
        tv_suggest_time.setText(x + "小时" + y + "分钟");
        tv_release_time.setText(startTime);
        tv_close_time.setText(endTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                dialog.dismiss();
                break;
            // Passes the current name on. Any name later delivered as a FirstEvent to
            // onEventMainThread replaces the text in tv_jobname.
            case R.id.ll_jobname:
                Intent intent = new Intent(this, JobNameActivity.class);
                intent.putExtra("jobname", tv_jobname.getText().toString());
                startActivity(intent);

                break;
            // The dialog returns minutes plus a display string. The int goes to suggestTime for
            // the request and the string to the label, so the two are never derived from each
            // other.
            case R.id.ll_suggest_time:
                final SuggestChooseWheelViewDialog suggestChooseDialog = new SuggestChooseWheelViewDialog(this,
                        new SuggestChooseWheelViewDialog.SuggestChooseDateIF() {

                            @Override
                            public void getChooseSuggestTimeData(int data, String startTime) {
                                suggestTime = data;
                                tv_suggest_time.setText(startTime);
                            }


                        });
                suggestChooseDialog.setDateDialogTitle("建议用时");
                suggestChooseDialog.showDateChooseDialog();
                break;
            // The chosen string goes straight into startTime and is later parsed with "yyyy-MM-dd
            // HH:mm". The longTimeChecked flag is not used.
            case R.id.ll_release:
                final DateChooseWheelViewDialog startDateChooseDialog = new DateChooseWheelViewDialog(this,
                        new DateChooseWheelViewDialog.DateChooseInterface() {

                            @Override
                            public void getDateTime(String time, boolean longTimeChecked) {
                                tv_release_time.setText(time);
                                startTime = time;
                            }
                        });
                startDateChooseDialog.setDateDialogTitle("发布时间");
                startDateChooseDialog.showDateChooseDialog();
                break;
            // Same as the release picker, but for endTime and the close-time label.
            case R.id.ll_close_time:
                final DateChooseWheelViewDialog closeDateChooseDialog = new DateChooseWheelViewDialog(this,
                        new DateChooseWheelViewDialog.DateChooseInterface() {

                            @Override
                            public void getDateTime(String time, boolean longTimeChecked) {
                                tv_close_time.setText(time);
                                endTime = time;
                            }
                        });
                closeDateChooseDialog.setDateDialogTitle("截止时间");
                closeDateChooseDialog.showDateChooseDialog();
                break;
            case R.id.ll_post_class:
                showPopupWindow(this);
                break;
            // CompoundButton toggles its checked state before calling the click listener, so
            // isChecked() here already reflects the new state.
            case R.id.chb_allow:
                EventCollectHelper.appendEvent("C43");
                if (chb_allow.isChecked()) {
                    isAllow = "1";
                } else {
                    isAllow = "0";
                }
                break;
            // Shows a bottom-aligned confirmation dialog. Its delete option calls DialogNet and
            // then dismisses the dialog, and its other option only dismisses.
            case R.id.btn_delete_job:
                EventCollectHelper.appendEvent("C44");
                dialogDrafts = new Dialog(this);
                dialogDrafts.setContentView(R.layout.dialogdeletehome);
                final TextView tv_dialogdelete = (TextView) dialogDrafts.findViewById(R.id.tv_dialogdelete);
                final TextView tv_dialogno = (TextView) dialogDrafts.findViewById(R.id.tv_dialogno);
                Window window = dialogDrafts.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM);
                lp.y = 20;//设置Dialog距离底部的距离
                // 将属性设置给窗体
                window.setAttributes(lp);

                WindowManager windowManager = window.getWindowManager();
                Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
                lp.height = (int) (display.getHeight() * 0.3);   //高度设置为屏幕的0.3
                lp.width = (int) (display.getWidth() * 1);    //宽度设置为屏幕的1
                dialogDrafts.show();
                tv_dialogdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogNet();
                        dialogDrafts.dismiss();
                    }
                });
                tv_dialogno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDrafts.dismiss();
                    }
                });
                break;
            // Checks run in order and stop at the first failure, showing one toast: an empty name,
            // then suggestTime 0, then an empty classID. Only the positive button of the
            // confirmation calls NetIntID.
            case R.id.btn_release_job:

                if (TextUtils.isEmpty(tv_jobname.getText().toString())) {
                    NToast.shortToast(this, "请输入作业名称");
                    return;
                }
                if (suggestTime == 0) {
                    NToast.shortToast(this, "请选择建议用时");
                    return;
                }
                if (TextUtils.isEmpty(classID)) {
                    NToast.shortToast(this, "请选择本次作业发给谁");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认发布");
                // The message uses the displayed label texts, not startTime or classID.
                builder.setMessage("习题将于" + tv_release_time.getText().toString() + "发布给" + tv_post_class.getText().toString());
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NetIntID();
                    }
                });
                builder.show();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new full-screen popup on every call, anchored at the bottom relative to
     * btn_release_job. It binds a new adapter to the shared list and calls initDialogNet(2), which
     * rebuilds that list from the server. Earlier checks are therefore discarded each time the
     * popup opens.
     */
    private void showPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_bottom, null);
        popupWindow = new PopupWindow(context);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
        contentView.startAnimation(animation);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.lin_pop);
        lv_classes = (ListView) contentView.findViewById(R.id.lv_classes);
        RelativeLayout rel_newclass = (RelativeLayout) contentView.findViewById(R.id.rel_newclass);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        RelativeLayout rl_popup = (RelativeLayout) contentView.findViewById(R.id.rl_popup);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
        lv_classes.startAnimation(anim);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置空的背景，让popupWindow点击外侧的时候自动消失
        popupWindow.setFocusable(true);// 设置为可获取焦点，否则无法点击
        popupWindow.setOutsideTouchable(true);// 设置点击外侧消失
        popupWindow.setContentView(contentView);
        popupWindow.showAtLocation(btn_release_job, Gravity.BOTTOM, 0, 0);
        // 刷新状态
        popupWindow.update();
        // The adapter keeps the same list object that style 2 clears and refills, so the refilled
        // rows appear once it is notified.
        classesAdapter = new ClassesAdapter(this, list);
        lv_classes.setAdapter(classesAdapter);
        list_classlevel.clear();
        initDialogNet(2);

        rel_newclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建班级
                LogUtils.e("新建班级");
                Intent intent = new Intent(ReservationPublishActivity.this, CreateClassActivity.class);
                startActivity(intent);
            }
        });
        // Builds the label and classID from every checked class. Example: class id 12 named "A",
        // checked with base and improve, gives "A 基础层,提高层," and "12:1,12:3,", and both lose their
        // last character. A class checked with no level flag adds only its name to the label and
        // nothing to idBuffer, so classID can end up empty even though size is above zero.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String postclass;
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer idBuffer = new StringBuffer();
                int size = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).ischecked()) {
                        size = size + 1;
                        stringBuffer.append(list.get(i).getListBeen().getClassName() + " ");
                        String id = list.get(i).getListBeen().getId() + "";
                        if (list.get(i).isBase()) {
                            stringBuffer.append("基础层,");
                            idBuffer.append(id + ":1,");
                        }
                        if (list.get(i).isMiddle()) {
                            stringBuffer.append("中阶层,");
                            idBuffer.append(id + ":2,");
                        }
                        if (list.get(i).isImprove()) {
                            stringBuffer.append("提高层,");
                            idBuffer.append(id + ":3,");
                        }
                    }
                }
                if (stringBuffer.length() > 0) {
                    postclass = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                }else {
                    postclass = "";
                }


                // Confirming with no checked class keeps the popup open. A valid choice updates
                // tv_post_class and classID.
                if (size <= 0) {
                    NToast.shortToast(ReservationPublishActivity.this, "请选择发送班级");
                } else {
                    tv_post_class.setText(postclass);
                    classID = idBuffer.length() > 0 ? idBuffer.substring(0, idBuffer.length() - 1) : "";
                    popupWindow.dismiss();
                }

            }
        });
        // Tapping rl_popup closes the popup without applying anything, so classID and
        // tv_post_class keep their previous values.
        rl_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }//显示popupwindow

    /**
     * 选择班级层次  复用
     */
    class ClassesAdapter extends BaseAdapter {
        ReservationPublishActivity activity = ReservationPublishActivity.this;
        Context context;
        ArrayList<ClassStudentsSelected> list;

        /**
         * Stores the list reference it is given, not a copy, so clicks write straight into the
         * activity's list that the OK handler reads.
         */
        public ClassesAdapter(Context context, ArrayList<ClassStudentsSelected> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses rows through the ViewHolder tag. Because rows are recycled, the bind below
         * reapplies all highlight state from the item rather than trusting the holder.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(ReservationPublishActivity.this, R.layout.item_classes, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The isBase, isMiddle and isImprove flags do two jobs. requestClassListStudents sets
            // them to show which levels have students, and the same flags decide which levels the
            // OK handler sends. A class with no students shows no level buttons at all.
            if (list.get(position).getListBeen().getStudentCount() == 0) {
                holder.btn_base.setVisibility(View.GONE);
                holder.btn_middle.setVisibility(View.GONE);
                holder.btn_improve.setVisibility(View.GONE);
            } else {
                if (list.get(position).isBase()) {
                    holder.btn_base.setVisibility(View.VISIBLE);
                }
                if (list.get(position).isMiddle()) {
                    holder.btn_middle.setVisibility(View.VISIBLE);
                }
                if (list.get(position).isImprove()) {
                    holder.btn_improve.setVisibility(View.VISIBLE);
                }
            }

            // Every bind restores the holder flags and the highlight from the selection stored in
            // the list item.
            ClassStudentsSelected item = list.get(position);
            holder.studentflag = item.ischecked();
            holder.baseflag = item.ischecked() && item.isBase();
            holder.middleflag = item.ischecked() && item.isMiddle();
            holder.improveflag = item.ischecked() && item.isImprove();
            paintButton(holder.btn_student, holder.studentflag);
            paintButton(holder.btn_base, holder.baseflag);
            paintButton(holder.btn_middle, holder.middleflag);
            paintButton(holder.btn_improve, holder.improveflag);
            final ViewHolder finalHolder = holder;
            // Unchecking the class clears all three level flags along with ischecked. Checking it
            // sets only ischecked, so any level flag still true from the student request is sent.
            // For example, a class with level 1 and 3 students produces "id:1,id:3".
            holder.btn_student.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.studentflag) {
                        finalHolder.studentflag = !finalHolder.studentflag;
                        finalHolder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_student.setTextColor(getResources().getColor(R.color.color_deep_font));
                        finalHolder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_base.setTextColor(getResources().getColor(R.color.color_deep_font));
                        finalHolder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_middle.setTextColor(getResources().getColor(R.color.color_deep_font));
                        finalHolder.btn_improve.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_improve.setTextColor(getResources().getColor(R.color.color_deep_font));
                        list.get(position).setBase(false);
                        list.get(position).setMiddle(false);
                        list.get(position).setImprove(false);
                        list.get(position).setIschecked(false);

                    } else {
                        finalHolder.studentflag = !finalHolder.studentflag;
                        finalHolder.btn_student.setBackgroundResource(R.drawable.btn_purple_default);
                        finalHolder.btn_student.setTextColor(getResources().getColor(R.color.white));
                        list.get(position).setIschecked(true);

                    }
                }
            });
            // Turning a level on also checks the class. Turning it off unchecks the class and
            // grays its button only when the other two levels are also off. The middle and improve
            // handlers follow the same pattern.
            holder.btn_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.baseflag) {
                        finalHolder.baseflag = !finalHolder.baseflag;
                        finalHolder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_base.setTextColor(getResources().getColor(R.color.color_deep_font));
                        list.get(position).setBase(false);
                        if (!list.get(position).isMiddle() && !list.get(position).isImprove()) {
                            list.get(position).setIschecked(false);
                            finalHolder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
                            finalHolder.btn_student.setTextColor(getResources().getColor(R.color.color_deep_font));
                        }
                    } else {
                        finalHolder.baseflag = !finalHolder.baseflag;
                        finalHolder.btn_base.setBackgroundResource(R.drawable.btn_purple_default);
                        finalHolder.btn_base.setTextColor(getResources().getColor(R.color.white));
                        list.get(position).setBase(true);

                        finalHolder.btn_student.setBackgroundResource(R.drawable.btn_purple_default);
                        list.get(position).setIschecked(true);
                        finalHolder.btn_student.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // Same pattern as the base button, for level 2.
            holder.btn_middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.middleflag) {
                        finalHolder.middleflag = !finalHolder.middleflag;
                        finalHolder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_middle.setTextColor(getResources().getColor(R.color.color_deep_font));
                        list.get(position).setMiddle(false);
                        if (!list.get(position).isBase() && !list.get(position).isImprove()) {
                            list.get(position).setIschecked(false);
                            finalHolder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
                            finalHolder.btn_student.setTextColor(getResources().getColor(R.color.color_deep_font));
                        }
                    } else {
                        finalHolder.middleflag = !finalHolder.middleflag;
                        finalHolder.btn_middle.setBackgroundResource(R.drawable.btn_purple_default);
                        finalHolder.btn_middle.setTextColor(getResources().getColor(R.color.white));
                        list.get(position).setMiddle(true);

                        finalHolder.btn_student.setBackgroundResource(R.drawable.btn_purple_default);
                        list.get(position).setIschecked(true);
                        finalHolder.btn_student.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // Same pattern as the base button, for level 3.
            holder.btn_improve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.improveflag) {
                        finalHolder.improveflag = !finalHolder.improveflag;
                        finalHolder.btn_improve.setBackgroundResource(R.drawable.btn_gray_default);
                        finalHolder.btn_improve.setTextColor(getResources().getColor(R.color.color_deep_font));
                        list.get(position).setImprove(false);
                        if (!list.get(position).isMiddle() && !list.get(position).isBase()) {
                            list.get(position).setIschecked(false);
                            finalHolder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
                            finalHolder.btn_student.setTextColor(getResources().getColor(R.color.color_deep_font));
                        }
                    } else {
                        finalHolder.improveflag = !finalHolder.improveflag;
                        finalHolder.btn_improve.setBackgroundResource(R.drawable.btn_purple_default);
                        finalHolder.btn_improve.setTextColor(getResources().getColor(R.color.white));
                        list.get(position).setImprove(true);

                        finalHolder.btn_student.setBackgroundResource(R.drawable.btn_purple_default);
                        list.get(position).setIschecked(true);
                        finalHolder.btn_student.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            holder.tv_class.setText(list.get(position).getListBeen().getClassName());

            return convertView;
        }

        /**
         * Uses the same drawables and colors as the click handlers, so a bound row and a clicked
         * row look alike. Keep the two in sync when changing the styling.
         */
        private void paintButton(Button button, boolean selected) {
            button.setBackgroundResource(selected ? R.drawable.btn_purple_default : R.drawable.btn_gray_default);
            button.setTextColor(getResources().getColor(selected ? R.color.white : R.color.color_deep_font));
        }

        /**
         * The flags live on the holder, and getView resets them on every bind, so a recycled row
         * does not carry another class's selection.
         */
        class ViewHolder {
            LinearLayout lin_class;
            TextView tv_class;
            Button btn_student, btn_base, btn_middle, btn_improve;
            boolean studentflag = false, baseflag = false, middleflag = false, improveflag = false;

            public ViewHolder(View view) {
                lin_class = (LinearLayout) view.findViewById(R.id.lin_class);
                tv_class = (TextView) view.findViewById(R.id.tv_class);
                btn_student = (Button) view.findViewById(R.id.btn_student);
                btn_base = (Button) view.findViewById(R.id.btn_base);
                btn_middle = (Button) view.findViewById(R.id.btn_middle);
                btn_improve = (Button) view.findViewById(R.id.btn_improve);
            }
        }

    }

    /**
     * Converts both time strings to timestamps with the pattern the pickers and getExtras write.
     * The question set comes from the "questions" Intent extra, not from listorder. The name is
     * taken from the label, so a name from FirstEvent is sent too.
     */
    final void NetIntID() {
        showDialog(this, "");
        long timeStamp1 = TimeUtils.getTimeStamp(startTime, "yyyy-MM-dd HH:mm");
        long timeStamp2 = TimeUtils.getTimeStamp(endTime, "yyyy-MM-dd HH:mm");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, ExerciseService.class).setReservationInfo(homeId, 1, isAllow, classID, tv_jobname.getText().toString(), getIntent().getStringExtra("questions"), suggestTime, timeStamp1, timeStamp2);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                NToast.shortToast(getApplicationContext(), "发布失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                String json = data;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 0 counts as success. It clears ToPublishInfo and returns to
                    // MainActivity. Other codes and JSON errors close the progress dialog and
                    // show a failure message.
                    if (jsonObject.optInt("code") == 0) {
                        // Shows the server's own message on success.
                        NToast.shortToast(getApplicationContext(), jsonObject.optString("message"));
                        ToPublishInfo.clearAll();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);

                    } else {
                        NToast.shortToast(getApplicationContext(), "发布失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                    NToast.shortToast(getApplicationContext(), "发布失败");
                }
            }
        });
    }

    /**
     * Both styles use the same class-list request. Style 1 fills list_classes and turns classID
     * into the tv_post_class label. Style 2 rebuilds the popup's selection list and then asks for
     * each class's students.
     */
    private void initDialogNet(final int style) {
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).chooseClass();
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                LogUtils.e(TAG, "onFailed");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                String json = data;

                ClassesBean classes = new Gson().fromJson(json, ClassesBean.class);
                if (style == 1) {
                    if (list_classes.size() > 0) {
                        list_classes.clear();
                    }
                    list_classes.addAll(classes.getData());

                    StringBuffer sb = new StringBuffer();
                    // 格式为 "班级id:层次,班级id:层次"
                    String classIDs[] = TextUtils.isEmpty(classID) ? new String[0] : classID.split(",");
                    for (int i = 0; i < classIDs.length; i++) {
                        // Each entry must contain ':', because it is split at its first colon. For
                        // example, "12:1,15:3" with classes 12 "A" and 15 "B" gives "A 基础层,B 提高层".
                        // An id not found in list_classes adds nothing, and a level other than 1
                        // to 3 adds the class name with an empty level.
                        String before = classIDs[i].substring(0, classIDs[i].indexOf(":"));
                        String after = classIDs[i].substring(classIDs[i].indexOf(":") + 1, classIDs[i].length());
                        for (int j = 0; j < list_classes.size(); j++) {
                            ClassesBean.DataBean listBean = list_classes.get(j);
                            if (before.equals(listBean.getId() + "")) {
                                String class_name = listBean.getClassName();
                                String level = "";
                                if (after.equals("1")) {
                                    level = "基础层";
                                } else if (after.equals("2")) {
                                    level = "中阶层";
                                } else if (after.equals("3")) {
                                    level = "提高层";
                                }
                                sb.append(class_name + " " + level + ",");
                            }
                        }
                    }
                    // Drops the trailing comma left by the loop.
                    String postclass = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                    tv_post_class.setText(postclass);
                } else if (style == 2) {
                    // Every item starts unchecked with all level flags false. Only the student
                    // requests below turn level flags on.
                    if (list.size() > 0) {
                        list.clear();
                    }
                    for (int i = 0; i < classes.getData().size(); i++) {
                        ClassStudentsSelected classStudentsSelected = new ClassStudentsSelected();
                        classStudentsSelected.setListBeen(classes.getData().get(i));
                        classStudentsSelected.setBase(false);
                        classStudentsSelected.setMiddle(false);
                        classStudentsSelected.setImprove(false);
                        list.add(classStudentsSelected);

                    }

                    // Sends one request per class. Responses can arrive in any order, and each
                    // updates only its own item before notifying the adapter.
                    for (int i = 0; i < list.size(); i++) {
                        requestClassListStudents(list.get(i).getListBeen().getId(), list.get(i));
                    }
                }
            }
        });
    }

    /**
     * Sets a level flag when any returned student has level "1", "2" or "3". A failed request only
     * logs, leaving that class's flags false. totalCount is compared as the string "0".
     */
    private void requestClassListStudents(int id, final ClassStudentsSelected classStudentsSelected) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getClasssStudentList(id, 1, 10000);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                LogUtils.e(TAG, "onFailed");
            }

            @Override
            public void onSuccess(Response response, String data) {
                String json = data;
                ClassStudentsBean classStudentsBean = new Gson().fromJson(json, ClassStudentsBean.class);
                if (!classStudentsBean.getData().getTotalCount().equals("0")) {
                    for (int i = 0; i < classStudentsBean.getData().getList().size(); i++) {
                        if (classStudentsBean.getData().getList().get(i).getLevel().equals("1")) {
                            classStudentsSelected.setBase(true);
                        }
                        if (classStudentsBean.getData().getList().get(i).getLevel().equals("2")) {
                            classStudentsSelected.setMiddle(true);
                        }
                        if (classStudentsBean.getData().getList().get(i).getLevel().equals("3")) {
                            classStudentsSelected.setImprove(true);
                        }
                    }
                }
                // Runs even when the count is "0", so each response triggers one redraw.
                classesAdapter.notifyDataSetChanged();
            }

        });

    }

    /**
     * Replaces listorder with the homework's questions, redraws the list and shows the question
     * count in the header. Any exception in parsing or filling is only logged, leaving listorder
     * as it stands at that point.
     */
    private void initNet() {
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getHomework(homeId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                LogUtils.e(TAG, "onFailed");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                String json = data;
                try {
                    orderHomework = new Gson().fromJson(json, OrderHomework.class);
                    if (listorder.size() > 0) {
                        listorder.clear();
                    }
                    listorder.addAll(orderHomework.getData().getList());
                    orderAdapter.notifyDataSetChanged();
                    Utility.setListViewHeightBasedOnChildren(lvQuestion);
                    tvAllquestion.setText("全部题目(" + orderHomework.getData().getList().size() + "题)");
                } catch (Exception e) {
                    LogUtils.e(e);
                }

            }

        });
    }

    /**
     * On any successful HTTP response it posts AnalyeEvent and finishes, without reading the
     * response body. A failure shows a toast and keeps the screen open.
     */
    final void DialogNet() {
        showDialog(this, "删除中...");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).deleteHomework(homeId, 0);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                NToast.shortToast(getApplicationContext(), "删除失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                try {
                    disMissDialog();
                    EventBus.getDefault().post(new AnalyeEvent());
                    finish();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

        });

    }

    //题目列表
    class MyAdapter extends BaseAdapter {
        private final List<OrderHomework.DataBean.ListBean> list;

        /**
         * Shares listorder with the activity, so initNet's refill becomes visible on
         * notifyDataSetChanged.
         */
        public MyAdapter(List<OrderHomework.DataBean.ListBean> list) {
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Numbers rows from 1, so position 0 is shown as "1.".
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(ReservationPublishActivity.this, R.layout.item_choose_question, null);
                holder = new ViewHolder();
                holder.question_list = (ShowQuestionView) convertView.findViewById(R.id.question_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.question_list.setInfomation(position + 1 + ".", list.get(position).getQuestion_type_cn(), list.get(position).getLevel_str());
            holder.question_list.setQuestionData(list.get(position).getTitle_mini(), list.get(position).getOptions_mini());
            return convertView;
        }

        class ViewHolder {
            private ShowQuestionView question_list;
        }
    }


    /**
     * greenrobot EventBus delivers FirstEvent to this method on the main thread while the activity
     * is registered, and the message replaces the homework name that NetIntID sends.
     */
    public void onEventMainThread(FirstEvent event) {
        tv_jobname.setText(event.getMsg());
    }

}
