/*
 * Joins caller details (head_img_url, name, user_id), group ids and touid with auth_info, which is
 * RTCAuthInfo.RTCAuthInfo_Data, the same type as RTCAuthInfo's data, so both paths deliver the
 * join values in one shape. It is Serializable, which requires RTCAuthInfo_Data to be serializable
 * too, as it is.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

public class SocketALiRtcResult implements Serializable {
    private String head_img_url;
    private String name;
    private String user_id;
    private String groupid;
    private RTCAuthInfo.RTCAuthInfo_Data auth_info;
    private String servicegroupid;
    private String touid;

    public String getHead_img_url() { return head_img_url; }
    public String getName() { return name; }
    public String getUser_id() { return user_id; }
    public String getGroupid() { return groupid; }
    public RTCAuthInfo.RTCAuthInfo_Data getAuth_info() { return auth_info; }
    public String getServicegroupid() { return servicegroupid; }
    public String getTouid() { return touid; }
}
