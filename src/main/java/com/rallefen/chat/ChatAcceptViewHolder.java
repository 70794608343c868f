/*
 * Binds one received chat message (a MessageInfo) into a single reusable row layout that holds
 * every kind of message body: text, image, video, voice, cards, red packets, forms and goods
 * lists. The constructor looks up all child views once, and each setData call first hides every
 * optional part, then turns on only the parts needed for the message type string and fills them.
 * User actions are not handled here: each listener passes the row position, or a value read from
 * the message, to the adapter's onItemClickListener. Some listeners write state back into the
 * MessageInfo (voice read flag, consult status, form fields), so a later rebind of the same object
 * shows the changed state.
 */
package com.rallefen.chat;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {
    /**
     * Context used for image loading, colours, drawables, screen width and dp conversion; it is
     * the one passed to the constructor, not taken from itemView.
     */
    private Context mContext;
    /**
     * 点击事件的监听
     */
    private ChatAdapter.onItemClickListener onItemClickListener;
    /**
     * Set from the constructor's isZaixian flag. When true, non-system messages outside types
     * "10101" and "6" show the sender's name and label above the body.
     */
    private boolean mIsServiceGroupId = false;

    private TextView chatItemDate;//消息时间
    private TextView chatItemSource;//消息来源
    private ImageView chatItemHeader;//消息对方的头像
    private GifTextView chatItemContentText;//消息内容
    private RoundImageView chatItemContentImage;//消息的图片
    private RelativeLayout videoPlay;//播放按钮
    private ImageView chatItemVoice;//播放的语音动画
    private LinearLayout chatItemLayoutContent;//内容布局
    private TextView chatItemVoiceTime;//语音时间
    private ImageView chatItemVoiceRead;//语音未读标识
    private LinearLayout chatItemProjectContent;//项目消息体
    private ImageView projectImg;//项目的图片
    private TextView projectName;//项目的名字
    private TextView projectPrice;//项目的价格
    private LinearLayout chatItemCardContent;//卡片消息体
    private ImageView cardImg;//卡片的头像
    private TextView cardName;//卡片的名字
    private TextView cardPosition;//卡片的职位
    private TextView cardDoctorStore;//卡片的所属城市
    private LinearLayout chatItemRedBagContent;//红包的消息体
    private TextView redBagBeizhu;//红包的备注
    private TextView redBagState;//红包的状态
    private View redForeground;//当状态不为领取时的蒙板

    private LinearLayout redBagBottom;//红包消息显示时才显示的底部控件

    private ImageView chatItemRtc;//接受的语音视频标志
    private TextView chatUserName;//用户的姓名
    private TextView chatUserLabel;//用户的标签

    //确认咨询
    private RelativeLayout chatItemAffirmZixun;
    private TextView affirmName;
    private TextView affirmQuestion;
    private TextView affirmUpdate;
    private TextView affirmAdd;
    private TextView affirmStatus;

    //分配医生
    private RelativeLayout chatItemDoctorZixun;
    private ImageView chatDoctorImg;
    private TextView chatDoctorName;
    private TextView chatDoctorPosition;
    private TextView chatDoctorOrg;
    private TextView chatDoctorShanchang;
    private TextView chatDoctorWorkTime;
    private TextView chatDoctorJiezhenTime;

    //呼叫客服
    private LinearLayout chatItemCustomer;
    private TextView chatCustomerName;
    private TextView chatCustomerZixun;
    private TextView chatCustomerContent;

    //面诊
    private LinearLayout chatItemMianzhen;
    private EditText chatItemMianzhenName;
    private EditText chatItemMianzhenPhone;
    private TextView chatItemMianzhenSubmit;
    /**
     * The watchers are kept in fields so the next bind can detach them from the recycled EditTexts
     * before attaching new ones.
     */
    private TextWatcher mianzhenNameWatcher;
    private TextWatcher mianzhenPhoneWatcher;

    //面诊单
    private LinearLayout chatItemMianzhendan;
    private TextView chatItemMianzhendanAdd;

    //完善信息
    private LinearLayout chatItemAddUserInfoLayout;
    private TextView chatItemAddUserInfoTv;

    //推荐商品
    private LinearLayout chatItemRecommendGoodsLayout;
    private RecyclerView chatItemRecommendGoodsRv;
    private TextView chatItemRecommendGoodsPayTv;

    /**
     * Handed to GifTextView.setSpanText for every text body this holder renders.
     */
    private Handler handler;

    /**
     * All findViewById lookups happen once here, so setData only toggles visibility and sets
     * content. The same inflated row serves every message type, which is why each bind must reset
     * visibility first.
     */
    public ChatAcceptViewHolder(Context context, ViewGroup parent, ChatAdapter.onItemClickListener onItemClickListener, Handler handler, boolean isZaixian) {
        super(parent, R.layout.item_chat_accept);
        chatItemDate = (TextView) itemView.findViewById(R.id.chat_item_date);
        chatItemSource = (TextView) itemView.findViewById(R.id.chat_item_source);
        chatItemHeader = (ImageView) itemView.findViewById(R.id.chat_item_header);
        chatItemContentText = (GifTextView) itemView.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = (RoundImageView) itemView.findViewById(R.id.chat_item_content_image);
        videoPlay = (RelativeLayout) itemView.findViewById(R.id.video_play);
        chatItemVoice = (ImageView) itemView.findViewById(R.id.chat_item_voice);
        chatItemLayoutContent = (LinearLayout) itemView.findViewById(R.id.chat_item_layout_content);
        chatItemVoiceTime = (TextView) itemView.findViewById(R.id.chat_item_voice_time);
        chatItemVoiceRead = (ImageView) itemView.findViewById(R.id.chat_item_voice_read);
        chatItemProjectContent = (LinearLayout) itemView.findViewById(R.id.chat_item_project_content);
        projectImg = (ImageView) itemView.findViewById(R.id.project_img);
        projectName = (TextView) itemView.findViewById(R.id.project_name);
        projectPrice = (TextView) itemView.findViewById(R.id.project_price);
        chatItemCardContent = (LinearLayout) itemView.findViewById(R.id.chat_item_card_content);
        cardImg = (ImageView) itemView.findViewById(R.id.card_img);
        cardName = (TextView) itemView.findViewById(R.id.card_name);
        cardPosition = (TextView) itemView.findViewById(R.id.card_position);
        cardDoctorStore = (TextView) itemView.findViewById(R.id.card_doctor_store);
        chatItemRedBagContent = (LinearLayout) itemView.findViewById(R.id.chat_item_red_bag);
        redBagBeizhu = (TextView) itemView.findViewById(R.id.red_bag_beizhu);
        redBagState = (TextView) itemView.findViewById(R.id.red_bag_state);
        redForeground = itemView.findViewById(R.id.red_foreground);
        redBagBottom = (LinearLayout) itemView.findViewById(R.id.red_bag_bottom);
        chatItemRtc = (ImageView) itemView.findViewById(R.id.chat_item_rtc);
        chatUserName = (TextView) itemView.findViewById(R.id.chat_user_name);
        chatUserLabel = (TextView) itemView.findViewById(R.id.chat_user_label);

        //确认咨询
        chatItemAffirmZixun = (RelativeLayout) itemView.findViewById(R.id.chat_item_affirm_zixun);
        affirmName = (TextView) itemView.findViewById(R.id.card_affirm_name_value);
        affirmQuestion = (TextView) itemView.findViewById(R.id.card_affirm_question_value);
        affirmUpdate = (TextView) itemView.findViewById(R.id.card_affirm_zuxi_update);
        affirmAdd = (TextView) itemView.findViewById(R.id.card_affirm_zuxi_affirm);
        affirmStatus = (TextView) itemView.findViewById(R.id.card_affirm_zuxi_status);

        //分配医生
        chatItemDoctorZixun = (RelativeLayout) itemView.findViewById(R.id.chat_item_card_zixun);
        chatDoctorImg = (ImageView) itemView.findViewById(R.id.card_doctor_img);
        chatDoctorName = (TextView) itemView.findViewById(R.id.card_doctor_name);
        chatDoctorPosition = (TextView) itemView.findViewById(R.id.card_doctor_position);
        chatDoctorOrg = (TextView) itemView.findViewById(R.id.card_doctor_org);
        chatDoctorShanchang = (TextView) itemView.findViewById(R.id.card_doctor_shanchang);
        chatDoctorWorkTime = (TextView) itemView.findViewById(R.id.card_doctor_work_time);
        chatDoctorJiezhenTime = (TextView) itemView.findViewById(R.id.card_doctor_jiezhen_time);

        //呼叫客服
        chatItemCustomer = (LinearLayout) itemView.findViewById(R.id.chat_item_customer);
        chatCustomerName = (TextView) itemView.findViewById(R.id.card_customer_name);
        chatCustomerZixun = (TextView) itemView.findViewById(R.id.card_customer_zixun);
        chatCustomerContent = (TextView) itemView.findViewById(R.id.card_customer_content);

        //面诊
        chatItemMianzhen = (LinearLayout) itemView.findViewById(R.id.chat_item_affirm_mianzhen);
        chatItemMianzhenName = (EditText) itemView.findViewById(R.id.affirm_mianzhen_name);
        chatItemMianzhenPhone = (EditText) itemView.findViewById(R.id.affirm_mianzhen_phone);
        chatItemMianzhenSubmit = (TextView) itemView.findViewById(R.id.affirm_mianzhen_submit);

        //面诊单
        chatItemMianzhendan = (LinearLayout) itemView.findViewById(R.id.chat_item_mianzhendan);
        chatItemMianzhendanAdd = (TextView) itemView.findViewById(R.id.mianzhendan_add);

        //完善信息
        chatItemAddUserInfoLayout = (LinearLayout) itemView.findViewById(R.id.chat_item_add_user_info_card);
        chatItemAddUserInfoTv = (TextView) itemView.findViewById(R.id.add_user_info_tv);

        //推荐商品
        chatItemRecommendGoodsLayout = (LinearLayout) itemView.findViewById(R.id.chat_item_recommend_goods_card);
        chatItemRecommendGoodsRv = (RecyclerView) itemView.findViewById(R.id.recommend_goods_rv);
        chatItemRecommendGoodsPayTv = (TextView) itemView.findViewById(R.id.recommend_goods_pay_tv);

        this.onItemClickListener = onItemClickListener;
        mContext = context;
        this.handler = handler;
        mIsServiceGroupId = isZaixian;
    }

    /**
     * Runs on every bind, including when a recycled row moves to a different message. The order
     * matters: reset all optional parts, set the sender name and source line, pick one type
     * branch, then sync the red packet footer with the red packet body.
     */
    @Override
    public void setData(final MessageInfo data) {
        // A null time becomes an empty string so a recycled row never keeps the previous message's
        // time; some branches later overwrite this view with the message content.
        chatItemDate.setText(data.getTime() != null ? data.getTime() : "");
        BitmapUtils.showBitmap(mContext, chatItemHeader, data.getHeader());
        //点击头像
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDataPosition is called when the tap happens, not at bind time, so the
                // callback gets the row's current position even if items shifted since binding.
                // The other listeners below follow the same rule.
                onItemClickListener.onHeaderClick(getDataPosition());
            }
        });

        // Every optional part is hidden before branching because the row may have shown a
        // different message type before. Without this, an image row reused for a text message
        // would still show the old image. The header is the only part made visible by default.
        chatItemContentImage.setVisibility(View.GONE);
        videoPlay.setVisibility(View.GONE);
        redForeground.setVisibility(View.GONE);
        chatItemRedBagContent.setVisibility(View.GONE);
        chatItemCardContent.setVisibility(View.GONE);
        chatItemProjectContent.setVisibility(View.GONE);
        chatItemVoice.setVisibility(View.GONE);
        chatItemContentText.setVisibility(View.GONE);
        chatItemLayoutContent.setVisibility(View.GONE);
        chatItemVoiceTime.setVisibility(View.GONE);
        chatItemHeader.setVisibility(View.VISIBLE);
        chatItemRtc.setVisibility(View.GONE);
        chatItemVoiceRead.setVisibility(View.GONE);
        chatItemDoctorZixun.setVisibility(View.GONE);
        chatItemAffirmZixun.setVisibility(View.GONE);
        chatItemCustomer.setVisibility(View.GONE);
        chatItemMianzhen.setVisibility(View.GONE);
        chatItemMianzhendan.setVisibility(View.GONE);
        chatItemAddUserInfoLayout.setVisibility(View.GONE);
        chatItemRecommendGoodsLayout.setVisibility(View.GONE);

        // The type string is compared with equals and no null check, so every message reaching
        // this holder must carry a type.
        String type = data.getMsgType();
        // Name and label show only in a service group, for a message whose issys is not "1", and
        // outside types "10101" and "6", which render as centred notices with no header.
        if (mIsServiceGroupId && !"1".equals(data.getIssys()) && !type.equals("10101") && !type.equals("6")) {
            chatUserName.setVisibility(View.VISIBLE);
            chatUserName.setText(data.getUsername());
            // card_id is shown as the label text when non-empty; otherwise the label is hidden so
            // a recycled label does not linger.
            if (!TextUtils.isEmpty(data.getCard_id())) {
                chatUserLabel.setVisibility(View.VISIBLE);
                chatUserLabel.setText(data.getCard_id());
            } else {
                chatUserLabel.setVisibility(View.GONE);
            }
        } else {
            chatUserName.setVisibility(View.GONE);
            chatUserLabel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getSource_path())) {
            chatItemSource.setVisibility(View.GONE);
        } else {
            //  <div class="see-goods-info" data-id="2">毛发长了去</div>
            chatItemSource.setVisibility(View.VISIBLE);
            // The source path is HTML. Two regexes pull out the class value and the data-id value.
            // For the sample markup above this gives typeName "see-goods-info" and time "2".
            String label_path = data.getSource_path();
            String html_datatype = "class=\"(\\S+)\"";
            Pattern p = Pattern.compile(html_datatype);
            Matcher m = p.matcher(label_path);
            String typeName = "";
            // The loop keeps overwriting typeName, so if the markup has several class attributes
            // the last one wins; with none it stays empty.
            while (m.find()) {
                typeName = m.group(1);
            }
            String html_time = "data-id=\"(\\S+)\"";
            p = Pattern.compile(html_time);
            m = p.matcher(label_path);
            String time = "";
            // Despite its name, time holds the data-id value, which the click handler below uses
            // as a goods id.
            while (m.find()) {
                time = m.group(1);
            }
            // The prefix is added before Html.fromHtml, so the tags are rendered away and only the
            // prefix and inner text show, for example "【消息来源】毛发长了去".
            label_path = "【消息来源】" + label_path;
            chatItemSource.setText(Html.fromHtml(label_path));
            // The old listener is cleared first so a recycled row whose source is not a goods link
            // does not keep a goods click from a previous message.
            chatItemSource.setOnClickListener(null);
            // Only a see-goods-info source with a non-empty data-id is clickable.
            if ("see-goods-info".equals(typeName) && !TextUtils.isEmpty(time)) {
                final String finalTime = time;
                chatItemSource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored on the message before the callback so the adapter can
                        // read it from the item at that position, the same way a type "15" goods
                        // card is handled.
                        data.setGoods_id(finalTime);
                        onItemClickListener.onGoodsClick(v, getDataPosition());
                    }
                });
            }
        }

        //用哪种方式衬托出内容体
        if (type.equals("2")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            // A system text message has no bubble or header. Its content goes into the date line,
            // the same centred slot the notice types use.
            if (!TextUtils.isEmpty(data.getIssys()) && data.getIssys().equals("1")) {//系统消息
                chatItemHeader.setVisibility(View.GONE);
                videoPlay.setVisibility(View.GONE);
                chatItemVoice.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemVoiceRead.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                // The plain content is set first. It is replaced by the linked version only when a
                // protocol address exists and the content reaches the linked characters.
                chatItemDate.setText(data.getContent());
                if (!TextUtils.isEmpty(data.getProtocol_url()) && data.getContent().length() >= 26) {
                    SpannableString ss = new SpannableString(data.getContent());
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The protocol address is read from the message at tap time and handed
                            // to the adapter to open.
                            onItemClickListener.onGotoWeb(data.getProtocol_url());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.main_color));//设置链接的颜色
                            ds.setUnderlineText(false);//不设置下划线
                        }
                    };
                    // The link and its colour cover characters 19 to 26 of the content; a shorter
                    // content keeps the plain text set above.
                    ss.setSpan(clickableSpan, 19, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color)), 19, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    chatItemDate.setText(ss);
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan, and the coloured range would not be clickable.
                    chatItemDate.setMovementMethod(LinkMovementMethod.getInstance());
                }

            } else {
                // Normal text goes through setSpanText with the shared handler, then the bubble is
                // shown. The true flag is passed the same way for every text body in this class.
                chatItemContentText.setSpanText(handler, data.getContent(), true);
                chatItemVoice.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemVoiceRead.setVisibility(View.GONE);
                videoPlay.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                // The click listener is cleared because this same bubble gets voice, call and
                // group-chat click handlers in other branches; a text bubble must not keep one
                // from a recycled row.
                chatItemLayoutContent.setOnClickListener(null);
                //长按消息
                chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Returning true consumes the long press so no normal click follows it.
                        onItemClickListener.onLongClickMsg(view, getDataPosition());
                        return true;
                    }
                });
            }
        } else if (type.equals("3") || type.equals("5") || type.equals("4")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.VISIBLE);
            chatItemVoiceRead.setVisibility(View.GONE);
            // Types "3", "4" and "5" share the image view. Its layout params are changed in place,
            // and the video overlay copies the same width.
            ViewGroup.LayoutParams layoutParams = chatItemContentImage.getLayoutParams();
            // The display width is one third of the screen width: on a 1080 px wide screen the
            // image is 360 px wide, and every height below is derived from that width.
            layoutParams.width = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels * 1 / 3;
            if (type.equals("5") || type.equals("4")) {
                videoPlay.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lParams = videoPlay.getLayoutParams();
                lParams.width = layoutParams.width;
                // Video size arrives as strings and is parsed with Integer.valueOf. When either
                // value is null the frame falls back to a square.
                if (data.getVideoWidth() != null && data.getVideoHeight() != null) {
                    int videoWidth = Integer.valueOf(data.getVideoWidth());
                    int videoHeight = Integer.valueOf(data.getVideoHeight());

                    // A zero dimension is replaced by 1x1 so the division below never divides by
                    // zero; such a video gets a square frame.
                    if (videoHeight == 0 || videoWidth == 0) {
                        videoHeight = 1;
                        videoWidth = 1;
                    }

                    // Height keeps the video's aspect ratio: width 360, video 1080x1920 gives 360
                    // * 1920 / 1080 = 640. The play overlay gets the same height so it exactly
                    // covers the thumbnail.
                    layoutParams.height = layoutParams.width * videoHeight / videoWidth;
                    lParams.height = layoutParams.width * videoHeight / videoWidth;
                } else {
                    layoutParams.height = layoutParams.width;
                    lParams.height = lParams.width;
                }

                // A thumbnail bitmap already held on the message is shown directly; otherwise the
                // thumbnail is loaded from its URL.
                if (data.getVideoImgBmp() == null) {
                    BitmapUtils.showBitmap(mContext, chatItemContentImage, data.getVideoImg());
                } else {
                    chatItemContentImage.setImageBitmap(data.getVideoImgBmp());
                }
            } else {
                videoPlay.setVisibility(View.GONE);
                // Image sizes are parsed from strings; null width or height gives a square of the
                // computed width.
                if (data.getWidth() != null && data.getHeight() != null) {
                    int imageWidth = Integer.valueOf(data.getWidth());
                    int imageHeight = Integer.valueOf(data.getHeight());

                    if (imageWidth == 0 || imageHeight == 0) {
                        imageHeight = 1;
                        imageWidth = 1;
                    }

                    // The ratio tests use integer division, so only a ratio of at least 3 counts.
                    // At width 360: a 100x300 image gives 300/100 = 3, so height is clamped to 720
                    // (twice the width). A 400x100 image gives 4, so the display is square at 360.
                    // A 200x300 image gives 1, so the last branch sets 360 * 300 / 200 = 540.
                    if (imageHeight / imageWidth > 2 && imageHeight > imageWidth) {
                        layoutParams.height = layoutParams.width * 2;
                    } else if (imageWidth / imageHeight > 2 && imageWidth > imageHeight) {
                        layoutParams.height = layoutParams.width;
                    } else {
                        layoutParams.height = layoutParams.width * imageHeight / imageWidth;
                    }
                } else {
                    layoutParams.height = layoutParams.width;
                }

                // The bitmap is loaded after the size is set, so the view already has its final
                // size when the image arrives.
                BitmapUtils.showBitmap(mContext, chatItemContentImage, data.getImageUrl());
            }

            //点击事件
            chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image view itself is passed along with the position, so the receiver has
                    // the on-screen view that was tapped.
                    onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                }
            });
        } else if (type.equals("1")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            chatItemContentImage.setVisibility(View.GONE);
            // The voice length is shown as the stored value followed by two apostrophes, for
            // example 5 becomes 5''.
            chatItemVoiceTime.setText(data.getVoiceTime() + "''");
            // Only the value "1" hides the unread dot; any other value shows it.
            if (data.getVoiceRead().equals("1")) {
                chatItemVoiceRead.setVisibility(View.GONE);
            } else {
                chatItemVoiceRead.setVisibility(View.VISIBLE);
            }

            //点击播放语音
            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                    // Tapping an unread ("0") voice message hides the dot at once and marks the
                    // message read, so later binds of the same object leave the dot hidden without
                    // a full refresh.
                    if (data.getVoiceRead().equals("0")) {
                        chatItemVoiceRead.setVisibility(View.GONE);
                        data.setVoiceRead("1");
                    }
                }
            });
        } else if (type.equals("10101") || type.equals("6")) {
            //通知消息，内容显示在时间位置
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            // Notice types reuse the date line for their content and hide the header and every
            // bubble, matching the system text layout above.
            chatItemDate.setText(data.getContent());
        } else if (type.equals("7")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.VISIBLE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            // Type "7" fills the shared product card with the project's image, title and price.
            BitmapUtils.showRoundImage(mContext, projectImg, data.getImg_path());
            projectName.setText(data.getTitle());
            // The price string is shown after a yuan sign as given, with no number formatting.
            projectPrice.setText("￥" + data.getPrice());
            // Type "15" uses the same card but routes taps to onGoodsClick; this branch routes
            // them to onProjectClick.
            chatItemProjectContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onProjectClick(v, getDataPosition());
                }
            });
        } else if (type.equals("8")) {
            chatItemCardContent.setVisibility(View.VISIBLE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            // The card avatar is loaded as a circle, unlike the rounded product images.
            BitmapUtils.showCircleImage(mContext, cardImg, data.getHead_img());
            cardName.setText(data.getName());
            cardPosition.setText(data.getPosition());
            // The resident-city text is built by prefixing the label to the store value, so a null
            // value shows as the text "null".
            cardDoctorStore.setText("常驻城市：" + data.getDoctor_store());
            chatItemCardContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onItemClickListener.onLongClickMsg(view, getDataPosition());
                    return true;
                }
            });

            chatItemCardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCardClick(v, getDataPosition());
                }
            });
        } else if (type.equals("9")) {
            chatItemRedBagContent.setVisibility(View.VISIBLE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            redBagBeizhu.setText(data.getBeizhu());
            // Status "1" and "2" both show the mask over the red packet with their own label. Any
            // other value, including null, shows the claim label with no mask.
            if (data.getStatus() != null && data.getStatus().equals("1")) {
                redBagState.setText("已领取");
                redForeground.setVisibility(View.VISIBLE);
            } else if (data.getStatus() != null && data.getStatus().equals("2")) {
                redBagState.setText("已过期");
                redForeground.setVisibility(View.VISIBLE);
            } else {
                redBagState.setText("领取红包");
                redForeground.setVisibility(View.GONE);
            }
            // The tap reaches the adapter whatever the status, so the receiver decides what a tap
            // on a claimed or expired packet does.
            chatItemRedBagContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onRedBagClick(v, getDataPosition());
                }
            });
        } else if (type.equals("11")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            // A call message shows its text plus the call icon in the normal bubble.
            chatItemContentText.setSpanText(handler, data.getContent(), true);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemRtc.setVisibility(View.VISIBLE);
            //点击事件
            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This callback gets the message's call channel id instead of a row position.
                    onItemClickListener.onRtcChatClick(v, data.getRtc_channelid());
                }
            });
        } else if (type.equals("13")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            chatItemAffirmZixun.setVisibility(View.VISIBLE);
            // The question is concatenated with an empty string so a null question shows as the
            // text "null" and not a blank.
            affirmName.setText(data.getAffirm_zixun_name());
            affirmQuestion.setText("" + data.getAffirm_zixun_question());
            // Status "0" shows the edit and confirm buttons. "1" shows the edit label, and any
            // other value, including null, shows the confirmed label.
            if ("0".equals(data.getAffirm_zixun_status())) {
                affirmStatus.setVisibility(View.GONE);
                affirmUpdate.setVisibility(View.VISIBLE);
                affirmAdd.setVisibility(View.VISIBLE);
                affirmUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new status is written to the message before the callback so a later
                        // rebind shows the label, not the buttons. The views are switched right
                        // here, so no adapter refresh is needed.
                        data.setAffirm_zixun_status("1");
                        onItemClickListener.onUpdateZixun(v, getDataPosition());
                        affirmStatus.setVisibility(View.VISIBLE);
                        affirmUpdate.setVisibility(View.GONE);
                        affirmAdd.setVisibility(View.GONE);
                        affirmStatus.setText("修改");
                    }
                });
                affirmAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as the edit button, but with status "2" and the confirmed
                        // label.
                        data.setAffirm_zixun_status("2");
                        onItemClickListener.onAffirmZixun(v, getDataPosition());
                        affirmStatus.setVisibility(View.VISIBLE);
                        affirmUpdate.setVisibility(View.GONE);
                        affirmAdd.setVisibility(View.GONE);
                        affirmStatus.setText("已确认");
                    }
                });
            } else {
                affirmStatus.setVisibility(View.VISIBLE);
                affirmUpdate.setVisibility(View.GONE);
                affirmAdd.setVisibility(View.GONE);
                if ("1".equals(data.getAffirm_zixun_status())) {
                    affirmStatus.setText("修改");
                } else {
                    affirmStatus.setText("已确认");
                }
            }
        } else if (type.equals("12")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemContentText.setSpanText(handler, data.getContent(), true);
            chatItemRtc.setVisibility(View.GONE);
            // Tapping a type "12" bubble goes to onFlockChat with the row position.
            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onFlockChat(v, getDataPosition());
                }
            });
        } else if (type.equals("14")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemContentText.setSpanText(handler, data.getContent(), true);
            chatItemRtc.setVisibility(View.GONE);
            chatItemAffirmZixun.setVisibility(View.GONE);
            // Type "14" shows the message text bubble and the doctor card together; the consult
            // card is hidden again explicitly.
            chatItemDoctorZixun.setVisibility(View.VISIBLE);
            BitmapUtils.showRoundImage(mContext, chatDoctorImg, data.getDoctor_head_img_url());
            chatDoctorName.setText(data.getDoctor_name());
            chatDoctorPosition.setText(data.getDoctor_position());
            chatDoctorOrg.setText(data.getOrg());
            // An empty project hides the specialty line and clears its text so a recycled row
            // cannot show a previous doctor's specialty.
            if (TextUtils.isEmpty(data.getProject())) {
                chatDoctorShanchang.setVisibility(View.GONE);
                chatDoctorShanchang.setText("");
            } else {
                chatDoctorShanchang.setVisibility(View.VISIBLE);
                chatDoctorShanchang.setText("擅长：" + data.getProject());
            }
            chatDoctorWorkTime.setText(data.getChongye_date());
            chatDoctorJiezhenTime.setText(data.getJiezhen_date());
            chatItemDoctorZixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The doctor card uses the same onCardClick callback as the type "8" card.
                    onItemClickListener.onCardClick(v, getDataPosition());
                }
            });
        } else if (type.equals("16")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            chatItemAffirmZixun.setVisibility(View.GONE);
            chatItemCustomer.setVisibility(View.VISIBLE);
            try {
                // The content must be a JSON object with "name", "type" and "content" keys.
                // getString throws when any key is missing or the content does not parse; the
                // exception is caught, and the three text views are left as they were.
                JSONObject jsonObject = new JSONObject(data.getContent());
                String name = jsonObject.getString("name");
                String zixunType = jsonObject.getString("type");
                String content = jsonObject.getString("content");
                chatCustomerName.setText("顾客：" + name);
                chatCustomerZixun.setText("咨询：" + zixunType);
                chatCustomerContent.setText("描述：" + content);
            } catch (JSONException e) {

            }
        } else if (type.equals("15")) {
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.VISIBLE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            // Type "15" reuses the project card views for goods fields.
            BitmapUtils.showRoundImage(mContext, projectImg, data.getGoods_img_path());
            projectName.setText(data.getGoods_name());
            projectPrice.setText("￥" + data.getGoods_price());
            chatItemProjectContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onGoodsClick(v, getDataPosition());
                }
            });
        } else if (type.equals("18")) {
            chatItemMianzhen.setVisibility(View.VISIBLE);
            // A phone of 11 or more digits has its middle four digits masked: "12345678901"
            // becomes "123****8901". The pattern only matches three digits, then four, then four,
            // so a shorter number is shown unchanged.
            String telphone = data.getMz_telphone();
            if (!TextUtils.isEmpty(telphone)) {
                telphone = telphone.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1****$3");
            }
            String custommer_name = data.getMz_username();
            // For names longer than two characters, replaceAll masks the middle of every run of
            // three non-space characters: "ABC" becomes "A*C", "ABCD" becomes "A*CD", "ABCDEF"
            // becomes "A*CD*F".
            if (!TextUtils.isEmpty(custommer_name) && custommer_name.length() > 2) {
                custommer_name = custommer_name.replaceAll("(\\S{1})(\\S{1})(\\S{1})", "$1*$3");
            } else if (!TextUtils.isEmpty(custommer_name) && custommer_name.length() == 2) {
                // A two-character name keeps its first character: "AB" becomes "A*". A
                // one-character name is not masked.
                custommer_name = custommer_name.replaceAll("(\\S{1})(\\S{1})", "$1*");
            }
            // The watchers from the previous bind are detached before the new text is loaded.
            chatItemMianzhenName.removeTextChangedListener(mianzhenNameWatcher);
            chatItemMianzhenPhone.removeTextChangedListener(mianzhenPhoneWatcher);
            // The text is set while no watcher is attached. Otherwise the previous bind's
            // watchers, which hold an older message, would see this text and could write it into
            // that older message.
            chatItemMianzhenName.setText(custommer_name);
            chatItemMianzhenPhone.setText(telphone);
            mianzhenNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String name = editable.toString();
                    // Text containing an asterisk is treated as the masked form and is not saved,
                    // so showing the masked name never overwrites the real name on the message.
                    // Empty input is ignored too, so clearing the field keeps the last saved
                    // value.
                    if (!TextUtils.isEmpty(name) && !name.contains("*")) {
                        data.setMz_username(name);
                    }
                }
            };
            chatItemMianzhenName.addTextChangedListener(mianzhenNameWatcher);
            mianzhenPhoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String phone = editable.toString();
                    // Same rule as the name field: masked or empty phone text is never written
                    // back to the message.
                    if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
                        data.setMz_telphone(phone);
                    }
                }
            };
            chatItemMianzhenPhone.addTextChangedListener(mianzhenPhoneWatcher);
            chatItemMianzhenSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The submit sends the message's stored values, not the field text. These are
                    // the unmasked values unless the user has typed a new unmasked entry.
                    onItemClickListener.onMianzhenSubmit(data.getId(), data.getMz_username(), data.getMz_telphone());
                }
            });
        } else if (type.equals("17")) {
            chatItemMianzhendan.setVisibility(View.VISIBLE);
            // Only the content string "true" makes the form button active; any other content shows
            // the filled state.
            if ("true".equals(data.getContent())) {
                chatItemMianzhendanAdd.setText("填写");
                chatItemMianzhendanAdd.setBackground(mContext.getDrawable(R.drawable.shape_main_color_bg));
                chatItemMianzhendanAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onMianzhendanAdd(getDataPosition(), data.getAppointment_id(), data.getMz_username(), data.getMz_telphone());
                    }
                });
            } else {
                chatItemMianzhendanAdd.setText("已填写");
                chatItemMianzhendanAdd.setBackground(mContext.getDrawable(R.drawable.shape_find_comment_bg));
                // An empty listener replaces any click handler left by a recycled active button,
                // so the filled state does nothing when tapped.
                chatItemMianzhendanAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // Padding is reapplied after setBackground because a background drawable can replace
            // the view's padding with its own: 10dp left and right, 2dp top and bottom.
            int horizontalPadding = Utils.dp2px(mContext, 10);
            int verticalPadding = Utils.dp2px(mContext, 2);
            chatItemMianzhendanAdd.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else if (type.equals("19")) {
            chatItemAddUserInfoLayout.setVisibility(View.VISIBLE);
            // "1" shows the filled label; any other value shows the fill-in label.
            if ("1".equals(data.getIs_tianxie())) {
                chatItemAddUserInfoTv.setText("已填写");
            } else {
                chatItemAddUserInfoTv.setText("立即填写");
            }
            chatItemAddUserInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap acts only for status "0", so a null or other status shows the
                    // fill-in label but ignores taps.
                    if ("0".equals(data.getIs_tianxie())) {
                        onItemClickListener.onUserInfoAdd(getDataPosition(), data.getContent());
                    }
                }
            });
        } else if (type.equals("20")) {
            chatItemRecommendGoodsLayout.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind, so the nested list
            // always shows this message's goods list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            chatItemRecommendGoodsRv.setLayoutManager(linearLayoutManager);
            chatItemRecommendGoodsRv.setAdapter(new RecommendGoodsAdapter(mContext, data.getGoods()));
            // Status "2" (cancelled) and "1" (paid) use the muted colour and background; any other
            // status shows the active buy button.
            if ("2".equals(data.getStatus())) {
                chatItemRecommendGoodsPayTv.setText("已取消");
                chatItemRecommendGoodsPayTv.setTextColor(mContext.getResources().getColor(R.color.text_sub));
                chatItemRecommendGoodsPayTv.setBackgroundResource(R.drawable.shape_find_comment_bg);
            } else if ("1".equals(data.getStatus())) {
                chatItemRecommendGoodsPayTv.setText("已支付");
                chatItemRecommendGoodsPayTv.setTextColor(mContext.getResources().getColor(R.color.text_sub));
                chatItemRecommendGoodsPayTv.setBackgroundResource(R.drawable.shape_find_comment_bg);
            } else {
                chatItemRecommendGoodsPayTv.setText("购买");
                chatItemRecommendGoodsPayTv.setTextColor(mContext.getResources().getColor(R.color.white));
                chatItemRecommendGoodsPayTv.setBackgroundResource(R.drawable.shape_main_color_bg);
            }
            chatItemRecommendGoodsPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only status "0" passes the cart id on. A null or other status shows the buy
                    // label, but the tap does nothing.
                    if (!TextUtils.isEmpty(data.getStatus()) && "0".equals(data.getStatus())) {
                        onItemClickListener.onShapingCarAdd(getDataPosition(), data.getCart_father_id());
                    }
                }
            });
        } else {
            // Unknown types fall back to a placeholder line in the normal text bubble, so every
            // message renders something.
            chatItemContentText.setSpanText(handler, "[暂不支持此类型消息]", true);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
        }

        // The red packet footer follows the red packet body, which only the type "9" branch makes
        // visible; this runs after every branch so the footer never outlives the body on a
        // recycled row.
        if (chatItemRedBagContent.getVisibility() == View.VISIBLE) {
            redBagBottom.setVisibility(View.VISIBLE);
        } else {
            redBagBottom.setVisibility(View.GONE);
        }
    }
}
