/*
 * Holds three read-only Strings: type, id and url. It is Serializable, so it can be passed whole
 * in serialized form.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

/** A server-driven jump (push extras, banners, notices, H5): which screen to open and for what. */
public class ClassBean implements Serializable {
    private String type;
    private String id;
    private String url;

    public String getType() { return type; }
    public String getId() { return id; }
    public String getUrl() { return url; }
}
