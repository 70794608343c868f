/*
 * Collects goods_id, buy_price and number through setters only. The class never reads them back,
 * and any field left unset stays null.
 */
package com.rallefen.cxapp.view.mall.bean;

public class JiagouGoodsBean {
    private String goods_id;
    private String buy_price;
    private String number;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
