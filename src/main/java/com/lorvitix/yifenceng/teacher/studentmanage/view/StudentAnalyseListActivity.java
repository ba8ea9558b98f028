/*
 * Shows a class's students grouped into three levels, with a bottom pop-up for switching class.
 * initView builds the pop-up, takes the class list from ClassUtil, selects the first class and
 * loads it. Picking another class in the pop-up updates classId and the title, then loads again.
 * getData calls the school service directly, not through a presenter, and iniRecyclerView splits
 * the reply by level into three groups for StudentAnalyseAdapter. The back and cancel clicks go
 * through listeners that report to the event aspect.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SchoolService;
import com.lorvitix.yifenceng.student.adapter.ClassAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.studentmanage.adapter.StudentAnalyseAdapter;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentLevelBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 学生分析列表
 */

public class StudentAnalyseListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.vertical_line)
    View verticalLine;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rl_change_class)
    RelativeLayout rlChangeClass;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private View popView;
    /**
     * Package-private so DismissPopClickListener can dismiss it. It is null until the change-class
     * row is first tapped.
     */
    PopupWindow mPop;
    private TextView tvCancel;
    private BottomPopUtil bottomPopUtil;
    private ClassAdapter mClassAdapter;
    private RecyclerView rvChangeClass;
    private List<ClassBean> classList;
    /**
     * Class whose students are shown. It is set in initView and on each pop-up pick, and copied
     * into every level group.
     */
    private String classId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_student_analyse_list;
    }

    @Override
    public void initView() {
        // initPop must run first, because rvChangeClass below is found inside the pop-up view it
        // inflates.
        initPop();
        classList = ClassUtil.getInstance().getClassBeanList();
        // With no classes, the method returns before any adapter is set or data is loaded, leaving
        // the class name and the list empty.
        if (classList == null || classList.size() == 0) {
            return;
        }
        classId = classList.get(0).getClass_id();
        tvClassName.setText(classList.get(0).getClass_name());

        mClassAdapter = new ClassAdapter(this, classList);
        rvChangeClass.setAdapter(mClassAdapter);
        rvChangeClass.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismisses the pop-up, then switches class. The title changes at once, and the
                // list is replaced only when getData's reply arrives.
                if (mPop != null) {
                    mPop.dismiss();
                }
                classId = mClassAdapter.getItem(position).getClass_id();
                tvClassName.setText(mClassAdapter.getItem(position).getClass_name());
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, SchoolService.class)
                .getStudentList(classId, 1, 20000);

        // disMissDialog runs on both paths. On failure the list is not touched, so the previous
        // class's students stay under the new class name.
        HttpHelper.getInstance().post(call, new HttpCallback<StudentManageListBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBody> response, StudentManageListBean data) {
                disMissDialog();
                iniRecyclerView(data);
            }

            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
            }
        });
    }

    private void iniRecyclerView(StudentManageListBean datas) {
        // An empty or missing list clears the adapter and returns early, so no students from the
        // previously shown class stay on screen.
        if (datas.getData() == null || datas.getData().getList() == null
                || datas.getData().getList().size() == 0) {
            recyclerview.setAdapter(null);
            return;
        }
        // Levels are strings. "1" goes to the first group, "2" to the second, and any other value
        // to the third. For example, levels "1","3","2","1" give groups of 2, 1 and 1. A null
        // level throws NullPointerException in the switch.
        List<StudentBean> aData = new ArrayList<>();
        List<StudentBean> bData = new ArrayList<>();
        List<StudentBean> cData = new ArrayList<>();
        for (StudentBean data : datas.getData().getList()
                ) {
            // Clears each student's checked flag so no selection carries over into the new
            // adapter.
            data.setChecked(false);
            switch (data.getLevel()) {
                case "1":
                    aData.add(data);
                    break;
                case "2":
                    bData.add(data);
                    break;
                default:
                    cData.add(data);
                    break;
            }
        }

        StudentLevelBean aBean = new StudentLevelBean();
        aBean.setData(aData);
        aBean.setClassId(classId);
        aBean.setLevel(1);

        StudentLevelBean bBean = new StudentLevelBean();
        bBean.setData(bData);
        bBean.setClassId(classId);
        bBean.setLevel(2);

        StudentLevelBean cBean = new StudentLevelBean();
        cBean.setData(cData);
        cBean.setClassId(classId);
        cBean.setLevel(3);

        // All three groups are always added, in the order 1, 2, 3, even when a group is empty.
        List<StudentLevelBean> mData = new ArrayList<>();
        mData.add(aBean);
        mData.add(bBean);
        mData.add(cBean);
        // A new adapter and layout manager are set on every load rather than reusing the old ones.
        StudentAnalyseAdapter mAdapter = new StudentAnalyseAdapter(this, mData);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initTitle() {
        // The toolbar's left button finishes this activity through BackClickListener.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initListener() {
    }

    private void initPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(this, R.layout.layout_change_class, null);
        rvChangeClass = popView.findViewById(R.id.rv_change_class);
        tvCancel = popView.findViewById(R.id.tv_cancel);
        // The pop-up's cancel button dismisses mPop through DismissPopClickListener.
        tvCancel.setOnClickListener(new DismissPopClickListener(this));
    }

    @OnClick({R.id.rl_change_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_class:
                // Logs the tap as an analytics event before the pop-up is shown.
                UmengEventHelper.onClickEvent(this,"student_homework_report_change_class");
                // The returned window is kept in mPop so that cancel and class picks can dismiss
                // it.
                mPop = bottomPopUtil.showPop(rlChangeClass, popView, this);
                break;
            default:
                break;
        }
    }
}
