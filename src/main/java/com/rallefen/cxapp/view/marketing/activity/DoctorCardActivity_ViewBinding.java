/*
 * Links DoctorCardActivity's four annotated view fields to views in its layout, and clears them
 * again on unbind. Each lookup by id requires the view to exist and to have the stated type, and
 * it quotes the field name for error messages.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorCardActivity_ViewBinding implements Unbinder {
    private DoctorCardActivity target;

    public DoctorCardActivity_ViewBinding(DoctorCardActivity target) {
        // With no root given, the search starts at the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorCardActivity_ViewBinding(DoctorCardActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.today_image_title, "field 'mTitle'", MyTitle.class);
        target.mDbdIndexPage = Utils.findRequiredViewAsType(source, R.id.img_index_page, "field 'mDbdIndexPage'", MyIndexPicturePage.class);
        target.mSendWeixinTv = Utils.findRequiredViewAsType(source, R.id.send_weixin_tv, "field 'mSendWeixinTv'", TextView.class);
        target.mSavePicTv = Utils.findRequiredViewAsType(source, R.id.save_pic_tv, "field 'mSavePicTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorCardActivity target = this.target;
        // Calling unbind a second time throws, because the first call already set the target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are cleared; the views themselves are not changed.
        target.mTitle = null;
        target.mDbdIndexPage = null;
        target.mSendWeixinTv = null;
        target.mSavePicTv = null;
    }
}
