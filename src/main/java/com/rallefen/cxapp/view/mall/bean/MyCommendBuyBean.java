/*
 * Holds a response made of a numeric error code, a message and a data payload, with static nested
 * classes modelling the payload: a title, one ShareInfoBean and a list of BuyListBean records,
 * each record carrying its own list of OrderDetailBean elements. Data enters only through setters
 * and leaves only through getters, with no validation, conversion or defaulting in between.
 * Getters hand back the stored references themselves, so objects and lists are shared between the
 * bean and whoever reads or set them. No method depends on another having been called first.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

/**
 * A new instance has error at 0 and errorMsg and data at null, and nothing links the three, so a
 * reader cannot tell from error alone whether data was ever set.
 */
public class MyCommendBuyBean {

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0
     * passed to setError.
     */
    private int error;
    /**
     * Stays null until setErrorMsg runs, so callers comparing or displaying it need a null check.
     */
    private String errorMsg;
    /**
     * Stays null until setData runs, and nothing here fills it in from the other two fields.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    /**
     * Any int is accepted and stored as given, including negative values; no range is enforced.
     */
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
     * Returns the stored instance rather than a copy, so changes made through the returned object
     * are visible to every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the passed reference as is; passing null clears the payload and later getData calls
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created on its own with no enclosing MyCommendBuyBean
     * instance.
     */
    public static class DataBean {

        /**
         * Independent of the title field in ShareInfoBean; setting one leaves the other unchanged.
         */
        private String title;
        /**
         * A single object, not a list, and null until setShare_info runs.
         */
        private ShareInfoBean share_info;
        /**
         * Null until set, and an empty list is a different state from null, so code iterating it
         * must handle both.
         */
        private List<BuyListBean> buy_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * Returns the live list, so adding or removing elements through the result changes what
         * this bean holds.
         */
        public List<BuyListBean> getBuy_list() {
            return buy_list;
        }

        /**
         * Stores the caller's list reference without copying, so later edits the caller makes to
         * that list also appear here.
         */
        public void setBuy_list(List<BuyListBean> buy_list) {
            this.buy_list = buy_list;
        }

        /**
         * Five independent String fields, all null by default, with no checks on what is stored.
         */
        public static class ShareInfoBean {

            /**
             * Separate from fromid despite the similar name; each has its own getter and setter
             * and neither updates the other.
             */
            private String fromuid;
            private String fromid;
            private String share;
            private String title;
            /**
             * Kept as plain text; nothing here checks its form before it is returned.
             */
            private String share_icon;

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

            /**
             * Returns whatever was last set, or null if the setter was never called.
             */
            public String getShare_icon() {
                return share_icon;
            }

            public void setShare_icon(String share_icon) {
                this.share_icon = share_icon;
            }
        }

        /**
         * One element of buy_list; most fields are String even where the names look numeric, timed
         * or flag-like, so any parsing happens in callers and a bad value only fails there, for
         * example Integer.parseInt throws NumberFormatException for both null and "abc".
         */
        public static class BuyListBean {

            /**
             * Both id and user_id are text, so comparing two records by them needs equals rather
             * than ==.
             */
            private String id;
            private String user_id;
            private String order_sn;
            /**
             * Amount-like fields are text, so equality of text is not equality of value: "12.50"
             * and "12.5" differ as strings, yet new BigDecimal("12.50").compareTo(new
             * BigDecimal("12.5")) returns 0.
             */
            private String amount;
            private String pay_money;
            private String order_amount;
            private String used_money;
            /**
             * refund_amount and refund_used_money are independent fields; nothing here keeps them
             * consistent with amount or used_money.
             */
            private String refund_amount;
            private String refund_used_money;
            private String shipping_fee;
            private String status;
            private String store_id;
            private String source;
            /**
             * Flag-like fields are Strings rather than booleans; calling equals on the field
             * throws NullPointerException when unset, while constant.equals(getIs_paied()) just
             * returns false.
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
             * The three time fields are free text; sorting them as strings matches chronological
             * order only if every value uses the same fixed-width format.
             */
            private String complete_time;
            private String pay_time;
            private String created_time;
            /**
             * vip_amount and channel_amount are stored separately and never summed or checked
             * against other amounts in this class.
             */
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
            private String rake_status;
            /**
             * rake_ratio and rake_ratio2 are two independent values; setting one never changes the
             * other.
             */
            private String rake_ratio;
            private String rake_ratio2;
            private String is_freeze_used_money;
            private String is_changesex;
            /**
             * Typed Object, so its runtime class is whatever the setter received; callers should
             * test with instanceof before casting or risk ClassCastException.
             */
            private Object waybill_id;
            private Object delivery_id;
            private Object delivery_name;
            /**
             * Unlike the Object-typed delivery_id and delivery_name around it, this one is fixed
             * to String.
             */
            private String delivery_cod;
            /**
             * cancel_info and cancel_time are also Object, so the same instanceof check applies
             * before use.
             */
            private Object cancel_info;
            private Object cancel_time;
            /**
             * Object here, while the neighbouring orther_source and orther_tuiguang are String;
             * the types differ even though the prefixes match.
             */
            private Object orther_order_id;
            private String orther_source;
            private String orther_tuiguang;
            /**
             * openGId and openGId_status are separate Strings with no link enforced between them.
             */
            private String openGId;
            private String openGId_status;
            private String extra_param;
            private String buyer_id;
            private String share_level_name;
            private String username;
            private String head_img_url;
            private String status_name;
            private String delivery_status_name;
            private String is_has_refund;
            /**
             * A count held as text, so it is not checked against the size of order_detail; the two
             * can disagree.
             */
            private String total_number;
            private String is_can_action;
            private String rake_status_name;
            private String rake_money;
            /**
             * Null until set; like buy_list, the stored list is shared with whoever passed it in.
             */
            private List<OrderDetailBean> order_detail;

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

            /**
             * Getter and setter names repeat the field spelling exactly, including underscores, so
             * any tool matching accessors to fields by name relies on both sides staying
             * identical.
             */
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

            /**
             * Returns the raw Object; the caller decides how to cast or convert it.
             */
            public Object getWaybill_id() {
                return waybill_id;
            }

            /**
             * Accepts any Object, so different records may hold values of different runtime types
             * in this field.
             */
            public void setWaybill_id(Object waybill_id) {
                this.waybill_id = waybill_id;
            }

            public Object getDelivery_id() {
                return delivery_id;
            }

            public void setDelivery_id(Object delivery_id) {
                this.delivery_id = delivery_id;
            }

            public Object getDelivery_name() {
                return delivery_name;
            }

            public void setDelivery_name(Object delivery_name) {
                this.delivery_name = delivery_name;
            }

            public String getDelivery_cod() {
                return delivery_cod;
            }

            public void setDelivery_cod(String delivery_cod) {
                this.delivery_cod = delivery_cod;
            }

            public Object getCancel_info() {
                return cancel_info;
            }

            /**
             * Stores whatever object is passed, with no type check, so a later cast in a caller is
             * where a mismatch would show up.
             */
            public void setCancel_info(Object cancel_info) {
                this.cancel_info = cancel_info;
            }

            public Object getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(Object cancel_time) {
                this.cancel_time = cancel_time;
            }

            public Object getOrther_order_id() {
                return orther_order_id;
            }

            /**
             * Like the other Object setters, this accepts null and any type alike.
             */
            public void setOrther_order_id(Object orther_order_id) {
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

            public String getBuyer_id() {
                return buyer_id;
            }

            public void setBuyer_id(String buyer_id) {
                this.buyer_id = buyer_id;
            }

            public String getShare_level_name() {
                return share_level_name;
            }

            public void setShare_level_name(String share_level_name) {
                this.share_level_name = share_level_name;
            }

            /**
             * Returns the stored text or null; nothing here trims or formats it.
             */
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

            public String getIs_can_action() {
                return is_can_action;
            }

            public void setIs_can_action(String is_can_action) {
                this.is_can_action = is_can_action;
            }

            public String getRake_status_name() {
                return rake_status_name;
            }

            public void setRake_status_name(String rake_status_name) {
                this.rake_status_name = rake_status_name;
            }

            /**
             * Returns the stored text unparsed; any arithmetic on it needs a numeric conversion
             * first.
             */
            public String getRake_money() {
                return rake_money;
            }

            public void setRake_money(String rake_money) {
                this.rake_money = rake_money;
            }

            /**
             * Returns the live list, so changes through the result alter this record's details for
             * every other reader.
             */
            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            /**
             * Keeps the caller's list reference; passing null makes getOrder_detail return null
             * until set again.
             */
            public void setOrder_detail(List<OrderDetailBean> order_detail) {
                this.order_detail = order_detail;
            }

        }
    }
}
