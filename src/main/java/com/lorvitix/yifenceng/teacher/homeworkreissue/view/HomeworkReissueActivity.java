/*
 * Lets a teacher choose students to receive a homework again. On create, the class and exercise
 * ids are read from the intent and the presenter is asked for the student list. showSuccess splits
 * the students by level count into three groups, each with its own list, adapter, header checkbox
 * and count label. Row taps and header taps both end in showSelectNames, which rebuilds the shown
 * names, the count and idStr. The toolbar's right button sends idStr through the presenter;
 * sendSuccess posts a refresh event and closes, while sendFail offers a dialog that retries
 * sendWork.
 */
package com.lorvitix.yifenceng.teacher.homeworkreissue.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.teacher.homeworkreissue.IReissueContract;
import com.lorvitix.yifenceng.teacher.homeworkreissue.adapter.ReissueAdapter;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.StudentListBean;
import com.lorvitix.yifenceng.teacher.homeworkreissue.presenter.ReissuePresenter;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.emptylayout.EmptyLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeworkReissueActivity extends IViewActivity<ReissuePresenter> implements IReissueContract.View {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.ll_outer)
    LinearLayout llOuter;
    @BindView(R.id.cb_a)
    CheckBox cbA;
    @BindView(R.id.cb_b)
    CheckBox cbB;
    @BindView(R.id.cb_c)
    CheckBox cbC;
    @BindView(R.id.rv_a)
    RecyclerView rvA;
    @BindView(R.id.rv_b)
    RecyclerView rvB;
    @BindView(R.id.rv_c)
    RecyclerView rvC;
    @BindView(R.id.rl_cb_a)
    RelativeLayout rlCbA;
    @BindView(R.id.rl_cb_b)
    RelativeLayout rlCbB;
    @BindView(R.id.rl_cb_c)
    RelativeLayout rlCbC;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_num_a)
    TextView tvNumA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_num_b)
    TextView tvNumB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_num_c)
    TextView tvNumC;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_wait)
    TextView tvWait;

    /**
     * Assigned only in initRecyclerView, one per level group; the header click handler and
     * showSelectNames call them directly, so both rely on a successful load having run first.
     */
    private ReissueAdapter aAdapter, bAdapter, cAdapter;
    private String mClassId, mHomeworkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public void initParam() {
        mClassId = getIntent().getStringExtra("class_id");
        mHomeworkId = getIntent().getStringExtra("exercise_id");

        // If either extra is missing or empty, no request is made and the screen keeps its initial
        // state.
        if(!TextUtils.isEmpty(mClassId) && !TextUtils.isEmpty(mHomeworkId)){
            getData();
        }
    }

    @Override
    public void showSuccess(BaseListBean<StudentListBean> data) {
        // Only code 0 with a non-null list counts as success; any other reply shows the empty
        // state, and tapping it calls getData again.
        if(data.getCode()==0 && data.getData()!=null){
            emptyLayout.showSuccess();
            initRecyclerView(data.getData());
        } else {
            emptyLayout.showEmpty();
            emptyLayout.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
    }

    /**
     * Students are grouped by getLevelCount: 1 goes to list a, 2 to b and 3 to c, and any other
     * value is dropped and never shown. For example, levels [1, 3, 1, 5] give a two students, b
     * none and c one, and the label for a reads "（2人可选）".
     */
    private void initRecyclerView(List<StudentListBean> data){
        List<StudentListBean> aList = new ArrayList<>();
        List<StudentListBean> bList = new ArrayList<>();
        List<StudentListBean> cList = new ArrayList<>();

        for(StudentListBean dataBean : data){
            switch (dataBean.getLevelCount()){
                case 1:
                    aList.add(dataBean);
                    break;
                case 2:
                    bList.add(dataBean);
                    break;
                case 3:
                    cList.add(dataBean);
                    break;
                default:
                    break;
            }
        }

        tvNumA.setText("（"+aList.size()+"人可选）");
        tvNumB.setText("（"+bList.size()+"人可选）");
        tvNumC.setText("（"+cList.size()+"人可选）");

        aAdapter = new ReissueAdapter(this, aList, rlCbA, cbA);
        bAdapter = new ReissueAdapter(this, bList, rlCbB, cbB);
        cAdapter = new ReissueAdapter(this, cList, rlCbC, cbC);
        rvA.setAdapter(aAdapter);
        rvB.setAdapter(bAdapter);
        rvC.setAdapter(cAdapter);
        rvA.setLayoutManager(new LinearLayoutManager(this));
        rvB.setLayoutManager(new LinearLayoutManager(this));
        rvC.setLayoutManager(new LinearLayoutManager(this));

        // Each header checkbox's current state is passed to the new adapter's selectAll, so the
        // fresh adapters start out matching their headers, for example after a retry reload.
        aAdapter.selectAll(cbA.isChecked());
        bAdapter.selectAll(cbB.isChecked());
        cAdapter.selectAll(cbC.isChecked());

        // A row tap flips that student's checked flag and redraws only that row. The header
        // checkbox is then set from checkListen so it tracks the group. Finally the summary is
        // recomputed. The b and c listeners below repeat this for their own group.
        aAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                aAdapter.getItem(position).setChecked(!aAdapter.getItem(position).isChecked());
                aAdapter.onItemChanged(position);
                cbA.setChecked(aAdapter.checkListen());
                showSelectNames();
            }
        });
        bAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bAdapter.getItem(position).setChecked(!bAdapter.getItem(position).isChecked());
                bAdapter.onItemChanged(position);
                cbB.setChecked(bAdapter.checkListen());
                showSelectNames();
            }
        });
        cAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cAdapter.getItem(position).setChecked(!cAdapter.getItem(position).isChecked());
                cAdapter.onItemChanged(position);
                cbC.setChecked(cAdapter.checkListen());
                showSelectNames();
            }
        });

        // Runs once after setup so the name text, count and idStr reflect the selection made by
        // selectAll before any tap.
        showSelectNames();
    }

    /**
     * selectAll receives the negated checkbox state, read before the checkbox itself is flipped,
     * so the adapter and the checkbox end in the same new state. Flipping the checkbox first would
     * pass selectAll the old state and leave the two out of step.
     */
    @OnClick({R.id.rl_cb_a, R.id.rl_cb_b, R.id.rl_cb_c})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cb_a:
                aAdapter.selectAll(!cbA.isChecked());
                cbA.setChecked(!cbA.isChecked()?true:false);
                break;
            case R.id.rl_cb_b:
                bAdapter.selectAll(!cbB.isChecked());
                cbB.setChecked(!cbB.isChecked()?true:false);
                break;
            case R.id.rl_cb_c:
                cAdapter.selectAll(!cbC.isChecked());
                cbC.setChecked(!cbC.isChecked()?true:false);
                break;
            default:
                break;
        }
        showSelectNames();
    }

    /**
     * Checked students are collected from getTotalName of adapters a, b and c, in that order.
     * Names are joined with "、" and ids with ",", and the trailing separator is cut off. Example:
     * two checked students with ids 7 and 9 give "2人" and idStr "7,9".
     */
    private void showSelectNames(){
        StringBuilder buider = new StringBuilder();
        StringBuilder idSb = new StringBuilder();
        int num = 0;
        if(aAdapter.getTotalName()!=null && aAdapter.getTotalName().size()>0){
            for(StudentListBean item : aAdapter.getTotalName()){
                buider.append(item.getRealname()+"、");
                num++;
                idSb.append(item.getId()+",");
            }
        }
        if(bAdapter.getTotalName()!=null && bAdapter.getTotalName().size()>0){
            for(StudentListBean item : bAdapter.getTotalName()){
                buider.append(item.getRealname()+"、");
                num++;
                idSb.append(item.getId()+",");
            }
        }
        if(cAdapter.getTotalName()!=null && cAdapter.getTotalName().size()>0){
            for(StudentListBean item : cAdapter.getTotalName()){
                buider.append(item.getRealname()+"、");
                num++;
                idSb.append(item.getId()+",");
            }
        }
        tvName.setText("");
        String text = buider.toString();
        // Removes the last "、". When nothing is selected, the text stays empty and is shown as
        // such.
        if(text.length()>1) {
            text = text.substring(0, text.length()-1);
        }
        tvName.setText(text);
        tvNum.setText(num+"人");
        // idStr is what the toolbar's send button checks and what sendWork submits; it is empty
        // when no student is checked.
        idStr = idSb.toString();
        if(idSb.length()>1) {
            idStr = idStr.substring(0,idStr.length() - 1);
        }
    }

    @Override
    public void showFail(String e) {
        // A failed request shows the same tap-to-retry empty state as a non-zero reply code.
        emptyLayout.showEmpty();
        emptyLayout.setEmptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Holds the comma-separated ids of the current selection, rewritten on every showSelectNames
     * call.
     */
    String idStr;

    @Override
    public void initListener() {
        // Ties the empty layout to the outer content so it can switch between the list and the
        // empty state.
        emptyLayout.bindView(llOuter);
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before the selection check, so a tap is recorded even when
                // nothing is selected and no request is sent.
                EventCollectHelper.appendEvent("C73");
                if(!TextUtils.isEmpty(idStr)){
                    sendWork();
                } else {
                    ToastUtil.show(HomeworkReissueActivity.this, "0人被选中");
                }
            }
        });
    }

    @Override
    protected String eventCollect(){
        // Event-collection code for this screen, returned to the base class.
        return "25";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_reissue;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected ReissuePresenter onLoadPresenter() {
        return new ReissuePresenter();
    }

    @Override
    public void getData() {
        // Uses the ids taken from the intent. It is called from initParam and from both retry
        // click handlers.
        mPresenter.getData(mClassId, mHomeworkId);
    }

    @Override
    public void sendWork() {
        // Sends whatever idStr holds at call time; a retry from the failure dialog therefore
        // reuses the current selection.
        mPresenter.sendWork(idStr, mHomeworkId);
    }

    @Override
    public void sendSuccess(String msg) {
        // Posts HomeWorkRefreshEvent so subscribers can reload, then returns RESULT_OK to the
        // caller and closes the screen.
        EventBus.getDefault().post(new HomeWorkRefreshEvent());
        NToast.shortToast(this,msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendFail(String msg) {
        // Asks whether to republish. Cancel only closes the dialog, while the positive button
        // closes it and calls sendWork again with the same idStr.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("作业补发失败，需要重新发布吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("重新发布", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendWork();
            }
        });
        builder.create().show();
    }
}
