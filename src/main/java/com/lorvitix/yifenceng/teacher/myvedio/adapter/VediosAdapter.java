/*
 * Binds each video entry to a row: title, Glide-loaded cover, time, and further fields picked by a
 * per-adapter display type. Depending on that type a row shows a permission label or the teacher
 * name, a shared-to summary with one time format or the other format, and optionally the school
 * name. Clicks open the detail screen through VediosItemClickListener, which also passes on the
 * type.
 */
package com.lorvitix.yifenceng.teacher.myvedio.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class VediosAdapter extends SimpleAdapter<VedioInfoBean.ListBean> {
    Activity context;

    /**
     * Fixed per adapter, so every row takes the same branches below; the click listener also
     * forwards it to the detail screen.
     */
    int mType;

    /**
     * Uses the default item_vedio layout; the other constructor takes a custom one.
     */
    public VediosAdapter(List<VedioInfoBean.ListBean> datas, Activity context, int type) {
        super(context, R.layout.item_vedio, datas);
        this.context = context;
        mType = type;
    }

    public VediosAdapter(List<VedioInfoBean.ListBean> datas, Activity context, int type, @LayoutRes int layout) {
        super(context, layout, datas);
        this.context = context;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final VedioInfoBean.ListBean item) {
        viewHolder.getTextView(R.id.tv_name).setText(item.getMicroName());
        Glide.with(context).load(item.getCoverImage()).centerCrop().placeholder(R.drawable.vedio).into((ImageView) viewHolder.getView(R.id.iv_first_page));
        // Type 1 shows the permission label built from getMicroType; all other types show the
        // teacher name.
        if (mType == 1) {
            viewHolder.getTextView(R.id.tv_jurisdiction).setText(jurisdiction(item.getMicroType()));
        } else {
            viewHolder.getTextView(R.id.tv_teacher_name).setText(item.getRealname());
        }
        if (mType == 3) {
            String contactStr = "";
            // For example, students A, B, C, D give "A、B、C...4人"; one student A gives "A 1人"; two
            // give "A、B 2人"; a null or empty list leaves the string empty, clearing the field.
            if (item.getStudentList() != null && item.getStudentList().size() > 0) {
                if (item.getStudentList().size() > 2) {
                    contactStr += item.getStudentList().get(0).getRealname() + "、";
                    contactStr += item.getStudentList().get(1).getRealname() + "、";
                    contactStr += item.getStudentList().get(2).getRealname() + "...";
                    contactStr += item.getStudentList().size() + "人";
                } else {
                    if (item.getStudentList().size() == 1) {
                        contactStr += item.getStudentList().get(0).getRealname() + " 1人";
                    }
                    if (item.getStudentList().size() == 2) {
                        contactStr += item.getStudentList().get(0).getRealname() + "、";
                        contactStr += item.getStudentList().get(1).getRealname() + " 2人";
                    }
                }
            }
            viewHolder.getTextView(R.id.tv_share_to).setText(contactStr);
            // Types other than 3 never set tv_share_to and use getStrTime3 instead.
            viewHolder.getTextView(R.id.tv_time).setText(TimeUtils.getStrTime4(item.getAddTime()));
        } else {
            viewHolder.getTextView(R.id.tv_time).setText(TimeUtils.getStrTime3(item.getAddTime()));
        }
        if (mType == 2 || mType == 4) {
            viewHolder.getTextView(R.id.tv_school_name).setText(item.getSchoolName());
        }
        viewHolder.itemView.setOnClickListener(new VediosItemClickListener(VediosAdapter.this, item, viewHolder));
    }

    /**
     * Maps the micro type to a label and adds the prefix. Types 4 and 5 share one label, and any
     * other value yields only the prefix; for example, 7 returns "权限： ".
     */
    private String jurisdiction(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "全网";
                break;
            case 2:
                str = "校内";
                break;
            case 3:
                str = "班内";
                break;
            case 4:
            case 5:
                str = "个人";
            default:
                break;

        }
        return "权限： " + str;
    }

}
