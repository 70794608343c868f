/*
 * Binds the views of a ProjectCategoryDetailsActivity layout to the activity's fields, including a
 * header, a tab layout, scrollable and refresh containers and several lists. It also routes clicks
 * on four text views to one onViewClicked handler. The constructor looks up every view by id under
 * a root and keeps the four clickable views in its own fields beside the activity's fields. unbind
 * nulls all activity fields set here, then detaches the four listeners through those kept
 * references, and it may run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectCategoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind depends on that.
     */
    private ProjectCategoryDetailsActivity target;

    /**
     * These four mirror the clickable fields on the activity so their listeners can still be
     * cleared after those fields are nulled.
     */
    private View locationSelectView;
    private View locationProjectSelectView;
    private View recommendSelectView;
    private View selectView;

    public ProjectCategoryDetailsActivity_ViewBinding(ProjectCategoryDetailsActivity target) {
        // Searches the window's decor view, which holds the content layout only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectCategoryDetailsActivity_ViewBinding(final ProjectCategoryDetailsActivity target, View source) {
        this.target = target;

        // Every lookup throws IllegalStateException naming the quoted field if the id is missing
        // or the class differs. The widget types here must match the layout, including library
        // widgets such as CommonTabLayout, ScrollableLayout and SmartRefreshLayout.
        target.mPcdTitle = Utils.findRequiredViewAsType(source, R.id.pcd_title, "field 'mPcdTitle'", MyTitle.class);
        target.mPcdIcon = Utils.findRequiredViewAsType(source, R.id.pcd_icon, "field 'mPcdIcon'", ImageView.class);
        target.mPcdHot = Utils.findRequiredViewAsType(source, R.id.pcd_hot, "field 'mPcdHot'", TextView.class);
        target.mPcdName = Utils.findRequiredViewAsType(source, R.id.pcd_name, "field 'mPcdName'", TextView.class);
        target.mPcdTagTv = Utils.findRequiredViewAsType(source, R.id.pcd_tag_tv, "field 'mPcdTagTv'", TextView.class);
        target.mPcdContent = Utils.findRequiredViewAsType(source, R.id.pcd_content, "field 'mPcdContent'", TextView.class);
        target.mPcdTime = Utils.findRequiredViewAsType(source, R.id.pcd_time, "field 'mPcdTime'", TextView.class);
        target.mPcdPrice = Utils.findRequiredViewAsType(source, R.id.pcd_price, "field 'mPcdPrice'", TextView.class);
        target.mPcdTagRv = Utils.findRequiredViewAsType(source, R.id.pcd_tag_rv, "field 'mPcdTagRv'", RecyclerView.class);
        target.mPcdTl = Utils.findRequiredViewAsType(source, R.id.pcd_tl, "field 'mPcdTl'", CommonTabLayout.class);
        target.mPcdScrollView = Utils.findRequiredViewAsType(source, R.id.pcd_scroll_view, "field 'mPcdScrollView'", ScrollableLayout.class);
        target.mPcdHeadLayout = Utils.findRequiredViewAsType(source, R.id.pcd_head_layout, "field 'mPcdHeadLayout'", RelativeLayout.class);
        target.mPcdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pcd_refresh_layout, "field 'mPcdRefreshLayout'", SmartRefreshLayout.class);
        target.mPcdTimeAndPrice = Utils.findRequiredViewAsType(source, R.id.pcd_time_and_price, "field 'mPcdTimeAndPrice'", LinearLayout.class);
        target.mPcdInfoLayout = Utils.findRequiredViewAsType(source, R.id.pcd_info_layout, "field 'mPcdInfoLayout'", CardView.class);
        View view;
        // The view is fetched untyped once, cast for the field, then reused for the listener, so
        // the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.pcd_location_select, "field 'mPcdLocationSelect' and method 'onViewClicked'");
        target.mPcdLocationSelect = Utils.castView(view, R.id.pcd_location_select, "field 'mPcdLocationSelect'", TextView.class);
        locationSelectView = view;
        // Debouncing ignores a repeat click that arrives before the previous one has been
        // dispatched. The tapped view is passed on so the shared handler receives which selector
        // fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second selector repeats the same steps and calls the same handler as the first.
        view = Utils.findRequiredView(source, R.id.pcd_location_project_select, "field 'mPcdLocationProjectSelect' and method 'onViewClicked'");
        target.mPcdLocationProjectSelect = Utils.castView(view, R.id.pcd_location_project_select, "field 'mPcdLocationProjectSelect'", TextView.class);
        locationProjectSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The third selector is wired identically and is kept for detaching in unbind.
        view = Utils.findRequiredView(source, R.id.pcd_recommend_select, "field 'mPcdRecommendSelect' and method 'onViewClicked'");
        target.mPcdRecommendSelect = Utils.castView(view, R.id.pcd_recommend_select, "field 'mPcdRecommendSelect'", TextView.class);
        recommendSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fourth selector follows the same steps. Adding a fifth needs a kept reference here
        // and a matching detach in unbind, or its listener stays attached.
        view = Utils.findRequiredView(source, R.id.pcd_select, "field 'mPcdSelect' and method 'onViewClicked'");
        target.mPcdSelect = Utils.castView(view, R.id.pcd_select, "field 'mPcdSelect'", TextView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPcdCateLayout = Utils.findRequiredViewAsType(source, R.id.pcd_cate_layout, "field 'mPcdCateLayout'", LinearLayout.class);
        target.mPcdCaseRv = Utils.findRequiredViewAsType(source, R.id.pcd_case_rv, "field 'mPcdCaseRv'", RecyclerView.class);
        target.mPcdDoctorRv = Utils.findRequiredViewAsType(source, R.id.pcd_doctor_rv, "field 'mPcdDoctorRv'", RecyclerView.class);
        target.mPcdBlogRv = Utils.findRequiredViewAsType(source, R.id.pcd_blog_rv, "field 'mPcdBlogRv'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view class is accepted for this id, but the
        // id must still exist.
        target.mPcdBg = Utils.findRequiredView(source, R.id.pcd_bg, "field 'mPcdBg'");
    }

    @Override
    public void unbind() {
        ProjectCategoryDetailsActivity target = this.target;
        // A repeated unbind throws here. Clearing the target first makes the instance unusable
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling lets the views, lists and tab layout be collected independently of the activity
        // object.
        target.mPcdTitle = null;
        target.mPcdIcon = null;
        target.mPcdHot = null;
        target.mPcdName = null;
        target.mPcdTagTv = null;
        target.mPcdContent = null;
        target.mPcdTime = null;
        target.mPcdPrice = null;
        target.mPcdTagRv = null;
        target.mPcdTl = null;
        target.mPcdScrollView = null;
        target.mPcdHeadLayout = null;
        target.mPcdRefreshLayout = null;
        target.mPcdTimeAndPrice = null;
        target.mPcdInfoLayout = null;
        target.mPcdLocationSelect = null;
        target.mPcdLocationProjectSelect = null;
        target.mPcdRecommendSelect = null;
        target.mPcdSelect = null;
        target.mPcdCateLayout = null;
        target.mPcdCaseRv = null;
        target.mPcdDoctorRv = null;
        target.mPcdBlogRv = null;
        target.mPcdBg = null;

        // Listeners are removed only after the activity fields are cleared, which is why separate
        // references were kept. Each anonymous listener captures the activity and would keep it
        // reachable from its view.
        locationSelectView.setOnClickListener(null);
        locationSelectView = null;
        locationProjectSelectView.setOnClickListener(null);
        locationProjectSelectView = null;
        recommendSelectView.setOnClickListener(null);
        recommendSelectView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
