/*
 * Binds the bold, italic, underline and streak buttons of a FontStyleSelectView. Each debounced
 * click is passed on, together with the clicked view, to the matching handler on that view. The
 * constructor must find all four buttons under the source view or it throws. The saved View
 * references let unbind detach the listeners after it has cleared the target's fields, and unbind
 * may run only once.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FontStyleSelectView_ViewBinding implements Unbinder {
    private FontStyleSelectView target;

    private View view2131296528;

    private View view2131296535;

    private View view2131296542;

    private View view2131296538;

    /**
     * With the view as its own source, the four buttons are looked up among the view and its
     * descendants.
     */
    public FontStyleSelectView_ViewBinding(FontStyleSelectView target) {
        this(target, target);
    }

    public FontStyleSelectView_ViewBinding(final FontStyleSelectView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_bold, "field 'btn_bold' and method 'btn_bold_click'");
        target.btn_bold = Utils.castView(view, R.id.btn_bold, "field 'btn_bold'", Button.class);
        view2131296528 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach doClick, so the
        // handler is not flooded by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the size and panel bindings, these handlers receive the clicked View v,
                // so a handler can act on the very button that was pressed.
                target.btn_bold_click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_italic, "field 'btn_italic' and method 'btn_italic_click'");
        target.btn_italic = Utils.castView(view, R.id.btn_italic, "field 'btn_italic'", Button.class);
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_italic_click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_underline, "field 'btn_underline' and method 'btn_underline_click'");
        target.btn_underline = Utils.castView(view, R.id.btn_underline, "field 'btn_underline'", Button.class);
        view2131296542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_underline_click(v);
            }
        });
        // If this lookup throws, the buttons found above keep their fields and listeners, but no
        // binding object is returned that could unbind them.
        view = Utils.findRequiredView(source, R.id.btn_streak, "field 'btn_streak' and method 'btn_streak_click'");
        target.btn_streak = Utils.castView(view, R.id.btn_streak, "field 'btn_streak'", Button.class);
        view2131296538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_streak_click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling this.target turns a second unbind into an
        // IllegalStateException rather than a NullPointerException further down.
        FontStyleSelectView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_bold = null;
        target.btn_italic = null;
        target.btn_underline = null;
        target.btn_streak = null;

        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
        view2131296538.setOnClickListener(null);
        view2131296538 = null;
    }
}
