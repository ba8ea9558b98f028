/*
 * Keeps a list of BookBean objects in preferences as one JSON string under BEAN_JSON, with an
 * in-memory map keyed by book id. The constructor loads the stored list into the map. Every put,
 * update and delete changes the map and then commit writes the whole map back as JSON. getAll and
 * getDataFromLocal skip the map and re-parse the stored JSON instead.
 */
package com.lorvitix.yifenceng.utils.bookutils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookListProvider {

    /**
     * LinkedHashMap keeps insertion order, so the saved list order follows first insertion. A
     * later put with the same id replaces the bean but keeps its place: put A, B, then A again
     * gives [A', B].
     */
    private Map<String, BookBean> datas = null;
    private android.content.Context mContext;

    public final static String BEAN_JSON = "book_list_provider";

    public BookListProvider(Context context) {
        mContext = context;
        datas = new LinkedHashMap<String, BookBean>();
        // Seeding from storage here means a new instance never commits over entries saved by
        // earlier instances.
        listToSparse();
    }

    /**
     * Each item goes through put, so n items cause n full rewrites of the stored JSON.
     */
    public void save(List<BookBean> data) {
        for (BookBean item : data) {
            put(item);
        }
    }

    public void put(BookBean item) {
        datas.put(item.getId(), item);
        commit();
    }

    public void update(BookBean item) {
        datas.put(item.getId(), item);
        commit();
    }

    public void delete(BookBean item) {
        // Removing an id that is not in the map leaves it unchanged, but the list is still
        // re-committed.
        datas.remove(item.getId());
        commit();
    }

    public List<BookBean> getAll() {
        // Returns a freshly parsed list, so edits to it do not reach the map or the stored JSON.
        return getDataFromLocal();
    }

    public void commit() {
        List<BookBean> user = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(user));
    }

    /**
     * 将Map变为List对象
     *
     * @return list bean
     */
    private List<BookBean> sparseToList() {
        int size = datas.size();
        List<BookBean> list = new ArrayList<BookBean>(size);
        for (String key : datas.keySet()) {
            list.add(datas.get(key));
        }
        return list;
    }

    /**
     * 将本地保存的List放入Map
     */
    private void listToSparse() {
        List<BookBean> list = getDataFromLocal(); //获取本地数据的list对象
        // A null or empty stored list leaves the map empty.
        if (list != null && list.size() > 0) {
            for (BookBean bean : list) {
                datas.put(bean.getId(), bean);
            }
        }
    }

    public List<BookBean> getDataFromLocal() {
        List<BookBean> list = null;
        String json = PreferencesUtils.getString(mContext, BEAN_JSON);
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<BookBean>>() {
            }.getType());
        }
        return list;
    }

    public BookBean convertData(BookBean item) {
        return item;
    }

    public void clear() {
        // Iterates over a snapshot list, because delete removes from the map and iterating the key
        // set directly would throw ConcurrentModificationException. Each removal commits.
        List<BookBean> list = sparseToList();
        for (BookBean it : list) {
            delete(it);
        }
    }
}
