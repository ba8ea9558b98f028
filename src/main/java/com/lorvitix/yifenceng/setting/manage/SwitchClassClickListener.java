package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Right-button listener, routed through EventAspect like the back button, that switches between
 * browsing and picking.
 */
class StudentMyClassesActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StudentMyClassesActivity this$0;

    StudentMyClassesActivity$2(StudentMyClassesActivity this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StudentMyClassesActivity.java", StudentMyClassesActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.StudentMyClassesActivity$2", "android.view.View", "v", "", "void"), 89);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new StudentMyClassesActivity$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(StudentMyClassesActivity$2 ajc$this, View v, JoinPoint joinPoint) {
        // Clicks are ignored while no classes are loaded, so setClassInfo never indexes an empty
        // list.
        if (ajc$this.this$0.mClassModelLists != null && ajc$this.this$0.mClassModelLists.size() >= 1) {
            if (ajc$this.this$0.listType == 1) {
                ajc$this.this$0.toolbar.setRightText("确定");
                ajc$this.this$0.listType = 2;
            } else {
                ajc$this.this$0.toolbar.setRightText("切换班级");
                ajc$this.this$0.setClassInfo();
                ajc$this.this$0.listType = 1;
            }
            ajc$this.this$0.setRecyclerviewAdapterListener();
            // Redraws every row so convert applies the new listType to tags and arrow images.
            ajc$this.this$0.mClassManageAdapter.notifyDataSetChanged();
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
