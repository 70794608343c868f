package com.rallefen.cxapp.view.base;

import android.os.Bundle;
import android.view.View;

/**
 * Lazy loading: onFragmentFirstShow runs once, on the first visibility with a view. Later visible
 * hints call onFragmentChange.
 */
public abstract class LazyBaseFragment extends BaseScrollFragment {
    //fragment是否显示，用于控制
    private boolean isShowing = false;
    //fragment是否首次显示，用于控制
    private boolean isFirstShow = true;

    /**
     * 子模块设置界面
     *
     * @return 布局id
     */
    public abstract int getContentView();

    protected abstract void onFragmentFirstShow();

    protected abstract void onFragmentChange(boolean isShow);


    @Override
    public int setContentView() {
        return getContentView();
    }

    /**
     * 可见时首次调用onFragmentFirstShow()，之后调用onFragmentChange()
     *
     * @param isVisibleToUser isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShowing = isVisibleToUser;
        // Both branches require isShowing, so onFragmentChange only ever receives true. Without a
        // view, the first show is deferred to onViewCreated.
        if (isShowing && !isFirstShow && getView() != null) {
            onFragmentChange(isShowing);
        } else if (isShowing && isFirstShow && getView() != null) {
            onFragmentFirstShow();
            isFirstShow = false;
        }
    }

    /**
     * view创建后，若当前已可见且尚未首次显示，则调用onFragmentFirstShow()
     *
     * @param view               The View returned by onCreateView
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles a visible hint that arrived before the view was created.
        if (isShowing && isFirstShow) {
            onFragmentFirstShow();
            isFirstShow = false;
        }
    }



}
