/*
 * Wires up a FontStylePanel in two ways. Three toolbar controls, two TextViews and an ImageView,
 * get fields and debounced click handlers, while three child selector views for style, color and
 * size are only assigned to fields. All lookups happen once, in the constructor, against a source
 * view. unbind clears all six fields and detaches only the three listeners it attached.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FontStylePanel_ViewBinding implements Unbinder {
    private FontStylePanel target;

    private View view2131297512;

    private View view2131297511;

    private View view2131297510;

    /**
     * Searches the panel itself, and everything under it, for every id below.
     */
    public FontStylePanel_ViewBinding(FontStylePanel target) {
        this(target, target);
    }

    public FontStylePanel_ViewBinding(final FontStylePanel target, View source) {
        this.target = target;

        View view;
        // The field and handler names differ from the layout id, so the error text from a missing
        // or mistyped view names btn_text_style rather than icon_text_style.
        view = Utils.findRequiredView(source, R.id.icon_text_style, "field 'btn_text_style' and method 'btn_text_style_onClick'");
        target.btn_text_style = Utils.castView(view, R.id.icon_text_style, "field 'btn_text_style'", TextView.class);
        view2131297512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_text_style_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_text_size, "field 'btn_text_size' and method 'btn_text_size_onClick'");
        target.btn_text_size = Utils.castView(view, R.id.icon_text_size, "field 'btn_text_size'", TextView.class);
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_text_size_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_text_add_picture, "field 'btn_img' and method 'btn_img_onClick'");
        // castView throws if the view found for this id is not an ImageView, which differs from
        // the two TextView controls above.
        target.btn_img = Utils.castView(view, R.id.icon_text_add_picture, "field 'btn_img'", ImageView.class);
        view2131297510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_img_onClick();
            }
        });
        // No listener is set on these selector views, so they have no saved View field and unbind
        // only nulls them.
        target.cusView_fontStyle = Utils.findRequiredViewAsType(source, R.id.font_style_select_view, "field 'cusView_fontStyle'", FontStyleSelectView.class);
        target.cusView_fontColor = Utils.findRequiredViewAsType(source, R.id.fontColorSelectView, "field 'cusView_fontColor'", FontsColorSelectView.class);
        target.cusView_fontSize = Utils.findRequiredViewAsType(source, R.id.fontSizeSelectView, "field 'cusView_fontSize'", FontSizeSelectView.class);
    }

    @Override
    public void unbind() {
        FontStylePanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_text_style = null;
        target.btn_text_size = null;
        target.btn_img = null;
        target.cusView_fontStyle = null;
        target.cusView_fontColor = null;
        target.cusView_fontSize = null;

        // Listeners are removed through the saved View references, because the target fields were
        // already nulled above.
        view2131297512.setOnClickListener(null);
        view2131297512 = null;
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
        view2131297510.setOnClickListener(null);
        view2131297510 = null;
    }
}
