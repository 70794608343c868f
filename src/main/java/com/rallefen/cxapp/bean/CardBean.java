/*
 * Holds a card list response: an int error code and message, and a DataBean whose info list
 * carries one CardInfo per card. Every CardInfo value, including id, money, status and the dates,
 * is a String. Sorting or summing cards therefore means parsing each field and allowing for null.
 * None of the classes here implements Serializable.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class CardBean {

    private int error;   //错误码
    private String errorMsg;    //错误信息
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

    public static class DataBean {
        /**
         * Null when unset rather than empty, so check it before binding it to a list or reading
         * its size.
         */
        private List<CardInfo> info;//info列表

        public List<CardInfo> getInfo() {
            return info;
        }

        public void setInfo(List<CardInfo> info) {
            this.info = info;
        }

    }
    /**
     * CardInfo is a sibling of DataBean under CardBean, not nested inside it, so other code refers
     * to it as CardBean.CardInfo.
     */
    public static class CardInfo{
        private String id;
        private String name;
        private String fracture;
        private String status;
        private String attain;
        /**
         * money, attain and fracture are Strings, so using them as numbers needs parsing. A null
         * value makes Double.parseDouble throw NullPointerException.
         */
        private String money;
        private String range;
        private String daoqi_time;
        private String rang_name;
        private String rang_name_ext;
        private String org_fanwei;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFracture() {
            return fracture;
        }

        public void setFracture(String fracture) {
            this.fracture = fracture;
        }

        public String getAttain() {
            return attain;
        }

        public void setAttain(String attain) {
            this.attain = attain;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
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

        /**
         * youxiao_time is declared after its accessors. Java allows fields anywhere in the class
         * body, so this placement does not change behavior.
         */
        private String youxiao_time;

        public String getRang_name() {
            return rang_name;
        }

        public void setRang_name(String rang_name) {
            this.rang_name = rang_name;
        }

        public String getRang_name_ext() {
            return rang_name_ext;
        }

        public void setRang_name_ext(String rang_name_ext) {
            this.rang_name_ext = rang_name_ext;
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

        /**
         * is_guoqi and types follow the same pattern: declared among the accessors, yet still
         * plain private Strings that default to null.
         */
        private String is_guoqi;
        private String types;
        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }

}
