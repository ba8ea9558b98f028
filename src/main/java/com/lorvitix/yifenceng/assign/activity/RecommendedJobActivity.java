/*
 * Shows recommended questions for one textbook point at three levels, with one list per level, and
 * lets the user delete questions, add a whole level to ToPublishInfo, or publish a level as
 * homework. initTitle picks pointId and builds the lists and adapter, so it must run before
 * initContent, whose inits loads level 0 through initNet. currentFragment is the shared state: the
 * loader, the tab clicks, the delete dialog, publish and add all act on the list it selects. Every
 * bound click goes through onClick to EventAspect, and the click handling itself lives in
 * onClickBody. Publishing joins the level's question ids with commas and sends them, with counts
 * per question type, to PublishHomeWorkActivity.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.publish.view.PublishHomeWorkActivity;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class RecommendedJobActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point for onClick, built once in initStaticParts and handed to the event aspect on
     * every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.ll_basis)
    LinearLayout llBasis;
    @BindView(R.id.ll_middleend)
    LinearLayout llMiddleend;
    @BindView(R.id.ll_high)
    LinearLayout llHigh;
    @BindView(R.id.rv_selectedquestion)
    RecyclerView rvSelectedquestion;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * These are found with findViewById in initTitle, so initListener needs initTitle to have run
     * first.
     */
    private Button btn_add, btn_publish;
    boolean isExist;


    /**
     * This is the most specific textbook node id available, chosen in initTitle, and it is sent
     * with every recommendation request.
     */
    private String pointId;
    /**
     * Each successful load appends one wrapper, marked selected, for every question it returns,
     * whatever the level, and nothing here clears it.
     */
    private ArrayList<QuestionInfoSelected> questionInfoSelectedArrayList = new ArrayList<>();
    /**
     * Active level: 0 basis, 1 middle, 2 high. Every switch on it handles only these three values
     * and ignores any other.
     */
    private int currentFragment;
    /**
     * These are per-level caches. An empty cache is what makes a tab click fetch from the network
     * instead of showing stored data.
     */
    private ArrayList<QuestionInfo.ListBean> basisQuestionList;//基础题目列表
    private ArrayList<QuestionInfo.ListBean> middleendQuestionList;//中阶题目列表
    private ArrayList<QuestionInfo.ListBean> highQuestionList;//高阶题目列表
    @BindView(R.id.tv_basis_title)
    TextView tvBasisTitle;
    @BindView(R.id.tv_middleend_title)
    TextView tvMiddleendTitle;
    @BindView(R.id.tv_high_title)
    TextView tvHighTitle;
    @BindView(R.id.tv_questions_size)
    TextView tvQuestionsSize;

    static {
        // Runs once when the class loads, so onClickStaticPart exists before any click reaches
        // onClick.
        initStaticParts();
    }

    /**
     * Describes onClick's signature (name, declaring class, one View parameter named view, void
     * return) as a static join point for EventAspect.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("RecommendedJobActivity.java", RecommendedJobActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.RecommendedJobActivity",
                "android.view.View", "view", "", "void"), 354);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // Sets up everything later steps read: the three caches, the RecyclerView with its empty
        // adapter, the two buttons and pointId.
        basisQuestionList = new ArrayList<>();
        middleendQuestionList = new ArrayList<>();
        highQuestionList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSelectedquestion.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not pass nested scroll events to an enclosing
        // scrolling parent.
        rvSelectedquestion.setNestedScrollingEnabled(false);
        // The adapter starts empty. initNet and the tab clicks fill it with addData from the level
        // caches.
        listAdapter = new ListAdapter(new ArrayList<QuestionInfo.ListBean>());
        rvSelectedquestion.setAdapter(listAdapter);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_publish = (Button) findViewById(R.id.btn_publish);

        btn_add.setText("添加试题");

        // The Global ids are used only when both TEXTBOOKID and CHAPTERID are non-null. Otherwise
        // BookUtil's selection is used. In both branches the first non-empty of subsection,
        // section and chapter wins, and the textbook id is the fallback. For example, an empty
        // subsection and a section "s1" give pointId "s1".
        if (Global.TEXTBOOKID == null || Global.CHAPTERID == null) {//章节id不存在、课本id不存在
            if (!TextUtils.isEmpty(BookUtil.getInstance().getSubsectionId())) {
                pointId = BookUtil.getInstance().getSubsectionId();
            } else if (!TextUtils.isEmpty(BookUtil.getInstance().getSectionId())) {
                pointId = BookUtil.getInstance().getSectionId();
            } else if (!TextUtils.isEmpty(BookUtil.getInstance().getChapterId())) {
                pointId = BookUtil.getInstance().getChapterId();
            } else {
                pointId = BookUtil.getInstance().getTextbookId();
            }
        } else {
            if (!TextUtils.isEmpty(Global.SUBSECTIONID)) {
                pointId = Global.SUBSECTIONID;
            } else if (!TextUtils.isEmpty(Global.SECTIONID)) {
                pointId = Global.SECTIONID;
            } else if (!TextUtils.isEmpty(Global.CHAPTERID)) {
                pointId = Global.CHAPTERID;
            } else {
                pointId = Global.TEXTBOOKID;
            }
        }


    }

    @Override
    public void initListener() {
        // Throws NullPointerException if it runs before initTitle, because btn_add and btn_publish
        // are only assigned there.
        btn_add.setOnClickListener(this);
        btn_publish.setOnClickListener(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * inits reads pointId and listAdapter, so initTitle must have run before this method.
     */
    @Override
    protected void initContent() {
        toolbar.setTitle("推荐作业");

        toolbar.setLeftOnClickListener(new RecommendedJobBackClickListener(this));
        inits();

    }

    /**
     * Resets to the basis level and logs the same tab-1 event that resetButton(0) logs. It does
     * not call resetButton, so the tab styling is whatever the layout sets. Then it fetches level
     * 0.
     */
    private void inits() {
        currentFragment = 0;

        HashMap<String, String> map = new HashMap<>();
        map.put("tab", "1");
        UmengEventHelper.onClickEvent(RecommendedJobActivity.this, "system_recommend_level_tab", map);


        initNet();
    }

    /**
     * Requests recommendations for pointId with currentFragment + 1 in the sixth position, so the
     * middle tab (1) sends 2. The other numeric arguments are the same on every call. The callback
     * reads currentFragment when the response arrives, so the result goes to whichever level is
     * active at that moment.
     */
    private void initNet() {
        // This calls the overload that takes a String, not the int-argument delete dialog below.
        // Both callbacks dismiss it first.
        showDialog(RecommendedJobActivity.this, "");

        LogUtils.e("pointId-------------------" + pointId);

        Call<ResponseBody> call = ServiceHelper.getInstance().getService(RecommendedJobActivity.this, HomeService.class).getRecommendList(10, 1, 2, 2, pointId, currentFragment + 1, 3);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(RecommendedJobActivity.this) {
            @Override
            public void onFailure(int errorCode, String message) {
                RecommendedJobActivity.this.disMissDialog();
                NToast.shortToast(RecommendedJobActivity.this, "网络请求失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> code, BaseBean<QuestionInfo> s) {
                RecommendedJobActivity.this.disMissDialog();

                try {
                    // Code 0 counts as success. Any other code, and any exception while reading
                    // the data (a null data object or list included), shows the same error toast.
                    if (s.getCode() == 0) {
                        QuestionInfo selectedSubject = s.getData();
                        List<QuestionInfo.ListBean> list = selectedSubject.getList();
                        ArrayList<QuestionInfo.ListBean> questionInfos = new ArrayList<>();

                        LogUtils.e("length---------------------" + list.size() + "");
                        // Wraps every returned question as selected and appends it to
                        // questionInfoSelectedArrayList, which keeps growing with each load.
                        for (int i = 0; i < list.size(); i++) {
                            questionInfos.add(list.get(i));
                            QuestionInfoSelected questionInfoSelected = new QuestionInfoSelected();
                            questionInfoSelected.setListBean(list.get(i));
                            questionInfoSelected.setSelected(true);
                            questionInfoSelectedArrayList.add(questionInfoSelected);
                        }

                        // Only the active level's cache is replaced. Clearing before addAll means
                        // a reload overwrites that cache instead of appending to it. The same
                        // items are then appended to the adapter, which tab clicks empty before
                        // fetching, and the adapter is set on the RecyclerView again.
                        switch (currentFragment) {
                            case 0:
                                basisQuestionList.clear();
                                basisQuestionList.addAll(selectedSubject.getList());
                                // The header combines the level name with the cache size. For
                                // example, 10 returned questions give a header ending in 共10题.
                                tvQuestionsSize.setText("基础作业（共" + basisQuestionList.size() + "题）");
                                listAdapter.addData(basisQuestionList);
                                rvSelectedquestion.setAdapter(listAdapter);
                                break;
                            case 1:
                                middleendQuestionList.clear();
                                middleendQuestionList.addAll(selectedSubject.getList());
                                tvQuestionsSize.setText("中阶作业（共" + middleendQuestionList.size() + "题）");
                                listAdapter.addData(middleendQuestionList);
                                rvSelectedquestion.setAdapter(listAdapter);
                                break;
                            case 2:
                                highQuestionList.clear();
                                highQuestionList.addAll(selectedSubject.getList());
                                tvQuestionsSize.setText("提高作业（共" + highQuestionList.size() + "题）");
                                listAdapter.addData(highQuestionList);
                                rvSelectedquestion.setAdapter(listAdapter);
                                break;
                        }
                    } else {
                        NToast.shortToast(RecommendedJobActivity.this, "数据获取异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NToast.shortToast(RecommendedJobActivity.this, "数据获取异常");
                }


            }
        });

    }


    /**
     * Asks for confirmation. On OK, it removes the item at postion from both the active level's
     * cache and the adapter, which keeps the two aligned by index, and then refreshes the count
     * header. postion must be a valid index in both lists. Cancel only dismisses the dialog.
     */
    public void showDialog(Context context, final int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        // currentFragment is read when OK is pressed, not when the dialog was
                        // opened.
                        switch (currentFragment) {
                            case 0:
                                basisQuestionList.remove(postion);
                                // The full notifyDataSetChanged rebinds every row, so the 1-based
                                // numbers that convert prints are renumbered after the removal.
                                listAdapter.remove(postion);
                                listAdapter.notifyDataSetChanged();
                                tvQuestionsSize.setText("基础作业（共" + basisQuestionList.size() + "题）");
                                break;
                            case 1:
                                middleendQuestionList.remove(postion);
                                listAdapter.remove(postion);
                                listAdapter.notifyDataSetChanged();
                                tvQuestionsSize.setText("中阶作业（共" + middleendQuestionList.size() + "题）");
                                break;
                            case 2:
                                highQuestionList.remove(postion);
                                listAdapter.remove(postion);
                                listAdapter.notifyDataSetChanged();
                                tvQuestionsSize.setText("提高作业（共" + highQuestionList.size() + "题）");
                                break;
                        }


                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        builder.show();
    }


    /**
     * Logs the tab event with tab set to index + 1, resets all three tabs through defaultView,
     * then highlights the chosen tab. An index outside 0 to 2 logs nothing and changes no styling,
     * but the adapter is still reattached.
     */
    private void resetButton(int index) {
        HashMap<String, String> map = new HashMap<>();
        switch (index) {
            case 0:
                map.put("tab", "1");
                UmengEventHelper.onClickEvent(RecommendedJobActivity.this, "system_recommend_level_tab", map);
                defaultView();
                llBasis.setBackground(getResources().getDrawable(R.drawable.blue_rl_bg));
                tvBasisTitle.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                map.put("tab", "2");
                UmengEventHelper.onClickEvent(RecommendedJobActivity.this, "system_recommend_level_tab", map);
                defaultView();
                llMiddleend.setBackground(getResources().getDrawable(R.drawable.blue_rl_bg));
                tvMiddleendTitle.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                map.put("tab", "3");
                UmengEventHelper.onClickEvent(RecommendedJobActivity.this, "system_recommend_level_tab", map);
                defaultView();
                llHigh.setBackground(getResources().getDrawable(R.drawable.blue_rl_bg));
                tvHighTitle.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // Setting the adapter again makes the RecyclerView rebind its rows from the adapter's
        // current data.
        rvSelectedquestion.setAdapter(listAdapter);

    }

    /**
     * Gives all three tabs the outlined, tinted look. resetButton calls this before highlighting
     * one tab, so only the chosen tab stays highlighted.
     */
    private void defaultView() {
        llBasis.setBackground(getResources().getDrawable(R.drawable.circle_line));
        llMiddleend.setBackground(getResources().getDrawable(R.drawable.circle_line));
        llHigh.setBackground(getResources().getDrawable(R.drawable.circle_line));
        tvBasisTitle.setTextColor(getResources().getColor(R.color.color_tint_font));
        tvMiddleendTitle.setTextColor(getResources().getColor(R.color.color_tint_font));
        tvHighTitle.setTextColor(getResources().getColor(R.color.color_tint_font));
    }


    /**
     * Holds the real click handling. It is static and takes the activity as a parameter.
     * stringBuffer1 is used only by the publish branch, to collect question ids.
     */
    static final void onClickBody(RecommendedJobActivity activity, View view, JoinPoint point) {
        StringBuffer stringBuffer1 = new StringBuffer();
        // Each tab case sets currentFragment first, because initNet and resetButton both read it.
        // It then empties the adapter's list in place through getData, so the next addData starts
        // from nothing.
        switch (view.getId()) {
            case R.id.ll_basis:
                activity.tvQuestionsSize.setText("");
                activity.currentFragment = 0;
                activity.listAdapter.getData().clear();
                // A non-empty cache is shown at once. An empty cache triggers a fetch, so a level
                // whose fetch returned no questions is fetched again on every visit.
                if (activity.basisQuestionList.size() != 0) {
                    activity.tvQuestionsSize.setText("基础作业（共" + activity.basisQuestionList.size() + "题）");
                    activity.listAdapter.addData(activity.basisQuestionList);
                    activity.listAdapter.notifyDataSetChanged();
                } else activity.initNet();
                activity.resetButton(activity.currentFragment);

                break;
            case R.id.ll_middleend:
                activity.tvQuestionsSize.setText("");
                activity.currentFragment = 1;
                activity.listAdapter.getData().clear();
                if (activity.middleendQuestionList.size() != 0) {
                    activity.tvQuestionsSize.setText("中阶作业（共" + activity.middleendQuestionList.size() + "题）");
                    activity.listAdapter.addData(activity.middleendQuestionList);
                    activity.listAdapter.notifyDataSetChanged();
                } else activity.initNet();
                activity.resetButton(activity.currentFragment);

                break;
            case R.id.ll_high:
                activity.tvQuestionsSize.setText("");
                activity.currentFragment = 2;
                activity.listAdapter.getData().clear();
                if (activity.highQuestionList.size() != 0) {
                    activity.tvQuestionsSize.setText("提高作业（共" + activity.highQuestionList.size() + "题）");
                    activity.listAdapter.addData(activity.highQuestionList);
                    activity.listAdapter.notifyDataSetChanged();
                } else activity.initNet();
                activity.resetButton(activity.currentFragment);

                break;
            // Works on the active level's cache. An empty level shows a toast and returns before
            // any event is logged or any activity is started.
            case R.id.btn_publish:
                LogUtils.e("heh ", activity.currentFragment + "");
                switch (activity.currentFragment) {
                    case 0:
                        if (activity.basisQuestionList.size() == 0) {
                            NToast.shortToast(activity, "题目数量为 0");
                            return;
                        }

                        int choiceCount = 0;//选择题数量
                        int moreChoiceCount = 0;//多选题数量
                        int subjectiveCount = 0;//主观题数量

                        // Builds "id,id,...," and counts types 1, 2 and 3 separately. Ids of other
                        // types go into the string but into no count. For example, types [1,3,3,5]
                        // give counts 1, 0 and 2, and four ids.
                        for (int i = 0; i < activity.basisQuestionList.size(); i++) {
                            stringBuffer1.append(activity.basisQuestionList.get(i).getId() + ",");

                            switch (activity.basisQuestionList.get(i).getType()) {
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
                                    break;
                            }


                        }

                        UmengEventHelper.onClickEvent(activity, "system_recommend_publish");

                        // The empty check above ensures at least one id and comma were appended,
                        // so length - 1 is never negative here. For example, "12,34," becomes
                        // "12,34".
                        String questions = stringBuffer1.substring(0, stringBuffer1.length() - 1);

                        // PublishHomeWorkActivity receives the joined ids under the key questions
                        // and each count under its own key.
                        Intent intent = new Intent(activity, PublishHomeWorkActivity.class);

                        intent.putExtra("questions", questions);

                        intent.putExtra("choiceCount", choiceCount);
                        intent.putExtra("moreChoiceCount", moreChoiceCount);
                        intent.putExtra("subjectiveCount", subjectiveCount);
                        activity.startActivity(intent);
                        break;
                    // Cases 1 and 2 repeat the level-0 steps on the middle and high lists, each
                    // with its own counters.
                    case 1:
                        if (activity.middleendQuestionList.size() == 0) {
                            NToast.shortToast(activity, "题目数量为 0");
                            return;
                        }
                        int choiceCount1 = 0;//选择题数量
                        int moreChoiceCount1 = 0;//多选题数量
                        int subjectiveCount1 = 0;//主观题数量

                        for (int i = 0; i < activity.middleendQuestionList.size(); i++) {
                            stringBuffer1.append(activity.middleendQuestionList.get(i).getId() + ",");

                            switch (activity.middleendQuestionList.get(i).getType()) {
                                case 1:
                                    choiceCount1++;
                                    break;
                                case 2:
                                    moreChoiceCount1++;
                                    break;
                                case 3:
                                    subjectiveCount1++;
                                    break;
                                default:
                                    break;
                            }

                        }

                        UmengEventHelper.onClickEvent(activity, "system_recommend_publish");

                        String questions1 = stringBuffer1.substring(0, stringBuffer1.length() - 1);

                        Intent intent1 = new Intent(activity, PublishHomeWorkActivity.class);

                        intent1.putExtra("questions", questions1);

                        intent1.putExtra("choiceCount", choiceCount1);
                        intent1.putExtra("moreChoiceCount", moreChoiceCount1);
                        intent1.putExtra("subjectiveCount", subjectiveCount1);
                        activity.startActivity(intent1);
                        break;
                    case 2:
                        if (activity.highQuestionList.size() == 0) {
                            NToast.shortToast(activity, "题目数量为 0");
                            return;
                        }

                        int choiceCount2 = 0;//选择题数量
                        int moreChoiceCount2 = 0;//多选题数量
                        int subjectiveCount2 = 0;//主观题数量

                        for (int i = 0; i < activity.highQuestionList.size(); i++) {
                            stringBuffer1.append(activity.highQuestionList.get(i).getId() + ",");

                            switch (activity.highQuestionList.get(i).getType()) {
                                case 1:
                                    choiceCount2++;
                                    break;
                                case 2:
                                    moreChoiceCount2++;
                                    break;
                                case 3:
                                    subjectiveCount2++;
                                    break;
                                default:
                                    break;
                            }

                        }

                        UmengEventHelper.onClickEvent(activity, "system_recommend_publish");

                        String questions2 = stringBuffer1.substring(0, stringBuffer1.length() - 1);

                        Intent intent2 = new Intent(activity, PublishHomeWorkActivity.class);

                        intent2.putExtra("questions", questions2);

                        intent2.putExtra("choiceCount", choiceCount2);
                        intent2.putExtra("moreChoiceCount", moreChoiceCount2);
                        intent2.putExtra("subjectiveCount", subjectiveCount2);
                        activity.startActivity(intent2);
                        break;
                }


                break;
            // Passes every question of the active level to ToPublishInfo.addOne, one at a time and
            // in list order. The analytics event is logged first, even when the level is empty and
            // nothing is added.
            case R.id.btn_add:
                UmengEventHelper.onClickEvent(activity, "system_recommend_add");
                switch (activity.currentFragment) {
                    case 0:

                        for (int i = 0; i < activity.basisQuestionList.size(); i++) {
                            ToPublishInfo.addOne(activity.basisQuestionList.get(i));
                        }

                        break;
                    case 1:

                        for (int i = 0; i < activity.middleendQuestionList.size(); i++) {
                            ToPublishInfo.addOne(activity.middleendQuestionList.get(i));
                        }

                        break;
                    case 2:

                        for (int i = 0; i < activity.highQuestionList.size(); i++) {
                            ToPublishInfo.addOne(activity.highQuestionList.get(i));
                        }

                        break;
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.ll_basis, R.id.ll_middleend, R.id.ll_high, R.id.btn_add, R.id.btn_publish})
    public void onClick(View view) {
        // the event aspect logs the click and then runs onClickBody
        try {
            // Bundles this activity, the view and the join point in that order, so the aspect can
            // run onClickBody through the closure.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.logClickEvent(new RecommendedJobActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw only satisfies Java's reachability rules. A
            // checked Throwable leaves onClick unwrapped even though onClick declares no throws.
            throw rethrow(throwable);
        }
    }

    /**
     * One adapter serves all three levels, and its data is swapped on each tab change. showDialog
     * relies on its positions matching the active level's cache.
     */
    ListAdapter listAdapter;

    @Override
    protected String eventCollect() {
        return "55";
    }

    /**
     * Updates the collected flag of the first question whose id equals the event's id, searching
     * basis, then middle, then high. The list refreshes after that first match only. The adapter
     * holds the same ListBean objects as the caches, so changing the flag in a cache and notifying
     * is enough. Nothing happens before the adapter exists. A null event id throws inside the try,
     * and the exception is printed.
     */
    public void onEventMainThread(Add2CollectEvent e) {
        if (listAdapter != null) {
            try {
                String id = e.getId();
                for (QuestionInfo.ListBean listBean : basisQuestionList) {
                    if (id.equals(listBean.getId())) {
                        listBean.setIsCollect(e.getCollected());
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                for (QuestionInfo.ListBean listBean : middleendQuestionList) {
                    if (id.equals(listBean.getId())) {
                        listBean.setIsCollect(e.getCollected());
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                for (QuestionInfo.ListBean listBean : highQuestionList) {
                    if (id.equals(listBean.getId())) {
                        listBean.setIsCollect(e.getCollected());
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    // rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }


    /**
     * Binds each question to item_question. It is an inner class so that convert can use the
     * activity's resources and the row listeners can reach the activity.
     */
    class ListAdapter extends BaseQuickAdapter<QuestionInfo.ListBean, BaseViewHolder> {


        public ListAdapter(List<QuestionInfo.ListBean> data) {
            super(R.layout.item_question, data);
        }

        // the activity hosting this adapter, used by the item click listeners
        RecommendedJobActivity getHostActivity() {
            return RecommendedJobActivity.this;
        }


        @Override
        protected void convert(BaseViewHolder helper, QuestionInfo.ListBean item) {


            // Adoption count and correct rate are printed as given. A correct rate of 85, for
            // example, prints 正确率：85 %. The question number is the adapter position plus one, so
            // the third row shows "3.".
            helper.setText(R.id.tv_answer_count, "被采纳率：" + item.getAdopitionCount() + "次");
            helper.setText(R.id.tv_correct_count, "正确率：" + item.getCorrectRage() + " %");

            ((ShowQuestionView) helper.getView(R.id.question_list)).setInfomation((helper.getPosition() + 1) + ".", item.getQuestionType(), null);

            // Type 3 shows its title as rich text in draweeTV and gives ShowQuestionView empty
            // question data. Every other type hides draweeTV and passes title and options to
            // ShowQuestionView. Rows are recycled, so both branches set visibility explicitly. An
            // exception is printed and leaves the row partly bound.
            try {
                if (item.getType() == 3) {
                    helper.getView(R.id.question_list).setVisibility(View.VISIBLE);
                    ((ShowQuestionView) helper.getView(R.id.question_list)).setQuestionData("", "");
                    helper.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                    ((DraweeTextView) helper.getView(R.id.draweeTV)).setText(GraphTextUtil.buildText(item.getTitle()));

                } else {
                    helper.getView(R.id.draweeTV).setVisibility(View.GONE);
                    helper.getView(R.id.question_list).setVisibility(View.VISIBLE);
                    ((ShowQuestionView) helper.getView(R.id.question_list)).setQuestionData(item.getTitle(), item.getOptions());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each row gets the delete icon. Both listeners are created anew on every bind with
            // the current holder, because a recycled row may now show a different question.
            helper.setImageDrawable(R.id.iv_add_question, RecommendedJobActivity.this.getResources().getDrawable(R.drawable.shanchu));
            helper.getView(R.id.iv_add_question).setOnClickListener(new QuestionDeleteClickListener(this, helper));
            helper.itemView.setOnClickListener(new QuestionRowClickListener(this, helper, item));


        }
    }
}
