/*
 * Stores ClassModel records as a single JSON list in preferences under BASE_BEAN_JSON, using a
 * LinkedHashMap keyed by the id as text as the in-memory copy. Construction loads the stored list
 * into the map. Each put, update or delete edits the map and commits the full list at once. getAll
 * and getDataFromLocal parse preferences anew, so they see whatever any instance last committed to
 * that key.
 */
package com.lorvitix.yifenceng.utils.classutils.student;

import android.content.Context;

import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StudentClassProvider {
    public static final String BASE_BEAN_JSON = "student_class_provider";
    private Map<String, ClassModel> datas = null;
    private Context mContext;

    public StudentClassProvider(Context context) {
        this.mContext = context;

        datas = new LinkedHashMap<>();
//		取出list,然后装进map
        listToSparse();
    }

    public void save(List<ClassModel> data) {
        for (ClassModel bookVersion : data) {
            put(bookVersion);
        }
    }


    public void put(ClassModel bean) {
        // getId is turned into a String by concatenation, so id 7 gives key "7". This matches the
        // keys built in listToSparse and delete.
        datas.put(bean.getId() + "", bean);
        commit();
    }

    public void update(ClassModel data) {
        datas.put(data.getId() + "", data);
        commit();
    }

    public void delete(ClassModel data) {
        datas.remove(data.getId() + "");
        commit();
    }

    public List<ClassModel> getAll() {
        return getDataFromLocal();
    }

    /**
     * Serialises the entries in map order and overwrites the preference, replacing the stored list
     * rather than appending to it.
     */
    public void commit() {
//		把map转成list存进去
        List<ClassModel> list = sparseToList();
        PreferencesUtils.putString(mContext, BASE_BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<ClassModel> sparseToList() {
        int size = datas.size();
        List<ClassModel> list = new ArrayList<>(size);
        Iterator<String> iter = datas.keySet().iterator();
        String key;
        while (iter.hasNext()) {
            key = iter.next();
            list.add(datas.get(key));
        }
        return list;
    }

    private void listToSparse() {
        List<ClassModel> list = getDataFromLocal();
        if (list != null && list.size() > 0) {
            Iterator<ClassModel> iter = list.iterator();
            ClassModel temp;
            while (iter.hasNext()) {
                temp = iter.next();
                datas.put(temp.getId() + "", temp);
            }
        }
    }

    /**
     * Returns null rather than an empty list when the stored string is null. StudentClassUtil
     * checks for that null before looping.
     */
    public List<ClassModel> getDataFromLocal() {
        String json = PreferencesUtils.getString(mContext, BASE_BEAN_JSON);
        List<ClassModel> list = null;
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<ClassModel>>() {
            }.getType());
        }

        return list;
    }

    public ClassModel convertData(ClassModel item) {
        return item;
    }

    /**
     * Iterates a copied list because delete removes from the map. Each removal commits, so n
     * entries mean n writes, ending in an empty JSON list.
     */
    public void clear() {
        List<ClassModel> list = sparseToList();
        for (ClassModel data : list) {
            delete(data);
        }
    }
}
