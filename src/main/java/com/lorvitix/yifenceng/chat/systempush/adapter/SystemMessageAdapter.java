/*
 * Fills rows of item_system_message from a list of system messages; the base SimpleAdapter gets
 * the layout and the list, and convert fills one row from its message.
 */
package com.lorvitix.yifenceng.chat.systempush.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushMessageBean;

import java.util.List;

/**
 * 系统消息列表: one row per message, showing its title.
 */
public class SystemMessageAdapter extends SimpleAdapter<SystemPushMessageBean.ListBean> {

    public SystemMessageAdapter(Context context, List<SystemPushMessageBean.ListBean> datas) {
        super(context, R.layout.item_system_message, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, SystemPushMessageBean.ListBean item) {
        // Only the title is set here; the message's type and link are not shown in the row.
        viewHoder.getTextView(R.id.tv_title).setText(item.getTitle());
    }
}
