/*
 * Holds a shopping-cart response as a tree of plain mutable objects. The top-level envelope
 * carries version and error strings, and its DataBean payload holds share details, cart lines and
 * the activities attached to a line. Nothing here computes, validates or converts: accessors read
 * and write fields directly, so nulls and raw strings pass through unchanged. Most numeric-looking
 * values, such as prices, stock and counts, are Strings that callers must parse; only the three
 * refund counters are int and default to 0. Lists are handed out by reference, so changing a
 * returned list changes the bean.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

/**
 * Top-level envelope for the response. Its status strings and its payload are independent fields,
 * and nothing in the class decides whether a response succeeded or ties the error fields to the
 * presence of data.
 */
public class ShoppingCartBean {

    /**
     * This field and the four android_ strings below sit in the same object as the cart payload.
     * No code in this class reads them, and they stay null unless their setters are called.
     */
    private String version;
    private String android_version;
    private String android_downUrl;
    private String android_packagesize;
    private String android_updateinfo;
    /**
     * errorCode, error and errorMsg are three separate strings that are never merged or derived
     * from one another. A caller checking for failure must choose which one to read and compare it
     * as text, for example "0".equals(getErrorCode()) rather than a numeric test.
     */
    private String errorCode;
    private String error;
    private String errorMsg;
    /**
     * Payload reference, null until setData is called. Callers chaining getData().getCart_list()
     * need a null check first, or the chain throws NullPointerException.
     */
    private DataBean data;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_downUrl() {
        return android_downUrl;
    }

    public void setAndroid_downUrl(String android_downUrl) {
        this.android_downUrl = android_downUrl;
    }

    public String getAndroid_packagesize() {
        return android_packagesize;
    }

    public void setAndroid_packagesize(String android_packagesize) {
        this.android_packagesize = android_packagesize;
    }

    public String getAndroid_updateinfo() {
        return android_updateinfo;
    }

    public void setAndroid_updateinfo(String android_updateinfo) {
        this.android_updateinfo = android_updateinfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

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

    /**
     * Stores the given DataBean as is; no copy is made, so later changes through the caller's
     * reference show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a ShoppingCartBean instance through its
     * implicit no-argument constructor. Its fields start as null until their setters run.
     */
    public static class DataBean {
        /**
         * title : 购物车
         * settle_tishi : 显示用户打开购物车的到现在的连续时间，如“1天”表示1天前进入购物车，到现在
         * favour_tishi : 你已节省XX元
         * share_info : {"fromuid":"从哪个用户分享的","fromid":"从哪个设备分享的","share":"分享ID","title":"","share_icon":""}
         */

        private String title;
        /**
         * settle_tishi and favour_tishi are kept as ready-made strings. Any amount or duration
         * inside them is text, not a number, so it cannot be summed or compared without parsing it
         * out first.
         */
        private String settle_tishi;
        private String favour_tishi;
        /**
         * Null when no share details were set; the nested bean is created separately and attached
         * through setShare_info.
         */
        private ShareInfoBean share_info;
        /**
         * Cart lines in the order they were set. Null and an empty list are different states here:
         * iterating a null list throws, while an empty list yields no lines.
         */
        private List<CartListBean> cart_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSettle_tishi() {
            return settle_tishi;
        }

        public void setSettle_tishi(String settle_tishi) {
            this.settle_tishi = settle_tishi;
        }

        public String getFavour_tishi() {
            return favour_tishi;
        }

        public void setFavour_tishi(String favour_tishi) {
            this.favour_tishi = favour_tishi;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * Returns the stored list itself, not a copy. Adding, removing or reordering lines through
         * the result changes this bean.
         */
        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list are seen
         * through getCart_list.
         */
        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        /**
         * Share details as five independent strings. Setting one field does not touch the others,
         * and none of them is checked against the share fields that each cart line also carries.
         */
        public static class ShareInfoBean {
            /**
             * fromuid : 从哪个用户分享的
             * fromid : 从哪个设备分享的
             * share : 分享ID
             */

            private String fromuid;
            private String fromid;
            private String share;
            /**
             * title and share_icon have no entry in the key list just above, though the share_info
             * sample in the DataBean comment includes them.
             */
            private String title;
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
         * One cart line. Identity, pricing, stock, flash-sale, group-buy and refund data sit side
         * by side as flat fields. The class keeps no rule between them: for example, setting
         * kill_price does not change buy_price, and setting stock does not limit number.
         */
        public static class CartListBean {
            /**
             * id : 购物车ID
             * created_time : 第一次添加购物车时间
             * fromuid : 分享用户
             * fromid : 分享设备
             * share : 商品分享ID
             * goods_type : 商品类型
             * name : 名字
             * goods_img : 商品主图
             * brand_id : 品牌
             * classify_id : 分类
             * member_price : 会员最优价
             * channel_price : 渠道最优价
             * stock_price : 商家最优价
             * status : 上下架状态1上架2下架
             * is_sale : 是否有效1是0否
             * kill_begin_time : 秒杀开始时间
             * kill_end_time : 秒杀结束时间
             * kill_price : 秒杀价格
             * kill_stock : 秒杀库存
             * sale_price : 原价
             * favour_money : 已优惠的钱
             * stock : 库存
             * disabled : 商品是否允许购买1允许
             * selected : 商品是否选中1选中
             * xiangou_num : 限购数量
             * is_free_shipping : 是否免邮
             * shipping_fee : 运费
             * goods_sn : 货号编码
             * old_member_price : 会员价格
             * is_member : 是否会员价
             * buy_price : 购买最优价
             * general_buy_price : 游客购买最优价
             * price_label : 价格标签
             * original_price : 原价
             * general_price : 游客最优价
             * member_buy_price : 会员购买价
             * channel_buy_price : 渠道购买价
             * default_member_price : 默认会员价
             * wx_groups_stock : 拼团库存
             * wx_groupsgoods_id : 拼团配置ID
             * wx_groups_xiangou : 拼团限购
             * gmt_end_time : 拼团到期时间
             * is_kill : 是否秒杀
             * is_kill_start : 是否秒杀开始
             * kill_label : 结束秒杀标签
             * kill_status : 秒杀状态1是2即将
             * is_refund : 是否可以退货
             * refund_num : 限退售后件数
             * can_refund_num : 可申请售后件数
             * total_refund_num : 已提交售后件数
             * disabled_name : 不能购买的原因
             */
            private String is_refund;
            /**
             * The three refund counters are int, unlike the String is_refund above them. A line
             * whose counters were never set reads 0, so 0 cannot be told apart from a missing
             * value.
             */
            private int refund_num;
            private int total_refund_num;
            private int can_refund_num;
            /**
             * disabled_name is stored separately from the disabled flag; clearing one does not
             * clear the other.
             */
            private String disabled_name;


            /**
             * goods_id, number, share_id and activity_img have no entry in the key list above.
             * number is a String, so quantity arithmetic needs a parse first: a number of "2" and
             * a buy_price of "9.90" give a line total of 19.80 only after both values are
             * converted.
             */
            private String id;
            private String goods_id;
            private String number;
            private String created_time;
            private String fromuid;
            private String fromid;
            private String share;
            /**
             * share_id and share are two distinct fields on the same line; each accessor reads and
             * writes only its own field.
             */
            private String share_id;
            private String goods_type;
            private String name;
            private String goods_img;
            private String activity_img;
            private String brand_id;
            private String classify_id;
            /**
             * The member, channel and stock prices below are raw strings. Summing them needs a
             * parse such as new BigDecimal("12.50"); a null value makes that constructor throw
             * NullPointerException, and an empty string makes it throw NumberFormatException.
             */
            private String member_price;
            private String channel_price;
            private String stock_price;
            /**
             * status and is_sale hold coded values as strings, so checks must use
             * "1".equals(getStatus()). Using == would compare references, not contents.
             */
            private String status;
            private String is_sale;
            /**
             * The flash-sale start and end times are kept as text in whatever format was set.
             * Deciding whether a sale is running means parsing them against the current time
             * outside this class.
             */
            private String kill_begin_time;
            private String kill_end_time;
            private String kill_price;
            private String kill_stock;
            private String sale_price;
            /**
             * buy_price sits among several alternative prices (general, member, channel, default
             * member). The class does not pick between them; whichever getter the caller reads is
             * the price it gets.
             */
            private String buy_price;
            private String favour_money;
            private String stock;
            /**
             * disabled and selected are coded strings, not booleans. A value of "1" and a value of
             * "true" are different strings, and nothing here normalises them.
             */
            private String disabled;
            private String selected;
            private String xiangou_num;
            private String is_free_shipping;
            private String shipping_fee;
            private String goods_sn;
            private String old_member_price;
            private String is_member;
            private String general_buy_price;
            private String price_label;
            private String original_price;
            private String general_price;
            private String member_buy_price;
            private String channel_buy_price;
            private String default_member_price;
            /**
             * The three wx_groups fields and gmt_end_time are independent strings. No limit in
             * wx_groups_xiangou is enforced against number or wx_groups_stock by this class.
             */
            private String wx_groups_stock;
            private String wx_groupsgoods_id;
            private String wx_groups_xiangou;
            private String gmt_end_time;
            /**
             * is_kill, is_kill_start and kill_status are three separate flags that may disagree;
             * nothing here keeps them in step with kill_begin_time and kill_end_time.
             */
            private String is_kill;
            private String is_kill_start;
            private String kill_label;
            private String kill_status;
            /**
             * Boolean kept apart from the String field selected. It starts false, and setSelect
             * does not change selected, nor does setSelected change it, so the two can disagree
             * unless a caller updates both.
             */
            private boolean isSelect;
            /**
             * Activities for this line, using DataBean's nested ActivityListBean type. The list
             * may be null and is shared by reference like cart_list.
             */
            private List<ActivityListBean> activity_list;

            public String getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(String is_refund) {
                this.is_refund = is_refund;
            }

            public int getRefund_num() {
                return refund_num;
            }

            public void setRefund_num(int refund_num) {
                this.refund_num = refund_num;
            }

            public int getTotal_refund_num() {
                return total_refund_num;
            }

            public void setTotal_refund_num(int total_refund_num) {
                this.total_refund_num = total_refund_num;
            }

            public int getCan_refund_num() {
                return can_refund_num;
            }

            public void setCan_refund_num(int can_refund_num) {
                this.can_refund_num = can_refund_num;
            }

            public String getDisabled_name() {
                return disabled_name;
            }

            public void setDisabled_name(String disabled_name) {
                this.disabled_name = disabled_name;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            /**
             * Following JavaBeans boolean naming, the isSelect/setSelect pair exposes a property
             * named "select", not "isSelect".
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Writes only the boolean flag; the String selected is left untouched.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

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

            /**
             * Returns the raw quantity string; a line set with "3" returns "3", not the int 3.
             */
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

            /**
             * Returns sale_price verbatim, with no formatting or rounding, so "9.9" and "9.90"
             * stay different strings.
             */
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

            /**
             * The flash-sale price is returned as set, whatever the sale's time window; the getter
             * does not check kill_begin_time or kill_end_time.
             */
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

            /**
             * stock is text; comparing it with number needs both parsed, since the strings "10"
             * and "9" compare in the wrong order as text.
             */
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

            /**
             * Returns buy_price as stored; it is not recomputed from the member, channel or
             * general prices.
             */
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

            /**
             * Returns the coded String selected, which can differ from isSelect() because the two
             * fields are written by different setters.
             */
            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            /**
             * Returns the coded disabled flag; the reason text lives separately in disabled_name.
             */
            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            /**
             * Compact accessors for share_id; they behave like the other getter/setter pairs and
             * read or write only this field.
             */
            public String getShare_id() { return share_id; }

            public void setShare_id(String share_id) { this.share_id = share_id; }

            /**
             * Returns the stored list reference, not a copy, so edits to the result edit this
             * line's activities.
             */
            public List<ActivityListBean> getActivity_list() {
                return activity_list;
            }

            public void setActivity_list(List<ActivityListBean> activity_list) {
                this.activity_list = activity_list;
            }


        }

        /**
         * Nested in DataBean, not in CartListBean, even though cart lines hold lists of it, so
         * outside code names it ShoppingCartBean.DataBean.ActivityListBean. It has an implicit
         * no-argument constructor, and its fields start as null.
         */
        public static class ActivityListBean {
            /**
             * goods_id : 参加活动的商品
             * cat_id : 参加活动的二级分类ID
             * brand_id : 参加活动的品牌ID
             * id : 活动ID
             * is_leijia : 是否可以累计1是0否
             * name : 活动标题
             * jian_type : 减价类型1减价2折扣3减金额
             * jian_number : 减价类型的数值
             * type : 条件类型
             * money : 条件满金额X
             * pack_money : 打包价格
             * pack_numbers : 打包一起购买的数量
             * is_share : 是否包含分享优惠1是0否
             * favour_goods_ids : 青团商品内其他参加互斥活动商品ID
             * activity_type : 商品活动类型1其他2新人活动3团购活动3秒杀活动
             */
            private String id;

            /**
             * activity_type is a coded string; the class does not map codes to behaviour, so any
             * branching on it happens in callers using string comparison.
             */
            private String activity_type;
            /**
             * jian_type and jian_number are kept apart, and nothing here checks that jian_number
             * fits jian_type. A caller computing a reduction must read both and parse jian_number,
             * which throws on null or empty input.
             */
            private String jian_type;
            private String jian_number;
            private String type;
            private String goods_id;
            private String brand_id;
            private String cat_id;
            private String name;
            /**
             * money, pack_money and pack_numbers are strings too. A pack rule with pack_numbers
             * "3" and pack_money "20" only becomes arithmetic after both are parsed outside this
             * class.
             */
            private String money;
            private String pack_money;
            private String pack_numbers;
            /**
             * is_leijia and is_share are coded flags held as text; compare them with equals, as
             * with the cart line flags.
             */
            private String is_leijia;
            private String is_share;
            /**
             * favour_goods_ids holds several ids in one String. This class defines no separator
             * and does no splitting, so callers must decide how to split it.
             */
            private String favour_goods_ids;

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

            /**
             * Returns the activity title as set, with no trimming or fallback when it is null.
             */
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

            /**
             * Last accessor of the activity bean; it stores the id string as given, without
             * checking that the ids refer to lines in the cart list.
             */
            public void setFavour_goods_ids(String favour_goods_ids) {
                this.favour_goods_ids = favour_goods_ids;
            }



        }


    }
}
