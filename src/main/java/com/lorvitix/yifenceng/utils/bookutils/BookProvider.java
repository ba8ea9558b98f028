/*
 * Stores the list of BookVersion objects as one JSON string in preferences under BEAN_JSON,
 * mirrored by an in-memory map keyed by version id. The constructor fills the map from storage.
 * Every put, update or delete changes the map and then calls commit, which serializes the whole
 * map again. getAll and getDataFromLocal read and parse the stored JSON rather than the map.
 */
package com.lorvitix.yifenceng.utils.bookutils;

import android.content.Context;

import com.lorvitix.yifenceng.bean.BookVersion;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookProvider {

    /**
     * Insertion-ordered, so re-putting an existing id swaps the value in place without moving it.
     * For example, versions X, Y, then X again are saved as [X', Y].
     */
    private Map<String, BookVersion> datas = null;
    private android.content.Context mContext;

    public final static String BEAN_JSON = "book_provider";

    /**
     * The map must be seeded before any change, otherwise the first commit would overwrite the
     * stored list with only the new entries.
     */
    public BookProvider(Context context) {
        mContext = context;
        datas = new LinkedHashMap<String, BookVersion>();
        listToSparse();
    }

    /**
     * Goes item by item through put, so the stored JSON is rewritten once per item.
     */
    public void save(List<BookVersion> data) {
        for (BookVersion item : data) {
            put(item);
        }
    }

    public void put(BookVersion item) {
        datas.put(item.getId(), item);
        commit();
    }

    public void update(BookVersion item) {
        datas.put(item.getId(), item);
        commit();
    }

    public void delete(BookVersion item) {
        // If the id is absent, the map is unchanged but the list is still written again.
        datas.remove(item.getId());
        commit();
    }

    public List<BookVersion> getAll() {
        // Parses storage on each call. It returns null when nothing has been stored.
        return getDataFromLocal();
    }

    public void commit() {
        List<BookVersion> user = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(user));
    }

    /**
     * 将Map变为List对象
     *
     * @return list bean
     */
    private List<BookVersion> sparseToList() {
        int size = datas.size();
        List<BookVersion> list = new ArrayList<BookVersion>(size);
        for (String key : datas.keySet()) {
            list.add(datas.get(key));
        }
        return list;
    }

    /**
     * 将本地保存的List放入Map
     */
    private void listToSparse() {
        List<BookVersion> list = getDataFromLocal(); //获取本地数据的list对象
        // Nothing is loaded when the stored list is missing or empty.
        if (list != null && list.size() > 0) {
            for (BookVersion bean : list) {
                datas.put(bean.getId(), bean);
            }
        }
    }

    public List<BookVersion> getDataFromLocal() {
        List<BookVersion> list = null;
        String json = PreferencesUtils.getString(mContext, BEAN_JSON);
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<BookVersion>>() {
            }.getType());
        }
        return list;
    }

    public BookVersion convertData(BookVersion item) {
        return item;
    }

    public void clear() {
        // Works on a snapshot so that delete can remove map entries during the loop. Each delete
        // triggers its own commit.
        List<BookVersion> list = sparseToList();
        for (BookVersion it : list) {
            delete(it);
        }
    }
}
