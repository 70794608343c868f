/*
 * Connects AddAssistantActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under that root with Utils.findRequiredViewAsType, which throws if
 * the view is missing or of another type and names the field in the message. unbind nulls the same
 * fields and works once only.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class AddAssistantActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddAssistantActivity target;

  @UiThread
  public AddAssistantActivity_ViewBinding(AddAssistantActivity target) {
    // Searches from the decor view, so the activity's content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAssistantActivity_ViewBinding(AddAssistantActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the exception if the id is absent
    // or its view can't be cast to the requested class.
    target.mAaTitle = Utils.findRequiredViewAsType(source, R.id.aa_title, "field 'mAaTitle'", MyTitle.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.aa_scroll_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mAaPho = Utils.findRequiredViewAsType(source, R.id.da_pho, "field 'mAaPho'", ImageView.class);
    target.mAaName = Utils.findRequiredViewAsType(source, R.id.da_name, "field 'mAaName'", TextView.class);
    target.mAaZc = Utils.findRequiredViewAsType(source, R.id.da_zc, "field 'mAaZc'", TextView.class);
    target.mAaLocation = Utils.findRequiredViewAsType(source, R.id.da_location, "field 'mAaLocation'", TextView.class);
    target.mAaTeamNum = Utils.findRequiredViewAsType(source, R.id.da_team_num, "field 'mAaTeamNum'", TextView.class);
    target.mAaTeam = Utils.findRequiredViewAsType(source, R.id.da_team, "field 'mAaTeam'", LinearLayout.class);
    target.mAaInfo = Utils.findRequiredViewAsType(source, R.id.da_info, "field 'mAaInfo'", LinearLayout.class);
    target.mAaInfluenceTv = Utils.findRequiredViewAsType(source, R.id.da_influence_tv, "field 'mAaInfluenceTv'", TextView.class);
    target.mAaSignature = Utils.findRequiredViewAsType(source, R.id.da_signature, "field 'mAaSignature'", TextView.class);
    target.mAaInputEt = Utils.findRequiredViewAsType(source, R.id.aa_input_et, "field 'mAaInputEt'", EditText.class);
    target.mAaSearch = Utils.findRequiredViewAsType(source, R.id.aa_search, "field 'mAaSearch'", ImageView.class);
    target.mAaSearchHead = Utils.findRequiredViewAsType(source, R.id.aa_search_head, "field 'mAaSearchHead'", ImageView.class);
    target.mAaNickName = Utils.findRequiredViewAsType(source, R.id.aa_nick_name, "field 'mAaNickName'", TextView.class);
    target.mAaRealName = Utils.findRequiredViewAsType(source, R.id.aa_real_name, "field 'mAaRealName'", TextView.class);
    target.mAaAddConfirmBtn = Utils.findRequiredViewAsType(source, R.id.aa_add_confirm_btn, "field 'mAaAddConfirmBtn'", Button.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'mSearchResultLayout'", LinearLayout.class);
    target.mConfirmLayout = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'mConfirmLayout'", LinearLayout.class);
    target.mNoteLayout = Utils.findRequiredViewAsType(source, R.id.aa_note_ll, "field 'mNoteLayout'", LinearLayout.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.aa_l1, "field 'mLayout1'", LinearLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.aa_l2, "field 'mLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAssistantActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // though the fields are then nulled through the local copy.
    this.target = null;

    // Nulls every bound field, so any code that touches these views after unbind sees null.
    target.mAaTitle = null;
    target.mScrollableLayout = null;
    target.mAaPho = null;
    target.mAaName = null;
    target.mAaZc = null;
    target.mAaLocation = null;
    target.mAaTeamNum = null;
    target.mAaTeam = null;
    target.mAaInfo = null;
    target.mAaInfluenceTv = null;
    target.mAaSignature = null;
    target.mAaInputEt = null;
    target.mAaSearch = null;
    target.mAaSearchHead = null;
    target.mAaNickName = null;
    target.mAaRealName = null;
    target.mAaAddConfirmBtn = null;
    target.mSearchResultLayout = null;
    target.mConfirmLayout = null;
    target.mNoteLayout = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
  }
}
