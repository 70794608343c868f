/*
 * Holds a nested, mutable record of a status code, a message and a payload. The payload pairs one
 * flat order record with a list of type/text entries. None of the classes compute, validate or
 * convert anything. Each getter returns exactly the value or reference last passed to its setter.
 * A caller therefore fills the tree from the top down (outer object, then DataBean, then its order
 * and list) and reads it back in the same shape. Every scalar in the order record is text, so any
 * arithmetic or comparison on it falls to whoever reads the bean.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class RefundInfoBean {

    /**
     * Status code kept as a primitive int, so an instance whose setter was never called reads 0
     * rather than null. The two sibling beans in this package keep their error as a String, so
     * code comparing codes across them needs a separate check for each.
     */
    private int error;
    /**
     * Stays null until setErrorMsg runs, so display code has to handle a missing message itself.
     */
    private String errorMsg;
    /**
     * Null until setData is called. Callers therefore need a null check on getData() before
     * reaching getOrder_info() or getCancel_info_list(), or they get a NullPointerException.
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

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through its
     * setters are seen by every holder of this outer object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups one order record with a list of entries. The two fields are set independently, and
     * either may be null without affecting the other.
     */
    public static class DataBean {

        private OrderInfoBean order_info;
        /**
         * The list is kept by reference: the setter stores the caller's list and the getter hands
         * back that same list. Adding or removing entries on either side therefore changes what
         * this bean reports. A null list (never set) and an empty list (zero entries) are
         * different states, and code that loops over the result must test for null first.
         */
        private List<CancelInfo> cancel_info_list;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        /**
         * Replaces the whole order record at once, with no merge of old and new field values.
         */
        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public List<CancelInfo> getCancel_info_list() {
            return cancel_info_list;
        }

        /**
         * Accepts null or any list, without copying and without checking its entries.
         */
        public void setCancel_info_list(List<CancelInfo> cancel_info_list) {
            this.cancel_info_list = cancel_info_list;
        }

        /**
         * Flat order record in which every scalar field is a String, including the amounts, the
         * times and the is_-prefixed values. A reader must parse them and cope with null, empty or
         * non-numeric text. For example, pay_money "12.50" becomes a number through new
         * BigDecimal("12.50"), but a null or "" value would throw there.
         */
        public static class OrderInfoBean {

            /**
             * Amount fields such as this one, order_amount, pay_money, refund_amount and
             * shipping_fee are unrelated strings as far as this class goes. Nothing checks that
             * they agree, so a refund_amount larger than pay_money is stored exactly as given.
             */
            private String amount;
            private String buy_type;
            private String cancel_info;
            private String cancel_time;
            private String channel_amount;
            private String complete_time;
            /**
             * Time fields (created_time, pay_time, delivery_time, complete_time, cancel_time) are
             * raw text with no format enforced here, so sorting them as strings only gives time
             * order if the writer used one fixed-width format.
             */
            private String created_time;
            private String delivery_admin;
            private String delivery_cod;
            private String delivery_cont;
            private String delivery_id;
            private String delivery_name;
            private String delivery_status;
            private String delivery_status_name;
            private String delivery_time;
            private String extra_param;
            private String favourbale_money;
            private String id;
            /**
             * The is_-prefixed fields hold text rather than boolean, so no set of allowed values
             * is enforced. A test written as CONSTANT.equals(getIs_paied()) tolerates a null
             * field, while getIs_paied().equals(CONSTANT) throws on one.
             */
            private String is_changesex;
            private String is_comment;
            private String is_delivery;
            private String is_freeze_used_money;
            private String is_outside;
            private String is_paied;
            private String is_share_vip;
            private String is_show;
            private String openGId;
            private String openGId_status;
            private String order_amount;
            private String order_sn;
            private String orther_order_id;
            private String orther_source;
            private String orther_tuiguang;
            private String pay_money;
            private String pay_time;
            private String pay_type;
            private String pay_user_id;
            private String paylog_id;
            /**
             * The two ratio strings have independent accessors, and nothing in this class links or
             * combines them.
             */
            private String rake_ratio;
            private String rake_ratio2;
            private String rake_status;
            private String refund_amount;
            private String refund_used_money;
            private String remark;
            private String share_id;
            private String shipping_fee;
            private String source;
            /**
             * status and status_name are stored separately, so setting one never updates the other
             * and they can disagree.
             */
            private String status;
            private String status_name;
            private String store_id;
            private String total_number;
            private String used_money;
            private String user_cardid;
            private String user_id;
            private String user_level;
            private String username;
            private String vip_amount;
            /**
             * Detail rows are kept by reference in the same way as cancel_info_list. The getter
             * exposes the stored list itself, so edits made through it are edits to this order.
             */
            private List<OrderDetailBean> detail;

            /**
             * These accessors appear above the field they read. Java resolves field names inside
             * method bodies regardless of declaration order, so moving the field or the methods
             * changes nothing.
             */
            public String getWaybill_id() {
                return waybill_id;
            }

            public void setWaybill_id(String waybill_id) {
                this.waybill_id = waybill_id;
            }

            private String waybill_id;//发货运单号


            /**
             * The getters in this class return the stored String as is: null if never set, and
             * never trimmed or defaulted.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(String buy_type) {
                this.buy_type = buy_type;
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

            public String getChannel_amount() {
                return channel_amount;
            }

            public void setChannel_amount(String channel_amount) {
                this.channel_amount = channel_amount;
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

            public String getDelivery_admin() {
                return delivery_admin;
            }

            public void setDelivery_admin(String delivery_admin) {
                this.delivery_admin = delivery_admin;
            }

            public String getDelivery_cod() {
                return delivery_cod;
            }

            public void setDelivery_cod(String delivery_cod) {
                this.delivery_cod = delivery_cod;
            }

            public String getDelivery_cont() {
                return delivery_cont;
            }

            public void setDelivery_cont(String delivery_cont) {
                this.delivery_cont = delivery_cont;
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

            public String getDelivery_status() {
                return delivery_status;
            }

            public void setDelivery_status(String delivery_status) {
                this.delivery_status = delivery_status;
            }

            public String getDelivery_status_name() {
                return delivery_status_name;
            }

            public void setDelivery_status_name(String delivery_status_name) {
                this.delivery_status_name = delivery_status_name;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public String getExtra_param() {
                return extra_param;
            }

            public void setExtra_param(String extra_param) {
                this.extra_param = extra_param;
            }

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

            public String getIs_changesex() {
                return is_changesex;
            }

            public void setIs_changesex(String is_changesex) {
                this.is_changesex = is_changesex;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            public String getIs_delivery() {
                return is_delivery;
            }

            public void setIs_delivery(String is_delivery) {
                this.is_delivery = is_delivery;
            }

            public String getIs_freeze_used_money() {
                return is_freeze_used_money;
            }

            public void setIs_freeze_used_money(String is_freeze_used_money) {
                this.is_freeze_used_money = is_freeze_used_money;
            }

            public String getIs_outside() {
                return is_outside;
            }

            public void setIs_outside(String is_outside) {
                this.is_outside = is_outside;
            }

            public String getIs_paied() {
                return is_paied;
            }

            public void setIs_paied(String is_paied) {
                this.is_paied = is_paied;
            }

            public String getIs_share_vip() {
                return is_share_vip;
            }

            public void setIs_share_vip(String is_share_vip) {
                this.is_share_vip = is_share_vip;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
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

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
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

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getPay_user_id() {
                return pay_user_id;
            }

            public void setPay_user_id(String pay_user_id) {
                this.pay_user_id = pay_user_id;
            }

            public String getPaylog_id() {
                return paylog_id;
            }

            public void setPaylog_id(String paylog_id) {
                this.paylog_id = paylog_id;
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

            public String getRake_status() {
                return rake_status;
            }

            public void setRake_status(String rake_status) {
                this.rake_status = rake_status;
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getTotal_number() {
                return total_number;
            }

            public void setTotal_number(String total_number) {
                this.total_number = total_number;
            }

            public String getUsed_money() {
                return used_money;
            }

            public void setUsed_money(String used_money) {
                this.used_money = used_money;
            }

            public String getUser_cardid() {
                return user_cardid;
            }

            public void setUser_cardid(String user_cardid) {
                this.user_cardid = user_cardid;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_level() {
                return user_level;
            }

            public void setUser_level(String user_level) {
                this.user_level = user_level;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getVip_amount() {
                return vip_amount;
            }

            public void setVip_amount(String vip_amount) {
                this.vip_amount = vip_amount;
            }

            /**
             * Returns the stored list itself, or null if setDetail was never called.
             */
            public List<OrderDetailBean> getDetail() {
                return detail;
            }

            /**
             * Keeps the given list without copying it, so the caller's later changes to that list
             * show up here.
             */
            public void setDetail(List<OrderDetailBean> detail) {
                this.detail = detail;
            }

        }

        /**
         * Entry made of an int type and a text body. Because type is a primitive, an entry whose
         * setType was never called reports 0.
         */
        public static class CancelInfo {

            private int type;
            private String cont;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCont() {
                return cont;
            }

            public void setCont(String cont) {
                this.cont = cont;
            }

            /**
             * Builds a debug string from both fields. For example, type 2 and cont "x" give
             * CancelInfo{type=2, cont='x'}. A null cont prints as cont='null' because string
             * concatenation turns null into "null". This is the only toString override in the
             * file, so the other beans print Object's default identity form.
             */
            @Override
            public String toString() {
                return "CancelInfo{" +
                        "type=" + type +
                        ", cont='" + cont + '\'' +
                        '}';
            }
        }
    }
}
