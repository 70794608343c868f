/*
 * Binds one chat message to a reused row built from the item_chat_send layout. It shows only the
 * sub-views that suit the message's string type code and fills them from a MessageInfo. The
 * constructor looks up each child view once and keeps the ChatAdapter click listener and the
 * Handler passed in. setData first hides the shared type-specific panels, then branches on
 * getMsgType to reveal and fill the views for that type. It ends with the red-packet footer,
 * send-state and read-receipt indicators that every row gets. Taps and long presses are not acted
 * on here but forwarded to the listener, so the adapter decides what a row does.
 */
package com.rallefen.chat;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row holder for MessageInfo items. BaseViewHolder inflates the given layout into the parent and
 * exposes it as itemView and the row's adapter index as getDataPosition().
 */
public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {
    /**
     * Normally shows the message time. System text (type 2 with issys "1") and tip messages (type
     * 6) overwrite it with the message content instead.
     */
    private TextView chatItemDate;
    private ImageView chatItemHeader;
    /**
     * Text bubble. In this class it is only ever filled through setSpanText, together with the
     * holder's Handler.
     */
    private GifTextView chatItemContentText;
    /**
     * Shared by picture messages and video thumbnails. setData sets its width to a third of the
     * screen and its height from the media's size.
     */
    private RoundImageView chatItemContentImage;
    /**
     * Overlay above the thumbnail for video types 4 and 5. It is given the same width and height
     * as the image, and holds either the play icon or the upload progress view.
     */
    private RelativeLayout videoPlay;
    private ImageView mVideoIcon;
    private ProcessImageView mVideoProgress;
    /**
     * chatItemFail and chatItemProgress are driven only by the send-state switch at the end of
     * setData.
     */
    private ImageView chatItemFail;
    private ProgressBar chatItemProgress;
    private ImageView chatItemVoice;
    private LinearLayout chatItemLayoutContent;
    private TextView chatItemVoiceTime;
    private Context mContext;
    /**
     * Read-receipt label, set at the end of setData for every message type.
     */
    private TextView chatIteIsRead;
    // 添加项目
    private LinearLayout chatItemProjectContent;
    /**
     * Project (type 7) and goods (type 15) messages both reuse this card's image, name and price
     * views, filled from different MessageInfo getters.
     */
    private ImageView projectImg;
    private TextView projectName;
    private TextView projectPrice;

    // 添加名片
    private LinearLayout chatItemCardContent;
    /**
     * Doctor card views, filled only for type 8.
     */
    private ImageView cardImg;
    private TextView cardName, cardPosition, cardDoctorStore;

    // 发送红包
    private LinearLayout chatItemRedBagContent;
    private TextView redBagBeizhu;
    private TextView redBagState;
    /**
     * Overlay over the red packet. The red-packet branch is the only place that can make it
     * visible, for status "1" or "2".
     */
    private View redForeground;
    /**
     * Its visibility follows chatItemRedBagContent and is decided after the type branch has run.
     */
    private LinearLayout redBagBottom;

    /**
     * Receives each tap and long press the row handles, usually with getDataPosition(). Type 11
     * passes the rtc channel id instead.
     */
    private ChatAdapter.onItemClickListener onItemClickListener;

    /**
     * Used only as an argument to GifTextView.setSpanText.
     */
    private Handler handler;

    /**
     * Icon shown only for type 11 (video consultation) rows.
     */
    private ImageView chatItemRtc;

    /**
     * Inflates item_chat_send through the superclass, then resolves every child view once so that
     * setData only toggles visibility and text. Several fields assigned here are declared after
     * the constructor, which Java allows. The listener and handler are stored last. Click
     * callbacks and setSpanText use them later, so a null listener only fails when a row is
     * tapped.
     */
    public ChatSendViewHolder(Context context, ViewGroup parent, ChatAdapter.onItemClickListener onItemClickListener, Handler handler) {
        super(parent, R.layout.item_chat_send);
        mContext = context;
        chatItemDate = itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = itemView.findViewById(R.id.chat_item_header);
        chatItemContentText = itemView.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = itemView.findViewById(R.id.chat_item_content_image);
        videoPlay = itemView.findViewById(R.id.video_play);
        mVideoIcon = itemView.findViewById(R.id.video_icon);
        mVideoProgress = itemView.findViewById(R.id.video_process);
        chatItemFail = itemView.findViewById(R.id.chat_item_fail);
        chatItemProgress = itemView.findViewById(R.id.chat_item_progress);
        chatItemVoice = itemView.findViewById(R.id.chat_item_voice);
        chatItemLayoutContent = itemView.findViewById(R.id.chat_item_layout_content);
        chatItemVoiceTime = itemView.findViewById(R.id.chat_item_voice_time);
        chatIteIsRead = itemView.findViewById(R.id.chat_item_is_read);

        chatItemProjectContent = itemView.findViewById(R.id.chat_item_project_content);
        projectImg = itemView.findViewById(R.id.project_img);
        projectName = itemView.findViewById(R.id.project_name);
        projectPrice = itemView.findViewById(R.id.project_price);

        chatItemCardContent = itemView.findViewById(R.id.chat_item_card_content);
        cardImg = itemView.findViewById(R.id.card_img);
        cardName = itemView.findViewById(R.id.card_name);
        cardPosition = itemView.findViewById(R.id.card_position);
        cardDoctorStore = itemView.findViewById(R.id.card_doctor_store);

        chatItemRedBagContent = itemView.findViewById(R.id.chat_item_red_bag);
        redBagBeizhu = itemView.findViewById(R.id.red_bag_beizhu);
        redBagState = itemView.findViewById(R.id.red_bag_state);
        redForeground = itemView.findViewById(R.id.red_foreground);
        redBagBottom = itemView.findViewById(R.id.red_bag_bottom);
        chatItemRtc = itemView.findViewById(R.id.chat_item_rtc);

        // Views of the type 13 consultation-confirmation card.
        chatItemAffirmZixun = itemView.findViewById(R.id.chat_item_affirm_zixun);
        affirmName = itemView.findViewById(R.id.card_affirm_name_value);
        affirmQuestion = itemView.findViewById(R.id.card_affirm_question_value);
        affirmUpdate = itemView.findViewById(R.id.card_affirm_zuxi_update);
        affirmAdd = itemView.findViewById(R.id.card_affirm_zuxi_affirm);
        affirmStatus = itemView.findViewById(R.id.card_affirm_zuxi_status);

        // Views of the type 16 "customer is consulting" card, filled from JSON content.
        chatItemCustomer = itemView.findViewById(R.id.chat_item_customer);
        chatCustomerName = itemView.findViewById(R.id.card_customer_name);
        chatCustomerZixun = itemView.findViewById(R.id.card_customer_zixun);
        chatCustomerContent = itemView.findViewById(R.id.card_customer_content);

        // Views of the type 18 consultation-acceptance card; name and phone are masked before
        // display.
        chatItemMianzhen = itemView.findViewById(R.id.chat_item_affirm_mianzhen);
        chatItemMianzhenName = itemView.findViewById(R.id.affirm_mianzhen_name);
        chatItemMianzhenPhone = itemView.findViewById(R.id.affirm_mianzhen_phone);
        chatItemMianzhenSubmit = itemView.findViewById(R.id.affirm_mianzhen_submit);

        // Type 17 form card; the add label shows whether the form was filled in.
        chatItemMianzhendan = itemView.findViewById(R.id.chat_item_mianzhendan);
        chatItemMianzhendanAdd = itemView.findViewById(R.id.mianzhendan_add);
        // Type 19 patient-info card and type 20 recommended-goods card with its list and action
        // label.
        chatItemAddUserInfoLayout = itemView.findViewById(R.id.chat_item_add_user_info_card);
        chatItemAddUserInfoTv = itemView.findViewById(R.id.add_user_info_tv);
        chatItemRecommendGoodsLayout = itemView.findViewById(R.id.chat_item_recommend_goods_card);
        chatItemRecommendGoodsRv = itemView.findViewById(R.id.recommend_goods_rv);
        chatItemRecommendGoodsUpdateTv = itemView.findViewById(R.id.recommend_goods_update_tv);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }

    /**
     * Type 18 card container, hidden in the reset block of every bind and shown only by its own
     * branch.
     */
    private LinearLayout chatItemMianzhen;  // 面诊
    private TextView chatItemMianzhenName;
    private TextView chatItemMianzhenPhone;
    private TextView chatItemMianzhenSubmit;

    private LinearLayout chatItemMianzhendan;
    private TextView chatItemMianzhendanAdd;

    private LinearLayout chatItemCustomer;
    private TextView chatCustomerName;
    private TextView chatCustomerZixun;
    private TextView chatCustomerContent;

    /**
     * affirmUpdate and affirmAdd are the two action buttons. affirmStatus replaces both once the
     * confirmation status is no longer "0".
     */
    private RelativeLayout chatItemAffirmZixun;
    private TextView affirmName;
    private TextView affirmQuestion;
    private TextView affirmUpdate, affirmAdd, affirmStatus;

    private LinearLayout chatItemAddUserInfoLayout;
    private TextView chatItemAddUserInfoTv;

    /**
     * The list gets a fresh LinearLayoutManager and RecommendGoodsAdapter on each type 20 bind.
     */
    private LinearLayout chatItemRecommendGoodsLayout;
    private RecyclerView chatItemRecommendGoodsRv;
    private TextView chatItemRecommendGoodsUpdateTv;

    /**
     * Called for every bind, often on a holder that last showed a different message type. Order:
     * time and avatar first, then a reset of shared panels, then one type branch. After that come
     * the red-packet footer, which reads the visibility the branch chose, the send state, and the
     * read state. Moving the footer check above the branch would base it on the previous message.
     */
    @Override
    public void setData(MessageInfo data) {
        // A null time becomes an empty string, so a recycled row never keeps the previous
        // message's time.
        chatItemDate.setText(data.getTime() != null ? data.getTime() : "");
        BitmapUtils.showBitmap(mContext, chatItemHeader, data.getHeader());
        // Both avatar callbacks call getDataPosition() when tapped rather than when bound.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick(getDataPosition());
            }
        });
        chatItemHeader.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickMsg(v, getDataPosition());
                return true;
            }
        });

        // These panels are hidden unconditionally so that only the branch for the current type
        // shows them again. The avatar is made visible again because the system-text and tip
        // branches hide it on rows that may be reused.
        chatItemContentImage.setVisibility(View.GONE);
        videoPlay.setVisibility(View.GONE);
        chatItemCustomer.setVisibility(View.GONE);
        chatItemMianzhen.setVisibility(View.GONE);
        chatItemMianzhendan.setVisibility(View.GONE);
        chatItemAffirmZixun.setVisibility(View.GONE);
        chatItemAddUserInfoLayout.setVisibility(View.GONE);
        chatItemRecommendGoodsLayout.setVisibility(View.GONE);
        chatItemRtc.setVisibility(View.GONE);
        chatItemHeader.setVisibility(View.VISIBLE);

        // Type codes are strings and are compared with equals, so "2" and " 2" are different
        // codes; unlisted codes fall through to the placeholder branch.
        String msgType = data.getMsgType();
        // Type 2 plain text. With issys "1" it renders as a system note shown only in the date
        // line, with avatar and bubble hidden.
        if (msgType.equals("2")) {  // 文本
            redForeground.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            // isEmpty guards the equals call, so a null or empty issys takes the normal bubble
            // path.
            if (!TextUtils.isEmpty(data.getIssys()) && data.getIssys().equals("1")){
                chatItemRedBagContent.setVisibility(View.GONE);
                chatItemCardContent.setVisibility(View.GONE);
                chatItemProjectContent.setVisibility(View.GONE);
                chatItemHeader.setVisibility(View.GONE);
                videoPlay.setVisibility(View.GONE);
                chatItemVoice.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemDate.setText(data.getContent());
            }else {
                chatItemRedBagContent.setVisibility(View.GONE);
                chatItemCardContent.setVisibility(View.GONE);
                chatItemProjectContent.setVisibility(View.GONE);
                // Text is set before the bubble is shown. Only a long-click handler is attached
                // for plain text.
                chatItemContentText.setSpanText(handler, data.getContent(), true);
                chatItemVoice.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                videoPlay.setVisibility(View.GONE);
                // Voice, group-consultation and video-consultation rows set a click listener on
                // this same layout. Clearing it stops a reused row from playing audio or opening a
                // chat when plain text is tapped.
                chatItemLayoutContent.setOnClickListener(null);
                chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClickMsg(v, getDataPosition());
                        return true;
                    }
                });
            }
        } else if (msgType.equals("3") || msgType.equals("5") || msgType.equals("4")) { // 图片、视频
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.VISIBLE);
            chatItemRtc.setVisibility(View.GONE);
            // The params object is changed in place, and its width is a third of the screen: a
            // 1080-pixel-wide screen gives 360.
            ViewGroup.LayoutParams randomParam = chatItemContentImage.getLayoutParams();

            DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            randomParam.width = screenWidth * 1 / 3;
            // Video box height keeps the video's aspect ratio, using integer arithmetic. With
            // width 360 and a 1280x720 video, height is 360*720/1280 = 202. If either dimension is
            // 0 both become 1, giving a square. If either is null the box is square too.
            if (msgType.equals("5") || msgType.equals("4")) {
                videoPlay.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = videoPlay.getLayoutParams();
                layoutParams.width = randomParam.width;
                if (data.getVideoWidth() != null && data.getVideoHeight() != null) {
                    // Width and height arrive as strings and are parsed here.
                    int videoWidth = Integer.valueOf(data.getVideoWidth());
                    int videoHeight = Integer.valueOf(data.getVideoHeight());
                    if (videoWidth != 0 && videoHeight != 0) {
                    } else {
                        videoWidth = 1;
                        videoHeight = 1;
                    }
                    randomParam.height = randomParam.width * videoHeight / videoWidth;
                    layoutParams.height = randomParam.width * videoHeight / videoWidth;
                } else {
                    randomParam.height = randomParam.width;
                    layoutParams.height = layoutParams.width;
                }
                // The overlay params must be reapplied so the overlay exactly covers the
                // thumbnail.
                videoPlay.setLayoutParams(layoutParams);
                // Thumbnail source order is the remote image path, then an in-memory bitmap held
                // on the message, then a placeholder drawable.
                if (!TextUtils.isEmpty(data.getVideoImg())) {
                    BitmapUtils.showBitmap(mContext, chatItemContentImage, data.getVideoImg());
                } else if (data.getVideoImgBmp() != null) {
                    chatItemContentImage.setImageBitmap(data.getVideoImgBmp());
                } else {
                    chatItemContentImage.setImageResource(R.drawable.shape_find_comment_bg);
                }
                // A progress of exactly 100, or any negative value, shows the play icon. Any other
                // value, including 0 and values above 100, shows the progress view with that
                // number.
                int progress = data.getProgress();
                if (progress == 100 || progress < 0) {
                    mVideoIcon.setVisibility(View.VISIBLE);
                    mVideoProgress.setVisibility(View.GONE);
                } else {
                    mVideoIcon.setVisibility(View.GONE);
                    mVideoProgress.setVisibility(View.VISIBLE);
                    mVideoProgress.setProgress(progress);
                }
            } else {
                videoPlay.setVisibility(View.GONE);
                // Picture height uses integer division for the extreme-shape checks. With width
                // 360, a 1000x3000 image gives 3000/1000 = 3 > 2 and is capped at 720. A 1000x2500
                // image gives 2, so it falls through to 360*2500/1000 = 900. A 3000x1000 image is
                // drawn square at 360. Zero dimensions become 1x1, and missing ones give a square.
                if (data.getWidth() != null && data.getHeight() != null) {
                    int width = Integer.valueOf(data.getWidth());
                    int height = Integer.valueOf(data.getHeight());
                    if (width != 0 && height != 0) {
                    } else {
                        width = 1;
                        height = 1;
                    }
                    if (height/width > 2 && height > width){
                        randomParam.height = randomParam.width * 2;
                    }else if (width/height > 2 && width > height){
                        randomParam.height = randomParam.width;
                    }else
                    randomParam.height = randomParam.width * height / width;
                } else {
                    randomParam.height = randomParam.width;
                }
                // Pictures load with rounded corners, while video thumbnails above use plain
                // showBitmap.
                BitmapUtils.showRoundImage(mContext, chatItemContentImage, data.getImageUrl());

                chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClickMsg(v, getDataPosition());
                        return true;
                    }
                });
            }
            // Taps on pictures and videos both go to onImageClick, which receives the image view
            // itself as the shared element.
            chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                }
            });
            chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });
        } else if (msgType.equals("1")) {  // 音频
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            chatItemVoiceTime.setText(data.getVoiceTime() + "''");
            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });
        } else if (msgType.equals("6")) {  // 文字提示
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            chatItemDate.setText(data.getContent());
        } else if (msgType.equals("7")) {  // 项目
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.VISIBLE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            BitmapUtils.showRoundImage(mContext, projectImg, data.getImg_path());
            projectName.setText(data.getTitle());
            projectPrice.setText("￥" + data.getPrice());

            chatItemProjectContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });

            chatItemProjectContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onProjectClick(v, getDataPosition());
                }
            });
        } else if (msgType.equals("8")) {  // 医生名片
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.VISIBLE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            BitmapUtils.showCircleImage(mContext, cardImg, data.getHead_img());
            cardName.setText(data.getName());
            cardPosition.setText(data.getPosition());
            cardDoctorStore.setText("常驻城市：" + data.getDoctor_store());

            chatItemCardContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });

            chatItemCardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCardClick(v, getDataPosition());
                }
            });
        } else if (msgType.equals("9")) {  // 红包
            chatItemRedBagContent.setVisibility(View.VISIBLE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            redBagBeizhu.setText(data.getBeizhu());
            if (data.getStatus() != null && data.getStatus().equals("1")){
                redBagState.setText("已领取");
                redForeground.setVisibility(View.VISIBLE);
            }else if (data.getStatus() != null && data.getStatus().equals("2")){
                redBagState.setText("已过期");
                redForeground.setVisibility(View.VISIBLE);
            }else{
                redBagState.setText("领取红包");
                redForeground.setVisibility(View.GONE);
            }

            chatItemRedBagContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onRedBagClick(v, getDataPosition());
                }
            });
        } else if (msgType.equals("11")) {  // 视频问诊
            chatItemRedBagContent.setVisibility(View.GONE);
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
            chatItemRtc.setVisibility(View.VISIBLE);

            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     onItemClickListener.onRtcChatClick(v,data.getRtc_channelid());
                }
            });

        } else if (msgType.equals("12")){  // 群问诊
            chatItemRedBagContent.setVisibility(View.GONE);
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

            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onFlockChat(v, getDataPosition());
                }
            });

        }
        else if (msgType.equals("13")){  // 确认咨询
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            chatItemAffirmZixun.setVisibility(View.VISIBLE);
            affirmName.setText(data.getAffirm_zixun_name());
            affirmQuestion.setText(data.getAffirm_zixun_question()+"");
            if ("0".equals(data.getAffirm_zixun_status())){
                affirmStatus.setVisibility(View.GONE);
                affirmUpdate.setVisibility(View.VISIBLE);
                affirmAdd.setVisibility(View.VISIBLE);
                affirmUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is written to the message before the callback and the view
                        // changes. A later rebind of the same MessageInfo then shows the fixed
                        // label instead of the buttons: "1" after update, "2" after confirm.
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
                        data.setAffirm_zixun_status("2");
                        onItemClickListener.onAffirmZixun(v, getDataPosition());

                        affirmStatus.setVisibility(View.VISIBLE);
                        affirmUpdate.setVisibility(View.GONE);
                        affirmAdd.setVisibility(View.GONE);
                        affirmStatus.setText("已确认");
                    }
                });
            }else{
                affirmStatus.setVisibility(View.VISIBLE);
                affirmUpdate.setVisibility(View.GONE);
                affirmAdd.setVisibility(View.GONE);
                if ("1".equals(data.getAffirm_zixun_status())){
                    affirmStatus.setText("修改");
                }else{
                    affirmStatus.setText("已确认");
                }
            }
        }else if (msgType.equals("14")){
            // 该类型不显示任何内容
            redForeground.setVisibility(View.GONE);
            // The avatar and time set before the branch stay as they are for this type.
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
        }else if (msgType.equals("16")){  // 顾客正在咨询
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            chatItemCustomer.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(data.getContent());
                String name = jsonObject.getString("name");
                String type = jsonObject.getString("type");
                String content = jsonObject.getString("content");
                chatCustomerName.setText("顾客："+name);
                chatCustomerZixun.setText("咨询："+type);
                chatCustomerContent.setText("描述："+content);
            } catch (JSONException e) {
            }
        }else if (msgType.equals("15")){  // 商品
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.VISIBLE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            BitmapUtils.showRoundImage(mContext, projectImg, data.getGoods_img_path());
            projectName.setText(data.getGoods_name());
            projectPrice.setText("￥" + data.getGoods_price());

            chatItemProjectContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });

            chatItemProjectContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onGoodsClick(v, getDataPosition());
                }
            });
        }else if (msgType.equals("18")){  // 接受面诊确认
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            chatItemMianzhen.setVisibility(View.VISIBLE);
            String mz_telphone = data.getMz_telphone();
            if (!TextUtils.isEmpty(mz_telphone)){
                mz_telphone = mz_telphone.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1****$3");
            }
            String mz_username = data.getMz_username();
            // Names longer than two characters have the middle of each successive group of three
            // non-space characters starred, so "ABC" becomes "A*C" and "ABCD" becomes "A*CD". A
            // two-character name becomes "A*", and one character is left as is.
            if (!TextUtils.isEmpty(mz_username) && mz_username.length() > 2){
                mz_username = mz_username.replaceAll("(\\S{1})(\\S{1})(\\S{1})", "$1*$3");
            }else if (!TextUtils.isEmpty(mz_username) && mz_username.length() == 2){
                mz_username = mz_username.replaceAll("(\\S{1})(\\S{1})", "$1*");
            }
            chatItemMianzhenName.setText(mz_username);
            chatItemMianzhenPhone.setText(mz_telphone);
        }else if (msgType.equals("17")){  // 面诊单
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);

            chatItemMianzhendan.setVisibility(View.VISIBLE);
            if ("true".equals(data.getContent())){
                chatItemMianzhendanAdd.setText("未填写");
            }else{
                chatItemMianzhendanAdd.setText("已填写");
            }
        }else if (msgType.equals("19")){  // 添加患者信息
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            chatItemAddUserInfoLayout.setVisibility(View.VISIBLE);
            chatItemAddUserInfoLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });
            if ("1".equals(data.getIs_tianxie())){
                chatItemAddUserInfoTv.setText("已填写");
            }else{
                chatItemAddUserInfoTv.setText("已发送");
            }
        }else if (msgType.equals("20")){ // 推荐用品选择
            redForeground.setVisibility(View.GONE);
            chatItemRedBagContent.setVisibility(View.GONE);
            chatItemCardContent.setVisibility(View.GONE);
            chatItemProjectContent.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRtc.setVisibility(View.GONE);
            chatItemRecommendGoodsLayout.setVisibility(View.VISIBLE);
            chatItemRecommendGoodsLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClickMsg(v, getDataPosition());
                    return true;
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            chatItemRecommendGoodsRv.setLayoutManager(layoutManager);
            RecommendGoodsAdapter recommendGoodsAdapter = new RecommendGoodsAdapter(mContext, data.getGoods());
            chatItemRecommendGoodsRv.setAdapter(recommendGoodsAdapter);
            // Status "2" shows cancelled and "1" shows paid, both in the muted style. Any other
            // status, null included, shows the edit label in the main-colour style.
            if ("2".equals(data.getStatus())){
                chatItemRecommendGoodsUpdateTv.setText("已取消");
                chatItemRecommendGoodsUpdateTv.setTextColor(mContext.getResources().getColor(R.color.text_sub));
                chatItemRecommendGoodsUpdateTv.setBackgroundResource(R.drawable.shape_find_comment_bg);
            }else if ("1".equals(data.getStatus())){
                chatItemRecommendGoodsUpdateTv.setText("已支付");
                chatItemRecommendGoodsUpdateTv.setTextColor(mContext.getResources().getColor(R.color.text_sub));
                chatItemRecommendGoodsUpdateTv.setBackgroundResource(R.drawable.shape_find_comment_bg);
            }else{
                chatItemRecommendGoodsUpdateTv.setText("修改");
                chatItemRecommendGoodsUpdateTv.setTextColor(mContext.getResources().getColor(R.color.white));
                chatItemRecommendGoodsUpdateTv.setBackgroundResource(R.drawable.shape_main_color_bg);
            }
            // The tap is forwarded only when the status is exactly "0", with the row position and
            // cart_father_id. For a null status the edit label is visible but tapping it does
            // nothing.
            chatItemRecommendGoodsUpdateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getStatus()) && "0".equals(data.getStatus())){
                        onItemClickListener.onShapingCarUpdate(getDataPosition(), data.getCart_father_id());
                    }
                }
            });
        }else{
            chatItemContentText.setSpanText(handler, "[暂不支持此类型消息]", true);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
        }

        // The footer is shown exactly when the branch above left the red-packet card visible.
        if (chatItemRedBagContent.getVisibility() == View.VISIBLE) {
            redBagBottom.setVisibility(View.VISIBLE);
        } else {
            redBagBottom.setVisibility(View.GONE);
        }

        // 3 shows the spinner, 4 shows the failure icon, and 5 hides both. Any other value leaves
        // both views as the previous bind set them.
        int sendState = data.getSendState();
        switch (sendState) {
            case 3:
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                break;
            case 4:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
                break;
            case 5:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
        }

        // isRead "1" shows the read label at 10sp (setTextSize's default unit) in the muted
        // colour. Null or any other value shows the unread label at 12sp in the main colour.
        if (data.getIsRead() != null && data.getIsRead().equals("1")) {
            chatIteIsRead.setText("已读");
            chatIteIsRead.setTextSize(10);
            chatIteIsRead.setTextColor(mContext.getResources().getColor(R.color.black50));
        } else {
            chatIteIsRead.setText("未读");
            chatIteIsRead.setTextSize(12);
            chatIteIsRead.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }

    }
}
