/*
 * Holds one doctor record that can be serialized whole: the class and both nested list element
 * types implement Serializable. Most values are Strings, including star_level, star_score and
 * huanzhe_num, so numeric use needs parsing. sale_product_count is the one int and reads 0 when
 * absent. is_guanzhu is the only field with a setter, so that flag can be changed on a held record
 * without replacing the object.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

/** One doctor as listed. */
public class DoctorData implements Serializable {
    private String head_img_url;
    private String name;
    private String position;
    private String infirmary;
    private String a_type;
    /**
     * sex_str and sex are separate fields, and nothing here derives one from the other.
     */
    private String sex_str;
    private String sex;
    private String city_name;
    private String employment_time;
    private String identification_name;
    private List<RecommendProjectNames> recommend_project_names;
    private String star_level;
    private String star_score;
    private String cont_comment;
    private String is_guanzhu;
    private String huanzhe_num;
    private String uid;
    private List<Sale_product_listBean> sale_product_list;
    /**
     * Kept apart from sale_product_list, and nothing here checks it against the list's size. A
     * count of 5 can therefore sit beside a list of 2 entries.
     */
    private int sale_product_count;
    /**
     * uid and user_id are separate Strings, so code must choose the one its consumer expects.
     */
    private String user_id;

    public String getHead_img_url() { return head_img_url; }
    public String getName() { return name; }
    public String getPosition() { return position; }
    public String getInfirmary() { return infirmary; }
    public String getA_type() { return a_type; }
    public String getSex_str() { return sex_str; }
    public String getSex() { return sex; }
    public String getCity_name() { return city_name; }
    public String getEmployment_time() { return employment_time; }
    public String getIdentification_name() { return identification_name; }
    public List<RecommendProjectNames> getRecommend_project_names() { return recommend_project_names; }
    public String getStar_level() { return star_level; }
    public String getStar_score() { return star_score; }
    public String getCont_comment() { return cont_comment; }
    public String getIs_guanzhu() { return is_guanzhu; }
    public void setIs_guanzhu(String is_guanzhu) { this.is_guanzhu = is_guanzhu; }
    public String getHuanzhe_num() { return huanzhe_num; }
    public String getUid() { return uid; }
    public List<Sale_product_listBean> getSale_product_list() { return sale_product_list; }
    public int getSale_product_count() { return sale_product_count; }
    public String getUser_id() { return user_id; }

    /**
     * Each sale item is a name, price and id, all Strings. Like the enclosing class it declares no
     * serialVersionUID, so its serialized form changes whenever its fields do.
     */
    public static class Sale_product_listBean implements Serializable {
        private String name;
        private String price;
        private String id;

        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getId() { return id; }
    }

    public static class RecommendProjectNames implements Serializable {
        private String name;

        public String getName() { return name; }
    }
}
