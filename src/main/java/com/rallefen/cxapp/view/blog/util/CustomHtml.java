/*
 * toHtml walks the text line by line, writing the paragraph or line-break markup, and hands each
 * line to appendLine. appendLine splits the line into runs over which the set of style spans does
 * not change. Each run opens tags for its spans, writes its characters with markup characters
 * escaped, then closes those tags, so no tag stays open across runs or lines. A span that covers
 * two lines is therefore closed at the end of the first and reopened on the second.
 */
package com.rallefen.cxapp.view.blog.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Turns the article editor's text into HTML: a &lt;p&gt; per line, bold, italic, underline and
 * strike-through as &lt;b&gt;, &lt;i&gt;, &lt;u&gt;, &lt;del&gt;, size and colour as a styled
 * &lt;span&gt;, and a picture as &lt;img src&gt; with its url. Empty text gives "".
 */
public class CustomHtml {

    /**
     * option as in Html.toHtml: 0 keeps consecutive lines in one paragraph joined by &lt;br&gt;,
     * any other value gives each line its own paragraph.
     */
    public static String toHtml(Editable text, int option) {
        StringBuilder out = new StringBuilder();
        String plain = text.toString();
        int start = 0;
        // For the lines a and b, option 0 gives one paragraph with a line break between them, and
        // option 1 gives two paragraphs. A trailing newline adds nothing, because start then
        // equals the length and the loop ends.
        while (start < plain.length()) {
            int end = plain.indexOf('\n', start);
            if (end < 0) end = plain.length();
            if (option != 0 || out.length() == 0) {
                out.append(out.length() == 0 ? "<p>" : "</p><p>");
            } else {
                out.append("<br>");
            }
            appendLine(out, text, start, end);
            start = end + 1;
        }
        return out.length() == 0 ? "" : out.append("</p>").toString();
    }

    /** Writes start..end run by run, each run closing the tags it opened. */
    private static void appendLine(StringBuilder out, Editable text, int start, int end) {
        for (int i = start, next; i < end; i = next) {
            // nextSpanTransition returns the next index where any CharacterStyle starts or ends,
            // capped at end, so the spans found for i to next cover the whole run.
            next = text.nextSpanTransition(i, end, CharacterStyle.class);
            StringBuilder close = new StringBuilder();
            for (CharacterStyle span : text.getSpans(i, next, CharacterStyle.class)) {
                if (span instanceof ImageSpan) {
                    out.append("<img src=\"").append(((ImageSpan) span).getSource()).append("\">");
                } else if (span instanceof StyleSpan) {
                    // Any style other than BOLD, including BOLD_ITALIC, is written as italic.
                    String tag = ((StyleSpan) span).getStyle() == Typeface.BOLD ? "b" : "i";
                    out.append('<').append(tag).append('>');
                    // Inserting each closing tag at the front closes tags in the reverse of their
                    // opening order: bold then underline opens b then u and closes u then b.
                    close.insert(0, "</" + tag + ">");
                } else if (span instanceof UnderlineSpan || span instanceof StrikethroughSpan) {
                    String tag = span instanceof UnderlineSpan ? "u" : "del";
                    out.append('<').append(tag).append('>');
                    close.insert(0, "</" + tag + ">");
                } else if (span instanceof AbsoluteSizeSpan || span instanceof ForegroundColorSpan) {
                    out.append(span instanceof AbsoluteSizeSpan
                            ? "<span style=\"font-size:" + ((AbsoluteSizeSpan) span).getSize() + "px\">"
                            : String.format("<span style=\"color:#%06X\">", 0xFFFFFF & ((ForegroundColorSpan) span).getForegroundColor()));
                    close.insert(0, "</span>");
                }
            }
            for (int c = i; c < next; c++) {
                char ch = text.charAt(c);
                if (ch == '<') out.append("&lt;");
                else if (ch == '>') out.append("&gt;");
                else if (ch == '&') out.append("&amp;");
                else if (ch != '\uFFFC') out.append(ch);
            }
            out.append(close);
        }
    }
}
