/*
 * Holds a list of model-recruit applications: data wraps info, a list of rows each giving an image
 * URL, name, status text, project text and a tid. Getters only; every value stays null until
 * filled from outside.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ModelRecruitApplyListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() { return info; }

        public static class InfoBean {
            private String head_img_url;
            private String name;
            private String status_str;
            private String project_search;
            /**
             * tid is kept as a string, so it can be passed on as text without any number
             * conversion.
             */
            private String tid;

            public String getHead_img_url() { return head_img_url; }
            public String getName() { return name; }
            public String getStatus_str() { return status_str; }
            public String getProject_search() { return project_search; }
            public String getTid() { return tid; }
        }
    }
}
