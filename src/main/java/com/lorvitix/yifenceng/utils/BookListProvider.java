/*
 * Stores BookBean objects in SharedPreferences as one JSON list under "book_json", mirrored by an
 * insertion-ordered map keyed by book id. The constructor loads the stored list into the map.
 * save, update and delete edit the map, then commit rewrites the whole JSON string from it. getAll
 * parses the stored JSON again rather than reading the map, so it shows only what has been
 * committed.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.BookBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookListProvider {

    public static final String BEAN_JSON = "book_json";

    /**
     * Keyed by getId, so a bean whose id is already present replaces the old one but keeps the old
     * position in the order.
     */
    private Map<String, BookBean> datas = null;
    private Context mContext;

    public BookListProvider(Context mContext){
        this.mContext = mContext;
        datas = new LinkedHashMap<String,BookBean>();
        listToSparse();
    }

    public void save(BookBean data){
        datas.put(data.getId(), data);
        commit();
    }

    public void put(BookBean data) {
        // convertData passes a non-null bean through unchanged, so this then behaves as save.
        save(convertData(data));
    }

    public void update(BookBean data){
        datas.put(data.getId(), data);
        commit();
    }

    public void delete(BookBean data){
        datas.remove(data.getId());
        commit();
    }

    public List<BookBean> getAll(){
        return getDataFromLocal();
    }

    /**
     *
     * @Title: convertData
     * @Description: 把对象转化成BookBean
     * @param item
     * @return BookBean
     */
    public BookBean convertData(BookBean item) {
        BookBean _item = null;

        // For a parameter already typed BookBean, instanceof is false only for null, so null comes
        // back as null.
        if(item instanceof BookBean){
            _item = (BookBean)item;
        }
        return _item;
    }

    public void commit(){
        List<BookBean> list = sparseToList();
        // Writes every map value in insertion order and overwrites the whole previous string.
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<BookBean> sparseToList(){
        int size = datas.size();
        List<BookBean> list = new ArrayList<BookBean>(size);
        Iterator<String> iter = datas.keySet().iterator();
        while(iter.hasNext()){
            list.add(datas.get(iter.next()));
        }
        return list;
    }

    private void listToSparse(){
        List<BookBean> list = getDataFromLocal();
        if(list != null && list.size() > 0){
            for(BookBean bean : list){
                datas.put(bean.getId(), bean);
            }
        }
    }

    public List<BookBean> getDataFromLocal(){
        String jsonStr = PreferencesUtils.getString(mContext, BEAN_JSON);
        List<BookBean> list = null;
        // Returns null when nothing has been stored yet.
        if(jsonStr != null) {
            list = JSONUtil.fromJson(jsonStr, new TypeToken<List<BookBean>>() {
            }.getType());
        }
        return list;
    }

    public void clear(){
        List<BookBean> list = sparseToList();
        // Loops over the list copy from sparseToList, because delete removes entries from the map;
        // each delete commits, so n entries mean n writes.
        for(BookBean bean : list){
            BookBean tem = convertData(bean);
            if(tem!=null){
                delete(tem);
            }
        }
    }
}
