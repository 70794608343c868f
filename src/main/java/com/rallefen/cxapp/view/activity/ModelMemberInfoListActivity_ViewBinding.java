/*
 * Binds the views of a member-information form to the fields of ModelMemberInfoListActivity and
 * routes clicks on eleven of them to that activity's onViewClicked. The constructor looks up each
 * view by id in a root view, casts it, stores it in the activity, and for clickable views attaches
 * a debouncing listener and keeps its own reference to the view. unbind() reverses this: it nulls
 * every activity field, detaches each listener and drops the references, and it may run only once.
 * The layout must already be inflated into the root view before construction, or the first
 * required lookup fails.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Holds the binding state between the constructor and unbind(); the activity owns the views, this
 * object only keeps references it later clears.
 */
public class ModelMemberInfoListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here as its sign that
     * the bindings were already cleared.
     */
    private ModelMemberInfoListActivity target;

    /**
     * Each of these eleven fields keeps one clickable view so unbind() can remove its listener
     * after the matching activity field has been nulled; the names are used exactly as declared.
     */
    private View view7f0902b0;
    private View view7f0902b1;
    private View view7f090036;
    private View view7f090820;
    private View view7f0902d7;
    private View view7f0902b4;
    private View view7f09055d;
    private View view7f090391;
    private View view7f0902d3;
    private View view7f090805;
    private View view7f090557;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view before this runs.
     */
    public ModelMemberInfoListActivity_ViewBinding(ModelMemberInfoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if the id is missing from source or the view has the wrong class,
     * using the quoted text to name the field, so a layout change fails here rather than later
     * with a null field.
     */
    public ModelMemberInfoListActivity_ViewBinding(final ModelMemberInfoListActivity target, View source) {
        this.target = target;

        View view;
        // Views that need no listener are fetched and cast in one call and are not kept by this
        // object.
        target.modelInfoTitle = Utils.findRequiredViewAsType(source, R.id.model_info_title, "field 'modelInfoTitle'", MyTitle.class);
        // Clickable views are fetched untyped first because the same View is needed three times:
        // cast into the activity field, stored here for unbind(), and given a listener.
        view = Utils.findRequiredView(source,R.id.select_operation_project,"field 'selectOperationProject' and method 'onViewClicked'");
        target.selectOperationProject = Utils.castView(view,R.id.select_operation_project,"field 'selectOperationProject'",MineListItemLinearLayout.class);
        view7f0902b0 = view;
        // Every clickable view shares the single handler target.onViewClicked, which must tell the
        // views apart by the View it receives; the debouncing wrapper filters repeated rapid
        // clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tag layout is only bound to a field, so taps on it never reach onViewClicked.
        target.tflSelectedOperationProject = Utils.findRequiredViewAsType(source, R.id.tfl_selected_operation_project, "field 'tflSelectedOperationProject'", TagFlowLayout.class);
        view = Utils.findRequiredView(source,R.id.edit_name,"field 'editName' and method 'onViewClicked'");
        target.editName = Utils.castView(view,R.id.edit_name,"field 'editName'",MineListItemLinearLayout.class);
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.rb_man,"field 'rbMan' and method 'onViewClicked'");
        target.rbMan = Utils.castView(view,R.id.rb_man,"field 'rbMan'",RadioButton.class);
        view7f090036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.rb_woman,"field 'rbWoman' and method 'onViewClicked'");
        target.rbWoman = Utils.castView(view,R.id.rb_woman,"field 'rbWoman'",RadioButton.class);
        view7f090820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_age, "field 'editAge' and method 'onViewClicked'");
        target.editAge = Utils.castView(view,R.id.edit_age,"field 'editAge'",MineListItemLinearLayout.class);
        view7f0902d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_tel, "field 'editTel' and method 'onViewClicked'");
        target.editTel = Utils.castView(view,R.id.edit_tel,"field 'editTel'",MineListItemLinearLayout.class);
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onViewClicked'");
        target.rbYes = Utils.castView(view,R.id.rb_yes,"field 'rbYes'",RadioButton.class);
        view7f09055d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Uses its own local variable instead of view, but follows the same find, cast, store and
        // listen steps as the other clickable views.
        View rbNo = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onViewClicked'");
        target.rbNo = Utils.castView(rbNo, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        view7f090391 = rbNo;
        rbNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text input also gets the shared click handler, so onViewClicked sees taps on it as
        // well as on the list rows and buttons.
        view = Utils.findRequiredView(source, R.id.et_personage_situation, "field 'etPersonageSituation' and method 'onViewClicked'");
        target.etPersonageSituation = Utils.castView(view, R.id.et_personage_situation, "field 'etPersonageSituation'", EditText.class);
        view7f0902d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_pic_format, "field 'tvLookPicFormat' and method 'onViewClicked'");
        target.tvLookPicFormat = Utils.castView(view, R.id.tv_look_pic_format, "field 'tvLookPicFormat'", TextView.class);
        view7f090805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The photo layout is bound without a listener here; any interaction with it is handled
        // outside this binding.
        target.ccrsnplModelPicRv = Utils.findRequiredViewAsType(source, R.id.ccrsnpl_model_pic_rv, "field 'ccrsnplModelPicRv'", CCRSortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_consult, "field 'tvSubmitConsult' and method 'onViewClicked'");
        target.tvSubmitConsult = Utils.castView(view, R.id.tv_submit_consult, "field 'tvSubmitConsult'", TextView.class);
        view7f090557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the dot, radio-group and value views are bound for display or state reading
        // only, with no listener and no stored reference.
        target.tvOperationProjectDot = Utils.findRequiredViewAsType(source, R.id.tv_operation_project_dot, "field 'tvOperationProjectDot'", TextView.class);
        target.tvNameDot = Utils.findRequiredViewAsType(source, R.id.tv_name_dot, "field 'tvNameDot'", TextView.class);
        target.tvSexDot = Utils.findRequiredViewAsType(source, R.id.tv_sex_dot, "field 'tvSexDot'", TextView.class);
        target.tvAgeDot = Utils.findRequiredViewAsType(source, R.id.tv_age_dot, "field 'tvAgeDot'", TextView.class);
        target.tvPhoneDot = Utils.findRequiredViewAsType(source, R.id.tv_phone_dot, "field 'tvPhoneDot'", TextView.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.rgPlastic = Utils.findRequiredViewAsType(source, R.id.rg_plastic, "field 'rgPlastic'", RadioGroup.class);
        target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
        target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
        target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
        target.tvAgeValue = Utils.findRequiredViewAsType(source, R.id.tv_age_value, "field 'tvAgeValue'", TextView.class);
        target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
        target.tvWhetherPlasticValue = Utils.findRequiredViewAsType(source,R.id.whether_plastic_value, "field 'tvWhetherPlasticValue'", TextView.class);
        target.tvPersonageDescribeValue = Utils.findRequiredViewAsType(source, R.id.tv_personage_describe_value, "field 'tvPersonageDescribeValue'", TextView.class);
    }

    @Override
    public void unbind() {
        ModelMemberInfoListActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the nulling work means a call that fails partway still
        // counts as unbound.
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // object outlives its layout.
        target.modelInfoTitle = null;
        target.selectOperationProject = null;
        target.tflSelectedOperationProject = null;
        target.editName = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.editAge = null;
        target.editTel = null;
        target.rbYes = null;
        target.rbNo = null;
        target.etPersonageSituation = null;
        target.tvLookPicFormat = null;
        target.ccrsnplModelPicRv = null;
        target.tvSubmitConsult = null;
        target.tvOperationProjectDot = null;
        target.tvNameDot = null;
        target.tvSexDot = null;
        target.tvAgeDot = null;
        target.tvPhoneDot = null;
        target.rgSex = null;
        target.rgPlastic = null;
        target.tvPicHint = null;
        target.tvNameValue = null;
        target.tvSexValue = null;
        target.tvAgeValue = null;
        target.tvPhoneValue = null;
        target.tvWhetherPlasticValue = null;
        target.tvPersonageDescribeValue = null;

        // Detaching each listener stops a late click from calling onViewClicked on an activity
        // whose fields are now null.
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f090036.setOnClickListener(null);
        view7f090036 = null;
        view7f090820.setOnClickListener(null);
        view7f090820 = null;
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f0902b4.setOnClickListener(null);
        view7f0902b4 = null;
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;
        view7f090391.setOnClickListener(null);
        view7f090391 = null;
        view7f0902d3.setOnClickListener(null);
        view7f0902d3 = null;
        view7f090805.setOnClickListener(null);
        view7f090805 = null;
        view7f090557.setOnClickListener(null);
        view7f090557 = null;
    }
}
