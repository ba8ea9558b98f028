/*
 * Shows the questions picked for a homework and lets the user drag them into a new order, save
 * them as a draft, clear them all, or go on to publishing. onCreate wraps each question from
 * ToPublishInfo in a selected QuestionInfoSelected whose sortIndex is its position, and finishes
 * at once when there are none. initListener builds the drag adapter over that list. Clicks on the
 * toolbar and the bottom buttons go through small listener classes and AspectJ closures to static
 * onClickBody methods. Those methods reach back into package-visible fields such as mAdapter,
 * toolbar and isSort.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.adapter.ItemDragAdapter;
import com.lorvitix.yifenceng.assign.event.QuestionRefreshEvent;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.DraftsSaveBean;
import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.publish.view.PublishHomeWorkActivity;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述: 显示选中的题目的Activity
 */

public class SelectedQuestionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Signatures for the two logged join points, onResume and onClick. initJoinPoints fills both
     * once from the static initializer.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Package-visible so EditClickListener and SaveDraftClickListener can read its rows in their
     * shown order. It is assigned only in initListener, which is why onEventMainThread checks it
     * for null.
     */
    ItemDragAdapter mAdapter;           //定义Adapter
    private RecyclerView lv_selectedquestion;
    private Button btn_add, btn_publish;
    public TextView tv_total_count;//题目总数
    private RelativeLayout root;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.point)
    ImageView point;

    /**
     * Set from ToPublishInfo.GetQuestionList in onCreate and used only there to build the rows.
     */
    private ArrayList<QuestionInfo.ListBean> mQuestion;

    private PopupMenu popupMenu;

    /**
     * Every entry is added with selected set to true. onClickBody's btn_add and btn_publish
     * branches read this list, while SaveDraftClickListener reads mAdapter.getData().
     */
    private ArrayList<QuestionInfoSelected> questionInfoSelectedArrayList = new ArrayList<>();
    /**
     * Row view the second guide points at. It stays null until showGuide(View) is called, and
     * while it is null that guide is skipped.
     */
    private View deleteView;

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectedQuestionActivity.java", SelectedQuestionActivity.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.assign.activity.SelectedQuestionActivity", "", "", "", "void"), 124);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.SelectedQuestionActivity", "android.view.View", "v", "", "void"), 449);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // btn_add is assigned only in inits, reached through initView. This line therefore needs
        // that to have happened during super.onCreate.
        btn_add.setText("存入待发作业");
        mQuestion = ToPublishInfo.GetQuestionList();
        // With no questions there is nothing to show. The activity finishes and returns before
        // building rows or calling initData.
        if (null == mQuestion || mQuestion.size() == 0) {
            finish();
            return;
        }
        // Each question gets its list position as sortIndex, for example the third gets 2. It is
        // wrapped as selected, so rows start in ToPublishInfo's order.
        for (int i = 0; i < mQuestion.size(); i++) {
            QuestionInfoSelected infoSelected = new QuestionInfoSelected();
            QuestionInfo.ListBean bean = mQuestion.get(i);
            bean.setSortIndex(i);
            infoSelected.setListBean(bean);
            infoSelected.setSelected(true);
            questionInfoSelectedArrayList.add(infoSelected);
        }
        initData();
    }

    @Override
    protected void onResume() {
        // The join point is built before the body and logged in finally. The resume is therefore
        // recorded even if the guide or float-ball calls throw.
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            showGuide();
            super.onResume();
            dismissFloatBall();
            deleteFloatBall();
        } finally {
            EventAspect.aspectOf().log(joinPoint);
        }
    }

    @Override
    protected void initContent() {
        // The left button gets BackClickListener here, and initData later sets CloseClickListener
        // on the same button. Whichever of the two runs last decides which listener stays.
        toolbar.setTitle("已选题目");
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        toolbar.setRightText("编辑");
        // The right button toggles sorting. EditClickListener reads and resets the label set here.
        toolbar.setRightOnClickListener(new EditClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectedquestion;
    }

    @Override
    public void initView() {

        inits();
    }

    /**
     * Chains four mask steps under the key "float_add": btn_add, btn_publish, the toolbar's right
     * text, and a centred image 70dp down. Dismissing them builds a second chain under
     * "float_remove" for the row's delete view. Dismissing that chain hides the float ball.
     */
    private void showGuide() {
        HighLightGuideView.builder(this)
                .addMaskGuideView(
                        MaskGuideView.getInstance().setTargetView(btn_add)
                                .setText("点击这里存入待发!")
                                .setBitmapArrow(HighLightGuideView.reverseImage(R.drawable.guide_bend_down_bottom, -1, 1))
                                .setArrowOffset(-UIUtils.dip2px(80), 0)
                                .setOffset(-UIUtils.dip2px(15), 0)
                                .setHighLight(true)
                                .setDirection(HighLightGuideView.Direction.TOP)
                                .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))

                .addMaskGuideView(
                        MaskGuideView.getInstance()
                                .setTargetView(btn_publish)
                                .setText("点击这里发布作业!")
                                .setBitmapArrow(R.drawable.guide_bend_down_bottom)
                                .setHighLight(true)
                                .setArrowOffset(UIUtils.dip2px(65), 0)
                                .setOffset(UIUtils.dip2px(15), 0)
                                .setDirection(HighLightGuideView.Direction.TOP)
                                .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT))

                .addMaskGuideView(
                        MaskGuideView.getInstance()
                                .setTargetView(toolbar.getTextRight())
                                .setText("点击这里对已选试题进行排序和清空操作!")
                                .setBitmapArrow(R.drawable.guide_bold_down_bottom)
                                .setHighLight(true)
                                .setDirection(HighLightGuideView.Direction.LEFT_BOTTOM)
                                .setTargetPadding(UIUtils.dip2px(-10))
                                .setShape(HighLightGuideView.Shape.VIEWSTYLE_CIRCLE))
                .addMaskGuideView(MaskGuideView.getInstance().setBitmap(R.drawable.guide_i_know).setDirection(HighLightGuideView.Direction.CENTER).setOffset(0, UIUtils.dip2px(70)))
                .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs only if a row has already registered its delete view through
                        // showGuide(View). Otherwise no second guide is built.
                        if (deleteView != null)
                            HighLightGuideView.builder(SelectedQuestionActivity.this).addMaskGuideView(
                                    MaskGuideView.getInstance()
                                            .setTargetView(deleteView)
                                            .setText("点击这里对单道试题进行删除")
                                            .setBitmapArrow(R.drawable.guide_bold_down_bottom)
                                            .setHighLight(true)
                                            .setDirection(HighLightGuideView.Direction.LEFT_TOP)
                                            .setShape(HighLightGuideView.Shape.VIEWSTYLE_CIRCLE)
                                            .setTargetPadding(UIUtils.dip2px(30)))
                                    .addMaskGuideView(MaskGuideView.getInstance().setBitmap(R.drawable.guide_i_know).setDirection(HighLightGuideView.Direction.CENTER).setOffset(0, UIUtils.dip2px(70)))
                                    .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            dismissFloatBall();
                                        }
                                    }).
                                    showOnce("float_remove");
                    }
                })
                .showOnce("float_add");
    }

    /**
     * Only stores the target for the second guide. It shows nothing itself.
     */
    public void showGuide(View view) {
        deleteView = view;
    }

    @Override
    public void initTitle() {

    }

    /**
     * Looks up the list, buttons and count label, and gives the list a vertical
     * LinearLayoutManager. Both buttons route to this activity's onClick, which dispatches by view
     * id.
     */
    private void inits() {
        root = (RelativeLayout) findViewById(R.id.root);
        lv_selectedquestion = findViewById(R.id.rc_selectedquestion);
        lv_selectedquestion.setLayoutManager(new LinearLayoutManager(this));
        btn_add = findViewById(R.id.btn_add);
        btn_publish = findViewById(R.id.btn_publish);
        tv_total_count = findViewById(R.id.tv_total_count);

        // initData sets the same listener again, which simply replaces it.
        btn_add.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, including the early finish in onCreate when there are no
        // questions.
        super.onDestroy();
        EventBus.getDefault().post(new QuestionRefreshEvent());
    }

    private void initData() {
        // The count comes straight from ToPublishInfo.questionList rather than from mQuestion or
        // the adapter.
        int totalCount = ToPublishInfo.questionList.size();
        tv_total_count.setText("全部题目(" + totalCount + "题)");
        btn_add.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        // Replaces the left-button listener, so the button then finishes the activity without
        // touching isSort.
        toolbar.setLeftOnClickListener(new CloseClickListener(this));

    }

    //保存草稿
    final void requestDraftsSave(String questions, String title) {

        // Both callbacks dismiss this progress dialog. createHomework receives 0, 0, the
        // comma-joined ids and the draft name.
        showDialog(this, "");
        LogUtils.e("HttpHelper--------------" + questions);
        LogUtils.e("HttpHelper--------------" + title);
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).
                createHomework(0, 0, questions, title);
        // The callback is bound to this activity. On success the body is parsed as a
        // DraftsSaveBean.
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    disMissDialog();
                    DraftsSaveBean bean = new Gson().fromJson(data, DraftsSaveBean.class);
                    // Only code 0 counts as saved: the message is shown, ToPublishInfo is emptied
                    // and the screen closes. Any other code leaves everything as it is, with no
                    // message.
                    if (bean.getCode() == 0) {

                        NToast.shortToast(SelectedQuestionActivity.this, bean.getMessage());
                        ToPublishInfo.clearAll();
                        finish();
                    }
                } catch (Exception e) {
                    // A parse failure, or a null bean failing on getCode, is logged and dropped.
                    // The progress dialog was already dismissed first, so it never stays open.
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * 加入草稿
     */

    private void showAdd2Draft() {


        final android.app.Dialog deleteDialog;
        // The dialog is built on AppManager's top activity rather than on this one, sized to fill
        // its parent.
        final View dialogView = View.inflate(AppManager.getInstance().getTopActivity(), R.layout.layout_dialog_new_group, null);
        deleteDialog = new android.app.Dialog(AppManager.getInstance().getTopActivity(), R.style.Dialog);
        deleteDialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final EditText et_content = (EditText) dialogView.findViewById(R.id.et_content);
        TextView title = (TextView) dialogView.findViewById(R.id.title);

        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        title.setText("新建待发作业");
        deleteDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = deleteDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);


        // Both buttons receive the dialog so either can dismiss it. Saving also reads the name
        // from et_content.
        negativeButton.setOnClickListener(new CancelClickListener(this, deleteDialog));
        positiveButton.setOnClickListener(new SaveDraftClickListener(this, et_content, deleteDialog));

        deleteDialog.show();
    }


    /**
     * Handles the two bottom buttons once the aspect runs the closure. Both branches do nothing
     * when the selection list is null or empty.
     */
    static final void onClickBody(SelectedQuestionActivity activity, View v, JoinPoint joinPoint) {//NOSONAR
        switch (v.getId()) {
            case R.id.btn_add:
                if (null == activity.questionInfoSelectedArrayList || activity.questionInfoSelectedArrayList.size() == 0)
                    return;
                UmengEventHelper.onClickEvent(activity, "float_ball_add_to_draft");
                activity.showAdd2Draft();
                break;
            case R.id.btn_publish:
                if (null == activity.questionInfoSelectedArrayList || activity.questionInfoSelectedArrayList.size() == 0)
                    return;
                // The ids are joined with a comma after each. The counts sort questions by type: 1
                // and any type other than 2 or 3 count as single choice, 2 as multiple choice, 3
                // as subjective.
                StringBuffer stringBuffer = new StringBuffer();
                int choiceCount = 0;//选择题个数
                int moreChoiceCount = 0;//多选题个数
                int subjectiveCount = 0;//主观题个数
                for (int i = 0; i < activity.questionInfoSelectedArrayList.size(); i++) {
                    stringBuffer.append(activity.questionInfoSelectedArrayList.get(i).getListBean().getId() + ",");
                    LogUtils.e("choiceCount----------------type-------------" + activity.questionInfoSelectedArrayList.get(i).getListBean().getType());
                    // Example: types 1, 3, 5, 2 give choiceCount 2, moreChoiceCount 1 and
                    // subjectiveCount 1.
                    switch (activity.questionInfoSelectedArrayList.get(i).getListBean().getType()) {
                        case 1:
                            choiceCount++;

                            break;
                        case 2:
                            moreChoiceCount++;
                            break;
                        case 3:
                            subjectiveCount++;
                            break;
                        default:
                            choiceCount++;
                            break;
                    }
                }
                // This check is always true here. The list is non-empty and each append adds at
                // least a comma, so there is always a trailing comma to strip.
                if (stringBuffer.length() != 0) {
                    LogUtils.e("choiceCount----------------" + choiceCount);
                    String questions = stringBuffer.substring(0, stringBuffer.length() - 1);

                    // PublishHomeWorkActivity receives the ids and the three counts as extras
                    // under these keys. This screen stays open.
                    Intent intent = new Intent(activity, PublishHomeWorkActivity.class);
                    intent.putExtra("questions", questions);
                    intent.putExtra("choiceCount", choiceCount);
                    intent.putExtra("moreChoiceCount", moreChoiceCount);
                    intent.putExtra("subjectiveCount", subjectiveCount);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {//NOSONAR
        try {
            // The view is both the join point's argument and part of the closure state. The
            // closure's run then calls the static onClickBody with this activity.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect eventAspect = EventAspect.aspectOf();
            eventAspect.logClickEvent(new SelectedQuestionActivityOnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Handed to the adapter only when sorting starts from the popup menu. Its callbacks only log
     * positions.
     */
    private OnItemDragListener listener;
    //用于排序
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The touch helper is attached to the list here, but the adapter receives it only in the
     * popup's sort branch.
     */
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    @Override
    public void initListener() {
        // drag listener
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
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20);
        textPaint.setColor(Color.BLACK);


        // The drag callback is bound to this adapter, and the helper is attached to the list
        // before the adapter is set on it.
        mAdapter = new ItemDragAdapter(questionInfoSelectedArrayList, this);

        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(lv_selectedquestion);

        // Item clicks do nothing, and long clicks only keep the default behaviour.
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


    /**
     * True while drag sorting is on. The popup's sort item sets it, and EditClickListener's next
     * click and BackClickListener clear it. EditClickListener reads it to choose its branch.
     */
    public boolean isSort = false;

    /**
     * Builds the menu once, anchored at the point view and shown at the bottom. Later calls reuse
     * it and only show it again.
     */
    final void showChoice(View view) {

        if (popupMenu != null) {
            popupMenu.show();
        } else {
            popupMenu = new PopupMenu(this, point);
            popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_new:
                            EventCollectHelper.appendEvent("C113");
                            // Starts sorting: enables dragging with the shared touch helper, sets
                            // isSort, numbers sortIndex from 0 in the current order and redraws.
                            // EditClickListener numbers the rows again when sorting ends.
                            mAdapter.enableDragItem(mItemTouchHelper);
                            mAdapter.setOnItemDragListener(listener);
                            isSort = true;
                            int mIndex = 0;
                            for (QuestionInfoSelected infoSelected : mAdapter.getData()) {
                                infoSelected.getListBean().setSortIndex(mIndex);
                                mIndex++;
                            }
                            mAdapter.notifyDataSetChanged();
                            toolbar.setRightText("完成排序");
                            break;
                        case R.id.action_del:
                            UmengEventHelper.onClickEvent(SelectedQuestionActivity.this, "float_ball_clear");
                            EventCollectHelper.appendEvent("C114");
                            // Clearing empties ToPublishInfo and closes the screen. The toast
                            // after finish still uses this activity as its context.
                            ToPublishInfo.clearAll();
                            finish();
                            NToast.shortToast(SelectedQuestionActivity.this, "全部清空");
                            break;
                        default:
                            break;
                    }
                    // Returns false for every item, including the two handled above.
                    return false;
                }
            });
            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu popupMenu) {

                }
            });
            popupMenu.setGravity(Gravity.BOTTOM);
            popupMenu.show();
        }
    }

    public boolean getIsSort() {
        return isSort;
    }

    /**
     * Receives collect-state changes through EventBus by method name. It updates the first row
     * whose question id equals the event's id and redraws only that row. The loop bound comes from
     * questionInfoSelectedArrayList while items come from mAdapter. Any exception, for example
     * from a null event id, is printed and the update is dropped.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            try {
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

    // 不经受检异常声明直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime and the throwable leaves as it is.
        // The RuntimeException return type lets callers write throw rethrow(...) and end that
        // path.
        throw (T) thrown;
    }

    /**
     * Holds the views of one question row, looked up once in the constructor. Any id missing from
     * the row layout leaves its field null.
     */
    static class ViewHolder {

        /**
         * 题型
         */
        TextView tv_type;

        //题目答案
        FlexibleRichTextView mv_option_a;
        FlexibleRichTextView mv_option_b;
        FlexibleRichTextView mv_option_c;
        FlexibleRichTextView mv_option_d;
        FlexibleRichTextView mv_title;

        //难度

        ImageView iv_tier;
        TextView tv_number;

        //选入
        ImageView iv_add_question;

        //选入个数
        public TextView tv_answer_count;
        public TextView tv_correct_count;

        //外部容器
        public LinearLayout ll_item_question;

        public ViewHolder(View v) {
            tv_number = (TextView) v.findViewById(R.id.tv_number);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            mv_option_a = (FlexibleRichTextView) v.findViewById(R.id.mv_option_a);
            mv_option_b = (FlexibleRichTextView) v.findViewById(R.id.mv_option_b);
            mv_option_c = (FlexibleRichTextView) v.findViewById(R.id.mv_option_c);
            mv_option_d = (FlexibleRichTextView) v.findViewById(R.id.mv_option_d);
            mv_title = (FlexibleRichTextView) v.findViewById(R.id.mv_title);
            iv_tier = (ImageView) v.findViewById(R.id.iv_tier);
            iv_add_question = (ImageView) v.findViewById(R.id.iv_add_question);
            tv_answer_count = (TextView) v.findViewById(R.id.tv_answer_count);

            tv_correct_count = (TextView) v.findViewById(R.id.tv_correct_count);
            ll_item_question = (LinearLayout) v.findViewById(R.id.ll_item_question);
        }
    }
}
