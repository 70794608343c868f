/*
 * Shows a client's profile from the ClientInfoBean passed in the launching intent, lets the user
 * change each field, and posts the changes to the server. initView reads the "uid" and "data"
 * extras, fills the rows in setInfo, wires the row clicks, builds the birthday picker and loads
 * the region list. Text rows are edited in EditInfoActivity and come back through onActivityResult
 * keyed by request code, while sex, marriage, city and birthday are picked in place. saveData,
 * updateRemark and saveLabelData each post a form and hand the reply to mHandler through the
 * shared mResult field, so toasts and finishing run on the main thread.
 */
package com.rallefen.cxapp.view.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Ares;
import com.rallefen.cxapp.bean.AresBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.RegexUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.EditInfoActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.adapter.ClientLabelAdapter;
import com.rallefen.cxapp.view.client.bean.ClientInfoBean;
import com.rallefen.cxapp.view.client.bean.UserLabelAll;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Keeps all state for one edit session in fields: the client id, the loaded bean, the picked
 * region ids and names, the last sent label ids and the last server reply.
 */
public class ClientUserDetailEditActivity extends BaseActivity {

    @BindView(R.id.mUserHeadImgView)
    ImageView mUserHeadImgView;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mUserSexIv)
    ImageView mUserSexIv;
    @BindView(R.id.mUserSex)
    TextView mUserSex;
    @BindView(R.id.mUserAge)
    TextView mUserAge;
    @BindView(R.id.mUserPho)
    TextView mUserPho;
    @BindView(R.id.mUserAddress)
    TextView mUserAddress;
    @BindView(R.id.mUserLabelRv)
    RecyclerView mUserLabelRv;
    @BindView(R.id.mUserRemark_tv)
    EditText mUserRemark;
    @BindView(R.id.user_flag)
    TextView userFlag;
    @BindView(R.id.user_info_Layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.mShowPho)
    ImageView mShowPho;
    /**
     * Request code for the remark editor. Codes 100 to 106 must stay distinct because
     * onActivityResult tells results apart only by them.
     */
    final int UPDATE_REMARK = 100;
    @BindView(R.id.mClientNameMLayout)
    MineListItemLinearLayout mClientNameMLayout;
    @BindView(R.id.mClientSexMLayout)
    MineListItemLinearLayout mClientSexMLayout;
    @BindView(R.id.mClientIdCardMLayout)
    MineListItemLinearLayout mClientIdCardMLayout;
    @BindView(R.id.mClientMobileMLayout)
    MineListItemLinearLayout mClientMobileMLayout;
    @BindView(R.id.mClientBirthdayMLayout)
    MineListItemLinearLayout mClientBirthdayMLayout;
    @BindView(R.id.mClientNationalityMLayout)
    MineListItemLinearLayout mClientNationalityMLayout;
    @BindView(R.id.mClientLocationCityMLayout)
    MineListItemLinearLayout mClientLocationCityMLayout;
    @BindView(R.id.mClientMarriageStatusMLayout)
    MineListItemLinearLayout mClientMarriageStatusMLayout;
    @BindView(R.id.mSave_sub)
    TextView mSaveSub;
    @BindView(R.id.mTitle)
    MyTitle mTitle;

    private ClientInfoBean mBean;
    /**
     * Request codes for EditInfoActivity launches. Each one names the row whose right text
     * receives the returned "value" extra.
     */
    final int EDIT_TYPE_NAME = 102;
    final int EDIT_TYPE_MZ = 103;
    final int EDIT_TYPE_HY = 104;
    final int EDIT_TYPE_ID = 105;
    final int EDIT_MOBILE = 106;

    /**
     * Client id from the "uid" extra. Whenever it is non-null, saveData skips its name and mobile
     * checks, and it is sent as "uid" with remark and label saves.
     */
    private String mUId = "";
    /**
     * Last reply parsed by any of the three requests. mHandler reads whatever reply was stored
     * last when its message arrives.
     */
    Result mResult;
    /**
     * Set once a remark or label change is sent, so leaving through the title back arrow reports
     * RESULT_OK to the caller.
     */
    private boolean isEdit = false;

    /**
     * Every reply from a request lands here, and the loading dialog is hidden first whatever the
     * code is. Codes: -1 shows the network-error toast. 0 is a saved profile: it returns RESULT_OK
     * and finishes, showing the server's message when it sent one. 5 (a saved remark or label)
     * toasts the server message when there is one and stays open. Any other code only hides the
     * dialog.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 5:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private String mUserPhone = "";
    /**
     * Province and city ids and names start empty. setInfo fills them from the bean, a city pick
     * in showAreaChooseDialog replaces them, and saveData sends them as they stand.
     */
    private String mProvinceId = "";
    private String mCityId = "";
    private String mProvinceName = "";
    private String mCityName = "";

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_user_details_edit;
    }

    @Override
    public void initView() {

        // The back arrow reports RESULT_OK only after a remark or label was sent. Otherwise it
        // finishes with no result set.
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    setResult(RESULT_OK);
                }
                myFinish();
            }
        });


        // Both extras may be absent. A null bean makes setInfo hide the summary block, and a null
        // uid turns on the input checks in saveData.
        mUId = getIntent().getStringExtra("uid");
        mBean = (ClientInfoBean) getIntent().getSerializableExtra("data");
        // pvTime must exist before the birthday row is tapped, and mAresBean before the city row
        // is tapped. Both are built here, before any click can arrive.
        setInfo();
        setListener();
        initTimePicker();
        mAresBean= Ares.getList(this,"region.json",AresBean.class);
    }

    private void saveData() {
        Map<String ,String > map  = new HashMap<>();
        // With a uid, the record is updated without checks. Without one, a blank name, or a mobile
        // that is not eleven characters or is rejected by RegexUtils.isMobile, stops the save with
        // a toast.
        if (mUId!=null){
            map.put("uid",mUId);
        }else {
            if (TextUtils.isEmpty(mClientNameMLayout.getRightText().trim())) {
                ToastUtils.show("请输入患者姓名~");
                return;
            }
           else if (mClientMobileMLayout.getRightText().length()!=11||!RegexUtils.isMobile(mClientMobileMLayout.getRightText())) {
                ToastUtils.show("请输入正确手机号~");
                return;
            }
        }
        // Labels are mapped back to the codes that setInfo decodes: 未婚 to "0", 已婚 to "1", 男 to "0"
        // and 女 to "1". Anything else, such as the "-" placeholder, is sent as an empty string.
        String hyzk ="";
        String sex ="";
        if ("未婚".equals(mClientMarriageStatusMLayout.getRightText())) {
            hyzk = "0";
        }else if("已婚".equals(mClientMarriageStatusMLayout.getRightText())){
            hyzk = "1";
        }
        if ("男".equals(mClientSexMLayout.getRightText())) {
            sex = "0";
        }else if("女".equals(mClientSexMLayout.getRightText())){
            sex = "1";
        }
        // Each row is sent as its displayed text, so the birthday goes as yyyy-MM-dd text. The
        // remark comes from the editable remark field, not from a row.
        map.put("doctor_id", MyInfo.get().getUserId());
        map.put("username",mClientNameMLayout.getRightText());
        map.put("province_id",mProvinceId);
        map.put("city_id",mCityId);
        map.put("province",mProvinceName);
        map.put("city",mCityName);
        map.put("sex",sex);
        map.put("nation",mClientNationalityMLayout.getRightText());
        map.put("hyzk",hyzk);
        map.put("csqr",mClientBirthdayMLayout.getRightText());
        map.put("sfz_nubmer",mClientIdCardMLayout.getRightText());
        map.put("zhusu",mUserRemark.getText().toString());
        map.put("mobile",mClientMobileMLayout.getRightText());
        LogUtils.e("====="+map.toString());
        HttpUtils.Post(map, "https://api.example/user/update-doctor-user-info", new IHttpState() {
            @Override
            public void success(String content) {
                LogUtils.e(content);
                mResult = GsonUtils.toObj(content, Result.class);
                // The server marks success with error equal to 1. Any other value is reported like
                // a network failure through message -1.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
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

    private void setInfo() {
        // Without a bean, nothing else is filled: the label adapter is not built and the region
        // ids and names stay empty.
        if (mBean == null) {
            userInfoLayout.setVisibility(View.GONE);
            userFlag.setVisibility(View.GONE);
            return;
        }
        userInfoLayout.setVisibility(View.VISIBLE);
        ClientInfoBean.DataBean data = mBean.getData();
        // Ids are copied whatever their value, while the province and city names are copied
        // further down only when both are present.
        mProvinceId = data.getProvince_id();
        mCityId = data.getCity_id();
        //头像
        BitmapUtils.showCircleImage(mUserHeadImgView, data.getHead_img_url());
        //姓名
        mUserName.setText(data.getUsername());
        //备注名称
        String mRemark = "";
        // The remark starts from zhusu, but when the bean holds remark history the last entry
        // wins. For example, zhusu "A" with history B, C shows "C".
        if (!TextUtils.isEmpty(data.getZhusu())) {
            mRemark = data.getZhusu();
        }
        if (data.getUser_beizhu_all() != null && data.getUser_beizhu_all().size() > 0) {
            mRemark = data.getUser_beizhu_all().get(data.getUser_beizhu_all().size() - 1).getBeizhu();
        }
        mUserRemark.setText(mRemark);
        //标签
        if (data.getUser_label_all() != null && data.getUser_label_all().size() > 0) {
            // Label ids 1 to 4 overwrite cat_name in the bean's own objects, so the adapter shows
            // those names. Other ids keep the name the server sent. For ids 1 and 4, temp becomes
            // 咨询中顾客，颜粉 with a full-width comma.
            String temp = "";
            for (UserLabelAll userLabel : data.getUser_label_all()) {
                switch (userLabel.getLabel_id()) {
                    case "1":
                        userLabel.setCat_name("咨询中顾客");
                        break;
                    case "2":
                        userLabel.setCat_name("已预约顾客");
                        break;
                    case "3":
                        userLabel.setCat_name("已手术顾客");
                        break;
                    case "4":
                        userLabel.setCat_name("颜粉");
                        break;
                    default:
                        break;
                }
                if ("".equals(temp)) {
                    temp = userLabel.getCat_name();
                } else {
                    temp += "，" + userLabel.getCat_name();
                }
            }
        }
        // This entry is appended to the bean's own list (or a new list when there is none) and
        // always sits last, as the "edit labels" entry. onActivityResult re-appends it after every
        // refresh, so that position holds.
        UserLabelAll userLabel = new UserLabelAll();
        userLabel.setCat_name("+ 编辑标签");
        List<UserLabelAll> labelList = data.getUser_label_all() != null ? data.getUser_label_all() : new ArrayList<UserLabelAll>();
        labelList.add(userLabel);
        mAdapter = new ClientLabelAdapter(this, labelList);
        mAdapter.setGrayStyle(true);
        mAdapter.setLastClick(true);
        // A horizontal LinearLayoutManager lays the labels out in one scrolling row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserLabelRv.setLayoutManager(mLinearLayoutManager);
        mUserLabelRv.setAdapter(mAdapter);
        mUserLabelRv.setVisibility(View.VISIBLE);
        //性别
        String sex = "-";
        if (!TextUtils.isEmpty(data.getSex()) && "0".equals(data.getSex())) {
            sex = "男";
        } else if (!TextUtils.isEmpty(data.getSex()) && "1".equals(data.getSex())) {
            sex = "女";
        }
        //性别图标
        if (!TextUtils.isEmpty(data.getSex()) && "0".equals(data.getSex())) {
            mUserSexIv.setVisibility(View.VISIBLE);
            mUserSexIv.setImageResource(R.mipmap.icon_sex_nan);
        } else if (!TextUtils.isEmpty(data.getSex()) && "1".equals(data.getSex())) {
            mUserSexIv.setVisibility(View.VISIBLE);
            mUserSexIv.setImageResource(R.mipmap.icon_sex_nv);
        } else {
            mUserSexIv.setVisibility(View.GONE);
        }
        //婚姻
        String hy = "-";
        if (!TextUtils.isEmpty(data.getHyzk()) && "0".equals(data.getHyzk())) {
            hy = "未婚";
        } else if (!TextUtils.isEmpty(data.getHyzk()) && "1".equals(data.getHyzk())) {
            hy = "已婚";
        }
        //年龄
        if (TextUtils.isEmpty(data.getAge())) {
            mUserAge.setText("--");
        } else {
            mUserAge.setText(data.getAge() + "岁");
        }
        //手机号码
        mUserPho.setText(RegexUtils.mobileDes(mUserPhone));
        //地址
        String address = "";
        // Both parts are needed. A province without a city leaves the address blank and keeps
        // mProvinceName and mCityName empty, so saveData sends empty names while still sending the
        // ids copied above.
        if (!TextUtils.isEmpty(data.getProvince()) && !TextUtils.isEmpty(data.getCity())) {
            address = data.getProvince() + " " + data.getCity();
            mProvinceName = data.getProvince();
            mCityName = data.getCity();
        }
        mUserAddress.setText(address);

        // The editable rows are seeded from the bean. saveData reads them back, so any row left
        // untouched is resent with its loaded value.
        mClientNameMLayout.setRightText(data.getUsername());
        mClientSexMLayout.setRightText(sex);
        mClientNationalityMLayout.setRightText(data.getNation());
        mClientMarriageStatusMLayout.setRightText(hy);
        mClientLocationCityMLayout.setRightText(address);
        mClientBirthdayMLayout.setRightText(data.getCsqr());
        mClientIdCardMLayout.setRightText(data.getSfz_nubmer());
        mClientMobileMLayout.setRightText(data.getMobile());
    }

    private void setListener() {
        mSaveSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        //姓名
        mClientNameMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "姓名");
                bundle.putString("content", mClientNameMLayout.getRightText());
                ActivityUtils.launchActivityForResult(ClientUserDetailEditActivity.this, EditInfoActivity.class, bundle, EDIT_TYPE_NAME);
            }
        });
        //民族
        mClientNationalityMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "民族");
                bundle.putString("content", mClientNationalityMLayout.getRightText());
                ActivityUtils.launchActivityForResult(ClientUserDetailEditActivity.this, EditInfoActivity.class, bundle, EDIT_TYPE_MZ);
            }
        });
        //婚姻
        mClientMarriageStatusMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHyPop();
            }
        });
        //身份证号码
        mClientIdCardMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "身份证号");
                bundle.putString("content", mClientIdCardMLayout.getRightText());
                ActivityUtils.launchActivityForResult(ClientUserDetailEditActivity.this, EditInfoActivity.class, bundle, EDIT_TYPE_ID);

            }
        });
        //手机号码
        mClientMobileMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "用户电话");
                bundle.putString("content", mClientMobileMLayout.getRightText());
                ActivityUtils.launchActivityForResult(ClientUserDetailEditActivity.this, EditInfoActivity.class, bundle, EDIT_MOBILE);

            }
        });

        //性别
        mClientSexMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexPop();
            }
        });
        //地址
        mClientLocationCityMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaChooseDialog();
            }
        });
        //生日
        mClientBirthdayMLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvTime is built in initTimePicker, which initView calls before any click can
                // reach this listener.
                pvTime.show(); //弹出时间选择器
            }
        });
    }

    /**
     * The popup writes the chosen label straight into the row. The position argument is ignored,
     * because saveData maps the text.
     */
    private void showSexPop() {
        List<String > mCoursePopList = new ArrayList<>();
        mCoursePopList.add("男");
        mCoursePopList.add("女");
        new ListPopWindowUtils().showWindow(this,R.id.user_sex_edit, mCoursePopList,"选择性别", new ListPopWindowUtils.ListPopListener(){
            @Override
            public void itemClick(String name,int pos){
                mClientSexMLayout.setRightText(name);
            }
        });
    }
    /**
     * Same popup as showSexPop, anchored by the same view id, offering the two marriage labels.
     */
    private void showHyPop() {
        List<String > mCoursePopList = new ArrayList<>();
        mCoursePopList.add("未婚");
        mCoursePopList.add("已婚");
        new ListPopWindowUtils().showWindow(this,R.id.user_sex_edit, mCoursePopList,"婚姻状况", new ListPopWindowUtils.ListPopListener(){
            @Override
            public void itemClick(String name,int pos){
                mClientMarriageStatusMLayout.setRightText(name);
            }
        });
    }

    TimePickerView pvTime;

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // Year, month and day are each formatted with a trailing space and read back through
        // Double.parseDouble, which ignores surrounding whitespace. A month text of "07 " becomes
        // 7.
        Date nowDate = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        int year = (int) Double.parseDouble(simpleDateFormat.format(nowDate));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM ");
        int month = (int) Double.parseDouble(simpleDateFormat2.format(nowDate));
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd ");
        int day = (int) Double.parseDouble(simpleDateFormat3.format(nowDate));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, hence month - 1. The latest choosable day is the
        // current one, so no birthday can lie in the future.
        endDate.set(year, month - 1, day);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mClientBirthdayMLayout.setRightText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#FF6834"))
                .setTextColorCenter(0xFF000000) //设置选中项的颜色
                .setTextColorOut(0xFF888888)//设置没有被选中项的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)//非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
    }

    /**
     * These adapters are created on first use and afterwards only notified, because they wrap the
     * cityList and districtList objects that are cleared and refilled in place.
     */
    ArrayAdapter<String> cityAdaptre;
    ArrayAdapter<String> districtAdaptre;
    /**
     * Indexes into mAresBean of the last province, city and district clicked. The city handler
     * reads provinceIndex, so a city is always resolved against the province clicked before it.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private String districtId;

    AresBean mAresBean;

    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> districtList = new ArrayList<>();
    /**
     * Built on the first open of the city picker and reused afterwards, keeping its lists and
     * listeners between opens.
     */
    PopupWindow builder;

    private void showAreaChooseDialog() {
        // The popup is created lazily. provinceList is filled only inside this branch, so later
        // opens do not add the provinces a second time.
        if (builder == null) {
            View view = View.inflate(this, R.layout.dialog_thred_list, null);
            ListView lvProvince = (ListView) view.findViewById(R.id.lv_province);
            ListView lvCity = (ListView) view.findViewById(R.id.lv_city);
            ListView lvDistrict = (ListView) view.findViewById(R.id.lv_district);
            TextView tv_diss = (TextView) view.findViewById(R.id.tv_diss);
            tv_diss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            // mAresBean must already be loaded here. initView loads it before any click can reach
            // this method.
            for (AresBean.ListBean listBean : mAresBean.getList()) {
                provinceList.add(listBean.getName());
            }
            lvProvince.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, provinceList));
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only the index is kept here. The province id and name are stored together
                    // with the city when a city is picked.
                    provinceIndex = i;//省级列表下标值，以便传递给城级列表
                    // The city column is refilled for the clicked province, and the district
                    // column is emptied so it does not show entries left from an earlier pick.
                    cityList.clear();
                    for (AresBean.ListBean.ChildBeanX childBean : mAresBean.getList().get(i).getChild()) {
                        cityList.add(childBean.getName());
                    }
                    // The city ListView has no adapter until the first province click, so no city
                    // row can be tapped before provinceIndex is set.
                    if (cityAdaptre == null) {
                        cityAdaptre = new ArrayAdapter<>(ClientUserDetailEditActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, cityList);
                        lvCity.setAdapter(cityAdaptre);
                    } else {
                        cityAdaptre.notifyDataSetChanged();
                    }
                    if (districtAdaptre != null)
                        districtAdaptre.clear();
                }
            });
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    districtList.clear();
                    cityIndex = position;
                    // A city pick settles the address. Province and city ids and names are stored
                    // for saveData, the row shows "province city", and the popup closes.
                    mProvinceId = mAresBean.getList().get(provinceIndex).getId();
                    mProvinceName = mAresBean.getList().get(provinceIndex).getName();
                    mCityId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                    mCityName = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName();
                    districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                    mClientLocationCityMLayout.setRightText(mAresBean.getList().get(provinceIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName());
                    builder.dismiss();
                }
            });
            lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A district pick appends the district name to the row text, giving "province
                    // city district", and stores districtId. It leaves the ids and names that
                    // saveData sends unchanged.
                    districtIndex = position;
                    builder.dismiss();
                    districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getId();
                    mClientLocationCityMLayout.setRightText(mAresBean.getList().get(provinceIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getName());
                }
            });
            // The popup is full width and the display height divided by 2.5, e.g. 768 pixels on a
            // 1920-pixel screen. Being focusable and outside-touchable with a background, it
            // closes on a tap outside.
            builder = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, (int) (getWindowManager().getDefaultDisplay().getHeight() / 2.5), true);
            builder.setOutsideTouchable(true);
            builder.setFocusable(true);
            builder.setBackgroundDrawable(new BitmapDrawable());
            builder.setContentView(view);
            //设置装载list的PopupWindow容器背景色透明度
            backgroundAlpha(0.5f);
            builder.setOnDismissListener(new poponDismissListener());
            builder.showAtLocation(mClientLocationCityMLayout, Gravity.BOTTOM, 0, 0);
        } else {
            // On later opens, the listener stored on the first open still undoes this dimming.
            backgroundAlpha(0.5f);
            builder.showAtLocation(mClientLocationCityMLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Dismiss listener for the city popup, which brings the window back to full opacity.
     */
    public class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies already queued for mHandler, so no queued toast or finish runs for this
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    ClientLabelAdapter mAdapter;
    public static final int UPDATE_LABEL = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. value is read up front because the row cases put it
        // straight into their row.
        if (resultCode == RESULT_OK) {
            String value=data.getStringExtra("value");
            switch (requestCode) {
                case UPDATE_REMARK:
                    updateRemark(data.getStringExtra("value"));
                    break;
                case UPDATE_LABEL: {
                    // Label names come back comma-separated and are rebuilt as chips, e.g. "A,B"
                    // gives A, B, then the edit entry. A null type_name leaves only the edit
                    // entry. The "type" extra is then passed to saveLabelData.
                    String typeName = data.getStringExtra("type_name");
                    List<UserLabelAll> list = new ArrayList<>();
                    if (typeName != null) {
                        String[] split = typeName.split(",");
                        for (String s : split) {
                            UserLabelAll userLabelAll = new UserLabelAll();
                            userLabelAll.setCat_name(s);
                            list.add(userLabelAll);
                        }
                    }
                    UserLabelAll userLabelAll = new UserLabelAll();
                    userLabelAll.setCat_name("+ 编辑标签");
                    list.add(userLabelAll);
                    mAdapter.refreshList(list);
                    saveLabelData(data.getStringExtra("type"));
                }
                break;
                case EDIT_TYPE_NAME:
                    mClientNameMLayout.setRightText(value);
                    break;
                case EDIT_TYPE_MZ:
                    mClientNationalityMLayout.setRightText(value);
                    break;
                case EDIT_TYPE_HY:
                    mClientMarriageStatusMLayout.setRightText(value);
                    break;
                case EDIT_TYPE_ID:
                    mClientIdCardMLayout.setRightText(value);
                    break;
                case EDIT_MOBILE:
                    mClientMobileMLayout.setRightText(value);
                    break;
            }
        }
    }

    /**
     * A null or empty remark is treated as "". A remark equal to the text already in the field
     * sends nothing and leaves isEdit unchanged.
     */
    private void updateRemark(String type_name) {
        if (TextUtils.isEmpty(type_name)) {
            type_name = "";
        }
        if (type_name.equals(mUserRemark.getText().toString())) {
            return;
        }
        // isEdit and the field are set before the request, so they stay changed even if the server
        // call then fails.
        isEdit = true;
        mUserRemark.setText(type_name);

        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", mUId);
        params.put("beizhu", type_name);
        HttpUtils.Post(params, "https://api.example/user/create-user-beizhu", new IHttpState() {
            @Override
            public void success(String content) {
                LogUtils.e(content);
                mResult = GsonUtils.toObj(content, Result.class);
                if (mResult.getError() == 1) {
                    // Code 5 keeps the screen open. Only the profile save in saveData finishes it.
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(-1);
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
     * Label id string last sent by saveLabelData. It starts empty, so a first result with no label
     * ids sends nothing.
     */
    String mGroupId = "";

    private void saveLabelData(String type_id) {
        if (TextUtils.isEmpty(type_id)) {
            type_id = "";
        }
        // The same string as last time means no request, so picking identical labels twice in a
        // row posts once.
        if (type_id.equals(mGroupId)) {
            //without change
            return;
        }
        isEdit = true;
        // mGroupId is updated before the reply arrives, so after a failed save an identical pick
        // is not sent again.
        mGroupId = type_id;

        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", mUId);
        params.put("add_user_id", MyInfo.get().getUserId());
        params.put("label_id", mGroupId);
        HttpUtils.Post(params, "https://api.example/user/create-user-label", new IHttpState() {
            @Override
            public void success(String content) {
                LogUtils.e(content);
                mResult = GsonUtils.toObj(content, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(-1);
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
     * Formats with the device's default locale and time zone as a four-digit year, two-digit month
     * and two-digit day joined by hyphens.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque). This screen uses 0.5 while the city popup
        // is open and 1 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Nothing to load here, because all data comes from the intent in initView.
     */
    @Override
    public void initData() {

    }
}
