/*
 * Holds one case record that can be serialized whole. The class and both nested types implement
 * Serializable, and every field is either a String or one of those nested types. CaseBean and
 * CaseDetailsInfoBean both reuse this type, so a field change reaches all of them. No
 * serialVersionUID is declared, so the Java runtime derives one from the class shape. Adding or
 * removing a field makes copies serialized earlier fail to read back.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

/** One case (before and after photos) as listed. */
public class CaseData implements Serializable {
    private String username;
    /**
     * Nested doctor summary. If a field of a type that is not Serializable were added to
     * DoctorBean, serializing a CaseData would throw NotSerializableException.
     */
    private DoctorBean doctor;
    private String intro;
    private String head_img_url;
    private String created_time;
    private String guanzhu_u;
    private String user_id;
    /**
     * shuqian and shuhou share the CasePic type. Each is a single picture with type, path and
     * video_img, not a list.
     */
    private CasePic shuqian;
    private CasePic shuhou;
    private String project;
    private String price;
    private String guanzhu_d;
    private String doctor_id;
    private String click;
    private String comment;
    /**
     * click, comment and praise are Strings, so any arithmetic on them needs parsing first.
     */
    private String praise;
    private String id;

    public String getUsername() { return username; }
    public DoctorBean getDoctor() { return doctor; }
    public String getIntro() { return intro; }
    public String getHead_img_url() { return head_img_url; }
    public String getCreated_time() { return created_time; }
    public String getGuanzhu_u() { return guanzhu_u; }
    public String getUser_id() { return user_id; }
    public CasePic getShuqian() { return shuqian; }
    public CasePic getShuhou() { return shuhou; }
    public String getProject() { return project; }
    public String getPrice() { return price; }
    public String getGuanzhu_d() { return guanzhu_d; }
    public String getDoctor_id() { return doctor_id; }
    public String getClick() { return click; }
    public String getComment() { return comment; }
    public String getPraise() { return praise; }
    public String getId() { return id; }

    public static class DoctorBean implements Serializable {
        private String name;
        private String position;
        private String head_img_url;
        private String star_level;
        private String comment_sum;
        private String user_id;

        public String getName() { return name; }
        public String getPosition() { return position; }
        public String getHead_img_url() { return head_img_url; }
        public String getStar_level() { return star_level; }
        public String getComment_sum() { return comment_sum; }
        public String getUser_id() { return user_id; }
    }

    /**
     * Reused as list elements by CaseDetailsInfoBean, so its Serializable marker also matters for
     * those lists.
     */
    public static class CasePic implements Serializable {
        private String type;
        private String path;
        private String video_img;

        public String getType() { return type; }
        public String getPath() { return path; }
        public String getVideo_img() { return video_img; }
    }
}
