/*
 * Describes a feed page: DataBean carries the MainContentData list, a total count and a push
 * message. Each post links image and video media, mentioned users, projects and topics through the
 * smaller nested types. Posts and their parts implement Serializable, so a whole post can be
 * passed on as one object as long as the list instances inside are serializable too. Posts have
 * setters for most fields, so code can edit a post in place, while the smaller nested types are
 * read-only. Counters are Strings; only times is numeric.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Blog feed answer; MainContentData is one post. */
public class MainContentBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    /**
     * count and push_msg are Strings. A total needs parsing, which throws NumberFormatException on
     * empty text.
     */
    public static class DataBean {
        private List<MainContentData> list;
        private String count;
        private String push_msg;

        /**
         * Returns the stored list or null; no empty-list default is created.
         */
        public List<MainContentData> getList() { return list; }
        public String getCount() { return count; }
        public String getPush_msg() { return push_msg; }
    }

    /**
     * Entries of at_list, one per mentioned user, holding an id and a name.
     */
    public static class MainContentAtListBean implements Serializable {
        private String user_id;
        private String username;

        public String getUser_id() { return user_id; }
        public String getUsername() { return username; }
    }

    /**
     * One post. Counters such as praise, comment, dianzan, click and collect are Strings, so
     * incrementing one means parse, add and format back: "41" becomes "42" via Integer.parseInt
     * plus 1.
     */
    public static class MainContentData implements Serializable {
        private String head_img_url;
        private String username;
        private String content;
        private String praise;
        private String created_time;
        /**
         * image is declared as ArrayList while video is a List. getImage therefore returns the
         * concrete type, and the setter has to cast to keep it.
         */
        private ArrayList<MainContentImgBean> image;
        /**
         * video has the same element type as image but keeps the interface type, so its setter
         * needs no cast.
         */
        private List<MainContentImgBean> video;
        private String position;
        private String guanzhu;
        private String user_id;
        private String click;
        private String comment;
        private String dianzan;
        private String id;
        private String article;
        private String project_name;
        /**
         * at_list, project_list and topic_list each use their own small nested type. All of these
         * are Serializable, so the post stays serializable.
         */
        private List<MainContentAtListBean> at_list;
        private List<MainContentProjectListBean> project_list;
        private List<MainContentTopicListBean> topic_list;
        private String a_type;
        private String infirmary;
        private String identification_name;
        private String is_doctor;
        private String is_collect;
        private String collect;
        private String project_id;
        private String goods_id;
        private String goods_name;
        private String product_id;
        private String product_name;
        private String is_chengzan;
        private String source;
        private String source_path;
        private String share;
        private String type;
        private String image_count;
        private String blog_type;
        private String cover_img;
        private String org_rank;
        private String examine_status;
        private String name;
        private String img;
        /**
         * times is the only long. It reads 0 when unset, so 0 can't be told apart from a missing
         * value.
         */
        private long times;

        public String getHead_img_url() { return head_img_url; }
        public void setHead_img_url(String head_img_url) { this.head_img_url = head_img_url; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getPraise() { return praise; }
        public void setPraise(String praise) { this.praise = praise; }
        public String getCreated_time() { return created_time; }
        public void setCreated_time(String created_time) { this.created_time = created_time; }
        public ArrayList<MainContentImgBean> getImage() { return image; }
        /**
         * The argument must be an ArrayList or null. Any other List, such as one from
         * Arrays.asList or Collections.unmodifiableList, makes the cast throw ClassCastException.
         */
        public void setImage(List<MainContentImgBean> image) { this.image = (ArrayList<MainContentImgBean>) image; }
        public List<MainContentImgBean> getVideo() { return video; }
        public void setVideo(List<MainContentImgBean> video) { this.video = video; }
        public String getPosition() { return position; }
        public void setPosition(String position) { this.position = position; }
        public String getGuanzhu() { return guanzhu; }
        public void setGuanzhu(String guanzhu) { this.guanzhu = guanzhu; }
        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getClick() { return click; }
        public void setClick(String click) { this.click = click; }
        public String getComment() { return comment; }
        public void setComment(String comment) { this.comment = comment; }
        public String getDianzan() { return dianzan; }
        public void setDianzan(String dianzan) { this.dianzan = dianzan; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getArticle() { return article; }
        public void setArticle(String article) { this.article = article; }
        public String getProject_name() { return project_name; }
        public void setProject_name(String project_name) { this.project_name = project_name; }
        public List<MainContentAtListBean> getAt_list() { return at_list; }
        /**
         * Like the other list setters, this keeps the caller's list itself rather than a copy, so
         * edits made through either reference are seen by both.
         */
        public void setAt_list(List<MainContentAtListBean> at_list) { this.at_list = at_list; }
        public List<MainContentProjectListBean> getProject_list() { return project_list; }
        public void setProject_list(List<MainContentProjectListBean> project_list) { this.project_list = project_list; }
        public List<MainContentTopicListBean> getTopic_list() { return topic_list; }
        public void setTopic_list(List<MainContentTopicListBean> topic_list) { this.topic_list = topic_list; }
        public String getA_type() { return a_type; }
        public void setA_type(String a_type) { this.a_type = a_type; }
        public String getInfirmary() { return infirmary; }
        public void setInfirmary(String infirmary) { this.infirmary = infirmary; }
        public String getIdentification_name() { return identification_name; }
        public void setIdentification_name(String identification_name) { this.identification_name = identification_name; }
        public String getIs_doctor() { return is_doctor; }
        public void setIs_doctor(String is_doctor) { this.is_doctor = is_doctor; }
        public String getIs_collect() { return is_collect; }
        public void setIs_collect(String is_collect) { this.is_collect = is_collect; }
        public String getCollect() { return collect; }
        public void setCollect(String collect) { this.collect = collect; }
        public String getProject_id() { return project_id; }
        public void setProject_id(String project_id) { this.project_id = project_id; }
        public String getGoods_id() { return goods_id; }
        public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
        public String getGoods_name() { return goods_name; }
        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
        public String getProduct_id() { return product_id; }
        public void setProduct_id(String product_id) { this.product_id = product_id; }
        public String getProduct_name() { return product_name; }
        public void setProduct_name(String product_name) { this.product_name = product_name; }
        /**
         * is_chengzan can be read but not set, so editing a post leaves it as received.
         */
        public String getIs_chengzan() { return is_chengzan; }
        public void setSource(String source) { this.source = source; }
        public String getSource_path() { return source_path; }
        public void setSource_path(String source_path) { this.source_path = source_path; }
        public String getShare() { return share; }
        public void setShare(String share) { this.share = share; }
        /**
         * type, image_count, blog_type, cover_img, org_rank, examine_status, name, img and times
         * have no setters, so code editing a post can't change them.
         */
        public String getType() { return type; }
        public String getImage_count() { return image_count; }
        public String getBlog_type() { return blog_type; }
        public String getCover_img() { return cover_img; }
        public String getOrg_rank() { return org_rank; }
        public String getExamine_status() { return examine_status; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public long getTimes() { return times; }
    }

    /**
     * Shared by the image and video lists, so one type carries both the picture fields and
     * video_img. Width and height are Strings and must be parsed before layout. For a 1080 by 1920
     * item, height over width as doubles gives about 1.78.
     */
    public static class MainContentImgBean implements Serializable {
        private String img_width;
        private String img_height;
        private String path;
        private String video_img;
        private String thumb_path;
        private String id;
        private String type;

        public String getImg_width() { return img_width; }
        public String getImg_height() { return img_height; }
        public String getPath() { return path; }
        public String getVideo_img() { return video_img; }
        public String getThumb_path() { return thumb_path; }
        public String getId() { return id; }
        public String getType() { return type; }
    }

    /**
     * Entries of project_list: a project id and its name.
     */
    public static class MainContentProjectListBean implements Serializable {
        private String project_id;
        private String name;

        public String getProject_id() { return project_id; }
        public String getName() { return name; }
    }

    /**
     * Entries of topic_list, holding only a name.
     */
    public static class MainContentTopicListBean implements Serializable {
        private String name;

        public String getName() { return name; }
    }
}
