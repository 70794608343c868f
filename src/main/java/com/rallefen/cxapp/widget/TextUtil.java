/*
 * Builds styled SpannableStrings for TextViews. It colours search keywords, turns phone numbers,
 * web addresses, @mentions and ##project## markers into clickable spans, swaps bracketed emoji
 * codes for images, decorates #hashtag# and &topic& markers, and collapses long text to a line
 * limit with an expand/collapse toggle. getWeiBoContent, getBlogContent and getVideoContent chain
 * the helpers in a fixed order: keyword, web address, emoji, then blog markers, with topics last
 * in getBlogContent. Each step adds spans to the same SpannableString and hands it on. Several
 * helpers also change the TextView they get, by setting LinkMovementMethod or by installing a
 * touch listener that dispatches ClickableSpan taps itself.
 */
package com.rallefen.cxapp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.chat.EmotionUtils;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.MyClickableSpan;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    //限制几行
    public static void setEllipsize(final Context context, final TextView textView, final String originalText, final int ellipsizeLine) {
        if (!TextUtils.isEmpty(originalText) && !TextUtils.isEmpty(textView.getText().toString())) {
            final String moreText = context.getResources().getString(R.string.info_more);
            // 按限制行数省略后的显示文字
            String displayText = TextUtils.ellipsize(textView.getText(), textView.getPaint(), (float) textView.getWidth() * ellipsizeLine, TextUtils.TruncateAt.END).toString();
            // 省略号
            String addMoreText = context.getResources().getString(R.string.ellipsis);
            if (displayText.endsWith(addMoreText) || displayText.endsWith("...")) {
                //行数超出限制时，截到第 ellipsizeLine 个换行符之前
                if (displayText.split("\n").length > ellipsizeLine) {
                    int offset = 0;
                    Pattern p = Pattern.compile("\n");
                    Matcher m = p.matcher(displayText);
                    while (m.find()) {
                        if (++offset == ellipsizeLine) {
                            break;
                        }
                    }
                    displayText = displayText.substring(0, m.start());
                }
                // 末尾附近含换行时直接追加展开文字，否则用省略号加展开文字替换末尾
                int index = displayText.length() - addMoreText.length() - moreText.length() - 2;
                displayText = displayText.substring(index < 0 ? 0 : index, displayText.length() - 1).contains("\n") ? displayText + moreText :
                        displayText.substring(0, index < 0 ? 0 : index) + addMoreText + moreText;

                // The transparent highlight hides the tap highlight, and LinkMovementMethod is
                // what routes taps to the ClickableSpan.
                textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spannableString = new SpannableString(displayText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //仅在当前为折叠显示时展开全文
                        if (textView.getLineCount() == ellipsizeLine) {
                            String retractText = context.getResources().getString(R.string.info_less);
                            String printText = originalText + retractText;
                            SpannableString sp = new SpannableString(printText);
                            sp.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Re-collapses by ellipsizing the TextView's current, expanded
                                    // text.
                                    setEllipsize(context, textView, originalText, ellipsizeLine);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);       //去掉下划线
                                    ds.clearShadowLayer();             //去掉阴影
                                }
                            }, 0, printText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            // Only the "less" suffix gets the main colour; the whole string stays
                            // clickable.
                            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), printText.length() - retractText.length(), printText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            textView.setText(sp);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);       //去掉下划线
                        ds.clearShadowLayer();             //去掉阴影

                    }
                };
                // The whole collapsed string is the expand target, and only the last
                // moreText.length() chars are coloured.
                spannableString.setSpan(clickableSpan, 0, displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //末尾展开文字着色
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), displayText.length() - moreText.length(), displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                textView.setText(spannableString);
                return;
            }
            // The text fits within the limit, so the plain original is shown without a toggle.
            textView.setText(originalText);
        }
    }

    //显示部分展开
    public static void setEllipsize(final Activity context, final TextView textView, final SpannableString originalText, final String keyWord, final int ellipsizeLine) {
        if (!TextUtils.isEmpty(originalText) && !TextUtils.isEmpty(textView.getText().toString())) {
            final String moreText = context.getResources().getString(R.string.info_more);
            // 按限制行数省略后的显示文字
            String displayText = TextUtils.ellipsize(textView.getText(), textView.getPaint(), (float) textView.getWidth() * ellipsizeLine, TextUtils.TruncateAt.END).toString();
            // 省略号
            String addMoreText = context.getResources().getString(R.string.ellipsis);
            if (displayText.endsWith(addMoreText) || displayText.endsWith("...")) {
                //行数超出限制时，截到第 ellipsizeLine 个换行符之前
                if (displayText.split("\n").length > ellipsizeLine) {
                    int offset = 0;
                    Pattern p = Pattern.compile("\n");
                    Matcher m = p.matcher(displayText);
                    while (m.find()) {
                        if (++offset == ellipsizeLine) {
                            break;
                        }
                    }
                    displayText = displayText.substring(0, m.start());
                }
                // 末尾附近含换行时直接追加展开文字，否则用省略号加展开文字替换末尾
                int index = displayText.length() - addMoreText.length() - moreText.length() - 2;
                displayText = displayText.substring(index < 0 ? 0 : index, displayText.length() - 1).contains("\n") ? displayText + moreText :
                        displayText.substring(0, index < 0 ? 0 : index) + addMoreText + moreText;
                textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // getWeiBoContent may also set a touch listener on textView, but only when an
                // @mention or ##project## matched.
                SpannableString spannableString = getWeiBoContent(context, displayText, keyWord, textView);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //仅在当前为折叠显示时展开全文
                        if (textView.getLineCount() == ellipsizeLine) {
                            String retractText = context.getResources().getString(R.string.info_less);
                            String printText = originalText + retractText;
                            SpannableString sp = getWeiBoContent(context, printText, keyWord, textView);
                            sp.setSpan(new ClickableSpan() {

                                @Override
                                public void onClick(View widget) {
                                    // Collapsing again passes the same SpannableString, so this
                                    // overload runs again and not the String one.
                                    setEllipsize(context, textView, originalText, keyWord, ellipsizeLine);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);       //去掉下划线
                                    ds.clearShadowLayer();             //去掉阴影
                                }
                            }, 0, printText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), printText.length() - retractText.length(), printText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            textView.setText(sp);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);       //去掉下划线
                        ds.clearShadowLayer();             //去掉阴影

                    }
                };
                spannableString.setSpan(clickableSpan, 0, displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //末尾展开文字着色
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), displayText.length() - moreText.length(), displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
                return;
            }
            textView.setText(originalText);
        }
    }

    //关键词颜色改变
    public static SpannableString getSearchText(final Context context, String textStr, String keyword) {
        SpannableString msp = new SpannableString(textStr);
        Pattern searchKey;
        searchKey = Pattern.compile(Pattern.quote(keyword));     //按字面匹配关键词
        Matcher searchM = searchKey.matcher(msp);
        while (searchM.find()) {
            int start = searchM.start();
            int end = searchM.end();
            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return msp;
    }

    public static SpannableStringBuilder getSearchTextChangeSize(final Context context, String textStr) {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(textStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_name_color));
        // span 的第一个参数为上边定义颜色，第二个参数是开始位置，第三个结束位置，第四个是 Flag
        stringBuilder.setSpan(foregroundColorSpan, 0, textStr.length(), 16);

        return stringBuilder;
    }

    //电话搜索
    private static String phone_regex = "((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}";
    //网址搜索
    private static String web_regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";

    /**
     * The first loop only tests whether any number exists. If one does, it sets LinkMovementMethod
     * and resets the matcher so the second loop rescans from the start. Each match becomes a span
     * that calls PermissionUtils.callPhone with the matched digits. textStr is changed in place
     * and returned.
     */
    public static SpannableString getPhoneText(SpannableString textStr, final Activity context, TextView textView) {
        Matcher phoneM = Pattern.compile(phone_regex).matcher(textStr);
        while (phoneM.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            phoneM.reset();
            break;
        }
        while (phoneM.find()) {
            final String phone = phoneM.group();
            if (phone != null) {
                int start = phoneM.start();
                int end = phoneM.end();
                textStr.setSpan(new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        PermissionUtils.callPhone(context, phone);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return textStr;
    }

    //网址搜索
    public static SpannableString getPhoneWebUrl(SpannableString textStr, final Context context, TextView textView) {
        Matcher webM = Pattern.compile(web_regex).matcher(textStr);
        while (webM.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            webM.reset();
            break;
        }
        while (webM.find()) {
            final String webUrl = webM.group();
            if (webUrl != null) {
                int start = webM.start();
                int end = webM.end();
                textStr.setSpan(new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", webUrl);
                        ActivityUtils.launchActivity(context, HrefActivity.class, bundle);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return textStr;
    }

    //表情文字替换为图片
    public static SpannableString getEmojiText(SpannableString textStr, Context context) {
        Matcher matcher = Pattern.compile(emoji).matcher(textStr);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Integer ids = EmotionUtils.EMPTY_GIF_MAP.get(matcher.group());
            if (ids != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), ids);
                if (bitmap != null) {
                    int newWidth = DensityUtil.dp2px(20);
                    int newHeight = DensityUtil.dp2px(20);

                    Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

                    SpannableString spanString = textStr;
                    ImageSpan span = new ImageSpan(context, newbitmap);
                    spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return textStr;
    }

    public static SpannableString getBlogText(SpannableString textStr, final Context context, TextView textView, final Map<String, MainContentBean.MainContentAtListBean> atMap,
                                              final Map<String, MainContentBean.MainContentProjectListBean> projectMap, final Map<String, MainContentBean.MainContentTopicListBean> topicMap,
                                              boolean inRecommended) {


        Matcher aiteM = Pattern.compile(aite).matcher(textStr);
        boolean isMatch = false;
        while (aiteM.find()) {
            isMatch = true;
            int start = aiteM.start();
            int end = aiteM.end();
            final String group = aiteM.group();
            textStr.setSpan(new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MainContentBean.MainContentAtListBean mainContentAtListBean = atMap.get(group);
                    if (mainContentAtListBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", mainContentAtListBean.getUser_id());
                        ActivityUtils.launchActivity(context, DoctorsCenterActivity.class, bundle);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (inRecommended) {
                textStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }

        // This also hits the inner part of a project marker: in "##abc##" the scan fails at index
        // 0 and matches "#abc#" at 1 to 6, so projects get key_blue too.
        Matcher matcher2 = Pattern.compile(huati).matcher(textStr);
        while (matcher2.find()) {
            int start = matcher2.start();
            int end = matcher2.end();
            textStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.key_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (inRecommended) {
                textStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        Matcher project = Pattern.compile(TextUtil.project).matcher(textStr);

        while (project.find()) {
            isMatch = true;
            int start = project.start();
            int end = project.end();
            final String group = project.group();
            textStr.setSpan(new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MainContentBean.MainContentProjectListBean mainContentProjectListBean = projectMap.get(group);
                    if (mainContentProjectListBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mainContentProjectListBean.getProject_id());
                        ActivityUtils.launchActivity(context, ProjectDetailsActivity.class, bundle);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (inRecommended) {
                textStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }


        // Replaces any touch listener on textView. The touch point moves into layout coordinates;
        // e.g. x 120 with left padding 20 and scroll 0 gives 100. The layout maps that to a line
        // and a char offset. DOWN on a span returns true so the UP arrives, and only UP fires the
        // first span at that offset. Touches off any span return false.
        if (isMatch) {
            //手动分发 ClickableSpan 的点击
            textView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View widget, MotionEvent event) {

                    TextView textView = (TextView) widget;
                    CharSequence text = textView.getText();
                    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                    int action = event.getAction();

                    if (action == MotionEvent.ACTION_UP ||
                            action == MotionEvent.ACTION_DOWN) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        x -= textView.getTotalPaddingLeft();    //X轴坐标
                        y -= textView.getTotalPaddingTop();     //Y轴坐标
                        x += textView.getScrollX();
                        y += textView.getScrollY();

                        Layout layout = textView.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);

                        ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);    //获取被点击位置所在的ClickableSpan对象

                        if (link.length != 0) {
                            if (action == MotionEvent.ACTION_UP) {
                                link[0].onClick(textView);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        return textStr;
    }

    /**
     * Markers: #text# for hashtags, @ plus word chars for mentions, ##text## for projects and
     * &text& for topics. case_history matches the shortest bracketed run, so "[A][B]" is two
     * matches. emoji matches brackets around CJK ideographs or word chars.
     */
    private static String huati = "#[^#]+#";
    private static String aite = "@\\w+";
    private static String project = "##[^#]+##";
    private static String topic = "&[^&]+&";
    private static String case_history = "\\[(.*?)\\]";
    private static String emoji = "\\[([\u4e00-\u9fa5\\w])+\\]";


    /**
     * Each &name& gets bold text_content_color. The opening & is covered by the tinted topic icon
     * at its intrinsic size, and the closing & by a zero-size image, so that char takes no visible
     * width. The drawables are loaded again for every match.
     */
    public static SpannableString getTopicText(SpannableString textStr, final Context context, TextView textView) {
        Matcher matcher = Pattern.compile(topic).matcher(textStr);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            textStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_content_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Drawable d1 = context.getResources().getDrawable(R.mipmap.icon_topic_maoncolor);
            d1.setBounds(0, 0, d1.getIntrinsicWidth(), d1.getIntrinsicHeight());
            d1.setTint(context.getResources().getColor(R.color.text_content_color));
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d1);
            textStr.setSpan(imageSpan, start, start + 1, ImageSpan.ALIGN_BASELINE);

            Drawable d2 = context.getResources().getDrawable(R.mipmap.icon_topic_maoncolor);
            d2.setBounds(0, 0, 0, 0);
            d2.setTint(context.getResources().getColor(R.color.text_content_color));
            CenterAlignImageSpan imageSpan2 = new CenterAlignImageSpan(d2);
            textStr.setSpan(imageSpan2, end - 1, end, ImageSpan.ALIGN_BASELINE);
        }
        return textStr;
    }

    //关键词、网址、表情、@ 等内容处理
    public static SpannableString getWeiBoContent(Activity context, String text, String keyWord, TextView textView) {

        return getBlogText(getEmojiText(getPhoneWebUrl(getSearchText(context, text, keyWord), context, textView), context), context, textView, new HashMap<String, MainContentBean.MainContentAtListBean>(), new HashMap<String, MainContentBean.MainContentProjectListBean>(), new HashMap<String, MainContentBean.MainContentTopicListBean>(), false);
    }

    //图文
    public static SpannableString getBlogContent(Activity context, String text, String keyWord
            , TextView textView, List<MainContentBean.MainContentAtListBean> atList,
                                                 List<MainContentBean.MainContentProjectListBean> projectList, List<MainContentBean.MainContentTopicListBean> topicList) {
        Map<String, MainContentBean.MainContentAtListBean> atMap = new HashMap<>();
        Map<String, MainContentBean.MainContentProjectListBean> projectMap = new HashMap<>();
        Map<String, MainContentBean.MainContentTopicListBean> topicMap = new HashMap<>();

        if (atList != null) {
            for (MainContentBean.MainContentAtListBean mainContentAtListBean : atList) {
                atMap.put(mainContentAtListBean.getUsername(), mainContentAtListBean);
            }
        }
        if (projectList != null) {
            for (MainContentBean.MainContentProjectListBean mainContentProjectListBean : projectList) {
                projectMap.put(mainContentProjectListBean.getName(), mainContentProjectListBean);
            }
        }
        if (topicList != null) {
            for (MainContentBean.MainContentTopicListBean mainContentTopicListBean : topicList) {
                topicMap.put(mainContentTopicListBean.getName(), mainContentTopicListBean);
            }
        }

        return getTopicText(getBlogText(getEmojiText(getPhoneWebUrl(getSearchText(context, text, keyWord), context, textView), context), context, textView, atMap, projectMap, topicMap, false), context, textView);
    }

    //视频
    public static SpannableString getVideoContent(Activity context, String text, String keyWord, TextView textView) {
        return getBlogText(getEmojiText(getPhoneWebUrl(getSearchText(context, text, keyWord), context, textView), context), context, textView, new HashMap<String, MainContentBean.MainContentAtListBean>(), new HashMap<String, MainContentBean.MainContentProjectListBean>(), new HashMap<String, MainContentBean.MainContentTopicListBean>(), true);
    }


    //方括号内的病历引用，点击回调序号
    public static SpannableString getCaseHistoryText(final Context context, String textStr, TextView textView, final findCaseHistoryListener findCaseHistoryListener) {

        SpannableString textStrSp = new SpannableString(textStr);

        Matcher caseHistoryM = Pattern.compile(TextUtil.case_history).matcher(textStrSp);

        int caseHistoryCount = 0;
        boolean isMatch = false;
        while (caseHistoryM.find()) {
            isMatch = true;
            int start = caseHistoryM.start();
            int end = caseHistoryM.end();
            String group = caseHistoryM.group();
            int finalCount = caseHistoryCount;
            textStrSp.setSpan(new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (findCaseHistoryListener != null) {
                        findCaseHistoryListener.findItemClick(finalCount);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textStrSp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            caseHistoryCount++;
        }
        // Same manual tap dispatch as in getBlogText, installed only when at least one bracket
        // matched.
        if (isMatch) {
            //手动分发 ClickableSpan 的点击
            textView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View widget, MotionEvent event) {

                    TextView textView = (TextView) widget;
                    CharSequence text = textView.getText();
                    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                    int action = event.getAction();

                    if (action == MotionEvent.ACTION_UP
                            || action == MotionEvent.ACTION_DOWN) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        x -= textView.getTotalPaddingLeft();    //X轴坐标
                        y -= textView.getTotalPaddingTop();     //Y轴坐标
                        x += textView.getScrollX();
                        y += textView.getScrollY();

                        Layout layout = textView.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);

                        ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);    //获取被点击位置所在的ClickableSpan对象

                        if (link.length != 0) {
                            if (action == MotionEvent.ACTION_UP) {
                                link[0].onClick(textView);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        return textStrSp;
    }

    /**
     * Receives the zero-based index of the tapped bracketed reference, counted from the start of
     * the text.
     */
    public interface findCaseHistoryListener {
        void findItemClick(int position);
    }

}
