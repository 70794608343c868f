/*
 * Holds a poster list plus one shared parameter: error and errorMsg as strings, data.list with
 * each entry's id, poster, position and mina_code_path, and data.param with a code_path. Only the
 * list entries can change after they are filled, through setters for id, poster and is_get.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class TodayImageNewBean {
    private String error;
    private TodayImageNewBean.DataBean data;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public TodayImageNewBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<TodayImageNewBean.DataBean.ListBean> list;
        private TodayImageNewBean.DataBean.ParamBean param;

        public List<TodayImageNewBean.DataBean.ListBean> getList() {
            return list;
        }

        public TodayImageNewBean.DataBean.ParamBean getParam() {
            return param;
        }

        public static class ParamBean {
            /**
             * A single path for the whole response, held apart from each entry's own
             * mina_code_path.
             */
            private String code_path;

            public String getCode_path() {
                return code_path;
            }
        }

        public static class ListBean {
            private String id;
            private String poster;
            private String is_get;
            /**
             * Stored as a string like the other fields and never parsed here, so any numeric use
             * needs a conversion first.
             */
            private String position;
            private String mina_code_path;

            public String getId() {
                return id;
            }

            /**
             * Entries are changed in place through these setters, so every holder of the same list
             * object sees the new values.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public void setIs_get(String is_get) {
                this.is_get = is_get;
            }

            public String getPosition() {
                return position;
            }

            public String getMina_code_path() {
                return mina_code_path;
            }
        }
    }
}
