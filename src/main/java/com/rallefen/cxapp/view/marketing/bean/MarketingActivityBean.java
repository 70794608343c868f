/*
 * Holds a data record whose data list carries one DataBean per activity, each with many String
 * fields and a peizhi_list of PeizhiList records. Only getters exist, so each field reads null, or
 * 0 for huodong_type, until set from outside these methods. There is no error field here, unlike
 * several other beans in this package, so a caller checks the list itself.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class MarketingActivityBean {
    private MarketingActivityBean.DataBeanX data;

    public MarketingActivityBean.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<MarketingActivityBean.DataBeanX.DataBean> data;

        public List<MarketingActivityBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The only int field in DataBean. It reads 0 until set, so 0 cannot be told apart from
             * an unset value, and a caller branching on it compares numbers, not text.
             */
            private int huodong_type;
            private String name;
            private String beizhu;
            /**
             * Counts such as sum_number, mianmo_sum_number and success_number are Strings, so any
             * sum or ratio needs them parsed first.
             */
            private String sum_number;
            private String danwei_text;
            /**
             * huodong_title2, 3, 4 and 6 are separate fields with no shared list, so each getter
             * is read on its own.
             */
            private String huodong_title2;
            private String huodong_title3;
            private String mianmo_sum_number;
            private String huodong_title6;
            private String success_number;
            private String huodong_title4;
            /**
             * is_show is a String, so it is compared as text rather than as a boolean.
             */
            private String is_show;
            private String status_str;
            /**
             * bili is a String; a caller that computes with it parses it first.
             */
            private String bili;
            private String id;
            private String add_user_desc;
            private String types;
            private String item_id;
            /**
             * end_times is kept as a String, so no date handling happens here.
             */
            private String end_times;
            private String predict_read;
            private String title;
            private String award;
            /**
             * Null until set; each PeizhiList holds jindu, money and person_number, all Strings.
             */
            private List<MarketingActivityBean.DataBeanX.PeizhiList> peizhi_list;

            public int getHuodong_type() {
                return huodong_type;
            }

            public String getName() {
                return name;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public String getSum_number() {
                return sum_number;
            }

            public String getDanwei_text() {
                return danwei_text;
            }

            public String getHuodong_title2() {
                return huodong_title2;
            }

            public String getHuodong_title3() {
                return huodong_title3;
            }

            public String getMianmo_sum_number() {
                return mianmo_sum_number;
            }

            public String getHuodong_title6() {
                return huodong_title6;
            }

            public String getSuccess_number() {
                return success_number;
            }

            public String getHuodong_title4() {
                return huodong_title4;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getStatus_str() {
                return status_str;
            }

            public String getBili() {
                return bili;
            }

            public String getId() {
                return id;
            }

            public String getAdd_user_desc() {
                return add_user_desc;
            }

            public String getTypes() {
                return types;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getEnd_times() {
                return end_times;
            }

            public String getPredict_read() {
                return predict_read;
            }

            public String getTitle() {
                return title;
            }

            public String getAward() {
                return award;
            }

            public List<MarketingActivityBean.DataBeanX.PeizhiList> getPeizhi_list() {
                return peizhi_list;
            }
        }

        public static class PeizhiList {
            private String jindu;
            private String money;
            private String person_number;

            public String getJindu() {
                return jindu;
            }

            public String getMoney() {
                return money;
            }

            public String getPerson_number() {
                return person_number;
            }
        }
    }
}
