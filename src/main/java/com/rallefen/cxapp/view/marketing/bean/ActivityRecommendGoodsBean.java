/*
 * Holds a response made of an int error code, an error message and a data section. The data
 * section carries an explanation string and a list of goods entries. Each goods entry stores many
 * price, label, status and display-flag values, all as strings, plus a nested share object with
 * two ids and a share URL. The accessors only store and return fields, so no call order,
 * validation or conversion applies. Any field never set stays null, except error, which stays 0.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class ActivityRecommendGoodsBean {

    /**
     * A primitive int, so an unset code reads as 0 rather than null.
     */
    private int error;
    private String errorMsg;
    /**
     * Null until setData is called, so chained calls like getData().getList() need a null check
     * first.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    /**
     * Setters store exactly what they are given: no trimming, range checks or copying, here or in
     * the nested classes.
     */
    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the explain text with the list of goods entries; either may be null.
     */
    public static class DataBean {

        private String explain;
        /**
         * The getter returns this stored reference, so changes made through it alter this object.
         */
        private List<ListBean> list;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One goods entry. Every value, including prices, counts and flags, is a String. Any
         * arithmetic or comparison needs parsing by the caller, who must also handle null or empty
         * text.
         */
        public static class ListBean {

            /**
             * The id is a String, so comparing two ids needs equals rather than ==.
             */
            private String id;
            private String name;
            private String goods_img;
            /**
             * These price fields sit side by side with no link between them; nothing here picks
             * which one applies or keeps them consistent.
             */
            private String market_price;
            private String sales_price;
            private String agent_price;
            private String partner_price;
            private String member_price;
            private String sales_volume;
            private String kill_stock;
            private String original_price;
            private String general_price;
            private String member_buy_price;
            private String channel_buy_price;
            private String partner_buy_price;
            private String default_member_price;
            private String buy_price;
            private String general_buy_price;
            /**
             * The three label fields are plain text, kept separate from the prices they sit
             * beside.
             */
            private String price_label;
            private String general_price_label;
            private String member_price_label;
            private String gmt_end_time;
            /**
             * is_member, is_kill and is_kill_start are strings, not booleans. Testing them takes a
             * string comparison, and the values they may hold are not fixed in this class.
             */
            private String is_member;
            private String is_kill;
            private String is_kill_start;
            /**
             * kill_status and kill_status_name are two independent strings; setting one does not
             * update the other.
             */
            private String kill_status;
            private String kill_status_name;
            private String member_price_prex;
            private String wx_groups_stock;
            private String wx_groups_xiangou;
            private String wx_groupsgoods_id;
            private String kill_price;
            /**
             * A per-entry message, separate from the response-level errorMsg, which differs in
             * letter case.
             */
            private String errormsg;
            private String kill_label;
            /**
             * price_int and price_dian are stored separately; nothing here joins them or checks
             * them against another price field.
             */
            private String price_int;
            private String price_dian;
            /**
             * Nested object that stays null unless set.
             */
            private ShareBean share;
            /**
             * The is_show flags are strings, so a display decision based on them has to compare
             * text.
             */
            private String is_show_salenum;
            private String is_show_member_price;
            private String is_show_rakeback_money;
            private String btn_text;
            private String rakeback_money;
            private String rakeback_name;
            /**
             * Declared last, but its accessors sit among the earlier ones; their order has no
             * effect on behaviour.
             */
            private String old_member_price;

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

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public String getAgent_price() {
                return agent_price;
            }

            public void setAgent_price(String agent_price) {
                this.agent_price = agent_price;
            }

            public String getPartner_price() {
                return partner_price;
            }

            public void setPartner_price(String partner_price) {
                this.partner_price = partner_price;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public String getSales_volume() {
                return sales_volume;
            }

            public void setSales_volume(String sales_volume) {
                this.sales_volume = sales_volume;
            }

            public String getKill_stock() {
                return kill_stock;
            }

            public void setKill_stock(String kill_stock) {
                this.kill_stock = kill_stock;
            }

            public String getOld_member_price() {
                return old_member_price;
            }

            public void setOld_member_price(String old_member_price) {
                this.old_member_price = old_member_price;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getGeneral_buy_price() {
                return general_buy_price;
            }

            public void setGeneral_buy_price(String general_buy_price) {
                this.general_buy_price = general_buy_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getGeneral_price() {
                return general_price;
            }

            public void setGeneral_price(String general_price) {
                this.general_price = general_price;
            }

            public String getMember_buy_price() {
                return member_buy_price;
            }

            public void setMember_buy_price(String member_buy_price) {
                this.member_buy_price = member_buy_price;
            }

            public String getChannel_buy_price() {
                return channel_buy_price;
            }

            public void setChannel_buy_price(String channel_buy_price) {
                this.channel_buy_price = channel_buy_price;
            }

            public String getPartner_buy_price() {
                return partner_buy_price;
            }

            public void setPartner_buy_price(String partner_buy_price) {
                this.partner_buy_price = partner_buy_price;
            }

            public String getDefault_member_price() {
                return default_member_price;
            }

            public void setDefault_member_price(String default_member_price) {
                this.default_member_price = default_member_price;
            }

            public String getPrice_label() {
                return price_label;
            }

            public void setPrice_label(String price_label) {
                this.price_label = price_label;
            }

            public String getGeneral_price_label() {
                return general_price_label;
            }

            public void setGeneral_price_label(String general_price_label) {
                this.general_price_label = general_price_label;
            }

            public String getMember_price_label() {
                return member_price_label;
            }

            public void setMember_price_label(String member_price_label) {
                this.member_price_label = member_price_label;
            }

            public String getGmt_end_time() {
                return gmt_end_time;
            }

            public void setGmt_end_time(String gmt_end_time) {
                this.gmt_end_time = gmt_end_time;
            }

            public String getIs_member() {
                return is_member;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public String getIs_kill() {
                return is_kill;
            }

            public void setIs_kill(String is_kill) {
                this.is_kill = is_kill;
            }

            public String getIs_kill_start() {
                return is_kill_start;
            }

            public void setIs_kill_start(String is_kill_start) {
                this.is_kill_start = is_kill_start;
            }

            public String getKill_status() {
                return kill_status;
            }

            public void setKill_status(String kill_status) {
                this.kill_status = kill_status;
            }

            public String getKill_status_name() {
                return kill_status_name;
            }

            public void setKill_status_name(String kill_status_name) {
                this.kill_status_name = kill_status_name;
            }

            public String getMember_price_prex() {
                return member_price_prex;
            }

            public void setMember_price_prex(String member_price_prex) {
                this.member_price_prex = member_price_prex;
            }

            public String getWx_groups_stock() {
                return wx_groups_stock;
            }

            public void setWx_groups_stock(String wx_groups_stock) {
                this.wx_groups_stock = wx_groups_stock;
            }

            public String getWx_groups_xiangou() {
                return wx_groups_xiangou;
            }

            public void setWx_groups_xiangou(String wx_groups_xiangou) {
                this.wx_groups_xiangou = wx_groups_xiangou;
            }

            public String getWx_groupsgoods_id() {
                return wx_groupsgoods_id;
            }

            public void setWx_groupsgoods_id(String wx_groupsgoods_id) {
                this.wx_groupsgoods_id = wx_groupsgoods_id;
            }

            public String getKill_price() {
                return kill_price;
            }

            public void setKill_price(String kill_price) {
                this.kill_price = kill_price;
            }

            public String getErrormsg() {
                return errormsg;
            }

            public void setErrormsg(String errormsg) {
                this.errormsg = errormsg;
            }

            public String getKill_label() {
                return kill_label;
            }

            public void setKill_label(String kill_label) {
                this.kill_label = kill_label;
            }

            public String getPrice_int() {
                return price_int;
            }

            public void setPrice_int(String price_int) {
                this.price_int = price_int;
            }

            public String getPrice_dian() {
                return price_dian;
            }

            public void setPrice_dian(String price_dian) {
                this.price_dian = price_dian;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public String getIs_show_salenum() {
                return is_show_salenum;
            }

            public void setIs_show_salenum(String is_show_salenum) {
                this.is_show_salenum = is_show_salenum;
            }

            public String getIs_show_member_price() {
                return is_show_member_price;
            }

            public void setIs_show_member_price(String is_show_member_price) {
                this.is_show_member_price = is_show_member_price;
            }

            public String getIs_show_rakeback_money() {
                return is_show_rakeback_money;
            }

            public void setIs_show_rakeback_money(String is_show_rakeback_money) {
                this.is_show_rakeback_money = is_show_rakeback_money;
            }

            public String getBtn_text() {
                return btn_text;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public String getRakeback_money() {
                return rakeback_money;
            }

            public void setRakeback_money(String rakeback_money) {
                this.rakeback_money = rakeback_money;
            }

            public String getRakeback_name() {
                return rakeback_name;
            }

            public void setRakeback_name(String rakeback_name) {
                this.rakeback_name = rakeback_name;
            }

            /**
             * Share data for one entry: fromuid, fromid and share_url, all strings, stored and
             * returned as given.
             */
            public static class ShareBean {

                private String fromuid;
                private String fromid;
                private String share_url;

                public String getFromuid() {
                    return fromuid;
                }

                public void setFromuid(String fromuid) {
                    this.fromuid = fromuid;
                }

                public String getFromid() {
                    return fromid;
                }

                public void setFromid(String fromid) {
                    this.fromid = fromid;
                }

                public String getShare_url() {
                    return share_url;
                }

                public void setShare_url(String share_url) {
                    this.share_url = share_url;
                }
            }
        }
    }
}
