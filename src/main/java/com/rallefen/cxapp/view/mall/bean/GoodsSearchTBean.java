/*
 * Models a response whose data groups search terms into three blocks, recomend_search,
 * history_search and hot_search, each wrapping one list. History and hot entries expose
 * getContent, while recomend entries expose getName, so a renderer needs a separate path for that
 * block. The error field is a String, and because the class offers only getters, every field stays
 * null until assigned from outside.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsSearchTBean {
    private String errorMsg;
    private String error;
    private GoodsSearchTBean.DataBean data;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getError() {
        return error;
    }

    public GoodsSearchTBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of the three blocks can be null independently, so a caller must check the block
         * before reading its list, and then check the list as well.
         */
        private GoodsSearchTBean.DataBean.RecomendSearchBean recomend_search;
        private GoodsSearchTBean.DataBean.HistorySearchBean history_search;
        private GoodsSearchTBean.DataBean.HotSearchBean hot_search;

        public GoodsSearchTBean.DataBean.RecomendSearchBean getRecomend_search() {
            return recomend_search;
        }

        public GoodsSearchTBean.DataBean.HistorySearchBean getHistory_search() {
            return history_search;
        }

        public GoodsSearchTBean.DataBean.HotSearchBean getHot_search() {
            return hot_search;
        }

        public static class HistorySearchBean {
            private List<GoodsSearchTBean.DataBean.HistorySearchBean.ListBean> list;

            public List<GoodsSearchTBean.DataBean.HistorySearchBean.ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }

        public static class HotSearchBean {
            private List<GoodsSearchTBean.DataBean.HotSearchBean.ListBeanX> list;

            public List<GoodsSearchTBean.DataBean.HotSearchBean.ListBeanX> getList() {
                return list;
            }

            /**
             * ListBeanX has the same single content field as ListBean but is its own class, so
             * lists of the two types cannot be mixed or passed for each other.
             */
            public static class ListBeanX {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }

        public static class RecomendSearchBean {
            private List<GoodsSearchTBean.DataBean.RecomendSearchBean.ListBeanXX> list;

            public List<GoodsSearchTBean.DataBean.RecomendSearchBean.ListBeanXX> getList() {
                return list;
            }

            public static class ListBeanXX {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
