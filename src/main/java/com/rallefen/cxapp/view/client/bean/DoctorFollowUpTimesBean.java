/*
 * Holds one follow-up time entry, built either from a date, visit type and note or from plan
 * template fields. Several values live in two fields at once: the first constructor copies date
 * into huifang_time, visit_type into type and huifang_type, and visit_msg into tixing_name. The
 * setters update only their own field, so paired values can drift apart after construction.
 */
package com.rallefen.cxapp.view.client.bean;

public class DoctorFollowUpTimesBean {

    /**
     * Starts as a fixed label; neither constructor touches it, so it keeps that value until
     * setHuifang_content is called.
     */
    private String huifang_content="随访类型";

    public String getHuifang_content() {
        return huifang_content;
    }

    public void setHuifang_content(String huifang_content) {
        this.huifang_content = huifang_content;
    }

    private String id;
    private String plan_template_id;
    private String tixing_name;
    private String huifang_type;
    /**
     * Starts as the string "0", which the first constructor keeps and the second overwrites with
     * its argument, null included.
     */
    private String top_time="0";
    private String created_time;

    public DoctorFollowUpTimesBean(String date, String visit_type, String visit_msg) {
        this.date = date;
        this.huifang_time=date;
        this.type= visit_type;
        this.huifang_type = visit_type;
        this.visit_msg = visit_msg;
        this.tixing_name=visit_msg;
    }

    /**
     * Fills only the template fields, leaving date, type, visit_msg and huifang_time null. With no
     * no-argument constructor declared, new needs one of these two.
     */
    public DoctorFollowUpTimesBean(String id, String plan_template_id, String tixing_name, String huifang_type, String top_time, String created_time) {
        this.id = id;
        this.plan_template_id = plan_template_id;
        this.tixing_name = tixing_name;
        this.huifang_type = huifang_type;
        this.top_time = top_time;
        this.created_time = created_time;
    }

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVisit_msg() {
        return visit_msg;
    }

    public void setVisit_msg(String visit_msg) {
        this.visit_msg = visit_msg;
    }

    private String visit_msg;//备注

    public String getHuifang_time() {
        return huifang_time;
    }

    public void setHuifang_time(String huifang_time) {
        this.huifang_time = huifang_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String huifang_time;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlan_template_id() {
        return plan_template_id;
    }

    public void setPlan_template_id(String plan_template_id) {
        this.plan_template_id = plan_template_id;
    }

    public String getTixing_name() {
        return tixing_name;
    }

    public void setTixing_name(String tixing_name) {
        this.tixing_name = tixing_name;
    }

    public String getHuifang_type() {
        return huifang_type;
    }

    public void setHuifang_type(String huifang_type) {
        this.huifang_type = huifang_type;
    }

    public String getTop_time() {
        return top_time;
    }

    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    @Override
    public String toString() {
        return "DoctorFollowUpTimesBean{" +
                "id='" + id + '\'' +
                ", plan_template_id='" + plan_template_id + '\'' +
                ", tixing_name='" + tixing_name + '\'' +
                ", huifang_type='" + huifang_type + '\'' +
                ", top_time='" + top_time + '\'' +
                ", created_time='" + created_time + '\'' +
                '}';
    }
}
