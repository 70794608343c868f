/*
 * Immutable after construction: five String fields are set in the constructor, with no getters or
 * setters.
 */
package com.rallefen.cxapp.bean;

/** The chosen booking slot, sent as the JSON "param" of a doctor appointment. */
public class DocAppParamBean {
    private String shop_id;
    private String class_id;
    private String yuyue_date;
    private String start_time;
    private String end_time;

    /**
     * All five parameters are Strings, so the compiler will not catch a swapped pair such as
     * start_time and end_time. Pass them exactly in declaration order.
     */
    public DocAppParamBean(String shop_id, String class_id, String yuyue_date, String start_time, String end_time) { this.shop_id = shop_id; this.class_id = class_id; this.yuyue_date = yuyue_date; this.start_time = start_time; this.end_time = end_time; }
}
