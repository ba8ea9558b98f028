/*
 * An AspectJ aspect that tracks page changes and clicks for event collection, shared through the
 * single instance that aspectOf returns. The after-advice on page resume and visibility changes
 * stores the visible page's simple class name in ConfigHelper. In visual mode
 * (isDebugEventCollect) it also stores the page's root view. The around-advice on click and
 * tab-selection handlers turns the clicked view into a path prefixed with the current activity
 * name. With visual mode off it logs that path through AOPEventCollectHelper. With visual mode on
 * and EventStateHelper state 200, it highlights the view and opens an alias dialog instead of
 * running the handler. Views tagged "dialog" skip tracking, which keeps the alias dialog's own
 * buttons out of it.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseMainFragment;
import com.lorvitix.yifenceng.chat.rongmessage.view.RongIMMessageFragment;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class EventAspect {

    private static final String TAG = "EventAspect";
    /**
     * Path of the most recent logged click. AliasConfirmClickListener reads it as the key when an alias is
     * confirmed.
     */
    String viewPath;
    /**
     * The view of the current click. logClickEvent resets it to null on each call, while the page
     * advice uses a local of the same name and never touches this field.
     */
    private View view;//当前view
    /**
     * The host activity that the fragment branches last recorded. The FragmentActivity branch only
     * reads it to skip re-registering that same activity; it never writes it.
     */
    private Activity activity;//当前activity

    /**
     * Created eagerly, so every woven call site shares the same viewPath, view and activity
     * fields.
     */
    private static final EventAspect instance = new EventAspect();

    /**
     * The single aspect instance that the woven call sites use.
     */
    public static EventAspect aspectOf() {
        return instance;
    }


    //声明切面  BaseActivity 的 onResume、onPause 以及 Fragment 的 onVisibilityChanged 方法
    @Pointcut("execution(* *..BaseActivity+.onResume(..)) " +
            "||execution(* *..BaseActivity+.onPause(..))" +
            "||execution(* *..BaseMainFragment+.onVisibilityChanged(..)) " +
            "||execution(* *..RongIMMessageFragment+.onVisibilityChanged(..)) ")//方法切入点
    public void logForPage() {
        // 注解声明的方法名就是切入点方法名，这个方法无需实现逻辑
    }

    //无论正常结束还是有肯能的异常都采集
    @After("logForPage()")
    public void log(JoinPoint joinPoint) {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        // 被切的方法
        Method method = methodSignature.getMethod();
        // 方法参数名数组
        String[] argNames = methodSignature.getParameterNames();
        // 方法参数类型数组
        Class[] argType = methodSignature.getParameterTypes();
        // 返回值
        Class returnType = methodSignature.getReturnType();

        // The page key, for example "MainActivity" or the simple name of a fragment subclass; it
        // is compared with ConfigHelper.getPAGE below.
        String activityName = joinPoint.getThis().getClass().getSimpleName();
        Log.e(TAG, "AOP 埋点：" + joinPoint.toShortString());
        // onPause executions fail this check and do nothing, so only onResume and
        // onVisibilityChanged can change the stored page.
        if (joinPoint.toShortString().contains("onResume")
                || joinPoint.toShortString().contains("onVisibilityChanged")) {//跳转页面修改页面名称

            // Re-entering the page already stored does nothing, so repeated resumes of the same
            // page leave ConfigHelper unchanged.
            if (ConfigHelper.getPAGE() == null || !ConfigHelper.getPAGE().equals(activityName)) {

                View view = null;
                boolean isFragmentVisible = false;

                if (YiMathApplication.isDebugEventCollect) {//可视圈埋点开
                    if (joinPoint.getThis() instanceof BaseMainFragment) {
                        view = ((BaseMainFragment) joinPoint.getThis()).getView();
                        isFragmentVisible = ((BaseMainFragment) joinPoint.getThis()).isFragmentVisible();
                        if (isFragmentVisible) {
                            Log.e(TAG, "AOP 埋点：" + activityName + "是否可见" + isFragmentVisible);
                        }
                        activity = ((BaseMainFragment) joinPoint.getThis()).getActivity();
                    } else if (joinPoint.getThis() instanceof FragmentActivity) {
                        ConfigHelper.setCurrentActivity(activityName);
                        if (activity != null) {
                            Log.e(TAG, "AOP 埋点： current_page " + activity.getClass().getSimpleName());
                        }
                        // When a fragment already recorded this same activity as its host, the
                        // method returns after setCurrentActivity. The fragment's page name and
                        // view therefore stay as the current page instead of being replaced by the
                        // activity.
                        if (activity != null && activity.getClass().getSimpleName().equals(joinPoint.getThis().getClass().getSimpleName())) {
                            return;
                        }
                        // The page root is the first child of android.R.id.content. The cast
                        // assumes that content view is a ViewGroup.
                        view = ((ViewGroup) ((FragmentActivity) joinPoint.getThis()).findViewById(android.R.id.content)).getChildAt(0);
                        isFragmentVisible = true;

                        //获取根节点view
                    } else if (joinPoint.getThis() instanceof RongIMMessageFragment) {
                        activity = ((RongIMMessageFragment) joinPoint.getThis()).getActivity();
                        view = ((RongIMMessageFragment) joinPoint.getThis()).getView();
                        isFragmentVisible = ((RongIMMessageFragment) joinPoint.getThis()).isFragmentVisible();
                        if (isFragmentVisible) {
                            Log.e(TAG, "AOP 埋点：" + activityName + "是否可见" + isFragmentVisible);
                        }
                    }

                    // Only a visible page with a root view is recorded, so a hidden fragment whose
                    // visibility changes cannot overwrite the current page.
                    if (view != null && isFragmentVisible) {
                        ConfigHelper.setPAGE(activityName);//此页面才记录埋点
                        ConfigHelper.setPageView(view);
                    }
                } else {//可视圈埋点关

                    if (joinPoint.getThis() instanceof BaseMainFragment) {
                        isFragmentVisible = ((BaseMainFragment) joinPoint.getThis()).isFragmentVisible();
                        if (isFragmentVisible) {
                            Log.e(TAG, "AOP 埋点：" + activityName + "是否可见" + isFragmentVisible);
                        }
                    } else if (joinPoint.getThis() instanceof Activity) {
                        ConfigHelper.setCurrentActivity(activityName);
                        isFragmentVisible = true;
                    } else if (joinPoint.getThis() instanceof RongIMMessageFragment) {
                        isFragmentVisible = ((RongIMMessageFragment) joinPoint.getThis()).isFragmentVisible();
                        if (isFragmentVisible) {
                            Log.e(TAG, "AOP 埋点：" + activityName + "是否可见" + isFragmentVisible);
                        }
                    }
                    if (isFragmentVisible) { //此页面才记录埋点
                        ConfigHelper.setPAGE(activityName);
                    }
                }
            }

        }

    }

    @Pointcut("execution(* android.view.View.OnClickListener.onClick(..)) " +
            "||execution(* butterknife.internal.DebouncingOnClickListener.onClick(..)) " +
            "||execution(* android.support.design.widget.TabLayout.OnTabSelectedListener.onTabSelected(..)) ")//方法切入点
    public void clickEvent() {//监听对象是view的事件点击事件
        // 注解声明的方法名就是切入点方法名，这个方法无需实现逻辑
    }

    @Around("clickEvent()")//在连接点进行method方法的替换
    public void logClickEvent(ProceedingJoinPoint joinPoint) throws Throwable {
        String activityName = joinPoint.getThis().getClass().getSimpleName();
        // Reset first, so a handler called without a View or Tab argument simply proceeds without
        // being tracked.
        view = null;
        // When several arguments qualify, the last View or Tab wins.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            } else if (arg instanceof TabLayout.Tab) {
                view = getTabView((TabLayout.Tab) arg);
            }
        }
        if (view != null) {//在view上dialog不走埋点
            // The alias dialog buttons carry this tag, so their clicks run the original handler
            // without being logged or opening another dialog.
            if (view.getTag() != null && view.getTag().equals("dialog")) {//skip AOP
                joinPoint.proceed();
                return;
            }

            // Example: current activity "MainActivity" and a Button that is the second Button
            // inside the first LinearLayout of the content give
            // "MainActivity:ContentView/LinearLayout[0]/Button[1]".
            viewPath = ConfigHelper.getCurrentActivity() + ":" + getPath(view);//当前点击view在页面的位置
            if (!YiMathApplication.isDebugEventCollect) {//可视圈埋点关闭，
                // Logs the alias stored under this path by AliasConfirmClickListener, or the path itself when
                // none is stored.
                AOPEventCollectHelper.appendEvent(PreferencesUtils.getString(AppManager.getInstance().getTopActivity(), viewPath, viewPath)); //记录埋点
            }
            Log.e(TAG, "AOP 埋点：" + "viewPath" + "------" + viewPath);
            // With visual mode on but the state not 200, control falls to the else branch and the
            // handler proceeds, and nothing is logged. With state 200, proceed is not called here;
            // the JoinPoint is handed to AliasConfirmClickListener instead.
            if (YiMathApplication.isDebugEventCollect && EventStateHelper.getState() == 200) {//可视圈埋点开，并且可视圈是开的就弹出dialog

                //当前点击控件 高亮出来
                EventGuideView highLightGuideView = EventGuideView.builder(AppManager.getInstance().getTopActivity())
                        .addHighLightGuidView(view, 0)
                        /**
                         * 设置点击控件的根节点
                         */
                        .setRootView(getWindowParentView(view))
                        /**
                         * 蒙层被糊样式
                         */
                        .setMaskblurstyle(1)
                        /**
                         * 设置高亮区域样式
                         */
                        .setHighLightStyle(0)
                        /**
                         * 显示
                         */
                        .show();

                //弹出dialog
                View dialogView = View.inflate(AppManager.getInstance().getTopActivity(), R.layout.layout_dialog_new_group, null);
                // The top activity is used as the Dialog context, which places the dialog over the
                // page that was clicked.
                final Dialog dialog = new Dialog(AppManager.getInstance().getTopActivity(), R.style.Dialog);
                dialog.setContentView(dialogView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT));

                final EditText et_content = dialogView.findViewById(R.id.et_content);
                TextView title = dialogView.findViewById(R.id.title);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                title.setText("设置控件别名");

                dialog.setCanceledOnTouchOutside(true);
                //获取窗体
                final Window dialogWindow = dialog.getWindow();
                //获取LayoutParams
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                //赋值给窗体
                dialogWindow.setAttributes(p);
                // Both listeners get this aspect, the dialog and the highlight overlay. The
                // confirm listener also gets the alias input field and the intercepted JoinPoint.
                negativeButton.setOnClickListener(new AliasCancelClickListener(this, dialog, highLightGuideView));//取消
                positiveButton.setOnClickListener(new AliasConfirmClickListener(this, et_content, dialog, highLightGuideView,
                        joinPoint));//确认
                // The tags must be set before the buttons can be clicked, so that the check above
                // lets their clicks through untracked.
                negativeButton.setTag("dialog");//设置tag 过滤AOP 不走资源采集
                positiveButton.setTag("dialog");
                dialog.show();
            } else {
                joinPoint.proceed();//继续控件之前的逻辑
            }
        } else {
            joinPoint.proceed();
        }

    }

    //获取 view 在页面中的层级路径
    public static String getPath(View view) {
        //当前view 的 祖节点
        View viewParent = view;
        // Walks up the parents, prepending "/Name[k]" at each ViewGroup level. It stops at a
        // ContentFrameLayout (prefix "ContentView"), at a parent whose class name contains "Popup"
        // (prefix "Popupwindow"), or at a View parent that is not a ViewGroup (prefix that
        // parent's name). A null view returns "".
        String viewPath = "";
        if (view != null) {

            while (viewParent.getParent() instanceof View) {//当前view是子布局

                View viewTemp = viewParent;
                viewParent = (View) viewParent.getParent();

                if (viewParent.getClass().getSimpleName().equals("ContentFrameLayout")) {//到达布局终点
                    // k counts only siblings with the same simple class name. For children
                    // TextView, Button, Button, the second Button gets [1] and the TextView gets
                    // [0].
                    int currentIndex = 0;
                    for (int i = 0; i < ((ViewGroup) viewParent).getChildCount(); i++) {//获取当前View 的index
                        View view1 = ((ViewGroup) viewParent).getChildAt(i);
                        if (view1.getClass().getSimpleName().equals(viewTemp.getClass().getSimpleName())) {//名字相同再找后缀
                            if (view1.equals(viewTemp)) {
                                viewPath = "/" + viewTemp.getClass().getSimpleName() + "[" + currentIndex + "]" + viewPath;
                            }
                            currentIndex++;
                        }

                    }
                    viewPath = "ContentView" + viewPath;
                    return viewPath;
                } else if (viewParent.getClass().getSimpleName().contains("Popup")) {//到达布局终点
                    int currentIndex = 0;
                    for (int i = 0; i < ((ViewGroup) viewParent).getChildCount(); i++) {//获取当前View 的index
                        View view1 = ((ViewGroup) viewParent).getChildAt(i);
                        if (view1.getClass().getSimpleName().equals(viewTemp.getClass().getSimpleName())) {//名字相同再找后缀
                            if (view1.equals(viewTemp)) {
                                viewPath = "/" + viewTemp.getClass().getSimpleName() + "[" + currentIndex + "]" + viewPath;
                            }
                            currentIndex++;
                        }
                    }
                    viewPath = "Popupwindow" + viewPath;
                    return viewPath;
                } else if (viewParent instanceof ViewGroup) {
                    int currentIndex = 0;
                    for (int i = 0; i < ((ViewGroup) viewParent).getChildCount(); i++) {//获取当前View 的index
                        View view1 = ((ViewGroup) viewParent).getChildAt(i);
                        if (view1.getClass().getSimpleName().equals(viewTemp.getClass().getSimpleName())) {//名字相同再找后缀
                            if (view1.equals(viewTemp)) {
                                viewPath = "/" + viewTemp.getClass().getSimpleName() + "[" + currentIndex + "]" + viewPath;
                            }
                            currentIndex++;
                        }
                    }
                } else {
                    viewPath = viewParent.getClass().getSimpleName() + viewPath;
                    return viewPath;
                }
            }
            // Reached when the walk leaves the View tree without meeting a stop class. A top view
            // attached straight to ViewRootImpl becomes "Popupwindow/Name[0]…"; any other top view
            // is prefixed by its bare name.
            if (viewParent.getParent().getClass().getSimpleName().equals("ViewRootImpl")) {//根节点
                viewPath = "Popupwindow/" + viewParent.getClass().getSimpleName() + "[0]" + viewPath;
            } else {
                viewPath = viewParent.getClass().getSimpleName() + viewPath;
            }
        }
        return viewPath;
    }

    private View getTabView(TabLayout.Tab tab) {
        View tabView = null;
        Field mView = null;
        try {
            // Reads the field "view" of the support library's TabLayout.Tab. The method
            // returns null if reading it fails.
            mView = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mView.setAccessible(true);
        try {
            tabView = (View) mView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return tabView;
    }

    //获取根节点所在的窗口view
    private View getWindowParentView(View v) {
        // Returns the nearest ContentFrameLayout ancestor. Failing that, it returns the topmost
        // View ancestor, or v itself when v has no View parent. The result serves as the highlight
        // overlay's root.
        View viewParent = v;
        while (viewParent.getParent() instanceof View) {
            viewParent = (View) viewParent.getParent();
            if (viewParent.getClass().getSimpleName().equals("ContentFrameLayout")) {//到达布局终点
                return viewParent;
            }
        }

        return viewParent;
    }

}
