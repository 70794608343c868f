/*
 * Wires the views of DarenApplyActivity's layout into the activity's fields and sends taps on
 * eleven of them to its single onViewClicked method, then undoes both in unbind. The constructor
 * looks up each view by id under a root view and assigns it to the matching target field. For each
 * clickable view it also keeps a private reference, so the listener can be removed later.
 * Construction must happen after the activity's content view exists, and unbind may run only once;
 * after it, every bound target field is null.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class DarenApplyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets this to null, and that null also marks the
     * binding as already cleared.
     */
    private DarenApplyActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners. card_zheng,
     * card_fan and linear_zhiye have no activity field, so these references are the only handle on
     * those three.
     */
    private View viewNextButton;
    private View viewCardZheng;
    private View viewEditName;
    private View viewEditSign;
    private View viewEditCity;
    private View viewEditPosition;
    private View viewEditDepartment;
    private View viewEditAuthType;
    private View viewEditPhone;
    private View viewCardFan;
    private View viewLinearZhiye;

    public DarenApplyActivity_ViewBinding(DarenApplyActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public DarenApplyActivity_ViewBinding(final DarenApplyActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: findRequiredView fetches it and castView then
        // checks its type, so a view of the wrong class fails with the field name in the message.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only feeds that error message.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
        view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
        viewNextButton = view;
        // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main
        // thread, so a fast double tap on next_button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked View to the same method, so onViewClicked must
                // tell the eleven sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_parent, "field 'progressBar'", ProgressBar.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.identityLayout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identityLayout'", LinearLayout.class);
        target.otherInfoLayout = Utils.findRequiredViewAsType(source, R.id.otherInfo_layout, "field 'otherInfoLayout'", LinearLayout.class);
        target.positionLayout = Utils.findRequiredViewAsType(source, R.id.position_layout, "field 'positionLayout'", LinearLayout.class);
        target.mCardZheng = Utils.findRequiredViewAsType(source, R.id.iv_card_zheng, "field 'mCardZheng'", ImageView.class);
        target.mCardFan = Utils.findRequiredViewAsType(source, R.id.iv_card_fan, "field 'mCardFan'", ImageView.class);
        target.mZhiyePic = Utils.findRequiredViewAsType(source, R.id.iv_zhiye, "field 'mZhiyePic'", ImageView.class);
        // The seven edit rows follow the same pattern as next_button: a typed field on the
        // activity plus a debounced click routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.edit_name, "field 'mEditName' and method 'onViewClicked'");
        target.mEditName = Utils.castView(view, R.id.edit_name, "field 'mEditName'", MineListItemLinearLayout.class);
        viewEditName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_sign, "field 'mEditSign' and method 'onViewClicked'");
        target.mEditSign = Utils.castView(view, R.id.edit_sign, "field 'mEditSign'", MineListItemLinearLayout.class);
        viewEditSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_city, "field 'mEditCity' and method 'onViewClicked'");
        target.mEditCity = Utils.castView(view, R.id.edit_city, "field 'mEditCity'", MineListItemLinearLayout.class);
        viewEditCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_position, "field 'mEditPosition' and method 'onViewClicked'");
        target.mEditPosition = Utils.castView(view, R.id.edit_position, "field 'mEditPosition'", MineListItemLinearLayout.class);
        viewEditPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_department, "field 'mEditDepartment' and method 'onViewClicked'");
        target.mEditDepartment = Utils.castView(view, R.id.edit_department, "field 'mEditDepartment'", MineListItemLinearLayout.class);
        viewEditDepartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_auth_type, "field 'mEditAuthType' and method 'onViewClicked'");
        target.mEditAuthType = Utils.castView(view, R.id.edit_auth_type, "field 'mEditAuthType'", MineListItemLinearLayout.class);
        viewEditAuthType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone' and method 'onViewClicked'");
        target.mEditPhone = Utils.castView(view, R.id.edit_phone, "field 'mEditPhone'", MineListItemLinearLayout.class);
        viewEditPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for the click only: the description names just the method, and nothing is assigned
        // to the target.
        view = Utils.findRequiredView(source, R.id.card_zheng, "method 'onViewClicked'");
        viewCardZheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_fan, "method 'onViewClicked'");
        viewCardFan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_zhiye, "method 'onViewClicked'");
        viewLinearZhiye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DarenApplyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any activity code that
        // runs after unbind must expect these to be null.
        target.rootView = null;
        target.myTitle = null;
        target.nextButton = null;
        target.progressBar = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.identityLayout = null;
        target.otherInfoLayout = null;
        target.positionLayout = null;
        target.mCardZheng = null;
        target.mCardFan = null;
        target.mZhiyePic = null;
        target.mEditName = null;
        target.mEditSign = null;
        target.mEditCity = null;
        target.mEditPosition = null;
        target.mEditDepartment = null;
        target.mEditAuthType = null;
        target.mEditPhone = null;

        // Removing the listeners matters because each anonymous listener holds target; without
        // this, the views would keep the activity reachable.
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
        viewEditName.setOnClickListener(null);
        viewEditName = null;
        viewEditSign.setOnClickListener(null);
        viewEditSign = null;
        viewEditCity.setOnClickListener(null);
        viewEditCity = null;
        viewEditPosition.setOnClickListener(null);
        viewEditPosition = null;
        viewEditDepartment.setOnClickListener(null);
        viewEditDepartment = null;
        viewEditAuthType.setOnClickListener(null);
        viewEditAuthType = null;
        viewEditPhone.setOnClickListener(null);
        viewEditPhone = null;
        viewCardZheng.setOnClickListener(null);
        viewCardZheng = null;
        viewCardFan.setOnClickListener(null);
        viewCardFan = null;
        viewLinearZhiye.setOnClickListener(null);
        viewLinearZhiye = null;
    }
}
