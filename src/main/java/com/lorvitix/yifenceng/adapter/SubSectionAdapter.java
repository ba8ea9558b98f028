/*
 * Lists SubSectionBean items in a RecyclerView and, when a row is tapped, marks it selected and
 * asks the server to sync the user's teaching progress to that item. A tap enters
 * ViewHolder.onClick, which passes a join point and a closure to EventAspect.logClickEvent.
 * handleClick then records the id in Global.subSectionID, reselects the row through checkItem and
 * calls requestSyncteaching with the textbook, Global.chapterID, the item's parent id and its own
 * id. On a response whose code is "0", the result is written into Global, the activity's UserBean
 * and BookUtil, a BuzhiEvent is posted on EventBus and the host activity finishes. The adapter
 * holds at most one LoadingDialog at a time.
 */
package com.lorvitix.yifenceng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.event.BuzhiEvent;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.bean.SynchronousPlan;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.LoadingDialog;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SubSectionAdapter extends RecyclerView.Adapter<SubSectionAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(View view, SubSectionBean data);
    }

    /**
     * Stays null after the one-argument constructor until setData runs with a non-empty list;
     * getItemCount and clear guard for that.
     */
    private List<SubSectionBean> mData; // 数据源
    /**
     * Held as BaseActivity rather than a plain Context because the sync callback reads and saves
     * the UserBean through it and finishes it on success.
     */
    private BaseActivity mContext;// activity
    /**
     * Non-null only between showDialog and dissMissDialog, which use it to keep a single dialog on
     * screen.
     */
    private LoadingDialog loadingDialog = null;//加载动画

    public SubSectionAdapter(BaseActivity mContext) {
        this.mContext = mContext;
    }

    public SubSectionAdapter(List<SubSectionBean> data,BaseActivity mContext) {
        this.mData = data;
        this.mContext = mContext;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Built once, when the class loads in the static block, and reused for every click to make
         * each join point.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
        TextView tv_item; //  标题
        ImageView iv_check;//是否选中勾

        static {
            initStaticParts();
        }

        // 为 onClick 准备切面连接点
        private static void initStaticParts() {
            Factory factory = new Factory("SubSectionAdapter.java", ViewHolder.class);
            // Describes this holder's public void onClick(View v), so the aspect can tell which
            // method ran.
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.adapter.SubSectionAdapter$ViewHolder",
                    "android.view.View", "v", "", "void"), 118);
        }

        public ViewHolder(View view) {

            super(view);
            tv_item = (TextView) view.findViewById(R.id.tv_item);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
            // The holder itself listens, so each inflated row sends its taps to onClick for as
            // long as the holder lives.
            view.setOnClickListener(this);
        }

        static final void handleClick(ViewHolder holder, View v, JoinPoint point) {

            // The bean is looked up by the holder's current layout position in mData rather than
            // kept in the holder, so a recycled holder acts on the row it now shows.
            SubSectionBean item = holder.outerAdapter().mData.get(holder.getLayoutPosition());
            Global.subSectionID = item.getId();
            holder.outerAdapter().checkItem(holder.getLayoutPosition());
            String textbook=item.getTextbook_id();//教材id
            String section=item.getParent_id();//小节id
            String subsection=item.getId();//点的id
            // Argument order matters, because requestSyncteaching calls its parameters section,
            // sub_section and point, so they receive the chapter id, the parent id and the clicked
            // id. For example, a tap on item p with parent s under chapter c sends (textbook, c,
            // s, p).
            holder.outerAdapter().requestSyncteaching(textbook,Global.chapterID,section,subsection);


        }

        // 点击先交给 EventAspect 统计，再执行 handleClick
        @Override public void onClick(View v) {
            // The click goes through EventAspect.logClickEvent with a closure whose state is
            // {this, v, point}. That order must match what SubSectionViewHolderClickClosure.run
            // casts back.
            try {
                // The join point pairs the static part with this holder as both this and target,
                // and v as its single argument.
                JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] args = {this, v, point};
                aspect.logClickEvent(new SubSectionViewHolderClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
         * onClick unchanged without a throws clause. The RuntimeException return type only lets
         * callers write throw rethrow(...).
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * The static handleClick has no outer instance of its own, so it uses this to reach mData,
         * checkItem and requestSyncteaching.
         */
        private SubSectionAdapter outerAdapter(){

            return SubSectionAdapter.this;

        }

    }

    @Override public SubSectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(mInflater.inflate(R.layout.recyclerview_subsection, parent, false));
    }

    @Override public void onBindViewHolder(SubSectionAdapter.ViewHolder holder, final int position) {

        SubSectionBean item = mData.get(position);

        holder.tv_item.setText(item.getS_title());
        /**
         *首先判断全局章节id是否跟循环变量一样
         */
        if(Global.subSectionID != null && Global.subSectionID.equals(item.getId())){
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));

        }else {
            //然后判断是否被选中
            if (item.isChecked()) {
                holder.iv_check.setVisibility(View.VISIBLE);
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
            }else {
                // Both branches set colour and visibility, because a recycled holder may still
                // carry the highlighted state of another row.
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.color_tint_font));
                holder.iv_check.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while no data exists, so the RecyclerView never binds against a null list.
        return mData != null ? mData.size() :  0;
    }

    /**
     * @param position 要选中的数据
     */
    private void checkItem(int position) {

        // Leaves only the bean at position checked and notifies every index, so the previously
        // selected row is redrawn unchecked. With three items and position 1, the flags become
        // false, true, false and three change notifications go out.
        for (int i = 0; i < mData.size(); i++) {
            SubSectionBean t = mData.get(i);
            if (position == i) {
                t.setChecked(true);
            } else {
                t.setChecked(false);
            }
            notifyItemChanged(i);
        }
    }

    /**
     * @param listener 监听对应的item点击事件
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }



    public void clear() {

        // Null or empty data has nothing to remove and nothing to notify, so the method returns
        // early.
        if (mData == null || mData.size() < 1) return;

        Iterator<SubSectionBean> iterator = mData.iterator();//迭代器 （容器）

        while (iterator.hasNext()) {

            SubSectionBean t = iterator.next();
            // Each pass removes the current first element, so indexOf finds it at 0 and every
            // notification is notifyItemRemoved(0). With three items, that is three removals at
            // index 0.
            int position = mData.indexOf(t);
            // Removing through the iterator instead of mData.remove avoids a
            // ConcurrentModificationException during the loop.
            iterator.remove();//实际也就是删除元素（因为mdata与iterator是相互影响相互作用的）
            notifyItemRemoved(position);

        }

    }

    /**
     * @param data 更新数据源
     */
    public void setData(List<SubSectionBean> data) {

        // A null or empty list returns before mData is touched, so the rows shown before stay.
        if (data == null || data.size() < 1) return;

        // The fresh list holds the caller's beans, so later adds or removes on the caller's list
        // don't reach the adapter, but changes to the beans themselves do.
        mData = new ArrayList<>(data.size());

        for (int i = 0; i < data.size(); i++) {

            mData.add(i, data.get(i));
            // One insert notification goes out per index, in order, matching the list as it grows.
            notifyItemInserted(i);//刷新数据

        }
    }

    /**
     * 根据教材，章节，小节，点同步教学进度
     */
    private void requestSyncteaching(final String textbook,final String section,final String sub_section,final String point) {

        // The empty message makes showDialog fall back to its default text.
        showDialog(mContext, "");

        // Builds the Retrofit call with the four ids in this order; HttpHelper.post runs it and
        // reports to the callback below.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomeService.class).requestSyncteaching(textbook, section, sub_section, point);

        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {

            @Override public void onFailure(int code, String message) {
                dissMissDialog();
                NToast.shortToast(mContext, "同步进度失败");
            }

            @Override public void onSuccess(Response response, String json) {

                UmengEventHelper.onClickEvent(mContext,"sync");

                // Global's uppercase fields are set before the body is parsed, so they hold the
                // new ids even when the server rejects the sync or the body isn't valid JSON.
                Global.TEXTBOOKID=textbook;
                Global.SUBSECTIONID=(point);
                Global.SECTIONID=(sub_section);
                Global.CHAPTERID=(section);

                try{
                    Global.TEXTBOOKID=textbook;
                    JSONObject jsonObject =new  JSONObject(json);
                    // A missing code, or any code other than "0", goes to the else branch, which
                    // shows the server's message field.
                    if(jsonObject.optString("code").equals("0")){
                        Gson gson = new Gson();
                        SynchronousPlan synchronousPlan = gson.fromJson(json, SynchronousPlan.class);
                        // The current UserBean is changed in place with the server's textbook,
                        // section and subsection values, then saved through setUserBean(userBean,
                        // true).
                        UserBean userBean = mContext.getUserBean();
                        userBean.setSubSection(synchronousPlan.getData().getSubSection());
                        userBean.setTextbook(synchronousPlan.getData().getTextbook());
                        userBean.setSection(synchronousPlan.getData().getSection());

                        BookUtil.getInstance().setTextbookId(textbook);
                        BookUtil.getInstance().setChapterId(section);
                        BookUtil.getInstance().setSectionId(sub_section);
                        BookUtil.getInstance().setSubsectionId(point);


                        LogUtils.e("title-------------t-----" + textbook);
                        LogUtils.e("title-------------c-----" + section);
                        LogUtils.e("title-------------s-----" + sub_section);
                        LogUtils.e("title-------------sub-----" + point);

                        LogUtils.e("title-------------t-----" + synchronousPlan.getData().getTextbook());
                        LogUtils.e("title-------------c-----" + synchronousPlan.getData().getSection());
                        LogUtils.e("title-------------s-----" + synchronousPlan.getData().getSubSection());
                        LogUtils.e("title-------------sub-----" + synchronousPlan.getData().getPoint());

                        // BookUtil receives the four requested ids, not the server's values,
                        // before sync() is called.
                        BookUtil.getInstance().sync();

                        mContext.setUserBean(userBean, true);

                        // Subscribers to BuzhiEvent receive the server's textbook value, then the
                        // host activity finishes.
                        EventBus.getDefault().post(new BuzhiEvent(synchronousPlan.getData().getTextbook()));
                        NToast.shortToast(mContext,"同步进度成功");
                        mContext.finish();
                    }else {

                        NToast.shortToast(mContext, jsonObject.optString("message"));

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    NToast.shortToast(mContext, "同步进度失败");

                }
                // Reached after either branch or a JSONException, so the dialog is also dismissed
                // on the path that called finish().
                dissMissDialog();

            }
        });

    }

    protected void showDialog(Context context, String message) {
        // A dialog already showing is kept and the new message is ignored, so overlapping requests
        // never stack dialogs.
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(message)) {
                message = "加载中...";
            }
            loadingDialog = new LoadingDialog(context);
            loadingDialog.showLoading(message);
        }
    }

    protected void dissMissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            // Clearing the reference lets the next showDialog create and show a new dialog.
            loadingDialog = null;
        }
    }
}
