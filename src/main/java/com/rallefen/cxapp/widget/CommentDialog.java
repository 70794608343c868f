/*
 * Shows a bottom-anchored comment box whose text is sent by the send button or the Enter key, with
 * a paged emoji strip that takes the place of the soft keyboard. onCreate builds the emoji pages,
 * wires the toggles between keyboard and emoji panel, and fills the input from the shared text and
 * username; onStart then pins the window to the bottom of the screen. Sending passes the trimmed
 * text to CommentDialogListener.sendEditText and closes the dialog. When a listener is set,
 * dismiss first reports whatever text remains through onDismiss, then hides the keyboard.
 */
package com.rallefen.cxapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.chat.EmotionUtils;
import com.rallefen.chat.GlobalOnItemClickManagerUtils;
import com.rallefen.chat.IndicatorView;
import com.rallefen.chat.Utils;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.blog.adapter.EmotionAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Comment input dialog anchored to the bottom of the screen, with an emoji pager. The text and
 * username fields are static, so every instance shares them. Constructing a new dialog replaces the
 * text and username used by any dialog already showing.
 */
public class CommentDialog extends Dialog {
    /**
     * Kept as an Activity for the layout manager, the emoji adapter and Utils.getEmotionContent.
     */
    private Activity mContext;
    /**
     * Set in onCreate; dismiss uses it to hide the keyboard, so dismiss expects onCreate to have
     * run.
     */
    InputMethodManager mInputMethodManager;
    /**
     * Assigned partway through onCreate, after the emoji toggle listeners that use it are
     * registered; those listeners only read it when clicked, by which time it is set.
     */
    EditText mDbdInputEt;
    private IndicatorView fragmentChatGroup;
    private RecyclerView emotionRv;
    /**
     * Adapter position of the emoji page the indicator last showed; starts at page 0 and changes
     * whenever scrolling settles on a different page.
     */
    int startPosition = 0;
    /**
     * Prefilled into the input in onCreate when not empty.
     */
    static String mText;
    /**
     * A non-empty value turns the input hint into a reply prompt addressed to this name.
     */
    static String username = "";
    private CommentDialogListener mCommentDialogListener;
    static boolean isInit = true;

    /**
     * The theme goes straight to Dialog; the other constructor uses R.style.alert_dialog instead.
     */
    public CommentDialog(Activity context, int theme, String text, String midname, CommentDialogListener commentDialogListener) {
        super(context, theme);
        mContext = context;
        mText = text;
        username = midname;
        mCommentDialogListener = commentDialogListener;
    }

    public CommentDialog(Activity context, String text, String midname, CommentDialogListener commentDialogListener) {
        super(context, R.style.alert_dialog);
        mContext = context;
        mText = text;
        username = midname;
        mCommentDialogListener = commentDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_dialog_comment);
        this.setCanceledOnTouchOutside(true);//外部点击取消
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        /**
         * 键盘表情
         */
        ImageView imageKey = findViewById(R.id.emotion_keyboard);
        ImageView imageBtn = findViewById(R.id.emotion_button);
        RelativeLayout emoLayout = findViewById(R.id.video_emotion_layout);
        fragmentChatGroup = findViewById(R.id.emotion_group);
        emotionRv = findViewById(R.id.emotion_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emotionRv.setLayoutManager(layoutManager);
        // 表情按每页23个分页
        List<List<String>> staticEmotionPages = new ArrayList<List<String>>();
        List<String> mList = new ArrayList<>();
        int count = 0;
        Iterator<String> iter = EmotionUtils.EMOTION_STATIC_MAP.keySet().iterator();
        for (; iter.hasNext(); ) {
            String key = iter.next();
            mList.add(key);
            count++;
            if (count == 23) {
                staticEmotionPages.add(mList);
                mList = new ArrayList<>();
                count = 0;
            }
        }
        // Adds the last partial page; skipped when the key count is an exact multiple of 23,
        // because the loop has already added that page.
        if (mList.size() > 0) {
            staticEmotionPages.add(mList);
        }

        fragmentChatGroup.initIndicator(staticEmotionPages.size());
        EmotionAdapter mEmotionAdapter = new EmotionAdapter(mContext, staticEmotionPages);
        emotionRv.setAdapter(mEmotionAdapter);
        // PagerSnapHelper makes each fling stop on a single page, so after scrolling the first
        // child is the page on screen.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(emotionRv);
        emotionRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops, so the indicator moves once per page change
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        try {
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                            int viewAdapterPosition = layoutParams.getViewAdapterPosition();
                            // Settling back on the same page leaves the indicator as it is.
                            if (startPosition == viewAdapterPosition) {
                                return;
                            }
                            fragmentChatGroup.playByStartPointToNext(startPosition, viewAdapterPosition);
                            startPosition = viewAdapterPosition;
                        } catch (Exception e) {
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Emoji button: hides the keyboard at once and shows the emoji panel 100 ms later,
        // swapping which of the two toggle icons is visible.
        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        emoLayout.setVisibility(View.VISIBLE);
                    }
                }, 100L);
                imageKey.setVisibility(View.VISIBLE);
                imageBtn.setVisibility(View.GONE);
                mInputMethodManager.hideSoftInputFromWindow(mDbdInputEt.getWindowToken(), 0);
            }
        });
        // Keyboard button: the reverse of the emoji button, hiding the panel, refocusing the input
        // and asking for the keyboard after 100 ms.
        imageKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emoLayout.setVisibility(View.GONE);
                imageBtn.setVisibility(View.VISIBLE);
                imageKey.setVisibility(View.GONE);
                mDbdInputEt.requestFocus();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mInputMethodManager.showSoftInput(mDbdInputEt, 0);
                    }
                }, 100L);
            }
        });
        mDbdInputEt = findViewById(R.id.dbd_input_et);
        mDbdInputEt.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter sends, so the matching key-up cannot send a second
                // time; returning true consumes that key-down.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //执行发送消息操作
                    String text = mDbdInputEt.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.show("请输入内容");
                    } else {
                        // The input is cleared before the listener is called, so the dismiss that
                        // follows reports an empty string to onDismiss. With no listener the text
                        // is still cleared but the dialog stays open.
                        mDbdInputEt.setHint("评论点什么吧~");
                        mDbdInputEt.setText("");
                        if (mCommentDialogListener != null) {
                            mCommentDialogListener.sendEditText(text);
                            dismiss();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Tapping the input while the emoji panel is open switches back to the keyboard, the same
        // as the keyboard button.
        mDbdInputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emoLayout.setVisibility(View.GONE);
                imageBtn.setVisibility(View.VISIBLE);
                imageKey.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mInputMethodManager.showSoftInput(mDbdInputEt, 0);
                    }
                }, 100L);

            }
        });

        final TextView commentSend = findViewById(R.id.dbd_send);
        /*
         * 发送按钮
         * */
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same send path as the Enter key: blank or whitespace-only input only shows a
                // toast and keeps the dialog open.
                String text = mDbdInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("请输入内容");
                } else {
                    mDbdInputEt.setHint("评论点什么吧~");
                    mDbdInputEt.setText("");
                    if (mCommentDialogListener != null) {
                        mCommentDialogListener.sendEditText(text);
                        dismiss();
                    }
                }

            }
        });


        mDbdInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button slides in when the input gains text and slides out when it
                // becomes empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Already visible: returning here stops the slide-in from replaying on every
                    // keystroke.
                    if (commentSend.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // Slides horizontally from 20% of the button's own width to its resting place
                    // over 200 ms.
                    TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.2F, Animation.RELATIVE_TO_SELF, 0.0F,
                            Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                    //动画被播放的时间
                    transAnim.setDuration(200L);
                    commentSend.startAnimation(transAnim);
                    commentSend.setVisibility(View.VISIBLE);

                } else {
                    // Slides from 50% to 90% of the button's own width while the button is set to
                    // GONE.
                    TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.9F,
                            Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                    //动画被播放的时间
                    transAnim.setDuration(200L);
                    commentSend.startAnimation(transAnim);
                    commentSend.setVisibility(View.GONE);
                }
            }
        });

        // The watcher is already registered, so prefilled text also brings in the send button. The
        // text goes through Utils.getEmotionContent before it is set.
        if (!TextUtils.isEmpty(mText)) {
            mDbdInputEt.setText(Utils.getEmotionContent(mContext, mDbdInputEt, mText));
        }
        if (!TextUtils.isEmpty(username)) {
            mDbdInputEt.setHint("给" + username + "回复：");
        }

        // Focus and the keyboard request are repeated after 100 ms, once the dialog's content has
        // been set up.
        mDbdInputEt.requestFocus();
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getContext());
        globalOnItemClickManager.attachToEditText(mDbdInputEt);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mDbdInputEt.requestFocus();
                mInputMethodManager.showSoftInput(mDbdInputEt, 0);
            }
        }, 100L);


    }

    @Override
    public void dismiss() {
        if (mCommentDialogListener != null) {
            // Reports the trimmed text still in the input, whether the dialog closes by sending,
            // by the outside touch enabled in onCreate, or by any other call to dismiss.
            mCommentDialogListener.onDismiss(mDbdInputEt.getText().toString().trim());
        }
        // Relies on the input field and input manager assigned in onCreate.
        mInputMethodManager.hideSoftInputFromWindow(mDbdInputEt.getWindowToken(), 0);//隐藏键盘
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getWindow();
        // Applied on each start: anchored to the bottom, full screen width, height fitted to the
        // content, using the platform's input-method window animation.
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    /**
     * sendEditText receives the trimmed, non-empty text of a send; onDismiss receives the trimmed
     * text left in the input when the dialog closes, which is empty right after a send.
     */
    public interface CommentDialogListener {
        void sendEditText(String comment);

        void onDismiss(String comment);
    }
}
