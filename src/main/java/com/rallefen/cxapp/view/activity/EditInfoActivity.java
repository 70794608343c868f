/*
 * Edits a single text field whose label arrives in the "type" extra and whose starting value
 * arrives in "content". The label builds the title and the hint. It also sets a taller box for two
 * labels, and decides whether empty input may be saved. Save returns the trimmed text under
 * "value" with RESULT_OK, which lets one screen serve several profile fields.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import butterknife.BindView;

public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.edit_info_title)
    MyTitle mEditInfoTitle;
    @BindView(R.id.edit_info_et)
    EditText mEditInfoEt;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Final because the save click listener captures it; it is compared by exact string
        // equality.
        final String type = intent.getStringExtra("type");
        String content = intent.getStringExtra("content");
        mEditInfoTitle.setTitle("修改" + type);
        mEditInfoTitle.setLeftImage(R.mipmap.icon_left_back);
        mEditInfoTitle.setShowLeftImg(true);
        mEditInfoTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        //右侧保存按钮
        mEditInfoTitle.setRightText("保存");
        mEditInfoTitle.setShowRightText(true);
        mEditInfoTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveinfo(type);
            }
        });
        // With no starting value, the hint is built from the same label, for example "请输入"
        // followed by the label.
        if (!TextUtils.isEmpty(content)) {
            mEditInfoEt.setText(content);
        } else {
            mEditInfoEt.setHint("请输入" + type);
        }
        if (type.equals("个人介绍")) {
            // dp2px turns 200 dp into pixels for the device's screen density, giving the two
            // long-text fields a taller box.
            mEditInfoEt.setHeight(DensityUtil.dp2px(200));
        }
        if (type.equals("备注")) {
            mEditInfoEt.setHeight(DensityUtil.dp2px(200));
        }
        // Places the cursor after any pre-filled text; for empty text this is position 0.
        mEditInfoEt.setSelection(mEditInfoEt.getText().length());
    }

    @Override
    public void initData() {

    }

    /**
     * 保存
     */
    private void saveinfo(String type) {
        String content = mEditInfoEt.getText().toString().trim();
        // Only the "姓名" field must be non-empty; for other types, whitespace-only input is saved
        // as an empty string.
        if (type.equals("姓名") && TextUtils.isEmpty(content)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent data = new Intent();
        data.putExtra("value", content);
        setResult(RESULT_OK, data);
        myFinish();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_info;
    }

}
