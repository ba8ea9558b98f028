/*
 * Saves a list of SectionBean objects as one JSON string in preferences under BEAN_JSON, backed by
 * an in-memory map keyed by section id. The constructor reloads stored entries into the map. Every
 * put, update or delete changes the map and then commit rewrites the whole serialized list. getAll
 * and getDataFromLocal read the stored JSON directly rather than the map.
 */
package com.lorvitix.yifenceng.utils.bookutils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionListProvider {

    /**
     * LinkedHashMap in insertion order: putting an existing id replaces its bean but keeps its
     * slot. For example, sections S1, S2, then S1 again are saved as [S1', S2].
     */
    private Map<String, SectionBean> datas = null;
    private android.content.Context mContext;

    public final static String BEAN_JSON = "section_list_provider";

    public SectionListProvider(Context context) {
        mContext = context;
        datas = new LinkedHashMap<String, SectionBean>();
        // The map is loaded before any change, so the first commit keeps sections stored by
        // earlier instances.
        listToSparse();
    }

    /**
     * Goes through put per item, so the stored list is rewritten once for each section.
     */
    public void save(List<SectionBean> data) {
        for (SectionBean item : data) {
            put(item);
        }
    }

    public void put(SectionBean item) {
        datas.put(item.getId(), item);
        commit();
    }

    public void update(SectionBean item) {
        datas.put(item.getId(), item);
        commit();
    }

    public void delete(SectionBean item) {
        // Removing an absent id changes nothing but still commits the list.
        datas.remove(item.getId());
        commit();
    }

    public List<SectionBean> getAll() {
        // Each call re-parses storage. It returns null when no JSON has been saved.
        return getDataFromLocal();
    }

    public void commit() {
        List<SectionBean> user = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(user));
    }

    /**
     * 将Map变为List对象
     *
     * @return list bean
     */
    private List<SectionBean> sparseToList() {
        int size = datas.size();
        List<SectionBean> list = new ArrayList<SectionBean>(size);
        for (String key : datas.keySet()) {
            list.add(datas.get(key));
        }
        return list;
    }

    /**
     * 将本地保存的List放入Map
     */
    private void listToSparse() {
        List<SectionBean> list = getDataFromLocal(); //获取本地数据的list对象
        // The loop is skipped when the stored list is null or empty.
        if (list != null && list.size() > 0) {
            for (SectionBean bean : list) {
                datas.put(bean.getId(), bean);
            }
        }
    }

    public List<SectionBean> getDataFromLocal() {
        List<SectionBean> list = null;
        String json = PreferencesUtils.getString(mContext, BEAN_JSON);
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<SectionBean>>() {
            }.getType());
        }
        return list;
    }

    public SectionBean convertData(SectionBean item) {
        return item;
    }

    public void clear() {
        // Iterates a snapshot because delete removes entries from the map. Every removal commits
        // the remaining list.
        List<SectionBean> list = sparseToList();
        for (SectionBean it : list) {
            delete(it);
        }
    }
}
