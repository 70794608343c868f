/*
 * Binds the video detail screen's single vertical pager to the activity and nulls it on unbind,
 * using the window's decor view as the lookup root when no root is given. Construction fails if
 * the layout lacks the pager id, and a second unbind throws.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.VerticalViewPager;

public class DoctorBlogDetailVideoActivity_ViewBinding implements Unbinder {
  private DoctorBlogDetailVideoActivity target;

  public DoctorBlogDetailVideoActivity_ViewBinding(DoctorBlogDetailVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorBlogDetailVideoActivity_ViewBinding(DoctorBlogDetailVideoActivity target,
      View source) {
    this.target = target;

    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.doctor_blog_view_page, "field 'mViewPage'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    DoctorBlogDetailVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage = null;
  }
}
