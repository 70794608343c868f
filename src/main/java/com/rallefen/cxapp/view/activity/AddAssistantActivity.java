/*
 * Lets a doctor look up another user by phone number and add them as an assistant, with the
 * doctor's own profile shown above the search box. initData fills that profile from intent extras.
 * The search and add requests go through HttpUtils.Post, whose callbacks store results in the
 * shared fields mSearchBean and errorMsg and post a message code to mHandler, which makes every
 * view change. The add step reads mSearchBean, so a successful search has to come first; the
 * confirm row only becomes visible after one. onDestroy drops any handler messages still queued.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AssistantSearchBean;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAssistantActivity extends BaseActivity {

    @BindView(R.id.aa_title)
    MyTitle mAaTitle;
    @BindView(R.id.aa_scroll_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.da_pho)
    ImageView mAaPho;
    @BindView(R.id.da_name)
    TextView mAaName;
    @BindView(R.id.da_zc)
    TextView mAaZc;
    @BindView(R.id.da_location)
    TextView mAaLocation;
    @BindView(R.id.da_team_num)
    TextView mAaTeamNum;
    @BindView(R.id.da_team)
    LinearLayout mAaTeam;
    @BindView(R.id.da_info)
    LinearLayout mAaInfo;
    @BindView(R.id.da_influence_tv)
    TextView mAaInfluenceTv;
    @BindView(R.id.da_signature)
    TextView mAaSignature;
    @BindView(R.id.aa_input_et)
    EditText mAaInputEt;
    @BindView(R.id.aa_search)
    ImageView mAaSearch;
    @BindView(R.id.aa_search_head)
    ImageView mAaSearchHead;
    @BindView(R.id.aa_nick_name)
    TextView mAaNickName;
    @BindView(R.id.aa_real_name)
    TextView mAaRealName;
    @BindView(R.id.aa_add_confirm_btn)
    Button mAaAddConfirmBtn;
    @BindView(R.id.search_result_ll)
    LinearLayout mSearchResultLayout;
    @BindView(R.id.confirm_ll)
    LinearLayout mConfirmLayout;
    @BindView(R.id.aa_note_ll)
    LinearLayout mNoteLayout;
    @BindView(R.id.aa_l1)
    LinearLayout mLayout1;
    @BindView(R.id.aa_l2)
    LinearLayout mLayout2;

    /**
     * The last message to toast. The search and add callbacks write it and mHandler cases 1 and
     * ADD_SUCCESS read it, so a later response overwrites an earlier one.
     */
    String errorMsg = "";
    /**
     * Message code for a successful add; it sits apart from the small codes -1, 0 and 1 used for
     * search and error results.
     */
    private final int ADD_SUCCESS = 1000;
    private final int ADD_OTHER = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AddAssistantActivity_ViewBinding, which throws if any
        // bound id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_assistant;
    }

    @Override
    public void initView() {

        setListener();
    }

    private void setListener() {
        mAaTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Touching the phone field scrolls the header fully away. Returning false lets the
        // EditText still take the touch and gain focus.
        mAaInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScrollableLayout.scrollTo(0, mScrollableLayout.getMaxY());
                return false;
            }
        });

        // Sets the weights of mLayout1 and mLayout2 only at the two scroll extremes. Fully
        // scrolled (currentY == maxY) gives 3:1, and fully expanded (currentY == 0) gives 2:3.
        // With zero height and a weight, the free space is split by weight, so 3:1 gives mLayout1
        // three quarters of it. Positions in between keep the ratio set last.
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY == maxY) {
                    mLayout1.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0)
                            , 3));
                    mLayout2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0)
                            , 1));
                }
                if (currentY == 0) {
                    mLayout1.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0)
                            , 2));
                    mLayout2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0)
                            , 3));
                }
            }
        });

        mAaSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPhone();
            }
        });

        mAaAddConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAaRealName.getText().toString().trim() != null) {
                    addAssistant();
                }
            }
        });
    }

    @Override
    public void initData() {
        initDocInfo();
    }

    DoctorHome mDoctorBean;
    String mCount;

    /**
     * Every getter chain here dereferences the docBean extra, so the launching intent must carry a
     * DoctorHome with data and info set. The count extra is shown as-is with a suffix.
     */
    private void initDocInfo() {
        Intent intent = getIntent();
        mDoctorBean = (DoctorHome) intent.getSerializableExtra("docBean");
        mCount = intent.getStringExtra("count");

        BitmapUtils.showCircleImage(mAaPho, mDoctorBean.getData().getInfo().getHead_img_url());
        mAaName.setText(mDoctorBean.getData().getInfo().getName());
        mAaZc.setText(mDoctorBean.getData().getInfo().getPosition());
        // Wraps only the score in a font tag, so Html.fromHtml colors that part. A score of 4.8
        // shows a colored "4.8" followed by a plain " /5.0".
        String s = "<font color='#FF6834'>" + mDoctorBean.getData().getInfo().getStar_score() + "</font> /5.0";
        mAaInfluenceTv.setText(Html.fromHtml(s));
        mAaLocation.setText(mDoctorBean.getData().getInfo().getCity());
        mAaSignature.setText(mDoctorBean.getData().getInfo().getsignature());
        mAaTeamNum.setText(mCount + "人");

    }

    /**
     * Holds the result of the last successful search; it is null until one succeeds, and
     * addAssistant takes the assistant id from it.
     */
    AssistantSearchBean mSearchBean;

    /**
     * Stops with a toast when the field is empty, then posts the current user's id and the typed
     * phone. A response with error == 1 counts as a hit and sends code 0; any other value stores
     * the server's message and sends code 1.
     */
    private void searchPhone() {
        if (TextUtils.isEmpty(mAaInputEt.getText().toString())) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("phone", mAaInputEt.getText().toString());
        HttpUtils.Post(map, "https://api.clinic.example/doctor-user/search-assistant", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Parses the body twice: first as the generic Result to read the status, then as
                // the full AssistantSearchBean, but only when that status is 1.
                Result mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mSearchBean = GsonUtils.toObj(result, AssistantSearchBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    errorMsg = mResult.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable error) {
                // A transport failure replaces errorMsg with a fixed network-error text, which is
                // then shown through code -1.
                errorMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * every view update below runs there, whichever thread the HTTP callbacks use.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Re-posts a network error as code 1, so it reaches the same toast path one
                // message later.
                case -1:
                    mHandler.sendEmptyMessage(1);
                    break;
                // Shows the result and confirm rows only on a hit, so the confirm button can't be
                // reached before mSearchBean is set.
                case 0:
                    mSearchResultLayout.setVisibility(View.VISIBLE);
                    mConfirmLayout.setVisibility(View.VISIBLE);

                    LogUtils.e(mSearchBean.getData().getInfo().getHead_img_url());

                    BitmapUtils.showRoundImage(mAaSearchHead, mSearchBean.getData().getInfo().getHead_img_url());
                    mAaRealName.setText(mSearchBean.getData().getInfo().getUsername());

                    break;
                case 1:
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
                // After the optional toast, posts an EventBean with code 10 on the default
                // EventBus so subscribers can react to the new assistant, then closes with a plain
                // finish().
                case ADD_SUCCESS:
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    EventBus.getDefault().post(new EventBean(10, "添加助理成功"));
                    finish();
                    break;
            }
        }
    };

    /**
     * Sends the id from the last search result. errorMsg is taken from every parsed response, so
     * both the success and failure paths toast the server's text, and an empty text skips the
     * toast.
     */
    private void addAssistant() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("assistant_id", mSearchBean.getData().getInfo().getId());
        HttpUtils.Post(map, "https://api.clinic.example/doctor-user/add-doctor-assistant", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                Result mResult = GsonUtils.toObj(result, Result.class);
                errorMsg = mResult.getErrorMsg();

                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(ADD_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable error) {
                errorMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the messages already queued, so pending view updates don't run on a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
