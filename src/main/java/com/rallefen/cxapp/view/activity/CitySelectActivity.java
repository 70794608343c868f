/*
 * Shows an indexed, scrollable list of cities with a header for the located city and hot cities,
 * plus a text search, and returns the picked city to the caller. initData posts to the city
 * endpoint, parses the reply into mCityBean and signals mHandler, which flattens the response into
 * the indexable adapter. Three paths end in selectCity: tapping a list row, tapping a search
 * result, or tapping the header's location or hot-city entries. selectCity sets RESULT_OK with the
 * city's id, name and parent id and closes the screen. The view fields are filled by
 * CitySelectActivity_ViewBinding before initView runs.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CityBean;
import com.rallefen.cxapp.bean.UserEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MapUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.CYBChangeCityGridViewAdapter;
import com.rallefen.cxapp.view.adapter.ContactAdapter;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelectActivity extends BaseActivity {

    IndexableLayout mIndexableLayout;
    ImageView mTitleLeftImage;
    EditText mCityEdit;
    RecyclerView mCitySearchRv;
    public static int GET_CITY_SUCCESS = 2000;
    private ContactAdapter mAdapter;
    /**
     * Flat list of every child city, in the same order as the rows given to mAdapter, so a row's
     * original position indexes it directly.
     */
    private List<CityBean.DataBean.ChildBean> mCityList;
    private List<CityBean.DataBean.ChildBean> mHotCityList;
    /**
     * Kept parallel to mClassList: entry i here is the city whose name is entry i there, which
     * lets a search click map back to a city.
     */
    private List<CityBean.DataBean.ChildBean> mSearchCityList;//过滤过后的数据
    CityBean mCityBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pick_contact;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        // initAdapter must run before initListener, because initListener attaches a click listener
        // to mAdapter.
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initListener();
        MapUtils.startLocation(this);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.Post(params, "https://api.example/product/city", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Only an error value of 1 leads to filling the list; any other value sends
                // message 1, which only hides the loading dialog.
                mCityBean = GsonUtils.toObj(result, CityBean.class);
                if (mCityBean.getError()==1){
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // On a network failure the loading dialog is hidden and the list stays empty.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float precent, long bytes) {

            }
        });
    }

    /**
     * Created without a Looper, so the handler is bound to the thread that constructs the
     * activity, and the list is updated there. Each message hides the loading dialog, but only
     * what == 0 loads data.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:    //获取到了城市列表
                    // initDatas also rebuilds mCityList, so searching and row clicks have nothing
                    // to match until this runs.
                    mAdapter.setDatas(initDatas());
                    break;
            }
        }
    };

    public void initAdapter() {
        mAdapter = new ContactAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setOverlayStyle_Center();//设置指示器居中
        mIndexableLayout.setCompareMode(0);//设置数据比较方式
        mSearchCityList = new ArrayList<>();
        mClassList = new ArrayList<>();
        mClassAdapter = new StringAdapter(this, mClassList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCitySearchRv.setLayoutManager(manager);
        mCitySearchRv.setAdapter(mClassAdapter);
        // The item's tag holds its position in mClassList, which is also its index in
        // mSearchCityList.
        mClassAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                selectCity(mSearchCityList.get(position).getId(), mSearchCityList.get(position).getName(), mSearchCityList.get(position).getParent_id());

            }
        });
        mCityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String filter = s.toString();
                // Non-empty text swaps the indexed list for the search results. Matching is a
                // plain substring test on the city name; for example, typing "州" keeps every city
                // whose name contains that character.
                if (!TextUtils.isEmpty(filter)) {
                    mIndexableLayout.setVisibility(View.GONE);
                    mCitySearchRv.setVisibility(View.VISIBLE);
                    mSearchCityList.clear();
                    mClassList.clear();
                    // Before the city list has loaded, both result lists are cleared but no
                    // matching runs and the adapter is not notified.
                    if (mCityList != null) {
                        for (CityBean.DataBean.ChildBean bean : mCityList) {
                            if (bean.getName().contains(filter)) {
                                mSearchCityList.add(bean);
                                mClassList.add(bean.getName());
                            }
                        }
                        mClassAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Clearing the text brings back the indexed list; the old search results stay
                    // in memory until the next search.
                    mIndexableLayout.setVisibility(View.VISIBLE);
                    mCitySearchRv.setVisibility(View.GONE);
                }

            }
        });


    }

    public void initListener() {
        mTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The same slide animation as selectCity is used, so closing without a pick looks
                // the same as closing after one.
                overridePendingTransition(R.anim.slide_top_in, R.anim.slide_button_out);
            }
        });
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // A negative original position has no matching entry in mCityList, so the click is
                // ignored.
                if (originalPosition >= 0) {
                    // The id and parent id come from mCityList at the original position, but the
                    // name comes from the clicked entity; both refer to the same city because
                    // initDatas fills them in step.
                    selectCity(mCityList.get(originalPosition).getId(), entity.getNick(), mCityList.get(originalPosition).getParent_id());
                }
            }
        });

    }

    /**
     * Flattens each province's child cities into row entities, each tagged "0", and records the
     * same cities in mCityList. It also adds a header adapter for the location and hot-city
     * section.
     */
    private List<UserEntity> initDatas() {
        mCityList = new ArrayList<>();
        mHotCityList = new ArrayList<>();
        List<UserEntity> data = new ArrayList<>();
        List<CityBean.DataBean.ListBean> list = mCityBean.getData().getList();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getChild().size(); j++) {
                data.add(new UserEntity(list.get(i).getChild().get(j).getName(), "0"));
                mCityList.add(list.get(i).getChild().get(j));
            }
        }
        mHotCityList = mCityBean.getData().getHot();
        List<String> hotCities = new ArrayList<>();
        // The header adapter draws one content row per data item, so a single empty string yields
        // exactly one header row.
        hotCities.add("");//添加一条空数据
        mBannerHeaderAdapter = new BannerHeaderAdapter("定位", null, hotCities);
        mIndexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
        return data;

    }

    private StringAdapter mClassAdapter;
    private List<String> mClassList;

    /**
     * Writes the result into the Intent that launched this activity. city_type carries the parent
     * id.
     */
    private void selectCity(String cityId, String cityName, String cityType) {
        Intent intent = getIntent();
        intent.putExtra("city_id", cityId);
        intent.putExtra("city_type", cityType);
        intent.putExtra("city_name", cityName);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_top_in, R.anim.slide_button_out);
    }

    private BannerHeaderAdapter mBannerHeaderAdapter;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    /**
     * Header section indexed as "定位" with no title. Its single row holds the current-city button
     * and a grid of hot cities.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> datas) {
            super(index, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CitySelectActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {

            // The names are added in the same order as mHotCityList, so a grid position indexes
            // both lists.
            VH vh = (VH) holder;
            List<String> cityNameList = new ArrayList<>();
            for (int i = 0; i < mHotCityList.size(); i++) {
                cityNameList.add(mHotCityList.get(i).getName());
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CitySelectActivity.this,cityNameList);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            // A new grid adapter and listeners are attached on each bind, replacing those from any
            // earlier bind.
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectCity(mHotCityList.get(position).getId(), mHotCityList.get(position).getName(), mHotCityList.get(position).getParent_id());

                }
            });
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks for cities whose name equals the stored city name. If none matches,
                    // the tap does nothing.
                    for (int i=0;i<mCityList.size();i++){
                        if (mCityList.get(i).getName().equals(MyInfo.get().getCity_name())){
                            selectCity(mCityList.get(i).getId(),mCityList.get(i).getName(), mCityList.get(i).getParent_id());
                        }
                    }
                }
            });
        }

        /**
         * The constant type 1 tells the header's row apart from the city rows in the indexable
         * list.
         */
        @Override
        public int getItemViewType() {
            return TYPE;
        }


        private class VH extends RecyclerView.ViewHolder {

            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;

            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = (GridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
                // The label is set once, when the holder is created, so a later change to the
                // stored city name does not show until a new holder is made.
                if (!TextUtils.isEmpty(MyInfo.get().getCity_name())) {
                    item_header_city_dw.setText(MyInfo.get().getCity_name());
                } else {
                    item_header_city_dw.setText("无");
                }
            }
        }
    }


}
