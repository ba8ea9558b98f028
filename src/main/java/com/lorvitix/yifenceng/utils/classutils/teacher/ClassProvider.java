/*
 * Persists teacher-side ClassBean entries as one JSON list in preferences under BASE_BEAN_JSON,
 * mirrored in a LinkedHashMap keyed by getClass_id. The constructor reads the stored list into the
 * map. put, update and delete change the map and immediately commit the full list. Each new
 * instance reloads from preferences, and ClassUtil creates a fresh provider per operation to see
 * the latest stored data.
 */
package com.lorvitix.yifenceng.utils.classutils.teacher;

import android.content.Context;

import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClassProvider {
    public static final String BASE_BEAN_JSON = "class_provider";
    private Map<String, ClassBean> datas = null;
    private Context mContext;

    public ClassProvider(Context context) {
        this.mContext = context;
        datas = new LinkedHashMap<>();
//		取出list,然后装进map
        listToSparse();
    }

    public void save(List<ClassBean> data) {
        for (ClassBean bookVersion : data) {
            put(bookVersion);
        }
    }

    public void put(ClassBean bean) {
        // A repeated class id replaces the earlier bean in its old position, so saving a list with
        // duplicates keeps one entry per id.
        datas.put(bean.getClass_id(), bean);
        commit();
    }

    /**
     * Does the same as put. ClassUtil uses it to replace a class's entry after filling in its
     * levels.
     */
    public void update(ClassBean data) {
        datas.put(data.getClass_id(), data);
        commit();
    }

    public void delete(ClassBean data) {
        datas.remove(data.getClass_id());
        commit();
    }

    public List<ClassBean> getAll() {
        return getDataFromLocal();
    }

    public void commit() {
//		把map转成list存进去
        List<ClassBean> list = sparseToList();
        PreferencesUtils.putString(mContext, BASE_BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<ClassBean> sparseToList() {
        int size = datas.size();
        List<ClassBean> list = new ArrayList<ClassBean>(size);
        Iterator<String> iter = datas.keySet().iterator();
        String key;
        while (iter.hasNext()) {
            key = iter.next();
            list.add(datas.get(key));
        }
        return list;
    }

    private void listToSparse() {
        List<ClassBean> list = getDataFromLocal();
        if (list != null && list.size() > 0) {
            Iterator<ClassBean> iter = list.iterator();
            ClassBean temp;
            while (iter.hasNext()) {
                temp = iter.next();
                datas.put(temp.getClass_id(), temp);
            }
        }
    }

    /**
     * Returns null when the stored string is null. ClassUtil.getClassBeanList hands that value
     * straight to its callers.
     */
    public List<ClassBean> getDataFromLocal() {
        String json = PreferencesUtils.getString(mContext, BASE_BEAN_JSON);
        List<ClassBean> list = null;
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<ClassBean>>() {
            }.getType());
        }

        return list;
    }

    public ClassBean convertData(ClassBean item) {
        return item;
    }

    /**
     * Deletes over a copy of the values, with each delete committing, so the stored list shrinks
     * to an empty JSON array. ClassUtil calls this before save to replace the whole set.
     */
    public void clear() {
        List<ClassBean> list = sparseToList();
        for (ClassBean data : list) {
            delete(data);
        }
    }
}
