/*
 * Nests a list entry type holding only a name; the outer classes carry no fields.
 */
package com.rallefen.cxapp.bean;

public class TwiceProjectListBean {

    public static class DataBean {

        public static class ListBean {
            private String name;

            public String getName() { return name; }
        }
    }
}
