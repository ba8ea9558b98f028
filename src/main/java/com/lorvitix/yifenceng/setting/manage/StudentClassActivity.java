/*
 * Shows the details of one class, read from the launching intent as a serialized ClassModel under
 * the key "class", and offers actions on it. initTitle stores the model in mClassModel, wires the
 * toolbar buttons and then calls getClassDetail to fill the views. The toolbar's right button
 * opens a group chat, the chat button opens a private chat with the class teacher, and the class
 * row opens the student list. Every action reads the same mClassModel field and is skipped when it
 * is null.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;

public class StudentClassActivity extends BaseActivity {

    @BindView(R.id.civ_student_class_avatar)
    CircleImageView mCivStudentClassAvatar;
    @BindView(R.id.tv_student_class_num)
    TextView mTvStudentClassNum;
    @BindView(R.id.tv_student_class_school)
    TextView mTvStudentClassSchool;
    @BindView(R.id.tv_student_class_subject)
    TextView mTvStudentClassSubject;
    @BindView(R.id.tv_my_class_student_teacher)
    TextView mTvMyClassStudentTeacher;
    @BindView(R.id.tv_my_class_student_class)
    TextView mTvMyClassStudentCount;
    @BindView(R.id.rl_my_class_student_teacher)
    RelativeLayout mRlMyClassStudentTeacher;
    @BindView(R.id.rl_my_class_student_class)
    RelativeLayout mRlMyClassStudentClass;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Set once in initTitle from the intent extra. It stays null when the extra is absent.
     */
    ClassModel mClassModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_class;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        mClassModel = (ClassModel) getIntent().getSerializableExtra("class");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClassModel != null) {
                    // The group id is the numeric class id turned into a string by concatenation,
                    // so id 1024 becomes "1024". The class name is passed as the chat title.
                    RongIM.getInstance().startGroupChat(StudentClassActivity.this, mClassModel.getId() + "", mClassModel.getClassName());
                }
            }
        });
        // This must run after mClassModel is assigned above, so the views show the same model that
        // the listeners use.
        getClassDetail();
    }

    private String class_teacher_uid;

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "34";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Three ids are routed here, but the switch has cases for only two of them. A tap on the
     * teacher row matches no case and does nothing.
     */
    @OnClick({R.id.rl_my_class_student_teacher, R.id.rl_my_class_student_class, R.id.btn_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_class_student_class://我的班级
            {
                // The event is appended before the null check, so it is recorded even when no
                // class is loaded.
                EventCollectHelper.appendEvent("C92");
                if (mClassModel != null) {
                    Intent intent = new Intent(StudentClassActivity.this, ScanStudentActivity.class);
                    // The student list screen receives the class id as a string extra under
                    // "classId".
                    intent.putExtra("classId", "" + mClassModel.getId());
                    startActivity(intent);
                }
            }
            break;
            case R.id.btn_chat://发起聊天
            {
                EventCollectHelper.appendEvent("C91");
                if (mClassModel != null) {
                    // The chat target is the teacher uid as a string, and the teacher name is the
                    // display title.
                    RongIM.getInstance().startPrivateChat(StudentClassActivity.this,
                            mClassModel.getClassTeacherUid() + "", mClassModel.getClassTeacherCn());
                }
            }
            break;
        }
    }

    private void getClassDetail() {
        if (mClassModel != null) {
            String url = mClassModel.getClassLogo();
            // The image is loaded only for a non-empty logo url. The placeholder appears only when
            // such a url fails to load. An empty url leaves the avatar as the layout set it.
            if (!TextUtils.isEmpty(mClassModel.getClassLogo())) {
                Glide.with(this).load(url).error(R.drawable.head_place_holder).into(mCivStudentClassAvatar);
            }
            toolbar.setTitle(mClassModel.getClassName());

            mTvStudentClassNum.setText(mClassModel.getId() + "");
            mTvStudentClassSubject.setText(mClassModel.getClassSchoolSub());
            mTvStudentClassSchool.setText(mClassModel.getClassStartData());
            mTvMyClassStudentTeacher.setText(mClassModel.getClassTeacherCn());
            // The count is embedded in the Chinese label, so a count of 30 gives "当前共30人".
            mTvMyClassStudentCount.setText("当前共" + mClassModel.getStudentCount() + "人");
        }
    }
}
