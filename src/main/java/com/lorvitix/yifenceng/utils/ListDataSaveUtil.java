/*
 * Stores StudentErrorBookBean.ListBean entries in SharedPreferences as a JSON list under
 * "data_json", mirrored by an insertion-ordered map keyed by the numeric id. The constructor loads
 * the stored list into the map. save merges a batch, update and delete change one entry, and clear
 * empties the map; each then writes the whole map back through commit. getAll and getDataFromLocal
 * parse the stored JSON rather than the map.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;

import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 通过SharedPreferences保存数组--------------保存错题返回的错题列表
 */
public class ListDataSaveUtil {

    public static final String BEAN_JSON = "data_json";

    /**
     * Keys come from Integer.parseInt(getId()), so each id must be a decimal integer string, or
     * NumberFormatException is thrown.
     */
    private Map<Integer, StudentErrorBookBean.ListBean> datas = null;
    private Context mContext;

    public ListDataSaveUtil(Context mContext) {
        this.mContext = mContext;
        datas = new LinkedHashMap<Integer, StudentErrorBookBean.ListBean>();
        listToSparse();
    }

    public void commit() {
        List<StudentErrorBookBean.ListBean> list = sparseToList();
        // Replaces the whole stored string with the current map contents, in insertion order.
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }


    /**
     * Merges into the map and saves the whole map. Entries already in the map are kept and
     * written back together with listBeen.
     */
    public void save(List<StudentErrorBookBean.ListBean> listBeen) {
        for (StudentErrorBookBean.ListBean bean : listBeen) {
            // An id already present keeps its place: with stored ids 1, 2 and a batch of 2, 3, the
            // order becomes 1, 2, 3 with the new bean for 2.
            datas.put(Integer.parseInt(bean.getId()), bean);
        }
        commit();
    }

    private void listToSparse() {
        List<StudentErrorBookBean.ListBean> list = getDataFromLocal();
        if (list != null && list.size() > 0) {
            for (StudentErrorBookBean.ListBean bean : list) {
                datas.put(Integer.parseInt(bean.getId()), bean);
            }
        }
    }

    public List<StudentErrorBookBean.ListBean> getDataFromLocal() {
        String jsonStr = PreferencesUtils.getString(mContext, BEAN_JSON);
        List<StudentErrorBookBean.ListBean> list = null;
        // Returns null when nothing is stored yet.
        if (jsonStr != null) {
            list = JSONUtil.fromJson(jsonStr, new TypeToken<List<StudentErrorBookBean.ListBean>>() {
            }.getType());
        }
        return list;
    }

    private List<StudentErrorBookBean.ListBean> sparseToList() {
        int size = datas.size();
        List<StudentErrorBookBean.ListBean> list = new ArrayList<StudentErrorBookBean.ListBean>(size);
        Iterator<Integer> iter = datas.keySet().iterator();
        while (iter.hasNext()) {
            list.add(datas.get(iter.next()));
        }
        return list;
    }

    public void update(StudentErrorBookBean.ListBean data) {
        datas.put(Integer.parseInt(data.getId()), data);
        commit();
    }

    public void delete(StudentErrorBookBean.ListBean data) {
        datas.remove(Integer.parseInt(data.getId()));
        commit();
    }

    public List<StudentErrorBookBean.ListBean> getAll() {
        return getDataFromLocal();
    }

    public void clear() {
        List<StudentErrorBookBean.ListBean> list = sparseToList();
        for (StudentErrorBookBean.ListBean bean : list) {
            // Entries are removed one by one and committed once at the end, which leaves an empty
            // JSON list stored.
            datas.remove(Integer.parseInt(bean.getId()));
        }
        commit();
    }
}
