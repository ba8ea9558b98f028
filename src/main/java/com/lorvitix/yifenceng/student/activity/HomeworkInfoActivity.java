/*
 * Shows the homework detail screen. onCreate binds views with ButterKnife, then initData reads the
 * "TitleName" extra from the launching Intent into titleName. A click goes through onClick, which
 * wraps the call as an AspectJ join point and hands EventAspect.logClickEvent a
 * HomeworkInfoClickClosure whose run calls onClickBody. The title, content, view and listener
 * hooks do nothing here.
 */
package com.lorvitix.yifenceng.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 作业详细界面
 */

public class HomeworkInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once by the static initializer and reused for every click. onClick passes it to
     * Factory.makeJP, so it has to be set before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    Intent intent;
    String titleName;

    static {
        initStaticParts();
    }

    /**
     * 生成 onClick 的切点描述，供点击统计使用
     */
    private static void initStaticParts() {
        Factory factory = new Factory("HomeworkInfoActivity.java", HomeworkInfoActivity.class);
        // Describes the execution of onClick(View view) returning void on this class; the aspect
        // reads these names from the join point it receives.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.activity.HomeworkInfoActivity",
                "android.view.View", "view", "", "void"), 43);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void initContent() {

    }

    /**
     * 获取传递来的数据
     */
    private void initData(){
        intent = getIntent();
        // getStringExtra gives null when the extra is absent, so titleName can stay null. Any
        // exception is logged and not rethrown.
        try{
            titleName = intent.getStringExtra("TitleName");

        }catch (Exception e){
            LogUtils.e(e);
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    static final void onClickBody(HomeworkInfoActivity activity, View view, JoinPoint point) {
    }

    @Override
    public void onClick(View view) {
        // 点击事件交给 EventAspect 统计后再执行
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match HomeworkInfoClickClosure.run, which casts state[0] to the
            // activity, state[1] to View and state[2] to JoinPoint.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new HomeworkInfoClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
