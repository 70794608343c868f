/*
 * Binds the three font-size buttons of a FontSizeSelectView to its fields and sends each button's
 * clicks to a matching no-argument handler on that view. The constructor finds each button under a
 * source view, casts it, and stores it both in the target and in a private field. It then attaches
 * a debounced listener to each button. unbind reverses all of this, and it may run only once.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FontSizeSelectView_ViewBinding implements Unbinder {
    private FontSizeSelectView target;

    private View view2131296533;

    private View view2131296532;

    private View view2131296531;

    /**
     * Uses the target as its own search root, so the buttons must be the FontSizeSelectView or its
     * descendants.
     */
    public FontSizeSelectView_ViewBinding(FontSizeSelectView target) {
        this(target, target);
    }

    public FontSizeSelectView_ViewBinding(final FontSizeSelectView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error, so a layout without this button fails at bind
        // time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btn_font_size_small, "field 'btn_font_size_small' and method 'btn_font_size_small_onClick'");
        target.btn_font_size_small = Utils.castView(view, R.id.btn_font_size_small, "field 'btn_font_size_small'", Button.class);
        // This is kept apart from the target field so that unbind can still remove the listener
        // after the target's field is nulled.
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_font_size_small_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_font_size_normal, "field 'btn_font_size_normal' and method 'btn_font_size_normal_onClick'");
        target.btn_font_size_normal = Utils.castView(view, R.id.btn_font_size_normal, "field 'btn_font_size_normal'", Button.class);
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_font_size_normal_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_font_size_big, "field 'btn_font_size_big' and method 'btn_font_size_big_onClick'");
        target.btn_font_size_big = Utils.castView(view, R.id.btn_font_size_big, "field 'btn_font_size_big'", Button.class);
        view2131296531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_font_size_big_onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FontSizeSelectView target = this.target;
        // A second unbind call lands here, because this.target is nulled on the first call just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_font_size_small = null;
        target.btn_font_size_normal = null;
        target.btn_font_size_big = null;

        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
    }
}
