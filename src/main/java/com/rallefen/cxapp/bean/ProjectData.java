/*
 * Holds one listed project as strings only; it is Serializable, and with no serialVersionUID
 * declared the runtime derives one from the fields, so editing them changes the serialized form.
 * Only name has a setter.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

/** One project as listed. */
public class ProjectData implements Serializable {
    private String project_img;
    private String name;
    private String price;
    private String img;
    private String id;

    public String getProject_img() { return project_img; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public String getImg() { return img; }
    public String getId() { return id; }
}
