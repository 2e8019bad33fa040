/*
 * Tracks whether a fragment is "shown", meaning resumed and not hidden, and ties a coroutine scope
 * to that state. onResume and onPause drive the state for the fragment itself, and onHiddenChanged
 * walks the tree of child BaseFragments so that nested fragments follow their parent. Every
 * transition goes through changeShowHide, which calls onShow or onHide only when the state really
 * changes. onShow creates showScope and onHide cancels and clears it, so coroutines started from
 * getShowScope stop when the fragment leaves the screen. Lifecycle logging is gated by a flag.
 */
package com.teldelio.schedule.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.Logger2;

public abstract class BaseFragment extends Fragment {

    /**
     * Stays false in this class, so logLifecycle returns at once unless a subclass path changes
     * it.
     */
    private boolean logLifecycleEnable = false;

    /**
     * Non-null only between onShow and onHide.
     */
    private CoroutineScope showScope;

    public final CoroutineScope getShowScope() {
        // Fails fast outside the shown window instead of returning null.
        if (showScope == null) throw new IllegalStateException("Can't access the BaseFragment's showScope before onShow() or after onHide()");
        Intrinsics.checkNotNull(showScope);
        return showScope;
    }

    /**
     * Current shown state, updated only by changeShowHide.
     */
    private boolean isShow = false;

    public final boolean isShow() {
        return isShow;
    }

    private void changeShowHide(boolean isShow) {
        // Returning early on an unchanged state lets onResume and onHiddenChanged both request the
        // same state without onShow or onHide running twice.
        if (isShow == this.isShow) return;
        this.isShow = isShow;
        if (isShow) onShow();
        else onHide();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        logLifecycle("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        logLifecycle("onResume");
        // A hidden fragment is not shown on resume. It becomes shown later, when onHiddenChanged
        // reports hidden=false.
        if (!isHidden()) changeShowHide(true);
    }

    /**
     * Fragment 变为可见时回调，创建 showScope
     */
    public void onShow() {
        logLifecycle("onShow");
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings, and the
        // Main dispatcher runs them on the UI thread.
        showScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    @Override
    public void onPause() {
        // Hiding runs before super.onPause, so the scope is cancelled before the base pause
        // handling.
        changeShowHide(false);
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        logLifecycle("onViewCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logLifecycle("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logLifecycle("onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logLifecycle("onDetach");
    }

    /**
     * Fragment 变为不可见时回调，取消并清空 showScope
     */
    public void onHide() {
        logLifecycle("onHide");
        if (showScope != null) CoroutineScopeKt.cancel(showScope, null);
        showScope = null;
    }

    /**
     * 递归切换此 Fragment 及其子 BaseFragment 的显示状态：
     * 显示时先切换父再切换子，隐藏时先切换子再切换父。
     */
    private void changeFragmentShowHideOnHiddenChanged(boolean isShow, BaseFragment fragment) {
        // A fragment that is not resumed is skipped along with its whole subtree. Its own onResume
        // will show it later.
        if (!fragment.isResumed()) return;
        if (isShow) fragment.changeShowHide(isShow);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        // Children are copied into a separate list before recursing, so only BaseFragment
        // instances are visited.
        List<BaseFragment> children = new ArrayList<>();
        for (Fragment child : fragments) {
            if (child instanceof BaseFragment) children.add((BaseFragment) child);
        }
        for (BaseFragment child : children) {
            // When showing, children that are still hidden keep their hidden state. When hiding,
            // every resumed child is hidden.
            if (isShow && child.isHidden()) continue;
            changeFragmentShowHideOnHiddenChanged(isShow, child);
        }
        if (!isShow) fragment.changeShowHide(isShow);
    }

    /**
     * @param hidden   此 Fragment 是否被隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        logLifecycle("onHiddenChanged, hidden:" + hidden);
        // For example, hidden=true gives isShow=false. hidden=false on a paused fragment also
        // gives false, but the recursion then stops at the isResumed check.
        changeFragmentShowHideOnHiddenChanged(!isHidden() && isResumed(), this);
    }

    private void logLifecycle(String lifecycle) {
        if (!logLifecycleEnable) return;
        Logger2.log("fragment", "生命周期[" + lifecycle + "] Fragment[" + this + "]");
    }

}
