/*
 * Runs the form for adding a medical institution and submits it to the server. The name is typed
 * on a separate screen launched for result 1000. Type, anesthesia and qualification come from
 * bottom popups that store an id per choice. Region comes from a three-level cascading list built
 * from region.json. Licence images come from the camera or gallery and are uploaded at once; each
 * returned server path lands in yiliaoUrl or gongshangUrl according to selectPhotoType. saveDate
 * validates every field and posts a map. Both network callbacks pass results to the main thread
 * through mHandler or imgHandler as message codes 0, 1 and -1, and every popup dims the window
 * while it is open.
 */
package com.rallefen.cxapp.view.activity;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.Ares;
import com.rallefen.cxapp.bean.AresBean;
import com.rallefen.cxapp.bean.ImgResBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MyParactingAddHospitalActivity extends BaseActivity {


    // 下来显示级联选择器
    PopupWindow builder;
    /**
     * Created lazily on the first province or city click and then only refreshed with
     * notifyDataSetChanged. They wrap cityList and districtList directly, which is why those lists
     * are cleared and refilled in place rather than replaced.
     */
    ArrayAdapter<String> cityAdaptre, districtAdaptre;

    /**
     * Root content view of the activity, used only as the parent passed to showAtLocation for the
     * bottom popups.
     */
    private View contentView;
    @BindView(R.id.hospital_add_submit)
    TextView hospitalAddSubmit;
    @BindView(R.id.hospital_add_title)
    MyTitle hospitalAddTitle;
    @BindView(R.id.hospital_name)
    MineListItemLinearLayout hospitalName;
    @BindView(R.id.hospital_type)
    MineListItemLinearLayout hospitalType;
    @BindView(R.id.hospital_mazui)
    MineListItemLinearLayout hospitalMazui;
    @BindView(R.id.hospital_aptitudes)
    MineListItemLinearLayout hospitalAptitudes;
    @BindView(R.id.hospital_address)
    MineListItemLinearLayout hospitalAddress;
    @BindView(R.id.hospital_address_detail)
    EditText hospitalAddressDetail;
    @BindView(R.id.hospital_user_name)
    EditText hospitalUserName;
    @BindView(R.id.hospital_phone)
    EditText hospitalPhone;
    @BindView(R.id.hospital_remark)
    EditText hospitalRemark;
    @BindView(R.id.yiliaozheng)
    ImageView yiliaozheng;
    @BindView(R.id.gongshangzheng)
    ImageView gongshangzheng;
    /**
     * An empty string means nothing has been chosen yet, and saveDate refuses to submit while any
     * of the three is empty; choosing 公立医院, for example, stores "2" here.
     */
    String hospitalTypeID = "";
    String hospitalMazuiID = "";
    String hospitalAptitudesID = "";
    /**
     * Built once in initView by the three init methods and only shown afterwards, so each popup
     * and adapter lives for the whole activity.
     */
    private PopupWindow hospitalTypeWindow, hospitalMazuiWindow, hospitalAptitudesWindow;
    private ProjectSelectLocationAdapter hospitalTypeAdapter, hospitalMazuiAdapter, hospitalAptitudesAdapter;
    // 地区选择
    AresBean mAresBean;
    /**
     * Positions of the last clicked province, city and district in mAresBean; the city and
     * district listeners read provinceIndex and cityIndex, so these must be set in that order.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> districtList = new ArrayList<>();
    /**
     * Region ids sent to the server; a province click resets cityId and districtId to null so that
     * saveDate forces a complete pick again.
     */
    private String cityId;
    private String provinceId;
    private String districtId;
    /**
     * Fetched in initView before any listener can call hideInputManager.
     */
    private InputMethodManager manager;
    /**
     * Written by the submit callback just before it sends a message, then read by mHandler when
     * that message is handled.
     */
    private Result resultBean;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs there and can touch views and toasts even though the network callbacks
     * post from elsewhere.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs before the switch, so the loading dialog is hidden for every outcome.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // Code 0 is sent when the server's error field equals 1; the server message is
                // shown and the screen closes.
                case 0:
                    ToastUtils.show(resultBean.getErrorMsg());
                    myFinish();
                    break;
                case 1:
                    // Code 1 is any other error value; the toast is skipped when the message is
                    // null or empty.
                    if (!TextUtils.isEmpty(resultBean.getErrorMsg()))
                        ToastUtils.show(resultBean.getErrorMsg());
                    break;
                // Code -1 comes from the transport error callback, where no response body exists.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_paracting_hospital_add;
    }

    @Override
    public void initView() {
        // Registers this screen under the key "add_hospital" with ActivityUtils.
        ActivityUtils.addActivity("add_hospital", this);
        // Region tree read once here; initHospitalAddress walks it for all three levels.
        mAresBean = Ares.getList(this, "region.json", AresBean.class);
        contentView = findViewById(android.R.id.content);
        hospitalAddTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        hospitalAddSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDate();
            }
        });
        // Must be assigned before any click listener below can run hideInputManager.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // All three option popups are built up front, so their click listeners below can show them
        // without null checks.
        initHospitalType();
        initHospitalMazui();
        initHospitalAptitudes();
        initYiliaozheng();
        initGongshangzheng();
        // The region popup is not built here but on the first tap, inside initHospitalAddress.
        hospitalAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选择地区
                hideInputManager();
                initHospitalAddress();
            }
        });
        hospitalType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dimming is applied before showing; poponDismissListener restores full opacity
                // when the popup closes.
                setBackgroundAlpha(0.5f);
                //3.显示
                hideInputManager();
                hospitalTypeWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        });
        hospitalMazui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(0.5f);
                hideInputManager();
                //3.显示
                hospitalMazuiWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        });
        hospitalAptitudes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(0.5f);
                hideInputManager();
                //3.显示
                hospitalAptitudesWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        });
        hospitalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current name as "content"; the edited text returns in
                // onActivityResult under request code 1000 with extra "value".
                Bundle bundle = new Bundle();
                bundle.putString("content", hospitalName.getRightText());
                ActivityUtils.launchActivityForResult(MyParactingAddHospitalActivity.this, EditHospitalNameActivity.class, bundle, 1000);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * Shared dismiss listener that undoes the 0.5 dimming applied before each popup is shown.
     */
    public class poponDismissListener implements PopupWindow.OnDismissListener {


        @Override
        public void onDismiss() {
            setBackgroundAlpha(1.0f);
        }
    }

    /**
     * Builds the institution-type popup from a fixed list with ids "1", "2" and "3", and wires its
     * selection back to hospitalType and hospitalTypeID.
     */
    private void initHospitalType() {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<ProjectCategoryDetailBean.Brothers> hospitalTypeList = new ArrayList<>();
        ProjectCategoryDetailBean.Brothers brothers1 = new ProjectCategoryDetailBean.Brothers();
        brothers1.setId("1");
        brothers1.setName("民营机构");
        hospitalTypeList.add(brothers1);
        ProjectCategoryDetailBean.Brothers brothers2 = new ProjectCategoryDetailBean.Brothers();
        brothers2.setId("2");
        brothers2.setName("公立医院");
        hospitalTypeList.add(brothers2);
        ProjectCategoryDetailBean.Brothers brothers3 = new ProjectCategoryDetailBean.Brothers();
        brothers3.setId("3");
        brothers3.setName("其他");
        hospitalTypeList.add(brothers3);
        hospitalTypeAdapter = new ProjectSelectLocationAdapter(this, hospitalTypeList);
        recyclerView.setAdapter(hospitalTypeAdapter);
        //3、设置popupwindow焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        hospitalTypeWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hospitalTypeWindow.setFocusable(true);
        // Together with setFocusable, a touch outside the popup dismisses it, which also fires the
        // dismiss listener.
        hospitalTypeWindow.setOutsideTouchable(true);
        hospitalTypeWindow.setOnDismissListener(new poponDismissListener());
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed to close the popup; every other key returns false
                // and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hospitalTypeWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //4、设置进出动画
        hospitalTypeWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        //5、点击列表进行的操作
        hospitalTypeAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                hospitalType.setRightText(brothers.getName());
                hospitalTypeID = brothers.getId();
                hospitalTypeWindow.dismiss();
            }
        });
    }

    /**
     * Hides the keyboard using the window token of each of the four text fields, so that an open
     * keyboard does not cover the popup about to appear.
     */
    private void hideInputManager() {
        manager.hideSoftInputFromWindow(hospitalAddressDetail.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(hospitalUserName.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(hospitalPhone.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(hospitalRemark.getWindowToken(), 0);
    }

    /**
     * Same construction as initHospitalType, with ids "0" for 无 and "1" for 有; "0" is not empty,
     * so choosing 无 still passes the check in saveDate.
     */
    private void initHospitalMazui() {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<ProjectCategoryDetailBean.Brothers> mazuiList = new ArrayList<>();
        ProjectCategoryDetailBean.Brothers brothers1 = new ProjectCategoryDetailBean.Brothers();
        brothers1.setId("0");
        brothers1.setName("无");
        mazuiList.add(brothers1);
        ProjectCategoryDetailBean.Brothers brothers2 = new ProjectCategoryDetailBean.Brothers();
        brothers2.setId("1");
        brothers2.setName("有");
        mazuiList.add(brothers2);
        hospitalMazuiAdapter = new ProjectSelectLocationAdapter(this, mazuiList);
        recyclerView.setAdapter(hospitalMazuiAdapter);
        //3、设置popupwindow焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        hospitalMazuiWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hospitalMazuiWindow.setFocusable(true);
        hospitalMazuiWindow.setOutsideTouchable(true);
        hospitalMazuiWindow.setOnDismissListener(new poponDismissListener());
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hospitalMazuiWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //4、设置进出动画
        hospitalMazuiWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // Replaces the poponDismissListener set just above; both restore alpha to 1.0, so
        // behaviour is the same.
        hospitalMazuiWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        //5、点击列表进行的操作
        hospitalMazuiAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                hospitalMazui.setRightText(brothers.getName());
                hospitalMazuiID = brothers.getId();
                hospitalMazuiWindow.dismiss();
            }
        });
    }

    /**
     * Same construction for the qualification popup, with ids "1", "2" and "3".
     */
    private void initHospitalAptitudes() {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<ProjectCategoryDetailBean.Brothers> aptitudesList = new ArrayList<>();
        ProjectCategoryDetailBean.Brothers brothers1 = new ProjectCategoryDetailBean.Brothers();
        brothers1.setId("1");
        brothers1.setName("医院");
        aptitudesList.add(brothers1);
        ProjectCategoryDetailBean.Brothers brothers2 = new ProjectCategoryDetailBean.Brothers();
        brothers2.setId("2");
        brothers2.setName("门诊部");
        aptitudesList.add(brothers2);
        ProjectCategoryDetailBean.Brothers brothers3 = new ProjectCategoryDetailBean.Brothers();
        brothers3.setId("3");
        brothers3.setName("诊所");
        aptitudesList.add(brothers3);
        hospitalAptitudesAdapter = new ProjectSelectLocationAdapter(this, aptitudesList);
        recyclerView.setAdapter(hospitalAptitudesAdapter);
        //3、设置popupwindow焦点
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        hospitalAptitudesWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hospitalAptitudesWindow.setFocusable(true);
        hospitalAptitudesWindow.setOutsideTouchable(true);
        hospitalAptitudesWindow.setOnDismissListener(new poponDismissListener());
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hospitalAptitudesWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //4、设置进出动画
        hospitalAptitudesWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        //5、点击列表进行的操作
        hospitalAptitudesAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                hospitalAptitudes.setRightText(brothers.getName());
                hospitalAptitudesID = brothers.getId();
                hospitalAptitudesWindow.dismiss();
            }
        });
    }


    /**
     * Shows the three-column province, city and district picker, building it only on the first
     * call.
     */
    private void initHospitalAddress() {

        // Later calls take the else branch and re-show the same popup, so the lists and the
        // earlier selection survive between openings.
        if (builder == null) {

            View view = View.inflate(MyParactingAddHospitalActivity.this, R.layout.dialog_thred_list, null);
            ListView lv_province = (ListView) view.findViewById(R.id.lv_province);
            final ListView lv_city = (ListView) view.findViewById(R.id.lv_city);
            final ListView lv_district = (ListView) view.findViewById(R.id.lv_district);
            TextView tv_diss = (TextView) view.findViewById(R.id.tv_diss);

            tv_diss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            });

            // provinceList is filled only inside this one-time build, so its entries are never
            // duplicated.
            for (AresBean.ListBean listBean : mAresBean.getList()) {
                provinceList.add(listBean.getName());
            }
            lv_province.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, provinceList));
            lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // A province click records its id, clears the lower levels, shows only the
                    // province name, and refills cityList from that province's children.
                    provinceIndex = pos;
                    provinceId = mAresBean.getList().get(provinceIndex).getId();
                    cityId = null;
                    districtId = null;
                    hospitalAddress.setRightText(mAresBean.getList().get(provinceIndex).getName());
                    cityList.clear();
                    for (AresBean.ListBean.ChildBeanX cityBean : mAresBean.getList().get(pos).getChild()) {
                        cityList.add(cityBean.getName());
                    }
                    // The first click creates and attaches the city adapter; later clicks only
                    // notify it, because cityList is the same object.
                    if (cityAdaptre == null) {
                        cityAdaptre = new ArrayAdapter<>(MyParactingAddHospitalActivity.this
                                , android.R.layout.simple_list_item_1, android.R.id.text1, cityList);
                        lv_city.setAdapter(cityAdaptre);
                    } else {
                        cityAdaptre.notifyDataSetChanged();
                    }
                    // ArrayAdapter.clear empties the list it wraps, which is districtList, so
                    // districts from the previous city disappear.
                    if (districtAdaptre != null) {
                        districtAdaptre.clear();
                    }
                }
            });
            lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // A city click rebuilds districtList for the city at this position under the
                    // province at provinceIndex.
                    districtList.clear();
                    cityIndex = pos;
                    cityId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                    // A city with an empty district list ends the pick here: the label shows
                    // province and city, and the popup closes.
                    if (mAresBean.getList().get(provinceIndex).getChild().get(pos).getChild().size() == 0) {
                        districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                        if (districtAdaptre != null) {
                            districtAdaptre.notifyDataSetChanged();
                        }
                        hospitalAddress.setRightText(mAresBean.getList().get(provinceIndex).getName() + " "
                                + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName());
                        builder.dismiss();
                        return;
                    }
                    // Fills districtList with the names of the chosen city's districts, in order.
                    for (AresBean.ListBean.ChildBeanX.ChildBean districtBena : mAresBean.getList().get(provinceIndex).getChild().get(pos).getChild()) {
                        districtList.add(districtBena.getName());
                    }
                    // The first city that has districts creates the district adapter; later ones
                    // notify it over the same districtList.
                    if (districtAdaptre == null) {
                        districtAdaptre = new ArrayAdapter<>(MyParactingAddHospitalActivity.this
                                , android.R.layout.simple_list_item_1, android.R.id.text1, districtList);
                        lv_district.setAdapter(districtAdaptre);
                    } else {
                        districtAdaptre.notifyDataSetChanged();
                    }
                }
            });
            // A district click completes the pick; it fixes districtId and sets a three-part label
            // such as "province city district".
            lv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    districtIndex = pos;
                    // Dismissing first is harmless, because the id and label below read only
                    // fields and mAresBean, not the popup's views.
                    builder.dismiss();
                    districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).
                            getChild().get(districtIndex).getId();
                    hospitalAddress.setRightText(mAresBean.getList().get(provinceIndex).getName() + " "
                            + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName() + " "
                            + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getName());
                }
            });
            // The popup is one third of CxApplication.screenHeight tall, and the true argument
            // makes it focusable from construction.
            builder = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    CxApplication.screenHeight / 3,
                    true);
            builder.setOutsideTouchable(true);
            builder.setFocusable(true);
            // A background drawable is set so that outside touches and the back key can dismiss
            // the popup.
            builder.setBackgroundDrawable(new BitmapDrawable());
            builder.setContentView(view);
            setBackgroundAlpha(0.5f);
            builder.setOnDismissListener(new poponDismissListener());
            builder.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } else {
            setBackgroundAlpha(0.5f);
            builder.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Marks slot "1" before opening the chooser, so imgHandler stores the uploaded path in
     * yiliaoUrl and shows the preview in yiliaozheng.
     */
    private void initYiliaozheng() {
        yiliaozheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhotoType = "1";
                showPopupWindow();
            }
        });
    }

    /**
     * Marks slot "2", which routes the next successful upload to gongshangUrl and gongshangzheng.
     */
    private void initGongshangzheng() {
        gongshangzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhotoType = "2";
                showPopupWindow();
            }
        });
    }

    private void saveDate() {
        // The string is built before the checks, and all three region ids are tested below. A city
        // without districts reuses its own id as districtId, so picking province "p" and such a
        // city "c" sends "p,c,c".
        String organization_diqus = provinceId + "," + cityId + "," + districtId;
        // Checks run in form order, and the first failure shows its toast and stops the submit.
        if (hospitalName.getRightText().trim().equals("")) {
            ToastUtils.show("请填写机构名称");
            return;
        }
        if (hospitalTypeID.equals("")) {
            ToastUtils.show("请选择机构性质");
            return;
        }
        if (hospitalMazuiID.equals("")) {
            ToastUtils.show("请选择是否有麻醉科");
            return;
        }
        if (hospitalAptitudesID.equals("")) {
            ToastUtils.show("请选择机构资质");
            return;
        }
        // TextUtils.isEmpty treats null as empty, so the nulls set by a province click fail here
        // until a city, or a district, is picked.
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId)) {
            ToastUtils.show("请选择地区");
            return;
        }
        if (hospitalAddressDetail.getText().toString().trim().equals("")) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        if (hospitalUserName.getText().toString().trim().equals("")) {
            ToastUtils.show("请填写机构负责人");
            return;
        }
        if (hospitalPhone.getText().toString().trim().equals("")) {
            ToastUtils.show("请填写联系电话");
            return;
        }
        // Only the medical licence is required; with yiliaoUrl "a" and an empty gongshangUrl,
        // organization_zhizhao becomes "a,".
        if (yiliaoUrl.equals("")) {
            ToastUtils.show("请上传医疗资质许可证");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("organization_name", hospitalName.getRightText().trim());
        map.put("organization_diqus", organization_diqus);
        map.put("organization_address", hospitalAddressDetail.getText().toString().trim());
        map.put("organization_phone", hospitalPhone.getText().toString().trim());
        map.put("organization_zhizhao", yiliaoUrl + "," + gongshangUrl);
        map.put("nature", hospitalTypeID);
        map.put("anesthesia", hospitalMazuiID);
        map.put("zi_zhi", hospitalAptitudesID);
        map.put("name", hospitalUserName.getText().toString().trim());
        // The remark is optional and, unlike the other text fields, is sent untrimmed.
        map.put("beizhu", hospitalRemark.getText().toString());
        // The callbacks only parse the body and send a code; mHandler then does all the UI work on
        // the main thread.
        HttpUtils.Post(map, "https://api.example/doctor-user/enter-organization", new IHttpState() {
            @Override
            public void success(String body) {
                resultBean = GsonUtils.toObj(body, Result.class);
                if (resultBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });


    }

    /**
     * 图像上传
     */
    private ImgResBean imgBean;
    /**
     * Main-thread counterpart of setImageBitmap's upload callback: code 0 stores the first
     * returned file path and shows the preview bitmap, code 1 shows the server message, and code
     * -1 shows a network error.
     */
    Handler imgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    // selectPhotoType is read when the response arrives, so it names the image
                    // last tapped before the upload started.
                    if (selectPhotoType.equals("1")) {
                        // Only the first entry of the returned file_path list is kept.
                        yiliaoUrl = imgBean.getData().getFile_path().get(0);
                        yiliaozheng.setImageBitmap(imgBitMap);
                    } else if (selectPhotoType.equals("2")) {
                        gongshangUrl = imgBean.getData().getFile_path().get(0);
                        gongshangzheng.setImageBitmap(imgBitMap);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(imgBean.getErrorMsg())) ToastUtils.show(imgBean.getErrorMsg());
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };
    String selectPhotoType = "1";
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * onActivityResult treats 1111 as a camera result and 2222 as a gallery pick; 1000 belongs to
     * the name editor.
     */
    private int CAMERA = 1111;
    private int PICTURE = 2222;

    /**
     * Inflates a new chooser popup on every call and overwrites popupWindow and popupView, so the
     * listeners below always close the current instance.
     */
    public void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.window_edit_jigou_img, null);
        // The submit button serves only as the parent view that showAtLocation needs; the popup is
        // placed at the bottom-left of the window.
        View view = findViewById(R.id.hospital_add_submit);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可获取焦点
        popupWindow.setFocusable(true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // 设置好参数之后再show
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //拍照的按钮点击事件
        popupView.findViewById(R.id.tvTakePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is started through PermissionUtils, and its result is expected back
                // as request 1111.
                PermissionUtils.callCamera(MyParactingAddHospitalActivity.this);
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        //从相册选取的按钮点击事件
        popupView.findViewById(R.id.tvSelectPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks from external image media; the result comes back as request 2222 with the
                // chosen content URI.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICTURE);
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        //取消的按钮点击事件
        popupView.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A camera result carries a bitmap in the "data" extra; saveImage writes it to the cache
        // and sets headurl_this, and then the upload starts.
        if (requestCode == CAMERA && resultCode == RESULT_OK && null != intent) {
            Bitmap bm = (Bitmap) intent.getExtras().get("data");
            try {
                // 保存图片到手机中
                saveImage(bm);
                setImageBitmap();
                // Assigned after the upload starts, yet it is still in place when imgHandler runs,
                // because that handler runs on the main thread only after this method returns.
                imgBitMap = bm;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICTURE && resultCode == RESULT_OK && null != intent) {
            // A gallery result is resolved to a file path through the MediaStore DATA column; that
            // path is uploaded, and the decoded bitmap becomes the preview.
            Uri uri = intent.getData();
            String path = getRealPathFromURI(uri);
            Bitmap btp = BitmapFactory.decodeFile(path);
            headurl_this = path;
            setImageBitmap();
            imgBitMap = btp;
        }  else if (requestCode == 1000 && resultCode == RESULT_OK) {
            String value = intent.getStringExtra("value");
            hospitalName.setRightText(value);
        }
    }

    Bitmap imgBitMap;
    /**
     * Path of the file to upload, set by saveImage or by the gallery branch before setImageBitmap
     * runs.
     */
    String headurl_this = "";
    String yiliaoUrl = "", gongshangUrl = "";

    //保存文件到指定路径
    private void saveImage(Bitmap bmp) throws FileNotFoundException {
        // Every camera shot goes to the same cache file, cx.png, overwriting the previous one.
        String url = getCacheDir() + "/cx.png";
        headurl_this = url;
        try {
            FileOutputStream out = new FileOutputStream(url);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog and uploads the file at headurl_this; imgHandler hides the dialog
     * whatever the outcome.
     */
    private void setImageBitmap() {
        UIUtils.showLoadDialog(this);
        if (headurl_this != null || headurl_this != "") {
            // On a parsed error value of 1 the code 0 is sent, any other value sends 1, and a
            // transport failure sends -1.
            HttpUtils.okHttpUpload(headurl_this, "avatar", "1", new IHttpState() {
                @Override
                public void success(String body) {
                    imgBean = GsonUtils.toObj(body, ImgResBean.class);
                    if (imgBean.getError() == 1) {
                        imgHandler.sendEmptyMessage(0);
                    } else {
                        imgHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error(Throwable e) {
                    imgHandler.sendEmptyMessage(-1);
                }

                @Override
                public void progress(float progress, long total) {

                }
            });
        }
    }

    /**
     * Turns a content or file URI into a file-system path, choosing the lookup by API level and
     * URI authority, and returns null when no branch matches.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPath(final Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        String[] split;
        String type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids here have the form "type:rest", so split[0] is the volume or media
                // type and split[1] the remainder.
                split = docId.split(":");
                type = split[0];
                // Only the primary volume is mapped to a path; other volumes fall through to the
                // final return of null.
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id is parsed as a long, so a non-numeric id throws
                // NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(this, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                split = docId.split(":");
                type = split[0];
                Uri contentUri = null;
                // contentUri stays null for any type other than image, video or audio.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The media row is selected by _id, using the part of the document id after the
                // colon.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
                return getDataColumn(this, contentUri, selection, selectionArgs);
            } else if (isMedia(uri)) {
                /**
                 * 如果传递过来的Uri路径为以content样式的，那么将会在ContentProvider中查找数据，选择出_data这列的数据。
                 */
                final String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;
                // Queries the URI directly and returns the DATA column of the first row.
                cursor = managedQuery(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        } else {
            // Before KitKat, content URIs are resolved through getDataColumn, except Google Photos
            // URIs, which return their last path segment.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }
                return getDataColumn(this, uri, null, null);
            }
            /**
             * 传递过来的Uri路径为以file样式的，那么可以直接拿到图片路径。
             */
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Reads the DATA column of the first row for the URI, returning null when the query yields no
     * rows; the cursor is closed before returning.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

    //设置屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Returns the _data column of the first matching row or null; the finally block closes the
     * cursor on both the return path and the exception path.
     */
    private String getDataColumn(Context context, Uri uri, String selection,
                                 String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each of these helpers compares the URI authority with one fixed provider authority, and
     * getPath uses them to pick its lookup branch.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isMedia(Uri uri) {
        return "media".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }


}
