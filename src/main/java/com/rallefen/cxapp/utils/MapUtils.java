package com.rallefen.cxapp.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.poisearch.PoiSearch;
import com.rallefen.cxapp.cache.MyInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The phone's location (kept in MyInfo) and AMap place search.
 */
public class MapUtils {

    private static OnLocationCallBack mCallBack;

    public static void setOnLocationCallBack(OnLocationCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Takes the newest known location of the phone, stores it and its city in MyInfo and reports
     * it to the callback. Nothing happens when no location is known or it may not be read.
     */
    public static void startLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            LogUtils.e(e.getMessage());
        }
        if (best == null) {
            return;
        }
        String city = "";
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
        MyInfo.get().setLat(best.getLatitude() + "");
        MyInfo.get().setLon(best.getLongitude() + "");
        if (!city.isEmpty()) {
            MyInfo.get().setCity_name(city);
        }
        if (mCallBack != null) {
            mCallBack.callBack(best.getLatitude(), best.getLongitude(), city);
        }
    }

    /**
     * Searches places matching keyWord in the city; page is the page number from 0 (AMap counts
     * from 1), size the places a page.
     */
    public static void getPoiSearch(Context context, String keyWord, String city, int page, int size, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(size);
        query.setPageNum(page + 1);
        PoiSearch search = new PoiSearch(context, query);
        search.setOnPoiSearchListener(listener);
        search.searchPOIAsyn();
    }

    public interface OnLocationCallBack {
        void callBack(double lat, double lng, String address);
    }
}
