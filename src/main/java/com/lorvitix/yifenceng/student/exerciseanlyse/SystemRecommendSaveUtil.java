/*
 * Keeps question records in an insertion-ordered map keyed by id, loading it once from a
 * preferences string when the object is constructed. After each change made through save, update,
 * delete or clear, it writes the whole map back as one JSON list under BEAN_JSON. getAll and
 * getDataFromLocal read and parse that stored string again rather than using the map.
 */
package com.lorvitix.yifenceng.student.exerciseanlyse;

import android.content.Context;

import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SystemRecommendSaveUtil {

    /**
     * Each instance loads this key once, at construction. Each commit overwrites it with that
     * instance's whole map, so one instance's commit replaces anything another instance stored
     * since.
     */
    public static final String BEAN_JSON = "data_json";

    private Map<Integer,SystemRecommendBean.DataBean> datas = null;
    private Context mContext;

    public SystemRecommendSaveUtil(Context context) {
        mContext = context;
        // The map must exist before listToSparse fills it from storage.
        datas = new LinkedHashMap<Integer, SystemRecommendBean.DataBean>();
        listToSparse();
    }

    /**
     * 提交数据
     */
    public void commit() {
        List<SystemRecommendBean.DataBean> list = sparseToList();

        PreferencesUtils.putString(mContext, BEAN_JSON, JSONUtil.toJSON(list));
    }

    /**
     * Merges into the map and stores the whole merged map, so earlier entries are kept.
     */
    public void save(List<SystemRecommendBean.DataBean> list){
        for (SystemRecommendBean.DataBean item : list) {
            // A repeated id replaces the earlier record. Because the map is a LinkedHashMap, the
            // record keeps the position where its id was first inserted.
            datas.put(item.getId(),item );
        }
        commit();
    }

    /**
     * 数据由list转到map中
     */
    private void listToSparse() {
        List<SystemRecommendBean.DataBean> list = getDataFromLocal();
        if (null != list && list.size() > 0) {
            for (SystemRecommendBean.DataBean item : list) {
                datas.put(item.getId(),item );
            }
        }
    }

    public List<SystemRecommendBean.DataBean> getDataFromLocal() {
        String json = PreferencesUtils.getString(mContext, BEAN_JSON);
        List<SystemRecommendBean.DataBean> list = null;
        // Returns null when no string is stored; listToSparse treats null and an empty list alike.
        if (null != json) {
            list = JSONUtil.fromJson(json, new TypeToken<List<SystemRecommendBean.DataBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 数据由map转到list中
     */
    private List<SystemRecommendBean.DataBean> sparseToList() {
        int size = datas.size();
        List<SystemRecommendBean.DataBean> list = new ArrayList<SystemRecommendBean.DataBean>(size);
        for (Integer key : datas.keySet()) {
            list.add(datas.get(key));
        }
        return list;
    }
    /**
     * 更新数据
     */
    public void update(SystemRecommendBean.DataBean dataBean) {
        datas.put(dataBean.getId(), dataBean);
        commit();
    }
    /**
     * 删除一条数据
     */
    public void delete(SystemRecommendBean.DataBean dataBean) {
        // An id with no entry leaves the map unchanged, but storage is still rewritten.
        datas.remove(dataBean.getId());
        commit();
    }
    /**
     * 获得所有数据
     */
    public List<SystemRecommendBean.DataBean> getAll() {
        return getDataFromLocal();
    }


    /**
     * 清空数据
     */
    public void clear() {
        List<SystemRecommendBean.DataBean> list = sparseToList();
        for (SystemRecommendBean.DataBean item : list) {
            // Removes every key, so commit stores the JSON of an empty list rather than deleting
            // the key.
            datas.remove(item.getId());
        }
        commit();
    }


}
