/*
 * Response with an error code and a data object holding a list of rows, each with img, p_name,
 * yuyue_date, total_money and deposit. Without setters, every field stays null or 0 unless filled
 * by reflection.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

public class BespeakBean {
    private int error;
    private BespeakBean.DataBean data;

    public int getError() {
        return error;
    }

    public BespeakBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BespeakBean.DataBean.ListBean> list;

        public List<BespeakBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String img;
            private String p_name;
            private String yuyue_date;
            /**
             * Amounts are Strings, so callers parse them before doing any arithmetic.
             */
            private String total_money;
            private String deposit;

            public String getImg() {
                return img;
            }

            public String getP_name() {
                return p_name;
            }

            public String getYuyue_date() {
                return yuyue_date;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getDeposit() {
                return deposit;
            }
        }
    }
}
