/*
 * Holds one goods entry and is the element type of both ActivityGoodsBean's and CollectListBean's
 * lists. It has setters for number, id, name, sales_price and goods_img, so a caller can build or
 * change an entry by hand. The remaining price, label and kill fields have getters only.
 */
package com.rallefen.cxapp.view.mall.bean;

public class GoodsListBean {
    /**
     * The only int field, 0 until set; every other value, prices included, is a String.
     */
    private int number;
    private String id;
    private String name;
    private String sales_price;
    private String goods_img;
    private String rakeback_money;
    private String member_buy_price;
    private String member_price_label;
    /**
     * A nested object with one text field, null when not filled, so reading its text needs a null
     * check on getTitle_label first.
     */
    private GoodsListBean.Title_labelBean title_label;
    private String price_int;
    private String price_dian;
    private String price_label;
    private String original_price;
    private String rakeback_name;
    private String kill_label;
    private String kill_status;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSales_price() {
        return sales_price;
    }

    public void setSales_price(String sales_price) {
        this.sales_price = sales_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getRakeback_money() {
        return rakeback_money;
    }

    public String getMember_buy_price() {
        return member_buy_price;
    }

    public String getMember_price_label() {
        return member_price_label;
    }

    public GoodsListBean.Title_labelBean getTitle_label() {
        return title_label;
    }

    public String getPrice_int() {
        return price_int;
    }

    public String getPrice_dian() {
        return price_dian;
    }

    public String getPrice_label() {
        return price_label;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRakeback_name() {
        return rakeback_name;
    }

    public String getKill_label() {
        return kill_label;
    }

    public String getKill_status() {
        return kill_status;
    }

    /**
     * Same shape as GoodsDetailBean.DataBean.GoodsInfoBean.Title_labelBean but a separate class.
     */
    public static class Title_labelBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
