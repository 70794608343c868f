/*
 * Form screen that creates a new project or edits an existing one, then posts it to the server.
 * initView reads the launching intent, fills the fields in edit mode, adds two text watchers that
 * keep the deposit amount label equal to price times percentage over 100, and builds the category
 * and status pickers. initData fetches the two-level category list. Network callbacks only store
 * the parsed reply in mBean or res and send a message code, and the two handlers then update views
 * or finish. Picker callbacks write projectID and projectStatusInt, which submitProject checks and
 * sends with the text fields.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MyProjectManagerBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectClassifyBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ProjectClassifySelectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.project.widget.NewProjectSelectWindow;
import com.rallefen.cxapp.widget.MyTitle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ProjectAddActivity extends BaseActivity {

    @BindView(R.id.project_add_title)
    MyTitle mProjectAddTitle;
    @BindView(R.id.project_name_name)
    TextView projectNameName;
    @BindView(R.id.project_name)
    EditText projectName;
    @BindView(R.id.add_project_name)
    TextView addProjectName;
    @BindView(R.id.project_select_rl)
    RelativeLayout projectSelectRl;
    @BindView(R.id.project_select_tv)
    TextView projectSelectTv;
    @BindView(R.id.project_select_right_add)
    ImageView projectSelectRightAdd;
    @BindView(R.id.project_price_name)
    TextView projectPriceName;
    @BindView(R.id.project_price)
    EditText projectPrice;
    @BindView(R.id.project_min_price_name)
    TextView projectMinPriceName;
    @BindView(R.id.project_min_price)
    EditText projectMinPrice;
    /**
     * The bindings named here do not follow their ids: projectSell is bound to project_price_bili,
     * while projectPriceBili is bound to project_price_account and is the field read everywhere
     * below as the deposit percentage.
     */
    @BindView(R.id.project_price_bili_name)
    TextView projectSellName;
    @BindView(R.id.project_price_bili)
    EditText projectSell;
    @BindView(R.id.project_price_account)
    EditText projectPriceBili;
    /**
     * Shows the derived deposit amount with a yuan sign and two decimals, or empty text whenever
     * it can't be computed.
     */
    @BindView(R.id.project_price_account_money)
    TextView projectBiliMoney;
    @BindView(R.id.add_project_status)
    TextView addProjectStatus;
    @BindView(R.id.project_select_status_rl)
    RelativeLayout projectSelectStatusRl;
    @BindView(R.id.project_status_add)
    ImageView projectStatusAdd;
    @BindView(R.id.project_status)
    TextView projectStatus;
    @BindView(R.id.project_sub)
    TextView projectSub;

    private PopupWindow popupWindow;                //状态选择窗口
    /**
     * Two-level category popup built by initProjectDialog; showAsDown shortens it to fit below its
     * anchor.
     */
    private PopupWindow mProjectWindow;
    InputMethodManager mInputMethodManager;

    /**
     * Empty means no category has been chosen yet, and submitProject refuses to send; it is set by
     * either category picker or from the edited item.
     */
    private String projectID = "";                  //项目id
    /**
     * Sent as is_yuyue; it starts as "1" in add mode, comes from the item in edit mode, and is
     * replaced by the status picker's item id.
     */
    private String projectStatusInt = "";       //项目状态,1可预约  0不可预约
    /**
     * Also decides whether picking a category overwrites the name field (only when 0) and which
     * URL submitProject posts to.
     */
    private int editType = 0;                   //0添加   1修改内容
    /**
     * Id of the item being edited, sent as product_id only when editType is 1.
     */
    private String id = "";
    private ProjectSelectLocationAdapter mSelectLocationAdapter;

    //一级分类适配器
    private ProjectClassifySelectAdapter mProjectAdapter;
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectList;

    //二级分类适配器
    private ProjectClassifySelectAdapter mProjectChildAdapter;
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectChildList;

    //选中的一级分类下标
    private int selectProjectIndex;

    /**
     * Last category reply, written in the initData callback and read by mHandler; null until that
     * reply arrives.
     */
    private ProjectClassifyBean mBean;

    /**
     * Last submit reply, written in the submit callback and read by mHandler1.
     */
    private Result res;

    /**
     * Category picker opened by the project row click; its callbacks are wired at the end of
     * initView.
     */
    NewProjectSelectWindow mNewProjectSelectWindow;
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_add;
    }

    /**
     * Resets both arrows and hides the keyboard before opening either picker, then highlights only
     * the tapped row's arrow; the category row opens NewProjectSelectWindow, the status row opens
     * the status popup with the screen dimmed behind it.
     */
    @OnClick({R.id.project_select_rl, R.id.project_select_status_rl})
    public void onViewClicked(View view) {
        initSelctView(null);
        mInputMethodManager.hideSoftInputFromWindow(projectPrice.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.project_select_rl:                //选择项目
                initSelctView(projectSelectRightAdd);
                mNewProjectSelectWindow.showWindow();
                break;
            case R.id.project_select_status_rl:         //选择状态
                initSelctView(projectStatusAdd);
                showAsDown(projectSelectStatusRl, popupWindow);
                break;
        }
    }

    /**
     * Posts an empty parameter map to fetch the category tree. An error code of 1 is treated as
     * success (what 0) and any other code as failure (what 1); a network error is only logged, so
     * the lists stay empty. Views are not touched here but in mHandler.
     */
    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.Post(params, "https://api.example/product/get-project-classify-list", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s, ProjectClassifyBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Sets up the form in a fixed order: keyboard hidden, fields filled from the intent, watchers
     * added, both popups built, then title, submit and picker listeners. The watchers are added
     * after the edit-mode setText calls, so the deposit label for an edited item comes from the
     * explicit calculation in the else branch, not from the watchers.
     */
    @Override
    public void initView() {
        //一开始隐藏键盘
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(projectPrice.getWindowToken(), 0); //强制隐藏键盘
        projectPrice.clearFocus();

        Intent mIntent = getIntent();

        //判断是增加项目还是修改
        if (mIntent.getStringExtra("type").equals("add")) {
            // The "type" extra must be present, since equals is called on it; any value other than
            // "add" takes the edit path. Add mode defaults the status to bookable.
            mProjectAddTitle.setTitle("新增项目");
            projectStatusInt = "1";
            addProjectStatus.setText("可预约");
        } else {
            mProjectAddTitle.setTitle("修改项目");
            // Edit mode needs a "data" extra of this type; it fills price, percentage, name and
            // category from it and sets editType to 1 so submit uses the update URL and
            // product_id.
            MyProjectManagerBean.MyProjectManagerData bean = (MyProjectManagerBean.MyProjectManagerData) mIntent.getSerializableExtra("data");
            projectPrice.setText(bean.getPrice());
            if (!TextUtils.isEmpty(bean.getDeposit_rate())) {
                projectPriceBili.setText(bean.getDeposit_rate());
            }
            if (!TextUtils.isEmpty(bean.getPrice()) && !TextUtils.isEmpty(bean.getDeposit_rate())) {
                // Same formula as the watchers, computed only when both strings are non-empty:
                // price "200" and rate "30" give 200 * 30 / 100 = 60, shown as ￥60.00.
                Float b = new Float(bean.getPrice());             //项目价格
                Float s = new Float(bean.getDeposit_rate());      //预约金占比
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String num = df.format(b * s / 100);
                projectBiliMoney.setText("￥" + num);
            } else {
                projectBiliMoney.setText("");
            }

            projectName.setText(bean.getOriginal_name());
            // Places the cursor after the loaded name.
            projectName.setSelection(bean.getOriginal_name().length());

            projectID = bean.getClassify_id();
            addProjectName.setText(bean.getClassify_name());
            projectStatusInt = bean.getIs_yuyue();
            id = bean.getId();
            editType = 1;
            //1可预约  0不可预约
            if (projectStatusInt != null && projectStatusInt.equals("1")) {
                addProjectStatus.setText("可预约");
            } else {
                addProjectStatus.setText("不可预约");
            }
        }


        //价格
        projectPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the deposit label from the new price and the current percentage. An empty
            // side, or text Float can't parse such as a lone ".", clears the label so no stale
            // amount stays visible.
            @Override
            public void afterTextChanged(Editable editable) {
                String b = editable.toString();                             //项目价格
                String s = projectPriceBili.getText().toString();           //预约金占比
                if (TextUtils.isEmpty(b)) {
                    projectBiliMoney.setText("");
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    projectBiliMoney.setText("");
                    return;
                }
                try {
                    Float B = new Float(b);             //项目价格
                    Float S = new Float(s);             //预约金占比
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String num = df.format(B * S / 100);
                    projectBiliMoney.setText("￥" + num);
                } catch (NumberFormatException e) {
                    projectBiliMoney.setText("");
                }
            }
        });
        //占比
        projectPriceBili.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Mirror of the price watcher, with the percentage as the edited side.
            @Override
            public void afterTextChanged(Editable editable) {
                String b = projectPrice.getText().toString();       //项目价格
                String s = editable.toString();                     //预约金占比
                if (TextUtils.isEmpty(b)) {
                    projectBiliMoney.setText("");
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    projectBiliMoney.setText("");
                    return;
                }
                try {
                    Float S = new Float(s);
                    // Percentages above 100 are replaced by "100"; that setText fires this watcher
                    // again, which then computes with 100, so price 200 with input 150 ends as
                    // ￥200.00. Values at or below 100, negatives included, are left as typed.
                    if (S > 100) {
                        projectPriceBili.setText("100");

                    } else {
                        Float B = new Float(b);
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        String num = df.format(B * S / 100);
                        projectBiliMoney.setText("￥" + num);
                    }
                } catch (NumberFormatException e) {
                    projectBiliMoney.setText("");
                }
            }
        });

        //初始化项目选择下拉框
        initProjectDialog();

        //初始化可预约/不可预约状况下拉框
        initProjectStatus();

        mProjectAddTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        projectSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitProject();
            }
        });

        // Anchored on the title bar. onSelect writes the same state as a child tap in the category
        // popup, copying the name only in add mode; onDis only resets the arrows and does not
        // restore window alpha.
        mNewProjectSelectWindow = new NewProjectSelectWindow();
        mNewProjectSelectWindow.initWindow(this, mProjectAddTitle, "");
        mNewProjectSelectWindow.setSelectListener(new NewProjectSelectWindow.SelectBack() {
            @Override
            public void onDis() {
                initSelctView(null);
            }

            @Override
            public void onSelect(String id, String name) {
                addProjectName.setText(name);
                projectID = id;
                if (editType == 0) {
                    projectName.setText(name);
                }
            }

            @Override
            public void onChooseCall(String id, String name) {

            }
        });
    }


    //提交项目
    private void submitProject() {
        //判断是否选择分类
        if ("".equals(projectID)) {
            ToastUtils.show("请选择项目分类");
            return;
        }
        //判断是否输入项目名称
        if (projectName.getText().toString().equals("")) {
            ToastUtils.show("请输入项目名称");
            return;
        }
        //项目状态
        if ("".equals(projectStatusInt)) {
            ToastUtils.show("请选择状态");
            return;
        }
        //项目价格
        if (projectPrice.getText().toString().equals("")) {
            ToastUtils.show("请输入价格");
            return;
        }
        //预约金占比
        if (projectPriceBili.getText().toString().equals("")) {
            ToastUtils.show("请输入预约金比例");
            return;
        }
        // Reached only after every check above passes, in the order category, name, status, price,
        // percentage; each failing check shows one toast and returns. Fields are checked for
        // emptiness only, not parsed as numbers.
        String url;
        //传参
        Map<String, String> params = new HashMap<>();
        params.put("classify_id", projectID);                              //项目项目id
        params.put("name", projectName.getText().toString());            //项目项目名称
        params.put("sale_price", projectPrice.getText().toString());     //项目项目价格
        params.put("deposit_rate", projectPriceBili.getText().toString());      //预约金占比
        params.put("is_yuyue", projectStatusInt);                           //状态
        // Edit mode adds the item id and posts to the update endpoint; add mode posts the same
        // fields without it.
        if (editType == 1) {
            params.put("product_id", id);
            url = "https://api.example/doctor-user/update-product";
        } else {
            url = "https://api.example/doctor-user/add-product";
        }
        LogUtils.e(params + url);
        // As in initData, error code 1 counts as success and reaches mHandler1 as what 0; network
        // failures are only logged and leave the form open.
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                res = GsonUtils.toObj(s, Result.class);
                if (res.getError() == 1) {
                    mHandler1.sendEmptyMessage(0);
                } else {
                    mHandler1.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }


    //初始化项目选择下拉款
    private void initProjectDialog() {
        // Builds the two-level category popup once, hidden: the left list holds first-level
        // categories and the right list the children of the tapped parent. Its dismiss listener
        // restores the arrows and full window alpha.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_project_dialog, null);

        //一级分类
        RecyclerView mParentRecyclerView = (RecyclerView) view.findViewById(R.id.popup_parent_rv);

        //二级分类
        RecyclerView mChildRecyclerView = (RecyclerView) view.findViewById(R.id.popup_child_rv);

        //去除上面灰线
        view.findViewById(R.id.top_line).setVisibility(View.GONE);

        //去除外边距
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.popup_layout);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearLayoutParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(linearLayoutParams);

        //一级分类
        LinearLayoutManager parentLinearLayoutManager = new LinearLayoutManager(ProjectAddActivity.this);
        parentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mParentRecyclerView.setLayoutManager(parentLinearLayoutManager);
        // Both adapters start with empty lists; mHandler fills them once the category reply
        // arrives.
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectClassifySelectAdapter(ProjectAddActivity.this, mProjectList, true);
        mParentRecyclerView.setAdapter(mProjectAdapter);

        //二级分类
        LinearLayoutManager childLinearLayoutManager = new LinearLayoutManager(ProjectAddActivity.this);
        parentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChildRecyclerView.setLayoutManager(childLinearLayoutManager);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectClassifySelectAdapter(ProjectAddActivity.this, mProjectChildList, false);
        mChildRecyclerView.setAdapter(mProjectChildAdapter);

        // Focus on the root view lets it receive the back key handled below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mProjectWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mProjectWindow.setFocusable(true);
        mProjectWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                setBackgroundAlpha(1f);
            }
        });

        //返回键关闭窗口
        view.setOnKeyListener(new View.OnKeyListener() {
            // Consumes the back key to close only the popup; other keys pass on.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mProjectWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mProjectWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        //一级分类点击事件
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int pos) {
                // Looks up the tapped parent in mProjectList, the list given to the parent
                // adapter, and shows its children on the right; the data argument is not used.
                mProjectChildAdapter.refreshList(mProjectList.get(pos).getChildren());
                selectProjectIndex = pos;
            }
        });

        //二级分类点击事件
        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int pos) {
                // A child tap commits the choice: the category label and projectID change, the
                // name is copied only in add mode so an edited name survives, and the popup
                // closes.
                addProjectName.setText(data.getName());
                projectID = data.getId();
                if (editType == 0) {
                    projectName.setText(data.getName());
                }
                initSelctView(null);
                mProjectWindow.dismiss();
            }
        });
    }

    //初始化状态下拉框
    private void initProjectStatus() {
        // Builds the status popup from two fixed entries, id "1" bookable and id "0" not bookable.
        // The chosen entry's id becomes projectStatusInt, so these ids are the values posted as
        // is_yuyue.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView mSelectLocationRecyclerView = (RecyclerView) view.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProjectAddActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSelectLocationRecyclerView.setLayoutManager(linearLayoutManager);
        List<ProjectCategoryDetailBean.Brothers> list = new ArrayList<>();
        ProjectCategoryDetailBean.Brothers yujue = new ProjectCategoryDetailBean.Brothers();
        yujue.setId("1");
        yujue.setName("可预约");
        list.add(0, yujue);
        ProjectCategoryDetailBean.Brothers buyujue = new ProjectCategoryDetailBean.Brothers();
        buyujue.setId("0");
        buyujue.setName("不可预约");
        list.add(1, buyujue);
        mSelectLocationAdapter = new ProjectSelectLocationAdapter(ProjectAddActivity.this, list);
        mSelectLocationRecyclerView.setAdapter(mSelectLocationAdapter);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

        //返回键关闭窗口
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                setBackgroundAlpha(1f);
            }
        });

        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int pos) {
                addProjectStatus.setText(data.getName());
                projectStatusInt = data.getId();
                initSelctView(null);
                // Dismissing also runs the listener above, which resets the arrows and window
                // alpha.
                popupWindow.dismiss();
            }
        });
    }

    //MENU显示的方式
    private void showAsDown(View view, PopupWindow window) {
        // On API 24 and newer, measures the space below the anchor as screen height minus the
        // anchor's bottom edge in screen coordinates. Only the category popup is resized, 50 px
        // shorter than that space: a 1920 px screen with the anchor bottom at 400 gives 1520 and a
        // popup height of 1470. Both branches show the window at the bottom, and the backdrop is
        // dimmed to half.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0版本兼容
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (window == mProjectWindow) {
                h = h - 50;
                window.setHeight(h);
            }
            window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }

        setBackgroundAlpha(0.5f);
    }

    /**
     * Decodes the gray arrow and sets it on both rows, then, when a view is given, swaps that one
     * to the highlighted up arrow; passing null just resets both. Bitmaps are decoded anew on
     * every call.
     */
    private void initSelctView(ImageView iv) {
        Bitmap mSelect = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_gray_right);
        projectSelectRightAdd.setImageBitmap(mSelect);
        projectStatusAdd.setImageBitmap(mSelect);
        if (iv != null) {
            iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_top_maincolor));
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window, not a single view: showAsDown sets 0.5
        // and each popup's dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //一级分类和二级分类的数据
    Handler mHandler = new Handler() {
        // Runs category results on the looper of the thread that built the activity. Case 0 needs
        // mProjectAdapter and mProjectChildAdapter, which initProjectDialog creates in initView;
        // cases 1 and -1 toast the server message only when it is not empty.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mProjectAdapter.refreshList(mBean.getData().getList());
                    // When the list has at least one parent, the first parent's children
                    // fill the second list until another parent is tapped.
                    if (!mBean.getData().getList().isEmpty()) {
                        mProjectChildAdapter.refreshList(mBean.getData().getList().get(0).getChildren());
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    //提交操作的结果
    Handler mHandler1 = new Handler() {
        // Case 0 is a successful submit: it toasts the server message, returns RESULT_OK to the
        // caller and closes. Cases 1 and -1 only toast a non-empty message and keep the form open
        // for another try.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.show(res.getErrorMsg());
                    setResult(Activity.RESULT_OK);
                    myFinish();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(res.getErrorMsg())) {
                        ToastUtils.show(res.getErrorMsg());
                    }
                    break;
                case -1:
                    if (!TextUtils.isEmpty(res.getErrorMsg())) {
                        ToastUtils.show(res.getErrorMsg());
                    }
                    break;
            }
        }
    };
}
