/*
 * An immutable pair of name and type; the constructor takes type first, then name.
 */
package com.rallefen.cxapp.view.client.bean;

public class InputTypeBean {
    private String name;
    private String type;

    public InputTypeBean(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
