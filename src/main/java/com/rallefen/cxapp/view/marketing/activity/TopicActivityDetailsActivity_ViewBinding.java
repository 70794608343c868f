/*
 * Connects each view field of TopicActivityDetailsActivity to the view with the matching id under
 * a root view, and clears those links again. The constructors look up every id and assign the cast
 * result to the activity's field. unbind nulls the same fields and forgets the activity, so a
 * second unbind fails.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.CountdownLayoutView;
import com.rallefen.cxapp.widget.MyTitle;

public class TopicActivityDetailsActivity_ViewBinding implements Unbinder {
    private TopicActivityDetailsActivity target;

    @UiThread
    public TopicActivityDetailsActivity_ViewBinding(TopicActivityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicActivityDetailsActivity_ViewBinding(TopicActivityDetailsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.topic_activity_title, "field 'mTitle'", MyTitle.class);
        target.mTopicActivityTopImg = Utils.findRequiredViewAsType(source, R.id.topic_activity_top_img, "field 'mTopicActivityTopImg'", ImageView.class);
        target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'mUserHeadImg'", ImageView.class);
        target.mActivityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'mActivityName'", TextView.class);
        target.mTopicActivityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'mTopicActivityTime'", CountdownLayoutView.class);
        target.mTopicActivityAward = Utils.findRequiredViewAsType(source, R.id.topic_activity_award, "field 'mTopicActivityAward'", TextView.class);
        target.mTopicActivityRule = Utils.findRequiredViewAsType(source, R.id.topic_activity_rule, "field 'mTopicActivityRule'", RecyclerView.class);
        // This field needs only a plain View, so no cast type is given.
        target.mTopicActivityJindu = Utils.findRequiredView(source, R.id.topic_activity_jindu, "field 'mTopicActivityJindu'");
        target.mTopicActivityShareTv = Utils.findRequiredViewAsType(source, R.id.topic_activity_share_tv, "field 'mTopicActivityShareTv'", TextView.class);
        target.mTopicActivityShareLog = Utils.findRequiredViewAsType(source, R.id.topic_activity_share_log, "field 'mTopicActivityShareLog'", TextView.class);
        target.mTopicActivityContentImg = Utils.findRequiredViewAsType(source, R.id.topic_activity_content_img, "field 'mTopicActivityContentImg'", ImageView.class);
        target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
        target.mTopicActivityRecommendTv = Utils.findRequiredViewAsType(source, R.id.topic_activity_recommend_tv, "field 'mTopicActivityRecommendTv'", TextView.class);
        target.mTopicActivityRecommendRv = Utils.findRequiredViewAsType(source, R.id.topic_activity_recommend_rv, "field 'mTopicActivityRecommendRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicActivityDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the activity from holding its views after unbinding.
        target.mTitle = null;
        target.mTopicActivityTopImg = null;
        target.mUserHeadImg = null;
        target.mActivityName = null;
        target.mTopicActivityTime = null;
        target.mTopicActivityAward = null;
        target.mTopicActivityRule = null;
        target.mTopicActivityJindu = null;
        target.mTopicActivityShareTv = null;
        target.mTopicActivityShareLog = null;
        target.mTopicActivityContentImg = null;
        target.mRecommendLayout = null;
        target.mTopicActivityRecommendTv = null;
        target.mTopicActivityRecommendRv = null;
    }
}
