/*
 * Binds the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root with ButterKnife's findRequiredViewAsType, which
 * casts the view to the expected type and throws if the view is missing. unbind may be called only
 * once: it drops the target reference and sets to null the same 22 fields that the constructor
 * assigned.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorBlogPictureShareActivity_ViewBinding implements Unbinder {

    /**
     * The target is kept only until unbind, and its being null is how a second unbind is detected.
     */
    private DoctorBlogPictureShareActivity target;

    public DoctorBlogPictureShareActivity_ViewBinding(DoctorBlogPictureShareActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorBlogPictureShareActivity_ViewBinding(DoctorBlogPictureShareActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when a view is missing or of
        // the wrong type. The id and class must match the layout for each of these lookups.
        target.mPictureMyTitle = Utils.findRequiredViewAsType(source, R.id.picture_my_title, "field 'mPictureMyTitle'", MyTitle.class);
        target.statusBarHeightView = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBarHeightView'", StatusBarHeightView.class);
        target.mPictureIv = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'mPictureIv'", ImageView.class);
        target.mPictureDownIv = Utils.findRequiredViewAsType(source, R.id.picture_down_iv, "field 'mPictureDownIv'", ImageView.class);
        target.videoBack = Utils.findRequiredViewAsType(source,R.id.video_back,"field 'videoBack'",ImageView.class);
        target.videoStop = Utils.findRequiredViewAsType(source,R.id.video_stop,"field 'videoStop'",ImageView.class);
        target.videoRcode = Utils.findRequiredViewAsType(source,R.id.video_rcode,"field 'videoRcode'",ImageView.class);
        target.codeLayout = Utils.findRequiredViewAsType(source,R.id.code_layout,"field 'codeLayout'",RelativeLayout.class);
        target.posterLayout = Utils.findRequiredViewAsType(source,R.id.poster_layout,"field 'posterLayout'",RelativeLayout.class);
        target.videoTitle = Utils.findRequiredViewAsType(source,R.id.video_title,"field 'videoTitle'",TextView.class);
        target.videoContent = Utils.findRequiredViewAsType(source,R.id.video_content,"field 'videoContent'",TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source,R.id.user_info,"field 'userInfo'",TextView.class);
        target.videoSource = Utils.findRequiredViewAsType(source,R.id.video_source,"field 'videoSource'",TextView.class);
        target.userLinear = Utils.findRequiredViewAsType(source,R.id.linear_user,"field 'userLinear'",RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source,R.id.scrollView,"field 'scrollView'",ScrollView.class);

        target.mPictureShareLayout = Utils.findRequiredViewAsType(source, R.id.picture_share_layout, "field 'mPictureShareLayout'", LinearLayout.class);
        target.mWxFriendShare = Utils.findRequiredViewAsType(source, R.id.wx_friend_share, "field 'mWxFriendShare'", LinearLayout.class);
        target.mWxMomentsShare = Utils.findRequiredViewAsType(source, R.id.wx_moments_share, "field 'mWxMomentsShare'", LinearLayout.class);
        target.mWbMomentsShare = Utils.findRequiredViewAsType(source, R.id.wb_moments_share, "field 'mWbMomentsShare'", LinearLayout.class);
        target.mPictureShareCancel = Utils.findRequiredViewAsType(source, R.id.picture_share_cancel, "field 'mPictureShareCancel'", TextView.class);

        target.backImg = Utils.findRequiredViewAsType(source,R.id.back_img,"field 'backImg'",ImageView.class);
        target.shareImg = Utils.findRequiredViewAsType(source,R.id.share_img,"field 'shareImg'",ImageView.class);
    }

    @Override
    public void unbind() {
        DoctorBlogPictureShareActivity target = this.target;
        // A second call throws instead of doing nothing, so callers must pair each binding with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null releases the activity's references to its views after
        // unbinding, and it matches the constructor's assignments one for one.
        target.mPictureMyTitle = null;
        target.statusBarHeightView = null;
        target.mPictureIv = null;
        target.mPictureDownIv = null;
        target.videoBack = null;
        target.videoStop = null;
        target.videoRcode = null;
        target.codeLayout = null;
        target.posterLayout = null;
        target.videoTitle = null;
        target.videoContent = null;
        target.userInfo = null;
        target.videoSource = null;
        target.userLinear = null;
        target.scrollView = null;

        target.mPictureShareLayout = null;
        target.mWxFriendShare = null;
        target.mWxMomentsShare = null;
        target.mWbMomentsShare = null;
        target.mPictureShareCancel = null;

        target.backImg = null;
        target.shareImg = null;
    }
}
