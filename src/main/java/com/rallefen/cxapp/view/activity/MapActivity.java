/*
 * Shows one place on an AMap 2D map, either from lat and lon extras directly or by an asynchronous
 * POI keyword search on city plus address whose first hit is used. Both paths mark the place with
 * a marker whose info window is open and centre the camera on it at zoom 14. The map view's own
 * lifecycle is driven from onCreate and onDestroy.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.barlibrary.ImmersionBar;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import butterknife.BindView;

public class MapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener{


    @BindView(R.id.map_title)
    MyTitle mMapTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Holds the query built in onCreate; the search reports back through onPoiSearched.
     */
    PoiSearch.Query mQuery;
    AMap map;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_map;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        mMapTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFinish();
            }
        });

        // Coarse location is requested only when not yet granted; the map is set up either way,
        // without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    WRITE_COARSE_LOCATION_REQUEST_CODE);
        }
        // MapView needs onCreate with the saved state before getMap is used, matching the
        // onDestroy call further down.
        mMapView.onCreate(savedInstanceState);
        map = mMapView.getMap();
        // Zoom is fixed first; changeLatLng later only moves the centre, so the place shows at
        // level 14.
        map.moveCamera(CameraUpdateFactory.zoomTo(14));
        Intent intent = getIntent();
        // The presence of a lat extra picks direct coordinates; its absence picks the address
        // search.
        if (intent.hasExtra("lat")) {
            String lat = intent.getStringExtra("lat");
            String lon = intent.getStringExtra("lon");
            String name = intent.getStringExtra("name");
            // An empty or missing lat or lon ends the screen with a toast and returns before any
            // marker is placed; a non-numeric string would instead make parseDouble throw.
            if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lon)){
                ToastUtils.show("未维护位置信息");
                MyFinish();
                return;
            }
            final LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(name)
                    .visible(true)).showInfoWindow();
            map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        } else {
            String city = intent.getStringExtra("city");
            String address = intent.getStringExtra("address");
            // The keyword is city and address joined with no separator, e.g. city "X" and address
            // "Y Road 1" search for "XY Road 1"; the other two query fields are empty, and at most
            // five results are asked for.
            mQuery = new PoiSearch.Query(city + address, "", "");
            mQuery.setPageSize(5);
            PoiSearch poiSearch = new PoiSearch(this, mQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Clears the map view's click listener once any permission answer arrives, whatever the
        // request code or result.
        mMapView.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * With one or more results the first (the best match) is marked; with none, or a failed
     * search (no result at all), nothing is drawn.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult == null) {
            return;
        }
        if (poiResult.getPois().size() > 1) {
            PoiItem poiItem = poiResult.getPois().get(0);
            final LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(poiItem.getTitle())
                    .snippet(poiItem.getSnippet())
                    .visible(true)).showInfoWindow();
            map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        } else if (poiResult.getPois().size() == 1) {
            PoiItem poiItem = poiResult.getPois().get(0);
            final LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(poiItem.getTitle())
                    .snippet(poiItem.getSnippet())
                    .visible(true)).showInfoWindow();
            map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MyFinish adds the slide-out transition and passes the
        // activity to ActivityUtils.finishActivity.
        MyFinish();
    }

    private void MyFinish() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        ActivityUtils.finishActivity(MapActivity.this);
    }

    /**
     * Request code sent with the location permission request; onRequestPermissionsResult does not
     * check it.
     */
    public static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 10101;
}
