/*
 * Models a list of diary entries under data.info, each with its own fields plus a nested
 * ProjectBean. Unlike most list wrappers here, the list is named info rather than list. Each entry
 * holds both id and bespeak_id, and yu_yue_date next to created_time. These are separate Strings
 * and nothing here relates them to one another.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class DiaryListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() { return info; }

        public static class InfoBean {
            private String head_img_url;
            private String intro;
            private String diary_num;
            private String created_time;
            private String id;
            private String yu_yue_date;
            private ProjectBean project;
            private String bespeak_id;

            public String getHead_img_url() { return head_img_url; }
            public String getIntro() { return intro; }
            public String getDiary_num() { return diary_num; }
            public String getCreated_time() { return created_time; }
            public String getId() { return id; }
            public String getYu_yue_date() { return yu_yue_date; }
            public ProjectBean getProject() { return project; }
            public String getBespeak_id() { return bespeak_id; }

            /**
             * Project summary embedded in each entry. It holds doctor_name, position, price,
             * project_name and img as plain Strings, not a reference to DoctorData, so two entries
             * for the same project each carry their own object.
             */
            public static class ProjectBean {
                private String doctor_name;
                private String position;
                private String price;
                private String project_name;
                private String img;

                public String getDoctor_name() { return doctor_name; }
                public String getPosition() { return position; }
                public String getPrice() { return price; }
                public String getProject_name() { return project_name; }
                public String getImg() { return img; }
            }
        }
    }
}
