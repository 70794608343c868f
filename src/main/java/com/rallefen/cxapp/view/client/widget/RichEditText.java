/*
 * An EditText that inserts tokens at the cursor and keeps side lists describing them. addAtSpan
 * writes the token text, then rebuilds the whole content as a SpannableString with two spans over
 * the token. A MyTextSpan records the text and id without changing how it draws, and a
 * RoundBackgroundColorSpan colours it and carries a timestamp tag. Tokens starting with "@", "#"
 * or "[" are also recorded in mUserList, mTopicList or mDictionaryList. onTextChanged compares the
 * tags of surviving colour spans with mDictionaryList and drops entries whose token is gone.
 */
package com.rallefen.cxapp.view.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import com.rallefen.cxapp.view.client.bean.CaseHistoryMbBean;
import com.rallefen.cxapp.widget.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichEditText extends AppCompatEditText {

    /**
     * Holds the text of the most recent token, shared by makeSpan and the colour span within one
     * addAtSpan call.
     */
    private StringBuilder builder;
    List<Map<String, String>> mUserList = new ArrayList<>();
    List<Map<String, String>> mTopicList = new ArrayList<>();
    List<CaseHistoryMbBean.DictionaryBean> mDictionaryList = new ArrayList<>();

    public RichEditText(Context context) {
        super(context);
    }


    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * userId is stored as the token's id for every prefix; options are kept only for "[" tokens.
     */
    public void addAtSpan(Context context, String linkType, String showText, String userId, List<CaseHistoryMbBean.OptionsBean> options) {
        builder = new StringBuilder();
        if (!TextUtils.isEmpty(linkType)) {
            builder.append(linkType).append(showText).append(" ");
        } else {
            builder.append(showText).append(" ");
        }
        //在光标位置插入文本
        getText().insert(getSelectionStart(), builder.toString());

        // 生成要处理的字符串
        SpannableString spanString = new SpannableString(getText());

        //截取到字符串需要的范围
        int start = getSelectionEnd() - builder.toString().length() - (TextUtils.isEmpty(linkType) ? 1 : 0);
        // The range ends at the cursor. start counts back over the token, plus one more character
        // when no prefix is given. With "@" and "Ann", the token "@Ann " has length 5, so a cursor
        // at 12 after insertion gives start 7 and end 12.
        int end = getSelectionEnd();

        // 记录每个显示和id的span
        UnSpanText unSpanText = new UnSpanText(start, end, builder.toString());
        makeSpan(spanString, unSpanText, userId);

        // The background colour has zero alpha, so only the text colour is visible.
        int bgColor = Color.parseColor("#00FFFFFF");
        int textColor = Color.parseColor("#FF6834");
        // For "[" tokens this tag links the colour span to its dictionary entry; onTextChanged
        // matches on it later.
        String tag = System.currentTimeMillis() + "";
        if (!TextUtils.isEmpty(builder)) {
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(context, bgColor, textColor, builder.toString());
            span.setTag(tag);
            spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 将文本显示到EditText中
        setText(spanString);
        // setText resets the cursor, so it is put back just after the token.
        setSelection(end);

        if (!TextUtils.isEmpty(linkType) && linkType.equals("@")) {
            Map<String, String> map = new HashMap<>();
            map.put("id", userId);
            map.put("username", linkType + showText);
            mUserList.add(map);
        } else if (!TextUtils.isEmpty(linkType) && linkType.equals("#")) {
            Map<String, String> topicMap = new HashMap<>();
            topicMap.put("id", userId);
            topicMap.put("title", linkType + showText);
            mTopicList.add(topicMap);
        } else if (!TextUtils.isEmpty(linkType) && linkType.equals("[")) {
            CaseHistoryMbBean.DictionaryBean bean = new CaseHistoryMbBean.DictionaryBean();
            bean.setTag(tag);
            bean.setType_id(userId);
            bean.setName(linkType + showText);
            bean.setOptions(options);
            mDictionaryList.add(bean);
        }
    }

    /**
     * Returns the live list, which onTextChanged keeps pruning as the text is edited.
     */
    public List<CaseHistoryMbBean.DictionaryBean> getDictionary() {
        return mDictionaryList;
    }


    /**
     * tempMobile becomes the span's id.
     */
    private void makeSpan(Spannable spanString, UnSpanText span, String tempMobile) {
        spanString.setSpan(new MyTextSpan(span.returnText, tempMobile), span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        Editable spannable = getText();
        RoundBackgroundColorSpan[] spans = spannable.getSpans(0, getText().length(), RoundBackgroundColorSpan.class);
        // Acts as a set of the tags still present in the text; only the keys matter.
        Map<String, String> maps = new HashMap<>();
        for (int i = 0; i < spans.length; i++) {
            RoundBackgroundColorSpan span = spans[i];
            maps.put(span.getTag(), span.getTag());
        }
        // 删除已不在文本中的字典项
        if (mDictionaryList != null && mDictionaryList.size() > 0) {
            // This can run from the superclass constructor before field initializers, hence the
            // null check above. Only mDictionaryList is pruned; the user and topic lists keep
            // their entries.
            for (int i = 0; i < mDictionaryList.size(); i++) {
                if (maps.get(mDictionaryList.get(i).getTag()) == null) {
                    mDictionaryList.remove(i);
                    // Steps back after a removal so the element that shifted into slot i is not
                    // skipped.
                    i--;
                }
            }
        }
    }

    private class UnSpanText {
        int start;
        int end;
        String returnText;

        UnSpanText(int start, int end, String returnText) {
            this.start = start;
            this.end = end;
            this.returnText = returnText;
        }

    }

    /**
     * Marks a token's text and id. Its empty update methods leave drawing and measuring unchanged.
     */
    private class MyTextSpan extends MetricAffectingSpan {

        /**
         * 显示的文字
         */
        private String showText;

        /**
         * 对应的用户或者话题的id
         */
        private String userId;

        private List<CaseHistoryMbBean.OptionsBean> options;

        public MyTextSpan(String showText, String userId) {
            this.showText = showText;
            this.userId = userId;
        }

        public String getShowText() {
            return showText;
        }

        public String getUserId() {
            return userId;
        }

        public List<CaseHistoryMbBean.OptionsBean> getoptions() {
            return options;
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void updateMeasureState(TextPaint paint) {
        }
    }

}
