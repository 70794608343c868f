/*
 * Carries an int error and a message, then data with several fee Strings, a nested Default_feeBean
 * holding bag_fee, time_duan_num, total_money and a list of title and intro entries. error reads 0
 * when absent. total_money is its own field, and nothing here sums the fee fields into it or
 * checks it against them.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class BespeakBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String base_services_fee;
        private String jishi_fee;
        private Default_feeBean default_fee;
        private String time_duan_num;
        private String total_money;
        private List<IntroInfo> explain;

        public String getBase_services_fee() { return base_services_fee; }
        public String getJishi_fee() { return jishi_fee; }
        public Default_feeBean getDefault_fee() { return default_fee; }
        public String getTime_duan_num() { return time_duan_num; }
        public String getTotal_money() { return total_money; }
        public List<IntroInfo> getExplain() { return explain; }

        public static class Default_feeBean {
            private String bag_fee;

            public String getBag_fee() { return bag_fee; }
        }
    }

    /**
     * Declared directly in BespeakBean rather than inside DataBean. Other code therefore names it
     * BespeakBean.IntroInfo, even though only DataBean.explain uses it here.
     */
    public static class IntroInfo {
        private String title;
        private String intro;

        public String getTitle() { return title; }
        public String getIntro() { return intro; }
    }
}
