/*
 * Models a response listing search categories, where each SearchListItem has a name, a type and a
 * list of children holding a name and an id. Unlike most beans here it has no errorMsg, only a
 * String error.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsSearchTypeBean {
    private String error;
    private GoodsSearchTypeBean.DataBean data;

    public String getError() {
        return error;
    }

    public GoodsSearchTypeBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsSearchTypeBean.DataBean.SearchListItem> list;

        public List<GoodsSearchTypeBean.DataBean.SearchListItem> getList() {
            return list;
        }

        public static class SearchListItem {
            private String name;
            private List<GoodsSearchTypeBean.DataBean.SearchListItem.ChildItems> children;
            private String type;

            public String getName() {
                return name;
            }

            public List<GoodsSearchTypeBean.DataBean.SearchListItem.ChildItems> getChildren() {
                return children;
            }

            public String getType() {
                return type;
            }

            /**
             * Holds the same name and id pair as GoodsSearchBean's ChildItems, but the two classes
             * are unrelated types and cannot be swapped.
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
        }
    }
}
