/*
 * Stores ChapterBean objects in SharedPreferences as one JSON list under "chapter_json", mirrored
 * by an insertion-ordered map keyed by the chapter id parsed as an int. The constructor loads the
 * stored list into the map. save, update and delete change the map and then commit rewrites the
 * whole JSON from it. getAll parses the stored JSON rather than the map, so uncommitted state is
 * never seen.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.ChapterBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChapterProvider {

    public static final String BEAN_JSON = "chapter_json";

    /**
     * Keys are Integer.parseInt(getId()), so ids must be decimal integer strings; "12" and "012"
     * map to the same key 12.
     */
    private Map<Integer, ChapterBean> datas = null;
    private Context mContext;

    public ChapterProvider(Context mContext){
        this.mContext = mContext;
        datas = new LinkedHashMap<Integer,ChapterBean>();
        listToSparse();
    }

    public void save(ChapterBean data){
        // A null or non-numeric id makes parseInt throw NumberFormatException before the map or
        // the preference is touched.
        datas.put(Integer.parseInt(data.getId()), data);
        commit();
    }

    public void put(ChapterBean data) {
        save(convertData(data));
    }

    public void update(ChapterBean data){
        datas.put(Integer.parseInt(data.getId()), data);
        commit();
    }

    public void delete(ChapterBean data){
        // Ids that parse to the same number match, so deleting a bean with id "012" removes the
        // entry stored as "12".
        datas.remove(Integer.parseInt(data.getId()));
        commit();
    }

    public List<ChapterBean> getAll(){
        return getDataFromLocal();
    }

    /**
     *
     * @Title: convertData
     * @Description: 把对象转化成ChapterBean
     * @param item
     * @return ChapterBean
     */
    public ChapterBean convertData(ChapterBean item) {
        ChapterBean _item = null;

        if(item instanceof ChapterBean){
            _item = (ChapterBean)item;
        }
        return _item;
    }

    public void commit(){
        List<ChapterBean> list = sparseToList();
        // Serializes the map values in insertion order, replacing the whole stored string.
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<ChapterBean> sparseToList(){
        int size = datas.size();
        List<ChapterBean> list = new ArrayList<ChapterBean>(size);
        Iterator<Integer> iter = datas.keySet().iterator();
        while(iter.hasNext()){
            list.add(datas.get(iter.next()));
        }
        return list;
    }

    private void listToSparse(){
        List<ChapterBean> list = getDataFromLocal();
        if(list != null && list.size() > 0){
            for(ChapterBean bean : list){
                // A stored chapter with a non-numeric id makes the constructor throw here.
                datas.put(Integer.parseInt(bean.getId()), bean);
            }
        }
    }

    public List<ChapterBean> getDataFromLocal(){
        String jsonStr = PreferencesUtils.getString(mContext, BEAN_JSON);
        List<ChapterBean> list = null;
        if(jsonStr != null) {
            // Returns null when nothing is stored under "chapter_json".
            list = JSONUtil.fromJson(jsonStr, new TypeToken<List<ChapterBean>>() {
            }.getType());
        }
        return list;
    }

    public void clear(){
        List<ChapterBean> list = sparseToList();
        // Iterates a copy, since delete removes from the map; each delete commits, so n chapters
        // cause n writes.
        for(ChapterBean bean : list){
            ChapterBean tem = convertData(bean);
            if(tem!=null){
                delete(tem);
            }
        }
    }
}
