package com.rallefen.cxapp.view.activity;

import android.os.Bundle;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.HospitalSearchBean;

/**
 * Entering an institution picked from the name search ("data", a HospitalSearchBean row): the
 * add-institution form and its submission, with the institution's name, address and person in
 * charge filled in.
 */
public class EnteringHospitalActivity extends MyParactingAddHospitalActivity {

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_entering_hospital;
    }

    @Override
    public void initView() {
        super.initView();
        HospitalSearchBean.DataBean.ListBean data = (HospitalSearchBean.DataBean.ListBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            hospitalName.setRightText(data.getShop_name());
            hospitalAddressDetail.setText(data.getAddress());
            hospitalUserName.setText(data.getName());
        }
    }
}
