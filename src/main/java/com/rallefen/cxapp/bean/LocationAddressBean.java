/*
 * Immutable value: the constructor sets all four fields and nothing changes them afterward.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

/** A place picked from a POI search, coordinates as text. */
public class LocationAddressBean implements Serializable {
    private String title;
    private String lat;
    private String lon;
    private String snippet;

    /**
     * Arguments go snippet, title, lon, lat, not field order. new LocationAddressBean(s, t,
     * "120.1", "30.2") stores lon 120.1 and lat 30.2, so swapping the last two silently flips the
     * point.
     */
    public LocationAddressBean(String snippet, String title, String lon, String lat) { this.snippet = snippet; this.title = title; this.lon = lon; this.lat = lat; }
    public String getTitle() { return title; }
    public String getLat() { return lat; }
    public String getLon() { return lon; }
    public String getSnippet() { return snippet; }
}
