/*
 * Shows a two-pane goods category screen: a left list of top-level categories and a right list of
 * the selected category's contents, with an optional banner image. initData posts for the left
 * list, and its callback only parses the reply and sends a code to mHandler, which does all view
 * work on the main thread. Once the left list is bound, the first category's contents are fetched,
 * and each later tap on a left item fetches that item's contents. Both right-side requests write
 * the shared mGoodsClassifyRightBean and mBannerStr before signalling, so the handler reads
 * whichever reply arrived last. Network failures, or errors with no message, show a toast and
 * close the screen.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.GoodsClassifyLeftAdapter;
import com.rallefen.cxapp.view.mall.adapter.GoodsClassifyRightAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsClassifyLeftBean;
import com.rallefen.cxapp.view.mall.bean.GoodsClassifyRightBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class GoodsClassifyActivity extends BaseActivity {
    @BindView(R.id.refund_detail_title)
    MyTitle mTitle;
    @BindView(R.id.goods_type)
    RecyclerView mModGoodsRv;
    @BindView(R.id.refund_goods_rv)
    RecyclerView mGoodsClassifyRv;
    @BindView(R.id.classify_banner_img)
    ImageView mClassifyBannerImg;

    private GoodsClassifyLeftBean mBean;
    private GoodsClassifyRightBean mGoodsClassifyRightBean;
    /**
     * Banner image path from the latest right-side reply. An empty string or "0" hides the banner.
     */
    String mBannerStr = "";


    GoodsClassifyLeftAdapter mGoodsClassifyLeftAdapter;
    GoodsClassifyRightAdapter mGoodsClassifyRightAdapter;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
    }

    /**
     * Shows the load dialog, then requests the left category list. An error code of 0 sends
     * message 0 to bind the list. Any other code sends 1 to show the server's message, and a
     * failed request sends -1.
     */
    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        HttpUtils.Post(null, "https://api.mall.example/category/left-list", new IHttpState() {
            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, GoodsClassifyLeftBean.class);
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pr, long total) {
            }
        });
    }

    /**
     * Handles every reply on the main thread and hides the load dialog first, whichever code
     * arrives. Codes 0 and 1 come from the left-list request, 2 and 3 from either right-side
     * request, and -1 from any failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    //绑定数据
                    bindLeftData();
                    break;
                case 1:
                    // With no server message, this falls through to -1, which shows the generic
                    // network toast and closes the screen.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    // The layout depends on the first right-hand item. If it has children, the
                    // items get a vertical list. Otherwise, including when the list is empty, they
                    // get a 3-column grid. The adapter is rebuilt on every reply, so the previous
                    // selection's items are replaced rather than appended.
                    if (mGoodsClassifyRightBean.getData().getList().size() > 0 && mGoodsClassifyRightBean.getData().getList().get(0).getChildren().size() > 0) {
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(GoodsClassifyActivity.this);
                        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        mGoodsClassifyRv.setLayoutManager(mLinearLayoutManager);
                    } else {
                        GridLayoutManager mGoodsTypeLayoutManager = new GridLayoutManager(GoodsClassifyActivity.this, 3);
                        mGoodsClassifyRv.setLayoutManager(mGoodsTypeLayoutManager);
                    }

                    mGoodsClassifyRightAdapter = new GoodsClassifyRightAdapter(GoodsClassifyActivity.this, mGoodsClassifyRightBean.getData().getList());
                    mGoodsClassifyRv.setAdapter(mGoodsClassifyRightAdapter);

                    if (!TextUtils.isEmpty(mBannerStr) && !"0".equals(mBannerStr)) {
                        ViewGroup.LayoutParams layoutParams = mClassifyBannerImg.getLayoutParams();
                        // The banner is 80% of the screen width minus 20dp, at a 1:3
                        // height-to-width ratio. For example, a 1080px screen at density 3 gives
                        // 1080*8/10 - 60 = 804 px wide and 804*25/75 = 268 px high.
                        layoutParams.width = CxApplication.screenWidth * 8 / 10 - DensityUtil.dp2px(20);
                        layoutParams.height = layoutParams.width * 25 / 75;
                        mClassifyBannerImg.setLayoutParams(layoutParams);
                        BitmapUtils.showRoundImage(mClassifyBannerImg, mBannerStr);
                        mClassifyBannerImg.setVisibility(View.VISIBLE);
                    } else {
                        mClassifyBannerImg.setVisibility(View.GONE);
                    }

                    break;
                case 3:
                    if (!TextUtils.isEmpty(mGoodsClassifyRightBean.getErrorMsg())) {
                        ToastUtils.show(mGoodsClassifyRightBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                // Closes the screen as well, so any failure, including an error reply with an
                // empty message, leaves this page.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }
        }
    };


    /**
     * Fetches the right-hand contents for a left category by its id and type. Type "3" goes to the
     * brand list instead, and that request sends no parameters. Both paths end by sending message
     * 2 or 3 to mHandler.
     */
    private void getRightData(String id, String type) {
        if ("3".equals(type)) {
            getPinpaiData();
            return;
        }
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("parent_id", id);
        params.put("type", type);
        HttpUtils.Post(params, "https://api.mall.example/category/category-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mGoodsClassifyRightBean = GsonUtils.toObj(result, GoodsClassifyRightBean.class);
                if (mGoodsClassifyRightBean.getError() == 0) {
                    try {
                        // The banner is read from the raw JSON rather than the parsed bean. A
                        // missing "data", "banner" or "img_path" key raises JSONException, which
                        // clears mBannerStr so the handler hides the banner.
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject = jsonObject.getJSONObject("data").getJSONObject("banner");
                        mBannerStr = jsonObject.getString("img_path");
                    } catch (JSONException e) {
                        mBannerStr = "";
                    }
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pr, long total) {
            }
        });

    }


    /**
     * Loads the brand list into the same shared fields and handler codes as getRightData. This
     * lets the handler treat brands like any other category's contents.
     */
    private void getPinpaiData() {
        UIUtils.showLoadDialog(this);
        HttpUtils.Post(new HashMap<String, String>(), "https://api.mall.example/category/brand-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mGoodsClassifyRightBean = GsonUtils.toObj(result, GoodsClassifyRightBean.class);
                if (mGoodsClassifyRightBean.getError() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject = jsonObject.getJSONObject("data").getJSONObject("banner");
                        mBannerStr = jsonObject.getString("img_path");
                    } catch (JSONException e) {
                        mBannerStr = "";
                    }
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pr, long total) {
            }
        });
    }


    /**
     * Binds the left category list and installs the tap listener that drives the right-hand
     * requests.
     */
    private void bindLeftData() {
        List<GoodsClassifyLeftBean.DataBean.ListBean> list = mBean.getData().getList();
        if (list != null && list.size() > 0) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(GoodsClassifyActivity.this);
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mModGoodsRv.setLayoutManager(mLinearLayoutManager);
            mGoodsClassifyLeftAdapter = new GoodsClassifyLeftAdapter(GoodsClassifyActivity.this, list);
            mModGoodsRv.setAdapter(mGoodsClassifyLeftAdapter);

            //左侧分类的监听
            mGoodsClassifyLeftAdapter.setListener(new GoodsClassifyLeftAdapter.OnProjectSelectClick() {
                @Override
                public void onProjectSelect(GoodsClassifyLeftBean.DataBean.ListBean bean, int position) {
                    getRightData(bean.getId(), bean.getType());
                }
            });
            // Marks the first left item as selected to match the contents loaded below.
            mGoodsClassifyLeftAdapter.refreshSelectPosition(0);
        }
        // Uses the reply's own first id and type rather than the first list item. This runs even
        // when the list is empty or null, so the right side still loads.
        getRightData(mBean.getData().getFrist_id(), mBean.getData().getFrist_type());
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
