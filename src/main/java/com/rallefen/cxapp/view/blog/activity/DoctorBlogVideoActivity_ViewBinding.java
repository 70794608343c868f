/*
 * Fills the activity's three bound view fields by looking up each required view by id under a root
 * view and casting it to the field's type; a missing or wrongly typed view fails while binding.
 * unbind nulls those fields and throws if it is called a second time.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.VerticalViewPager2;

public class DoctorBlogVideoActivity_ViewBinding implements Unbinder {
    private DoctorBlogVideoActivity target;

    @UiThread
    public DoctorBlogVideoActivity_ViewBinding(DoctorBlogVideoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorBlogVideoActivity_ViewBinding(DoctorBlogVideoActivity target, View source) {
        this.target = target;

        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.doctor_blog_view_page, "field 'mViewPage'", VerticalViewPager2.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.blog_top_back, "field 'mBack'", ImageView.class);
        target.void_img = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'void_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorBlogVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPage = null;
        target.mBack = null;
        target.void_img = null;
    }
}
