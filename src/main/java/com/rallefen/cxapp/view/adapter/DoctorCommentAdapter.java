/*
 * Shows a list of comments in a RecyclerView, each with its author, like count, text, and up to
 * two nested replies. onCreateViewHolder inflates the item layout, and onBindViewHolder passes the
 * position to ViewHolder.bind, which reads the item from mList and fills every view. Tapping the
 * like count flips the item's liked state and count in place, then posts the change to one of two
 * endpoints chosen by isCase, then rebinds the whole list. The network result comes back through
 * mHandler. Reply and view-all taps go out through the OnDoctorBlogClickListener set by
 * setListener.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorCommentAdapter extends RecyclerView.Adapter<DoctorCommentAdapter.ViewHolder> {
    /**
     * Activity used for inflating rows, reading resources and drawables, and formatting text
     * through TextUtil.
     */
    private Activity mContext;
    /**
     * The caller's list object itself is stored, so refreshList and addList change the list the
     * caller holds, and the caller's own edits show up after the next notify.
     */
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    private OnDoctorBlogClickListener mListener;
    /**
     * When true, each row shows the is_reping badge and its content gets a two-space prefix. The
     * flag is also passed back in onLookAllComment.
     */
    private boolean isHotComment;
    /**
     * Picks the like request: when true it sends contrast_id to the case endpoint, otherwise it
     * sends blog_id to the blog endpoint.
     */
    private boolean isCase=false;

    /**
     * Both flags stay false with this constructor.
     */
    public DoctorCommentAdapter(Activity context, List<DoctorBlogDetailBean.DoctorBlogCommentData> list) {
        mContext = context;
        mList = list;
    }

    public DoctorCommentAdapter(Activity context, List<DoctorBlogDetailBean.DoctorBlogCommentData> list, boolean isHotComment) {
        mContext = context;
        mList = list;
        this.isHotComment = isHotComment;
    }

    public DoctorCommentAdapter(Activity context, List<DoctorBlogDetailBean.DoctorBlogCommentData> list, boolean isHotComment, boolean isCase) {
        mContext = context;
        mList = list;
        this.isHotComment = isHotComment;
        this.isCase = isCase;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(position);
    }


    /**
     * Empties the stored list, then reuses addList so a single notifyDataSetChanged covers both
     * steps.
     */
    public void refreshList(List<DoctorBlogDetailBean.DoctorBlogCommentData> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends in place and redraws all rows. No range notification is used, so every visible row
     * is rebound.
     */
    public void addList(List<DoctorBlogDetailBean.DoctorBlogCommentData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The listener is read during bind, so one set after rows are bound takes effect only when
     * those rows bind again.
     */
    public void setListener(OnDoctorBlogClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the views of one comment row, filled by ButterKnife from the ids on its fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dc_avatar)
        ImageView mDcAvatar;
        @BindView(R.id.dc_name)
        TextView mDcName;
        @BindView(R.id.dc_praise)
        TextView mDcPraise;
        @BindView(R.id.dc_content)
        TextView mDcContent;
        @BindView(R.id.is_reping)
        ImageView isReping;
        @BindView(R.id.dc_time)
        TextView mDcTime;
        @BindView(R.id.dc_comment_one_layout)
        RelativeLayout mDcCommentOneLayout;
        @BindView(R.id.dc_comment_one_name)
        TextView mDcCommentOneName;
        @BindView(R.id.dc_comment_one_img)
        ImageView mDcCommentOneImg;
        @BindView(R.id.dc_comment_one)
        TextView mDcCommentOne;
        @BindView(R.id.dc_comment_two_layout)
        RelativeLayout mDcCommentTwoLayout;
        @BindView(R.id.dc_comment_two_name)
        TextView mDcCommentTwoName;
        @BindView(R.id.dc_comment_two_img)
        ImageView mDcCommentTwoImg;
        @BindView(R.id.dc_comment_two)
        TextView mDcCommentTwo;
        @BindView(R.id.dc_look_all)
        TextView mDcLookAll;
        @BindView(R.id.dc_child_comment_layout)
        LinearLayout mDcChildCommentLayout;
        @BindView(R.id.dc_bottom)
        View mDcBottom;
        @BindView(R.id.dc_reply_comment)
        TextView mDcReplyComment;
        @BindView(R.id.dc_province)
        TextView mDcProvince;
        @BindView(R.id.include_com_one)
        View includeComOne;
        @BindView(R.id.include_com_two)
        View includeComTwo;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields. Each id must exist in
            // doctor_comment_item, or construction fails.
            ButterKnife.bind(this, view);
        }

        /**
         * Rows are recycled, so each view whose state varies is set on both branches, visibility
         * included. Otherwise a view would keep a previous row's data.
         */
        public void bind(final int position) {
            final DoctorBlogDetailBean.DoctorBlogCommentData data = mList.get(position);
            BitmapUtils.showCircleImage(mDcAvatar, data.getHead_img_url());
            mDcName.setText(data.getUsername());
            // A count of "0" shows as blank text instead of the digit. Any other string is shown
            // as is.
            if ("0".equals(data.getPraise())) {
                mDcPraise.setText("  ");
            } else {
                mDcPraise.setText(data.getPraise());
            }
            // is_praise "0" picks the gray icon. Any other value picks the selected icon.
            if (data.getIs_praise().equals("0")) {
                mDcPraise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_like_gray_small), null, null, null);
            } else {
                mDcPraise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_like_select_small), null, null, null);
            }
            if (isHotComment) {
                isReping.setVisibility(View.VISIBLE);
                // Content passes through TextUtil.getWeiBoContent, which returns a
                // SpannableString. The hot variant adds two leading spaces before formatting.
                SpannableString weiBoContent = TextUtil.getWeiBoContent(mContext, "  " + data.getContent(), "", mDcContent);
                mDcContent.setText(weiBoContent);
            } else {
                isReping.setVisibility(View.GONE);
                SpannableString weiBoContent = TextUtil.getWeiBoContent(mContext, data.getContent(), "", mDcContent);
                mDcContent.setText(weiBoContent);
            }
            final List<DoctorBlogDetailBean.DoctorBlogCommentData> child = data.getChild();
            // Only the first two children are shown. With exactly one child, the second reply row
            // is hidden.
            if (child.size() > 0) {
                mDcChildCommentLayout.setVisibility(View.VISIBLE);
                BitmapUtils.showCircleImage(mDcCommentOneImg, child.get(0).getHead_img_url());
                TextView dc_time = includeComOne.findViewById(R.id.dc_time);
                TextView dc_province = includeComOne.findViewById(R.id.dc_province);
                dc_time.setText(child.get(0).getCreated_time());
                dc_province.setText(child.get(0).getProvince_str());
                // When the child's to_uid equals this comment's user_id, only the child author's
                // name is shown. Otherwise the name line reads author, connector, target name and
                // a colon.
                if (data.getUser_id().equals(child.get(0).getTo_uid())) {
                    mDcCommentOneName.setText(child.get(0).getUsername());
                } else {
                    String con = child.get(0).getUsername() + " 回复 " + child.get(0).getTo_username() + " : ";
                    SpannableString weiBoContent = TextUtil.getWeiBoContent(mContext, con, "", mDcCommentOne);
                    // The span starts at the end of the child's username and covers the four
                    // characters of the connector: space, two characters, space. For a username of
                    // length 3, it colors indices 3 up to 7.
                    weiBoContent.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_job_color)), child.get(0).getUsername().length(), child.get(0).getUsername().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mDcCommentOneName.setText(weiBoContent);
                }
                mDcCommentOne.setText(TextUtil.getWeiBoContent(mContext, child.get(0).getContent(), "", mDcCommentOne));
                if (child.size() == 1) {
                    mDcCommentTwoLayout.setVisibility(View.GONE);
                } else if (child.size() == 2) {
                    mDcCommentTwoLayout.setVisibility(View.VISIBLE);
                    BitmapUtils.showCircleImage(mDcCommentTwoImg, child.get(1).getHead_img_url());
                    if (data.getUser_id().equals(child.get(1).getTo_uid())) {
                        mDcCommentTwoName.setText(child.get(1).getUsername());
                    } else {
                        String con = child.get(1).getUsername() + " 回复 " + child.get(1).getTo_username() + " : ";
                        SpannableString weiBoContent = TextUtil.getWeiBoContent(mContext, con, "", mDcCommentTwoName);
                        weiBoContent.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_job_color)), child.get(1).getUsername().length(), child.get(1).getUsername().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mDcCommentTwoName.setText(weiBoContent);
                    }
                    TextView dc_time2 = includeComTwo.findViewById(R.id.dc_time);
                    TextView dc_province2 = includeComTwo.findViewById(R.id.dc_province);
                    dc_time2.setText(child.get(1).getCreated_time());
                    dc_province2.setText(child.get(1).getProvince_str());
                    // Same name rule as the first child, applied to child index 1 and the second
                    // reply row.
                    mDcCommentTwo.setText(TextUtil.getWeiBoContent(mContext, child.get(1).getContent(), "", mDcCommentOne));
                }
            } else {
                mDcChildCommentLayout.setVisibility(View.GONE);
            }

            // The comment count string is parsed as an int, so a non-numeric value throws
            // NumberFormatException. At 3 or more, for example "5", the view-all link shows with
            // that count; at 2 or less it is hidden.
            if (Integer.parseInt(data.getComment()) >= 3) {
                mDcLookAll.setVisibility(View.VISIBLE);
                mDcLookAll.setText("——查看" + data.getComment() + "条回复 >");
            } else {
                mDcLookAll.setVisibility(View.GONE);
            }
            mDcTime.setText(data.getCreated_time());
            // An empty province clears the text left by an earlier bind.
            if (!TextUtils.isEmpty(data.getProvince_str())) {
                mDcProvince.setText(data.getProvince_str());
            } else {
                mDcProvince.setText("");
            }


            // The liked state is captured once per bind. notifyDataSetChanged at the end of the
            // click rebinds the row, so the next click sees the updated value.
            final String dianzan = data.getIs_praise();
            mDcPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dianzan.equals("0")) {
                        data.setIs_praise("1");
                        // The count is kept as a string, so "7" becomes "8" on like and goes back
                        // to "7" on unlike. Integer.valueOf throws if the value is not numeric.
                        data.setPraise(Integer.valueOf(data.getPraise()) + 1 + "");
                        mDcPraise.setText(data.getPraise());
                        mDcPraise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_like_select_small), null, null, null);
                    } else {
                        data.setIs_praise("0");
                        data.setPraise(Integer.valueOf(data.getPraise()) - 1 + "");
                        mDcPraise.setText(data.getPraise());
                        mDcPraise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_like_gray_small), null, null, null);
                    }
                    // The local state changes before the request is sent. A failed request leaves
                    // the toggled state shown and only raises a toast.
                    if (isCase) {
                        toCaseCommentPraise(data.getId(),data.getContrast_id());
                    } else {
                        toCommentPraise(data.getId(),data.getBlog_id());
                    }
                    // Rebinds every row so that the click closures capture the new state.
                    notifyDataSetChanged();
                }
            });
            // Reply and view-all listeners are attached only when a listener is already set at
            // bind time.
            if (mListener != null) {
                mDcReplyComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onBlogComment(data.getId(), data.getUser_id(), data.getUsername());
                    }
                });
                mDcContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onBlogComment(data.getId(), data.getUser_id(), data.getUsername());
                    }
                });
                mDcCommentOneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a child row passes the child's parent_id, not its own id,
                        // together with that child's author id and name. child is the list
                        // captured in this bind.
                        mListener.onBlogComment(child.get(0).getParent_id(), child.get(0).getUser_id(), child.get(0).getUsername());
                    }
                });
                mDcCommentTwoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onBlogComment(child.get(1).getParent_id(), child.get(1).getUser_id(), child.get(1).getUsername());
                    }
                });
                mDcLookAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the bind-time position. It is passed back with isHotComment
                        // so the receiver can tell which list and which row were tapped.
                        mListener.onLookAllComment(isHotComment, position);
                    }
                });
            }
        }
    }

    /**
     * Sends the comment id and contrast id as form fields. On success it logs the raw response,
     * parses it into Result and posts it as message 1; on failure it posts message 2. Progress is
     * ignored.
     */
    private void toCaseCommentPraise(String commentId, String contrastId) {
        Map<String, String> map = new HashMap<>();
        map.put("contrast_id", contrastId);
        map.put("comment_id", commentId);
        HttpUtils.Post(map, "https://api.clinic.example/case/put-comment-praise", new IHttpState() {
            @Override
            public void success(String content) {
                LogUtils.e(content);
                Result result = GsonUtils.toObj(content, Result.class);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(Throwable t) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Created in a field initializer with no Looper argument, so handleMessage runs on the looper
     * of the thread that constructed the adapter. Only message 2, a failed like request, produces
     * a toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                ToastUtils.show("点赞失败");
            }
        }
    };


    /**
     * Same flow as toCaseCommentPraise, but keyed by blog_id and sent to the blog endpoint.
     */
    private void toCommentPraise(String commentId, String blogId) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", blogId);
        map.put("comment_id", commentId);
        HttpUtils.Post(map, "https://api.clinic.example/blog/put-comment-praise", new IHttpState() {
            @Override
            public void success(String content) {
                LogUtils.e(content);
                Result result = GsonUtils.toObj(content, Result.class);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(Throwable t) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * Callbacks for row taps. onBlogComment receives a comment id or a child's parent_id, plus the
     * author id and name. onLookAllComment receives the hot flag and the row position.
     */
    public interface OnDoctorBlogClickListener {
        void onLookAllComment(boolean bHot, int position);

        void onBlogComment(String blogId, String userId, String userName);

        void onCommentPraise(String commentId);
    }

}
