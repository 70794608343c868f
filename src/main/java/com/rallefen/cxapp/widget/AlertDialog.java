/*
 * Shows a modal confirm dialog with an optional title, one or two lines of content, a cancel
 * button and an optional submit button, and reports which button was tapped to a callback. Texts
 * and visibility flags are gathered first, through the long constructors or the chained setters.
 * They are copied into the inflated views once, in onCreate through initView. Either button calls
 * the callback with a confirm flag and then dismisses the dialog.
 */
package com.rallefen.cxapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;

public class AlertDialog extends Dialog implements View.OnClickListener {

    private onClickListener mListener;

    private TextView mtvTitle;

    private TextView mtvContent1;

    private TextView mtvContent2;

    private TextView mtvCancel;

    private TextView mtvSubmit;

    /**
     * The default title, cancel and submit texts only survive with the short constructors. Both
     * long constructors overwrite them, with null if null is passed.
     */
    private String title = "提示";

    private String content1;

    private String content2;

    private boolean isShowContent2;

    private String cancel = "取消";

    private String submit = "确认";

    /**
     * Defaults to false, so a dialog built with a short constructor hides its title until
     * setShowTitle(true) is called. The same holds for isShowSubmit and isShowContent2.
     */
    private boolean isShowTitle;

    private boolean isShowSubmit;

    /**
     * Despite its name, this gravity is applied in initView to the first content line.
     */
    private int mTitleGravity = Gravity.CENTER;

    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog(Context context, String title, String content1,
                       String content2, String cancel, String submit,
                       boolean isShowTitle, boolean isShowContent2,
                       boolean isShowSubmit, onClickListener Listener) {
        // Uses the app's alert_dialog style. The short constructors instead use the theme they are
        // given, or the default dialog theme.
        super(context, R.style.alert_dialog);
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.cancel = cancel;
        this.submit = submit;
        this.isShowTitle = isShowTitle;
        this.isShowSubmit = isShowSubmit;
        this.isShowContent2 = isShowContent2;
        this.mListener = Listener;
    }
    /**
     * Same as the constructor above, plus the gravity for the first content line.
     */
    public AlertDialog(Context context, String title, String content1,
                       String content2, String cancel, String submit,
                       boolean isShowTitle, boolean isShowContent2,
                       boolean isShowSubmit,int titleGravity, onClickListener Listener) {
        super(context, R.style.alert_dialog);
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.cancel = cancel;
        this.submit = submit;
        this.isShowTitle = isShowTitle;
        this.isShowSubmit = isShowSubmit;
        this.isShowContent2 = isShowContent2;
        this.mTitleGravity = titleGravity;
        this.mListener = Listener;
    }

    protected AlertDialog(Context context, boolean cancelable,
                          DialogInterface.OnCancelListener cancelListener) {
        // Passes cancelable and the cancel listener straight to Dialog. The text fields keep their
        // defaults and no click listener is set.
        super(context, cancelable, cancelListener);
    }

    /**
     * Each setter returns this so calls can be chained. Values are read only in initView, so
     * changes made after the dialog has been created are not shown.
     */
    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
        return this;
    }

    public AlertDialog setContent1(String content1) {
        this.content1 = content1;
        return this;
    }

    public AlertDialog setContent2(String content2) {
        this.content2 = content2;
        return this;
    }

    public AlertDialog setShowContent2(boolean showContent2) {
        isShowContent2 = showContent2;
        return this;
    }

    public AlertDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public AlertDialog setSubmit(String submit) {
        this.submit = submit;
        return this;
    }

    public AlertDialog setShowSubmit(boolean showSubmit) {
        isShowSubmit = showSubmit;
        return this;
    }

    public AlertDialog setOnClickListener(onClickListener mListener) {
        this.mListener = mListener;
        return this;
    }
    public AlertDialog setTitleGravity(int titleGravity) {
        this.mTitleGravity = titleGravity;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        // Tapping outside does not close the dialog. It closes through a button, or through the
        // back key, which dismisses without calling mListener.
        setCanceledOnTouchOutside(false);

        // initView must follow setContentView, because findViewById searches the content that was
        // just set.
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mtvTitle = (TextView) findViewById(R.id.alert_dialog_title);
        mtvContent1 = (TextView) findViewById(R.id.alert_dialog_content1);
        mtvContent2 = (TextView) findViewById(R.id.alert_dialog_content2);
        mtvCancel = (TextView) findViewById(R.id.alert_dialog_cancel);
        mtvSubmit = (TextView) findViewById(R.id.alert_dialog_submit);
        // Visibility comes from the flags alone. An empty title or second content line still stays
        // visible if its flag is true.
        mtvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        mtvSubmit.setVisibility(isShowSubmit ? View.VISIBLE : View.GONE);
        mtvContent2.setVisibility(isShowContent2 ? View.VISIBLE : View.GONE);

        mtvTitle.setText(title);
        mtvContent1.setText(content1);
        mtvContent2.setText(content2);
        mtvCancel.setText(cancel);
        mtvSubmit.setText(submit);
        mtvContent1.setGravity(mTitleGravity);

        // Both buttons route to onClick, which tells them apart by view id.
        mtvCancel.setOnClickListener(this);
        mtvSubmit.setOnClickListener(this);
        // The cancel button is hidden when its text is null or empty, independent of any flag.
        // Passing "" as cancel with isShowSubmit true gives a one-button dialog.
        if (TextUtils.isEmpty(cancel)) {
            mtvCancel.setVisibility(View.GONE);
        }
    }



    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, with confirm false for cancel and true for submit.
        // Without a listener the dialog still closes.
        switch (v.getId()) {
            case R.id.alert_dialog_cancel:
                if (mListener != null) {
                    mListener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.alert_dialog_submit:
                if (mListener != null) {
                    mListener.onClick(this, true);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the dialog that was clicked and whether submit (true) or cancel (false) was tapped.
     */
    public interface onClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
