/*
 * Binds StudentListBean items to item_reissue rows, each showing an avatar loaded with Glide, the
 * real name and a checkbox that mirrors the item's checked flag. Selection state lives in the
 * beans themselves. selectAll writes one flag to every item and refreshes each row by position.
 * getTotalName collects the checked items, and checkListen reports whether every item is checked.
 */
package com.lorvitix.yifenceng.teacher.homeworkreissue.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.StudentListBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ReissueAdapter extends SimpleAdapter<StudentListBean> {

    private RelativeLayout parentRL;
    private CheckBox parentCB;

    public ReissueAdapter(Context context, List<StudentListBean> datas, RelativeLayout rl, CheckBox cb) {
        super(context, R.layout.item_reissue, datas);

        setParent(rl, cb);
    }

    private void setParent(RelativeLayout rl, CheckBox cb) {
        parentRL = rl;
        parentCB = cb;
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, StudentListBean item) {

        CircleImageView iv_head = (CircleImageView) viewHoder.getView(R.id.iv_head);
        // If the avatar fails to load, head_place_holder is shown instead.
        Glide.with(context)
                .load(item.getAvatarUrl())
                .error(R.drawable.head_place_holder)
                .into(iv_head);
        viewHoder.getTextView(R.id.tv_name).setText(item.getRealname());
        CheckBox checkBox = (CheckBox) viewHoder.getView(R.id.cb);
        // The checkbox state is set from the bean on every bind, so a reused row shows its current
        // item's state and not the previous item's.
        checkBox.setChecked(item.isChecked());
    }

    //全选/反选
    public void selectAll(boolean isChecked) {

        // A null or empty list leaves everything untouched.
        if (isNotNull()) {
            int i = 0;
            for (StudentListBean item : datas) {
                item.setChecked(isChecked);
                // i counts the position of the current item, so each row is refreshed by its own
                // index.
                onItemChanged(i);
                i ++;
            }
        }
    }

    public List<StudentListBean> getTotalName() {

        List<StudentListBean> nameList = new ArrayList<>();

        if (isNotNull()) {
            for (StudentListBean item : datas) {
                if (item.isChecked()) {//选中的全部加到集合
                    nameList.add(item);
                }
            }
        } else {
            // A null or empty list returns null rather than an empty list, so callers must check
            // for null. A non-empty list with nothing checked returns an empty list.
            nameList = null;
        }

        return nameList;
    }

    private boolean isNotNull() {
        return (datas != null && datas.size() > 0);
    }

    //检查是否全选
    public boolean checkListen() {
        boolean selectAll = false;
        int checkNum = 0;
        if (datas != null) {
            int count = datas.size();
            for (StudentListBean data : datas) {
                // Returns false at the first unchecked item. A null list gives false, while an
                // empty list gives true because count 0 equals checkNum 0.
                if (!data.isChecked()) {
                    return selectAll;
                } else {
                    checkNum ++;
                }
            }
            if (count == checkNum) {
                selectAll = true;
            }
        }
        return selectAll;
    }

}
