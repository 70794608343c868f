/*
 * Binds IntroActivity's banner and entry button to its fields without attaching any listeners, and
 * nulls both in unbind, which throws if it is called again.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.rallefen.cxapp.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  /**
   * Looks up views from the window's decor view, so setContentView must already have run; a
   * missing id or a wrong type throws an exception naming the field.
   */
  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.mIntroLy = Utils.findRequiredViewAsType(source, R.id.intro_ly, "field 'mIntroLy'", BGABanner.class);
    target.btnEntry = Utils.findRequiredViewAsType(source, R.id.btn_entry, "field 'btnEntry'", Button.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroLy = null;
    target.btnEntry = null;
  }
}
