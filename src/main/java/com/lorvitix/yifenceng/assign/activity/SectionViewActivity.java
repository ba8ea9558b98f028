/*
 * Shows one chapter's questions as a paged, pull-to-refresh list and lets the user add each
 * question to, or remove it from, the shared ToPublishInfo selection. initContent shows a loading
 * dialog and calls initNet. The callback of initNet parses each JSON page with Gson, appends it to
 * questionsList, and wraps each entry in a QuestionInfoSelected marked from ToPublishInfo.isExist.
 * onRefresh and onReqMore only set a flag and the page number before calling initNet again, and
 * dismissRefresh reads those flags when the answer arrives. Float ball events clear a row's mark
 * by id.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SectionViewActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener, IFloatBallListEvent {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it.
     */
    int page = 1;
    /**
     * Page size: it is sent to the server and also compared with the item counts to decide whether
     * the footer is shown and whether more pages exist.
     */
    int limit = 10;

    /**
     * Adapter data: one wrapper per question, built in the same order as questionsList, so that an
     * index means the same question in both lists.
     */
    ArrayList<QuestionInfoSelected> questionInfoSelecteds = new ArrayList<QuestionInfoSelected>();
    ArrayList<QuestionInfo.ListBean> questionsList = new ArrayList<QuestionInfo.ListBean>();
    /**
     * Tell dismissRefresh which indicator, the pull-down or the footer, must be closed when the
     * current request ends.
     */
    private boolean isRefresh = false, isLoadMore = false;

    MyAdapter myAdapter;
    QuestionInfo myQuestionInfo;

    @Override
    protected void initContent() {
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // The loading dialog opened here is closed by dismissRefresh in both the success and the
        // failure callback of the first request.
        showDialog();
        initNet();
    }

    TextView tv_totaltest;

    @Override
    public void initView() {
        // Looked up by hand rather than through @BindView; initNet writes the server's total count
        // into it.
        tv_totaltest = (TextView) findViewById(R.id.tv_totaltest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sectionview;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The adapter holds the questionInfoSelecteds instance itself, so initNet only mutates
        // that list and calls notifyDataSetChanged.
        myAdapter = new MyAdapter(this, questionInfoSelecteds);
        myAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                intent.setClass(getBaseContext(), QuestionInfoActivity.class);
                intent.putExtra("titleName", "题目详情");
                // The rank is the one-based row number passed as a string, so the third row sends
                // "3".
                intent.putExtra("rank", ""+(position+1));
                intent.putExtra("questionId", "" + myAdapter.getDatas().get(position).getListBean().getId());
                intent.putExtra("questionInfo", myAdapter.getDatas().get(position).getListBean());
                startActivity(intent);
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(this), myAdapter);
    }

    /**
     * 收起刷新和加载更多
     */
    final void dismissRefresh() {
        // Only the indicator that started the request is closed, and its flag is reset so a later
        // request does not close it again.
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
        // Also dismisses the loading dialog from initContent, so every request path ends with no
        // spinner left open.
        disMissDialog();
    }

    /**
     * 拉取题目列表网络请求
     */
    final void initNet() {
        // The chapter comes from the launching intent's "chapter" extra and is re-read on every
        // page; limit and the current page select the slice.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getQuestionList(limit, page, 2, -1, getIntent().getStringExtra("chapter"));
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errorCode, String message) {
                LogUtils.e("网络请求失败");
                dismissRefresh();
                // A failed first page replaces the list with an error view whose click retries the
                // same page. A failed later page only marks the end of the list, and page keeps
                // its incremented value.
                if (page == 1) {
                    yimathView.showError();
                    yimathView.setErrorClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initNet();
                        }
                    });
                } else {
                    yimathView.setNoMore();
                }
            }

            @Override
            public void onSuccess(Response response, String data) {
                dismissRefresh();
                try {
                    Gson gson = new Gson();
                    // Any exception from here on, such as malformed JSON from Gson, is caught
                    // below instead of reaching the framework.
                    myQuestionInfo = gson.fromJson(data, QuestionInfo.class);
                    // Shows the server's total count, not the number of rows loaded so far.
                    tv_totaltest.setText("全部题目（" + myQuestionInfo.getTotalCount() + "题)");
                    if (page == 1) {
                        questionsList.clear();
                    }
                    questionsList.addAll(myQuestionInfo.getList());
                    // Checks the accumulated list, so an empty later page after a non-empty first
                    // page still shows the list.
                    if (questionsList.size() <= 0) {
                        yimathView.showEmpty();
                        yimathView.setEmptyClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initNet();
                            }
                        });
                    } else
                        yimathView.showSuccess();
                    // The footer depends on the accumulated size, but the no-more state depends
                    // only on this page. For example, with limit 10, a first page of 7 hides the
                    // footer and sets no-more. A second page of 4 after a full first page shows
                    // the footer, since 14 is not below 10, but still sets no-more because 4 < 10.
                    if (questionsList.size() < limit) {
                        yimathView.hideFootLoading();
                    } else {
                        yimathView.showFootLoading();
                    }
                    if (myQuestionInfo.getList().size() < limit) {
                        yimathView.setNoMore();
                    }
                    // Page 1 rebuilds the wrappers from scratch and later pages append. Either
                    // way, each wrapper's mark is taken from ToPublishInfo at load time, so
                    // questions chosen earlier show as selected.
                    if (page == 1) {
                        questionInfoSelecteds.clear();
                        for (int i = 0; i < myQuestionInfo.getList().size(); i++) {
                            QuestionInfoSelected questionInfoSelected = new QuestionInfoSelected();
                            questionInfoSelected.setListBean(myQuestionInfo.getList().get(i));
                            if (ToPublishInfo.isExist(myQuestionInfo.getList().get(i).getId())) {
                                questionInfoSelected.setSelected(true);
                            } else {
                                questionInfoSelected.setSelected(false);
                            }
                            questionInfoSelecteds.add(questionInfoSelected);
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < myQuestionInfo.getList().size(); i++) {
                            QuestionInfoSelected questionInfoSelected = new QuestionInfoSelected();
                            questionInfoSelected.setListBean(myQuestionInfo.getList().get(i));
                            if (ToPublishInfo.isExist(myQuestionInfo.getList().get(i).getId())) {
                                questionInfoSelected.setSelected(true);
                            } else {
                                questionInfoSelected.setSelected(false);
                            }
                            questionInfoSelecteds.add(questionInfoSelected);
                        }

                        myAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On the first page the dialog shown here blocks the screen until the user
                    // closes the activity; on later pages loading just stops.
                    if (page == 1) {
                        showNullDialog();
                    } else {
                        yimathView.setNoMore();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Both the raw list and the adapter data are replaced only when page 1 succeeds.
        page = 1;
        initNet();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // Increments before the request and is not rolled back on failure or on a parse error.
        page++;
        initNet();
    }


    /**
     * Unmarks only the first row whose id matches and redraws that single row; ToPublishInfo
     * itself is not changed here. Events that arrive before initListener has built the adapter are
     * ignored.
     */
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (myAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < myAdapter.getDatas().size(); i++) {
                if (id.equals(myAdapter.getDatas().get(i).getListBean().getId())) {
                    myAdapter.getDatas().get(i).setSelected(false);
                    myAdapter.onItemChanged(i);
                    return;
                }

            }

        }

    }

    /**
     * @desc 题目列表适配器
     */
    class MyAdapter extends AnimatorAdapter<QuestionInfoSelected> {
        public MyAdapter(Context context, List<QuestionInfoSelected> datas) {
            super(context, R.layout.item_question, datas);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final QuestionInfoSelected item) {
            // The row number is computed from the item, and the click handler below captures it to
            // index into questionsList.
            final int position = getPosition(item);
            if (item.isSelected()) {
                holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
            } else {
                holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
            }
            // Runs every time the first row is bound, not only once.
            if (getPosition(item) == 0) {//引导流程
                sendGuideEvent(holder.getImageView(R.id.iv_add_question));

            }
            //添加或移除自定义选题
            holder.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reads questionsList at the adapter position, which relies on the two lists
                    // having been built in the same order.
                    QuestionInfo.ListBean question = questionsList.get(position);
                    String id = questionsList.get(position).getId();
                    // ToPublishInfo membership, not item.isSelected, decides whether this click
                    // adds or removes; the item's flag and icon are then brought in line with it.
                    if (ToPublishInfo.isExist(id)) {
                        item.setSelected(false);
                        ToPublishInfo.removeOne(question);
                        holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
                    } else {
                        item.setSelected(true);
                        ToPublishInfo.addOne(question);
                        holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
                        // Only adding plays the animation.
                        setAnim(holder.getImageView(R.id.iv_add_question));
                    }
                }
            });
            // Labels the question's adoption count and correct rate. The number prefix below is
            // the one-based row position.
            holder.getTextView(R.id.tv_answer_count).setText("被采纳:" + item.getListBean().getAdopitionCount() + "次");
            holder.getTextView(R.id.tv_correct_count).setText("正确率：" + item.getListBean().getCorrectRage() + "%");
            ((ShowQuestionView) holder.getView(R.id.question_list)).setInfomation((position + 1) + ".", item.getListBean().getQuestionType(), item.getListBean().getLevelStr());
            ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(item.getListBean().getTitle(), item.getListBean().getOptions());
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, so ids are not stable across data changes.
            return i;
        }
    }

    /**
     * Adapter that turns a list of ChapterInfo.DataBean into popupwindow_basis_item rows; getCount
     * and getItem read the given list directly.
     */
    private class DropDownAdapter extends android.widget.BaseAdapter{

        private Context context;
        private ArrayList<ChapterInfo.DataBean> list;
        private LayoutInflater inflater;


        public DropDownAdapter(Context context,ArrayList<ChapterInfo.DataBean> list) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int i) {
            return this.list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Inflates a row only when there is no view to reuse. A reused view brings its
            // ViewHolder back from its tag, which saves the findViewById lookups.
            if(view == null){
                view = inflater.inflate(R.layout.popupwindow_basis_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)view.getTag();
            }
            return view;
        }


        class ViewHolder{
            ImageView iv_select;
            TextView tv_title;

            public ViewHolder(View view) {
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * Dialog built on dialog_no_question. Its single text button closes the activity.
     */
    class MyDialog extends Dialog {

        private TextView textView;

        public MyDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(1);
            setContentView(R.layout.dialog_no_question);
            textView = (TextView) findViewById(R.id.tv_update_dialog_ok);
            setOnItemClickListener(textView);

        }

        /**
         * 设置监听方法
         *
         */
        private void setOnItemClickListener(View view) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Dialog has no finish(), so this resolves to SectionViewActivity.finish() and
                    // closes the whole screen, not just the dialog.
                    finish();
                }
            });
        }
    }

    /**
     * 无题目的dialog；
     */
    final void showNullDialog() {
        // One-button dialog: the left button is removed and only the "确定" button remains.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.dismissLeftButton();
        builder.setMessage(getString(R.string.question_is_null));
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses the dialog first and then finishes the screen, so no dialog is
                        // left attached to a finishing activity.
                        finish();
                    }
                });
        CustomDialog dialog = builder.create();
        // Because the dialog is not cancelable, back or an outside tap cannot dismiss it, and the
        // button that ends the screen is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected String eventCollect() {
        // Returns the fixed code this screen reports through BaseActivity's eventCollect hook.
        return "6";
    }
}
