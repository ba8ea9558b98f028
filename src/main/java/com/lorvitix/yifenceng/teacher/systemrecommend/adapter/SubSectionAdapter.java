/*
 * Lists the sub-sections of one section as rows with a check mark, and on a row click asks the
 * server to record that sub-section as the teaching progress. The clicked id goes into
 * Global.subSectionID and into each row's checked flag before the request, so rebinding highlights
 * it. The request shows one shared progress dialog. On a reply with code "0" it copies the ids
 * into Global, the user bean and BookUtil, posts a BuzhiEvent and finishes the hosting activity.
 * mData may be null, which counts as zero rows.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.CustomProgressDialog;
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
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SubSectionAdapter extends RecyclerView.Adapter<SubSectionAdapter.ViewHolder> {

    /**
     * Rows shown; null until set by the data constructor or a non-empty setData. clear() removes
     * through its iterator, so the list given to the constructor must allow removal.
     */
    private List<SubSectionBean> mData;
    /**
     * Hosting activity: source of colours, holder of the user bean updated after a sync, and the
     * screen finished when the sync succeeds.
     */
    private BaseActivity mContext;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onClick(View view, SubSectionBean item);
    }
    /**
     * The one progress dialog shared by showDialog and dissMissDialog; it is replaced only when it
     * is null or no longer showing.
     */
    private CustomProgressDialog dialogWait=null;
    public SubSectionAdapter(BaseActivity mContext) {
        this.mContext=mContext;
    }

    public SubSectionAdapter(List<SubSectionBean> data, BaseActivity mContext) {
        this.mData = data;
        this.mContext=mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.recyclerview_subsection, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubSectionBean item = mData.get(position);
        holder.tv_item.setText(item.getS_title());
        // A row matching the globally selected sub-section id is highlighted whatever its own
        // checked flag; otherwise the flag decides.
        if( Global.subSectionID!= null && Global.subSectionID.equals(item.getId())){
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
        }else {
            if(item.isChecked()){
                holder.iv_check.setVisibility(View.VISIBLE);
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
            }else {
                // INVISIBLE rather than GONE keeps the check mark's space in the row layout.
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.color_tint_font));
                holder.iv_check.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }



    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView tv_item;
        ImageView iv_check;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            iv_check = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The layout position is read at click time, so it matches the row as currently drawn.
            // The global id is set before checkItem, so the rebinds it triggers already see the
            // new selection.
            SubSectionBean item = mData.get(getLayoutPosition());
            Global.subSectionID = item.getId();
            checkItem(getLayoutPosition());
            String textbook = item.getTextbook_id();
            String section = item.getParent_id();
            String subsection = item.getId();
            // Sends the textbook id, the item's parent id as section and its own id as
            // sub-section, with an empty point.
            requestSyncteaching(textbook,section,subsection,"");
        }

    }


    /**
     * Sets the checked flag on the given row only, clears it everywhere else and notifies every
     * row. With three rows and position 1, rows 0 and 2 are unchecked and three change notices go
     * out.
     */
    private void checkItem(int position){
        for (int i=0;i<mData.size();i++){
            SubSectionBean t = mData.get(i);
            if (position == i) {
                t.setChecked(true);
            } else {
                t.setChecked(false);
            }
            notifyItemChanged(i);
        }

    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Empties mData through its iterator. Each removed element is always the first one left, so
     * indexOf yields 0 each time; three rows give three notifyItemRemoved(0) calls. Nothing
     * happens when mData is null or empty.
     */
    public void clear(){
        if( mData != null && mData.size() >=1){
            Iterator iterator = mData.iterator();
            while (iterator.hasNext()){
                SubSectionBean t = (SubSectionBean) iterator.next();
                int position = mData.indexOf(t);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Null or empty input is ignored, and the previous mData stays. Otherwise the old rows are
     * reported removed and the items are copied into a new list, so a later clear() does not touch
     * the list passed in here.
     */
    public void setData(List<SubSectionBean> data){
        if(data != null && data.size() >= 1){
            // The removal notice uses the old count, so it must come before mData is replaced.
            notifyItemRangeRemoved(0, getItemCount());
            mData = new ArrayList<>(data.size());
            for (int i=0;i<data.size();i++){
                mData.add(i,data.get(i));
                notifyItemInserted(i);
            }
        }
    }

    /**
     * Posts the sync request and handles the reply. The dialog is shown first, then dismissed on
     * failure and after either success branch.
     */
    private void requestSyncteaching(String textbook, String section, String sub_section, String point){
        showDialog(mContext,"");
        HomeService homeService = ServiceHelper.getInstance().getService(mContext, HomeService.class);
        Call<ResponseBody> call = homeService.requestSyncteaching(textbook,section, sub_section, point);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
            @Override
            public void onFailure(int errorCode, String msg) {
                dissMissDialog();
                NToast.shortToast(mContext, "同步进度失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.optString("code");
                    // optString gives an empty string when code is missing, so such a reply takes
                    // the error branch and shows the reply's message.
                    if(code.equals("0")){
                        Global.TEXTBOOKID = textbook;
                        // Global.SUBSECTIONID receives the point argument and Global.SECTIONID the
                        // sub_section argument; from onClick the point is an empty string.
                        Global.SUBSECTIONID = point;
                        Global.SECTIONID = sub_section;
                        Global.CHAPTERID =  Global.chapterID ;

                        LogUtils.e("json---TEXTBOOKID---"+Global.TEXTBOOKID);
                        LogUtils.e("json---CHAPTERID---"+Global.CHAPTERID);
                        LogUtils.e("json---SECTIONID---"+Global.SECTIONID);
                        LogUtils.e("json---SUBSECTIONID---"+Global.SUBSECTIONID);

                        // The same body is parsed again as a SynchronousPlan. Its data fields, not
                        // the request arguments, fill the user bean and BookUtil before
                        // BookUtil.sync().
                        Gson gson = new Gson();
                        SynchronousPlan baseLogDatas = gson.fromJson(data,SynchronousPlan.class);
                        UserBean user = mContext.getUserBean();
                        user.setSubSection(baseLogDatas.getData().getSubSection());
                        user.setTextbook(baseLogDatas.getData().getTextbook());
                        user.setSection(baseLogDatas.getData().getSection());
                        mContext.setUserBean(user,true);
                        BookUtil.getInstance().setTextbookId(baseLogDatas.getData().getTextbook());
                        BookUtil.getInstance().setChapterId(baseLogDatas.getData().getSection());
                        BookUtil.getInstance().setSectionId(baseLogDatas.getData().getSubSection());
                        BookUtil.getInstance().setSubsectionId(baseLogDatas.getData().getPoint());
                        LogUtils.e("title-------------t-----"+baseLogDatas.getData().getTextbook());
                        LogUtils.e("title-------------c-----"+baseLogDatas.getData().getSection());
                        LogUtils.e("title-------------s-----"+baseLogDatas.getData().getSection());
                        LogUtils.e("title-------------sub-----"+baseLogDatas.getData().getPoint());
                        BookUtil.getInstance().sync();
                        EventBus.getDefault().post(new BuzhiEvent(baseLogDatas.getData().getTextbook()));
                        NToast.shortToast(mContext,"同步进度成功");
                        // The hosting activity is finished here, before dissMissDialog runs below.
                        mContext.finish();
                    }else {

                        NToast.shortToast(mContext,jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    NToast.shortToast(mContext,"同步进度失败");
                }
                dissMissDialog();
            }
        });
    }
    /**
     * Reuses a dialog that is still showing, so repeated clicks during one request do not stack
     * dialogs. A new dialog gets an empty message and can be cancelled with back but not by
     * touching outside.
     */
    protected void showDialog(Context ctx, String message) {
        if (dialogWait == null || !dialogWait.isShowing()) {
            dialogWait = CustomProgressDialog.createDialog(ctx);
            dialogWait.setMessage("");
            dialogWait.setCanceledOnTouchOutside(false);
            dialogWait.setCancelable(true);
            dialogWait.show();
        }
        return;
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so a second call has no
     * effect.
     */
    protected void dissMissDialog() {
        if (dialogWait != null && dialogWait.isShowing()) {
            dialogWait.dismiss();
        }
        return;
    }
}
