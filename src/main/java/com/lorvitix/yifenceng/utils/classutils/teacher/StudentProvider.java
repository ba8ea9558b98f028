/*
 * Stores the students of one class as a JSON list in preferences, under a key made from BEAN_NAME
 * followed by "student_provider". A LinkedHashMap keyed by student id serves as the working copy.
 * Each instance serves only the key it was built with. The constructor loads that list, and every
 * put, update or delete commits the full list back. ClassUtil builds one instance per class id.
 */
package com.lorvitix.yifenceng.utils.classutils.teacher;

import android.content.Context;

import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StudentProvider {
    public static final String BASE_BEAN_JSON = "student_provider";
    /**
     * Prefix set in the constructor, so beanName "11" gives the preference key
     * "11student_provider". A null beanName would give "nullstudent_provider" through string
     * concatenation.
     */
    public String BEAN_NAME;
    private Map<String, StudentBean> datas = null;
    private Context mContext;

    public StudentProvider(Context context, String beanName) {
        this.BEAN_NAME = beanName;
        this.mContext = context;
        datas = new LinkedHashMap<>();
//		取出list,然后装进map
        listToSparse();
    }


    /**
     * Commits once per student, so a class of 40 students causes 40 writes, each of the growing
     * list.
     */
    public void save(List<StudentBean> data) {
        for (StudentBean bookVersion : data) {
            put(bookVersion);
        }
    }

    public void put(StudentBean bean) {
        // A second student with the same id replaces the first one in its original slot.
        datas.put(bean.getId(), bean);
        commit();
    }

    public void update(StudentBean data) {
        datas.put(data.getId(), data);
        commit();
    }

    public void delete(StudentBean data) {
        datas.remove(data.getId());
        commit();
    }

    public List<StudentBean> getAll() {
        return getDataFromLocal();
    }

    public void commit() {
//		把map转成list存进去
        List<StudentBean> list = sparseToList();
        PreferencesUtils.putString(mContext, BEAN_NAME + BASE_BEAN_JSON, JSONUtil.toJSON(list));
    }

    private List<StudentBean> sparseToList() {
        int size = datas.size();
        List<StudentBean> list = new ArrayList<StudentBean>(size);
        Iterator<String> iter = datas.keySet().iterator();
        String key;
        while (iter.hasNext()) {
            key = iter.next();
            list.add(datas.get(key));
        }
        return list;
    }

    private void listToSparse() {
        List<StudentBean> list = getDataFromLocal();
        if (list != null && list.size() > 0) {
            Iterator<StudentBean> iter = list.iterator();
            StudentBean temp;
            while (iter.hasNext()) {
                temp = iter.next();
                datas.put(temp.getId(), temp);
            }
        }
    }

    /**
     * Returns null when the stored string is null. ClassUtil.getClassStudentList passes that null
     * on unchanged.
     */
    public List<StudentBean> getDataFromLocal() {
        String json = PreferencesUtils.getString(mContext, BEAN_NAME + BASE_BEAN_JSON);
        List<StudentBean> list = null;
        if (json != null) {
            list = JSONUtil.fromJson(json, new TypeToken<List<StudentBean>>() {
            }.getType());
        }

        return list;
    }

    public StudentBean convertData(StudentBean item) {
        return item;
    }

    /**
     * Removes entries one by one over a copy, committing each time. If the key held any students,
     * it ends up holding an empty JSON list.
     */
    public void clear() {
        List<StudentBean> list = sparseToList();
        for (StudentBean data : list) {
            delete(data);
        }
    }
}
