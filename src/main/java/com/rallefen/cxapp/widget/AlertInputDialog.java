/*
 * Shows a modal dialog with one text field and two buttons, and hands the trimmed field text plus
 * a confirm flag to a callback. Texts, prefill and input type are stored first. In onCreate,
 * initView applies them to the inflated views, and initLocation then centers the window and sizes
 * it from the screen width recorded in CxApplication. Either button calls the callback, if one is
 * set, and then dismisses the dialog.
 */
package com.rallefen.cxapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;

public class AlertInputDialog extends Dialog {

    private EditText etComplain;

    private String title = "提示";

    private String hint = "请输入内容";

    private String cancel = "取消";

    private String submit = "确定";

    /**
     * Prefill text. The empty default leaves the field blank.
     */
    private String etText = "";

    private boolean isShowTitle;

    /**
     * When false, the hint string is ignored and the field keeps whatever hint the layout gives
     * it.
     */
    private boolean isShowHint;

    private AlertInputDialog.OnClickListener mListener;
    /**
     * Only TYPE_CLASS_NUMBER is applied in initView. Any other value leaves the layout's input
     * type in place.
     */
    private int mInputType = InputType.TYPE_CLASS_TEXT;

    public AlertInputDialog(Context context) {
        super(context);
    }

    public AlertInputDialog(Context context, String title, String hint,
                            String cancel, String submit,
                            boolean isShowTitle, boolean isShowHint,
                            AlertInputDialog.OnClickListener Listener) {
        super(context, R.style.alert_dialog);
        this.title = title;
        this.hint = hint;
        this.cancel = cancel;
        this.submit = submit;
        this.isShowTitle = isShowTitle;
        this.isShowHint = isShowHint;
        this.mListener = Listener;
    }

    /**
     * Must be called before the dialog is first created, since initView reads the prefill only
     * once.
     */
    public void setComplain(String content) {
        etText = content;
    }

    public void setInputType(int type) {
        mInputType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_common);
        setCanceledOnTouchOutside(false);
        initView();
        initLocation();
    }

    /**
     * 初始化view
     */
    private void initView() {
        etComplain = (EditText) findViewById(R.id.et_content_et);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvComplain = (TextView) findViewById(R.id.tv_complain);

        if (isShowHint) etComplain.setHint(hint);
        // A null or empty prefill is skipped rather than clearing the field.
        if (!TextUtils.isEmpty(etText)) etComplain.setText(etText);
        if (mInputType == InputType.TYPE_CLASS_NUMBER) etComplain.setInputType(mInputType);
        tvCancel.setText(cancel);
        tvComplain.setText(submit);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The text is trimmed, so input of only spaces arrives as an empty string.
                    // Cancel also passes the current text, with confirm false.
                    mListener.onClick(AlertInputDialog.this, etComplain.getText().toString().trim(), false);
                }
                dismiss();
            }
        });

        tvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(AlertInputDialog.this, etComplain.getText().toString().trim(), true);
                }
                dismiss();
            }
        });
    }

    private void initLocation() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 80% of CxApplication.screenWidth, truncated to int. With 1080 the dialog is 864
        // px wide.
        params.width = (int) (CxApplication.screenWidth * 0.8);
        window.setAttributes(params);
        // Uses the platform's input-method window animation when the dialog is shown and hidden.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
    }


    /**
     * dialog is this dialog, content is the trimmed field text, and confirm is true only for the
     * submit button.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, String content, boolean confirm);
    }

}
