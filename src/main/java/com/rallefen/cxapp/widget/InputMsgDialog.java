/*
 * Shows a dialog with one text box and a send button. It raises the soft keyboard shortly after
 * showing and passes the trimmed text to an IDataChange callback on send. The constructor sets up
 * three ways out: send with non-empty text, a tap on the outer layout, and a layout listener that
 * sees the keyboard go from shown to hidden. Each of these hides the keyboard and dismisses. The
 * listener compares keyboard height across layout passes through mLastDiff, so a single pass only
 * records a value.
 */
package com.rallefen.cxapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IDataChange;

import java.util.Timer;
import java.util.TimerTask;

/**
 * InputMsgDialog 软键盘输入框，遮罩
 */
public class InputMsgDialog extends Dialog {

    private Context mContext;

    /* 键盘输入框*/
    private EditText messageTextView;

    /* 输入法管理 */
    private InputMethodManager imm;
    private IDataChange mIDataChange;

    /**
     * Keyboard height from the previous layout pass. It starts at zero so the dialog cannot close
     * before the keyboard has been seen open.
     */
    private int mLastDiff = 0;

    /**
     * The content view is set here rather than in onCreate, so the views found below exist right
     * after construction and setHint can be called before show.
     */
    public InputMsgDialog(Context context, IDataChange dataChange) {
        super(context, R.style.input_dialog);
        mContext = context;
        mIDataChange = dataChange;

        setContentView(R.layout.input_msg_dialog);

        messageTextView = (EditText) findViewById(R.id.wkt_input_dialog);

        TextView sendTv = (TextView) findViewById(R.id.find_send);

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 内容不为空
                if (!TextUtils.isEmpty(messageTextView.getText().toString().trim())) {
                    // 回调输入的内容
                    mIDataChange.isChange(messageTextView.getText().toString().trim());
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    dismiss();
                } else {
                    Toast.makeText(mContext, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LinearLayout layout = (LinearLayout) findViewById(R.id.wkt_dialog_layout);
        // Runs on every layout pass of the dialog, including passes caused by the keyboard
        // resizing the window.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                InputMsgDialog.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = InputMsgDialog.this.getWindow().getDecorView().getRootView().getHeight();
                //获取软键盘高度
                int diff = screenHeight - rect.bottom;

                // 软键盘由显示变为收起时关闭对话框
                if (diff <= 0 && mLastDiff > 0) {
                    /*隐藏软键盘*/
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    dismiss();
                }
                mLastDiff = diff;
            }
        });

        // A tap on the layout itself, not on a child that handles its own clicks, closes the
        // dialog.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*隐藏软键盘*/
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    /**
     * Works at any time after construction, because the text box is looked up in the constructor.
     */
    public void setHint( String hint){
        messageTextView.setHint(hint);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * 显示dialog的method
     * 显示后、弹出输入法
     */
    @Override
    public void show() {
        super.show();
        //set up a timer task so we can pop the keyboard
        Timer timer = new Timer();
        // The keyboard request waits 100 ms so the newly shown window can attach first. The task
        // runs on the Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) messageTextView.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(messageTextView, 0);
            }
        }, 100);
    }
}
