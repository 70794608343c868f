/*
 * Set once through the constructor, which takes type first and then id, the reverse of the field
 * order, so swapped strings compile unnoticed; only id can be read back.
 */
package com.rallefen.cxapp.bean;

/** One search filter (its type and the chosen id), sent to the server as JSON. */
public class ProjectParamBean {
    private String id;
    private String type;

    public ProjectParamBean(String type, String id) { this.type = type; this.id = id; }
    public String getId() { return id; }
}
