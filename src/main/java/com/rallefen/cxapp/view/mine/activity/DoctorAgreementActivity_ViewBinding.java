/*
 * Finds the six views DoctorAgreementActivity uses by id and assigns them to its fields, and sets
 * them back to null in unbind. It attaches no listeners; the activity sets its own in initView.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorAgreementActivity_ViewBinding implements Unbinder {
    private DoctorAgreementActivity target;

    public DoctorAgreementActivity_ViewBinding(DoctorAgreementActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorAgreementActivity_ViewBinding(DoctorAgreementActivity target, View source) {
        this.target = target;

        target.mHrefTitle = Utils.findRequiredViewAsType(source, R.id.href_title, "field 'mHrefTitle'", MyTitle.class);
        target.mHrefWb = Utils.findRequiredViewAsType(source, R.id.agreement_href_wb, "field 'mHrefWb'", WebView.class);
        target.mHrefPb = Utils.findRequiredViewAsType(source, R.id.href_pb, "field 'mHrefPb'", ProgressBar.class);
        target.mAgreementLayout = Utils.findRequiredViewAsType(source, R.id.qianming_agreement_Layout, "field 'mAgreementLayout'", RelativeLayout.class);
        target.mQianmingAgreement = Utils.findRequiredViewAsType(source, R.id.qianming_agreement, "field 'mQianmingAgreement'", ImageView.class);
        target.mTongyiAgreement = Utils.findRequiredViewAsType(source, R.id.tongyi_agreement, "field 'mTongyiAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorAgreementActivity target = this.target;
        // Calling unbind a second time throws. After the first call, the activity's view fields
        // are null, which is why onProgressChanged checks mHrefPb before using it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHrefTitle = null;
        target.mHrefWb = null;
        target.mHrefPb = null;
        target.mAgreementLayout = null;
        target.mQianmingAgreement = null;
        target.mTongyiAgreement = null;
    }
}
