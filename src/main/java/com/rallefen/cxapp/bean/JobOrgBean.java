/*
 * The result list sits three levels deep: getData().getData().getResults(), each entry an id and
 * text pair. error is a String, so compare it as text. Any level may be null.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class JobOrgBean {
    private String error;
    private DataBeanX data;

    public String getError() { return error; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private List<ResultsBean> results;

            public List<ResultsBean> getResults() { return results; }

            public static class ResultsBean {
                private String id;
                private String text;

                public String getId() { return id; }
                public String getText() { return text; }
            }
        }
    }
}
