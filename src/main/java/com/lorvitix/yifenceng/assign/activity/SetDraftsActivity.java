/*
 * Shows the questions of one saved homework draft and lets the user reorder them by drag, delete
 * them, open each one, publish them, or go add more. The draft id and title come from the launch
 * intent. initNetData fetches the draft's questions, wraps each in a QuestionInfoSelected marked
 * selected and numbered by position, and feeds them to ItemDragsAdapter. The static isSort flag,
 * toggled from the toolbar, switches the rows between normal and drag mode, and leaving drag mode
 * renumbers every row in its new order. Leaving by back or the left toolbar button sends the
 * current order to createHomework and, on a zero result code, deletes the old draft and finishes.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.event.QuestionRefreshEvent;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.DraftsSaveBean;
import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.publish.view.PublishHomeWorkActivity;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SetDraftsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    private Button btn_add;
    private Button btn_publish;
    /**
     * Plain copy of the fetched question beans, filled by the network callback; the screen's
     * behaviour reads questionInfoSelectedArrayList instead.
     */
    private ArrayList<QuestionInfo.ListBean> mQuestion;
    private RelativeLayout root;
    private RecyclerView lv_selectedquestion;
    CheckBox allCheckBox;
    /**
     * One wrapper per draft question, built in initNetData and handed to the adapter as its data;
     * the select-all checkbox flips every wrapper's selected flag, and publish and add-more walk
     * this list.
     */
    ArrayList<QuestionInfoSelected> questionInfoSelectedArrayList = new ArrayList<>();
    public TextView tv_total_count;


    /**
     * Stays false until the select-all checkbox is clicked once, so the first click records no
     * "C9" event and every later click does.
     */
    boolean isFirst = false;
    /**
     * Draft id from the "key-id" extra; it is parsed as an int for the fetch, sent to deleteDraft,
     * and passed on to publishing as "draftId".
     */
    private String ids;
    private String title;

    // Whether the list is currently in drag-sort mode
    public static boolean isSort = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectedquestion;
    }

    @Override
    public void initView() {
        // Reads ids and title from the intent here, before any network call or toolbar title can
        // need them.
        getIntentData();
        toolbar.setRightText("排序");
        root = (RelativeLayout) findViewById(R.id.root);
        lv_selectedquestion = (RecyclerView) findViewById(R.id.rc_selectedquestion);
        lv_selectedquestion.setLayoutManager(new LinearLayoutManager(this));
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_publish = (Button) findViewById(R.id.btn_publish);
        tv_total_count = (TextView) findViewById(R.id.tv_total_count);
        allCheckBox = (CheckBox) findViewById(R.id.chb_allow);
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    protected void initContent() {
        // Starts loading the draft's questions, then wires the right toolbar button that toggles
        // drag-sort mode.
        initNetData();
        toolbar.setRightOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventCollectHelper.appendEvent("C8");
                // Each click flips the shared mode flag, so the right button alternates between
                // entering and leaving sort mode; "C8" is recorded on every click.
                isSort = !isSort;
                LogUtils.e("呵呵", Boolean.toString(isSort));
                // Leaving sort mode: dragging is turned off and each wrapper gets sortIndex equal
                // to its current position, so the "N. " prefix that convert shows follows the
                // dragged order. For example, if the third of three rows was dragged to the top,
                // the order becomes C, A, B and they show 1, 2, 3.
                if (!isSort) {
                    UmengEventHelper.onClickEvent(SetDraftsActivity.this, "draft_sort");
                    toolbar.setRightText("排序");
                    // Guarded because the adapter is only built in initListener.
                    if (mAdapter != null) {
                        mAdapter.disableDragItem();
                        int i = 0;
                        for (QuestionInfoSelected questionInfoSelected : mAdapter.getData()) {
                            questionInfoSelected.getListBean().setSortIndex(i);
                            ++i;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    beginSort();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides and removes the floating ball on every return to this screen.
        dismissFloatBall();
        deleteFloatBall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells other screens that the question data may have changed once this screen is gone,
        // whatever way it closed.
        EventBus.getDefault().post(new QuestionRefreshEvent());
    }

    private void getIntentData() {
        ids = getIntent().getStringExtra("key-id");
        title = getIntent().getStringExtra("TiltleName");
    }

    /**
     * Sets up the select-all checkbox: it starts checked, its background follows its checked
     * state, and a click copies that state into every wrapper.
     */
    private void inits() {
        allCheckBox.setChecked(true);
        // Keeps the checkbox background in step with setChecked calls as well as with clicks.
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    allCheckBox.setBackgroundResource(R.drawable.xuanze);
                } else {
                    allCheckBox.setBackgroundResource(R.drawable.buxuanze);
                }
            }
        });
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click only arms isFirst; from the second click on, "C9" is recorded.
                if (isFirst) {
                    EventCollectHelper.appendEvent("C9");
                }
                isFirst = true;
                if (allCheckBox.isChecked()) {
                    allCheckBox.setBackgroundResource(R.drawable.xuanze);
                    for (int i = 0; i < questionInfoSelectedArrayList.size(); i++) {
                        QuestionInfoSelected questionInfoSelected = questionInfoSelectedArrayList.get(i);
                        questionInfoSelected.setSelected(true);
                    }
                } else {
                    allCheckBox.setBackgroundResource(R.drawable.buxuanze);
                    for (int i = 0; i < questionInfoSelectedArrayList.size(); i++) {
                        QuestionInfoSelected questionInfoSelected = questionInfoSelectedArrayList.get(i);
                        questionInfoSelected.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Loads the draft's questions in one request, page 1 with size 10000, so every question is
     * expected in a single page. ids must be a decimal integer string, because Integer.valueOf
     * throws otherwise.
     */
    private void initNetData() {
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getListQuestion
                (Integer.valueOf(ids), 1, 10000);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(this) {

            @Override
            public void onFailure(int code, String message) {
                disMissDialog();

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                try {
                    // Only a zero code with non-null data fills the list; any other reply just
                    // closes the dialog.
                    if (data.getCode() == 0 && data.getData() != null) {
                        QuestionInfo selectedSubject = data.getData();

                        List<QuestionInfo.ListBean> list = selectedSubject.getList();
                        ArrayList<QuestionInfo.ListBean> arrayList = new ArrayList<>();
                        // Each question is numbered by its server order: the first gets sortIndex
                        // 0 and is shown as "1. ". Every wrapper starts selected, which matches
                        // the checked select-all box.
                        for (int i = 0; i < list.size(); i++) {
                            arrayList.add(list.get(i));
                            QuestionInfoSelected questionInfoSelected = new QuestionInfoSelected();
                            QuestionInfo.ListBean questionTitle = list.get(i);
                            questionTitle.setSortIndex(i);
                            questionInfoSelected.setListBean(questionTitle);
                            questionInfoSelected.setSelected(true);
                            questionInfoSelectedArrayList.add(questionInfoSelected);
                        }
                        mQuestion = arrayList;
                        // The wrappers were appended to the list given to the adapter, so a full
                        // refresh shows them.
                        mAdapter.notifyDataSetChanged();
                        initData();
                        // Sets the count a second time, from the fetched list size; this replaces
                        // the value that initData just wrote from ToPublishInfo.
                        tv_total_count.setText("全部题目(" + selectedSubject.getList().size() + "题)");
                    }
                } catch (Exception e) {
                    // Any exception while building the rows is only printed, and the dialog below
                    // is still dismissed.
                    e.printStackTrace();
                }
                disMissDialog();
            }
        });
    }

    /**
     * Shows the total count taken from ToPublishInfo's shared question list, not from this
     * screen's list.
     */
    private void initData() {
        int totalCount = ToPublishInfo.questionList.size();
        tv_total_count.setText("全部题目(" + totalCount + "题)");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:// 更多题目
                UmengEventHelper.onClickEvent(this, "draft_add");

                // Hands every question on this screen, selected or not, to ToPublishInfo before
                // going to the main screen. isSort is reset because it is static and would
                // otherwise carry over.
                for (int i = 0; i < questionInfoSelectedArrayList.size(); i++) {
                    ToPublishInfo.addOne(questionInfoSelectedArrayList.get(i).getListBean());
                }
                isSort = false;
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_publish:// 布置作业
                UmengEventHelper.onClickEvent(this, "draft_publish");

                // Counts questions by type code: 1, 2 and 3 go to the three counters, and any
                // other type is counted in none.
                int choiceCount = 0;
                int moreChoiceCount = 0;
                int subjectiveCount = 0;
                StringBuffer stringBuffer = new StringBuffer();
                // Every wrapper is included, whatever its selected flag.
                for (int i = 0; i < questionInfoSelectedArrayList.size(); i++) {
                    stringBuffer.append(questionInfoSelectedArrayList.get(i).getListBean().getId() + ",");
                    switch (questionInfoSelectedArrayList.get(i).getListBean().getType()) {
                        case 1:
                            choiceCount++;
                            break;
                        case 2:
                            moreChoiceCount++;
                            break;
                        case 3:
                            subjectiveCount++;
                            break;
                    }
                }

                String questions = "";
                // Drops the trailing comma: ids 11 and 12 give "11,12," and then "11,12". An empty
                // list leaves questions as "".
                if (stringBuffer.length() > 0) {
                    questions = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                Intent intent1 = new Intent(this, PublishHomeWorkActivity.class);
                intent1.putExtra("questions", questions);
                intent1.putExtra("choiceCount", choiceCount);
                intent1.putExtra("moreChoiceCount", moreChoiceCount);
                intent1.putExtra("subjectiveCount", subjectiveCount);
                intent1.putExtra("draftId", ids);
                startActivity(intent1);
                break;
        }
    }


    @Override
    public void initListener() {
        btn_add.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        // The left toolbar button does the same as back: it leaves sort mode and saves the current
        // order.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isSort = false;
                changeSrot();
            }
        });
        // Wires the select-all checkbox here, after the views were found in initView.
        inits();

        // The drag listener only logs; the reordering itself is done by the adapter and its drag
        // callback.
        listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e(TAG, "drag start" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.e(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e(TAG, "drag end" + pos);
            }
        };
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        paint.setColor(Color.BLACK);
        // The adapter is built over the wrapper list, which may still be empty here and is filled
        // later by initNetData.
        mAdapter = new ItemDragsAdapter(questionInfoSelectedArrayList, this, ids);
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        // The touch helper is attached now, but rows can only be dragged after beginSort enables
        // dragging on the adapter.
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(lv_selectedquestion);
        // Both click handlers add nothing; row taps are handled by the click listener that convert
        // sets on each row.
        lv_selectedquestion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }
        });
        lv_selectedquestion.setAdapter(mAdapter);
    }

    @Override
    protected String eventCollect() {
        return "2";
    }

    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    private OnItemDragListener listener;
    ItemDragsAdapter mAdapter;

    /**
     * Enters drag-sort mode: enables dragging with the shared touch helper, numbers the rows from
     * 0 in their current order, and redraws so convert shows the sort handles because isSort is
     * now true.
     */
    final void beginSort() {
        mAdapter.enableDragItem(mItemTouchHelper);
        mAdapter.setOnItemDragListener(listener);
        int i = 0;
        for (QuestionInfoSelected questionInfoSelected : mAdapter.getData()) {
            questionInfoSelected.getListBean().setSortIndex(i);
            ++i;
        }
        mAdapter.notifyDataSetChanged();
        toolbar.setRightText("完成排序");
    }

    /**
     * Saves and closes. An empty list closes at once. Otherwise the question ids are joined in
     * adapter order, for example "5,9,3", and sent to createHomework. The screen only closes when
     * that call returns code 0, so a failed request leaves it open with the dialog dismissed.
     */
    final void changeSrot() {
        if (mAdapter.getData().size() == 0) {
            finish();
        } else {
            showDialog();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                sb.append(mAdapter.getData().get(i).getListBean().getId() + ",");
            }
            String questions = "";
            if (sb.length() > 0) {
                questions = sb.substring(0, sb.length() - 1);
            }
            createNewHomewrok(questions);
        }
    }

    /**
     * Deletes the draft by ids on the server. It shows no dialog itself and relies on the one
     * opened by changeSrot, closing it in both callbacks. A JSON parse error in the reply is only
     * printed.
     */
    public void disPlayThisHomework() {
        if (!TextUtils.isEmpty(ids)) {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class)
                    .deleteDraft(ids);
            HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
                @Override
                public void onFailure(int code, String message) {
                    disMissDialog();
                }

                @Override
                public void onSuccess(Response response, String data) {
                    disMissDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    /**
     * Sends the ordered ids and title to createHomework. On a zero result code, it deletes the old
     * draft and finishes, so the order is kept as a new record rather than an edit of the draft.
     */
    private void createNewHomewrok(String questions) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class)
                .createHomework(0, 0, questions, title);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();

            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    disMissDialog();
                    Gson gson = new Gson();
                    // A reply Gson cannot parse, or that parses to null, throws. The exception is
                    // logged by the catch below, and the screen stays open.
                    DraftsSaveBean draftsSaveBean = gson.fromJson(data, DraftsSaveBean.class);
                    if (draftsSaveBean.getCode() == 0) {
                        disPlayThisHomework();
                        finish();
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Does not call super. Back always goes through changeSrot, which finishes only when the
        // list is empty or the save succeeds.
        isSort = false;
        changeSrot();
    }

    /**
     * Event-bus callback for a collect or uncollect. It finds the first row whose question id
     * equals the event id, updates its collected flag, and redraws just that row.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        //收藏之后的回调
        if (mAdapter != null) {
            String id = event.getId();
            try {
                // The loop bound comes from the wrapper list while the rows come from the adapter.
                // Any exception, including one from a null event id, is caught and only printed.
                for (int i = 0; i < questionInfoSelectedArrayList.size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getListBean().getId())) {
                        mAdapter.getItem(i).getListBean().setIsCollect(event.getCollected());
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Binds each wrapper to an item_draggable_view row: stats, number and question body, a delete
     * button, a tap that opens the question detail, and a sort handle shown only in sort mode.
     */
    class ItemDragsAdapter extends BaseItemDraggableAdapter<QuestionInfoSelected, BaseViewHolder> {
        BaseActivity mContext;
        /**
         * Draft id used when deleting the last row empties the draft.
         */
        private String mId;

        public ItemDragsAdapter(ArrayList data, BaseActivity context, String id) {
            super(R.layout.item_draggable_view, data);
            mContext = context;
            mId = id;
        }


        @Override
        protected void convert(final BaseViewHolder helper, final QuestionInfoSelected item) {
            helper.setText(R.id.tv_answer_count, "被采纳:" + item.getListBean().getAdopitionCount() + "次");
            helper.setText(R.id.tv_correct_count, "正确率：" + item.getListBean().getCorrectRage() + "%");
            ((ShowQuestionView) helper.getView(R.id.question_list)).setInfomation(item.getListBean().getSortIndex() + 1 + ". "
                    , item.getListBean().getQuestionType(), item.getListBean().getLevelStr());

            try {
                // Type 3 questions show their title as graph text in the DraweeTextView with empty
                // question data. Other types hide that view and let ShowQuestionView render the
                // title and options.
                if (item.getListBean().getType() == 3) {
                    helper.getView(R.id.question_list).setVisibility(View.VISIBLE);
                    ((ShowQuestionView) helper.getView(R.id.question_list)).setQuestionData("", "");
                    helper.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                    ((DraweeTextView) helper.getView(R.id.draweeTV)).setText(GraphTextUtil.buildText(item.getListBean().getTitle()));
                } else {
                    helper.getView(R.id.draweeTV).setVisibility(View.GONE);
                    helper.getView(R.id.question_list).setVisibility(View.VISIBLE);
                    ((ShowQuestionView) helper.getView(R.id.question_list)).setQuestionData(item.getListBean().getTitle(), item.getListBean().getOptions());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setImageResource(R.id.iv_add_question, R.drawable.shanchu);

            // Delete removes the row at its current layout position and updates the count. When
            // the last row goes, the draft itself is deleted on the server.
            helper.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("删除,删除" + helper.getLayoutPosition());
                    mData.remove(helper.getLayoutPosition());
                    notifyItemRemoved(helper.getLayoutPosition());
                    QuestionInfo.ListBean item1 = item.getListBean();
                    tv_total_count.setText("全部题目(" + mAdapter.getData().size() + "题)");
                    mContext.dismissFloatBall();
                    // Emptying the list also means changeSrot will just finish on back instead of
                    // saving.
                    if (mData.size() == 0) {
                        disPlayThisHomework();
                    }
                }
            });
            // A row tap opens QuestionInfoActivity for this question, with a 1-based rank taken
            // from the holder's position.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, QuestionInfoActivity.class);//跳转到题目详情
                    intent.putExtra("titleName", "题目详情");
                    intent.putExtra("rank", "" + (helper.getPosition() + 1));
                    intent.putExtra("questionId", "" + item.getListBean().getId());
                    intent.putExtra("questionInfo", item.getListBean());
                    mContext.startActivity(intent);
                }
            });

            // Set on every bind because rows are recycled and the shared flag can change between
            // binds.
            if (isSort) {
                helper.getView(R.id.iv_sort).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_sort).setVisibility(View.GONE);
            }
        }


        /**
         * Shows the loading dialog and, if mId is non-empty, deletes that draft; both callbacks
         * dismiss the dialog, and a JSON parse error in the reply is only printed.
         */
        public void disPlayThisHomework() {
            showDialog();
            if (!TextUtils.isEmpty(mId)) {
                Call<ResponseBody> call = ServiceHelper.getInstance().getService(SetDraftsActivity.this, HomeService.class)
                        .deleteDraft(mId);
                HttpHelper.getInstance().post(call, new HttpCallback<String>(SetDraftsActivity.this) {
                    @Override
                    public void onFailure(int code, String message) {
                        disMissDialog();
                    }

                    @Override
                    public void onSuccess(Response response, String data) {
                        disMissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(data);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
    }

    /**
     * Holds row views looked up by id in its constructor: number, type, title, four options,
     * difficulty icon, add icon, the two stat texts and the whole-question layout.
     */
    static class ViewHolder {
        TextView tv_number;
        TextView tv_type;
        FlexibleRichTextView mv_option_a;
        FlexibleRichTextView mv_option_b;
        FlexibleRichTextView mv_option_c;
        FlexibleRichTextView mv_option_d;
        FlexibleRichTextView mv_title;
        ImageView iv_tier;
        ImageView iv_add_question;
        public TextView tv_answer_count;
        public TextView tv_correct_count;
        public LinearLayout ll_item_question;

        public ViewHolder(View view) {
            this.tv_number = (TextView) view.findViewById(R.id.tv_number);// 题号
            this.tv_type = (TextView) view.findViewById(R.id.tv_type);// 题型
            this.mv_option_a = (FlexibleRichTextView) view.findViewById(R.id.mv_option_a);
            this.mv_option_b = (FlexibleRichTextView) view.findViewById(R.id.mv_option_b);
            this.mv_option_c = (FlexibleRichTextView) view.findViewById(R.id.mv_option_c);
            this.mv_option_d = (FlexibleRichTextView) view.findViewById(R.id.mv_option_d);
            this.mv_title = (FlexibleRichTextView) view.findViewById(R.id.mv_title);// 标题
            this.iv_tier = (ImageView) view.findViewById(R.id.iv_tier);// 难度
            this.iv_add_question = (ImageView) view.findViewById(R.id.iv_add_question);
            this.tv_answer_count = (TextView) view.findViewById(R.id.tv_answer_count);
            this.tv_correct_count = (TextView) view.findViewById(R.id.tv_correct_count);// 正确率
            this.ll_item_question = (LinearLayout) view.findViewById(R.id.ll_item_question);// 题目，单个解析整体布局
        }
    }
}
