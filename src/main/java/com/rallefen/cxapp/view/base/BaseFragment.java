/*
 * Keeps one inflated root view and its ButterKnife unbinder per fragment instance. onCreateView
 * decides whether to reuse them and onDestroy releases them, while onAttach records the context
 * earlier, since attaching precedes view creation.
 */
package com.rallefen.cxapp.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's fragments: inflates the layout that setContentView() names and binds its
 * views, so subclasses can use bound fields from onViewCreated/onActivityCreated on. A
 * LazyBaseFragment sets its views up once, on first show, so its view is kept until onDestroy and a
 * pager's detach and re-attach shows the same views (with their adapters) again; other fragments
 * set theirs up in onActivityCreated on every attach, so they get a new view each time (a kept one
 * would gain a second item decoration or listener). mContext is the hosting activity from onAttach on.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    /**
     * Set together with mRootView in onCreateView and cleared together with it in onDestroy, so it
     * is non-null exactly while a bound view is held.
     */
    private Unbinder mUnbinder;

    private View mRootView;

    /**
     * @return the layout id of this fragment
     */
    public abstract int setContentView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A LazyBaseFragment that already holds a view skips both inflate and bind and returns
        // that same view. Every other fragment inflates and binds again on each call.
        if (mRootView == null || !(this instanceof LazyBaseFragment)) {
            mRootView = inflater.inflate(setContentView(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a fragment destroyed before its view was ever created, when there is
        // nothing to unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
            // The view is cleared along with the unbinder so that the condition in onCreateView
            // inflates again, instead of returning a view whose bindings were just removed.
            mRootView = null;
        }
    }
}
