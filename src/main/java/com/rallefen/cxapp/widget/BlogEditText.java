/*
 * Inserts user and topic marks at the cursor and reads their ids back. addAtSpan tags each mark
 * with a LinkSpan that holds its kind and id. ids scans the LinkSpans still in the text, so both
 * getters see only marks that survive editing.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * The post editor: inserts "@user " and "#topic# " marks at the cursor, coloured, and reports the
 * ids of the users and topics whose marks are still in the text.
 */
public class BlogEditText extends AppCompatEditText {

    public BlogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * linkType "@" marks a user, "#" a topic; showText is shown after it and id is reported.
     */
    public void addAtSpan(String linkType, String showText, String id) {
        String mark = linkType + showText + " ";
        // getSelectionStart is -1 when there is no cursor, so the mark then goes at the start.
        int start = Math.max(getSelectionStart(), 0);
        Editable text = getText();
        text.insert(start, mark);
        // The span stops before the trailing space: "@Tom " inserted at 3 is spanned from 3 to 7,
        // covering "@Tom", and the cursor lands at 8, after the space.
        int end = start + mark.length() - 1;
        text.setSpan(new LinkSpan(linkType, id), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end + 1);
    }

    /**
     * Ids of the users marked in the text, joined with commas.
     */
    public String getUserIdString() {
        return ids("@");
    }

    /**
     * Ids of the topics marked in the text, joined with commas.
     */
    public String getTopicIdString() {
        return ids("#");
    }

    private String ids(String linkType) {
        StringBuilder builder = new StringBuilder();
        // Ids come in the order getSpans returns them. An id marked twice is listed twice, and no
        // marks give an empty string.
        for (LinkSpan span : getText().getSpans(0, getText().length(), LinkSpan.class)) {
            if (span.mType.equals(linkType)) {
                builder.append(builder.length() == 0 ? "" : ",").append(span.mId);
            }
        }
        return builder.toString();
    }

    /**
     * A colour span that also carries the mark's kind and id, so colour and id stay on the same
     * characters.
     */
    private static class LinkSpan extends ForegroundColorSpan {

        final String mType;

        final String mId;

        LinkSpan(String type, String id) {
            super(Color.parseColor("#FF6834"));
            mType = type;
            mId = id;
        }
    }
}
