/*
 * Models a search response whose data carries three independent parts: filter groups in
 * search_items, results in goods_list as shared GoodsListBean elements, and a share_info block of
 * plain strings. Each filter group can hold flat items and, through child, nested groups whose own
 * items are ChildItems. The class has no constructor or setters, so every field is null until
 * something outside it assigns a value. Every getter returns the stored reference itself, so a
 * caller that changes a returned list changes this bean.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsSearchBean {
    private String errorMsg;
    private GoodsSearchBean.DataBean data;
    private String error;

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsSearchBean.DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public static class DataBean {
        /**
         * Like the other lists here, this stays null when never assigned, so code that iterates it
         * must check for null first.
         */
        private List<GoodsSearchBean.DataBean.SearchItemsBean> search_items;
        private List<GoodsListBean> goods_list;
        private GoodsSearchBean.DataBean.Share_infoBean share_info;

        public List<GoodsSearchBean.DataBean.SearchItemsBean> getSearch_items() {
            return search_items;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public GoodsSearchBean.DataBean.Share_infoBean getShare_info() {
            return share_info;
        }

        public static class Share_infoBean {
            private String share_icon;
            private String title;
            private String share_url;
            private String fromuid;
            private String fromid;

            public String getShare_icon() {
                return share_icon;
            }

            public String getTitle() {
                return title;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getFromuid() {
                return fromuid;
            }

            public String getFromid() {
                return fromid;
            }
        }

        public static class SearchItemsBean {
            private String name;
            private String type;
            private List<GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean> items;
            private String pop_type;
            /**
             * Nesting is one level deep: ChildBean holds ChildItems, and ChildItems have no child
             * list of their own, so the tree stops at two levels.
             */
            private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> child;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public List<GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean> getItems() {
                return items;
            }

            public String getPop_type() {
                return pop_type;
            }

            public List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String name;
                private String type;
                private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildItems> items;

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public List<GoodsSearchBean.DataBean.SearchItemsBean.ChildItems> getItems() {
                    return items;
                }
            }

            /**
             * Has the same two String fields as ItemsBean but is a distinct class, so a list of
             * one cannot be passed where a list of the other is expected without copying each
             * element.
             */
            public static class ChildItems {
                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }

            public static class ItemsBean {
                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
