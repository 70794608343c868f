/*
 * Holds one order's details in a response envelope of error, errorMsg and data; data wraps a
 * single info object. The info object carries order, payment, patient and project strings, a
 * nested doctor object, a nested organization object and a list of uploaded images. A caller reads
 * getError() first, then follows getData().getInfo() and its nested getters, null-checking each
 * step because nothing here fills the fields. Every amount, date, flag and coordinate is stored as
 * a string and is never parsed or checked in this class.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class OrderDetailBean {
    /**
     * error is an int, so when the response omits it, it reads as 0, the same as an explicit 0.
     */
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }
    }

    /**
     * InfoBean is nested directly in OrderDetailBean, while DoctorInfoBean and
     * OrganizationInfoBean sit one level deeper inside InfoBean, so they are named
     * OrderDetailBean.InfoBean.DoctorInfoBean and OrderDetailBean.InfoBean.OrganizationInfoBean.
     */
    public static class InfoBean {
        private String img;
        private String project_name;
        private DoctorInfoBean doctor_info;
        /**
         * deposit and total_money are strings; to compute a remainder a caller must parse both,
         * for example "300" and "1000" give 700, and a null or empty string makes the parse fail.
         */
        private String deposit;
        private String total_money;
        private String product_id;
        private OrganizationInfoBean organization_info;
        private String order_sn;
        private String status_name;
        /**
         * yuyue_date, add_time, pay_time, created_date and confirm_time are each a separate string
         * with no format enforced here.
         */
        private String yuyue_date;
        private String add_time;
        private String price_type;
        /**
         * is_paied, status and refund_status are separate string fields, so a screen that decides
         * order state has to read all three itself.
         */
        private String is_paied;
        private String status;
        private String refund_status;
        private String pay_time;
        private String yuyue_username;
        private String shop_name;
        private String question;
        private String username;
        private String gender;
        private String age;
        private String source;
        private String id;
        private String bespoke_id;
        /**
         * The element type UploadImages is declared at the outer level rather than inside
         * InfoBean, so it is named OrderDetailBean.UploadImages.
         */
        private List<UploadImages> upload_images;
        private String organization_id;
        private String patient_phone;
        private String patient_name;
        private String pay_payment;
        private String created_date;
        private String confirm_time;
        /**
         * received_amount and gathering_amount are independent strings; nothing here ties them to
         * total_money or deposit.
         */
        private String received_amount;
        private String gathering_amount;
        private String user_id;

        public String getImg() { return img; }
        public String getProject_name() { return project_name; }
        public DoctorInfoBean getDoctor_info() { return doctor_info; }
        public String getDeposit() { return deposit; }
        public String getTotal_money() { return total_money; }
        public String getProduct_id() { return product_id; }
        public OrganizationInfoBean getOrganization_info() { return organization_info; }
        public String getOrder_sn() { return order_sn; }
        public String getStatus_name() { return status_name; }
        public String getYuyue_date() { return yuyue_date; }
        public String getAdd_time() { return add_time; }
        public String getPrice_type() { return price_type; }
        public String getIs_paied() { return is_paied; }
        public String getStatus() { return status; }
        public String getRefund_status() { return refund_status; }
        public String getPay_time() { return pay_time; }
        public String getYuyue_username() { return yuyue_username; }
        public String getShop_name() { return shop_name; }
        public String getQuestion() { return question; }
        public String getUsername() { return username; }
        public String getGender() { return gender; }
        public String getAge() { return age; }
        public String getSource() { return source; }
        public String getId() { return id; }
        public String getBespoke_id() { return bespoke_id; }
        public List<UploadImages> getUpload_images() { return upload_images; }
        public String getOrganization_id() { return organization_id; }
        public String getPatient_phone() { return patient_phone; }
        public String getPatient_name() { return patient_name; }
        public String getPay_payment() { return pay_payment; }
        public String getCreated_date() { return created_date; }
        public String getConfirm_time() { return confirm_time; }
        public String getReceived_amount() { return received_amount; }
        public String getGathering_amount() { return gathering_amount; }
        public String getUser_id() { return user_id; }

        /**
         * Doctor details shown with the order; star_level and star_score are both strings and are
         * not converted to numbers.
         */
        public static class DoctorInfoBean {
            private String head_img_url;
            private String name;
            private String position;
            private String employment_time;
            private String star_level;
            private String star_score;
            private String city;
            private String infirmary;
            private String uid;

            public String getHead_img_url() { return head_img_url; }
            public String getName() { return name; }
            public String getPosition() { return position; }
            public String getEmployment_time() { return employment_time; }
            public String getStar_level() { return star_level; }
            public String getStar_score() { return star_score; }
            public String getCity() { return city; }
            public String getInfirmary() { return infirmary; }
            public String getUid() { return uid; }
        }

        /**
         * Organization details for the order; its shop_name is separate from the shop_name field
         * on InfoBean, and the two are not kept in step.
         */
        public static class OrganizationInfoBean {
            private String shop_name;
            private String address;
            private String phone;
            /**
             * latitude and longitude are strings; for map use a caller must parse them, for
             * example Double.parseDouble("30.5") gives 30.5, while an empty string throws
             * NumberFormatException.
             */
            private String latitude;
            private String longitude;

            public String getShop_name() { return shop_name; }
            public String getAddress() { return address; }
            public String getPhone() { return phone; }
            public String getLatitude() { return latitude; }
            public String getLongitude() { return longitude; }
        }
    }

    /**
     * One uploaded image, reduced to a single image string.
     */
    public static class UploadImages {
        private String image;

        public String getImage() { return image; }
    }
}
