/*
 * Fragment for the type-2 video list. newInstance stores the subject and teacher ids in its
 * arguments. onCreate copies them into the base fields and sets mType to 2, which the base init
 * maps to the item_share_vedio row. init then loads the first page with type 2.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.os.Bundle;

public class ClassFragment extends BaseNetFragment {
    public static ClassFragment newInstance(int subjectId, int teacherId) {
        ClassFragment classFragment = new ClassFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("subjectId",subjectId);
        bundle.putInt("teacherId",teacherId);
        classFragment.setArguments(bundle);
        return classFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            mSubjectId = arguments.getInt("subjectId");
            mTeacherId = arguments.getInt("teacherId");
            mType = 2;
        }
    }

    @Override
    protected void init() {
        super.init();
        getNetData(2);
    }
}
