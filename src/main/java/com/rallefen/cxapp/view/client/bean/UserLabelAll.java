/*
 * A serializable label whose label_id is read-only, while cat_name can be replaced through
 * setCat_name.
 */
package com.rallefen.cxapp.view.client.bean;

import java.io.Serializable;

public class UserLabelAll implements Serializable {
    private String label_id;
    private String cat_name;

    public String getLabel_id() {
        return label_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
