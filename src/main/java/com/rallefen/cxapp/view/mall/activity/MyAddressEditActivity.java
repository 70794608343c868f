/*
 * Lets the user create a shipping address or edit an existing one, then saves it with two server
 * calls in sequence. initData fills the form from intent extras when an address id is passed, and
 * otherwise sets the id to "0". Tapping the area field opens a bottom popup with three linked
 * columns (province, city, county) read from a bundled region JSON, and the picks are stored in
 * three name fields that are posted in place of the area text. The HTTP callbacks only store the
 * parsed reply in mResult or mResult2 and send a code to mHandler. mHandler shows the toasts and
 * starts the second post (saveBack), whose success closes the screen.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Ares;
import com.rallefen.cxapp.bean.AresBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.AddressInfoBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyAddressEditActivity extends BaseActivity {


    /**
     * Form views assigned by MyAddressEditActivity_ViewBinding's constructor; they are null before
     * that binding runs and after its unbind.
     */
    MyTitle mTitle;
    EditText mAddressUser;
    EditText mAddressMobile;
    TextView mAddressArea;
    EditText mAddressInfo;
    EditText mAddressCode;

    /**
     * "0" means a new address; a non-empty value from the address_id extra means an existing one.
     * It is sent as address_id in saveData.
     */
    private String mAddressId="";


    /**
     * mResult is written in saveData's success callback and read by handler case 1; mResult2 is
     * written by saveBack's callback and read by cases 2 and 3.
     */
    Result mResult;
    Result mResult2;


    /**
     * Message codes: -1 network error, 0 save accepted (starts saveBack), 1 save rejected, 2
     * second save accepted (toast, then close), 3 second save rejected. Every message first hides
     * the loading dialog that saveData showed, so saveBack runs with no dialog.
     */
    Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    saveBack();
                    break;
                case 1:
                    if (mResult != null) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }else{
                        // With no parsed reply, falls back to the network-error path by posting -1
                        // to this same handler, which hides the dialog again and shows that toast.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    ToastUtils.show(mResult2.getErrorMsg());
                    myFinish();
                    break;
                case 3:
                    ToastUtils.show(mResult2.getErrorMsg());
                    break;


            }
        }
    };



    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_address_edit;
    }

    /**
     * Filled by the region picker or from the edited bean. They are posted as separate fields, so
     * saveData uses the area TextView only for its empty check.
     */
    private String mProvinceName="";
    private String mCityName="";
    private String mCountyName="";





    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // Each tap opens the picker; the popup is built on the first tap and reused afterwards.
        mAddressArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHospitalAddress();
            }
        });

    }
    private AddressInfoBean mBean;
    /**
     * Region tree that the picker walks by index: list of provinces, each with child cities, each
     * with child counties.
     */
    AresBean mAresBean;
    @Override
    public void initData() {
        mAresBean=Ares.getList(this,"region.json",AresBean.class);
        mAddressId=getIntent().getStringExtra("address_id");
        LogUtils.e(mAddressId);
        // Edit mode, taken only for a non-empty address_id extra: the address_data extra is read
        // as AddressInfoBean and the form and the three name fields are prefilled. An unchanged
        // area is therefore saved with its original names. The area text joins the names with
        // single spaces, e.g. "P C D".
        if(!TextUtils.isEmpty(mAddressId)){
            mBean= (AddressInfoBean) getIntent().getSerializableExtra("address_data");
            mAddressUser.setText(mBean.getName());
            mAddressMobile.setText(mBean.getMobile());
            mAddressArea.setText(mBean.getProvinceName()+" "+mBean.getCityName()+" "+mBean.getCountyName());
            mAddressInfo.setText(mBean.getAddress());
            mAddressCode.setText(mBean.getPostalCode());
            mProvinceName=mBean.getProvinceName();
            mCityName=mBean.getCityName();
            mCountyName=mBean.getCountyName();

        }else{
            // New address: "0" is posted as the id and the three names stay "" until the picker
            // sets them.
            mAddressId="0";
        }
    }

    /**
     * Checks receiver, mobile, area and street in that order and stops with a toast at the first
     * empty one. The postal code may be empty. Values are trimmed first, so whitespace-only input
     * counts as empty.
     */
    private void saveData() {
        String name=mAddressUser.getText().toString().trim();
        String mobile=mAddressMobile.getText().toString().trim();
        String area=mAddressArea.getText().toString().trim();
        String info=mAddressInfo.getText().toString().trim();
        String code=mAddressCode.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.show("收货人不能为空！");
            return;
        }
        if(TextUtils.isEmpty(mobile)){
            ToastUtils.show("手机号码不能为空！");
            return;
        }
        if(TextUtils.isEmpty(area)){
            ToastUtils.show("地区不能为空！");
            return;
        }
        if(TextUtils.isEmpty(info)){
            ToastUtils.show("街道不能为空！");
            return;
        }

        // The dialog stays up until mHandler receives any code.
        UIUtils.showLoadDialog(this);
        Map<String,String> map=new HashMap<>();
        // The area goes out as the three stored names, not as the displayed text.
        map.put("address_id",mAddressId);
        map.put("userName",name);
        map.put("telNumber",mobile);
        map.put("provinceName",mProvinceName);
        map.put("cityName",mCityName);
        map.put("countyName",mCountyName);
        map.put("detailInfo",info);
        map.put("postalCode",code);
        HttpUtils.Post(map,"https://api.example/buy/save-user-address", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult= GsonUtils.toObj(json,Result.class);
                // Here error == 1 counts as success and leads to code 0; any other value leads to
                // code 1 and the server message.
                if(mResult.getError()==1){
                    LogUtils.e("1111");
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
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
     * Runs only after a save reply with error == 1. It re-reads the trimmed name and phone from
     * the form and posts just those two to a second endpoint. The reply decides whether the screen
     * closes (code 2) or stays open (code 3); both cases toast the server message.
     */
    private void saveBack() {
       String userName=mAddressUser.getText().toString().trim();
       String telNumber=mAddressMobile.getText().toString().trim();

       Map<String,String> map=new HashMap<>();
       map.put("userName",userName);
       map.put("telNumber",telNumber);
       HttpUtils.Post(map, "https://api.example/buy/save-user-address-back", new IHttpState() {
           @Override
           public void success(String json) {
               mResult2=GsonUtils.toObj(json,Result.class);
               if(mResult2.getError()==1){
                   mHandler.sendEmptyMessage(2);
               }else {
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes messages already queued on mHandler so they don't run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }


    /**
     * The popup and both adapters are created once and kept. The three lists are the adapters'
     * backing lists, so clearing or refilling them and then notifying updates the columns in
     * place.
     */
    PopupWindow builder;
    ArrayAdapter<String> cityAdaptre;
    ArrayAdapter<String> districtAdaptre;
    /**
     * Positions of the last tapped province and city; later taps use them to walk mAresBean down
     * to the chosen city or county.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> districtList = new ArrayList<>();
    /*
     *
     * 介绍：地址选择
     *
     */
    private void initHospitalAddress() {
        // Only the first call builds the popup. Later calls just dim the window and show it again,
        // keeping whatever the columns held before.
        if (builder == null) {
            @SuppressLint("InflateParams") View contentView = View.inflate(this, R.layout.dialog_thred_list, null);
            final ListView lvProvince =contentView.findViewById(R.id.lv_province);
            final ListView lvCity =contentView.findViewById(R.id.lv_city);
             final ListView lvDistrict = contentView.findViewById(R.id.lv_district);
            TextView tvDiss=contentView.findViewById(R.id.tv_diss);
            tvDiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            // Province names are added once, because this block runs only on the first open.
            for (AresBean.ListBean bean:mAresBean.getList()){
                provinceList.add(bean.getName());
            }
            lvProvince.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1, provinceList));
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 选择省
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // cityIndex keeps its old value until a city is tapped.
                    provinceIndex = position;
                    // Picking a province rebuilds the city column and empties the county column.
                    // mProvinceName, mCityName and mCountyName keep their previous values until a
                    // county, or a city without counties, is picked.
                    cityList.clear();
                    for (AresBean.ListBean.ChildBeanX bean:mAresBean.getList().get(position).getChild()){
                        cityList.add(bean.getName());
                    }
                    // The city adapter is created on the first province tap around cityList; later
                    // taps only notify, because the refilled list is the same object.
                    if (cityAdaptre == null) {
                        cityAdaptre = new ArrayAdapter<>(MyAddressEditActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1,cityList);
                        lvCity.setAdapter(cityAdaptre);
                    } else {
                        cityAdaptre.notifyDataSetChanged();
                    }
                    // ArrayAdapter.clear empties districtList itself, since that list backs the
                    // adapter.
                    if (districtAdaptre != null) {
                        districtAdaptre.clear();
                    }
                }
            });
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {   // 选择市
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    districtList.clear();
                    cityIndex = position;
                    // A city with no counties ends the pick here. The county name is set to the
                    // city name, the area shows only two names (e.g. "P C"), and the popup closes.
                    if(mAresBean.getList().get(provinceIndex).getChild().get(position).getChild().size()==0){
                        if (districtAdaptre != null) {
                            districtAdaptre.notifyDataSetChanged();
                        }
                        mProvinceName=mAresBean.getList().get(provinceIndex).getName();
                        mCityName=mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName();
                        mCountyName=mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName();
                        mAddressArea.setText(mAresBean.getList().get(provinceIndex).getName()+" "
                                +mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName());
                        builder.dismiss();
                        return;
                    }else{
                        // Otherwise the county column is refilled with that city's counties.
                        for (AresBean.ListBean.ChildBeanX.ChildBean bean:mAresBean.getList().get(provinceIndex).getChild().get(position).getChild()){
                            districtList.add(bean.getName());
                        }
                    }
                    if (districtAdaptre == null) {
                        districtAdaptre = new ArrayAdapter<>(MyAddressEditActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1,districtList);
                        lvDistrict.setAdapter(districtAdaptre);
                    } else {
                        districtAdaptre.notifyDataSetChanged();
                    }

                }
            });
            lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 选择区
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A county tap completes the pick: all three names come from provinceIndex,
                    // cityIndex and this position, and the area shows them joined by spaces.
                    // dismiss triggers the listener that restores full window alpha.
                    districtIndex = position;
                    builder.dismiss();
                    mProvinceName=mAresBean.getList().get(provinceIndex).getName();
                    mCityName=mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName();
                    mCountyName=mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getName();
                    mAddressArea.setText(mAresBean.getList().get(provinceIndex).getName()+" "
                            +mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName()+" "
                            +mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getName());
                }
            });
            // Height is the display height divided by 2.5 and truncated to int, e.g. 1920 px gives
            // 768. The last argument makes the popup focusable.
            builder = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, (int) (getWindowManager().getDefaultDisplay().getHeight()/2.5),true);
            //设置屏幕外点击消失
            builder.setOutsideTouchable(true);
            builder.setFocusable(true);
            //设置背景
            builder.setBackgroundDrawable(new BitmapDrawable());
            builder.setContentView(contentView);
            // Dims the activity window to half opacity while the popup is open; the dismiss
            // listener restores 1f.
            setBackgroundAlpha(0.5f);
            builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            // mTitle serves only as the anchor for the window; Gravity.BOTTOM with zero offsets
            // places the popup at the bottom edge.
            builder.showAtLocation(mTitle, Gravity.BOTTOM, 0, 0);
        } else {
            setBackgroundAlpha(0.5f);
            builder.showAtLocation(mTitle, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置弹出popwindow时窗口的透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque); it is
        // called with 0.5 when the popup opens and 1 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
