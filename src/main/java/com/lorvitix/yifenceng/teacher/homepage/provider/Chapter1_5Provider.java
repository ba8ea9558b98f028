/*
 * Keeps ChapterBean objects keyed by their id and stores them as one JSON array string in
 * preferences under BEAN_JSON. The constructor fills an insertion-ordered map from the stored
 * string. save, update and delete change the map and then commit, which serializes every entry
 * again and overwrites the stored string. getAll and getDataFromLocal read the stored string
 * rather than the map, so they return the state of the last commit.
 */
package com.lorvitix.yifenceng.teacher.homepage.provider;

import android.content.Context;

import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Chapter1_5Provider {
    public final static String BEAN_JSON = "chapter_1_5_json";

    private Context mContext;
    /**
     * A LinkedHashMap keeps first-insertion order for the committed list, so saving A, then B,
     * then updating A still stores [A, B].
     */
    private Map<String, ChapterBean> datas = null;


    public Chapter1_5Provider(Context context) {
        mContext = context;

        datas = new LinkedHashMap<>();         //有序的哈希表（按插入顺序）
        listToSparse();
    }


    public void save(ChapterBean bean) {

        datas.put(bean.getId(), bean);

        commit();

    }

    public void put(ChapterBean data) { save(data); }

    /**
     * Behaves the same as save: a bean with an id not yet in the map is added, not rejected.
     */
    public void update(ChapterBean data) {
        datas.put(data.getId(), data);
        commit();
    }

    public void delete(ChapterBean data) {
        datas.remove(data.getId());
        commit();
    }

    public List<ChapterBean> getAll() {
        return getDataFromLocal();
    }


    public void commit() {
        List<ChapterBean> list = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }


    //将Map<String, ChapterBean>转换成List<ChapterBean>
    private List<ChapterBean>    sparseToList() {
        int size = datas.size();
        List<ChapterBean> list = new ArrayList<>(size);
        for (String key : datas.keySet()) {
            list.add(datas.get(key));
        }

        return list;
    }


    //从本地获取数据转换为Map
    private void listToSparse() {

        List<ChapterBean> list = getDataFromLocal();
        // Nothing is loaded when the stored value gives a null or empty list, and the map stays
        // empty.
        if(list != null && list.size() > 0) {
            for (ChapterBean data : list) {
                datas.put(data.getId(), data);
            }
        }
    }

    //从本地获取数据
    public List<ChapterBean> getDataFromLocal() {
        List<ChapterBean> list = null;
        String voJson = PreferencesUtils.getString(mContext, BEAN_JSON);
        // When the stored string is null the method returns null, so callers of getAll must handle
        // null as well as an empty list.
        if(voJson != null) {
            list = (List<ChapterBean>) JSONUtil.fromJson(voJson, new TypeToken<List<ChapterBean>>(){}.getType());
        }
        return list;
    }


    public ChapterBean convertData(ChapterBean item){
        return item;
    }

    public void clear() {
        // Iterates over a copy because delete removes entries from the map. Each delete also
        // commits, so clearing n beans writes the preferences n times.
        List<ChapterBean> list = sparseToList();
        for(ChapterBean temp : list) {
            delete(temp);
        }
    }
}
