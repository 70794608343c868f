/*
 * Holds a model-recruit listing: data carries a count string, a list of entries and a list of
 * classify name/id pairs. Each entry describes a person with an image, name, position, brief,
 * discount, address, a list of project names and a list of doctor-project name/id pairs. Only the
 * doctor-project pair implements Parcelable, so it is the one type here that can be written into a
 * Parcel or Bundle; the other types are plain getter-only holders that start null.
 */
package com.rallefen.cxapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelRecruitBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * number is a string and is not checked against the size of info; a caller that needs a
         * count as an int must parse it.
         */
        private String number;
        private List<InfoBean> info;
        private List<ClassifyListBean> classify_list;

        public String getNumber() { return number; }
        public List<InfoBean> getInfo() { return info; }
        public List<ClassifyListBean> getClassify_list() { return classify_list; }

        public static class ClassifyListBean {
            private String name;
            private String id;

            public String getName() { return name; }
            public String getId() { return id; }
        }

        public static class InfoBean {
            private String head_img_url;
            private String aname;
            private String position_name;
            private String brief;
            private String discount;
            private String address;
            private List<ProjectBean> project;
            private String doctor_id;
            private String id;
            private List<DoctorProjectBean> doctor_project;

            public String getHead_img_url() { return head_img_url; }
            public String getAname() { return aname; }
            public String getPosition_name() { return position_name; }
            public String getBrief() { return brief; }
            public String getDiscount() { return discount; }
            public String getAddress() { return address; }
            public List<ProjectBean> getProject() { return project; }
            public String getDoctor_id() { return doctor_id; }
            public String getId() { return id; }
            public List<DoctorProjectBean> getDoctor_project() { return doctor_project; }

            /**
             * Parcelable by hand: writeToParcel writes name then id, and CREATOR reads them back
             * in that same order.
             */
            public static class DoctorProjectBean implements Parcelable {
                /**
                 * Rebuilds a bean from a Parcel by reading two strings in write order; if the read
                 * order and the write order ever differ, name and id end up swapped on the
                 * receiving side.
                 */
                public static final Creator<DoctorProjectBean> CREATOR = new Creator<DoctorProjectBean>() {
                    @Override
                    public DoctorProjectBean createFromParcel(Parcel in) {
                        // Uses the implicit no-argument constructor and assigns the private fields
                        // directly, which the nested CREATOR can do because it sits inside the
                        // class.
                        DoctorProjectBean bean = new DoctorProjectBean();
                        bean.name = in.readString();
                        bean.id = in.readString();
                        return bean;
                    }

                    @Override
                    public DoctorProjectBean[] newArray(int size) { return new DoctorProjectBean[size]; }
                };
                private String name;
                private String id;

                public String getName() { return name; }
                public String getId() { return id; }

                /**
                 * Returns 0 because the bean writes only two strings and no file descriptors.
                 */
                @Override
                public int describeContents() { return 0; }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The write order here is the contract that createFromParcel reads back;
                    // adding a field means adding it at the same position in both methods.
                    dest.writeString(name);
                    dest.writeString(id);
                }
            }

            public static class ProjectBean {
                private String name;

                public String getName() { return name; }
            }
        }
    }
}
