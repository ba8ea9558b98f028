/*
 * Fragment for the type-1 video list. newInstance stores the subject and teacher ids in its
 * arguments. onCreate copies them into the base fields and sets mType to 1, which the base init
 * uses to pick the item_collect_vedio row. After the base sets up the list, init loads the first
 * page with type 1.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.os.Bundle;

public class AllNetFragment extends BaseNetFragment {

    public static AllNetFragment newInstance(int subjectId, int teacherId) {
        AllNetFragment allNetFragment = new AllNetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId",subjectId);
        bundle.putInt("teacherId",teacherId);
        allNetFragment.setArguments(bundle);
        return allNetFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            mSubjectId = arguments.getInt("subjectId");
            mTeacherId = arguments.getInt("teacherId");
            mType = 1;
        }
    }
    @Override
    protected void init() {
        super.init();
        getNetData(1);
    }
}
