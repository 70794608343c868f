/*
 * Holds an int error and a data record whose data list carries the users shown by
 * GetFreeUserAdapter. Callers reach them through getData().getData(), and each step reads null
 * until set.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class GetFreeUserBean {
    private int error;
    private GetFreeUserBean.DataBeanX data;

    public int getError() {
        return error;
    }

    public GetFreeUserBean.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<GetFreeUserBean.DataBeanX.DataBean> data;

        public List<GetFreeUserBean.DataBeanX.DataBean> getData() {
            return data;
        }

        /**
         * One user who took the free offer; id opens GetFreeUserDetailActivity.
         */
        public static class DataBean {
            private String id;
            private String username;
            /**
             * GetFreeUserAdapter draws this as a circle image; username and created_time fill the
             * name and time text as given.
             */
            private String head_img_url;
            private String created_time;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
