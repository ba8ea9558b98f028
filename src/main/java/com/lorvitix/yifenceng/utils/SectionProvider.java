/*
 * Stores SectionBean objects in SharedPreferences as one JSON list under "section_json", mirrored
 * by an insertion-ordered map keyed by section id. The constructor loads the stored list into the
 * map. save, update and delete change the map, then commit rewrites the full JSON from it. getAll
 * parses the stored JSON rather than the map, so only committed entries show.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.SectionBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionProvider {

    public static final String BEAN_JSON = "section_json";

    /**
     * Keyed by getId, so saving a bean with an existing id replaces it in its original position.
     */
    private Map<String, SectionBean> datas = null;
    private Context mContext;

    public SectionProvider(Context mContext){
        this.mContext = mContext;
        datas = new LinkedHashMap<String,SectionBean>();
        listToSparse();
    }

    public void save(SectionBean data){
        datas.put(data.getId(), data);
        commit();
    }

    public void put(SectionBean data) {
        // convertData returns a non-null bean unchanged, so this then acts as save.
        save(convertData(data));
    }

    public void update(SectionBean data){
        datas.put(data.getId(), data);
        commit();
    }

    public void delete(SectionBean data){
        datas.remove(data.getId());
        commit();
    }

    public List<SectionBean> getAll(){
        return getDataFromLocal();
    }

    /**
     *
     * @Title: convertData
     * @Description: 把对象转化成SectionBean
     * @param item
     * @return SectionBean
     */
    public SectionBean convertData(SectionBean item) {
        SectionBean _item = null;

        // For a parameter typed SectionBean, instanceof is false only for null, so null comes back
        // as null.
        if(item instanceof SectionBean){
            _item = (SectionBean)item;
        }
        return _item;
    }

    public void commit(){
        List<SectionBean> list = sparseToList();
        // Serializes every map value in insertion order and overwrites the previous string.
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<SectionBean> sparseToList(){
        int size = datas.size();
        List<SectionBean> list = new ArrayList<SectionBean>(size);
        Iterator<String> iter = datas.keySet().iterator();
        while(iter.hasNext()){
            list.add(datas.get(iter.next()));
        }
        return list;
    }

    private void listToSparse(){
        List<SectionBean> list = getDataFromLocal();
        if(list != null && list.size() > 0){
            for(SectionBean bean : list){
                datas.put(bean.getId(), bean);
            }
        }
    }

    public List<SectionBean> getDataFromLocal(){
        String jsonStr = PreferencesUtils.getString(mContext, BEAN_JSON);
        List<SectionBean> list = null;
        if(jsonStr != null) {
            // Returns null when nothing is stored under "section_json".
            list = JSONUtil.fromJson(jsonStr, new TypeToken<List<SectionBean>>() {
            }.getType());
        }
        return list;
    }

    public void clear(){
        List<SectionBean> list = sparseToList();
        // Iterates the copy from sparseToList, since delete removes from the map; each delete
        // commits, so n sections mean n writes.
        for(SectionBean bean : list){
            SectionBean tem = convertData(bean);
            if(tem!=null){
                delete(tem);
            }
        }
    }
}
