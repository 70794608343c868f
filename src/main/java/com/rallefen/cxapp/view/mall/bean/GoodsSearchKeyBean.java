/*
 * Holds sort_type, sort_key, sort_id, sort_dire and pop_type as plain mutable fields with no
 * logic; each String starts null, and sort_dire starts false, until a setter runs.
 */
package com.rallefen.cxapp.view.mall.bean;

public class GoodsSearchKeyBean {

    private String sort_type;
    private String sort_key;
    private String sort_id;
    /**
     * A primitive boolean, so its getter is isSort_dire, not getSort_dire, and there is no unset
     * state distinct from false.
     */
    private boolean sort_dire;
    private String pop_type;

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getSort_key() {
        return sort_key;
    }

    public void setSort_key(String sort_key) {
        this.sort_key = sort_key;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public boolean isSort_dire() {
        return sort_dire;
    }

    public void setSort_dire(boolean sort_dire) {
        this.sort_dire = sort_dire;
    }

    public String getPop_type() {
        return pop_type;
    }

    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }
}
