/*
 * Lets the user pick a place from a paged keyword search within the city stored in MyInfo, and
 * returns the chosen LocationAddressBean to the caller. Typing, pull-to-refresh and load-more each
 * set the page in start and then reach toSearch through initData. toSearch's callback rebuilds or
 * extends mLocationAddressList and notifies the adapter built on that list. Page 0 always begins
 * with a placeholder row that has an empty address and zero coordinates. Every exit closes with
 * the same slide animation.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.LocationAddressBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.MapUtils;
import com.rallefen.cxapp.view.adapter.LocationSelectAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置页面
 */
public class LocationSelectActivity extends BaseActivity {
    @BindView(R.id.location_city_edit) //搜索文本
            EditText mCityEdit;
    @BindView(R.id.location_search_rv) //搜索后列表
            RecyclerView mCitySearchRv;
    @BindView(R.id.location_back)   //返回按钮
            ImageView mTitleLeftImage;
    @BindView(R.id.location_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LocationSelectAdapter mLocationSelectAdapter;

    /**
     * Created once in initAdapter and handed to the adapter. toSearch only clears and appends to
     * this same instance.
     */
    List<LocationAddressBean> mLocationAddressList;//数据集合
    /**
     * start is a page index, not a row offset: load-more adds 1 to it, while limit stays the page
     * size of 20.
     */
    private int start = 0;
    private int limit = 20;
    public static final int GET_CITY_SUCCESS = 2000;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_location_select;
    }


    @Override
    public void initView() {
        initAdapter();
        initListener();
        MapUtils.startLocation(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is appended to the list without clearing it.
                start++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });


    }

    @Override
    public void initData() {
        toSearch();
    }


    /**
     * 搜索定位
     */
    private void toSearch() {
        String keyWords = mCityEdit.getText().toString().trim();
        // An empty keyword is sent as an empty string.
        String orderKey="";
        if (!TextUtils.isEmpty(keyWords)) {
            orderKey=keyWords;
        }
        // Holds the value of getCity_name, with null or empty replaced by an empty string.
        String cityCode= MyInfo.get().getCity_name();
        if(TextUtils.isEmpty(cityCode)){
            cityCode="";
        }
        MapUtils.getPoiSearch(this, orderKey, cityCode, start, limit, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (mRefreshLayout!=null){
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                // Page 0 replaces the whole list, and its first row is the placeholder with "0"
                // for both coordinates.
                if(start==0) {
                    mLocationAddressList.clear();
                    mLocationAddressList.add(new LocationAddressBean("","不显示位置","0","0"));
                }
                // A failed search (an error code, no result) adds no places; a failed later page
                // is asked for again by the next load-more.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    // With start at 2, a failed page sets it back to 1, so the next load-more asks
                    // for page 2 again. Page 0 stays at 0.
                    if (start > 0) {
                        start--;
                    }
                    mLocationSelectAdapter.notifyDataSetChanged();
                    return;
                }
                for(PoiItem item:poiResult.getPois()){
                    // The constructor takes the snippet, the title, then longitude and latitude as
                    // strings, the same order the placeholder's zeros fill.
                    LocationAddressBean bean=new LocationAddressBean(item.getSnippet(),item.getTitle(),item.getLatLonPoint().getLongitude()+"",item.getLatLonPoint().getLatitude()+"");
                    mLocationAddressList.add(bean);
                }

                mLocationSelectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }


    /**
     * 初始化列表和搜索监听
     */
    public void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mCitySearchRv.setLayoutManager(llm);

        mLocationAddressList = new ArrayList<>();

        mLocationSelectAdapter = new LocationSelectAdapter(this, mLocationAddressList);
        mCitySearchRv.setAdapter(mLocationSelectAdapter);
        /*item位置 点击监听事件*/
        mLocationSelectAdapter.setListener(new LocationSelectAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the list directly, so row 0 returns the placeholder bean.
                selectCity(mLocationAddressList.get(position));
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
                // A new non-empty keyword restarts at page 0. Clearing the field leaves the old
                // results in place.
                if(!TextUtils.isEmpty(s.toString())) {
                    start=0;
                    initData();
                }
            }
        });

    }


    //返回按钮点击事件
    public void initListener() {
        mTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                LocationSelectActivity.this.overridePendingTransition(R.anim.slide_top_in, R.anim.slide_button_out);
            }
        });
    }


    /**
     * 位置选择
     * 回传选中的位置
     */
    private void selectCity(LocationAddressBean locationAddress) {
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus location_address.
        Intent intent = getIntent();
        intent.putExtra("location_address", locationAddress);
        setResult(RESULT_OK, intent);
        finish();
        LocationSelectActivity.this.overridePendingTransition(R.anim.slide_top_in, R.anim.slide_button_out);
    }


    //返回键动画执行
    @Override
    public void onBackPressed() {
        finish();
        LocationSelectActivity.this.overridePendingTransition(R.anim.slide_top_in, R.anim.slide_button_out);
    }
}
