/*
 * Holds only a data object listing GoodsListBean entries, the same element type as
 * GoodsSearchBean's goods_list, and carries no error fields at all.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MyCenterRecommendBean {
    private MyCenterRecommendBean.DataBean data;

    public MyCenterRecommendBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> list;

        public List<GoodsListBean> getList() {
            return list;
        }
    }
}
