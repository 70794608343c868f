/*
 * Lists BespeakBean.IntroInfo entries in a vertical RecyclerView through ListDialogAdapter and
 * closes when its text view is tapped. The list given to the two-argument constructor is only
 * stored there. It is bound to the adapter in onCreate, so the views exist only after the dialog
 * is first shown.
 */
package com.rallefen.cxapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.BespeakBean;
import com.rallefen.cxapp.view.adapter.ListDialogAdapter;

import java.util.List;

public class ListDialog extends Dialog implements View.OnClickListener {

    private List<BespeakBean.IntroInfo> mList;
    private RecyclerView mListDialogRv;
    private TextView mListDialogTv;
    private Context mContext;
    private ListDialogAdapter mAdapter;

    public ListDialog(Context context, List<BespeakBean.IntroInfo> list) {
        super(context, R.style.alert_dialog);
        mContext = context;
        mList = list;
    }

    public ListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_dialog);
        // Touches outside the dialog do not close it. Tapping the text view and the back key still
        // close it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mListDialogRv = (RecyclerView) findViewById(R.id.list_dialog_rv);
        mListDialogTv = (TextView) findViewById(R.id.list_dialog_tv);
        // The dialog is its own click listener, and onClick dismisses no matter which view was
        // clicked.
        mListDialogTv.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListDialogRv.setLayoutManager(manager);
        mAdapter = new ListDialogAdapter(mContext, mList);
        mListDialogRv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
