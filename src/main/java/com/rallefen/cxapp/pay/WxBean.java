/*
 * Pairs an int type with a string param and exposes both read-only.
 */
package com.rallefen.cxapp.pay;

public class WxBean {
    private int type;
    private String param;

    public WxBean(int type, String param) {
        this.type = type;
        this.param = param;
    }

    public int getType() {
        return type;
    }

    public String getParam() {
        return param;
    }
}
