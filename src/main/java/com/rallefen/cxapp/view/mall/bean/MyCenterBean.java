/*
 * Holds a Serializable tree of plain fields: error and errorMsg wrap a DataBean that groups user,
 * member, order, tuiguang, kefu and share beans plus four is_open_ text flags. Every class in the
 * tree implements Serializable and every field is a String or one of these classes, so a whole
 * MyCenterBean can be written and read with Java serialization. No class declares
 * serialVersionUID, so the runtime derives one from each class's shape. Adding, removing or
 * retyping a field therefore makes copies serialized earlier fail to read with
 * InvalidClassException. Apart from two pairs of constructors, the code only stores and returns
 * values.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.io.Serializable;

public class MyCenterBean implements Serializable{

    /**
     * Kept as a String, unlike the int error in MemberBuyBean, so it must be compared as text.
     */
    private String error;
    private String errorMsg;
    /**
     * Null until setData runs; every nested getter below can likewise return null on its own.
     */
    private DataBean data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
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
     * A field added here whose type is neither Serializable nor marked transient would make
     * writing the whole tree throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private UserInfoBean user_info;
        private MemberInfoBean member_info;
        /**
         * order_number and tuiguang_number hold nested beans rather than numbers, and each can be
         * null independently of the others.
         */
        private OrderNumberBean order_number;
        private TuiguangNumberBean tuiguang_number;
        private KefuInfoBean kefu_info;
        private ShareInfoBean share_info;
        /**
         * The four is_open_ flags are strings; check them by calling equals on the expected
         * constant, so a null flag yields false rather than a NullPointerException.
         */
        private String is_open_wxgroups;
        private String is_open_todayimg;
        private String is_open_gonglue;
        private String is_open_recommend;

        public String getIs_open_recommend() {
            return is_open_recommend;
        }

        public void setIs_open_recommend(String is_open_recommend) {
            this.is_open_recommend = is_open_recommend;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public OrderNumberBean getOrder_number() {
            return order_number;
        }

        public void setOrder_number(OrderNumberBean order_number) {
            this.order_number = order_number;
        }

        public TuiguangNumberBean getTuiguang_number() {
            return tuiguang_number;
        }

        public void setTuiguang_number(TuiguangNumberBean tuiguang_number) {
            this.tuiguang_number = tuiguang_number;
        }

        public KefuInfoBean getKefu_info() {
            return kefu_info;
        }

        public void setKefu_info(KefuInfoBean kefu_info) {
            this.kefu_info = kefu_info;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public String getIs_open_wxgroups() {
            return is_open_wxgroups;
        }

        public void setIs_open_wxgroups(String is_open_wxgroups) {
            this.is_open_wxgroups = is_open_wxgroups;
        }

        public String getIs_open_todayimg() {
            return is_open_todayimg;
        }

        public void setIs_open_todayimg(String is_open_todayimg) {
            this.is_open_todayimg = is_open_todayimg;
        }

        public String getIs_open_gonglue() {
            return is_open_gonglue;
        }

        public void setIs_open_gonglue(String is_open_gonglue) {
            this.is_open_gonglue = is_open_gonglue;
        }

        /**
         * Every identifier here, including id, recommend_userid, store_id and organization_id, is
         * a String, so numeric comparison or sorting needs parsing, and a null value must be
         * handled first.
         */
        public static class UserInfoBean implements Serializable{

            private String id;
            private String recommend_userid;
            private String username;
            private String open_id;
            private String head_img_url;
            private String telphone;
            private String we_chat;
            private String role;
            private String store_id;
            private String aliyun_sub;
            private String organization_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRecommend_userid() {
                return recommend_userid;
            }

            public void setRecommend_userid(String recommend_userid) {
                this.recommend_userid = recommend_userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getOpen_id() {
                return open_id;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public String getWe_chat() {
                return we_chat;
            }

            public void setWe_chat(String we_chat) {
                this.we_chat = we_chat;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getAliyun_sub() {
                return aliyun_sub;
            }

            public void setAliyun_sub(String aliyun_sub) {
                this.aliyun_sub = aliyun_sub;
            }

            public String getOrganization_id() {
                return organization_id;
            }

            public void setOrganization_id(String organization_id) {
                this.organization_id = organization_id;
            }
        }

        /**
         * level, status and member_gmt_days are all text; member_gmt_days must be parsed before it
         * can be used as a number, and parsing fails on null or non-numeric text.
         */
        public static class MemberInfoBean implements Serializable{

            private String level;
            private String status;
            private String name_label;
            private String member_gmt_days;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName_label() {
                return name_label;
            }

            public void setName_label(String name_label) {
                this.name_label = name_label;
            }

            public String getMember_gmt_days() {
                return member_gmt_days;
            }

            public void setMember_gmt_days(String member_gmt_days) {
                this.member_gmt_days = member_gmt_days;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        /**
         * Five values keyed by shipping status 1, 2, 3, 4 and 6, with no field for 5. A loop over
         * 1 to 6 cannot map each index straight to a getter.
         */
        public static class OrderNumberBean implements Serializable{

            private String shipping_status_1;
            private String shipping_status_2;
            private String shipping_status_3;
            private String shipping_status_4;
            private String shipping_status_6;

            public String getShipping_status_1() {
                return shipping_status_1;
            }

            public void setShipping_status_1(String shipping_status_1) {
                this.shipping_status_1 = shipping_status_1;
            }

            public String getShipping_status_2() {
                return shipping_status_2;
            }

            public void setShipping_status_2(String shipping_status_2) {
                this.shipping_status_2 = shipping_status_2;
            }

            public String getShipping_status_3() {
                return shipping_status_3;
            }

            public void setShipping_status_3(String shipping_status_3) {
                this.shipping_status_3 = shipping_status_3;
            }

            public String getShipping_status_4() {
                return shipping_status_4;
            }

            public void setShipping_status_4(String shipping_status_4) {
                this.shipping_status_4 = shipping_status_4;
            }

            public String getShipping_status_6() {
                return shipping_status_6;
            }

            public void setShipping_status_6(String shipping_status_6) {
                this.shipping_status_6 = shipping_status_6;
            }
        }

        /**
         * Groups two separate name/value pairs, both null until set, so callers check each one
         * before reading its name or value.
         */
        public static class TuiguangNumberBean implements Serializable{


            private CustomerNumBean customer_num;
            private PointNumBean point_num;

            public PointNumBean getPoint_num() {
                return point_num;
            }

            public void setPoint_num(PointNumBean point_num) {
                this.point_num = point_num;
            }

            public CustomerNumBean getCustomer_num() {
                return customer_num;
            }

            public void setCustomer_num(CustomerNumBean customer_num) {
                this.customer_num = customer_num;
            }

            public static class CustomerNumBean implements Serializable {

               /**
                * An explicit no-arg constructor keeps new CustomerNumBean() available, because
                * declaring the two-argument one removes Java's implicit default. It leaves name
                * and value null; use the setters or the other constructor to fill them.
                */
               public CustomerNumBean(){
                   this.name = name;
                   this.value=value;
               }
               /**
                * Stores both arguments as given, null included; nothing checks or trims them.
                */
               public CustomerNumBean(String name, String value) {
                   this.name = name;
                   this.value = value;
               }


               private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same name/value shape as CustomerNumBean but a separate type, so an instance of one
             * cannot be assigned to the other's field.
             */
            public static class PointNumBean implements Serializable {

                /**
                 * Needed for the same reason as CustomerNumBean's no-arg constructor; both fields
                 * stay null until a setter or the two-argument constructor supplies them.
                 */
                public PointNumBean(){
                    this.name=name;
                    this.value=value;
                }
                public PointNumBean(String name, String value) {
                    this.name = name;
                    this.value = value;
                }

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Holds two id/name pairs, id with name and kefu_id with kefu_name. The code sets and
         * returns each field on its own and keeps no link between the pairs.
         */
        public static class KefuInfoBean implements Serializable{

            private String id;
            private String name;
            private String qrcode_img;
            private String phone;
            private String kefu_id;
            private String kefu_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getQrcode_img() {
                return qrcode_img;
            }

            public void setQrcode_img(String qrcode_img) {
                this.qrcode_img = qrcode_img;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getKefu_id() {
                return kefu_id;
            }

            public void setKefu_id(String kefu_id) {
                this.kefu_id = kefu_id;
            }

            public String getKefu_name() {
                return kefu_name;
            }

            public void setKefu_name(String kefu_name) {
                this.kefu_name = kefu_name;
            }
        }

        /**
         * Unlike MemberBuyBean's ShareInfoBean, this one has no share_url. The two types share
         * only a simple name, so moving data between them means copying field by field.
         */
        public static class ShareInfoBean implements  Serializable {

            /**
             * fromid and fromuid are separate strings; nothing here keeps them consistent with
             * each other.
             */
            private String fromid;
            private String fromuid;

            private String share_icon;
            private String share;
            private String title;

            public String getFromuid() {
                return fromuid;
            }

            public void setFromuid(String fromuid) {
                this.fromuid = fromuid;
            }

            public String getFromid() {
                return fromid;
            }

            public void setFromid(String fromid) {
                this.fromid = fromid;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShare_icon() {
                return share_icon;
            }

            public void setShare_icon(String share_icon) {
                this.share_icon = share_icon;
            }
        }
    }
}
