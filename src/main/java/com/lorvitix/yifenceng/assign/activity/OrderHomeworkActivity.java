/*
 * Collects the form for publishing the question basket held in ToPublishInfo and posts it with
 * HomeService.publishHomework. The form state is the job name, the chosen class and the two times,
 * and the times live only as text in their TextViews in FORMAT. pickTime and pickClass fill the
 * fields, and onEventMainThread fills the name after JobNameActivity. release reads them all,
 * checks them and builds the request. On success it empties the basket, posts HomeWorkRefreshEvent
 * and closes the screen.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.eventbusbean.FirstEvent;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.view.pickview.MyTimePickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 布置作业 (the older publish form): name, suggested time, release and close time and one class
 * for the questions in the basket; PublishHomeWorkActivity replaced it.
 */
public class OrderHomeworkActivity extends BaseActivity {
    /**
     * Every time text is written and parsed with this pattern, so pickTime and release rely on
     * tvReleasetime and tvCloseTime holding text in exactly this form.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    ImageView ivBack;
    TextView tvJobname;
    LinearLayout llJobname;
    EditText etAddHour;
    EditText etAddMinute;
    LinearLayout llSuggestTime;
    TextView tvRelease;
    TextView tvReleasetime;
    LinearLayout llRelease;
    TextView tvCloseTime;
    TextView tvClose;
    LinearLayout llCloseTime;
    TextView tvPostClass;
    LinearLayout llPostClass;
    CheckBox chbAllow;
    TextView tvAllquestion;
    ListView lvQuestion;
    Button btnDeleteJob;
    Button btnReleaseJob;
    private String jobName;
    /**
     * Stays null until a class is picked, and release refuses to send while it is null.
     */
    private ClassBean mClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_homework;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        // The release time defaults to now and the close time to one day later, for example 10:15
        // today and 10:15 tomorrow.
        Calendar calendar = Calendar.getInstance();
        tvReleasetime.setText(DateUtils.calendarToString(calendar, FORMAT));
        calendar.add(Calendar.DATE, 1);
        tvCloseTime.setText(DateUtils.calendarToString(calendar, FORMAT));
        List<String> titles = new ArrayList<>();
        // Rows are numbered from 1 in basket order, so the third question shows as "3. " followed
        // by its title.
        for (QuestionInfo.ListBean question : ToPublishInfo.GetQuestionList()) {
            titles.add((titles.size() + 1) + ". " + question.getTitle());
        }
        tvAllquestion.setText("全部题目（" + titles.size() + "题）");
        lvQuestion.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void initListener() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_jobname:
                // The current name is passed along so it can be edited, and the new one comes back
                // as a FirstEvent.
                startActivity(new Intent(this, JobNameActivity.class).putExtra("jobname", jobName));
                break;
            case R.id.ll_release:
                pickTime("发布时间", tvReleasetime);
                break;
            case R.id.ll_close_time:
                pickTime("截止时间", tvCloseTime);
                break;
            case R.id.ll_post_class:
                pickClass();
                break;
            case R.id.btn_delete_job:
                // Discards the whole basket, not just this form.
                ToPublishInfo.clearAll();
                finish();
                break;
            case R.id.btn_release_job:
                release();
                break;
        }
    }

    /**
     * The only place jobName is set, so release sees an empty name until an event arrives.
     */
    public void onEventMainThread(FirstEvent event) {
        jobName = event.getMsg();
        tvJobname.setText(jobName);
    }

    private void pickTime(String title, final TextView target) {
        MyTimePickerView picker = new MyTimePickerView(this, TimePickerView.Type.ALL);
        // Picks are limited to the years 2017 to 2030.
        picker.setRange(2017, 2030);
        picker.setTitle(title);
        // The picker opens at the time already shown, which is why the text must stay in FORMAT.
        picker.setTime(DateUtils.stringToDate(target.getText().toString(), FORMAT));
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The choice goes straight into the same TextView, and release reads it back from
                // there.
                target.setText(DateUtils.DateToString(date, FORMAT));
            }
        });
        picker.show();
    }

    private void pickClass() {
        final List<ClassBean> classes = ClassUtil.getInstance().getClassBeanList();
        String[] names = new String[classes.size()];
        for (int i = 0; i < names.length; i++) {
            // names is indexed like classes, so the tapped row index picks the matching ClassBean.
            names[i] = classes.get(i).getClass_name();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mClass = classes.get(which);
                tvPostClass.setText(mClass.getClass_name());
            }
        }).show();
    }

    /**
     * Publishes the basket to every level of the chosen class.
     */
    private void release() {
        if (TextUtils.isEmpty(jobName)) {
            NToast.shortToast(this, "请输入作业名称");
            return;
        }
        if (mClass == null) {
            NToast.shortToast(this, "请选择班级");
            return;
        }
        if (ToPublishInfo.isEmpty()) {
            NToast.shortToast(this, "请选择题目");
            return;
        }
        // Blank or non-numeric fields count as 0, and 1 hour with 30 minutes gives 90.
        int minutes = toInt(etAddHour) * 60 + toInt(etAddMinute);
        int[] counts = new int[4];
        List<String> ids = new ArrayList<>();
        for (QuestionInfo.ListBean question : ToPublishInfo.GetQuestionList()) {
            ids.add(question.getId());
            // counts is indexed by question type. Types 2 and 3 go to their own slots, any other
            // type goes to slot 1, and slot 0 is left unused. For example, types 1, 2 and 5 give
            // 2, 1 and 0 in slots 1 to 3.
            counts[question.getType() == 2 || question.getType() == 3 ? question.getType() : 1]++;
        }
        // Targets all three levels of the one class, so class id 12 gives "12:1,12:2,12:3".
        String classId = mClass.getClass_id() + ":1," + mClass.getClass_id() + ":2," + mClass.getClass_id() + ":3";
        HttpHelper.getInstance().post(ServiceHelper.getInstance().getService(this, HomeService.class).publishHomework(
                "1", chbAllow.isChecked() ? "1" : "0", classId, jobName, TextUtils.join(",", ids), minutes + "",
                TimeUtils.getTimeStamp(tvReleasetime.getText().toString(), FORMAT) + "",
                TimeUtils.getTimeStamp(tvCloseTime.getText().toString(), FORMAT) + "",
                "0", "", "", "", counts[1] + "", counts[2] + "", counts[3] + ""), new HttpCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                // The basket is emptied only after the server accepts, so a failed post keeps the
                // questions for another try.
                ToPublishInfo.clearAll();
                EventBus.getDefault().post(new HomeWorkRefreshEvent());
                NToast.shortToast(OrderHomeworkActivity.this, "发布成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // The form stays open with its values so the user can retry.
                NToast.shortToast(OrderHomeworkActivity.this, message);
            }
        });
    }

    private static int toInt(EditText editText) {
        try {
            // Surrounding spaces are trimmed, and values too large for an int also fall back to 0.
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
