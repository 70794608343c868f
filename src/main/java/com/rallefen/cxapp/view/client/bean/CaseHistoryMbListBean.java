/*
 * Response with an error code and a list of rows, each with a name, an id and is_system. is_system
 * is kept as a String, so comparing it needs a string check rather than a number or boolean test.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

public class CaseHistoryMbListBean {
    private List<CaseHistoryMbListBean.DataBean> data;
    private int error;

    public List<CaseHistoryMbListBean.DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private String name;
        private String id;
        private String is_system;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getIs_system() {
            return is_system;
        }
    }
}
