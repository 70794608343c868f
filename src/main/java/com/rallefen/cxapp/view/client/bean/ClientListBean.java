/*
 * Response whose data holds the rows of an indexed list. Each ListBean is an IndexableEntity, so
 * the indexablerv library asks it for the text to index by. The remaining fields carry ids,
 * remarks, labels, head_img_url, cat_name, is_huodong and desc for the row.
 */
package com.rallefen.cxapp.view.client.bean;

import android.text.TextUtils;

import com.rallefen.cxapp.view.marketing.bean.ActivityUserDetailBean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class ClientListBean {
    private ClientListBean.DataBean data;

    public ClientListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClientListBean.DataBean.ListBean> list;

        public List<ClientListBean.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * Indexed under the name a row shows: the remark name, else the username.
         */
        public static class ListBean implements IndexableEntity {
            private String beizhu_name;
            private String username;
            private String user_id;
            /**
             * Remarks use the element type from ActivityUserDetailBean, not a remark type from
             * this package.
             */
            private List<ActivityUserDetailBean.DataBeanX.UserBeizhuAll> user_beizhu_all;
            private String id;
            private String type;
            private String cat_name;
            private String is_huodong;
            private String desc;
            private List<UserLabelAll> user_label_all;
            private String head_img_url;
            /**
             * Marked transient so this derived value is kept out of serialized data; it stays null
             * until setFieldIndexBy runs.
             */
            private transient String fieldIndex;

            @Override
            public String getFieldIndexBy() {
                // Once a value has been stored, it takes priority over both names.
                if (fieldIndex != null) {
                    return fieldIndex;
                }
                // TextUtils.isEmpty treats null and "" alike. beizhu_name "" with username "abc"
                // returns "abc", while beizhu_name "xyz" returns "xyz". If both are empty,
                // username is returned as it is, possibly null.
                return TextUtils.isEmpty(beizhu_name) ? username : beizhu_name;
            }

            @Override
            public void setFieldIndexBy(String indexField) {
                fieldIndex = indexField;
            }

            @Override
            public void setFieldPinyinIndexBy(String indexFieldPinyin) {
                // Rows are titled by getFieldIndexBy alone; the pinyin is not kept.
            }

            public String getBeizhu_name() {
                return beizhu_name;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_id() {
                return user_id;
            }

            public List<ActivityUserDetailBean.DataBeanX.UserBeizhuAll> getUser_beizhu_all() {
                return user_beizhu_all;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getIs_huodong() {
                return is_huodong;
            }

            public String getDesc() {
                return desc;
            }

            public List<UserLabelAll> getUser_label_all() {
                return user_label_all;
            }

            public String getHead_img_url() {
                return head_img_url;
            }
        }
    }
}
