/*
 * Binds the views of MessageChatActivity by id into its fields, using ButterKnife's Utils lookups,
 * and clears them again. The one-argument constructor searches the activity's decor view; the
 * two-argument form searches any given root. unbind nulls every bound field and may be called only
 * once.
 */
package com.rallefen.cxapp.view.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rallefen.chat.NoScrollViewPager;
import com.rallefen.chat.StateButton;
import com.rallefen.cxapp.R;

public class MessageChatActivity_ViewBinding implements Unbinder {
  private MessageChatActivity target;

  /**
   * Uses the window's decor view as root, so every id must be present in the activity's inflated
   * layout.
   */
  public MessageChatActivity_ViewBinding(MessageChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageChatActivity_ViewBinding(MessageChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error. All 27 fields are set in this constructor.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", EasyRecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.mMessageChatBack = Utils.findRequiredViewAsType(source, R.id.message_chat_back, "field 'mMessageChatBack'", ImageView.class);
    target.mMessageChatTitle = Utils.findRequiredViewAsType(source, R.id.message_chat_title, "field 'mMessageChatTitle'", TextView.class);
    target.mMessageChatMore = Utils.findRequiredViewAsType(source, R.id.message_chat_more, "field 'mMessageChatMore'", ImageView.class);
    target.mMessageChatPhone = Utils.findRequiredViewAsType(source, R.id.message_chat_phone, "field 'mMessageChatPhone'", ImageView.class);
    target.mChatBottomLayout = Utils.findRequiredViewAsType(source, R.id.chat_bottom_layout, "field 'mChatBottomLayout'", LinearLayout.class);
    target.mMessageScratchIv = Utils.findRequiredViewAsType(source, R.id.chat_scratch_iv, "field 'mMessageScratchIv'", ImageView.class);
    // This is the view whose id, message_chat_inquiry, InquiryChatUtils passes to
    // ListPopWindowUtils as the anchor for its pickers.
    target.mMessageChatInquiry = Utils.findRequiredViewAsType(source, R.id.message_chat_inquiry, "field 'mMessageChatInquiry'", LinearLayout.class);
    target.mStatusJiedai = Utils.findRequiredViewAsType(source, R.id.status_jiedai, "field 'mStatusJiedai'", TextView.class);
    target.mStatusToDoctor = Utils.findRequiredViewAsType(source, R.id.status_to_doctor, "field 'mStatusToDoctor'", TextView.class);
    target.mStatusStartZixun = Utils.findRequiredViewAsType(source, R.id.status_start_zixun, "field 'mStatusStartZixun'", TextView.class);
    target.mChatBottomInquiryLayout = Utils.findRequiredViewAsType(source, R.id.chat_bottom_inquiry_layout, "field 'mChatBottomInquiryLayout'", LinearLayout.class);
    // These two are the EditText and StateButton types that InquiryChatUtils.initChat takes for
    // typed replies.
    target.inquiryEditText = Utils.findRequiredViewAsType(source, R.id.inquiry_edit_text, "field 'inquiryEditText'", EditText.class);
    target.inquiryEmotionSend = Utils.findRequiredViewAsType(source, R.id.inquiry_emotion_send, "field 'inquiryEmotionSend'", StateButton.class);
    target.inquiryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.chat_inquiry_loading_layout, "field 'inquiryLoadingLayout'", RelativeLayout.class);
    target.chatClientLayout = Utils.findRequiredViewAsType(source, R.id.chat_client_layout, "field 'chatClientLayout'", LinearLayout.class);
    target.chatClientTherapy = Utils.findRequiredViewAsType(source, R.id.chat_client_therapy, "field 'chatClientTherapy'", TextView.class);
    target.chatClientHome = Utils.findRequiredViewAsType(source, R.id.chat_client_home, "field 'chatClientHome'", TextView.class);
    target.mMessageChatClient = Utils.findRequiredViewAsType(source, R.id.message_chat_client, "field 'mMessageChatClient'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the field be cleared before the views are released.
    MessageChatActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's view references; the fields here match the
    // constructor's, one for one.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.mMessageChatBack = null;
    target.mMessageChatTitle = null;
    target.mMessageChatMore = null;
    target.mMessageChatPhone = null;
    target.mChatBottomLayout = null;
    target.mMessageScratchIv = null;
    target.mMessageChatInquiry = null;
    target.mStatusJiedai = null;
    target.mStatusToDoctor = null;
    target.mStatusStartZixun = null;
    target.mChatBottomInquiryLayout = null;
    target.inquiryEditText = null;
    target.inquiryEmotionSend = null;
    target.inquiryLoadingLayout = null;
    target.chatClientLayout = null;
    target.chatClientTherapy = null;
    target.chatClientHome = null;
    target.mMessageChatClient = null;
  }
}
