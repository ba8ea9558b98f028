/*
 * Shows one homework set's questions as a paged list, with header details and the title taken from
 * the launching Intent. Pages are fetched through HomeService, and each response either rebuilds
 * the adapter (page 1) or appends to it. Each row can add or remove its question in ToPublishInfo,
 * and the toolbar's right text toggles collection of the whole homework through the
 * AddToCollectionPopUtil singleton. The fields page, pagesize, isRefresh, isLoadMore and status
 * are shared between the request, refresh and collect paths. initContent must read the Intent
 * before initSecondTitle, which sets homewrok_id, before initData uses it.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.eventbusbean.Add2GroupCollectEvent;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements LoadingListener to get onRefresh and onReqMore from the list view, and
 * IFloatBallListEvent to get the FloatBallContentEvent handler further down.
 */
public class DoTextActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener,IFloatBallListEvent {

    /**
     * These fields are bound by annotation, yet initSecondTitle looks up the header views again
     * with findViewById into locals of its own.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @BindView(R.id.homework_count)
    TextView homeworkCount;

    @BindView(R.id.tv_scool_name)
    TextView tvScoolName;
    @BindView(R.id.civ_homework_cavatar)
    CircleImageView civHomeworkCavatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.lin_teacher)
    LinearLayout linTeacher;
    /**
     * Holds the "Title" extra, which becomes the toolbar title.
     */
    String tiltle;
    String questionId;
    Gson gson = new Gson();
    /**
     * Set by onRefresh or onReqMore before a request and cleared in dismissRefresh, so only the
     * indicator that was started gets ended.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    MyAdapter myAdapter;
    /**
     * Raw "isCollect" extra; 0 selects setCollect and 1 selects setCollected, while any other
     * value leaves status at its default 0.
     */
    private int isCollect;
    private static final int COLLECT = 1000;  // 未收藏
    private static final int COLLECTED = 2000;  //已收藏
    /**
     * When true, setCollect and setCollected still update status but leave the toolbar's right
     * text and click handler untouched.
     */
    private boolean isFromCollect;
    /**
     * Either COLLECT or COLLECTED once set; it records the state before a group collect request,
     * and onDestroy reports it.
     */
    private int status;
    /**
     * Read from the "HOMEWORKID" extra and replaced by "1" in initData when absent; it is both the
     * request key and the collection id.
     */
    String homewrok_id;
    Intent intent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_do_text;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initContent() {
        // The intent field must be assigned here, because initSecondTitle reads its extras through
        // this field rather than calling getIntent.
        intent = getIntent();
        tiltle = intent.getStringExtra("Title");
        isCollect = intent.getIntExtra("isCollect", 0);
        isFromCollect = intent.getBooleanExtra("isFromCollect",false);
        toolbar.setTitle(tiltle);
        // initSecondTitle fills homewrok_id, so it has to run before initData; showDialog opens
        // the loading dialog that both request callbacks dismiss.
        initSecondTitle();
        showDialog();
        initData();


        toolbar.setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AddToCollectionPopUtil.getInstance().initGroup();
        // Only the group callbacks act. The single-item callbacks are empty, so a single collect
        // result changes nothing on this screen.
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {

            }

            @Override
            public void onCollectSingleFail() {

            }

            @Override
            public void onCollectGroupSuccess() {
                // status still holds the state from before the request, so a success flips it:
                // COLLECT (1000) means the homework was just added and becomes COLLECTED, and
                // anything else is treated as a removal.
                if (status == COLLECT) {
                    setCollected();
                    EventBus.getDefault().post(new Add2CollectEvent());
                    ToastUtil.show(YiMathApplication.getContext(), "收藏成功");
                } else {
                    setCollect();
                    EventBus.getDefault().post(new Add2CollectEvent());
                    ToastUtil.show(YiMathApplication.getContext(), "取消收藏成功");
                }
            }

            @Override
            public void onCollectGroupFail() {

            }
        });

        // Runs after initData has been started, so the toolbar state is set while the first page
        // is still loading.
        switch (isCollect){
            case 0:
                setCollect();
                break;
            case 1:
                setCollected();
                break;
        }
    }

    @Override
    public void initTitle() {

    }

    /**
     * Each call replaces the right-side click listener, so the click action always matches the
     * state just drawn; here a click opens the group popup anchored on the right text view.
     */
    private void setCollect(){
        status = COLLECT;
        if(!isFromCollect) {
            toolbar.setRightText("收藏");
            Drawable screenDrawalbe = getResources().getDrawable(R.drawable.star_collect);
            // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are
            // set to its minimum size first or the star would not show.
            screenDrawalbe.setBounds(0, 0, screenDrawalbe.getMinimumWidth(), screenDrawalbe.getMinimumHeight());
            toolbar.getTextRight().setCompoundDrawables(screenDrawalbe, null, null, null);
            toolbar.getTextRight().setCompoundDrawablePadding(UIUtils.dip2px(5));
            toolbar.setRightOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddToCollectionPopUtil.getInstance().showPopGroup(toolbar.getTextRight(), homewrok_id + "");
                }
            });
        }
    }

    /**
     * Mirrors setCollect, but the click calls cancelGroup directly with no popup.
     */
    private void setCollected(){
        status = COLLECTED;
        if(!isFromCollect) {
            toolbar.setRightText("取消收藏");
            Drawable screenDrawalbe = getResources().getDrawable(R.drawable.star_collected);
            screenDrawalbe.setBounds(0, 0, screenDrawalbe.getMinimumWidth(), screenDrawalbe.getMinimumHeight());
            toolbar.getTextRight().setCompoundDrawables(screenDrawalbe, null, null, null);
            toolbar.getTextRight().setCompoundDrawablePadding(UIUtils.dip2px(5));
            toolbar.setRightOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddToCollectionPopUtil.getInstance().cancelGroup(homewrok_id + "");
                }
            });
        }
    }
    @Override
    public void initListener() {
        // Registers this activity for both pull-to-refresh and load-more callbacks.
        yimathView.setRefreshListener(this);
    }

    /**
     * Fills the header from four extras; for example, QUESTION_COUNT "12" shows as 全部题目(12题), and
     * Glide swaps in head_place_holder if the avatar fails to load.
     */
    private void initSecondTitle() {
        TextView homework_count = (TextView) findViewById(R.id.homework_count);
        TextView tv_scool_name = (TextView) findViewById(R.id.tv_scool_name);
        TextView tv_teacher_name = (TextView) findViewById(R.id.tv_teacher_name);
        CircleImageView civ_homework_cavatar = (CircleImageView) findViewById(R.id.civ_homework_cavatar);

        String homeworkCount = intent.getStringExtra("QUESTION_COUNT");
        String schoolName = intent.getStringExtra("SCHOOLNAME");
        String teacherName = intent.getStringExtra("TEACHERNAME");
        String cavatarUrl = intent.getStringExtra("AVATARURL");
        homewrok_id = intent.getStringExtra("HOMEWORKID");

        homework_count.setText("全部题目" + "(" + homeworkCount + "题)");
        tv_scool_name.setText(schoolName);
        tv_teacher_name.setText(teacherName);
        Glide.with(this).load(cavatarUrl).error(R.drawable.head_place_holder).into(civ_homework_cavatar);

    }

    /**
     * Requests page number page with pagesize items; both callbacks first end any refresh or
     * load-more indicator and the dialog, then branch on whether this was the first page.
     */
    final void initData() {

        if (homewrok_id == null) {
            homewrok_id = "1";
        }
        try {
            // Reads the page and pagesize fields at call time, so onRefresh and onReqMore set page
            // before calling in.
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getListQuestions(homewrok_id, pagesize, page);
            // Any exception thrown while building or posting the call is only logged in the catch
            // below.
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(this) {

                @Override
                public void onFailure(int code, String message) {
                    dismissRefresh();
                    disMissDialog();
                    LogUtils.e("网络请求失败");

                    // A failed first page swaps the list for an error view whose click reopens the
                    // dialog and repeats the same request; a failed later page only marks the list
                    // as ended.
                    if (page == 1) {
                        yimathView.showError();
                        yimathView.setErrorClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog();
                                initData();
                            }
                        });
                    } else {
                        yimathView.setNoMore();

                    }
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {

                    dismissRefresh();
                    disMissDialog();


                    // Code 0 is the only success case; any other server code is handled like a
                    // network failure.
                    switch (data.getCode()) {
                        case 0:
                            QuestionInfo questionInfo = data.getData();
                            /*********布局设置++++++++*************/
                            yimathView.showSuccess();
                            if (page == 1) {
                                // A fresh adapter is built on page 1, so a refresh replaces every
                                // row instead of appending; a first page shorter than pagesize,
                                // for example 7 of 10, ends paging at once.
                                myAdapter = new MyAdapter(DoTextActivity.this, questionInfo.getList());
                                yimathView.setAdapter(new LinearLayoutManager(DoTextActivity.this), myAdapter);
                                if (questionInfo.getList().size() < pagesize) {
                                    yimathView.setNoMore();
                                }
                            } else {
                                /********获得到数据++++++++*****************/
                                if (questionInfo.getList().size() > 0) {
                                    // A later page is appended even if it is short, for example 4
                                    // items, so paging only stops when a further request returns
                                    // an empty list.
                                    myAdapter.addData(questionInfo.getList());
                                } else {
                                    yimathView.setNoMore();
                                }
                            }
                            /***********布局设置----------*********/

                            break;
                        default:
                            if (page == 1) {
                                yimathView.showError();
                                yimathView.setErrorClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog();
                                        initData();
                                    }
                                });
                            } else {
                                yimathView.setNoMore();
                            }
                    }
                }


            });
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }


    /**
     * Pages are numbered from 1, with 10 items requested per page.
     */
    int page = 1;
    int pagesize = 10;

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting to 1 sends the response down the branch that rebuilds the adapter.
        page = 1;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // page is raised before the request, so the callback sees the new page number and takes
        // the append branch.
        page++;
        initData();
    }

    final void dismissRefresh() {
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }

    }

    /**
     * Binds QuestionInfo.ListBean items to the item_question layout; each row shows its number,
     * stats, question body and an add toggle.
     */
    class MyAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {

        public MyAdapter(Context context, List<QuestionInfo.ListBean> datas) {
            super(context, R.layout.item_question, datas);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final QuestionInfo.ListBean item) {
            // position comes from the item's index in the adapter data and drives both the "N."
            // label and the rank passed on click.
            final int position = getPosition(item);

            // Only the row at position 0 passes its add icon to sendGuideEvent.
            if (position == 0) {
                sendGuideEvent(holder.getImageView(R.id.iv_add_question));
            }

            String id = item.getId();
            // The icon is chosen on every bind, because reused holders would otherwise keep
            // another row's icon: shanchu when the id is in ToPublishInfo, jia otherwise.
            if (ToPublishInfo.isExist(id)){
                holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
            }else{
                holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
            }

            //每一个item跳转都是在activity之间的
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), QuestionInfoActivity.class);
                    // rank is 1-based and sent as a string; position 0 becomes "1".
                    int rank = position + 1;
                    intent.putExtra("titleName", "题目详情");
                    intent.putExtra("rank", rank + "");
                    intent.putExtra("questionId", item.getId() + "");
                    intent.putExtra("questionInfo", item);
                    startActivity(intent);
                }
            });
            // Toggles membership in ToPublishInfo and swaps the icon to match; the animation plays
            // only when a question is added.
            holder.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToPublishInfo.isExist(id)){
                        ToPublishInfo.removeOne(item);
                        holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
                    }else{
                        ToPublishInfo.addOne(item);
                        holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
                        setAnim(holder.getImageView(R.id.iv_add_question));

                    }

                }
            });

            // The values are shown as received; for example, an adoption count of 5 reads 被采纳: 5次.
            holder.getTextView(R.id.tv_answer_count).setText("被采纳: " + item.getAdopitionCount() + "次");
            holder.getTextView(R.id.tv_correct_count).setText("正确率：" + item.getCorrectRage() + "%");


            //设置题号、题型和难度
            ShowQuestionView showQuestionView;
            showQuestionView = (ShowQuestionView) holder.getView(R.id.question_list);
            // The number label is 1-based; position 2 shows "3.".
            showQuestionView.setInfomation(((position + 1) + "."), item.getQuestionType(), item.getLevelStr());

            try {
                // For type 3 the title goes through GraphTextUtil.buildText into draweeTV, and
                // ShowQuestionView gets empty strings. Other types hide draweeTV and pass title
                // and options to ShowQuestionView. An exception is printed, and the row keeps
                // whatever was already set.
                if (item.getType() == 3) {
                    holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                    ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData("","");
                    holder.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                    holder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(item.getTitle()));

                } else {
                    holder.getView(R.id.draweeTV).setVisibility(View.GONE);
                    holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                    ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(item.getTitle(), item.getOptions());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Refreshes the first row whose id matches the event; before any page has loaded myAdapter is
     * null and the event is ignored. The event id must be non-null, since equals is called on it.
     */
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if(myAdapter!=null){
            String id = event.getId();
            for (int i = 0; i < myAdapter.getDatas().size(); i++){
                if(id.equals(myAdapter.getItem(i).getId())) {
                    myAdapter.onItemChanged(i);
                    break;
                }
            }
        }else{
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Posts this homework's final state on the way out, with collected 1 for COLLECTED and 0
        // otherwise, including when status was never set.
        Add2GroupCollectEvent add2CollectEvent = new Add2GroupCollectEvent();
        add2CollectEvent.setId(homewrok_id+"");
        add2CollectEvent.setCollected(status==COLLECTED?1:0);
        EventBus.getDefault().post(add2CollectEvent);

        // The popup utility is a singleton, so its listener is set to null here before
        // super.onDestroy.
        AddToCollectionPopUtil.getInstance().setOnCollectListener(null);
        super.onDestroy();
    }

    /**
     * Copies the event's collected value into the matching row and redraws it. Exceptions raised
     * while scanning the rows are caught and printed, not thrown.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if(myAdapter!=null){
            String id = event.getId();
            try{

            for (int i = 0; i < myAdapter.getDatas().size(); i++){
                if(id.equals(myAdapter.getItem(i).getId())){
                    myAdapter.getItem(i).setIsCollect(event.getCollected());
                    myAdapter.onItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }else{
            return;
        }
    }
}
