/*
 * Shows a student's test result screen. getIntentInfo copies the launch extras into fields,
 * initTitle uses them to title the toolbar and give the result list a six-column grid, and
 * getResultInfo uses the stored ids to ask the server for the student's result. titleName and the
 * ids are filled only by getIntentInfo, so it has to run before initTitle and getResultInfo. Item
 * clicks and toolbar back clicks build an AspectJ join point and hand a closure to
 * EventAspect.logClickEvent. The click's own work sits in a static onClickBody, which the closure
 * calls with the saved state.
 */
package com.lorvitix.yifenceng.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.bean.QuestionDetailTimeModel;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class TestResultActivity extends BaseActivity {

    @BindView(R.id.cr_view)
    CircleProgressView crView;
    @BindView(R.id.tv_all_ranking)
    TextView tvAllRanking;
    @BindView(R.id.tv_test_result_time)
    TextView tvTestResultTime;
    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    private int ss;
    private int min;
    /**
     * Filled only when homeworkType is 1. Otherwise it stays null.
     */
    String chronometerStr;
    String titleName;
    private int homeworkId;
    private int autonomyId;
    private int homeworkType;
    /**
     * onBindViewHolder reads option and answer at each bound position, so this list must be
     * non-null and cover every position the adapter reports.
     */
    public ArrayList<QuestionDetailTimeModel> newQuestionRecoderModels;
    int correctCount=0;
    int correctRate=0;
    /**
     * Starts as an empty string. getStringExtra returns null when the extra is missing, so after
     * getIntentInfo this can be null.
     */
    String RecommendTime="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        // Fills the title and id fields that initTitle and getResultInfo read later.
        getIntentInfo();

    }

    @Override
    public void initTitle() {

        toolbar.setTitle(titleName);
        // The listener keeps a reference to this activity so its onClickBody can call finish.
        toolbar.setLeftOnClickListener(new BackClickListener(this));

        // Six cells per row: positions 0 to 5 fill the first row and position 6 starts the second.
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvTestResult.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initContent() {
        getResultInfo();
    }

    GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void getIntentInfo() {
        Intent intent = getIntent();
        // Missing extra defaults to 0. Every value other than 1 skips the block, so homeworkId and
        // autonomyId stay 0 and titleName stays null.
        homeworkType = intent.getIntExtra("homeworkType", 0);
        if (homeworkType == 1) {
            titleName = intent.getStringExtra("titleName");
            homeworkId = intent.getIntExtra("homeworkId", 0);
            chronometerStr = intent.getStringExtra("chronometerStr");
            RecommendTime = intent.getStringExtra("RecommendTime");
            autonomyId = intent.getIntExtra("autonomyId", 0);
        }
    }

    private void getResultInfo() {
        try {
            // Any exception while building the call, such as a NumberFormatException from a
            // non-numeric user id, goes to the catch below and is only logged, so no request is
            // made and the screen stays open.
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomePageService.class).getStudentResult(Integer.parseInt(getUserBean().getId()), autonomyId, homeworkId);
            HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {

                @Override
                public void onFailure(int responseCode, String errorMsg) {
                    // On failure a short toast is shown and the screen closes, so the user is
                    // never left on an empty result page.
                    Toast.makeText(TestResultActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    finish();

                }

                @Override
                public void onSuccess(Response response, String data) {
                    // The response body arrives as a string and is only logged here.
                    LogUtils.e(data);
                }


            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Gives each question one numbered cell with a correct or wrong icon. The adapter itself
     * listens for clicks on every cell and passes the clicked position to mOnItemClickListener.
     */
    public class TestResultAdapter extends RecyclerView.Adapter<TestResultAdapter.MyViewHolder> implements View.OnClickListener {
        // join point description of onClick, handed to EventAspect
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        static {
            // Runs once when the class loads, so every click reuses the same static join point
            // description.
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("TestResultActivity.java", TestResultAdapter.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lorvitix.yifenceng.student.activity.TestResultActivity$TestResultAdapter", "android.view.View",
                    "v", "", "void"), 189);
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //引入View
            View view = UIUtils.inflate(R.layout.list_item_test_result);
            MyViewHolder holder = new MyViewHolder(view);
            // One listener instance serves all item views. The clicked position is read back from
            // the view tag set in onBindViewHolder.
            view.setOnClickListener(this);//为ItemView设置监听器
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {


            // An exact, case-sensitive equals on strings: option "B" with answer "B" gets the
            // correct icon, and "b" or "A" against "B" gets the wrong one. getOption must not
            // return null.
            if(newQuestionRecoderModels.get(position).getOption().equals(newQuestionRecoderModels.get(position).getAnswer())){
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));

            }else{
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));

            }
            // Numbers are shown 1-based, so position 0 reads "1".
            holder.tv.setText(""+(position+1));

            //将position保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(position);


        }

        @Override
        public int getItemCount() {
            return 0;
        }

        /**
         * Unboxes the Integer tag stored during binding and forwards it with the view. With no
         * listener set, a click does nothing here.
         */
        static final void onClickBody(TestResultAdapter adapter, View v, JoinPoint point) {
            //注意这里使用getTag方法获取数据
            if (adapter.mOnItemClickListener != null) {
                //注意这里使用getTag方法获取数据
                adapter.mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        /**
         * EventAspect receives the closure and decides when onClickBody runs.
         */
        @Override
        public void onClick(View v) {
            // the click is logged by EventAspect, which then runs onClickBody
            try {
                // The adapter is passed as both this and target, and the clicked view is the
                // single argument.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                // Order must match what TestResultAdapterClickClosure.run reads: adapter, view, join point.
                Object[] state = {this, v, point};
                aspect.logClickEvent(new TestResultAdapterClickClosure(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged instead of wrapping it.
                throw rethrow(thrown);
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            // Replaces any earlier listener. Passing null stops clicks from being forwarded.
            mOnItemClickListener = listener;
        }

        /**
         * The unchecked cast to T lets a checked throwable leave a method that declares none. The
         * RuntimeException return type only lets callers write throw rethrow(...), and the method
         * never returns.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * 让RecyclerView中的itemView持有View的引用,以便被重用
         * 保证findViewById方法的使用尽可能少
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            FrameLayout fl;
            ImageView iv;
            TextView tv;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The three views are looked up once per holder and reused each time the holder is
                // rebound.
                fl = (FrameLayout) itemView.findViewById(R.id.fl_list_item);
                iv = (ImageView) itemView.findViewById(R.id.iv_list_item);
                tv = (TextView) itemView.findViewById(R.id.tv_list_item);
            }
        }

    }


    /**
     * 点击事件
     */

    public interface OnRecyclerViewItemClickListener {
        /**
         * position is the adapter position stored in the item's tag.
         */
        void onItemClick(View view, int position);
    }

    // toolbar back button: logs the click through EventAspect, then closes the activity
    static class BackClickListener implements View.OnClickListener {
        /**
         * Built once in the static block below and shared by every instance's clicks.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final TestResultActivity activity;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("TestResultActivity.java", BackClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.activity.TestResultActivity$BackClickListener",
                    "android.view.View", "v", "", "void"), 84);
        }

        BackClickListener(TestResultActivity activity) {
            this.activity = activity;
        }

        static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
            // Closing the activity is the only thing a back click does.
            listener.activity.finish();
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] state = {this, v, point};
                // The state order of listener, view and join point is what the closure's run has
                // to read back.
                aspect.logClickEvent(new TestResultBackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Same unchecked-cast rethrow as the adapter's, made static because it uses no instance
         * state.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
