/*
 * Shows the details page for one marketing activity, whose id and kind come in through the
 * launching intent's "item_id" and "type" extras. initView reads those extras and, for kind "2" or
 * "3", starts a request for a short recommendation list. initData posts the activity id and kind
 * to the detail endpoint. Each network callback only parses its reply into a field and posts a
 * message code to mHandler, which hides the loading dialog and then fills the views: code 0 fills
 * the header, countdown, reward steps and click targets, 3 shows articles and 5 shows goods.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.activity.MyRecommendActivity;
import com.rallefen.cxapp.view.marketing.adapter.CoupeAdapter;
import com.rallefen.cxapp.view.marketing.adapter.MarketingRecommendGoodsAdapter;
import com.rallefen.cxapp.view.marketing.adapter.RewardRulesAdapter;
import com.rallefen.cxapp.view.marketing.bean.ActivityRecommendGoodsBean;
import com.rallefen.cxapp.view.marketing.bean.CoupeListBean;
import com.rallefen.cxapp.view.marketing.bean.MarketingActivityBean;
import com.rallefen.cxapp.view.marketing.bean.TopicActivityBean;
import com.rallefen.cxapp.widget.CountdownLayoutView;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TopicActivityDetailsActivity extends BaseActivity {

    @BindView(R.id.topic_activity_title)
    MyTitle mTitle;

    @BindView(R.id.topic_activity_top_img)
    ImageView mTopicActivityTopImg;

    @BindView(R.id.user_head_iv)
    ImageView mUserHeadImg;

    @BindView(R.id.activity_name)
    TextView mActivityName;

    @BindView(R.id.activity_time)
    CountdownLayoutView mTopicActivityTime;

    @BindView(R.id.topic_activity_award)
    TextView mTopicActivityAward;

    @BindView(R.id.topic_activity_rule)
    RecyclerView mTopicActivityRule;

    @BindView(R.id.topic_activity_jindu)
    View mTopicActivityJindu;

    @BindView(R.id.topic_activity_share_tv)
    TextView mTopicActivityShareTv;

    @BindView(R.id.topic_activity_share_log)
    TextView mTopicActivityShareLog;

    @BindView(R.id.topic_activity_content_img)
    ImageView mTopicActivityContentImg;

    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;

    @BindView(R.id.topic_activity_recommend_tv)
    TextView mTopicActivityRecommendTv;

    @BindView(R.id.topic_activity_recommend_rv)
    RecyclerView mTopicActivityRecommendRv;

    /**
     * Parsed detail reply; set by the detail callback before message 0 is sent, and read only by
     * setActivityInfo.
     */
    private TopicActivityBean mBean;

    /**
     * Activity id from the "item_id" extra, sent as "activity_id" and passed on to the share
     * record pages.
     */
    private String mItemId = "";

    /**
     * Kind from the "type" extra; "2" and "3" choose which recommendation list is loaded and which
     * pages the two buttons open, and any other value gets neither.
     */
    private String mType = "";

    /**
     * Article recommendations, written by the getRecommendList callback and read when message 3 is
     * handled.
     */
    CoupeListBean mCoupeListBean;

    /**
     * Goods recommendations, written by the getGoodsList callback and read when message 5 is
     * handled.
     */
    ActivityRecommendGoodsBean mActivityRecommendGoodsBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_activity_details;
    }

    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // initData sends these two values, so they must be read here first; a missing extra leaves
        // the field null and the kind matches neither branch below.
        mItemId = getIntent().getStringExtra("item_id");
        mType = getIntent().getStringExtra("type");
        if ("2".equals(mType)) {
            getRecommendList();
        } else if ("3".equals(mType)) {
            getGoodsList();
        }
    }

    @Override
    public void initData() {
        // Builds the detail request form from the id and kind set in initView, so this must run
        // after initView.
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", mItemId);
        map.put("huodong_type", mType);
        HttpUtils.Post(map, "https://api.example/activity/article-info", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data + "  " + mItemId);
                mBean = GsonUtils.toObj(data, TopicActivityBean.class);
                // The detail endpoint signals success with error == 1; any other value sends code
                // 2, which has no case in mHandler and so only hides the loading dialog.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * Created while the activity is constructed, so handleMessage runs on that thread's looper;
     * the network callbacks post codes here instead of touching views themselves.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every code, including ones with no case below, ends the loading dialog before the
            // switch.
            UIUtils.hideLoadDialog();
            // Codes: -1 any request failed, 0 detail loaded, 3 articles loaded, 5 goods loaded.
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    setListener();
                    setActivityInfo();
                    break;
                // Goods list for kind "3": reveals the hidden recommendation block and lists the
                // parsed goods vertically.
                case 5:
                    mRecommendLayout.setVisibility(View.VISIBLE);
                    mTopicActivityRecommendTv.setText("推荐分享商品");
                    LinearLayoutManager manager1 = new LinearLayoutManager(TopicActivityDetailsActivity.this);
                    mTopicActivityRecommendRv.setLayoutManager(manager1);
                    MarketingRecommendGoodsAdapter recommendGoodsAdapter = new MarketingRecommendGoodsAdapter(TopicActivityDetailsActivity.this, mActivityRecommendGoodsBean.getData().getList());
                    mTopicActivityRecommendRv.setAdapter(recommendGoodsAdapter);
                    break;
                // Article list for kind "2": the same block, filled with the parsed articles
                // instead.
                case 3:
                    mRecommendLayout.setVisibility(View.VISIBLE);
                    mTopicActivityRecommendTv.setText("推荐科普文章");

                    LinearLayoutManager mManager = new LinearLayoutManager(TopicActivityDetailsActivity.this);
                    mTopicActivityRecommendRv.setLayoutManager(mManager);
                    CoupeAdapter coupeAdapter = new CoupeAdapter(TopicActivityDetailsActivity.this, mCoupeListBean.getData().getData());
                    mTopicActivityRecommendRv.setAdapter(coupeAdapter);
                    break;
            }
        }
    };

    private void getRecommendList() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "0");
        // Asks for the first two entries only (offset 0, limit 2).
        map.put("limit", "2");
        HttpUtils.Post(map, "https://api.example/activity/article-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mCoupeListBean = GsonUtils.toObj(data, CoupeListBean.class);
                // Here success is error == 1, as with the detail endpoint; on other values nothing
                // is posted and the block stays hidden.
                if (mCoupeListBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Same first-two request as getRecommendList, but against the goods endpoint and ending in
     * code 5.
     */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "0");
        map.put("limit", "2");
        HttpUtils.Post(map, "https://mina.example/goods/get-activity-recomend-goods", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mActivityRecommendGoodsBean = GsonUtils.toObj(data, ActivityRecommendGoodsBean.class);
                // Unlike the other two endpoints, this one signals success with error == 0; the
                // fallback code 6 only hides the dialog in mHandler.
                if (mActivityRecommendGoodsBean.getError() == 0) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(6);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void setActivityInfo() {
        // Guards against the handler running before a reply was parsed.
        if (mBean == null) {
            return;
        }
        mTitle.setTitle(mBean.getData().getActivityInfo().getName());
        TopicActivityBean.DataBean.ImageListBean.HaedImgBean haed = mBean.getData().getImage_list().getHaed_img();
        ViewGroup.LayoutParams layoutParams = mTopicActivityTopImg.getLayoutParams();
        layoutParams.width = CxApplication.screenWidth;
        // Keeps the image's aspect ratio at full screen width; e.g. a 750×400 image on a 1080 px
        // screen gives 1080 * 400 / 750 = 576 px. Multiplying before the integer divide keeps the
        // precision.
        layoutParams.height = CxApplication.screenWidth * haed.getHeight() / haed.getWidth();
        mTopicActivityTopImg.setLayoutParams(layoutParams);
        BitmapUtils.showBitmap(mTopicActivityTopImg, haed.getPath());

        TopicActivityBean.DataBean.ImageListBean.JieshaoImgBean jieshao_img = mBean.getData().getImage_list().getJieshao_img();
        ViewGroup.LayoutParams layoutParams1 = mTopicActivityContentImg.getLayoutParams();
        layoutParams1.width = CxApplication.screenWidth;
        layoutParams1.height = CxApplication.screenWidth * jieshao_img.getHeight() / jieshao_img.getWidth();
        mTopicActivityContentImg.setLayoutParams(layoutParams1);
        BitmapUtils.showBitmap(mTopicActivityContentImg, jieshao_img.getPath());


        BitmapUtils.showCircleImage(mUserHeadImg, mBean.getData().getUser_info().getHead_img_url());
        // The end time is in seconds, so the current millisecond time is divided by 1000 to give
        // the remaining seconds for the countdown.
        mTopicActivityTime.init("1", Long.valueOf(mBean.getData().getActivityInfo().getEnd_times()) - new Date().getTime() / 1000);
        mTopicActivityTime.start(0);

        TopicActivityBean.DataBean.InfoBean info = mBean.getData().getInfo();
        // Composes one line of colored text from the reward info; the three values are spliced
        // into HTML font tags and Html.fromHtml turns them into styled spans.
        mTopicActivityAward.setText(Html.fromHtml("<font color='#333333'>已瓜分</font><font color='#FF6834'>" + info.getHuode_money() + "</font><font color='#333333'>！再增</font><font color='#FF6834'>" + info.getPredict_read() + "人</font><font color='#333333' >，瓜分</font><font color='#FF6834' >" + info.getAward() + "</font>"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mTopicActivityRule.setLayoutManager(manager);

        RewardRulesAdapter rewardRulesAdapter = new RewardRulesAdapter(this, info.getList());
        mTopicActivityRule.setAdapter(rewardRulesAdapter);
        // Half the width of one step column: the screen width minus 50 dp, split into one column
        // per step. E.g. 1080 px, 50 dp = 150 px, 3 steps: (1080 − 150) / 3 / 2 = 155. Math.max
        // keeps an empty list from dividing by zero on this line.
        int dp2px = (CxApplication.screenWidth - DensityUtil.dp2px(50)) / Math.max(info.getList().size(), 1) / 2;
        // Distance from the center of the first column to the center of the last, spanning n − 1
        // columns; with the example above 155 * 4 = 620.
        int lineLength = dp2px * (info.getList().size() * 2 - 2);

        // progress bar width follows the summed step progress spread over the gaps between steps
        float jindu = 0;
        for (MarketingActivityBean.DataBeanX.PeizhiList peizhiList : info.getList()) {
            jindu += Float.valueOf(peizhiList.getJindu());
        }
        // Averages the summed progress over the n − 1 gaps; e.g. step values 1, 0.5 and 0 sum to
        // 1.5 and give 0.75.
        jindu = jindu / (info.getList().size() - 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of half a column starts the bar at the first step's center.
        params.setMargins(dp2px, DensityUtil.dp2px(6), dp2px, 0);
        // Fills that fraction of the span between the first and last centers; the example gives
        // (int)(620 * 0.75) = 465 px.
        params.width = (int) (lineLength * jindu);
        params.height = DensityUtil.dp2px(5);
        mTopicActivityJindu.setLayoutParams(params);

        mTopicActivityShareTv.setText(mBean.getData().getButton());
        mActivityName.setText(mBean.getData().getActivityInfo().getName());

        mTopicActivityShareLog.setText("分享记录");

    }

    /**
     * Wires the share button and the share record link for the current kind; kinds other than "2"
     * and "3" leave both without a click handler. Called on message 0, so it runs only once the
     * detail reply is in.
     */
    private void setListener() {
        if ("2".equals(mType)) {
            mTopicActivityShareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Kind "2" opens the marketing tabs on tab 0, while kind "3" opens them on tab
                    // 1.
                    bundle.putInt("tab", 0);
                    ActivityUtils.launchActivity(TopicActivityDetailsActivity.this, MarketingTabActivity.class, bundle);
                }
            });
            mTopicActivityShareLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The share record page receives the activity id under "id".
                    bundle.putString("id", mItemId);
                    ActivityUtils.launchActivity(TopicActivityDetailsActivity.this, TopicShareListActivity.class, bundle);
                }
            });
        } else if ("3".equals(mType)) {
            mTopicActivityShareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab", 1);
                    ActivityUtils.launchActivity(TopicActivityDetailsActivity.this, MarketingTabActivity.class, bundle);
                }
            });
            mTopicActivityShareLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mItemId);
                    ActivityUtils.launchActivity(TopicActivityDetailsActivity.this, MyRecommendActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops codes still queued at destroy time so they are not handled after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void setBtnListener() {
    }
}
