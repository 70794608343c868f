package com.rallefen.cxapp.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.HospitalListBean;
import com.rallefen.cxapp.bean.ParactingInstituionsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds (type 0, the default) or sets (type 1, the institution under "data") one of the doctor's
 * practising institutions: the institution, whether it takes bookings, and then the visit fee and
 * visit days. Adding picks the institution from ParactingInstiutionsHospitalActivity. Saving or
 * deleting ends the screen with RESULT_OK.
 */
public class MyParactingInstitutionsEditActivity extends BaseActivity {
    MyTitle hdTitle;
    ImageView rightAdd;
    TextView rightTextAdd;
    RelativeLayout jigouAddRl;
    RelativeLayout jigouEditRl;
    SwitchButton isYuyue;
    TextView extraCharge;
    TextView orderTime;
    EditText chuzhenfei;
    TextView chuzhenshijian;
    TextView jigouSub;
    TextView jigouDelete;
    LinearLayout layout;
    ImageView jigouEditImg;
    TextView editJigouAdrr;
    TextView editJigouName;
    TextView callPhone;
    LinearLayout phoneLl;

    private static final int PICK_HOSPITAL = 1001;
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final boolean[] mDays = new boolean[DAYS.length];
    private String mOrgId = "";
    private Result mResult;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_paracting_institutions_edit;
    }

    @Override
    public void initView() {
        boolean edit = getIntent().getIntExtra("type", 0) == 1;
        hdTitle.setTitle(edit ? "设置执业机构" : "添加执业机构");
        hdTitle.setLeftImageOnClick(v -> myFinish());
        jigouAddRl.setVisibility(edit ? View.GONE : View.VISIBLE);
        jigouEditRl.setVisibility(View.GONE);
        jigouDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        phoneLl.setVisibility(View.GONE);
        if (edit) {
            ParactingInstituionsBean.DataBeanX.DataBean data = (ParactingInstituionsBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
            showInstitution(data.getId(), data.getHead_img(), data.getShop_name(), data.getAddress());
            isYuyue.setChecked("1".equals(data.getIs_open()));
            if (!TextUtils.isEmpty(data.getPhone())) {
                phoneLl.setVisibility(View.VISIBLE);
                callPhone.setText(data.getPhone());
                phoneLl.setOnClickListener(v -> PermissionUtils.callPhone(this, data.getPhone()));
            }
        }
        layout.setVisibility(isYuyue.isChecked() ? View.VISIBLE : View.GONE);
        isYuyue.setOnCheckedChangeListener((view, isChecked) -> layout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        chuzhenshijian.setOnClickListener(v -> {
            // Ticks go into mDays at once; a dialog left without confirming puts the days back.
            boolean[] before = mDays.clone();
            boolean[] confirmed = {false};
            new AlertDialog.Builder(this)
                    .setTitle("出诊时间")
                    .setMultiChoiceItems(DAYS, mDays, (dialog, which, isChecked) -> mDays[which] = isChecked)
                    .setPositiveButton("确定", (dialog, which) -> {
                        confirmed[0] = true;
                        chuzhenshijian.setText(days());
                    })
                    .setOnDismissListener(dialog -> {
                        if (!confirmed[0]) {
                            System.arraycopy(before, 0, mDays, 0, DAYS.length);
                        }
                    })
                    .show();
        });
        jigouSub.setOnClickListener(v -> save());
        jigouDelete.setOnClickListener(v -> new com.rallefen.cxapp.widget.AlertDialog(this, "提示", "确定删除该执业机构吗？", "", "取消", "确认",
                true, false, true, (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", MyInfo.get().getMd5UserId());
                map.put("organization_id", mOrgId);
                post("https://api.clinic.example/doctor-user/del-practice", map);
            }
        }).show());
    }

    @Override
    public void initData() {

    }

    void onViewClicked(View view) {
        ActivityUtils.launchActivityForResult(this, ParactingInstiutionsHospitalActivity.class, null, PICK_HOSPITAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_HOSPITAL && resultCode == RESULT_OK) {
            HospitalListBean.DataBeanX.DataBean bean = (HospitalListBean.DataBeanX.DataBean) data.getSerializableExtra("data");
            showInstitution(bean.getId(), bean.getHead_img(), bean.getShop_name(), bean.getAddress());
        }
    }

    private void showInstitution(String id, String img, String name, String address) {
        mOrgId = id;
        jigouEditRl.setVisibility(View.VISIBLE);
        BitmapUtils.showRoundImage(jigouEditImg, img);
        editJigouName.setText(name);
        editJigouAdrr.setText(address);
    }

    /** The ticked days joined by ",", e.g. "周一,周三". */
    private String days() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < DAYS.length; i++) {
            if (mDays[i]) s.append(s.length() > 0 ? "," : "").append(DAYS[i]);
        }
        return s.toString();
    }

    private void save() {
        if (TextUtils.isEmpty(mOrgId)) {
            ToastUtils.show("请选择执业机构");
            return;
        }
        String fee = chuzhenfei.getText().toString().trim();
        if (isYuyue.isChecked() && TextUtils.isEmpty(fee)) {
            ToastUtils.show("请填写出诊费");
            return;
        }
        String days = days();
        if (isYuyue.isChecked() && days.isEmpty()) {
            ToastUtils.show("请选择出诊时间");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("organization_id", mOrgId);
        map.put("is_open", isYuyue.isChecked() ? "1" : "0");
        map.put("chuzhen_price", isYuyue.isChecked() ? fee : "");
        map.put("chuzhen_time", isYuyue.isChecked() ? days : "");
        post("https://api.clinic.example/doctor-user/save-practice", map);
    }

    private void post(String url, Map<String, String> map) {
        UIUtils.showLoadDialog(this);
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String json) {
                mResult = GsonUtils.toObj(json, Result.class);
                mHandler.sendEmptyMessage(mResult.getError() == 1 ? 0 : 1);
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {
            }
        });
    }

    /** 0 saved or deleted, 1 refused by the server, -1 a network failure. */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    ToastUtils.show(TextUtils.isEmpty(mResult.getErrorMsg()) ? "保存成功" : mResult.getErrorMsg());
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) ToastUtils.show(mResult.getErrorMsg());
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
