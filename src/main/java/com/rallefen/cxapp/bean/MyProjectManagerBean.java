/*
 * Holds a project-management list: data carries an is_has_org string and a list of project rows
 * with price, deposit rate, classify name and id, image and other text fields. Only the row type
 * implements Serializable, so a single row, not the whole response, can be put into an Intent or
 * Bundle as a Serializable extra.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class MyProjectManagerBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * is_has_org is a string, so any yes/no test is a string comparison.
         */
        private String is_has_org;
        private List<MyProjectManagerData> list;

        public String getIs_has_org() { return is_has_org; }
        public List<MyProjectManagerData> getList() { return list; }
    }

    /**
     * Implements Serializable with no serialVersionUID, so the JVM computes one from the class
     * shape, and adding or removing a field changes it.
     */
    public static class MyProjectManagerData implements Serializable {
        /**
         * price and deposit_rate are strings; any arithmetic on them needs parsing first.
         */
        private String price;
        private String deposit_rate;
        private String original_name;
        private String classify_id;
        private String classify_name;
        private String is_yuyue;
        private String id;
        private String name;
        private String img;
        private String roof;

        public String getPrice() { return price; }
        public String getDeposit_rate() { return deposit_rate; }
        public String getOriginal_name() { return original_name; }
        public String getClassify_id() { return classify_id; }
        public String getClassify_name() { return classify_name; }
        public String getIs_yuyue() { return is_yuyue; }
        public String getId() { return id; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getRoof() { return roof; }
    }
}
