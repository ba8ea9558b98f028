/*
 * Tracks a stack of fragments for each Activity, plus the latest page view, through one lazily
 * created singleton whose collections live in static fields. pushFragment creates an activity's
 * stack on first use, and getTopFragment reads its last entry. removeFragment never drops an
 * activity's last fragment, and removeActivity discards the whole stack. pushPageView clears the
 * view stack before pushing, so it holds at most one view.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class FragmentStackHelper {
    private static FragmentStackHelper helper;

    private static Map<Activity,Stack<Fragment>> activityStackMap;

    private static Stack<View> viewStack;

    private FragmentStackHelper(){
        if(activityStackMap == null){
            activityStackMap = new HashMap<>();
        }
        if(viewStack == null){
            viewStack = new Stack<>();
        }
    }

    public static FragmentStackHelper getInstance(){
        if (helper == null){
            helper = new FragmentStackHelper();
        }
        return helper;
    }

    /**
     * The stack is put back into the map on every call, which is what stores a newly created one.
     * A null fragment still registers an empty stack for the activity.
     */
    public void pushFragment(Activity activity,Fragment fragment){
        Stack<Fragment> mFragmentStack = activityStackMap.get(activity);
        if(mFragmentStack == null)
            mFragmentStack = new Stack<>();
        if(fragment != null){
            mFragmentStack.add(fragment);
        }
        activityStackMap.put(activity,mFragmentStack);
    }

    public Fragment getTopFragment(Activity activity){
        Fragment fragment = null;
        Stack<Fragment> mFragmentStack = activityStackMap.get(activity);
        if(mFragmentStack != null && !mFragmentStack.isEmpty())
            fragment = mFragmentStack.lastElement();
        return fragment;
    }

    public void removeActivity(Activity activity){
        if(activity != null){
            activityStackMap.remove(activity);
        }
    }



    public void removeFragment(Activity activity,Fragment fragment){
        if(activity != null){
            Stack<Fragment> mFragmentStack = activityStackMap.get(activity);
            if(mFragmentStack != null){
                // The size check keeps at least one fragment. With a single entry left the removal
                // is skipped, so getTopFragment still returns that entry.
                if(fragment != null && mFragmentStack.size() > 1){
                    mFragmentStack.remove(fragment);
                }
            }
        }
    }

    public void pushPageView(View pageView){
        viewStack.clear();
        viewStack.push(pageView);
    }

    /**
     * Stack.lastElement throws NoSuchElementException if pushPageView has never been called.
     */
    public View getPageViw(){
        return viewStack.lastElement();
    }
}
