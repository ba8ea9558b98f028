/*
 * Lists the sections of a textbook; each can expand into a nested list driven by
 * SubSectionAdapter, and sections without sub-sections sync teaching progress directly. Rows are
 * stored in a SectionProvider filled by the constructor and read through getAll() on every bind,
 * count and click. A click either records the section in Global.sectionID and sends the same sync
 * request as SubSectionAdapter, or toggles the row's checked flag, saves it to the provider and
 * clears the global selection. notifyDataSetChanged then rebinds every row from those values.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.CustomProgressDialog;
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
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SystemRecommendAdapter extends RecyclerView.Adapter<SystemRecommendAdapter.ViewHolder> {

    private BaseActivity mContext;
    private OnItemClickListener mListener;
    /**
     * Backing store for the rows. Expanded state is written back with save, and adapter positions
     * index into getAll().
     */
    private SectionProvider mProvider;

    public interface OnItemClickListener {
        void onClick(View view, SectionBean baseBean);
    }

    private CustomProgressDialog dialogWait = null;

    /**
     * The provider is cleared, then each section is added in list order; a null list throws in the
     * for-each loop.
     */
    public SystemRecommendAdapter(List<SectionBean> data, BaseActivity mContext) {
        mProvider = new SectionProvider(mContext);
        mProvider.clear();
        for (SectionBean t : data) {
            mProvider.put(t);
        }
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.recyclerview_textbook, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SectionBean item = mProvider.getAll().get(position);
        holder.tv_item.setText(item.getS_title());
        holder.item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The globally selected section shows the blue check and title colour and never shows a
        // nested list, whatever its checked flag.
        if( Global.sectionID!= null && Global.sectionID.equals(item.getId())){
            holder.iv_icon.setBackgroundResource(R.drawable.check_blue);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
            holder.item_rv.setAdapter(null);
        }else {
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.text_10));
            // An expanded section gets the down arrow. A nested adapter left on this recycled
            // holder is reused through clear() then setData() with this section's sub-sections;
            // otherwise a new one is created over that list.
            if (item.getChecked()) {
                holder.iv_icon.setBackgroundResource(R.drawable.arr_down);
                if (holder.item_rv.getAdapter() != null) {
                    ((SubSectionAdapter) holder.item_rv.getAdapter()).clear();
                    ((SubSectionAdapter) holder.item_rv.getAdapter()).setData(item.getSub());
                } else {
                    SubSectionAdapter adapter2 = new SubSectionAdapter(item.getSub(), mContext);
                    holder.item_rv.setAdapter(adapter2);

                }
            } else {
                // A collapsed section gets the up arrow and empties and detaches any nested
                // adapter left from an earlier bind of this holder.
                holder.iv_icon.setBackgroundResource(R.drawable.arr_up);
                if (holder.item_rv.getAdapter() != null) {
                    ((SubSectionAdapter) holder.item_rv.getAdapter()).clear();
                    holder.item_rv.setAdapter(null);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null result from getAll() counts as zero rows.
        return mProvider.getAll() != null ? mProvider.getAll().size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView item_rv;
        TextView tv_item;
        ImageView iv_icon;
        RelativeLayout item_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            item_rv = itemView.findViewById(R.id.item_rv);
            item_rl = itemView.findViewById(R.id.item_rl);
            // Only the header layout listens for clicks, and the id check in onClick repeats that.
            item_rl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_rl) {
                SectionBean item = mProvider.getAll().get(getLayoutPosition());
                System.out.println("item" + (item.getSub() != null ? item.getSub().size() : 0) + "\nitem.getId()" + item.getId() + "\nitem" + item + "\nitem.getSub()" + item.getSub());
                // sections without sub-sections sync directly, others expand/collapse
                if (item.getSub() == null || item.getSub().size() <= 0) {
                    // Recording the position and id before notifyDataSetChanged makes the rebind
                    // highlight this row and drop its nested list.
                    Global.sectionPos = getLayoutPosition();
                    Global.sectionID = item.getId();
                    notifyDataSetChanged();
                    // Reads the same row again. Its textbook id, its parent id as section and its
                    // own id as sub-section go to the request with an empty point.
                    SectionBean data = mProvider.getAll().get(getLayoutPosition());
                    String textbook = data.getTextbook_id();
                    String section = data.getParent_id();
                    String subsection = data.getId();
                    requestSyncteaching(textbook, section, subsection, "");

                } else {
                    // Toggling switches the row between the expanded and collapsed branches of
                    // onBindViewHolder. Saving keeps the flag in the provider that bind reads, and
                    // nulling the global id removes any section's check highlight. Example: a
                    // collapsed section with two sub-sections takes the expanded branch, with the
                    // down arrow and a nested adapter.
                    item.setChecked(!item.getChecked());
                    mProvider.save(item);
                    Global.sectionID = null;
                    Global.sectionPos = 0;
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Same flow as in SubSectionAdapter: a shared progress dialog; on code "0" the arguments go to
     * Global, the reply's ids to the user bean and BookUtil, and a BuzhiEvent with the textbook is
     * posted before the activity finishes. Any other code shows the reply's message.
     */
    private void requestSyncteaching(String textbook, String section, String sub_section, String point) {
        showDialog(mContext, "");
        HomeService homeService = ServiceHelper.getInstance().getService(mContext, HomeService.class);
        Call<ResponseBody> call = homeService.requestSyncteaching(textbook, section, sub_section, point);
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
                    // A missing code reads as an empty string and goes to the message branch.
                    if (code.equals("0")) {
                        Global.TEXTBOOKID = textbook;
                        Global.SUBSECTIONID = point;
                        // Global.SECTIONID takes the sub_section argument, which is this section's
                        // own id; SUBSECTIONID gets the empty point.
                        Global.SECTIONID = sub_section;
                        Global.CHAPTERID = Global.chapterID;

                        LogUtils.e("json---TEXTBOOKID---" + Global.TEXTBOOKID);
                        LogUtils.e("json---CHAPTERID---" + Global.CHAPTERID);
                        LogUtils.e("json---SECTIONID---" + Global.SECTIONID);
                        LogUtils.e("json---SUBSECTIONID---" + Global.SUBSECTIONID);

                        Gson gson = new Gson();
                        SynchronousPlan baseLogDatas = gson.fromJson(data, SynchronousPlan.class);
                        UserBean user = mContext.getUserBean();
                        user.setSubSection(baseLogDatas.getData().getSubSection());
                        user.setTextbook(baseLogDatas.getData().getTextbook());
                        user.setSection(baseLogDatas.getData().getSection());
                        mContext.setUserBean(user, true);
                        BookUtil.getInstance().setTextbookId(baseLogDatas.getData().getTextbook());
                        BookUtil.getInstance().setChapterId(baseLogDatas.getData().getSection());
                        BookUtil.getInstance().setSectionId(baseLogDatas.getData().getSubSection());
                        BookUtil.getInstance().setSubsectionId(baseLogDatas.getData().getPoint());
                        LogUtils.e("title-------------t-----" + baseLogDatas.getData().getTextbook());
                        LogUtils.e("title-------------c-----" + baseLogDatas.getData().getSection());
                        LogUtils.e("title-------------s-----" + baseLogDatas.getData().getSection());
                        LogUtils.e("title-------------sub-----" + baseLogDatas.getData().getPoint());
                        BookUtil.getInstance().sync();
                        EventBus.getDefault().post(new BuzhiEvent(baseLogDatas.getData().getTextbook()));
                        NToast.shortToast(mContext, "同步进度成功");
                        mContext.finish();

                    } else {

                        NToast.shortToast(mContext, jsonObject.optString("message"));

                    }
                } catch (JSONException e) {
                    // A body that is not JSON shows the failure toast, and the dialog is still
                    // dismissed below.
                    e.printStackTrace();
                    NToast.shortToast(mContext, "同步进度失败");
                }
                dissMissDialog();
            }
        });
    }

    /**
     * Creates a dialog only when none is showing, so overlapping calls keep one. It has an empty
     * message and cancels with back but not on an outside touch.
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
     * Skips dismissal when no dialog exists or it is already hidden.
     */
    protected void dissMissDialog() {
        if (dialogWait != null && dialogWait.isShowing()) {
            dialogWait.dismiss();
        }
        return;
    }
}
