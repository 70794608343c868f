/*
 * Holds an order list reply as Serializable mutable data: an error code and message, and a
 * DataBean carrying one kefu_info object plus a list of OrderListBean entries. Each entry mixes
 * nested objects (service_msg, order_msg, project_detail, order_detail) with many text fields for
 * amounts, status, payment, delivery and other order attributes. Accessors only read or replace
 * fields and nothing is parsed, computed or checked, so every getter can return null, or 0 for
 * order_type, when the field was never set. A caller goes from getData() to getOrder_list() to
 * each entry, checking for null at each level.
 */
package com.rallefen.cxapp.view.mall.bean;

import com.rallefen.cxapp.bean.OrderInfoBean;
import com.rallefen.cxapp.view.mine.bean.CombineOrderInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, but serialization only succeeds at run time if every non-null object it
 * reaches is also Serializable. That includes the list implementations and the nested types taken
 * from other classes; otherwise writing throws NotSerializableException. No serialVersionUID is
 * declared, so the JVM computes one from the class's shape, and adding or removing members makes
 * earlier serialized copies incompatible on reading.
 */
public class GoodsOrderInfoBean implements Serializable {

    /**
     * Kept as a String here, while GoodsCouponBean uses an int for the same name. Testing it needs
     * a string comparison, and it is null when unset.
     */
    private String error;
    private String errorMsg;
    /**
     * Null until setData runs; getData returns that same object, so edits made through it change
     * this bean.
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
     * A static nested class that is Serializable on its own, so it can be serialized without the
     * outer reply. It pairs one kefu_info for the whole reply with the list of order entries.
     */
    public static class DataBean implements Serializable{
        /**
         * MyCenterBean is not imported, so it resolves from this package. This is the same type as
         * each entry's service_msg, so one object can appear at both levels, and nothing here
         * links or copies them.
         */
        private MyCenterBean.DataBean.KefuInfoBean kefu_info;

        public MyCenterBean.DataBean.KefuInfoBean getKefu_info() {
            return kefu_info;
        }

        public void setKefu_info(MyCenterBean.DataBean.KefuInfoBean kefu_info) {
            this.kefu_info = kefu_info;
        }

        /**
         * Null when never set. The getter returns the stored list and the setter keeps the
         * caller's list, so both sides share one list and see each other's edits.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * One order entry. Its fields are declared in several groups with accessors in between;
         * Java lets methods refer to fields declared later, so this ordering has no effect on
         * behaviour.
         */
        public static class OrderListBean implements Serializable{
            /**
             * If this field is set, the KefuInfoBean class must be Serializable too, or
             * serializing the entry fails.
             */
            private MyCenterBean.DataBean.KefuInfoBean service_msg;

            public MyCenterBean.DataBean.KefuInfoBean getService_msg() {
                return service_msg;
            }

            public void setService_msg(MyCenterBean.DataBean.KefuInfoBean service_msg) {
                this.service_msg = service_msg;
            }

            /**
             * The only primitive in the entry, so an entry built without it reads 0 rather than
             * null. An unset value cannot be told apart from an explicit 0.
             */
            private int order_type;
            /**
             * Typed with a nested class of CombineOrderInfoBean, so a change to that class also
             * changes the shape of this entry.
             */
            private CombineOrderInfoBean.DataBean.OrderTitleBean order_msg;

            public CombineOrderInfoBean.DataBean.OrderTitleBean getOrder_msg() {
                return order_msg;
            }

            public void setOrder_msg(CombineOrderInfoBean.DataBean.OrderTitleBean order_msg) {
                this.order_msg = order_msg;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            /**
             * The element type comes from com.rallefen.cxapp.bean.OrderInfoBean, which is a different
             * class from this file's GoodsOrderInfoBean.
             */
            private List<OrderInfoBean.OrderInfo> project_detail;

            /**
             * Returns the stored list itself, not a copy. setProject_detail keeps whatever list it
             * is given, including null.
             */
            public List<OrderInfoBean.OrderInfo> getProject_detail() {
                return project_detail;
            }

            public void setProject_detail(List<OrderInfoBean.OrderInfo> project_detail) {
                this.project_detail = project_detail;
            }

            /**
             * favourbale_money, amount, pay_money, order_amount, used_money, refund_amount,
             * refund_used_money and shipping_fee are all text. Any sum or comparison needs them
             * parsed, with null and non-numeric text handled there, and nothing here checks that
             * they add up.
             */
            private String favourbale_money;
            private String id;
            private String user_id;
            private String order_sn;
            private String amount;
            private String pay_money;
            private String order_amount;
            private String used_money;
            private String refund_amount;
            private String refund_used_money;
            private String shipping_fee;
            /**
             * status, order_status, status_name and delivery_status_name are separate fields.
             * Nothing in this class keeps them in step, so code that updates one must update the
             * others itself.
             */
            private String status;
            private String store_id;
            private String source;
            /**
             * is_paied, is_show, is_comment and the other is_ fields are Strings, not booleans, so
             * a test must compare text and treat null as its own case.
             */
            private String is_paied;
            private String share_id;
            private String is_show;
            private String is_comment;
            private String pay_type;
            private String paylog_id;
            private String remark;
            private String buy_type;
            /**
             * complete_time, pay_time, created_time, delivery_time and cancel_time are raw text,
             * with no parsing or time zone handling here.
             */
            private String complete_time;
            private String pay_time;
            private String created_time;
            private String vip_amount;
            private String channel_amount;
            private String user_level;
            private String is_share_vip;
            private String user_cardid;
            private String pay_user_id;
            private String is_outside;
            private String delivery_time;
            private String delivery_admin;
            private String delivery_status;
            private String delivery_cont;
            private String is_delivery;
            /**
             * rake_status, rake_ratio and rake_ratio2 are stored exactly as given; no ratio is
             * computed or range-checked.
             */
            private String rake_status;
            private String rake_ratio;
            private String rake_ratio2;
            private String is_freeze_used_money;
            private String is_changesex;
            private String waybill_id;
            private String delivery_id;
            private String delivery_name;
            private String delivery_cod;
            private String cancel_info;
            private String cancel_time;
            /**
             * orther_order_id, orther_source and orther_tuiguang keep their names as written, and
             * their accessors match them (getOrther_source). Renaming either changes the property
             * name that any name-based mapping would use.
             */
            private String orther_order_id;
            private String orther_source;
            private String orther_tuiguang;
            /**
             * openGId keeps mixed case, unlike the other fields, so its accessors are getOpenGId
             * and getOpenGId_status.
             */
            private String openGId;
            private String openGId_status;

            /**
             * These accessors come before is_show_pingce and pingce_money are declared, which Java
             * allows. pingce_money is text like the other amounts.
             */
            public String getIs_show_pingce() {
                return is_show_pingce;
            }

            public void setIs_show_pingce(String is_show_pingce) {
                this.is_show_pingce = is_show_pingce;
            }

            public String getPingce_money() {
                return pingce_money;
            }

            public void setPingce_money(String pingce_money) {
                this.pingce_money = pingce_money;
            }

            private String is_show_pingce;
            private String pingce_money;
            private String extra_param;
            private String share_level_name;
            private String username;
            private String head_img_url;
            /**
             * Elements are OrderDetailBean, which is not imported and so resolves from this
             * package. The field is null until set.
             */
            private List<OrderDetailBean> order_detail;
            private String status_name;
            private String delivery_status_name;
            private String is_has_refund;
            /**
             * total_number is text, and nothing here checks it against the size of order_detail or
             * project_detail.
             */
            private String total_number;
            private String is_can_action;

            /**
             * Stored exactly as given; nothing here derives it from amount, pay_money or any other
             * field.
             */
            private String rest_price;

            private String order_status;

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            /**
             * Reads is_weikuan, which is declared further down; its setter comes after the
             * rest_price accessors.
             */
            public String getIs_weikuan() {
                return is_weikuan;
            }

            public String getRest_price() {
                return rest_price;
            }

            public void setRest_price(String rest_price) {
                this.rest_price = rest_price;
            }

            public void setIs_weikuan(String is_weikuan) {
                this.is_weikuan = is_weikuan;
            }

            private String is_weikuan;

            /**
             * Each remaining accessor reads or replaces one field with no checks, so null and
             * empty strings pass through unchanged.
             */
            public String getFavourbale_money() {
                return favourbale_money;
            }

            public void setFavourbale_money(String favourbale_money) {
                this.favourbale_money = favourbale_money;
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

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getUsed_money() {
                return used_money;
            }

            public void setUsed_money(String used_money) {
                this.used_money = used_money;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getRefund_used_money() {
                return refund_used_money;
            }

            public void setRefund_used_money(String refund_used_money) {
                this.refund_used_money = refund_used_money;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getIs_paied() {
                return is_paied;
            }

            public void setIs_paied(String is_paied) {
                this.is_paied = is_paied;
            }

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getPaylog_id() {
                return paylog_id;
            }

            public void setPaylog_id(String paylog_id) {
                this.paylog_id = paylog_id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(String buy_type) {
                this.buy_type = buy_type;
            }

            public String getComplete_time() {
                return complete_time;
            }

            public void setComplete_time(String complete_time) {
                this.complete_time = complete_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getVip_amount() {
                return vip_amount;
            }

            public void setVip_amount(String vip_amount) {
                this.vip_amount = vip_amount;
            }

            public String getChannel_amount() {
                return channel_amount;
            }

            public void setChannel_amount(String channel_amount) {
                this.channel_amount = channel_amount;
            }

            public String getUser_level() {
                return user_level;
            }

            public void setUser_level(String user_level) {
                this.user_level = user_level;
            }

            public String getIs_share_vip() {
                return is_share_vip;
            }

            public void setIs_share_vip(String is_share_vip) {
                this.is_share_vip = is_share_vip;
            }

            public String getUser_cardid() {
                return user_cardid;
            }

            public void setUser_cardid(String user_cardid) {
                this.user_cardid = user_cardid;
            }

            public String getPay_user_id() {
                return pay_user_id;
            }

            public void setPay_user_id(String pay_user_id) {
                this.pay_user_id = pay_user_id;
            }

            public String getIs_outside() {
                return is_outside;
            }

            public void setIs_outside(String is_outside) {
                this.is_outside = is_outside;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public String getDelivery_admin() {
                return delivery_admin;
            }

            public void setDelivery_admin(String delivery_admin) {
                this.delivery_admin = delivery_admin;
            }

            public String getDelivery_status() {
                return delivery_status;
            }

            public void setDelivery_status(String delivery_status) {
                this.delivery_status = delivery_status;
            }

            public String getDelivery_cont() {
                return delivery_cont;
            }

            public void setDelivery_cont(String delivery_cont) {
                this.delivery_cont = delivery_cont;
            }

            public String getIs_delivery() {
                return is_delivery;
            }

            public void setIs_delivery(String is_delivery) {
                this.is_delivery = is_delivery;
            }

            public String getRake_status() {
                return rake_status;
            }

            public void setRake_status(String rake_status) {
                this.rake_status = rake_status;
            }

            public String getRake_ratio() {
                return rake_ratio;
            }

            public void setRake_ratio(String rake_ratio) {
                this.rake_ratio = rake_ratio;
            }

            public String getRake_ratio2() {
                return rake_ratio2;
            }

            public void setRake_ratio2(String rake_ratio2) {
                this.rake_ratio2 = rake_ratio2;
            }

            public String getIs_freeze_used_money() {
                return is_freeze_used_money;
            }

            public void setIs_freeze_used_money(String is_freeze_used_money) {
                this.is_freeze_used_money = is_freeze_used_money;
            }

            public String getIs_changesex() {
                return is_changesex;
            }

            public void setIs_changesex(String is_changesex) {
                this.is_changesex = is_changesex;
            }

            public String getWaybill_id() {
                return waybill_id;
            }

            public void setWaybill_id(String waybill_id) {
                this.waybill_id = waybill_id;
            }

            public String getDelivery_id() {
                return delivery_id;
            }

            public void setDelivery_id(String delivery_id) {
                this.delivery_id = delivery_id;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public void setDelivery_name(String delivery_name) {
                this.delivery_name = delivery_name;
            }

            public String getDelivery_cod() {
                return delivery_cod;
            }

            public void setDelivery_cod(String delivery_cod) {
                this.delivery_cod = delivery_cod;
            }

            public String getCancel_info() {
                return cancel_info;
            }

            public void setCancel_info(String cancel_info) {
                this.cancel_info = cancel_info;
            }

            public String getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(String cancel_time) {
                this.cancel_time = cancel_time;
            }

            public String getOrther_order_id() {
                return orther_order_id;
            }

            public void setOrther_order_id(String orther_order_id) {
                this.orther_order_id = orther_order_id;
            }

            public String getOrther_source() {
                return orther_source;
            }

            public void setOrther_source(String orther_source) {
                this.orther_source = orther_source;
            }

            public String getOrther_tuiguang() {
                return orther_tuiguang;
            }

            public void setOrther_tuiguang(String orther_tuiguang) {
                this.orther_tuiguang = orther_tuiguang;
            }

            public String getOpenGId() {
                return openGId;
            }

            public void setOpenGId(String openGId) {
                this.openGId = openGId;
            }

            public String getOpenGId_status() {
                return openGId_status;
            }

            public void setOpenGId_status(String openGId_status) {
                this.openGId_status = openGId_status;
            }

            public String getExtra_param() {
                return extra_param;
            }

            public void setExtra_param(String extra_param) {
                this.extra_param = extra_param;
            }

            public String getShare_level_name() {
                return share_level_name;
            }

            public void setShare_level_name(String share_level_name) {
                this.share_level_name = share_level_name;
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


            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getDelivery_status_name() {
                return delivery_status_name;
            }

            public void setDelivery_status_name(String delivery_status_name) {
                this.delivery_status_name = delivery_status_name;
            }

            public String getIs_has_refund() {
                return is_has_refund;
            }

            public void setIs_has_refund(String is_has_refund) {
                this.is_has_refund = is_has_refund;
            }

            public String getTotal_number() {
                return total_number;
            }

            public void setTotal_number(String total_number) {
                this.total_number = total_number;
            }

            /**
             * is_can_action is plain text; no rule here turns it or any status field into allowed
             * actions.
             */
            public String getIs_can_action() {
                return is_can_action;
            }

            public void setIs_can_action(String is_can_action) {
                this.is_can_action = is_can_action;
            }

            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            /**
             * Stores the given list reference, and passing null clears it. Later changes to the
             * caller's list show through getOrder_detail because no copy is made.
             */
            public void setOrder_detail(List<OrderDetailBean> order_detail) {
                this.order_detail = order_detail;
            }
        }
    }
}
