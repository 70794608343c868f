/*
 * Pairs a display title with a cause_id; both are fixed at construction, since there are no
 * setters.
 */
package com.rallefen.cxapp.view.order.bean;

public class CauseBean {
    private String title;
    private String cause_id;

    public CauseBean(String title, String cause_id) {
        this.title = title;
        this.cause_id = cause_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCause_id() {
        return cause_id;
    }
}
