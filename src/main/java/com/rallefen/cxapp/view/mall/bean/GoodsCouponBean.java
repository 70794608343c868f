/*
 * Holds a coupon list reply as plain mutable data: a numeric error code and message at the top,
 * and a DataBean wrapping a list of ListBean rows, each row a flat set of text fields. Nothing
 * here parses, validates or derives a value, and each accessor only reads or replaces one field. A
 * caller goes from getData() to getList() to each row's getters, checking for null at every step
 * because any level may be unset.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike GoodsOrderInfoBean in this package, so an instance
 * cannot go through Java serialization as it is.
 */
public class GoodsCouponBean {

    /**
     * A primitive int, so an instance created without a value reports 0 here. GoodsOrderInfoBean
     * keeps its error as a String, so code that reads both replies has to handle them differently.
     */
    private int error;
    private String errorMsg;
    /**
     * Null until setData is called. getData hands back that same object, so changes made through
     * it show up in this bean.
     */
    private DataBean data;


    public int getError() {
        return error;
    }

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
     * Sits one level below the reply, so callers reach the rows through getData().getList().
     */
    public static class DataBean {

        /**
         * Null when never set. getList returns the stored list itself rather than a copy, and
         * setList keeps the caller's list, so edits on either side are shared.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, including ones that look numeric such as money, attain and
         * card_money. Any comparison or sum needs the text parsed first, and null or non-numeric
         * text has to be handled at that point.
         */
        public static class ListBean {

            /**
             * Field names keep snake_case, and the accessors follow them (getUser_id, getOrg_id).
             * Renaming a field or accessor therefore changes the property name that any name-based
             * mapping would bind to.
             */
            private String id;
            private String user_id;
            private String status;
            private String name;
            private String range;
            private String money;
            private String attain;
            private String org_id;
            /**
             * is_apply, is_fenxiao and is_guoqi are String flags, not booleans, so a check must
             * compare the text and also cope with null.
             */
            private String is_apply;
            /**
             * valid_time, add_time, daoqi_time and youxiao_time are held as raw text; this class
             * does no date parsing or time zone handling.
             */
            private String valid_time;
            private String add_time;
            private String card_id;
            private String category;
            private String fracture;
            private String source;
            private String mode;
            private String activity_id;
            private String rang_name_ext;
            private String exp_goods_ids;
            private String is_fenxiao;
            private String user_cardid;
            private String remark;
            private String daoqi_time;
            private String youxiao_time;
            private String rang_name;
            private String org_fanwei;
            private String is_guoqi;
            /**
             * status and status_name are stored independently, and nothing here keeps them
             * consistent with each other.
             */
            private String status_name;
            private String card_type;
            private String card_money;

            /**
             * Each accessor below is a direct read or write of one field with no checks, so null
             * or an empty string is accepted and returned unchanged.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getAttain() {
                return attain;
            }

            public void setAttain(String attain) {
                this.attain = attain;
            }

            public String getOrg_id() {
                return org_id;
            }

            public void setOrg_id(String org_id) {
                this.org_id = org_id;
            }

            public String getIs_apply() {
                return is_apply;
            }

            public void setIs_apply(String is_apply) {
                this.is_apply = is_apply;
            }

            public String getValid_time() {
                return valid_time;
            }

            public void setValid_time(String valid_time) {
                this.valid_time = valid_time;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getFracture() {
                return fracture;
            }

            public void setFracture(String fracture) {
                this.fracture = fracture;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getRang_name_ext() {
                return rang_name_ext;
            }

            public void setRang_name_ext(String rang_name_ext) {
                this.rang_name_ext = rang_name_ext;
            }

            public String getExp_goods_ids() {
                return exp_goods_ids;
            }

            public void setExp_goods_ids(String exp_goods_ids) {
                this.exp_goods_ids = exp_goods_ids;
            }

            public String getIs_fenxiao() {
                return is_fenxiao;
            }

            public void setIs_fenxiao(String is_fenxiao) {
                this.is_fenxiao = is_fenxiao;
            }

            public String getUser_cardid() {
                return user_cardid;
            }

            public void setUser_cardid(String user_cardid) {
                this.user_cardid = user_cardid;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDaoqi_time() {
                return daoqi_time;
            }

            public void setDaoqi_time(String daoqi_time) {
                this.daoqi_time = daoqi_time;
            }

            public String getYouxiao_time() {
                return youxiao_time;
            }

            public void setYouxiao_time(String youxiao_time) {
                this.youxiao_time = youxiao_time;
            }

            public String getRang_name() {
                return rang_name;
            }

            public void setRang_name(String rang_name) {
                this.rang_name = rang_name;
            }

            public String getOrg_fanwei() {
                return org_fanwei;
            }

            public void setOrg_fanwei(String org_fanwei) {
                this.org_fanwei = org_fanwei;
            }

            public String getIs_guoqi() {
                return is_guoqi;
            }

            public void setIs_guoqi(String is_guoqi) {
                this.is_guoqi = is_guoqi;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getCard_money() {
                return card_money;
            }

            public void setCard_money(String card_money) {
                this.card_money = card_money;
            }
        }
    }
}
