/*
 * Holds the response for one entry's detail view: an outer object with an int error code, an error
 * message and a DataBean carrying one DataInfo and a ShareBean. DataInfo keeps the entry's text,
 * counters, author fields and lists of images, videos, projects, topics, mentions and hot
 * comments. DoctorBlogCommentData keeps one comment, and its child list holds replies of the same
 * type, so comments form a tree of any depth. All classes only store values: each getter returns
 * what its setter last stored, or null (0 for error) when unset.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no serialVersionUID, so the JVM computes one from the class shape;
 * changing the fields makes earlier serialized bytes fail to read back with InvalidClassException.
 */
public class DoctorBlogDetailBean implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set and cannot hold null.
     */
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built and serialized without an outer instance; it pairs the entry's
     * details with a ShareBean.
     */
    public static class DataBean implements Serializable {
        /**
         * The field is named info, but its accessors are getInto and setInto, so JavaBeans
         * introspection, and any tool that maps by accessor name, sees a property called into
         * rather than info.
         */
        private DataInfo info;

        /**
         * Serializing a DataBean whose share is non-null succeeds only if the ShareBean type is
         * itself Serializable.
         */
        private ShareBean share;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Returns the info field, which stays null until setInto has run.
         */
        public DataInfo getInto() {
            return info;
        }

        public void setInto(DataInfo info) {
            this.info = info;
        }
    }
    /**
     * Every scalar here is a String, so counters such as comment, praise and click need
     * Integer.parseInt before arithmetic, and that throws NumberFormatException for null, empty or
     * non-numeric text. For example, counting one more like means Integer.parseInt("12") + 1 = 13,
     * then writing "13" back with setPraise.
     */
    public static class DataInfo implements Serializable{
        private String id;
        private String user_id;
        private String content;
        private String comment;//评论数
        private String praise;//点赞数
        private String created_time;//创建时间
        private String click;//浏览
        private String username;//用户名称
        private String head_img_url;//用户头像
        private String position;//职位
        private String guanzhu;//关注(用户)
        /**
         * image and video share the element type MainContentBean.MainContentImgBean, so only the
         * list an element sits in tells an image entry from a video entry.
         */
        private List<MainContentBean.MainContentImgBean> image;//项目图片
        private List<MainContentBean.MainContentImgBean> video;//视频
        /**
         * Each entry may carry its own reply tree through child, so code showing these comments
         * has to handle nested levels.
         */
        private List<DoctorBlogCommentData> hot_comment;//评论数据
        /**
         * One String per entry. Its size need not match the praise counter, because nothing here
         * links the two.
         */
        private List<String> praise_images;//点赞用户头像列表
        private String is_doctor;
        /**
         * project_name, project_id and project_list are independent; setting one leaves the others
         * as they were.
         */
        private String project_name;//项目名字
        private List<MainContentBean.MainContentProjectListBean> project_list;//项目列表
        private List<MainContentBean.MainContentTopicListBean> topic_list;//主题列表
        private String article;
        /**
         * dianzan and praise are two separate fields, and nothing here keeps them in step.
         */
        private String dianzan;//点赞
        private String project_id;
        /**
         * Null until setAt_list runs; the getter returns the stored reference, so changes made
         * through it alter this bean.
         */
        private List<MainContentBean.MainContentAtListBean> at_list;
        private String a_type;//1:通用

        /**
         * The fields from here down are plain Strings that stay null until set. is_collect and
         * collect are distinct fields, and so are the pairs goods_id and goods_name and product_id
         * and product_name.
         */
        private String infirmary;
        private String identification_name;
        private String source_path;
        private String source;
        private String is_collect;
        private String collect;
        private String goods_id;
        private String goods_name;
        private String product_name;
        private String product_id;
        /**
         * This String share is unrelated in type to the ShareBean share in DataBean, although both
         * classes use the accessor names getShare and setShare.
         */
        private String share;

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource_path() {
            return source_path;
        }

        public void setSource_path(String source_path) {
            this.source_path = source_path;
        }

        public String getIdentification_name() {
            return identification_name;
        }

        public void setIdentification_name(String identification_name) {
            this.identification_name = identification_name;
        }

        public String getInfirmary() {
            return infirmary;
        }

        public void setInfirmary(String infirmary) {
            this.infirmary = infirmary;
        }

        public String getA_type() {
            return a_type;
        }

        public void setA_type(String a_type) {
            this.a_type = a_type;
        }

        /**
         * getAt_list sits apart from setAt_list, but both still read and write the same at_list
         * field.
         */
        public List<MainContentBean.MainContentAtListBean> getAt_list() {
            return at_list;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public void setAt_list(List<MainContentBean.MainContentAtListBean> at_list) {
            this.at_list = at_list;
        }

        public List<MainContentBean.MainContentProjectListBean> getProject_list() {
            return project_list;
        }

        public void setProject_list(List<MainContentBean.MainContentProjectListBean> project_list) {
            this.project_list = project_list;
        }

        public List<MainContentBean.MainContentTopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<MainContentBean.MainContentTopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public String getDianzan() {
            return dianzan;
        }

        public void setDianzan(String dianzan) {
            this.dianzan = dianzan;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(String guanzhu) {
            this.guanzhu = guanzhu;
        }

        /**
         * Returns the stored list reference rather than a copy, so adding or removing images
         * through it changes this bean.
         */
        public List<MainContentBean.MainContentImgBean> getImage() {
            return image;
        }

        public void setImage(List<MainContentBean.MainContentImgBean> image) {
            this.image = image;
        }

        public List<MainContentBean.MainContentImgBean> getVideo() {
            return video;
        }

        public void setVideo(List<MainContentBean.MainContentImgBean> video) {
            this.video = video;
        }

        public List<DoctorBlogCommentData> getHot_comment() {
            return hot_comment;
        }

        public void setHot_comment(List<DoctorBlogCommentData> hot_comment) {
            this.hot_comment = hot_comment;
        }

        public String getIs_doctor() {
            return is_doctor;
        }

        public void setIs_doctor(String is_doctor) {
            this.is_doctor = is_doctor;
        }

        public List<String> getPraise_images() {
            return praise_images;
        }

        public void setPraise_images(List<String> praise_images) {
            this.praise_images = praise_images;
        }
    }

    /**
     * One comment node. A top-level comment and a reply use the same class, the to_ fields hold
     * the other user's details, and child holds further replies under this node.
     */
    public static class DoctorBlogCommentData implements Serializable{
        private String id;
        private String user_id;
        private String comment;
        private String praise;
        private String username;//用户名称
        private String head_img_url;//用户头像
        private String position;//职位
        private String is_doctor;//=1表示博士级别
        private String is_praise;//是否点赞
        private String created_time;
        /**
         * Stored as given; nothing here checks that it matches the comment whose child list
         * contains this node.
         */
        private String parent_id;//评论ID(父)
        private String blog_id;//每日分享ID
        private String contrast_id;//比较内容ID
        private String to_uid;//对方ID
        private String to_username;//对方用户名称
        private String to_head_img_url;//对方用户头像
        private String to_position;//对方用户职位
        private String content;
        private String to_doctor;//是否对方博士级别

        /**
         * Set and read separately from the other user fields; null until setProvince_str runs.
         */
        private String province_str;//省份

        public String getProvince_str() {
            return province_str;
        }

        public void setProvince_str(String province_str) {
            this.province_str = province_str;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getBlog_id() {
            return blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getContrast_id() {
            return contrast_id;
        }

        public void setContrast_id(String contrast_id) {
            this.contrast_id = contrast_id;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public String getIs_doctor() {
            return is_doctor;
        }

        public void setIs_doctor(String is_doctor) {
            this.is_doctor = is_doctor;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
            this.is_praise = is_praise;
        }

        public String getTo_username() {
            return to_username;
        }

        public void setTo_username(String to_username) {
            this.to_username = to_username;
        }

        public String getTo_head_img_url() {
            return to_head_img_url;
        }

        public void setTo_head_img_url(String to_head_img_url) {
            this.to_head_img_url = to_head_img_url;
        }

        public String getTo_doctor() {
            return to_doctor;
        }

        public void setTo_doctor(String to_doctor) {
            this.to_doctor = to_doctor;
        }

        public String getTo_position() {
            return to_position;
        }

        public void setTo_position(String to_position) {
            this.to_position = to_position;
        }

        /**
         * Returns the reply list, which is null when none was set. Recursive code walking the tree
         * should treat null like an empty list. For example, a comment with two replies that have
         * no replies of their own visits three nodes in total.
         */
        public List<DoctorBlogCommentData> getChild() {
            return child;
        }

        /**
         * Stores the list as given. Java serialization recurses once per nesting level, so a very
         * deep reply chain can overflow the stack while it is being written.
         */
        public void setChild(List<DoctorBlogCommentData> child) {
            this.child = child;
        }

        // replies to this comment
        private List<DoctorBlogCommentData> child;

    }
}
