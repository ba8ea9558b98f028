/*
 * Tracks whether a fragment is really seen by the user and reports each change exactly once.
 * onResume, onPause, onHiddenChanged, setUserVisibleHint and the parent's own change notice all
 * call checkVisibility. checkVisibility combines the resumed flag, hidden state, user-visible hint
 * and the parent's cached visibility. A nested BaseMainFragment registers with its parent in
 * onAttach and leaves in onDetach, so a parent's flip is pushed down to its children. Each real
 * change goes through onVisibilityChanged, which notifies the listeners and then hands a join
 * point to EventAspect.
 */
package com.lorvitix.yifenceng.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Fragment that knows whether the user can see it: resumed, not hidden, user-visible and, when it
 * sits inside another BaseMainFragment, with that parent visible too. Each change is reported
 * through onVisibilityChanged, which EventAspect logs as a page.
 */
public class BaseMainFragment extends Fragment implements OnFragmentVisibilityChangedListener {

    /**
     * True only between onResume and onPause, so a fragment is never counted visible outside that
     * window.
     */
    private boolean mResumed;
    /**
     * Last computed visibility. checkVisibility compares against it so listeners fire only on a
     * real flip, not on every callback.
     */
    private boolean mVisible;
    private BaseMainFragment mParentFragment;
    private List<OnFragmentVisibilityChangedListener> mListeners = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof BaseMainFragment) {
            mParentFragment = (BaseMainFragment) parent;
            // Registering here is what lets the parent's changes reach this fragment through
            // onFragmentVisibilityChanged.
            mParentFragment.addOnVisibilityChangedListener(this);
        }
    }

    @Override
    public void onDetach() {
        if (mParentFragment != null) {
            // Unregistering before super.onDetach keeps a detached child from being recomputed by
            // the parent's later changes.
            mParentFragment.removeOnVisibilityChangedListener(this);
            mParentFragment = null;
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        checkVisibility();
    }

    public void addOnVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        // Duplicates are rejected, so a listener is called at most once per change.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        mListeners.remove(listener);
    }

    private void checkVisibility() {
        // Example: resumed, not hidden and hinted visible, but the parent's isFragmentVisible is
        // false, gives false. A top-level fragment has no parent and skips that last check.
        boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (mParentFragment == null || mParentFragment.isFragmentVisible());
        if (visible != mVisible) {
            // mVisible is stored before the listeners run, so a child that reads isFragmentVisible
            // during the notice already sees the new value.
            mVisible = visible;
            onVisibilityChanged(visible);
        }
    }

    /**
     * 当前 Fragment 是否对用户可见
     */
    public boolean isFragmentVisible() {
        return mVisible;
    }

    /**
     * 可见性改变时调用, 子 Fragment 随之更新
     *
     * @param visible 改变后是否可见
     */
    protected void onVisibilityChanged(boolean visible) {
        // Built before the listeners run, carrying this fragment and the new visibility as the
        // method's argument.
        JoinPoint point = Factory.makeJP(onVisibilityChangedJoinPoint, this, this, visible);
        try {
            // Loops over a copy, so a listener that adds or removes listeners, such as a child
            // detaching, does not break the iteration.
            for (OnFragmentVisibilityChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onFragmentVisibilityChanged(visible);
            }
        } finally {
            // In finally, so the page event is logged even when a listener throws.
            EventAspect.aspectOf().log(point);
        }
    }

    /**
     * Static description of onVisibilityChanged, shared by every join point built in that method;
     * the static block fills it before any instance exists.
     */
    private static JoinPoint.StaticPart onVisibilityChangedJoinPoint = null;

    static {
        Factory factory = new Factory("BaseMainFragment.java", BaseMainFragment.class);
        onVisibilityChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onVisibilityChanged", "com.lorvitix.yifenceng.base.BaseMainFragment", "boolean", "visible", "", "void"), 107);
    }
}
