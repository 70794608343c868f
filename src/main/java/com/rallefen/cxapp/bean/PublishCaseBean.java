/*
 * Carries project and doctor facts plus day as strings, every field with a getter and a setter, so
 * the editor can fill it piecemeal; any field not set stays null. As a Serializable class with no
 * serialVersionUID, its serialized form depends on the field list.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

/** Order facts handed to the case (diary) editor. */
public class PublishCaseBean implements Serializable {
    private String project_id;
    private String project_img;
    private String project_name;
    private String doctor_name;
    private String doctor_position;
    private String price;
    /**
     * day is a string like the rest, so any counting with it needs parsing first.
     */
    private String day;

    public String getProject_id() { return project_id; }
    public void setProject_id(String project_id) { this.project_id = project_id; }
    public String getProject_img() { return project_img; }
    public void setProject_img(String project_img) { this.project_img = project_img; }
    public String getProject_name() { return project_name; }
    public void setProject_name(String project_name) { this.project_name = project_name; }
    public String getDoctor_name() { return doctor_name; }
    public void setDoctor_name(String doctor_name) { this.doctor_name = doctor_name; }
    public String getDoctor_position() { return doctor_position; }
    public void setDoctor_position(String doctor_position) { this.doctor_position = doctor_position; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
}
