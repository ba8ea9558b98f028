/*
 * Keeps a list of SubSectionBean records as one JSON string in preferences under BEAN_JSON, with
 * an insertion-ordered map keyed by id as the working copy. The constructor fills the map from the
 * stored list. put, update and delete change the map, and then commit rewrites the whole list, so
 * the stored string follows every single change. Reads through getAll go back to preferences, not
 * to the map.
 */
package com.lorvitix.yifenceng.utils.bookutils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SubSectionListProvider {

    public static final String BEAN_JSON = "sub_section_list_provider";

    /**
     * Keyed by getId. LinkedHashMap keeps first-insertion order, so an id that is put again keeps
     * its old place in the saved list.
     */
    private Map<String, SubSectionBean> datas = null;
    private Context mContext;

    public SubSectionListProvider(Context context) {
        this.mContext = context;

        datas = new LinkedHashMap<String, SubSectionBean>();
//		取出list,然后装进map
        listToSparse();
    }


    /**
     * Commits once per element, so saving three beans writes the preference three times.
     */
    public void save(List<SubSectionBean> data) {
        for (SubSectionBean bookVersion : data) {
            put(bookVersion);
        }
    }

    public void put(SubSectionBean bean) {
        datas.put(bean.getId(), bean);
        commit();
    }

    public void update(SubSectionBean data) {
        datas.put(data.getId(), data);
        commit();
    }

    public void delete(SubSectionBean data) {
        datas.remove(data.getId());
        commit();
    }

    /**
     * Parses the stored JSON on each call, and returns null when the string read from preferences
     * is null.
     */
    public List<SubSectionBean> getAll() {
        return getDataFromLocal();
    }

    public void commit() {
//		把map转成list存进去
        List<SubSectionBean> list = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<SubSectionBean> sparseToList() {
        int size = datas.size();
        List<SubSectionBean> list = new ArrayList<SubSectionBean>(size);
        Iterator<String> iter = datas.keySet().iterator();
        String key;
        while (iter.hasNext()) {
            key = iter.next();
            list.add(datas.get(key));
        }
        return list;
    }

    private void listToSparse() {
        List<SubSectionBean> list = getDataFromLocal();
        if (list != null && list.size() > 0) {
            Iterator<SubSectionBean> iter = list.iterator();
            SubSectionBean temp;
            while (iter.hasNext()) {
                temp = iter.next();
                datas.put(temp.getId(), temp);
            }
        }
    }

    public List<SubSectionBean> getDataFromLocal() {
        String json = PreferencesUtils.getString(mContext, BEAN_JSON);
        List<SubSectionBean> list = null;
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<SubSectionBean>>() {
            }.getType());
        }

        return list;
    }

    /**
     * Returns its argument as is.
     */
    public SubSectionBean convertData(SubSectionBean item) {
        return item;
    }

    /**
     * Iterates a snapshot from sparseToList because delete removes from the map while the loop
     * runs. Each delete commits, so a non-empty map ends stored as an empty JSON list, and an
     * empty map writes nothing.
     */
    public void clear() {
        List<SubSectionBean> list = sparseToList();
        for (SubSectionBean data : list) {
            delete(data);
        }
    }

}
