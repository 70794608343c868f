/*
 * Holds a response with an int error code and a two-level payload: getData() yields a DataBeanX,
 * whose own getData() lists the materials. Each material carries image, title, type and
 * poster_type as strings. There are only getters, so any absent part comes back null, and error is
 * 0 when never set.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class ShareMaterialListBean {
    private ShareMaterialListBean.DataBeanX data;
    private int error;

    public ShareMaterialListBean.DataBeanX getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBeanX {
        /**
         * Inner list, reached as getData().getData(). It is null, not empty, when the payload has
         * none.
         */
        private List<ShareMaterialListBean.DataBeanX.DataBean> data;
        private String explain;

        public List<ShareMaterialListBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public String getExplain() {
            return explain;
        }

        public static class DataBean {
            private String image;
            private String title;
            private String type;
            private String poster_type;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getPoster_type() {
                return poster_type;
            }
        }
    }
}
