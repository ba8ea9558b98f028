/*
 * Shows a textbook's sections as a RecyclerView list in which a row either expands to a nested
 * list of sub-sections or, if it has none, selects that section and sends a sync request to the
 * server. Rows come from a SectionProvider that the constructor fills, and each section's expanded
 * flag is saved back to it on click. Selection is shared through static fields in Global:
 * sectionID and subSectionID decide which row is highlighted. A successful sync copies the chosen
 * ids into Global's upper-case fields, the user bean and BookUtil, then closes the activity.
 */
package com.lorvitix.yifenceng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.event.BuzhiEvent;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SynchronousPlan;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.SectionProvider;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.LoadingDialog;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TeachingMaterialAdapter extends RecyclerView.Adapter<TeachingMaterialAdapter.ViewHolder> {

    /**
     * Holds the sections; binding, clicking and counting all look up positions through getAll() on
     * it.
     */
    private SectionProvider mProvider;

    private OnItemClickListener mListener;
    /**
     * Activity used for resources, the request, the user bean and finishing after a successful
     * sync.
     */
    private BaseActivity mContext;

    public TeachingMaterialAdapter(List<SectionBean> mData, BaseActivity context) {

        mProvider = new SectionProvider(context);
        // Cleared first so the provider holds only the sections passed in here.
        mProvider.clear();
        for (SectionBean section : mData) {
            mProvider.put(section);
        }
        mContext = context;
    }

    /**
     * Item 点击事件接口
     */
    public interface OnItemClickListener {
        void onClick(View v, SectionBean point);
    }

    @Override
    public TeachingMaterialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mView = mInflater.inflate(R.layout.recyclerview_textbook, parent, false);
        TeachingMaterialAdapter.ViewHolder vh = new TeachingMaterialAdapter.ViewHolder(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final TeachingMaterialAdapter.ViewHolder holder, int position) {
        final SectionBean bean = mProvider.getAll().get(position);

        holder.tv_item.setText(bean.getS_title());
        holder.item_rv.setLayoutManager(new LinearLayoutManager(mContext));

        // A row counts as the selected leaf only when Global.sectionID matches it and no
        // sub-section is selected; it is then drawn in the title colour with the check icon, and
        // its nested list is emptied.
        if (Global.sectionID != null && Global.sectionID.equals(bean.getId()) && TextUtils.isEmpty(Global.subSectionID)) {
            holder.iv_icon.setBackgroundResource(R.drawable.check_blue);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
            holder.item_rv.setAdapter(null);
        } else {
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.text_10));
            if (bean.getChecked()) {
                holder.iv_icon.setBackgroundResource(R.drawable.arr_down);
                // A recycled holder may still have a nested adapter attached, so that adapter is
                // refilled with this section's sub-sections instead of creating a new one; the
                // cast holds because SubSectionAdapter is the only adapter this class attaches.
                if (holder.item_rv.getAdapter() != null) {
                    ((SubSectionAdapter) holder.item_rv.getAdapter()).clear();
                    ((SubSectionAdapter) holder.item_rv.getAdapter()).setData(bean.getSub());
                } else {
                    holder.item_rv.setAdapter(new SubSectionAdapter(bean.getSub(), mContext));
                }
            } else {
                holder.iv_icon.setBackgroundResource(R.drawable.arr_up);
                // A collapsed row clears and detaches any nested adapter, so a recycled holder
                // shows no sub-sections from another row.
                if (holder.item_rv.getAdapter() != null) {
                    ((SubSectionAdapter) holder.item_rv.getAdapter()).clear();
                    holder.item_rv.setAdapter(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list from getAll() counts as an empty list.
        return mProvider.getAll() != null ? mProvider.getAll().size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_item;
        ImageView iv_icon;
        RecyclerView item_rv;
        RelativeLayout item_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            item_rv = (RecyclerView) itemView.findViewById(R.id.item_rv);
            item_rl = (RelativeLayout) itemView.findViewById(R.id.item_rl);

            // Only the row's item_rl area reacts to taps.
            item_rl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_rl) {
                final SectionBean entity = mProvider.getAll().get(getLayoutPosition());
                // A section with sub-sections only toggles open or closed. The flag is saved to
                // the provider so the next getAll() sees it, and the Global selection is reset.
                // For example, tapping a closed row with 3 sub-sections sets checked to true, and
                // the next bind attaches a nested list of 3 rows.
                if (entity.getSub() != null && entity.getSub().size() > 0) {
                    entity.setChecked(!entity.getChecked());
                    mProvider.save(entity);
                    Global.sectionID = null;
                    Global.sectionPos = 0;
                    notifyDataSetChanged();
                } else {
                    // A section without sub-sections becomes the selection; notifyDataSetChanged
                    // redraws the check mark before the request starts.
                    Global.sectionPos = getLayoutPosition();
                    Global.sectionID = entity.getId();
                    notifyDataSetChanged();

                    SectionBean bean = mProvider.getAll().get(getLayoutPosition());
                    String textbookId = bean.getTextbook_id();
                    String chapterId = Global.chapterID;
                    String sectionId = bean.getId();
                    String subSectionId = "";
                    // Arguments go in by position: the parameters named sectionId, subSectionId
                    // and pointId receive the chapter id, the section id and the empty sub-section
                    // id.
                    requestSyncteaching(textbookId, chapterId, sectionId, subSectionId);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows a loading dialog, posts the ids through HomeService and handles the reply; a "code" of
     * "0" in the JSON body means success, and any other code shows the server's "message" as a
     * toast.
     */
    private void requestSyncteaching(final String textbookId, final String sectionId, final String subSectionId, final String pointId) {
        showDialog(mContext, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomeService.class).requestSyncteaching(textbookId, sectionId, subSectionId, pointId);

        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {

            @Override
            public void onFailure(int code, String msg) {
                dissMissDialog();
                NToast.shortToast(mContext, "同步进度失败");
            }

            @Override
            public void onSuccess(Response response, String json) {
                UmengEventHelper.onClickEvent(mContext, "sync");
                try {
                    final JSONObject jsonObject = new JSONObject(json);

                    if (jsonObject.optString("code").equals("0")) {


                        // Because of the positional mapping, Global.SECTIONID gets the section id
                        // and Global.SUBSECTIONID gets the empty id; CHAPTERID is read again from
                        // Global.chapterID, not from a parameter.
                        Global.TEXTBOOKID = textbookId;
                        Global.SUBSECTIONID = pointId;
                        Global.SECTIONID = subSectionId;
                        Global.CHAPTERID = Global.chapterID;
                        LogUtils.e("json---TEXTBOOKID---" + Global.TEXTBOOKID);
                        LogUtils.e("json---CHAPTERID---" + Global.CHAPTERID);
                        LogUtils.e("json---SECTIONID---" + Global.SECTIONID);
                        LogUtils.e("json---SUBSECTIONID---" + Global.SUBSECTIONID);


                        // The same body is parsed again with Gson to get the textbook, section and
                        // sub-section values, which are stored on the user bean and saved through
                        // setUserBean with true.
                        final SynchronousPlan plan = new Gson().fromJson(json, SynchronousPlan.class);
                        final UserBean userBean = mContext.getUserBean();
                        userBean.setSubSection(plan.getData().getSubSection());
                        userBean.setTextbook(plan.getData().getTextbook());
                        userBean.setSection(plan.getData().getSection());
                        mContext.setUserBean(userBean, true);

                        // The ids are handed to BookUtil before its sync() call below.
                        BookUtil.getInstance().setTextbookId(Global.TEXTBOOKID);
                        BookUtil.getInstance().setChapterId(Global.CHAPTERID);
                        BookUtil.getInstance().setSectionId(Global.SECTIONID);
                        BookUtil.getInstance().setSubsectionId(Global.SUBSECTIONID);

                        LogUtils.e("title-------------t-----" + plan.getData().getTextbook());
                        LogUtils.e("title-------------c-----" + plan.getData().getSection());
                        LogUtils.e("title-------------s-----" + plan.getData().getSection());
                        LogUtils.e("title-------------sub-----" + plan.getData().getPoint());

                        BookUtil.getInstance().sync();
                        // Subscribers to BuzhiEvent receive the newly chosen textbook value.
                        EventBus.getDefault().post(new BuzhiEvent(plan.getData().getTextbook()));

                        NToast.shortToast(mContext, "同步进度成功");

                        // The activity closes only on success; after an error code or a parse
                        // failure the user stays on the list.
                        mContext.finish();

                    } else {
                        NToast.shortToast(mContext, jsonObject.optString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    NToast.shortToast(mContext, "同步进度失败");
                }
                // Runs on every path through onSuccess, including after finish() and after a
                // JSONException; onFailure dismisses the dialog itself.
                dissMissDialog();
            }
        });
    }

    /**
     * Non-null while a loading dialog is showing, which makes showDialog skip creating a second
     * one while a request is running.
     */
    private LoadingDialog loadingDialog = null;

    protected void showDialog(Context mContext, String message) {
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(message)) {
                // An empty message falls back to the default loading text.
                message = "加载中...";
            }
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showLoading(message);
        }
    }

    protected void dissMissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            // Reset to null so the next showDialog creates a fresh dialog.
            loadingDialog = null;
        }
    }
}
