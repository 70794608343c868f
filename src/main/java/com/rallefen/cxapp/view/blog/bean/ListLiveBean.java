/*
 * A read-only model of a reply: an error code and message, plus a data part whose list holds
 * entries of cover image, status and mini_url strings.
 */
package com.rallefen.cxapp.view.blog.bean;

import java.io.Serializable;
import java.util.List;

public class ListLiveBean {
    private int error;
    private String errorMsg;
    private ListLiveBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ListLiveBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListLiveBean.LiveBean> list;

        public List<ListLiveBean.LiveBean> getList() {
            return list;
        }
    }

    /**
     * Only LiveBean is Serializable, so a single entry can be written on its own but the outer
     * reply cannot.
     */
    public static class LiveBean implements Serializable {
        private String cover_img;
        private String status;
        private String mini_url;

        public String getCover_img() {
            return cover_img;
        }

        public String getStatus() {
            return status;
        }

        public String getMini_url() {
            return mini_url;
        }
    }
}
