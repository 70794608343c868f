/*
 * Holds everything a share action needs: icons, titles, links, type values and an image list, all
 * as strings except image. Setters exist for the share title, description, icon, link, type and
 * typeid, so client code can fill or override those before sharing, while the other fields stay as
 * received.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable {
    private String share_icon;
    private String title;
    private String share_url;
    private String typeid;
    private String type;
    private String share_title;
    private String mini_url;
    private String share_dy_url;
    private String is_share_dy;
    private String share_desc;
    /**
     * image is the only list and stays null when the answer omits it; the getter returns the
     * stored list itself, so changes through it alter this bean.
     */
    private List<String> image;
    private String fenxiang_type;

    public String getShare_icon() { return share_icon; }
    public void setShare_icon(String share_icon) { this.share_icon = share_icon; }
    public String getTitle() { return title; }
    public String getShare_url() { return share_url; }
    public void setShare_url(String share_url) { this.share_url = share_url; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getShare_title() { return share_title; }
    public void setShare_title(String share_title) { this.share_title = share_title; }
    public String getMini_url() { return mini_url; }
    public String getShare_dy_url() { return share_dy_url; }
    public String getIs_share_dy() { return is_share_dy; }
    public String getShare_desc() { return share_desc; }
    public void setShare_desc(String share_desc) { this.share_desc = share_desc; }
    public List<String> getImage() { return image; }
    public String getFenxiang_type() { return fenxiang_type; }
}
