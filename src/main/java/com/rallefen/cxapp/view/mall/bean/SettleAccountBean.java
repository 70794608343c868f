/*
 * Holds a settle-account result as a tree of plain mutable objects: the outer object carries error
 * and errorMsg strings beside one DataBean, and DataBean holds order-wide totals and flags plus
 * nested single objects and lists of nested static classes. Every scalar field is a String, so no
 * parsing, rounding or validation happens here, and each value reads back exactly as it was set.
 * Getters hand out the stored reference and setters overwrite it, so lists and nested objects are
 * shared with whoever passed or fetched them. No field has an initializer, so everything reads
 * null until its setter runs, and no method depends on another having been called first.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-arg one exists, and it overrides neither equals
 * nor hashCode, so two instances with identical content still compare unequal and hash
 * differently.
 */
public class SettleAccountBean {

    /**
     * Kept as a String rather than a boolean or number, so any check on it is a string comparison
     * made by the caller; nothing here ties its value to whether data is present or null.
     */
    private String error;
    /**
     * Set independently of error, so one can be filled without the other and the pair may
     * disagree; no code here keeps them in step.
     */
    private String errorMsg;
    /**
     * The payload; null until setData runs, so readers must null-check it before walking into the
     * nested lists and objects.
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

    /**
     * Returns the stored DataBean itself, not a copy: calling getData().setTitle("x") changes what
     * a later getData().getTitle() returns on this same instance.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference it is given; passing null clears the payload, and later changes the
     * caller makes through its own reference show up here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it keeps no link to an enclosing SettleAccountBean and can be
     * created on its own with new SettleAccountBean.DataBean(); its accessor pairs are not in
     * field-declaration order, which has no effect on behavior.
     */
    public static class DataBean {

        /**
         * Order-level copy of a flag name that GoodsListBean, BuyListBean and MemberInfoBean also
         * declare; each is a separate field, and no code in this file keeps them consistent with
         * each other.
         */
        private String is_free_shipping;
        /**
         * Nested KefuInfoBean held by reference; null until setKefu_info is called.
         */
        private KefuInfoBean kefu_info;
        private String shipping_is_daofu;
        private String title;
        /**
         * Shares its name with a field of BuyListBean, but the two are stored independently and a
         * change to one never reaches the other.
         */
        private String is_member;
        /**
         * A count kept as text, so nothing guarantees it matches coupon_list.size(): coupon_num
         * may read "3" while the list holds 2 entries or is null, since no code here compares
         * them.
         */
        private String coupon_num;
        /**
         * Paired with user_card_money only by name; each setter stores its own field and leaves
         * the other as it was.
         */
        private String user_cardid;
        private String user_card_money;
        /**
         * The three balance strings are stored separately; any rule that used_account_balance stay
         * within max_account_balance or account_balance has to be applied by whoever fills or
         * reads them.
         */
        private String account_balance;
        private String max_account_balance;
        private String used_account_balance;
        /**
         * Money totals held as text, with parsing and handling of null or non-numeric values left
         * to callers; for example total_money "100.00" and total_favour_money "20.00" come back
         * unchanged, and nothing here computes total_pay_money from them.
         */
        private String total_money;
        private String total_pay_money;
        /**
         * total_count and total_number are two distinct fields with no link between them; setting
         * one leaves the other untouched.
         */
        private String total_count;
        private String total_number;
        private String total_favour_money;
        private String shipping_fee;
        /**
         * Nested VipBuyTishiBean whose own totals sit beside the order-level totals above; no code
         * here reconciles the two sets.
         */
        private VipBuyTishiBean vip_buy_tishi;
        /**
         * An AddressInfoBean reference that this class only stores and returns.
         */
        private AddressInfoBean address_info;
        /**
         * Nested MemberInfoBean; its own is_free_shipping is a separate field from the order-level
         * one declared above.
         */
        private MemberInfoBean member_info;
        private String is_show_buyvip;
        /**
         * Nested ShareInfoBean; its fromuid, fromid and share fields share names with fields of
         * BuyListBean but are stored separately.
         */
        private ShareInfoBean share_info;
        private String member_favour_money;
        /**
         * Null until set rather than empty, so a for-each over getGoods_list() throws
         * NullPointerException when the setter was never called; loops must check for null first.
         */
        private List<GoodsListBean> goods_list;
        /**
         * Holds BuyListBean entries, the richest line-item type in this file, each carrying its
         * own activity_list.
         */
        private List<BuyListBean> buy_list;
        /**
         * Shares BuyListBean as its element type with buy_list, so one item handler can serve both
         * lists; the two are separate fields, and an item may appear in either, both or neither.
         */
        private List<BuyListBean> give_goods_list;
        /**
         * Elements are JiagouGoodsListBean, each with its own selected text flag.
         */
        private List<JiagouGoodsListBean> jiagou_goods_list;
        /**
         * Elements are CouponListBean; no code ties this list to coupon_num or user_cardid.
         */
        private List<CouponListBean> coupon_list;
        /**
         * Elements are FavourableListBean, the same class VipBuyTishiBean uses for
         * vip_favourable_list, so both lists can be handled by one routine.
         */
        private List<FavourableListBean> favourable_list;

        /**
         * Returns the live list: if it holds 2 items and the caller adds one to the result, the
         * next call reports size 3.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Keeps the caller's list instance, so later edits the caller makes to that list are
         * visible through getGoods_list.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public String getMember_favour_money() {
            return member_favour_money;
        }

        public void setMember_favour_money(String member_favour_money) {
            this.member_favour_money = member_favour_money;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getIs_free_shipping() {
            return is_free_shipping;
        }

        public void setIs_free_shipping(String is_free_shipping) {
            this.is_free_shipping = is_free_shipping;
        }

        /**
         * Returns the stored KefuInfoBean; chaining straight into getKefu_info().getPhone() throws
         * NullPointerException while it is unset.
         */
        public KefuInfoBean getKefu_info() {
            return kefu_info;
        }

        public void setKefu_info(KefuInfoBean kefu_info) {
            this.kefu_info = kefu_info;
        }

        public String getShipping_is_daofu() {
            return shipping_is_daofu;
        }

        public void setShipping_is_daofu(String shipping_is_daofu) {
            this.shipping_is_daofu = shipping_is_daofu;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_member() {
            return is_member;
        }

        public void setIs_member(String is_member) {
            this.is_member = is_member;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getUser_cardid() {
            return user_cardid;
        }

        public void setUser_cardid(String user_cardid) {
            this.user_cardid = user_cardid;
        }

        public String getUser_card_money() {
            return user_card_money;
        }

        public void setUser_card_money(String user_card_money) {
            this.user_card_money = user_card_money;
        }

        public String getAccount_balance() {
            return account_balance;
        }

        public void setAccount_balance(String account_balance) {
            this.account_balance = account_balance;
        }

        public String getMax_account_balance() {
            return max_account_balance;
        }

        public void setMax_account_balance(String max_account_balance) {
            this.max_account_balance = max_account_balance;
        }

        public String getUsed_account_balance() {
            return used_account_balance;
        }

        public void setUsed_account_balance(String used_account_balance) {
            this.used_account_balance = used_account_balance;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getTotal_favour_money() {
            return total_favour_money;
        }

        public void setTotal_favour_money(String total_favour_money) {
            this.total_favour_money = total_favour_money;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        /**
         * Returns the stored VipBuyTishiBean; reading getVip_buy_tishi().getBuy_price() without a
         * null check throws NullPointerException when the setter never ran.
         */
        public VipBuyTishiBean getVip_buy_tishi() {
            return vip_buy_tishi;
        }

        public void setVip_buy_tishi(VipBuyTishiBean vip_buy_tishi) {
            this.vip_buy_tishi = vip_buy_tishi;
        }

        /**
         * Returns the AddressInfoBean reference exactly as stored, null until setAddress_info is
         * called.
         */
        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        /**
         * Returns the stored MemberInfoBean itself, so setters called on the result change this
         * DataBean's member data.
         */
        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public String getIs_show_buyvip() {
            return is_show_buyvip;
        }

        public void setIs_show_buyvip(String is_show_buyvip) {
            this.is_show_buyvip = is_show_buyvip;
        }

        /**
         * Returns the stored ShareInfoBean, null until set.
         */
        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * As with every list getter here, returns null if setBuy_list was never called or was
         * called with null.
         */
        public List<BuyListBean> getBuy_list() {
            return buy_list;
        }

        public void setBuy_list(List<BuyListBean> buy_list) {
            this.buy_list = buy_list;
        }

        public List<BuyListBean> getGive_goods_list() {
            return give_goods_list;
        }

        /**
         * Takes List<BuyListBean>, the same type setBuy_list takes; if one list instance were
         * passed to both, an edit through either getter would show in the other.
         */
        public void setGive_goods_list(List<BuyListBean> give_goods_list) {
            this.give_goods_list = give_goods_list;
        }

        public List<JiagouGoodsListBean> getJiagou_goods_list() {
            return jiagou_goods_list;
        }

        public void setJiagou_goods_list(List<JiagouGoodsListBean> jiagou_goods_list) {
            this.jiagou_goods_list = jiagou_goods_list;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public List<FavourableListBean> getFavourable_list() {
            return favourable_list;
        }

        public void setFavourable_list(List<FavourableListBean> favourable_list) {
            this.favourable_list = favourable_list;
        }

        /**
         * Plain holder of six text fields, referenced from DataBean.kefu_info; it has no reference
         * back to DataBean.
         */
        public static class KefuInfoBean {

            /**
             * id and kefu_id are two distinct fields, as are name and kefu_name; no setter copies
             * one into the other, so they can differ.
             */
            private String id;
            private String name;
            /**
             * Kept as text only; this class neither loads nor checks what it names.
             */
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
         * A second set of totals kept beside DataBean's own; unlike most nested types here it also
         * owns a list, vip_favourable_list.
         */
        public static class VipBuyTishiBean {

            /**
             * buy_price and yuan_price are separate strings; nothing computes vip_sheng_money from
             * them or from any other field, so all three read back only what was set.
             */
            private String buy_price;
            private String yuan_price;
            private String vip_total_pay_money;
            private String vip_total_money;
            private String vip_shipping_fee;
            private String vip_sheng_money;
            /**
             * FavourableListBean is a sibling class nested in DataBean, which is why it can be
             * named here by its simple name.
             */
            private List<FavourableListBean> vip_favourable_list;

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getYuan_price() {
                return yuan_price;
            }

            public void setYuan_price(String yuan_price) {
                this.yuan_price = yuan_price;
            }

            public String getVip_total_pay_money() {
                return vip_total_pay_money;
            }

            public void setVip_total_pay_money(String vip_total_pay_money) {
                this.vip_total_pay_money = vip_total_pay_money;
            }

            public String getVip_total_money() {
                return vip_total_money;
            }

            public void setVip_total_money(String vip_total_money) {
                this.vip_total_money = vip_total_money;
            }

            public String getVip_shipping_fee() {
                return vip_shipping_fee;
            }

            public void setVip_shipping_fee(String vip_shipping_fee) {
                this.vip_shipping_fee = vip_shipping_fee;
            }

            public String getVip_sheng_money() {
                return vip_sheng_money;
            }

            public void setVip_sheng_money(String vip_sheng_money) {
                this.vip_sheng_money = vip_sheng_money;
            }

            /**
             * Returns the stored list itself, null until set; adding to the result changes this
             * object's list.
             */
            public List<FavourableListBean> getVip_favourable_list() {
                return vip_favourable_list;
            }

            public void setVip_favourable_list(List<FavourableListBean> vip_favourable_list) {
                this.vip_favourable_list = vip_favourable_list;
            }

        }

        /**
         * Slim line item of twelve text fields with no nested list; it repeats several field names
         * of BuyListBean, such as goods_id, number and buy_price, but is a separate class with no
         * conversion between the two.
         */
        public static class GoodsListBean {

            private String goods_id;
            /**
             * Quantity as text, so arithmetic needs parsing by the caller: "2" must become 2
             * before it can multiply a parsed buy_price.
             */
            private String number;
            private String brand_id;
            private String classify_id;
            private String is_free_shipping;
            /**
             * Three prices are kept side by side; nothing here chooses which one applies, so that
             * choice falls to whoever reads the bean.
             */
            private String buy_price;
            private String general_buy_price;
            private String member_buy_price;
            /**
             * The three wx_groups fields are stored independently, and no code here ties their
             * values together.
             */
            private String wx_groups_stock;
            private String wx_groupsgoods_id;
            private String wx_groups_xiangou;
            private String is_kill;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getClassify_id() {
                return classify_id;
            }

            public void setClassify_id(String classify_id) {
                this.classify_id = classify_id;
            }

            public String getIs_free_shipping() {
                return is_free_shipping;
            }

            public void setIs_free_shipping(String is_free_shipping) {
                this.is_free_shipping = is_free_shipping;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getGeneral_buy_price() {
                return general_buy_price;
            }

            public void setGeneral_buy_price(String general_buy_price) {
                this.general_buy_price = general_buy_price;
            }

            public String getMember_buy_price() {
                return member_buy_price;
            }

            public void setMember_buy_price(String member_buy_price) {
                this.member_buy_price = member_buy_price;
            }

            public String getWx_groups_stock() {
                return wx_groups_stock;
            }

            public void setWx_groups_stock(String wx_groups_stock) {
                this.wx_groups_stock = wx_groups_stock;
            }

            public String getWx_groupsgoods_id() {
                return wx_groupsgoods_id;
            }

            public void setWx_groupsgoods_id(String wx_groupsgoods_id) {
                this.wx_groupsgoods_id = wx_groupsgoods_id;
            }

            public String getWx_groups_xiangou() {
                return wx_groups_xiangou;
            }

            public void setWx_groups_xiangou(String wx_groups_xiangou) {
                this.wx_groups_xiangou = wx_groups_xiangou;
            }

            public String getIs_kill() {
                return is_kill;
            }

            public void setIs_kill(String is_kill) {
                this.is_kill = is_kill;
            }
        }

        /**
         * Four-field text record used as the element type by both DataBean.favourable_list and
         * VipBuyTishiBean.vip_favourable_list.
         */
        public static class FavourableListBean {

            private String name;
            /**
             * favour_money and money are distinct fields; neither is derived from the other.
             */
            private String favour_money;
            private String money;
            /**
             * Free text here; whatever values it takes are interpreted outside this class.
             */
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFavour_money() {
                return favour_money;
            }

            public void setFavour_money(String favour_money) {
                this.favour_money = favour_money;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Fifteen text fields; none is a numeric or date type, so sorting or filtering coupons by
         * amount or time needs parsing first.
         */
        public static class CouponListBean {

            /**
             * id and card_id are separate; either may be set without the other.
             */
            private String id;
            private String card_id;
            private String name;
            private String money;
            /**
             * money and attain are both text, and comparing them as strings orders lexically, so
             * "9" sorts after "10"; numeric comparisons need parsing first.
             */
            private String attain;
            /**
             * Three time-related strings stored as given; no format is enforced and none is
             * derived from another.
             */
            private String valid_time;
            private String category;
            private String fracture;
            /**
             * A single string, not a list, so splitting it into separate ids is up to the caller.
             */
            private String exp_goods_ids;
            private String rang_name_ext;
            private String daoqi_time;
            private String youxiao_time;
            private String card_type;
            private String card_money;
            /**
             * Text rather than boolean, so callers compare it as a string and must handle null.
             */
            private String disable;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getAttain() {
                return attain;
            }

            public void setAttain(String attain) {
                this.attain = attain;
            }

            public String getValid_time() {
                return valid_time;
            }

            public void setValid_time(String valid_time) {
                this.valid_time = valid_time;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getFracture() {
                return fracture;
            }

            public void setFracture(String fracture) {
                this.fracture = fracture;
            }

            public String getExp_goods_ids() {
                return exp_goods_ids;
            }

            public void setExp_goods_ids(String exp_goods_ids) {
                this.exp_goods_ids = exp_goods_ids;
            }

            public String getRang_name_ext() {
                return rang_name_ext;
            }

            public void setRang_name_ext(String rang_name_ext) {
                this.rang_name_ext = rang_name_ext;
            }

            public String getDaoqi_time() {
                return daoqi_time;
            }

            public void setDaoqi_time(String daoqi_time) {
                this.daoqi_time = daoqi_time;
            }

            public String getYouxiao_time() {
                return youxiao_time;
            }

            public void setYouxiao_time(String youxiao_time) {
                this.youxiao_time = youxiao_time;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getCard_money() {
                return card_money;
            }

            public void setCard_money(String card_money) {
                this.card_money = card_money;
            }

            public String getDisable() {
                return disable;
            }

            public void setDisable(String disable) {
                this.disable = disable;
            }
        }

        /**
         * Eighteen text fields in one record; it carries is_give, goods_id, number and price
         * fields also found on BuyListBean but shares no supertype with it, so the two types are
         * not interchangeable.
         */
        public static class GiveGoodsListBean {

            /**
             * id and goods_id are both present and set independently.
             */
            private String id;
            private String name;
            private String goods_img;
            private String activity_img;
            private String favour_money;
            private String sale_price;
            /**
             * kill_price and its begin and end times are plain strings; nothing here compares
             * those times with the current time.
             */
            private String kill_price;
            private String kill_begin_time;
            private String kill_end_time;
            private String member_price;
            private String channel_price;
            private String stock_price;
            private String goods_id;
            private String is_give;
            private String buy_price;
            private String number;
            /**
             * original_price is stored beside sale_price and buy_price; none is computed from the
             * others.
             */
            private String original_price;
            private String goods_yuan_img;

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

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getActivity_img() {
                return activity_img;
            }

            public void setActivity_img(String activity_img) {
                this.activity_img = activity_img;
            }

            public String getFavour_money() {
                return favour_money;
            }

            public void setFavour_money(String favour_money) {
                this.favour_money = favour_money;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getKill_price() {
                return kill_price;
            }

            public void setKill_price(String kill_price) {
                this.kill_price = kill_price;
            }

            public String getKill_begin_time() {
                return kill_begin_time;
            }

            public void setKill_begin_time(String kill_begin_time) {
                this.kill_begin_time = kill_begin_time;
            }

            public String getKill_end_time() {
                return kill_end_time;
            }

            public void setKill_end_time(String kill_end_time) {
                this.kill_end_time = kill_end_time;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public String getChannel_price() {
                return channel_price;
            }

            public void setChannel_price(String channel_price) {
                this.channel_price = channel_price;
            }

            public String getStock_price() {
                return stock_price;
            }

            public void setStock_price(String stock_price) {
                this.stock_price = stock_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getIs_give() {
                return is_give;
            }

            public void setIs_give(String is_give) {
                this.is_give = is_give;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getGoods_yuan_img() {
                return goods_yuan_img;
            }

            public void setGoods_yuan_img(String goods_yuan_img) {
                this.goods_yuan_img = goods_yuan_img;
            }
        }

        /**
         * Eight text fields, used as the element type of DataBean.jiagou_goods_list.
         */
        public static class JiagouGoodsListBean {

            private String goods_id;
            private String name;
            private String goods_img;
            private String buy_price;
            /**
             * buy_price and general_price are both kept, and which one applies is not chosen here.
             */
            private String general_price;
            private String goods_sn;
            private String number;
            /**
             * A String, so toggling it means storing a new string through setSelected; there is no
             * boolean helper.
             */
            private String selected;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getGeneral_price() {
                return general_price;
            }

            public void setGeneral_price(String general_price) {
                this.general_price = general_price;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * Largest record in the file, with fifty text fields plus activity_list; it is the element
         * type of both buy_list and give_goods_list.
         */
        public static class BuyListBean {

            /**
             * id and goods_id are separate fields, and nothing here requires them to match.
             */
            private String id;
            private String goods_id;
            /**
             * Quantity as text; it is not compared with stock, kill_stock, xiangou_num or
             * wx_groups_xiangou here, so any limit check happens wherever those values are read.
             */
            private String number;
            /**
             * Kept as the raw string, with no parsing or time-zone handling.
             */
            private String created_time;
            /**
             * fromuid, fromid, share and share_id are plain strings with no link to
             * DataBean.share_info.
             */
            private String fromuid;
            private String fromid;
            private String share;
            private String name;
            private String goods_img;
            private String activity_img;
            /**
             * Many price strings sit side by side (sale, kill, member, channel, stock, buy,
             * general, original and more), and this class never picks one or computes one from
             * another.
             */
            private String sale_price;
            private String favour_money;
            private String kill_price;
            private String kill_stock;
            private String brand_id;
            private String classify_id;
            private String member_price;
            private String channel_price;
            private String stock_price;
            /**
             * status, is_sale and the kill flags are independent strings; no code here combines
             * them into one state.
             */
            private String status;
            private String is_sale;
            private String kill_begin_time;
            private String kill_end_time;
            private String stock;
            private String xiangou_num;
            private String is_free_shipping;
            private String shipping_fee;
            private String goods_sn;
            /**
             * old_member_price and default_member_price are extra member price strings stored
             * beside member_price and member_buy_price, each set on its own.
             */
            private String old_member_price;
            private String is_member;
            private String buy_price;
            private String general_buy_price;
            private String price_label;
            private String original_price;
            private String general_price;
            private String member_buy_price;
            private String channel_buy_price;
            private String default_member_price;
            private String wx_groups_stock;
            private String wx_groupsgoods_id;
            private String wx_groups_xiangou;
            private String gmt_end_time;
            /**
             * Declared among the kill fields while its accessors sit at the end of the class;
             * declaration order makes no difference to how they behave.
             */
            private String is_give;
            private String is_kill;
            private String is_kill_start;
            private String kill_label;
            private String kill_status;
            /**
             * selected and disabled are independent text fields that can both hold values at once,
             * so any rule between them is up to callers.
             */
            private String selected;
            private String disabled;
            private String share_id;
            /**
             * Per-item list of ActivityListBean, null until set; each BuyListBean holds its own
             * list reference.
             */
            private List<ActivityListBean> activity_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getActivity_img() {
                return activity_img;
            }

            public void setActivity_img(String activity_img) {
                this.activity_img = activity_img;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getFavour_money() {
                return favour_money;
            }

            public void setFavour_money(String favour_money) {
                this.favour_money = favour_money;
            }

            public String getKill_price() {
                return kill_price;
            }

            public void setKill_price(String kill_price) {
                this.kill_price = kill_price;
            }

            public String getKill_stock() {
                return kill_stock;
            }

            public void setKill_stock(String kill_stock) {
                this.kill_stock = kill_stock;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getClassify_id() {
                return classify_id;
            }

            public void setClassify_id(String classify_id) {
                this.classify_id = classify_id;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public String getChannel_price() {
                return channel_price;
            }

            public void setChannel_price(String channel_price) {
                this.channel_price = channel_price;
            }

            public String getStock_price() {
                return stock_price;
            }

            public void setStock_price(String stock_price) {
                this.stock_price = stock_price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_sale() {
                return is_sale;
            }

            public void setIs_sale(String is_sale) {
                this.is_sale = is_sale;
            }

            public String getKill_begin_time() {
                return kill_begin_time;
            }

            public void setKill_begin_time(String kill_begin_time) {
                this.kill_begin_time = kill_begin_time;
            }

            public String getKill_end_time() {
                return kill_end_time;
            }

            public void setKill_end_time(String kill_end_time) {
                this.kill_end_time = kill_end_time;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getXiangou_num() {
                return xiangou_num;
            }

            public void setXiangou_num(String xiangou_num) {
                this.xiangou_num = xiangou_num;
            }

            public String getIs_free_shipping() {
                return is_free_shipping;
            }

            public void setIs_free_shipping(String is_free_shipping) {
                this.is_free_shipping = is_free_shipping;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            public String getOld_member_price() {
                return old_member_price;
            }

            public void setOld_member_price(String old_member_price) {
                this.old_member_price = old_member_price;
            }

            public String getIs_member() {
                return is_member;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getGeneral_buy_price() {
                return general_buy_price;
            }

            public void setGeneral_buy_price(String general_buy_price) {
                this.general_buy_price = general_buy_price;
            }

            public String getPrice_label() {
                return price_label;
            }

            public void setPrice_label(String price_label) {
                this.price_label = price_label;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getGeneral_price() {
                return general_price;
            }

            public void setGeneral_price(String general_price) {
                this.general_price = general_price;
            }

            public String getMember_buy_price() {
                return member_buy_price;
            }

            public void setMember_buy_price(String member_buy_price) {
                this.member_buy_price = member_buy_price;
            }

            public String getChannel_buy_price() {
                return channel_buy_price;
            }

            public void setChannel_buy_price(String channel_buy_price) {
                this.channel_buy_price = channel_buy_price;
            }

            public String getDefault_member_price() {
                return default_member_price;
            }

            public void setDefault_member_price(String default_member_price) {
                this.default_member_price = default_member_price;
            }

            public String getWx_groups_stock() {
                return wx_groups_stock;
            }

            public void setWx_groups_stock(String wx_groups_stock) {
                this.wx_groups_stock = wx_groups_stock;
            }

            public String getWx_groupsgoods_id() {
                return wx_groupsgoods_id;
            }

            public void setWx_groupsgoods_id(String wx_groupsgoods_id) {
                this.wx_groupsgoods_id = wx_groupsgoods_id;
            }

            public String getWx_groups_xiangou() {
                return wx_groups_xiangou;
            }

            public void setWx_groups_xiangou(String wx_groups_xiangou) {
                this.wx_groups_xiangou = wx_groups_xiangou;
            }

            public String getGmt_end_time() {
                return gmt_end_time;
            }

            public void setGmt_end_time(String gmt_end_time) {
                this.gmt_end_time = gmt_end_time;
            }

            public String getIs_kill() {
                return is_kill;
            }

            public void setIs_kill(String is_kill) {
                this.is_kill = is_kill;
            }

            public String getIs_kill_start() {
                return is_kill_start;
            }

            public void setIs_kill_start(String is_kill_start) {
                this.is_kill_start = is_kill_start;
            }

            public String getKill_label() {
                return kill_label;
            }

            public void setKill_label(String kill_label) {
                this.kill_label = kill_label;
            }

            public String getKill_status() {
                return kill_status;
            }

            public void setKill_status(String kill_status) {
                this.kill_status = kill_status;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            /**
             * Returns the stored list, so edits through it change only this item, unless the same
             * list instance was set on several items.
             */
            public List<ActivityListBean> getActivity_list() {
                return activity_list;
            }

            public void setActivity_list(List<ActivityListBean> activity_list) {
                this.activity_list = activity_list;
            }

            public String getIs_give() {
                return is_give;
            }

            public void setIs_give(String is_give) {
                this.is_give = is_give;
            }

            /**
             * Nested inside BuyListBean, so its full name is
             * SettleAccountBean.DataBean.BuyListBean.ActivityListBean; being static, it needs no
             * BuyListBean instance to be constructed.
             */
            public static class ActivityListBean {

                /**
                 * id, activity_type and type are three separate free-text fields, with their
                 * meaning assigned outside this class.
                 */
                private String id;
                private String activity_type;
                /**
                 * jian_type and jian_number are stored as they come; no arithmetic is done with
                 * them here.
                 */
                private String jian_type;
                private String jian_number;
                private String type;
                private String goods_id;
                private String brand_id;
                private String cat_id;
                private String name;
                /**
                 * money, pack_money, pack_numbers and attain are text, so any calculation with
                 * them needs parsing first, with null and non-numeric values handled by the
                 * caller.
                 */
                private String money;
                private String pack_money;
                private String pack_numbers;
                private String attain;
                /**
                 * is_leijia and is_share are String flags that read back exactly as set.
                 */
                private String is_leijia;
                private String is_share;
                /**
                 * Each of these fields is one string, not a list; give_goods_ids and
                 * give_goods_numbers are set separately, so pairing their entries, if they hold
                 * several, is left to callers.
                 */
                private String favour_goods_ids;
                private String exp_goods_ids;
                private String give_goods_ids;
                private String give_goods_numbers;
                /**
                 * begin_time and end_time are raw strings; nothing here checks that begin precedes
                 * end.
                 */
                private String begin_time;
                private String end_time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
                }

                public String getJian_type() {
                    return jian_type;
                }

                public void setJian_type(String jian_type) {
                    this.jian_type = jian_type;
                }

                public String getJian_number() {
                    return jian_number;
                }

                public void setJian_number(String jian_number) {
                    this.jian_number = jian_number;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public String getCat_id() {
                    return cat_id;
                }

                public void setCat_id(String cat_id) {
                    this.cat_id = cat_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getPack_money() {
                    return pack_money;
                }

                public void setPack_money(String pack_money) {
                    this.pack_money = pack_money;
                }

                public String getPack_numbers() {
                    return pack_numbers;
                }

                public void setPack_numbers(String pack_numbers) {
                    this.pack_numbers = pack_numbers;
                }

                public String getAttain() {
                    return attain;
                }

                public void setAttain(String attain) {
                    this.attain = attain;
                }

                public String getIs_leijia() {
                    return is_leijia;
                }

                public void setIs_leijia(String is_leijia) {
                    this.is_leijia = is_leijia;
                }

                public String getIs_share() {
                    return is_share;
                }

                public void setIs_share(String is_share) {
                    this.is_share = is_share;
                }

                public String getFavour_goods_ids() {
                    return favour_goods_ids;
                }

                public void setFavour_goods_ids(String favour_goods_ids) {
                    this.favour_goods_ids = favour_goods_ids;
                }

                public String getExp_goods_ids() {
                    return exp_goods_ids;
                }

                public void setExp_goods_ids(String exp_goods_ids) {
                    this.exp_goods_ids = exp_goods_ids;
                }

                public String getGive_goods_ids() {
                    return give_goods_ids;
                }

                public void setGive_goods_ids(String give_goods_ids) {
                    this.give_goods_ids = give_goods_ids;
                }

                public String getGive_goods_numbers() {
                    return give_goods_numbers;
                }

                public void setGive_goods_numbers(String give_goods_numbers) {
                    this.give_goods_numbers = give_goods_numbers;
                }

                public String getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }
            }
        }

        /**
         * Five text fields, referenced from DataBean.share_info; its fromuid, fromid and share are
         * separate from the same-named fields on each BuyListBean.
         */
        public static class ShareInfoBean {

            private String fromuid;
            private String fromid;
            private String share;
            /**
             * Independent of DataBean.title; setting one never changes the other.
             */
            private String title;
            /**
             * Stored text only; nothing is fetched or checked through it.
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

            public String getShare_icon() {
                return share_icon;
            }

            public void setShare_icon(String share_icon) {
                this.share_icon = share_icon;
            }
        }

        /**
         * Thirty-two text fields, referenced from DataBean.member_info, with no nested objects or
         * lists.
         */
        public static class MemberInfoBean {

            /**
             * id and user_id are separate strings, and nothing here relates user_id to any other
             * object.
             */
            private String id;
            private String user_id;
            /**
             * is_check, check_msg, check_admin_user, check_time and check_photo are independent
             * fields; none is updated when another changes.
             */
            private String is_check;
            private String check_msg;
            /**
             * is_paied, pay_money, pay_time and paylog_id are stored separately, and each setter
             * touches only its own field.
             */
            private String is_paied;
            private String pay_money;
            /**
             * start_time and end_time are kept as raw strings, with no parsing and no ordering
             * check.
             */
            private String start_time;
            private String end_time;
            private String status;
            /**
             * Separate from DataBean.is_free_shipping and from the same-named line-item flags;
             * this class holds no reference to any of them.
             */
            private String is_free_shipping;
            private String level;
            private String share_id;
            private String share_level;
            private String created_time;
            private String paylog_id;
            private String pay_time;
            private String admin_user;
            /**
             * rake_money is text like every other amount here, so callers parse it before any
             * arithmetic.
             */
            private String rake_money;
            private String rake_status;
            private String send_type;
            private String remark;
            private String update_time;
            private String type;
            private String check_admin_user;
            private String check_time;
            private String is_apply;
            private String danwei;
            private String resource_info;
            private String check_photo;
            private String new_into_time;
            private String member_label;
            /**
             * One free-text field, read back exactly as set and never derived from the other
             * member fields.
             */
            private String fee_guize;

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

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getCheck_msg() {
                return check_msg;
            }

            public void setCheck_msg(String check_msg) {
                this.check_msg = check_msg;
            }

            public String getIs_paied() {
                return is_paied;
            }

            public void setIs_paied(String is_paied) {
                this.is_paied = is_paied;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public String getShare_level() {
                return share_level;
            }

            public void setShare_level(String share_level) {
                this.share_level = share_level;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getPaylog_id() {
                return paylog_id;
            }

            public void setPaylog_id(String paylog_id) {
                this.paylog_id = paylog_id;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getAdmin_user() {
                return admin_user;
            }

            public void setAdmin_user(String admin_user) {
                this.admin_user = admin_user;
            }

            public String getRake_money() {
                return rake_money;
            }

            public void setRake_money(String rake_money) {
                this.rake_money = rake_money;
            }

            public String getRake_status() {
                return rake_status;
            }

            public void setRake_status(String rake_status) {
                this.rake_status = rake_status;
            }

            public String getSend_type() {
                return send_type;
            }

            public void setSend_type(String send_type) {
                this.send_type = send_type;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCheck_admin_user() {
                return check_admin_user;
            }

            public void setCheck_admin_user(String check_admin_user) {
                this.check_admin_user = check_admin_user;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }

            public String getIs_apply() {
                return is_apply;
            }

            public void setIs_apply(String is_apply) {
                this.is_apply = is_apply;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public String getResource_info() {
                return resource_info;
            }

            public void setResource_info(String resource_info) {
                this.resource_info = resource_info;
            }

            public String getCheck_photo() {
                return check_photo;
            }

            public void setCheck_photo(String check_photo) {
                this.check_photo = check_photo;
            }

            public String getNew_into_time() {
                return new_into_time;
            }

            public void setNew_into_time(String new_into_time) {
                this.new_into_time = new_into_time;
            }

            public String getMember_label() {
                return member_label;
            }

            public void setMember_label(String member_label) {
                this.member_label = member_label;
            }

            public String getIs_free_shipping() {
                return is_free_shipping;
            }

            public void setIs_free_shipping(String is_free_shipping) {
                this.is_free_shipping = is_free_shipping;
            }

            public String getFee_guize() {
                return fee_guize;
            }

            public void setFee_guize(String fee_guize) {
                this.fee_guize = fee_guize;
            }
        }
    }
}
