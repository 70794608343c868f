/*
 * Describes a three-level tree with no data wrapper: top ListBean nodes hold ChildBeanX nodes,
 * which hold ChildBean leaves, and every level has a name and an id. Walking the tree needs a null
 * check on each child list, since getChild() may return null.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class AresBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name;
        private String id;
        private List<ChildBeanX> child;

        public String getName() { return name; }
        public String getId() { return id; }
        public List<ChildBeanX> getChild() { return child; }

        public static class ChildBeanX {
            private String name;
            private String id;
            private List<ChildBean> child;

            public String getName() { return name; }
            public String getId() { return id; }
            public List<ChildBean> getChild() { return child; }

            /**
             * This is the leaf level. It has no child list, so the tree never goes deeper than
             * three levels.
             */
            public static class ChildBean {
                private String name;
                private String id;

                public String getName() { return name; }
                public String getId() { return id; }
            }
        }
    }
}
