/*
 * Binds the views of a ProjectAppointmentActivity layout to the activity's fields by id, and
 * attaches no click handlers. The constructor performs all lookups up front, and unbind reverses
 * them by nulling the same fields, so the two lists must stay in step when a view is added or
 * removed. Construction must happen after the layout is set, and unbind may run only once per
 * instance.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectAppointmentActivity_ViewBinding implements Unbinder {
    /**
     * The only state this object holds. unbind clears it and uses the null value to reject a
     * repeated call.
     */
    private ProjectAppointmentActivity target;

    public ProjectAppointmentActivity_ViewBinding(ProjectAppointmentActivity target) {
        // The decor view is the search root, so the activity's content view must already be set or
        // every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is not final here because no anonymous listener in this constructor
     * captures it.
     */
    public ProjectAppointmentActivity_ViewBinding(ProjectAppointmentActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws IllegalStateException naming the quoted
        // field. The activity therefore never receives a null or wrongly typed reference from this
        // constructor.
        target.mPaTitle = Utils.findRequiredViewAsType(source, R.id.pa_title, "field 'mPaTitle'", MyTitle.class);
        target.mPaYuyuePrice = Utils.findRequiredViewAsType(source, R.id.pa_yuyue_price, "field 'mPaYuyuePrice'", TextView.class);
        target.mPaDaofuPrice = Utils.findRequiredViewAsType(source, R.id.pa_daofu_price, "field 'mPaDaofuPrice'", TextView.class);
        target.mPaYuyue = Utils.findRequiredViewAsType(source, R.id.pa_yuyue, "field 'mPaYuyue'", TextView.class);
        target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
        target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
        target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
        target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
        target.mCaseDoctorLayout = Utils.findRequiredViewAsType(source, R.id.case_doctor_layout, "field 'mCaseDoctorLayout'", CardView.class);
        // These three fields take the custom MineListItemLinearLayout type, so the layout must
        // declare that class for these ids and not just any LinearLayout.
        target.mPaYuyueMoney = Utils.findRequiredViewAsType(source, R.id.pa_yuyue_money, "field 'mPaYuyueMoney'", MineListItemLinearLayout.class);
        target.mPaWeikuanMoney = Utils.findRequiredViewAsType(source, R.id.pa_weikuan_money, "field 'mPaWeikuanMoney'", MineListItemLinearLayout.class);
        target.mPaShop = Utils.findRequiredViewAsType(source, R.id.pa_shop, "field 'mPaShop'", MineListItemLinearLayout.class);
        target.paTimeView = Utils.findRequiredViewAsType(source, R.id.pa_time_view, "field 'paTimeView'", TextView.class);
        target.paTimeRightImg = Utils.findRequiredViewAsType(source, R.id.pa_time_right_img, "field 'paTimeRightImg'", ImageView.class);
        target.paTimeLayout = Utils.findRequiredViewAsType(source, R.id.pa_time_layout, "field 'paTimeLayout'", LinearLayout.class);
        target.mPaNameEt = Utils.findRequiredViewAsType(source, R.id.pa_name_et, "field 'mPaNameEt'", EditText.class);
        target.mPaPhoneEt = Utils.findRequiredViewAsType(source, R.id.pa_phone_et, "field 'mPaPhoneEt'", EditText.class);
        // Only the lookup happens here; no adapter or layout manager is set on the list by this
        // code.
        target.mPaPicRv = Utils.findRequiredViewAsType(source, R.id.pa_pic_rv, "field 'mPaPicRv'", RecyclerView.class);
        target.mProjectTag1 = Utils.findRequiredViewAsType(source, R.id.project_tag1, "field 'mProjectTag1'", TextView.class);
        target.mProjectTag2 = Utils.findRequiredViewAsType(source, R.id.project_tag2, "field 'mProjectTag2'", TextView.class);
        target.mProjectTag3 = Utils.findRequiredViewAsType(source, R.id.project_tag3, "field 'mProjectTag3'", TextView.class);
        target.mPaQuestionEt = Utils.findRequiredViewAsType(source, R.id.pa_question_et, "field 'mPaQuestionEt'", EditText.class);
    }

    @Override
    public void unbind() {
        ProjectAppointmentActivity target = this.target;
        // Rejects a second unbind. The target is cleared before the fields, so the instance cannot
        // be reused afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference drops the activity's hold on the view tree. Because no listeners
        // were attached, nothing else needs detaching.
        target.mPaTitle = null;
        target.mPaYuyuePrice = null;
        target.mPaDaofuPrice = null;
        target.mPaYuyue = null;
        target.mCaseDoctorAvatar = null;
        target.mCaseDoctorTitle = null;
        target.mCaseDoctorNameAndJob = null;
        target.mCaseDoctorPrice = null;
        target.mCaseDoctorLayout = null;
        target.mPaYuyueMoney = null;
        target.mPaWeikuanMoney = null;
        target.mPaShop = null;
        target.paTimeView = null;
        target.paTimeRightImg = null;
        target.paTimeLayout = null;
        target.mPaNameEt = null;
        target.mPaPhoneEt = null;
        target.mPaPicRv = null;
        target.mProjectTag1 = null;
        target.mProjectTag2 = null;
        target.mProjectTag3 = null;
        target.mPaQuestionEt = null;
    }
}
