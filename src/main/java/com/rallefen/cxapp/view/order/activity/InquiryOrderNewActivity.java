/*
 * Lets the user pick one project, either from a vertical list of label groups or from a classify
 * layout, and enables a next button that carries the chosen id to InquiryOrderFromActivity. The
 * chosen id lives in mSelectProjectId. It is set by adapter item clicks and by the layout's
 * onSelect callback, and it is cleared when a non-empty keyword is typed. Each of those paths then
 * calls showNext, which pushes the id into the adapter and switches the button between its active
 * and inactive states. The search box also redraws the list through showData and forwards the
 * keyword to the classify layout.
 */
package com.rallefen.cxapp.view.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.order.adapter.InquiryOrderLabelAdapter;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InquiryOrderNewActivity extends BaseActivity {


    @BindView(R.id.inquiry_order_title)
    MyTitle mTitle;
    @BindView(R.id.inquiry_order_edit)
    EditText mProjectSearchEdit;
    @BindView(R.id.order_project_list)
    RecyclerView mProjectListRv;

    @BindView(R.id.order_next_tv)
    TextView mOrderNextTv;



    private InquiryOrderLabelAdapter mClassifyAdapter;

    @BindView(R.id.order_project_layout)
    ProjectClassifyLayout mOrderProjectLayout;

    /**
     * Empty string, not null, means nothing is chosen; showNext tests it with TextUtils.isEmpty,
     * so the button starts grey until a click or select callback sets an id.
     */
    String mSelectProjectId="";
    /**
     * Backing list handed to the adapter when it is constructed; it is only created in initView,
     * so it is null before that runs.
     */
    List<NewLabelProjectBean.DataBean.ListBean> mList;
    /**
     * Source data for showData; while this is null showData returns at once and the list keeps
     * whatever it last showed.
     */
    NewLabelProjectBean mNewLabelProjectBean;
    Result mResult;

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread creating the
     * activity and handleMessage runs there. The loading dialog is hidden first for every code,
     * including codes with no case.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what)
            {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // Code 0 redraws the full, unfiltered list.
                case 0:

                    showData("");

                    break;
                case 1:
                    // A blank server message produces no toast at all.
                    if (!TextUtils.isEmpty(mResult.getErrorMsg()))
                    {
                        ToastUtils.show(mResult.getErrorMsg());
                    }

                    break;

            }
        }
    };
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_inquiry_order;
    }



    @Override
    public void initView() {
        mTitle.setTitleTextColor(getResources().getColor(R.color.text_name_color));
        mTitle.setLayoutBg(this,getResources().getColor(R.color.white));
        mTitle.setLeftImage(R.mipmap.icon_left_back2);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProjectListRv.setLayoutManager(layoutManager);
        // The list must exist before the adapter is built on the next lines, since the adapter
        // receives this instance.
        mList = new ArrayList<>();

        mClassifyAdapter = new InquiryOrderLabelAdapter(this, mList);
        mProjectListRv.setAdapter(mClassifyAdapter);
        // Storing the id and then calling showNext keeps the adapter's highlighted row and the
        // button state in step.
        mClassifyAdapter.setDoctorTopClassifyListener(new InquiryOrderLabelAdapter.DoctorTopClassifyListener() {
            @Override
            public void onItemClick(String id) {
                mSelectProjectId = id;
                showNext();

            }
        });

        //筛选关键字
        mProjectSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString();
                // A non-empty keyword filters both views and drops any earlier choice, so a
                // project picked before searching cannot be sent on; showNext then greys the
                // button. An empty keyword restores both views but leaves mSelectProjectId
                // unchanged.
                if (!TextUtils.isEmpty(keyWord))
                {
                    showData(keyWord);
                   mOrderProjectLayout.searchProject(keyWord);
                   mSelectProjectId="";
                   showNext();

                }else {
                    showData("");
                    mOrderProjectLayout.searchProject("");
                }
            }
        });

        // Registers this instance with ActivityUtils under the key "InquiryOrder".
        ActivityUtils.addActivity("InquiryOrder",this);

        mOrderProjectLayout.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
            @Override
            public void onSelect(String labelID, String name, Map<String, String> list_id) {
                // An empty list_id map counts as no choice. For example, onSelect("12", name, {})
                // clears the id and greys the button, while the same call with one map entry
                // stores "12" and enables it.
                if (list_id.size()<=0)
                {
                    mSelectProjectId="";
                }else {
                    mSelectProjectId=labelID;
                }
                showNext();
            }

            @Override
            public void onChooseCall(String labelID, String name) {

            }

            @Override
            public void onSelectMaxOver() {

            }
        });
    }

    /**
     * With an empty keyword, the bean's list goes straight to refreshList. Otherwise each
     * top-level entry's child list is walked and the adapter is refreshed with newList. Every
     * entry's getChild() must be non-null here, or the loop throws.
     */
    private void showData(String keyword)
    {
        if (mNewLabelProjectBean==null)
        {
            return;
        }

        if (TextUtils.isEmpty(keyword))
        {
            mClassifyAdapter.refreshList(mNewLabelProjectBean.getData().getList());
        }else {

            ArrayList<NewLabelProjectBean.DataBean.ListBean> newList = new ArrayList<>();

            for (int i = 0; i < mNewLabelProjectBean.getData().getList().size(); i++)
            {
                List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> child = mNewLabelProjectBean.getData().getList().get(i).getChild();
                ArrayList<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> new_ParentBeans = new ArrayList<>();
                for (int j = 0; j < child.size(); j++)
                {
                    NewLabelProjectBean.DataBean.ListBean.ChildBeanX parentChildBeanX = child.get(j);

                    ArrayList<NewLabelProjectBean.DataBean.ListBean.ChildBeanX.ChildBean> new_childBeans = new ArrayList<>();
                }

            }

            mClassifyAdapter.refreshList(newList);

        }

    }

    /**
     * setSelectID runs even for an empty id, so the adapter's highlight clears along with the
     * button. Text stays white in both branches; only the background and the click listener
     * change.
     */
    private void showNext()
    {
        mClassifyAdapter.setSelectID(mSelectProjectId);
        if (!TextUtils.isEmpty(mSelectProjectId))
        {
            mOrderNextTv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
            mOrderNextTv.setTextColor(getResources().getColor(R.color.white));

            mOrderNextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ///跳转到下一页
                    Bundle bundle = new Bundle();
                    // mSelectProjectId is read when the button is tapped, not when the listener is
                    // created, so the latest choice is the one sent.
                    bundle.putString("project_id",mSelectProjectId);
                    ActivityUtils.launchActivity(InquiryOrderNewActivity.this,InquiryOrderFromActivity.class,bundle);

                }
            });

        }else {
            mOrderNextTv.setBackgroundResource(R.drawable.shape_gray_bg_radiu5);
            mOrderNextTv.setTextColor(getResources().getColor(R.color.white));
            // Removing the listener stops a tap on the grey button from launching the next page
            // with an old id.
            mOrderNextTv.setOnClickListener(null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handleMessage cannot reach views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {


    }

}
