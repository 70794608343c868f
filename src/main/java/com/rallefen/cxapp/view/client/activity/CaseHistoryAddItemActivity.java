/*
 * Builds one case-template field. The user names it, picks an input type, and then either edits an
 * option list or composes rich text with inline spans. The finished CaseHistoryMbBean goes back to
 * the caller as the result under the key "data". The bean, the two option lists and their two
 * adapters are shared state. Option popups rebuild mOneOptions or mMoreOptions and push the new
 * list into the matching adapter, and saveResMb reads whichever list matches the bean's type.
 * initView wires the listeners and ends with selectType("8"), so the screen starts with the
 * rich-text panel shown.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.SelectItemAdapter;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbBean;
import com.rallefen.cxapp.view.client.widget.OptionsTypeWindow;
import com.rallefen.cxapp.view.client.widget.RichEditText;
import com.rallefen.cxapp.view.client.widget.SelectInputTypeWindow;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 创建字段
 */

public class CaseHistoryAddItemActivity extends BaseActivity {


    @BindView(R.id.myTitle)
    MyTitle myTitle;
    @BindView(R.id.add_case_mb_title)
    EditText mAddCaseMbTitle;
    @BindView(R.id.add_case_select)
    TextView mAddCaseSelect;
    @BindView(R.id.complex_text_ev)
    RichEditText mComplexTextEv;
    @BindView(R.id.insert_text_type)
    TextView mInsertTextType;
    @BindView(R.id.edit_select_one)
    TextView mEditSelectOne;
    @BindView(R.id.edit_select_more)
    TextView mEditSelectMore;
    @BindView(R.id.select_one_rv)
    RecyclerView mSelectOneRv;
    @BindView(R.id.select_more_rv)
    RecyclerView mSelectMoreRv;
    @BindView(R.id.select_one_layout)
    LinearLayout mSelectOneLayout;
    @BindView(R.id.select_more_layout)
    LinearLayout mSelectMoreLayout;
    @BindView(R.id.type_complex_layout)
    LinearLayout mTypeComplexLayout;
    @BindView(R.id.select_zhenliao_item)
    LinearLayout mSelectLayout;


    /**
     * Field being built. It is created fresh in initView, its name follows the title box, and its
     * type is set by selectType. saveResMb fills in options, content and dictionary by type before
     * returning it.
     */
    private CaseHistoryMbBean mCaseHistoryMbBean;
    /**
     * Options for type "3", and the fixed pair for type "9". The list is never edited in place; it
     * is replaced whole each time a popup confirms or selectType runs for those types.
     */
    private List<CaseHistoryMbBean.OptionsBean> mOneOptions;
    SelectItemAdapter mOneSelectItemAdapter;

    /**
     * Options for type "4". They are rebuilt the same way as mOneOptions and shown through
     * mMoreSelectItemAdapter.
     */
    private List<CaseHistoryMbBean.OptionsBean> mMoreOptions;
    SelectItemAdapter mMoreSelectItemAdapter;

    @Override
    public void initView() {
        mCaseHistoryMbBean = new CaseHistoryMbBean();
        myTitle.setTitle("病例模板");
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        myTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResMb();
            }
        });
        // The adapters must exist before any option popup confirms and before selectType runs for
        // "3" or "4", because those paths call refreshList on them.
        initSelectRv();
        mAddCaseMbTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Copies the whole title after every edit, so the bean's name always matches the box.
            // saveResMb still checks the box itself for emptiness.
            @Override
            public void afterTextChanged(Editable s) {
                mCaseHistoryMbBean.setName(mAddCaseMbTitle.getText().toString());
            }
        });
        // Opens the option editor for the single-choice list. It is prefilled with the current
        // option values, or with three empty strings when the list is null or empty.
        mEditSelectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsTypeWindow optionsTypeWindow = new OptionsTypeWindow();
                List<String> options = new ArrayList<>();
                if (mOneOptions != null && mOneOptions.size() > 0) {
                    for (CaseHistoryMbBean.OptionsBean optionsBean : mOneOptions) {
                        options.add(optionsBean.getValue());
                    }
                } else {
                    options.add("");
                    options.add("");
                    options.add("");
                }
                optionsTypeWindow.showWindow(CaseHistoryAddItemActivity.this, R.id.edit_select_one, options, new OptionsTypeWindow.OptionsTypeListener() {
                    @Override
                    public void itemClick(List<String> options) {
                        // On confirm the list is rebuilt from scratch and keys are the zero-based
                        // positions as strings. For example, ["a","b"] becomes {key 0: a} and {key
                        // 1: b}. The adapter then gets the new list.
                        mOneOptions = new ArrayList<>();
                        for (int i = 0; i < options.size(); i++) {
                            CaseHistoryMbBean.OptionsBean optionsBean = new CaseHistoryMbBean.OptionsBean();
                            optionsBean.setKey(i + "");
                            optionsBean.setValue(options.get(i));
                            mOneOptions.add(optionsBean);
                        }
                        mOneSelectItemAdapter.refreshList(mOneOptions);
                    }
                });
            }
        });
        // Same flow as the single-choice editor, but it works on mMoreOptions and the multi-select
        // adapter.
        mEditSelectMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsTypeWindow optionsTypeWindow = new OptionsTypeWindow();
                List<String> options = new ArrayList<>();
                if (mMoreOptions != null && mMoreOptions.size() > 0) {
                    for (CaseHistoryMbBean.OptionsBean optionsBean : mMoreOptions) {
                        options.add(optionsBean.getValue());
                    }
                } else {
                    options.add("");
                    options.add("");
                    options.add("");
                }
                optionsTypeWindow.showWindow(CaseHistoryAddItemActivity.this, R.id.edit_select_more, options, new OptionsTypeWindow.OptionsTypeListener() {
                    @Override
                    public void itemClick(List<String> options) {
                        mMoreOptions = new ArrayList<>();
                        for (int i = 0; i < options.size(); i++) {
                            CaseHistoryMbBean.OptionsBean optionsBean = new CaseHistoryMbBean.OptionsBean();
                            optionsBean.setKey(i + "");
                            optionsBean.setValue(options.get(i));
                            mMoreOptions.add(optionsBean);
                        }
                        mMoreSelectItemAdapter.refreshList(mMoreOptions);
                    }
                });
            }
        });

        // Hides the keyboard first, then opens the type picker with the flag true. The chosen type
        // and title go to selectType, which changes the field's type.
        mAddCaseSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(v);
                SelectInputTypeWindow selectInputTypeWindow = new SelectInputTypeWindow();
                selectInputTypeWindow.showWindow(CaseHistoryAddItemActivity.this, R.id.add_case_select, true, new SelectInputTypeWindow.SelectInputTypeListener() {
                    @Override
                    public void itemClick(String type, String title) {
                        selectType(type, title);
                    }
                });
            }
        });

        // Opens the same picker with the flag false. Here the pick goes to selectEditType, which
        // adds a span to mComplexTextEv instead of changing the field's type.
        mInsertTextType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(v);
                SelectInputTypeWindow selectEditType = new SelectInputTypeWindow();
                selectEditType.showWindow(CaseHistoryAddItemActivity.this, R.id.add_case_select, false, new SelectInputTypeWindow.SelectInputTypeListener() {
                    @Override
                    public void itemClick(String type, String title) {
                        selectEditType(type, title);
                    }
                });
            }
        });
        // Initial state: type "8" with its title shown and the rich-text panel visible.
        selectType("8", "可编辑文本");
    }

    /**
     * Each RecyclerView gets its own vertical LinearLayoutManager, because one layout manager
     * cannot be attached to two RecyclerViews. Both adapters start empty; the boolean flag is true
     * for the single-choice list and false for the multi-choice list.
     */
    private void initSelectRv() {
        mOneSelectItemAdapter = new SelectItemAdapter(this, new ArrayList<CaseHistoryMbBean.OptionsBean>(), true);
        mMoreSelectItemAdapter = new SelectItemAdapter(this, new ArrayList<CaseHistoryMbBean.OptionsBean>(), false);
        LinearLayoutManager aLayoutManager = new LinearLayoutManager(this);
        aLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager bLayoutManager = new LinearLayoutManager(this);
        bLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSelectOneRv.setLayoutManager(aLayoutManager);
        mSelectMoreRv.setLayoutManager(bLayoutManager);
        mSelectOneRv.setAdapter(mOneSelectItemAdapter);
        mSelectMoreRv.setAdapter(mMoreSelectItemAdapter);
    }

    /**
     * Stores the type on the bean and shows its title. It then hides all three panels, so only the
     * one matching the new type is shown again below.
     */
    private void selectType(String type, String title) {
        mCaseHistoryMbBean.setType(type);
        mAddCaseSelect.setText(title);
        mSelectOneLayout.setVisibility(View.GONE);
        mSelectMoreLayout.setVisibility(View.GONE);
        mTypeComplexLayout.setVisibility(View.GONE);
        switch (type) {
            // Choosing a list type throws away earlier options. Switching away and back therefore
            // starts from an empty list.
            case "3":
                mOneOptions = new ArrayList<>();
                mOneSelectItemAdapter.refreshList(mOneOptions);
                mSelectOneLayout.setVisibility(View.VISIBLE);
                break;
            case "4":
                mMoreOptions = new ArrayList<>();
                mMoreSelectItemAdapter.refreshList(mMoreOptions);
                mSelectMoreLayout.setVisibility(View.VISIBLE);
                break;
            case "8":
                mTypeComplexLayout.setVisibility(View.VISIBLE);
                break;
            // Type "9" fills mOneOptions with two fixed options keyed "0" and "1". It reshows no
            // panel, so all three panels stay hidden.
            case "9":
                mOneOptions = new ArrayList<>();
                CaseHistoryMbBean.OptionsBean yesBean = new CaseHistoryMbBean.OptionsBean();
                yesBean.setKey("0");
                yesBean.setValue("是");
                mOneOptions.add(yesBean);
                CaseHistoryMbBean.OptionsBean noBean = new CaseHistoryMbBean.OptionsBean();
                noBean.setKey("1");
                noBean.setValue("否");
                mOneOptions.add(noBean);
                break;
        }
    }

    /**
     * Adds one span to the rich text box and does not change the field's own type. Which options
     * the span carries depends on the picked type.
     */
    private void selectEditType(final String type, String title) {
        switch (type) {
            // Type "1" inserts a fixed edit marker with no options attached.
            case "1":
                mComplexTextEv.addAtSpan(this, "[", "编辑" + "]", type, null);
                break;
            // For "3" the user first fills options in a popup seeded with three empty strings. The
            // span is added only when that popup confirms.
            case "3":
                OptionsTypeWindow optionsTypeWindow = new OptionsTypeWindow();
                List<String> options = new ArrayList<>();
                options.add("");
                options.add("");
                options.add("");
                optionsTypeWindow.showWindow(this, R.id.edit_select_one, options, new OptionsTypeWindow.OptionsTypeListener() {
                    @Override
                    public void itemClick(List<String> options) {
                        List<CaseHistoryMbBean.OptionsBean> list = new ArrayList<>();
                        String text = "";
                        // Each option gets a 〇 prefix in the label. For example, options a and b
                        // give "〇a〇b", which is passed as "[" and "〇a〇b]". Keys are the positions
                        // 0, 1 and so on.
                        for (int i = 0; i < options.size(); i++) {
                            CaseHistoryMbBean.OptionsBean optionsBean = new CaseHistoryMbBean.OptionsBean();
                            optionsBean.setKey(i + "");
                            optionsBean.setValue(options.get(i));
                            text += "\u3007" + options.get(i);
                            list.add(optionsBean);
                        }
                        mComplexTextEv.addAtSpan(CaseHistoryAddItemActivity.this, "[", text + "]", type, list);
                    }
                });
                break;
            // Same as "3", except each option is prefixed with □ in the label.
            case "4":
                OptionsTypeWindow optionsTypeWindow2 = new OptionsTypeWindow();
                List<String> options2 = new ArrayList<>();
                options2.add("");
                options2.add("");
                options2.add("");
                optionsTypeWindow2.showWindow(this, R.id.edit_select_one, options2, new OptionsTypeWindow.OptionsTypeListener() {
                    @Override
                    public void itemClick(List<String> options) {
                        List<CaseHistoryMbBean.OptionsBean> list = new ArrayList<>();
                        String text = "";
                        for (int i = 0; i < options.size(); i++) {
                            CaseHistoryMbBean.OptionsBean optionsBean = new CaseHistoryMbBean.OptionsBean();
                            optionsBean.setKey(i + "");
                            optionsBean.setValue(options.get(i));
                            text += "□" + options.get(i);
                            list.add(optionsBean);
                        }
                        mComplexTextEv.addAtSpan(CaseHistoryAddItemActivity.this, "[", text + "]", type, list);
                    }
                });
                break;
            // Type "9" needs no popup. It attaches the fixed pair keyed "0" and "1" with a
            // matching fixed label.
            case "9":
                List<CaseHistoryMbBean.OptionsBean> list = new ArrayList<>();
                CaseHistoryMbBean.OptionsBean yesBean = new CaseHistoryMbBean.OptionsBean();
                yesBean.setKey("0");
                yesBean.setValue("是");
                list.add(yesBean);
                CaseHistoryMbBean.OptionsBean noBean = new CaseHistoryMbBean.OptionsBean();
                noBean.setKey("1");
                noBean.setValue("否");
                list.add(noBean);
                mComplexTextEv.addAtSpan(this, "[", "〇是〇否" + "]", type, list);
                break;
            // Any other type inserts a span labelled with the picked title and no options. For
            // example, title T is passed as "[" and "T]".
            default:
                mComplexTextEv.addAtSpan(this, "[", title + "]", type, null);
                break;
        }
        // Logs the editor's current dictionary as JSON.
        LogUtils.e(GsonUtils.toJson(mComplexTextEv.getDictionary()));
    }

    /**
     * Validates and returns the field. A name and a type are required, and type "8" also needs
     * non-empty text. A failed check shows a toast and returns without setting a result, so the
     * screen stays open.
     */
    private void saveResMb() {
        if (TextUtils.isEmpty(mAddCaseMbTitle.getText().toString())) {
            ToastUtils.show("输入字段名称");
            return;
        }
        if (TextUtils.isEmpty(mCaseHistoryMbBean.getType())) {
            ToastUtils.show("选择字段输入形式");
            return;
        }
        // Types "3" and "9" both save mOneOptions; for "9" that list holds the fixed pair set by
        // selectType.
        if ("3".equals(mCaseHistoryMbBean.getType())) {
            mCaseHistoryMbBean.setOptions(mOneOptions);
        }
        if ("9".equals(mCaseHistoryMbBean.getType())) {
            mCaseHistoryMbBean.setOptions(mOneOptions);
        }
        if ("4".equals(mCaseHistoryMbBean.getType())) {
            mCaseHistoryMbBean.setOptions(mMoreOptions);
        }
        // Only type "8" writes content and dictionary. Other types leave those bean fields as they
        // already were.
        if ("8".equals(mCaseHistoryMbBean.getType())) {
            String content = mComplexTextEv.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("可编辑文本内容不能为空");
                return;
            }
            mCaseHistoryMbBean.setContent(content);
            mCaseHistoryMbBean.setDictionary(mComplexTextEv.getDictionary());
        }
        // Reuses the launching intent as the result, so its existing extras go back to the caller
        // along with "data".
        Intent resultData = getIntent();
        resultData.putExtra("data", mCaseHistoryMbBean);
        setResult(RESULT_OK, resultData);
        myFinish();
    }

    /**
     * Hides the soft keyboard using the clicked view's window token, so it is closed before a
     * popup opens.
     */
    private void hideInput(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_case_history_item;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }


}
