/*
 * Persists a list of ChapterBean objects as one JSON string in preferences under BEAN_JSON, with
 * an in-memory map keyed by the chapter id parsed as an Integer. The constructor fills the map
 * from storage. Every put, update and delete edits the map and then commits the whole map as JSON
 * again. getAll and getDataFromLocal bypass the map and re-parse the stored JSON.
 */
package com.lorvitix.yifenceng.utils.bookutils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChapterListProvider {

    /**
     * Integer keys mean ids that parse to the same number collide: "007" and "7" both become 7,
     * and the later bean replaces the earlier one in its original position.
     */
    private Map<Integer, ChapterBean> datas = null;
    private android.content.Context mContext;

    public final static String BEAN_JSON = "chapter_list_provider";

    public ChapterListProvider(Context context) {
        mContext = context;
        datas = new LinkedHashMap<>();
        // Every stored id must be numeric, because loading parses each one, and a
        // NumberFormatException here stops the constructor.
        listToSparse();
    }

    /**
     * Each item commits on its own, so saving n chapters writes the JSON n times.
     */
    public void save(List<ChapterBean> data) {
        for (ChapterBean item : data) {
            put(item);
        }
    }

    public void put(ChapterBean item) {
        // A non-numeric or null id throws, from parseInt, before the map or storage is touched.
        datas.put(Integer.parseInt(item.getId()), item);
        commit();
    }

    public void update(ChapterBean item) {
        datas.put(Integer.parseInt(item.getId()), item);
        commit();
    }

    public void delete(ChapterBean item) {
        // The parsed Integer is boxed, so remove(Object) is called rather than the index-based
        // remove of a list.
        datas.remove(Integer.parseInt(item.getId()));
        commit();
    }

    public List<ChapterBean> getAll() {
        // Returns null if nothing is stored. Otherwise it returns a new list parsed from the saved
        // JSON.
        return getDataFromLocal();
    }

    public void commit() {
        List<ChapterBean> user = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(user));
    }

    /**
     * 将Map变为List对象
     *
     * @return list bean
     */
    private List<ChapterBean> sparseToList() {
        int size = datas.size();
        List<ChapterBean> list = new ArrayList<ChapterBean>(size);
        for (Integer key : datas.keySet()) {
            list.add(datas.get(key));
        }
        return list;
    }

    /**
     * 将本地保存的List放入Map
     */
    private void listToSparse() {
        List<ChapterBean> list = getDataFromLocal(); //获取本地数据的list对象
        // A missing or empty stored list leaves the map empty.
        if (list != null && list.size() > 0) {
            for (ChapterBean bean : list) {
                datas.put(Integer.parseInt(bean.getId()), bean);
            }
        }
    }

    public List<ChapterBean> getDataFromLocal() {
        List<ChapterBean> list = null;
        String json = PreferencesUtils.getString(mContext, BEAN_JSON);
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<ChapterBean>>() {
            }.getType());
        }
        return list;
    }

    public ChapterBean convertData(ChapterBean item) {
        return item;
    }

    public void clear() {
        // Deletes from a snapshot so that the map is not modified while its key set is being
        // iterated. Each deletion re-commits the shrinking list.
        List<ChapterBean> list = sparseToList();
        for (ChapterBean it : list) {
            delete(it);
        }

    }
}
