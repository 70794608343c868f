/*
 * Shows a case-history template as a list of field rows and keeps each row's value in its
 * CaseHistoryMbBean. The bean's type code chooses the editor: single-line, multi-line or numeric
 * text, single or multi-option popup, date or date-time picker, or a composite text whose
 * bracketed slots are filled one by one. Typed text goes back into the list through one shared
 * TxtWatcher, which is moved to whichever field has focus. Popup and picker results set the bean
 * content and redraw the whole list. Call initTxtWatcher before rows are bound, or the text fields
 * become read-only. Remove and title taps are handed to the CaseMbListener.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.AlertInputDialog;
import com.rallefen.cxapp.widget.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaseHistoryMbAddAdapter extends RecyclerView.Adapter<CaseHistoryMbAddAdapter.ViewHolder> {

    /**
     * Must be an Activity, because setBackgroundAlpha casts it to reach the window.
     */
    private Context mContext;
    /**
     * This is the caller's list, kept by reference. refreshList, addList, the watcher and every
     * picker callback change it in place.
     */
    private List<CaseHistoryMbBean> mList;
    private CaseMbListener mListener;
    /**
     * One watcher is shared by all rows. While it is null, bind makes the text fields
     * non-focusable, so nothing can be typed.
     */
    TxtWatcher mTxtWatcher;
    /**
     * Replaced inside each picker callback with the date-only or date-time pattern that fits that
     * picker.
     */
    private SimpleDateFormat format;
    /**
     * Only the most recently built picker is kept here.
     */
    private TimePickerView dayDialog;

    public CaseHistoryMbAddAdapter(Context mContext, List<CaseHistoryMbBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Enables editing. It only affects rows bound after this call, so call it before the list is
     * shown or redraw afterwards.
     */
    public void initTxtWatcher() {
        this.mTxtWatcher = new TxtWatcher();
    }

    /**
     * Clears the held list, then reuses addList to append the new items and redraw.
     */
    public void refreshList(List<CaseHistoryMbBean> mList) {
        this.mList.clear();
        addList(mList);
    }

    /**
     * Appends to the held list and redraws every row.
     */
    public void addList(List<CaseHistoryMbBean> mList) {
        this.mList.addAll(mList);
        this.notifyDataSetChanged();
    }

    public void setListener(CaseMbListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still using
        // the parent's layout params.
        final View root = LayoutInflater.from(mContext).inflate(R.layout.item_case_history_mb_add, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_case_remove_iv)
        ImageView mRemaoveIv;
        @BindView(R.id.item_case_title)
        TextView mTitle;
        @BindView(R.id.item_case_select)
        TextView mCaseSelect;
        @BindView(R.id.item_case_date)
        TextView mCaseDate;
        @BindView(R.id.item_case_time)
        TextView mCaseTime;
        @BindView(R.id.case_history_content_layout)
        RelativeLayout mContentLayout;
        @BindView(R.id.item_case_more_et)
        EditText mCaseMoreEt;
        @BindView(R.id.item_case_one_et)
        EditText mCaseOneEt;
        @BindView(R.id.item_case_desc)
        TextView mDesc;

        /**
         * Detaches the shared watcher before setText, so the programmatic text is not written into
         * whatever row the watcher last pointed at. It is reattached for this position only if the
         * field is focused now.
         */
        private void showFieldText(EditText field, String text, int position) {
            if (mTxtWatcher != null) {
                field.removeTextChangedListener(mTxtWatcher);
            }
            field.setText(text);
            if (mTxtWatcher != null && field.hasFocus()) {
                mTxtWatcher.buildWatcher(position, field);
                field.addTextChangedListener(mTxtWatcher);
            }
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are recycled, so every optional view is hidden first and the single-line field's
         * input type is reset to text. A row last used for a numeric field would otherwise keep
         * its number keyboard.
         */
        public void bind(final int position) {
            final CaseHistoryMbBean bean = mList.get(position);
            mCaseSelect.setVisibility(View.GONE);
            mCaseDate.setVisibility(View.GONE);
            mCaseTime.setVisibility(View.GONE);
            mCaseMoreEt.setVisibility(View.GONE);
            mCaseOneEt.setVisibility(View.GONE);
            mCaseOneEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mDesc.setVisibility(View.GONE);
            mTitle.setText(bean.getName());
            mDesc.setText("");
            // The watcher is attached only while a field has focus. Only the focused field ever
            // writes into the list, and at its own position.
            if (mTxtWatcher != null) {
                mCaseOneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (hasFocus) {
                            mTxtWatcher.buildWatcher(position, mCaseOneEt);
                            mCaseOneEt.addTextChangedListener(mTxtWatcher);
                        } else {
                            mCaseOneEt.removeTextChangedListener(mTxtWatcher);
                        }
                    }
                });

                mCaseMoreEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (hasFocus) {
                            mTxtWatcher.buildWatcher(position, mCaseMoreEt);
                            mCaseMoreEt.addTextChangedListener(mTxtWatcher);
                        } else {
                            mCaseMoreEt.removeTextChangedListener(mTxtWatcher);
                        }
                    }
                });
            } else {
                // Without a watcher the fields cannot take focus, so the content can only be
                // shown, not edited.
                mCaseOneEt.setFocusable(false);
                mCaseOneEt.setFocusableInTouchMode(false);
                mCaseOneEt.setHint("使用模板时可输入");
                mCaseMoreEt.setFocusable(false);
                mCaseMoreEt.setFocusableInTouchMode(false);
                mCaseMoreEt.setHint("使用模板时可输入");
            }
            // Index 0 is passed only for the composite case, where it selects a dictionary entry.
            // For plain select rows the popup reads bean.getOptions(). The chosen key becomes
            // option_id and the value becomes content.
            mCaseSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectWindow(v, mList.get(position), 0, new SelectOptionsListener() {
                        @Override
                        public void selectOption(String key, String val) {
                            mList.get(position).setOption_id(key);
                            mList.get(position).setContent(val);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            // For a type-6 row, showDate takes its date-time branch and the content becomes
            // "yyyy-MM-dd HH:mm". Type 5 gets only "yyyy-MM-dd".
            mCaseDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDate(mList.get(position), 0, new SelectDateListener() {
                        @Override
                        public void selectDate(String date) {
                            mList.get(position).setContent(date);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            // A type code not listed here leaves every optional view hidden, so only the title and
            // remove icon show.
            switch (bean.getType()) {
                case "1"://单行
                    mCaseOneEt.setVisibility(View.VISIBLE);
                    showFieldText(mCaseOneEt, bean.getContent(), position);
                    break;
                case "2"://多行
                    mCaseMoreEt.setVisibility(View.VISIBLE);
                    showFieldText(mCaseMoreEt, bean.getContent(), position);
                    break;
                case "3"://单选
                // Code 9 is shown exactly like single select. showMoreText also sends it to the
                // option popup.
                case "9":
                    mCaseSelect.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.getContent())) {
                        mCaseSelect.setText("");
                    } else {
                        mCaseSelect.setText(bean.getContent());
                    }
                    break;
                case "4"://多选
                    mCaseSelect.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.getContent())) {
                        mCaseSelect.setText("");
                    } else {
                        mCaseSelect.setText(bean.getContent());
                    }
                    break;
                case "5"://日期
                    mCaseDate.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        mCaseDate.setText(bean.getContent());
                    } else {
                        mCaseDate.setText("");
                    }
                    break;
                case "6"://日期时间
                    mCaseDate.setVisibility(View.VISIBLE);
                    mCaseTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        // The first 10 characters are the date part and the rest is shown as the
                        // time. For example, "2023-05-01 10:30" gives "2023-05-01" and " 10:30",
                        // with the leading space kept.
                        mCaseDate.setText((bean.getContent()).substring(0, 10));
                        mCaseTime.setText((bean.getContent()).substring(10, (bean.getContent()).length()));
                    } else {
                        mCaseDate.setText("");
                        mCaseTime.setText("");
                    }
                    break;
                case "7"://数字
                    mCaseOneEt.setVisibility(View.VISIBLE);
                    // The number keyboard set here stays until the next bind resets the type at
                    // the top of bind.
                    mCaseOneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    showFieldText(mCaseOneEt, bean.getContent(), position);
                    break;
                case "8"://综合
                    mDesc.setVisibility(View.VISIBLE);
                    // The composite content is turned into a span whose clickable parts report
                    // their index i. That index is used both for bean.getDictionary() and for the
                    // i-th bracket slot in setMoreText.
                    SpannableString textSpan = TextUtil.getCaseHistoryText(mContext, bean.getContent(), mDesc, new TextUtil.findCaseHistoryListener() {
                        @Override
                        public void findItemClick(int i) {
                            // Clicks with no matching dictionary entry are ignored.
                            if (bean.getDictionary() == null || bean.getDictionary().size() <= i) {
                                return;
                            }
                            bean.getDictionary().get(i);
                            LogUtils.e(GsonUtils.toJson(bean.getDictionary().get(i)));
                            showMoreText(mDesc,bean,i);
                        }
                    });
                    mDesc.setText(textSpan);

                    break;
            }
            // The confirmation dialog appears only when a listener is set. Removal is requested
            // only when the dialog reports isLeft, and the dialog is dismissed either way.
            mRemaoveIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        new AlertDialog(mContext, "提示", "确定要删除该字段吗？", "", "取消", "删除", true, false, true,
                                new AlertDialog.onClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean isLeft) {
                                        if(isLeft){
                                            mListener.itemRemoveClick(position);
                                        }
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            });
            // Hands the bean itself to the listener, so title edits happen outside this adapter.
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemEditTitleClick(bean);
                    }
                }
            });
        }

    }

    /**
     * Shows the option list in a bottom popup and dims the activity until it is dismissed.
     * Multi-select (type 4, or type 8 whose dictionary entry has type_id 4) toggles picks in
     * flagMap and reports them only on the confirm tap. Every other case reports the tapped option
     * at once and closes.
     */
    private void showSelectWindow(View view, final CaseHistoryMbBean bean, final int index, final SelectOptionsListener listener) {
        View contentView = LayoutInflater.from(this.mContext).inflate(R.layout.window_list_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 0.5 dim is undone only by the dismiss listener below.
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);//触摸其他地方，是否关闭
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        TextView mListTitleTv = contentView.findViewById(R.id.list_string_title);
        mListTitleTv.setVisibility(View.VISIBLE);
        mListTitleTv.setText("请选择");
        RecyclerView mListStringRv = contentView.findViewById(R.id.list_string_rv);
        final LinearLayout mBottomLayout = contentView.findViewById(R.id.select_bottom_layout);
        TextView mMoreTextCheckTv = contentView.findViewById(R.id.select_more_check);
        // Maps the tapped option position, as a string, to its value. Tapping a row again removes
        // it, which toggles the pick.
        final Map<String, String> flagMap = new HashMap<>();
        if ("4".equals(bean.getType())) {//多选
            mBottomLayout.setVisibility(View.VISIBLE);
            mMoreTextCheckTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the picked keys and values with commas. Picks at positions 0 and 2
                    // with values A and C give key "0,2" and val "A,C". The keys are option
                    // positions, not option keys, and HashMap iteration decides the order.
                    String key = "";
                    String val = "";
                    Iterator<String> iterator = flagMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String mapKey = iterator.next();
                        if (TextUtils.isEmpty(key)) {
                            key = mapKey;
                            val = flagMap.get(mapKey);
                            LogUtils.e("key:" + key + ",val:" + flagMap.get(mapKey));
                        } else {
                            key += "," + mapKey;
                            val += "," + flagMap.get(mapKey);
                        }
                    }
                    if (listener != null) {
                        listener.selectOption(key, val);
                    }
                    popupWindow.dismiss();
                }
            });
        } else if ("8".equals(bean.getType()) && "4".equals(bean.getDictionary().get(index).getType_id())) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mMoreTextCheckTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = "";
                    String val = "";
                    Iterator<String> iterator = flagMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String mapKey = iterator.next();
                        if (TextUtils.isEmpty(key)) {
                            key = mapKey;
                            val = flagMap.get(mapKey);
                        } else {
                            key += "," + mapKey;
                            val += "," + flagMap.get(mapKey);
                        }
                    }
                    if (listener != null) {
                        listener.selectOption(key, val);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            // Single-choice lists have no confirm bar. A tap both chooses and closes.
            mBottomLayout.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListStringRv.setLayoutManager(layoutManager);
        List<String> strList = new ArrayList<>();
        // Composite rows list the options of the dictionary entry at index. All other rows list
        // the bean's own options.
        if ("8".equals(bean.getType())) {
            for (CaseHistoryMbBean.OptionsBean options : bean.getDictionary().get(index).getOptions()) {
                strList.add(options.getValue());
            }
        } else {
            for (CaseHistoryMbBean.OptionsBean options : bean.getOptions()) {
                strList.add(options.getValue());
            }
        }
        final StringAdapter mStringAdapter = new StringAdapter(mContext, strList, true);
        mListStringRv.setAdapter(mStringAdapter);
        mStringAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is used as the index into the same option list that strList was built
                // from.
                int position = (int) v.getTag();
                if ("4".equals(bean.getType())) {//多选
                    if (flagMap.get("" + position) != null) {
                        flagMap.remove("" + position);
                    } else {
                        flagMap.put("" + position, bean.getOptions().get(position).getValue());
                    }
                    mStringAdapter.setFlagMap(flagMap);
                } else if ("8".equals(bean.getType()) && "4".equals(bean.getDictionary().get(index).getType_id())) {//综合字段的多选
                    if (flagMap.get("" + position) != null) {
                        flagMap.remove("" + position);
                    } else {
                        flagMap.put("" + position, bean.getDictionary().get(index).getOptions().get(position).getValue());
                    }
                    mStringAdapter.setFlagMap(flagMap);
                } else if ("8".equals(bean.getType()) && !"4".equals(bean.getDictionary().get(index).getType_id())) {
                    if (listener != null) {
                        listener.selectOption(bean.getDictionary().get(index).getOptions().get(position).getKey(), bean.getDictionary().get(index).getOptions().get(position).getValue());
                    }
                    popupWindow.dismiss();
                } else {
                    if (listener != null) {
                        listener.selectOption(bean.getOptions().get(position).getKey(), bean.getOptions().get(position).getValue());
                    }
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 弹框背景虚化
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the window alpha: 0.5 dims everything behind the popup and 1.0 restores it. This
        // needs mContext to be an Activity, or the cast throws.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    /**
     * Builds a picker limited to 1 Jan 2022 through 31 Dec 2050; Calendar months count from 0, so
     * 11 is December. It opens at the current time, held in time1. A date-only wheel is used for
     * type 5 or a composite entry of type 5, and every other caller gets date plus hour and
     * minute.
     */
    private void showDate(final CaseHistoryMbBean bean, final int index, final SelectDateListener listener) {
        if (dayDialog != null) {
            dayDialog = null;
        }
        Calendar dayTime = Calendar.getInstance();
        dayTime.set(2050, 11, 31);
        Calendar timeStartDate = Calendar.getInstance();
        timeStartDate.set(2022, 00, 1);
        final Calendar time1 = Calendar.getInstance();
        // Composite rows whose entry type_id is 6 fall to the else branch and get the date-time
        // format.
        if ("5".equals(bean.getType()) || ("8".equals(bean.getType()) && "5".equals(bean.getDictionary().get(index).getType_id()))) {
            dayDialog = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    time1.set(date.getYear(), date.getMonth(), date.getDay());
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    String value = format.format(date);
                    if (listener != null) {
                        listener.selectDate(value);
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("请选择时间")
                    .setTitleColor(Color.GRAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setRangDate(timeStartDate, dayTime)
                    .setDividerColor(Color.GRAY)
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.parseColor("#FF6834"))
                    .setTextColorCenter(Color.parseColor("#FF6834"))
                    .setTextColorOut(Color.parseColor("#333333"))
                    .setLineSpacingMultiplier(1.5f)
                    .setDecorView(null)
                    .setDate(time1).build();
        } else {
            dayDialog = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    time1.set(date.getYear(), date.getMonth(), date.getDay());
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String value = format.format(date);
                    if (listener != null) {
                        listener.selectDate(value);
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setTitleText("请选择时间")
                    .setTitleColor(Color.GRAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setRangDate(timeStartDate, dayTime)
                    .setDividerColor(Color.GRAY)
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.parseColor("#FF6834"))
                    .setTextColorCenter(Color.parseColor("#FF6834"))
                    .setTextColorOut(Color.parseColor("#333333"))
                    .setLineSpacingMultiplier(1.5f)
                    .setDecorView(null)
                    .setDate(time1).build();
        }
        // Sets the start date again on the built picker, then shows it.
        dayDialog.setDate(time1);
        dayDialog.show();
    }

    /**
     * Opens the editor for one composite slot, chosen by the dictionary entry's type_id, and
     * writes the result into slot index through setMoreText. Type ids not listed here open
     * nothing.
     */
    private void showMoreText(View view, final CaseHistoryMbBean bean, final int index) {
        switch (bean.getDictionary().get(index).getType_id()) {
            case "1"://单行
                new AlertInputDialog(mContext, "", "请输入", "取消", "确定", false, true, new AlertInputDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputContent, boolean isRight) {

                        if (isRight) {
                            // Empty input only shows a toast, and the slot keeps its old text.
                            if (!TextUtils.isEmpty(inputContent)) {
                                setMoreText(bean,index,inputContent);
                            } else {
                                ToastUtils.show("未输入内容");
                            }
                        }
                    }
                }).show();
                break;
            case "3"://单选
            case "4"://多选
            case "9":
                showSelectWindow(view, bean, index, new SelectOptionsListener() {
                    @Override
                    public void selectOption(String key, String val) {
                        // Only the value is stored. For multi-select this is the comma-joined
                        // value string, and the keys are dropped.
                        setMoreText(bean,index, val);
                    }
                });
                break;
            case "5"://日期
            case "6"://日期时间
                showDate(bean, index, new SelectDateListener() {
                    @Override
                    public void selectDate(String date) {
                        setMoreText(bean,index, date);
                    }
                });
                break;
            case "7"://数字
                AlertInputDialog instance = new AlertInputDialog(mContext, "", "请输入", "取消", "确定", false, true, new AlertInputDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputContent, boolean isRight) {
                        if (isRight) {
                            if (!TextUtils.isEmpty(inputContent)) {
                                setMoreText(bean,index,inputContent);
                            } else {
                                ToastUtils.show("未输入内容");
                            }
                        }
                    }
                });
                // The numeric keyboard is set before show, so the dialog opens with it.
                instance.setInputType(InputType.TYPE_CLASS_NUMBER);
                instance.show();
                break;
        }
    }
    /**
     * Replaces the index-th "[...]" group in the content, found by the lazy regex in order. For
     * example, content "BP [120]/[80]" with index 1 and text "90" becomes "BP [120]/[90]". If
     * there are fewer groups than index+1, nothing changes and nothing is redrawn.
     */
    private void setMoreText(CaseHistoryMbBean bean,int index,String text){
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(bean.getContent());
        int i =0;
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // The loop keeps matching the original string after a replacement. The replacement is
            // computed from the match offsets in that original, and later matches only advance the
            // counter.
            if (i == index) {
                String str = bean.getContent();
                str = str.substring(0, start) + "[" + text + "]" + str.substring(end);
                bean.setContent(str);
                notifyDataSetChanged();
            }
            i++;
        }
    }

    /**
     * Implemented by the adapter's owner. Removing a row and editing a title both happen there,
     * not in this adapter.
     */
    public interface CaseMbListener {
        void itemRemoveClick(int position);

        void itemEditTitleClick(CaseHistoryMbBean bean);
    }

    public interface SelectOptionsListener {
        void selectOption(String key, String val);
    }

    public interface SelectDateListener {
        void selectDate(String date);
    }

    /**
     * The one shared watcher. buildWatcher moves it to the focused field and its row position, and
     * each edit then replaces that row's content with the whole field text.
     */
    public class TxtWatcher implements TextWatcher {

        private int mPosition;
        private EditText mOptionsEv;

        public void buildWatcher(int position, EditText mOptionsEv) {
            this.mPosition = position;
            this.mOptionsEv = mOptionsEv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The loop writes only when mPosition is a valid index, so a position past the end of
            // the current list is skipped.
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    mList.get(mPosition).setContent(s.toString());
                }
            }
        }


    }

}
