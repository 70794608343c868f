/*
 * Assigns the four color swatch ImageViews of a FontsColorSelectView (black, grey, red, blue) to
 * its fields. There is no click wiring, so unbind only clears those fields, and it may run once.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FontsColorSelectView_ViewBinding implements Unbinder {
    private FontsColorSelectView target;

    public FontsColorSelectView_ViewBinding(FontsColorSelectView target) {
        this(target, target);
    }

    public FontsColorSelectView_ViewBinding(FontsColorSelectView target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call, and it throws if the id
        // is missing or the view is not an ImageView.
        target.ivw_black = Utils.findRequiredViewAsType(source, R.id.ivw_black, "field 'ivw_black'", ImageView.class);
        target.ivw_grey = Utils.findRequiredViewAsType(source, R.id.ivw_grey, "field 'ivw_grey'", ImageView.class);
        target.ivw_red = Utils.findRequiredViewAsType(source, R.id.ivw_red, "field 'ivw_red'", ImageView.class);
        target.ivw_blue = Utils.findRequiredViewAsType(source, R.id.ivw_blue, "field 'ivw_blue'", ImageView.class);
    }

    @Override
    public void unbind() {
        FontsColorSelectView target = this.target;
        // Calling unbind a second time throws here, because the first call nulls this.target on
        // the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivw_black = null;
        target.ivw_grey = null;
        target.ivw_red = null;
        target.ivw_blue = null;
    }
}
