/*
 * Wraps a response made of an int error, a message and a data object listing strings in
 * posters_list. MyPosterBean has the same shape but is a distinct class, so neither can be passed
 * where the other is expected.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsPosterBean {
    private GoodsPosterBean.DataBean data;
    private String errorMsg;
    private int error;

    public GoodsPosterBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private List<String> posters_list;

        public List<String> getPosters_list() {
            return posters_list;
        }
    }
}
