/*
 * Connects each view field of MarketingMainActivity to its view in the inflated layout through
 * ButterKnife's lookup helpers, and clears those fields again on unbind. The constructor looks up
 * every field once, in a fixed order, against one root view. Each lookup either returns a view of
 * the requested type or throws, so the activity never receives a partly wired set of fields.
 * unbind() is the only way back: it nulls every field this constructor set and can run just once
 * per binding object.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MarketingMainActivity_ViewBinding implements Unbinder {
    private MarketingMainActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content
     * hierarchy can be found; the activity must already have set its content view, or the required
     * lookups fail.
     */
    public MarketingMainActivity_ViewBinding(MarketingMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Stores the target before the lookups so that unbind() can later find it. Every lookup below
     * is "required": a missing id or a view of another class throws, and the quoted field
     * description names the field in that exception's message.
     */
    public MarketingMainActivity_ViewBinding(MarketingMainActivity target, View source) {
        this.target = target;

        // Each id maps to exactly one field; changing a view's class in the layout without
        // changing the field type makes the typed lookup throw at bind time, not later at use.
        target.mMarketingBack = Utils.findRequiredViewAsType(source, R.id.marketing_back, "field 'mMarketingBack'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.marketing_scroll_view, "field 'mLayout'", ScrollableLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.marketing_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mMarketingDateA = Utils.findRequiredViewAsType(source, R.id.marketing_date_a, "field 'mMarketingDateA'", TextView.class);
        target.mMarketingDateB = Utils.findRequiredViewAsType(source, R.id.marketing_date_b, "field 'mMarketingDateB'", TextView.class);
        target.mMarketingDateC = Utils.findRequiredViewAsType(source, R.id.marketing_date_c, "field 'mMarketingDateC'", TextView.class);
        target.mMarketingDateD = Utils.findRequiredViewAsType(source, R.id.marketing_date_d, "field 'mMarketingDateD'", TextView.class);
        target.mSumVisitNumber = Utils.findRequiredViewAsType(source, R.id.sum_visit_number, "field 'mSumVisitNumber'", TextView.class);
        target.mSumFansNumber = Utils.findRequiredViewAsType(source, R.id.sum_fans_number, "field 'mSumFansNumber'", TextView.class);
        target.mSumOrderNumber = Utils.findRequiredViewAsType(source, R.id.sum_order_number, "field 'mSumOrderNumber'", TextView.class);
        target.mSumAwardNumber = Utils.findRequiredViewAsType(source, R.id.sum_award_number, "field 'mSumAwardNumber'", TextView.class);
        target.mTakenPartLayout = Utils.findRequiredViewAsType(source, R.id.taken_part_activity_layout, "field 'mTakenPartLayout'", LinearLayout.class);
        target.mTakenPartTable = Utils.findRequiredViewAsType(source, R.id.taken_part_table, "field 'mTakenPartTable'", TextView.class);
        // The two divider lines are looked up without a type, so they stay plain View fields and
        // accept any view class the layout uses for them.
        target.mTakenPartLine = Utils.findRequiredView(source, R.id.taken_part_line, "field 'mTakenPartLine'");
        target.mOverActivityLayout = Utils.findRequiredViewAsType(source, R.id.over_activity_layout, "field 'mOverActivityLayout'", LinearLayout.class);
        target.mMarketingOverTable = Utils.findRequiredViewAsType(source, R.id.over_table, "field 'mMarketingOverTable'", TextView.class);
        target.mMarketingOverLine = Utils.findRequiredView(source, R.id.over_line, "field 'mMarketingOverLine'");
        target.mMarketingAllActivity = Utils.findRequiredViewAsType(source, R.id.marketing_all_activity, "field 'mMarketingAllActivity'", TextView.class);
        target.mLookAllActivity = Utils.findRequiredViewAsType(source, R.id.activity_all_tv, "field 'mLookAllActivity'", TextView.class);
        target.mSrTl = Utils.findRequiredViewAsType(source, R.id.marking_tab, "field 'mSrTl'", SlidingTabLayout.class);
        target.mSrResult = Utils.findRequiredViewAsType(source, R.id.marking_view_page, "field 'mSrResult'", ViewPager.class);
        target.mActivityRecView = Utils.findRequiredViewAsType(source, R.id.activity_rec_view, "field 'mActivityRecView'", RecyclerView.class);
        target.tjActivity = Utils.findRequiredViewAsType(source, R.id.tj_activity, "field 'tjActivity'", TextView.class);
        target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activityLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies and then nulls the stored target first, so a second unbind() finds null and
        // throws instead of clearing an activity twice.
        MarketingMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view hierarchy be collected while the activity
        // object may still be held elsewhere; a field added to the constructor must also be nulled
        // here.
        target.mMarketingBack = null;
        target.mLayout = null;
        target.mRefreshLayout = null;
        target.mMarketingDateA = null;
        target.mMarketingDateB = null;
        target.mMarketingDateC = null;
        target.mMarketingDateD = null;
        target.mSumVisitNumber = null;
        target.mSumFansNumber = null;
        target.mSumOrderNumber = null;
        target.mSumAwardNumber = null;
        target.mTakenPartLayout = null;
        target.mTakenPartTable = null;
        target.mTakenPartLine = null;
        target.mOverActivityLayout = null;
        target.mMarketingOverTable = null;
        target.mMarketingOverLine = null;
        target.mMarketingAllActivity = null;
        target.mLookAllActivity = null;
        target.mSrTl = null;
        target.mSrResult = null;
        target.mActivityRecView = null;
        target.tjActivity = null;
        target.activityLayout = null;
    }
}
