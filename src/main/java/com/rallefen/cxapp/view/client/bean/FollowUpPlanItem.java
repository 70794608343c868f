/*
 * Holds one follow-up record as string fields, most of them coded values such as status, plan
 * type, call type and connection state, plus a list of attached image paths. It is Serializable,
 * and so is its inner ImagePath class, so a record and its images can be written by Java
 * serialization. getImagUrlList is the one derived value, flattening images_path into a new list
 * of path strings; every other member is a plain accessor pair with no checks or conversions.
 */
package com.rallefen.cxapp.view.client.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowUpPlanItem implements Serializable {


    /**
     * Copies each ImagePath's path in order into a fresh list, so changing the result leaves
     * images_path untouched. images_path must be non-null or size() throws NullPointerException;
     * an empty list gives an empty result, and a null element throws on getPath. Example: two
     * entries with paths a.jpg and b.jpg give [a.jpg, b.jpg].
     */
    public List<String> getImagUrlList(){
        List<String> stringList = new ArrayList<>();
        for(int i=0;i<images_path.size();i++){
            stringList.add(images_path.get(i).getPath());
        }
        return stringList;
    }
    /**
     * Null until setImages_path runs, and independent of the images string below, which
     * getImagUrlList never reads.
     */
    private List<ImagePath> images_path;
    private String telphone;
    private String project_name;
    private String username;
    private String id;//huifang_id
    private String visit_id;//	随访id
    private String visit_user;//	随访医生
    private String visit_msg;//	备注
    private String visit_content;//	下次随访内容
    private String user_id;//	随访用户
    private String visit_time;// 	创建时间
    /**
     * This and the other coded fields are strings, so tests must use equals against text such as
     * "1"; comparing with an int will not compile.
     */
    private String status;//	状态 1待随访 2随访中 3已随访
    private String type;//	计划状态 0手动 1软件自动 2微信自动
    private String date;//	日期
    private String ali_connid;
    private String ali_contactid;//	联系id
    private String ali_type;//拨打类型  1先拨打病人 2 先拨打医生 3中间号
    private String records_files;//录音文件
    private String records_expires;//	录音过期时间
    private String shiyou;//随访用途
    private String mode;//随访方式
    private String nature;//随访性质
    private String remark;//病情
    private String visit_type;//1一次性随访 2人工随访 3计划随访
    private String bespoke_id;//预约id
    private String is_follow;//	主诉相关
    private String visit_class;//无下次随访内容的分类 1 需要随访 2通话中断 3转人工 4不需要随访5其他
    private String connect_status;//	接通状态 1接通 2未接通
    private String tags_id;//沟通标签
    /**
     * mode carries the same note as this field, but no code here links the two; each is set and
     * read on its own.
     */
    private String huifang_type;// 随访方式  1,2,3  电话、微信、面访
    private String uid;//病人id
    private String is_system;
    private String project_id;
    /**
     * Plain text with no format enforced; like the other time fields it is a string, so any date
     * parsing falls to the caller.
     */
    private String next_visit_time;
    /**
     * Raw image text kept apart from images_path; setting one never updates the other.
     */
    private String images;
    private String template_id;//计划模版id。
    private String huifang_date;//	回访时间

    /**
     * Display text that nothing in this class derives from type or status; it must be set on its
     * own and can disagree with those codes.
     */
    private String type_str;
    private String status_str;

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    /**
     * Returns the stored list itself, so edits through it change this record, unlike the copy made
     * by getImagUrlList.
     */
    public List<ImagePath> getImages_path() {
        return images_path;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here.
     */
    public void setImages_path(List<ImagePath> images_path) {
        this.images_path = images_path;
    }

    /**
     * A non-static inner class, so each ImagePath holds a hidden reference to the FollowUpPlanItem
     * it was created with, and serializing it writes that enclosing record too.
     */
    public class ImagePath implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(String visit_id) {
        this.visit_id = visit_id;
    }

    public String getVisit_user() {
        return visit_user;
    }

    public void setVisit_user(String visit_user) {
        this.visit_user = visit_user;
    }

    public String getVisit_msg() {
        return visit_msg;
    }

    public void setVisit_msg(String visit_msg) {
        this.visit_msg = visit_msg;
    }

    public String getVisit_content() {
        return visit_content;
    }

    public void setVisit_content(String visit_content) {
        this.visit_content = visit_content;
    }
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    /**
     * Returns the raw code string; status_str, when set, holds matching display text separately.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAli_connid() {
        return ali_connid;
    }

    public void setAli_connid(String ali_connid) {
        this.ali_connid = ali_connid;
    }

    public String getAli_contactid() {
        return ali_contactid;
    }

    public void setAli_contactid(String ali_contactid) {
        this.ali_contactid = ali_contactid;
    }

    public String getAli_type() {
        return ali_type;
    }

    public void setAli_type(String ali_type) {
        this.ali_type = ali_type;
    }

    public String getRecords_files() {
        return records_files;
    }

    public void setRecords_files(String records_files) {
        this.records_files = records_files;
    }

    public String getRecords_expires() {
        return records_expires;
    }

    public void setRecords_expires(String records_expires) {
        this.records_expires = records_expires;
    }

    public String getShiyou() {
        return shiyou;
    }

    public void setShiyou(String shiyou) {
        this.shiyou = shiyou;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public String getBespoke_id() {
        return bespoke_id;
    }

    public void setBespoke_id(String bespoke_id) {
        this.bespoke_id = bespoke_id;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getVisit_class() {
        return visit_class;
    }

    public void setVisit_class(String visit_class) {
        this.visit_class = visit_class;
    }

    public String getConnect_status() {
        return connect_status;
    }

    public void setConnect_status(String connect_status) {
        this.connect_status = connect_status;
    }

    public String getTags_id() {
        return tags_id;
    }

    public void setTags_id(String tags_id) {
        this.tags_id = tags_id;
    }

    public String getHuifang_type() {
        return huifang_type;
    }

    public void setHuifang_type(String huifang_type) {
        this.huifang_type = huifang_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIs_system() {
        return is_system;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getNext_visit_time() {
        return next_visit_time;
    }

    public void setNext_visit_time(String next_visit_time) {
        this.next_visit_time = next_visit_time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    /**
     * Returns huifang_date exactly as set; no link to visit_time or date is kept.
     */
    public String getHuifang_date() {
        return huifang_date;
    }

    public void setHuifang_date(String huifang_date) {
        this.huifang_date = huifang_date;
    }

}
