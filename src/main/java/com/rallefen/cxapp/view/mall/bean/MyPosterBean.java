/*
 * Wraps a response made of an int error, a message and a list of strings in posters_list.
 * GoodsPosterBean has the identical shape but is a separate class that cannot be used in place of
 * this one.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MyPosterBean {
    private int error;
    private MyPosterBean.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public MyPosterBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<String> posters_list;

        public List<String> getPosters_list() {
            return posters_list;
        }
    }
}
