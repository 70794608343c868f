/*
 * Holds a refund id and num as strings, written only through its setters.
 */
package com.rallefen.cxapp.view.mall.bean;

public class RefundBean {
    private String id;
    private String num;

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
