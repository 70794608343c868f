/*
 * Holds a goods_id, an int num and a price String, written through setters; no getters are
 * declared.
 */
package com.rallefen.cxapp.view.mall.bean;

public class SelectedGoodsData {
    private String goods_id;
    private int num;
    private String price;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
