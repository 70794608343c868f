/*
 * Runs the first step of a doctor settle-in form: it loads the user's saved details from the
 * server, lets the user edit each field, and posts the form. Plain fields are edited in other
 * activities and come back through onActivityResult. Position and department are picked from
 * server lists in a bottom sheet, and the region is picked from a three-level list read from
 * region.json. Both network callbacks only store the parsed result in mResult or mBean and send a
 * code to mHandler, which hides the loading dialog and does all view updates. The string fields
 * hold the form values that saveInfo sends.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Ares;
import com.rallefen.cxapp.bean.AresBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.RuZhuInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.project.activity.NewProjectSelectActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each editable row is a MineListItemLinearLayout whose right-hand text shows the current value,
 * while a matching String field holds what is actually posted.
 */
public class MineEditInfoActivity extends BaseActivity implements View.OnClickListener {
    private MyTitle mEditTitle;
    private ImageView mEditTopBg;
    private MineListItemLinearLayout mEditName;
    private MineListItemLinearLayout mEditJigou;
    private MineListItemLinearLayout mEditJob;
    private MineListItemLinearLayout mEditJineng;
    private MineListItemLinearLayout mEditProduct;
    /**
     * Request codes passed to launchActivityForResult and matched again in onActivityResult to
     * decide which row and field the returned "value" goes to.
     */
    public static final int EDIT_TYPE_NAME = 10101;
    public static final int EDIT_TYPE_JIGOU = 10102;
    public static final int EDIT_TYPE_SIGN = 10103;
    public static final int EDIT_TYPE_JINENG = 10104;
    public static final int EDIT_TYPE_PRODUCT = 10105;
    public static final int EDIT_TYPE_JOB = 10106;
    public static final int EDIT_TYPE_CARDID = 10107;
    /**
     * Form values sent by saveInfo; each starts empty so an untouched field is posted as an empty
     * string.
     */
    String name = "";
    String jigou = "";
    /**
     * Institution id returned by the organisation picker as "value_id", or taken from org_id in
     * the loaded info.
     */
    String jigou_id = "";
    /**
     * Position as its index in the server's positions list, kept as text, e.g. "2" for the third
     * entry; strJob holds the matching label.
     */
    String job = "";
    String jineng = "";
    String product = "";
    private TextView mEditSaveBtn;
    private MineListItemLinearLayout mEditClass;
    private MineListItemLinearLayout mEditAddress;
    private MineListItemLinearLayout mSign;
    /**
     * Department as its index in the server's departments list, kept as text in the same way as
     * job.
     */
    String strClass = "";
    /**
     * Comma-joined province, city and district ids; rebuilt in checkInput right before each save.
     */
    String address = "";
    String sign = "";
    /**
     * Parsed load response; stays null until the load succeeds, which is why the position and
     * department rows do nothing before then.
     */
    private RuZhuInfoBean mBean;
    private TextView mEditHint;
    private CheckBox mEditCb;
    /**
     * Position label saved into MyInfo after a successful save, while job holds only the index.
     */
    String strJob = "";
    /**
     * Message codes sent to mHandler by the network callbacks; the handler switches on them.
     */
    private static final int GET_DATA_SUCCESS = 2;
    private static final int SUCCESS = 1;
    private static final int ERROR = 0;
    private static final int OTHER_ERROR = -1;
    /**
     * Last parsed server reply, shared by both requests; the handler reads its error message when
     * reporting OTHER_ERROR.
     */
    Result mResult;

    @Override
    public void initView() {
        // Root content view, used later as the anchor when the region popup is shown at the
        // bottom.
        contentView = findViewById(android.R.id.content);
        //添加到加入的list中
        ActivityUtils.addActivity("one", this);
        // 展示加载框
        UIUtils.showLoadDialog(this);
        // Views must be found before the title setup and listener registration that follow, since
        // both use these fields.
        findView();
        initViewY();
        setClickListener();
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        //用户id
        map.put("user_id", MyInfo.get().getMd5UserId());
        // Fetches the saved settle-in data for the current user; the reply is parsed twice, once
        // into Result for the error flag and once into RuZhuInfoBean for the data.
        HttpUtils.Post(map, "https://api.example/approve/settlein-one", new IHttpState() {
            @Override
            public void success(String string) {
                //成功
                LogUtils.e(string);
                mResult = GsonUtils.toObj(string, Result.class);
                //判断
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(string, RuZhuInfoBean.class);
                    mHandler.sendEmptyMessage(GET_DATA_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(OTHER_ERROR);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // A transport failure also goes through OTHER_ERROR; if mResult has no message,
                // the handler escalates it to ERROR.
                mHandler.sendEmptyMessage(OTHER_ERROR);
            }

            @Override
            public void progress(float v, long l) {

            }
        });

        // Loads the region tree that showAreaChooseDialog reads; it must be set before the address
        // row is tapped.
        mAresBean = Ares.getList(this, "region.json", AresBean.class);

    }

    private void findView() {
        mEditTitle = findViewById(R.id.edit_title);
        mEditName = findViewById(R.id.edit_name);
        mEditJigou = findViewById(R.id.edit_jigou);
        mEditJob = findViewById(R.id.edit_job);
        mEditJineng = findViewById(R.id.edit_jineng);
        mEditProduct = findViewById(R.id.edit_product);
        mEditSaveBtn = findViewById(R.id.edit_save_btn);
        mEditClass = findViewById(R.id.edit_class);
        mEditAddress = findViewById(R.id.edit_address);
        mSign = findViewById(R.id.edit_sign);
        mEditHint = findViewById(R.id.edit_hint);
        mEditCb = findViewById(R.id.edit_cb);
    }


    private void initViewY() {
        mEditTitle.setTitle("医生认证");
        mEditTitle.setShowLeftImg(true);
        mEditTitle.setLeftImage(R.mipmap.icon_left_back);
        // The back arrow leaves through myFinish rather than stepping back through the form.
        mEditTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mEditSaveBtn.setText("下一步");

    }

    private void setClickListener() {
        mEditName.setOnClickListener(this);
        mEditJigou.setOnClickListener(this);
        mEditJob.setOnClickListener(this);
        mEditJineng.setOnClickListener(this);
        mEditProduct.setOnClickListener(this);
        mEditSaveBtn.setOnClickListener(this);
        mEditClass.setOnClickListener(this);
        mEditAddress.setOnClickListener(this);
        mSign.setOnClickListener(this);
        // The hint text works as a link to the agreement page; the checkbox is not registered
        // because only its checked state is read, in checkInput.
        mEditHint.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is built on every click and filled only by the branches that start
        // another activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.edit_save_btn:
                //保存信息
                saveInfo();
                break;
            case R.id.edit_hint:
                //协议
                bundle.putString("data", "https://api.example/authopen/settle-protocol");
                ActivityUtils.launchActivity(this, HrefActivity.class, bundle);
                break;
            case R.id.edit_name:
                // The edit arrow is hidden once the server reports the user as certified, so its
                // visibility doubles as the lock on the name field.
                if (mEditName.getShowRightImg()) {
                    //编辑姓名
                    bundle.putString("type", "姓名");
                    bundle.putString("content", mEditName.getRightText());
                    ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_NAME);
                } else {
                    ToastUtils.show("已认证用户不能修改姓名！");
                }
                break;
            case R.id.edit_jigou:
                //编辑机构
                bundle.putString("type", "机构名称");
                bundle.putString("content", mEditJigou.getRightText());
                ActivityUtils.launchActivityForResult(this, JobOrgActivity.class, bundle, EDIT_TYPE_JIGOU);
                break;
            case R.id.edit_job:
                //职位
                if (mBean != null) {
                    showJobDialog(mBean.getData().getPositions(), 1);
                }
                break;
            case R.id.edit_class:
                //科室
                if (mBean != null) {
                    showJobDialog(mBean.getData().getDepartments(), 2);
                }
                break;
            case R.id.edit_address:
                //显示省市区的Dialog

                showAreaChooseDialog();

                break;
            case R.id.edit_jineng:
                //编辑技能
                bundle.putString("content", mEditJineng.getRightText());
                // The skills picker gets the type "1" instead of a label and sends back the chosen
                // ids as "resCatids".
                bundle.putString("type", "1");
                LogUtils.e("进入 NewProjectSelectActivity");
                ActivityUtils.launchActivityForResult(this, NewProjectSelectActivity.class, bundle, EDIT_TYPE_JINENG);
                break;
            case R.id.edit_product:
                //编辑个人介绍
                bundle.putString("type", "个人介绍");
                bundle.putString("content", mEditProduct.getRightText());
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_PRODUCT);
                break;
            case R.id.edit_sign:
                //编辑签名
                bundle.putString("type", "个性签名");
                bundle.putString("content", mSign.getRightText());
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_SIGN);
                break;
        }
    }

    //职位，科室对应的dialog
    private void showJobDialog(List<String> list, final int type) {
        // The list is fixed at 300 dp tall inside the sheet, and the tapped row's index is stored
        // as text while its label is shown in the row.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        ListView lv = new ListView(this);
        lv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(300)));
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, list));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 fills the position fields and type 2 the department field; labels are
                // read back from mBean, which matches the list shown because both callers pass
                // mBean's own lists.
                if (type == 1) {
                    //职位
                    job = position + "";
                    mEditJob.setRightText(mBean.getData().getPositions().get(position));
                    strJob = mBean.getData().getPositions().get(position);
                } else if (type == 2) {
                    //科室
                    strClass = position + "";
                    mEditClass.setRightText(mBean.getData().getDepartments().get(position));
                }
                // One tap both chooses and closes the sheet, so there is no separate confirm step.
                dialog.dismiss();
            }
        });
        dialog.setContentView(lv);

        dialog.show();
    }

    private void saveInfo() {
        // checkInput always rebuilds the address before testing the checkbox, so the address is
        // refreshed even when the save is refused.
        if (checkInput()) {
            // The loading dialog is hidden again by mHandler when the post answers.
            UIUtils.showLoadDialog(this);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", MyInfo.get().getMd5UserId());
            //姓名
            map.put("name", name);
            //地区ids [省,市,区]
            map.put("diqu_ids", address);
            //机构名称
            map.put("infirmary", jigou);
            //机构id
            map.put("org_id", jigou_id);
            //科室
            map.put("department", strClass);
            //职位
            map.put("position", job);
            //技能
            map.put("catids", jineng);
            //个人介绍
            map.put("intro", product);
            //个性签名
            map.put("signature", sign);
            // Posts the whole form in one request; success moves on to the second step through the
            // SUCCESS message.
            HttpUtils.Post(map, "https://api.example/approve/handel-settlein-one", new IHttpState() {
                @Override
                public void success(String string) {
                    LogUtils.e(string);
                    mResult = GsonUtils.toObj(string, Result.class);
                    if (mResult.getError() == 1) {
                        mHandler.sendEmptyMessage(SUCCESS);
                    } else {
                        mHandler.sendEmptyMessage(OTHER_ERROR);
                    }
                }

                @Override
                public void error(Throwable throwable) {
                    // Unlike the load request, a transport failure here goes straight to ERROR,
                    // which shows a toast and closes the screen.
                    mHandler.sendEmptyMessage(ERROR);
                }

                @Override
                public void progress(float v, long l) {

                }
            });

        }
    }

    private boolean checkInput() {
        // Joins the three region ids in order, e.g. province "11", city "1101" and district
        // "110101" give "11,1101,110101".
        address = provinceId + "," + cityId + "," + districtId;
        // The agreement checkbox is the only check that can block saving; the other fields are
        // posted as they are.
        if (!mEditCb.isChecked()){
            ToastUtils.show("请先同意用户协议");
            return false;
        }
        return true;
    }

    /**
     * Region popup, built on the first call to showAreaChooseDialog and reused afterwards, so the
     * lists keep their last state between openings.
     */
    PopupWindow builder;
    private View contentView;
    AresBean mAresBean;
    /**
     * Name lists backing the three columns; the city and district adapters wrap these same lists,
     * so changing a list and notifying its adapter refreshes the column.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> districtList = new ArrayList<>();
    /**
     * Indexes of the tapped province and city, used to walk mAresBean when a lower level is
     * picked.
     */
    private int provinceIndex;
    /**
     * Ids that checkInput joins into address; they are set by a final pick in the popup or from
     * the loaded info.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private int cityIndex;
    private int districtIndex;
    ArrayAdapter<String> cityAdaptre;
    ArrayAdapter<String> districtAdaptre;

    private void showAreaChooseDialog() {
        // Only the first call builds the views and listeners; later calls just dim the window and
        // show the same popup again.
        if (builder == null) {

            View view = View.inflate(this, R.layout.dialog_thred_list, null);

            final ListView lvProvince = view.findViewById(R.id.lv_province);
            final ListView lvCity = view.findViewById(R.id.lv_city);
            final ListView lvDistrict = view.findViewById(R.id.lv_district);
            TextView tvDiss = view.findViewById(R.id.tv_diss);

            tvDiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing runs poponDismissListener, which restores the window's full
                    // opacity.
                    builder.dismiss();
                }
            });

            // The province list is filled once here, so it is never refilled when the popup is
            // reused.
            for (AresBean.ListBean listBean : mAresBean.getList()) {
                provinceList.add(listBean.getName());
            }

            lvProvince.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, provinceList));
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    provinceIndex = position;
                    // provinceId, cityId and districtId keep their earlier values until a
                    // district, or a city without districts, is picked.
                    // The city adapter wraps cityList itself, so clearing and refilling this list
                    // and then calling notifyDataSetChanged is enough to refresh the view.
                    cityList.clear();
                    // Refills the city names from the tapped province's children, keeping the same
                    // order so a city row index matches getChild() index.
                    for (AresBean.ListBean.ChildBeanX childBeanX : mAresBean.getList().get(position).getChild()) {
                        cityList.add(childBeanX.getName());
                    }
                    // The city adapter is created on the first province tap and only notified
                    // after that, because it keeps pointing at cityList.
                    if (cityAdaptre == null) {
                        cityAdaptre = new ArrayAdapter<String>(MineEditInfoActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, cityList);
                        lvCity.setAdapter(cityAdaptre);
                    } else {
                        cityAdaptre.notifyDataSetChanged();
                    }
                    if (districtAdaptre != null) {
                        // Clearing through the adapter also empties districtList, which it wraps,
                        // so districts of the old city do not remain under a new province.
                        districtAdaptre.clear();
                    }

                }
            });

            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Drops the previous city's districts before deciding whether this city has
                    // any.
                    districtList.clear();
                    cityIndex = position;

                    // 没有下级区县时直接以城市作为最终选择
                    if (mAresBean.getList().get(provinceIndex).getChild().get(position).getChild().size() == 0) {
                        if (districtAdaptre != null) {
                            // The district list was just emptied, so the notify clears the column.
                            districtAdaptre.notifyDataSetChanged();
                        }
                        provinceId = mAresBean.getList().get(provinceIndex).getId();
                        cityId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                        districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                        mEditAddress.setRightText(mAresBean.getList().get(provinceIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName());
                        builder.dismiss();
                        return;
                    }
                    // Districts are listed in getChild() order so the tapped row index can be used
                    // directly in the district click handler.
                    for (AresBean.ListBean.ChildBeanX.ChildBean childBean : mAresBean.getList().get(provinceIndex).getChild().get(position).getChild()) {
                        districtList.add(childBean.getName());
                    }
                    if (districtAdaptre == null) {
                        districtAdaptre = new ArrayAdapter<String>(MineEditInfoActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, districtList);
                        lvDistrict.setAdapter(districtAdaptre);
                    } else {
                        districtAdaptre.notifyDataSetChanged();
                    }
                }
            });

            lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A district tap is a final choice: it records all three ids and shows the
                    // three names joined by spaces.
                    districtIndex = position;
                    builder.dismiss();
                    provinceId = mAresBean.getList().get(provinceIndex).getId();
                    cityId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                    districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getId();
                    mEditAddress.setRightText(mAresBean.getList().get(provinceIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getName());

                }
            });

            // The popup is two fifths of the display height, e.g. 1920 px high gives 768 px, and
            // is focusable so it closes on outside touches.
            builder = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getWindowManager().getDefaultDisplay().getHeight() / 2.5), true);
            builder.setOutsideTouchable(true);
            builder.setFocusable(true);
            // A background drawable is set so that outside touches reach the popup and close it.
            builder.setBackgroundDrawable(new BitmapDrawable());
            builder.setContentView(view);
            // Dims the whole window while the popup is open; the dismiss listener sets it back.
            backgroundAlpha(0.5f);
            builder.setOnDismissListener(new poponDismissListener());
            builder.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.5f);
            builder.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; with RESULT_OK every branch reads "value" as the text
        // to show.
        if (resultCode == RESULT_OK) {
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case EDIT_TYPE_NAME:
                    mEditName.setRightText(value);
                    // The field is read back from the row, so it holds exactly what the row
                    // displays.
                    name = mEditName.getRightText();
                    break;
                case EDIT_TYPE_JIGOU:
                    mEditJigou.setRightText(value);
                    jigou = mEditJigou.getRightText();
                    // The institution id comes as a separate extra and is kept next to the name.
                    jigou_id = data.getStringExtra("value_id");
                    break;
                case EDIT_TYPE_JINENG:
                    mEditJineng.setRightText(value);
                    // The row shows the readable "value", while the field keeps "resCatids", the
                    // ids format the save request sends.
                    jineng = data.getStringExtra("resCatids");
                    break;
                case EDIT_TYPE_PRODUCT:

                    mEditProduct.setRightText(value);
                    product = mEditProduct.getRightText();
                    break;
                case EDIT_TYPE_SIGN:
                    mSign.setRightText(value);
                    // Sign takes the returned text directly instead of reading it back from the
                    // row.
                    sign = value;
                    break;


            }
        }
    }

    /**
     * Restores full window opacity whenever the region popup closes, whichever way it was closed.
     */
    public class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        //在dismiss中恢复透明度
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha runs from 0.0, fully transparent, to 1.0, opaque; the popup uses 0.5 to dim the
        // screen behind it.
        lp.alpha = f; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mine_edit_info;
    }


    /**
     * Created on the thread that builds the activity, so the network callbacks' messages are
     * handled there and views are updated from that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends the current request, so the loading dialog is hidden before any
            // case runs.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case SUCCESS:

                    // Only after a successful save are the name and the position label written to
                    // MyInfo; EventBean 7 is then posted before the second step opens.
                    MyInfo.get().setName(name);
                    MyInfo.get().setJob(strJob);
                    EventBus.getDefault().post(new EventBean(7));
                    //成功，跳转入驻认证信息2
                    ActivityUtils.launchActivity(MineEditInfoActivity.this, MineEditInfo2Activity.class);
                    break;
                case ERROR:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // A network error closes this screen, whether it happened during loading or
                    // saving.
                    myFinish();
                    break;
                case OTHER_ERROR:
                    // A server message is shown if there is one; if not, the handler sends itself
                    // ERROR, which toasts and closes the screen.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        Toast.makeText(MineEditInfoActivity.this, mResult.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        mHandler.sendEmptyMessage(ERROR);
                    }
                    break;
                case GET_DATA_SUCCESS:
                    //请求数据成功
                    RuZhuInfoBean.RuZhuInfo info = mBean.getData().getInfo();
                    // An attestation value of "1" locks the name by hiding the row's edit arrow;
                    // any other value leaves it editable.
                    if ("1".equals(info.getIsattestation())) {
                        //用户已认证
                        mEditName.setShowRightImg(false);
                    } else {
                        //用户没认证
                        mEditName.setShowRightImg(true);

                    }

                    //name
                    if (!TextUtils.isEmpty(info.getName())) {
                        mEditName.setRightText(info.getName());
                        name = info.getName();

                    }
                    //机构
                    if (!TextUtils.isEmpty(info.getInfirmary())) {
                        mEditJigou.setRightText(info.getInfirmary());
                        jigou = info.getInfirmary();
                        if (!TextUtils.isEmpty(info.getOrg_id())) {
                            jigou_id = info.getOrg_id();
                        }

                    }
                    //职位

                    if (!TextUtils.isEmpty(info.getPosition())) {
                        // The saved position is an index sent as numeric text, e.g. "2" shows
                        // positions.get(2) and keeps job as "2"; an index outside the list leaves
                        // the row empty.
                        for (int i = 0; i < mBean.getData().getPositions().size(); i++) {
                            if (i == Integer.parseInt(info.getPosition())) {
                                mEditJob.setRightText(mBean.getData().getPositions().get(i));
                                job = info.getPosition();
                            }
                        }

                    }


                    //技能
                    if (info.getCatids().size() > 0) {
                        mEditJineng.setRightText(info.getCatids_name());
                        List<Map<String, String>> catids = new ArrayList<>();
                        Map<String, String> map;
                        for (int i = 0; i < info.getCatids().size(); i++) {
                            map = new HashMap<>();
                            map.put("project_id", info.getCatids().get(i).getClassify_id());
                            map.put("name", info.getCatids().get(i).getName());
                            catids.add(map);
                        }
                        jineng = GsonUtils.toJson(catids);
                        LogUtils.e(jineng);
                    }
                    //个人介绍
                    if (!TextUtils.isEmpty(info.getIntro())) {
                        mEditProduct.setRightText(info.getIntro());
                        product = info.getIntro();
                    }
                    //地区
                    if (!TextUtils.isEmpty(info.getCity_id())) {
                        mEditAddress.setRightText(info.getDiqu_ids());
                        provinceId = info.getProvince_id();
                        cityId = info.getCity_id();
                        districtId = info.getArea_id();
                    }
                    if (!TextUtils.isEmpty(info.getDepartment())) {
                        // The saved department is an index into the departments list, read the
                        // same way as position but without a range check.
                        mEditClass.setRightText(mBean.getData().getDepartments().get(Integer.parseInt(info.getDepartment())));
                        strClass = info.getDepartment();
                    }
                    if (!TextUtils.isEmpty(info.getView_signature())) {
                        mSign.setRightText(info.getView_signature());
                        sign = info.getView_signature();
                    }

                    // Builds the skill ids as a string ending in ";", e.g. ids 3 and 7 give
                    // "3;7;", and stores it in MyInfo even when it is empty.
                    String register = "";
                    if (mBean.getData().getInfo().getCatids() != null && mBean.getData().getInfo().getCatids().size() > 0) {
                        for (int i = 0; i < mBean.getData().getInfo().getCatids().size(); i++) {
                            register += mBean.getData().getInfo().getCatids().get(i).getClassify_id() + ";";
                        }
                    }
                    LogUtils.e(register);
                    MyInfo.get().setJinengId(register);
                    break;
            }
        }
    };




}
