/*
 * Holds a combined order response: data, errorMsg and a string error. data.list reuses
 * GoodsOrderInfoBean's order entry type, so entries have the same shape as in that bean.
 */
package com.rallefen.cxapp.view.mine.bean;

import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import java.util.List;

public class CombineOrderInfoBean {
    private CombineOrderInfoBean.DataBean data;
    private String errorMsg;
    private String error;

    public CombineOrderInfoBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getError() {
        return error;
    }

    public static class DataBean {
        /**
         * Null, not empty, when no list was set.
         */
        private List<GoodsOrderInfoBean.DataBean.OrderListBean> list;

        public List<GoodsOrderInfoBean.DataBean.OrderListBean> getList() {
            return list;
        }

        public static class OrderTitleBean {
            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }
    }
}
