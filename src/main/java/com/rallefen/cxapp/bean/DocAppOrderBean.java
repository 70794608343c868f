/*
 * Holds an order-list response as plain data: an outer object with an int error code, an error
 * message and a DataBean whose list carries one DocAppOrderInfo per order. Nothing here computes,
 * converts or validates anything. Each getter returns exactly what its setter last stored, or the
 * Java default (0 for error, null for every reference) when that setter has not run. Every class,
 * including both static nested ones, implements Serializable, so a whole response can go through
 * Java serialization if the list handed to DataBean is serializable too. All order fields are
 * Strings, so numbers, flags and times stay unparsed and callers convert them.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class DocAppOrderBean implements Serializable {

    /**
     * A primitive int, so an unset code reads as 0 and can never be null; a caller cannot tell a
     * code that was never set from one set to 0.
     */
    private int error;
    /**
     * Null until setErrorMsg runs, so any code that displays it must handle null.
     */
    private String errorMsg;
    /**
     * Null until setData runs, so getData().getList() throws NullPointerException on a bean whose
     * payload was never set; check each level before reading the orders.
     */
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
     * Static, so it can be created and serialized without an outer DocAppOrderBean instance; its
     * only state is the order list.
     */
    public static class DataBean implements Serializable {
        /**
         * Null means no list was set, which is different from an empty list; loops over it must
         * check for null first.
         */
        private List<DocAppOrderInfo> list;

        /**
         * Hands back the stored reference, not a copy, so adding or removing entries through the
         * returned list changes this bean directly.
         */
        public List<DocAppOrderInfo> getList() {
            return list;
        }

        /**
         * Stores the list as given. If its implementation is not Serializable, serializing the
         * enclosing bean throws NotSerializableException.
         */
        public void setList(List<DocAppOrderInfo> list) {
            this.list = list;
        }
    }

    /**
     * One order record. Every field is a String that defaults to null, and no accessor trims,
     * parses or checks format, so a caller reading any fee, flag or time must handle null and
     * parse the text itself.
     */
    public static class DocAppOrderInfo implements Serializable {

        /**
         * Ids here and below are Strings, so compare them with equals rather than ==; two equal
         * ids can be distinct String objects.
         */
        private String id;
        private String user_id;
        private String doctor_id;
        private String customer_id;
        private String organization_id;//店ID
        /**
         * The start and end times are independent Strings; nothing here checks that the end comes
         * after the start or that either one parses as a time.
         */
        private String bespeak_start_time;
        private String bespeak_end_time;
        private String classify_id;
        private String test;
        private String product_id;
        private String project_id;
        private String remarks;
        /**
         * The raw status and status_name further down are separate fields, and setting one never
         * updates the other.
         */
        private String status;
        private String is_clinic;//1临床
        /**
         * Flag fields such as is_paied, is_parking_place and is_billing hold text, not booleans.
         * Writing the test as "1".equals(getIs_clinic()) stays false instead of throwing when the
         * value is null.
         */
        private String is_paied;
        /**
         * Money fields are text. Parsing them with new BigDecimal keeps cents exact: "0.1" plus
         * "0.2" gives 0.3, while the same sum in double gives 0.30000000000000004. new
         * BigDecimal(null) throws NullPointerException and new BigDecimal("") throws
         * NumberFormatException, so guard both cases first.
         */
        private String amount;
        /**
         * The individual fee fields sit beside amount and total_amount, but no method here adds
         * them up or keeps them consistent with each other.
         */
        private String jishi_fee;
        private String surgical_fee;
        private String supplie_fee;
        private String test_fee;
        private String bag_fee;
        private String base_services_fee;
        private String bag_id;
        private String confirm_time;
        private String complete_time;
        private String created_time;
        private String updated_time;
        private String order_type;
        private String operation_room_id;
        /**
         * paied_money, received_amount and gathering_amount are independent Strings; no accessor
         * relates them to amount or to each other.
         */
        private String paied_money;
        private String consult_id;
        private String order_sn;
        private String paied_time;
        /**
         * pay_mode, payee_id and paylog_id are kept apart from is_paied, and none of these setters
         * changes any other field.
         */
        private String pay_mode;
        private String payee_id;
        private String is_parking_place;
        private String plate_number;
        private String is_gathering;
        private String received_amount;
        private String gathering_amount;
        private String is_billing;
        private String is_distribution;
        private String is_settlement;
        /**
         * The anesthetist fields are four separate Strings; anesthetist_name is not looked up from
         * anesthetist_id.
         */
        private String anesthetist_id;
        private String is_need;
        private String anesthetist_type;
        private String anesthetist_name;
        private String bag_supplie_fee;
        private String number;
        private String surgical_id;
        private String share_id;
        private String enter_id;
        private String bespeak_id;
        private String paylog_id;
        /**
         * Each time field is paired with a separate type field, and setting a time never sets its
         * type.
         */
        private String change_time;
        private String change_type;
        private String demolition_time;
        private String demolition_type;
        private String extubation_time;
        private String extubation_type;
        private String doctor_advice;
        private String shop_name;//店名称
        private String project_name;//项目名称
        private String project_img;//项目图片
        /**
         * add_time, yuyue_date and created_time are separate fields with no conversion between
         * them, so each one must be set on its own.
         */
        private String add_time;
        private String yuyue_date;
        /**
         * Stored, not computed. For example, with amount "100" and bag_fee "20" set, total_amount
         * still reads null until setTotal_amount runs.
         */
        private String total_amount;
        private String status_name;
        private String doctor_name;
        private String doctor_position;

        /**
         * These accessors come before the id accessors although is_clinic is declared later; the
         * order of members in the source has no effect at runtime.
         */
        public String getIs_clinic() {
            return is_clinic;
        }

        public void setIs_clinic(String is_clinic) {
            this.is_clinic = is_clinic;
        }

        /**
         * Every getter from here on returns its field unchanged and every setter overwrites it
         * without checks, so null or an empty String is accepted and read back as given.
         */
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

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getOrganization_id() {
            return organization_id;
        }

        public void setOrganization_id(String organization_id) {
            this.organization_id = organization_id;
        }

        public String getBespeak_start_time() {
            return bespeak_start_time;
        }

        public void setBespeak_start_time(String bespeak_start_time) {
            this.bespeak_start_time = bespeak_start_time;
        }

        public String getBespeak_end_time() {
            return bespeak_end_time;
        }

        public void setBespeak_end_time(String bespeak_end_time) {
            this.bespeak_end_time = bespeak_end_time;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getTest() {
            return test;
        }

        public void setTest(String test) {
            this.test = test;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_paied() {
            return is_paied;
        }

        public void setIs_paied(String is_paied) {
            this.is_paied = is_paied;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Accepts any text, including values that do not parse as a number; nothing here rejects
         * such a value.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getJishi_fee() {
            return jishi_fee;
        }

        public void setJishi_fee(String jishi_fee) {
            this.jishi_fee = jishi_fee;
        }

        public String getSurgical_fee() {
            return surgical_fee;
        }

        public void setSurgical_fee(String surgical_fee) {
            this.surgical_fee = surgical_fee;
        }

        public String getSupplie_fee() {
            return supplie_fee;
        }

        public void setSupplie_fee(String supplie_fee) {
            this.supplie_fee = supplie_fee;
        }

        public String getTest_fee() {
            return test_fee;
        }

        public void setTest_fee(String test_fee) {
            this.test_fee = test_fee;
        }

        public String getBag_fee() {
            return bag_fee;
        }

        public void setBag_fee(String bag_fee) {
            this.bag_fee = bag_fee;
        }

        public String getBase_services_fee() {
            return base_services_fee;
        }

        public void setBase_services_fee(String base_services_fee) {
            this.base_services_fee = base_services_fee;
        }

        public String getBag_id() {
            return bag_id;
        }

        public void setBag_id(String bag_id) {
            this.bag_id = bag_id;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOperation_room_id() {
            return operation_room_id;
        }

        public void setOperation_room_id(String operation_room_id) {
            this.operation_room_id = operation_room_id;
        }

        public String getPaied_money() {
            return paied_money;
        }

        public void setPaied_money(String paied_money) {
            this.paied_money = paied_money;
        }

        public String getConsult_id() {
            return consult_id;
        }

        public void setConsult_id(String consult_id) {
            this.consult_id = consult_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPaied_time() {
            return paied_time;
        }

        public void setPaied_time(String paied_time) {
            this.paied_time = paied_time;
        }

        public String getPay_mode() {
            return pay_mode;
        }

        public void setPay_mode(String pay_mode) {
            this.pay_mode = pay_mode;
        }

        public String getPayee_id() {
            return payee_id;
        }

        public void setPayee_id(String payee_id) {
            this.payee_id = payee_id;
        }

        public String getIs_parking_place() {
            return is_parking_place;
        }

        public void setIs_parking_place(String is_parking_place) {
            this.is_parking_place = is_parking_place;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getIs_gathering() {
            return is_gathering;
        }

        public void setIs_gathering(String is_gathering) {
            this.is_gathering = is_gathering;
        }

        public String getReceived_amount() {
            return received_amount;
        }

        public void setReceived_amount(String received_amount) {
            this.received_amount = received_amount;
        }

        public String getGathering_amount() {
            return gathering_amount;
        }

        public void setGathering_amount(String gathering_amount) {
            this.gathering_amount = gathering_amount;
        }

        public String getIs_billing() {
            return is_billing;
        }

        public void setIs_billing(String is_billing) {
            this.is_billing = is_billing;
        }

        public String getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(String is_distribution) {
            this.is_distribution = is_distribution;
        }

        public String getIs_settlement() {
            return is_settlement;
        }

        public void setIs_settlement(String is_settlement) {
            this.is_settlement = is_settlement;
        }

        public String getAnesthetist_id() {
            return anesthetist_id;
        }

        public void setAnesthetist_id(String anesthetist_id) {
            this.anesthetist_id = anesthetist_id;
        }

        public String getIs_need() {
            return is_need;
        }

        public void setIs_need(String is_need) {
            this.is_need = is_need;
        }

        public String getAnesthetist_type() {
            return anesthetist_type;
        }

        public void setAnesthetist_type(String anesthetist_type) {
            this.anesthetist_type = anesthetist_type;
        }

        public String getAnesthetist_name() {
            return anesthetist_name;
        }

        public void setAnesthetist_name(String anesthetist_name) {
            this.anesthetist_name = anesthetist_name;
        }

        public String getBag_supplie_fee() {
            return bag_supplie_fee;
        }

        public void setBag_supplie_fee(String bag_supplie_fee) {
            this.bag_supplie_fee = bag_supplie_fee;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSurgical_id() {
            return surgical_id;
        }

        public void setSurgical_id(String surgical_id) {
            this.surgical_id = surgical_id;
        }

        public String getShare_id() {
            return share_id;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public String getEnter_id() {
            return enter_id;
        }

        public void setEnter_id(String enter_id) {
            this.enter_id = enter_id;
        }

        public String getBespeak_id() {
            return bespeak_id;
        }

        public void setBespeak_id(String bespeak_id) {
            this.bespeak_id = bespeak_id;
        }

        public String getPaylog_id() {
            return paylog_id;
        }

        public void setPaylog_id(String paylog_id) {
            this.paylog_id = paylog_id;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getChange_type() {
            return change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public String getDemolition_time() {
            return demolition_time;
        }

        public void setDemolition_time(String demolition_time) {
            this.demolition_time = demolition_time;
        }

        public String getDemolition_type() {
            return demolition_type;
        }

        public void setDemolition_type(String demolition_type) {
            this.demolition_type = demolition_type;
        }

        public String getExtubation_time() {
            return extubation_time;
        }

        public void setExtubation_time(String extubation_time) {
            this.extubation_time = extubation_time;
        }

        public String getExtubation_type() {
            return extubation_type;
        }

        public void setExtubation_type(String extubation_type) {
            this.extubation_type = extubation_type;
        }

        public String getDoctor_advice() {
            return doctor_advice;
        }

        public void setDoctor_advice(String doctor_advice) {
            this.doctor_advice = doctor_advice;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_img() {
            return project_img;
        }

        public void setProject_img(String project_img) {
            this.project_img = project_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getYuyue_date() {
            return yuyue_date;
        }

        public void setYuyue_date(String yuyue_date) {
            this.yuyue_date = yuyue_date;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * Returns the stored label as it is; it is never derived from status.
         */
        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_position() {
            return doctor_position;
        }

        public void setDoctor_position(String doctor_position) {
            this.doctor_position = doctor_position;
        }
    }
}
