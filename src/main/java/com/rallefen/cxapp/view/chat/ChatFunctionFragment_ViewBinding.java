/*
 * Connects nine clickable views in a chat function panel to the fragment's single onClick handler,
 * and later disconnects them. The constructor looks up each view by ID inside the given root view,
 * keeps a reference to it and attaches a debouncing click listener. Every listener forwards the
 * clicked view to target.onClick. unbind must be called at most once, after construction; it
 * clears the target and every listener.
 */
package com.rallefen.cxapp.view.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound/unbound flag: unbind sets it to null, and a second unbind call
   * detects that and throws.
   */
  private ChatFunctionFragment target;

  /**
   * Each view field is kept only so that unbind can remove its listener; nothing else reads these
   * fields.
   */
  private View view2131296708;

  private View view2131296709;

  private View view2131296710;

  private View view2131296706;

  private View view2131296713;

  private View view2131296707;

  private View view2131296705;

  private View view2131296711;

  private View view2131296712;

  /**
   * The source view must contain all nine IDs; if one is missing, the constructor throws partway
   * through and the views already found keep their listeners.
   */
  public ChatFunctionFragment_ViewBinding(final ChatFunctionFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if this ID is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.chat_function_photo, "method 'onClick'");
    view2131296708 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // and otherwise passes the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler receives all nine views, so onClick must tell them apart by the clicked
        // view's ID.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_photograph, "method 'onClick'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_project, "method 'onClick'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_doc_home, "method 'onClick'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_wallet, "method 'onClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_mianzhen, "method 'onClick'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_doc_ask, "method 'onClick'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_send_goods, "method 'onClick'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_user_edit, "method 'onClick'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its anonymous instance, which captures target, so the views no
    // longer hold a reference to the fragment.
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296712.setOnClickListener(null);
    // After this line, every view field is null and this binding cannot be used again.
    view2131296712 = null;
  }
}
