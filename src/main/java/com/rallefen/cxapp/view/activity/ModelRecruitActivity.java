/*
 * Shows a searchable, pageable list of experts recruiting models, with a row of category tags
 * above it and a popup for contacting an expert. initView wires the search box, the search button,
 * the tags and pull-to-refresh so that each of them adjusts start, mClassifyId, searchName and the
 * tag-selection fields, then calls initData. initData posts these values to the server, and the
 * reply is passed to mHandler as a message code. mHandler updates the count, rebuilds the tags
 * through recommendProject and replaces or extends the list. The tag adapter reads clickedPosition
 * and classifyIdClickedEven, so those fields must be set before initData runs.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ModelRecruitBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ModelRecruitAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRecruitActivity extends BaseActivity implements View.OnKeyListener {
    @BindView(R.id.model_recruit)
    MyTitle modelRecruitTitle;
    @BindView(R.id.et_input_select)
    EditText etInputSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_expert_number)
    TextView tvExpertNumber;
    @BindView(R.id.srl_model_recruit)
    SmartRefreshLayout srlModelRecruit;
    @BindView(R.id.tfl_recommend_project)
    TagFlowLayout tfl;
    @BindView(R.id.rv_personage_info)
    RecyclerView rvPersonageInfo;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    private ModelRecruitAdapter mModelRecruitAdapter;
    private ModelRecruitBean modelRecruitBean;
    /**
     * Set to false while a query started by a search or a tag click is pending, and back to true
     * by recommendProject; a failed query of that kind also clears the list.
     */
    private boolean loadMore = true;

    /**
     * Index of the tag last tapped; -1 matches no tag, so nothing starts highlighted.
     */
    private int clickedPosition = -1;
    /**
     * Index of the tag drawn as tapped in the last render; -2 lets the first tap on any tag count
     * as a new selection.
     */
    private int beforePosition = -2; //上次点过的位置
    /**
     * True means the tapped tag is drawn grey, i.e. no category filter is active.
     */
    private boolean classifyIdClickedEven = true;  //分类点击事件
    private int inputClash = 111111; //完全没有意义得数字，主要是为了点击按钮去刷新
    /**
     * Paging offset sent to the server; it moves in steps of limit.
     */
    private int start = 0;
    private int limit = 20;
    private String mClassifyId = "";
    private String searchName = "";

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_model_recruit;
    }

    @Override
    public void initView() {
        // Stays visible until mHandler handles the first reply.
        UIUtils.showLoadDialog(this);
        modelRecruitTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        modelRecruitTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(ModelRecruitActivity.this, ModelRecruitApplyListActivity.class);
            }
        });
        etInputSelect.setOnKeyListener(this);
        mModelRecruitBeanList = new ArrayList<>();
        mModelRecruitAdapter = new ModelRecruitAdapter(this, mModelRecruitBeanList, new ModelRecruitAdapter.ConsultOnClickListener() {
            @Override
            public void consultClick(String model_user_id, String realname, List<ModelRecruitBean.DataBean.InfoBean.DoctorProjectBean> doctorProjectBeanList) {
                showPop(model_user_id, realname, doctorProjectBeanList);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);

        //设置布局管理器
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPersonageInfo.setLayoutManager(mLinearLayoutManager);
        rvPersonageInfo.setAdapter(mModelRecruitAdapter);
        if (mModelRecruitBeanList.size() > 0) {
            // Message 0 renders whatever modelRecruitBean holds.
            mHandler.sendEmptyMessage(0);
        }
        rvPersonageInfo.setNestedScrollingEnabled(false);
        //edittext改变监听
        etInputSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the text from code also runs this, so the tag click that clears the box
                // also resets searchName to "".
                searchName = s.toString();
                if (!"".equals(searchName)) {
                    tvSearch.setVisibility(View.VISIBLE);
                } else {
                    tvSearch.setVisibility(View.GONE);
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search drops the category filter and starts again from the first page. Both
                // positions are set to inputClash, an index beyond the tag list, so no tag is
                // drawn highlighted.
                UIUtils.showLoadDialog(ModelRecruitActivity.this);
                loadMore = false;
                start = 0;
                mClassifyId = "";
                clickedPosition = beforePosition = inputClash;
                classifyIdClickedEven = false;
                initData();
            }
        });
        srlModelRecruit.setEnableRefresh(true);
        srlModelRecruit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with limit 20 the offset goes 0, 20, 40; mHandler moves it back by
                // 20 if that page fails.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh keeps the current category and search text and only rewinds to
                // the first page.
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // All four values are sent as strings; an empty classify_id or search_name is still sent.
        params.put("start", start + "");
        params.put("limit", limit + "");
        params.put("classify_id", mClassifyId);
        params.put("search_name", searchName);
        HttpUtils.Post(params, "https://api.shop.example/mods/index", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e("    result======" + result);
                Result res = GsonUtils.toObj(result, Result.class);
                // An error field equal to 1 is what this code treats as a successful reply.
                if (res.getError() == 1) {
                    modelRecruitBean = GsonUtils.toObj(result, ModelRecruitBean.class);
                    // The reply is passed to mHandler, which does all the view work.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    List<ModelRecruitBean.DataBean.InfoBean> mModelRecruitBeanList;
    /**
     * Every reply ends the refresh or load-more animation and hides the loading dialog before the
     * message code is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            srlModelRecruit.finishLoadMore();
            srlModelRecruit.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    // The expert count from the reply is shown as the header sentence.
                    tvExpertNumber.setText("共" + modelRecruitBean.getData().getNumber() + "位实力专家招募模特中");  //招募人数
                    recommendProject(0); //推荐项目
                    // A nonzero offset means this page came from load more, so it is appended;
                    // offset 0 replaces the list.
                    if (start > 0) {
                        mModelRecruitAdapter.addList(modelRecruitBean.getData().getInfo());
                    } else {
                        mModelRecruitAdapter.refreshList(modelRecruitBean.getData().getInfo());
                    }
                    break;
                case 1:
                    // Code 1 is a reply whose error field is not 1. The no-data layout is shown
                    // only if no reply has ever been parsed.
                    if (modelRecruitBean == null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    if (!loadMore) {
                        recommendProject(1);    //分类
                    }
                    if (start > 0) {    //加载更多
                        // Undo the offset step taken by onLoadMore, e.g. 40 back to 20, so the
                        // next load more asks for the same page again.
                        start = start - limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Network failure rolls the offset back the same way as code 1.
                    if (start > 0) {    //加载更多
                        start = start - limit;
                    }
                    break;
            }
        }
    };

    //推荐分类
    private void recommendProject(int remove) {
        // With remove 0 the no-data layout is hidden. Any other value refreshes the adapter with
        // mModelRecruitBeanList and shows the no-data layout. The tags are then rebuilt from the
        // last parsed reply, if there is one.
        loadMore = true;
        if (remove == 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            mModelRecruitAdapter.refreshList(mModelRecruitBeanList);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if (modelRecruitBean == null) {
            return;
        }
        final List<String> hotProject = new ArrayList<>();
        final List<ModelRecruitBean.DataBean.ClassifyListBean> classify_list = modelRecruitBean.getData().getClassify_list();
        // Tag labels follow the order of classify_list, so a tag's position is also its index into
        // that list for the click handler.
        for (int i = 0; i < classify_list.size(); i++) {
            hotProject.add(classify_list.get(i).getName());
        }
        TagAdapter mAdapter = new TagAdapter<String>(hotProject) {

            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                TextView mTextView = new TextView(ModelRecruitActivity.this);
                mTextView.setText(hotProject.get(position));
                //初始化
                if (clickedPosition == position) {
                    if (classifyIdClickedEven) {  //取消选中
                        mTextView.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                        mTextView.setTextColor(Color.parseColor("#ff999999"));
                    } else {  //点击分类
                        mTextView.setBackground(getResources().getDrawable(R.drawable.shape_maincolor_bg_60dp));
                        mTextView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    beforePosition = position;
                } else {
                    mTextView.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                    mTextView.setTextColor(Color.parseColor("#ff999999"));
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixel values, not dp.
                lp.setMargins(0, 15, 20, 15);
                mTextView.setLayoutParams(lp);
                return mTextView;
            }
        };
        tfl.setAdapter(mAdapter);
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                UIUtils.showLoadDialog(ModelRecruitActivity.this);
                // The category id is read from the current reply by the tag's position.
                mClassifyId = String.valueOf(modelRecruitBean.getData().getClassify_list().get(position).getId());
                etInputSelect.setText("");
                // Tapping the tag that is already selected turns the filter off. For example,
                // tapping tag 2 selects its id and leaves the flag false. Tapping tag 2 again
                // finds beforePosition 2 with the flag false, so it clears mClassifyId and sets
                // the flag, and the tag is drawn grey.
                if (!classifyIdClickedEven && beforePosition == position) {
                    mClassifyId = "";
                    classifyIdClickedEven = true;
                } else {
                    classifyIdClickedEven = false;
                }
                clickedPosition = position;
                loadMore = false;
                start = 0;
                initData();
                // Returning false leaves the tag layout's own click handling in place.
                return false;
            }
        });
    }

    //咨询弹窗
    private void showPop(final String model_user_id, final String realname, final List<ModelRecruitBean.DataBean.InfoBean.DoctorProjectBean> doctorProjectBeanList) {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.model_personage_info_pop, null);
        // The popup spans the screen width minus 80 pixels.
        final PopupWindow window = new PopupWindow(view, width - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景透明度
        setBackgroundAlpha(0.5f);
        //设置是否响应点击外部的动作
        window.setFocusable(true);
        //设置弹出窗口显示的位置，参照某个控件
        window.showAtLocation(modelRecruitTitle, Gravity.CENTER_HORIZONTAL, 0, 0);
        //弹出窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出窗口消失的响应，恢复为原始的透明度
                setBackgroundAlpha(1f);
            }
        });
        final TextView tvFillInfo = (TextView) view.findViewById(R.id.tv_fill_info);
        final TextView tvDirectAsk = (TextView) view.findViewById(R.id.tv_direct_ask);
        tvFillInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("model_id", model_user_id);
                bundle.putString("model_name", realname);
                // The cast needs the list passed in to be an ArrayList at runtime.
                bundle.putParcelableArrayList("doctor_project_list", (ArrayList<? extends Parcelable>) doctorProjectBeanList);
                ActivityUtils.launchActivity(ModelRecruitActivity.this, ModelMemberInfoListActivity.class, bundle);
                window.dismiss();
            }
        });
        tvDirectAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the expert using the same id and name, then closes the popup.
                new ToChatUtils().toCat(ModelRecruitActivity.this, model_user_id, realname);
                window.dismiss();
            }
        });

    }

    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha value applies to the whole activity window.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of Enter, so one press runs one search. It hides the keyboard
        // and resets paging, category and tag state the same way the search button does.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            UIUtils.showLoadDialog(ModelRecruitActivity.this);
            InputMethodManager imm = (InputMethodManager) etInputSelect.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etInputSelect.getWindowToken(), 0);
            loadMore = false;
            start = 0;
            mClassifyId = "";
            clickedPosition = beforePosition = inputClash;
            classifyIdClickedEven = false;
            initData();
            return true;
        }
        // Other keys are not consumed, so the text box still handles normal typing.
        return false;
    }
}
