/*
 * Holds the result for one goods page. data.goods_info carries the goods itself: several prices,
 * name, intro, content, stock, sales, media entries and attribute rows. Around it, data holds
 * labels, share values, freight rows, activities, a cart count, member and vip values, a zhuli
 * block and kefu values. Almost every value, counts and flags included, is a String, so callers
 * compare or parse text. Every list getter returns the held list itself.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsDetailBean {
    /**
     * A String here, while several other results in this package hold error as an int.
     */
    private String error;
    private GoodsDetailBean.DataBean data;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public GoodsDetailBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private GoodsDetailBean.DataBean.GoodsInfoBean goods_info;
        private String vip_tishi;
        /**
         * A String flag separate from goods_info.is_member; the two are filled independently and
         * nothing here makes them agree.
         */
        private String is_member;
        private List<GoodsDetailBean.DataBean.Goods_labelBean> goods_label;
        private String is_show_buyvip;
        private GoodsDetailBean.DataBean.VipBuyTishiBean vip_buy_tishi;
        /**
         * A String count; Integer.parseInt on it throws NumberFormatException when it is null or
         * not numeric.
         */
        private String cart_number;
        private String is_zhuli;
        /**
         * Nothing in the class ties the is_zhuli flag to whether this block is filled, so a caller
         * checks the block for null as well.
         */
        private GoodsDetailBean.DataBean.Zhuli_infoBean zhuli_info;
        /**
         * Reuses the element type of ShoppingCartBean.DataBean's activity list, so the goods page
         * and that result share one shape for activities.
         */
        private List<ShoppingCartBean.DataBean.ActivityListBean> goods_activity;
        private GoodsDetailBean.DataBean.Share_infoBean share_info;
        private List<GoodsDetailBean.DataBean.ShippingInfoBean> shipping_info;
        private String kefu_id;
        private String kefu_name;

        public GoodsDetailBean.DataBean.GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public String getVip_tishi() {
            return vip_tishi;
        }

        public String getIs_member() {
            return is_member;
        }

        public List<GoodsDetailBean.DataBean.Goods_labelBean> getGoods_label() {
            return goods_label;
        }

        public String getIs_show_buyvip() {
            return is_show_buyvip;
        }

        public GoodsDetailBean.DataBean.VipBuyTishiBean getVip_buy_tishi() {
            return vip_buy_tishi;
        }

        public String getCart_number() {
            return cart_number;
        }

        public String getIs_zhuli() {
            return is_zhuli;
        }

        public GoodsDetailBean.DataBean.Zhuli_infoBean getZhuli_info() {
            return zhuli_info;
        }

        public List<ShoppingCartBean.DataBean.ActivityListBean> getGoods_activity() {
            return goods_activity;
        }

        public GoodsDetailBean.DataBean.Share_infoBean getShare_info() {
            return share_info;
        }

        /**
         * Returns the held list, or null when none was filled, so a caller checks before building
         * rows from it.
         */
        public List<GoodsDetailBean.DataBean.ShippingInfoBean> getShipping_info() {
            return shipping_info;
        }

        public String getKefu_id() {
            return kefu_id;
        }

        public String getKefu_name() {
            return kefu_name;
        }

        public static class Goods_labelBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Performs no checking or building of its own: share_url, share_icon, title, fromuid and
         * fromid are returned exactly as held.
         */
        public static class Share_infoBean {
            private String share_icon;
            private String title;
            private String share_url;
            private String fromuid;
            private String fromid;

            public String getShare_icon() {
                return share_icon;
            }

            public String getTitle() {
                return title;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getFromuid() {
                return fromuid;
            }

            public String getFromid() {
                return fromid;
            }
        }

        /**
         * Keeps its own buy_price, is_signle_buy and goods_id, apart from the same-named fields of
         * GoodsInfoBean, so the two can differ and a caller must pick which one it reads.
         */
        public static class Zhuli_infoBean {
            private String buy_price;
            private String label_name;
            private String is_signle_buy;
            private String goods_id;

            public String getBuy_price() {
                return buy_price;
            }

            public String getLabel_name() {
                return label_name;
            }

            public String getIs_signle_buy() {
                return is_signle_buy;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        /**
         * Has goods_id and id as separate fields. It holds prices in several String forms:
         * original_price, sales_price, general_price, buy_price, member_buy_price,
         * default_member_price, kill_price_int, price_int and price_dian. None is derived from
         * another here; each getter returns its field as held.
         */
        public static class GoodsInfoBean {
            private List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsImglistBean> goods_imglist;
            private String is_kill;
            /**
             * A String; any time arithmetic on it needs the caller to parse it first.
             */
            private String gmt_end_time;
            private String is_member;
            private String is_kill_start;
            private String original_price;
            /**
             * price_int and price_dian are separate Strings that the class never combines, so a
             * caller wanting both reads each getter.
             */
            private String price_int;
            private String kill_price_int;
            private String price_dian;
            private String buy_price;
            private String price_label;
            private String default_member_price;
            private String rakeback_money;
            private String name;
            /**
             * Typed as this class's own Title_labelBean, which has the same single text field as
             * GoodsListBean.Title_labelBean but is a different class, so one cannot be assigned to
             * the other.
             */
            private GoodsDetailBean.DataBean.GoodsInfoBean.Title_labelBean title_label;
            private String intro;
            private String praise;
            private String sale_num;
            private String content;
            /**
             * A String here, while GoodsCollectBean.DataBean holds is_collect as an int, so moving
             * a value between them needs conversion.
             */
            private String is_collect;
            private String goods_simple_spec;
            private List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsPropertyBean> goods_property;
            private String member_buy_price;
            private String is_sale;
            private String is_signle_buy;
            private String goods_id;
            private String goods_img;
            private String general_price;
            /**
             * xiangou_num and stock are Strings, so quantity checks must parse them, and
             * Integer.parseInt fails on null or non-numeric text.
             */
            private String xiangou_num;
            private String stock;
            /**
             * A separate String flag; the class does not consult it, so getStock returns stock
             * whatever this holds.
             */
            private String is_show_stock;
            private String id;
            private String sales_price;

            /**
             * Returns the held list in the order it was filled, or null when no media entries were
             * filled.
             */
            public List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsImglistBean> getGoods_imglist() {
                return goods_imglist;
            }

            public String getIs_kill() {
                return is_kill;
            }

            public String getGmt_end_time() {
                return gmt_end_time;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_kill_start() {
                return is_kill_start;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPrice_int() {
                return price_int;
            }

            public String getKill_price_int() {
                return kill_price_int;
            }

            public String getPrice_dian() {
                return price_dian;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public String getPrice_label() {
                return price_label;
            }

            public String getDefault_member_price() {
                return default_member_price;
            }

            public String getRakeback_money() {
                return rakeback_money;
            }

            public String getName() {
                return name;
            }

            public GoodsDetailBean.DataBean.GoodsInfoBean.Title_labelBean getTitle_label() {
                return title_label;
            }

            public String getIntro() {
                return intro;
            }

            public String getPraise() {
                return praise;
            }

            public String getSale_num() {
                return sale_num;
            }

            public String getContent() {
                return content;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public String getGoods_simple_spec() {
                return goods_simple_spec;
            }

            public List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsPropertyBean> getGoods_property() {
                return goods_property;
            }

            public String getMember_buy_price() {
                return member_buy_price;
            }

            public String getIs_sale() {
                return is_sale;
            }

            public String getIs_signle_buy() {
                return is_signle_buy;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGeneral_price() {
                return general_price;
            }

            public String getXiangou_num() {
                return xiangou_num;
            }

            public String getStock() {
                return stock;
            }

            public String getIs_show_stock() {
                return is_show_stock;
            }

            public String getId() {
                return id;
            }

            public String getSales_price() {
                return sales_price;
            }

            public static class Title_labelBean {
                private String text;

                public String getText() {
                    return text;
                }
            }

            /**
             * Holds one media entry, with img_path, video_path, type and height all as Strings.
             * The class does not use type to choose between the paths; both come back as filled.
             */
            public static class GoodsImglistBean {
                private String img_path;
                private String type;
                private String video_path;
                /**
                 * A String, so a caller sizing a view from it parses it first.
                 */
                private String height;

                public String getImg_path() {
                    return img_path;
                }

                public String getType() {
                    return type;
                }

                public String getVideo_path() {
                    return video_path;
                }

                public String getHeight() {
                    return height;
                }
            }

            /**
             * One row of the goods attribute window.
             */
            public static class GoodsPropertyBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        /**
         * One row of the freight window.
         */
        public static class ShippingInfoBean {
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Five String values held as given; nothing is computed from yuan_price or vip_sheng_money
         * here.
         */
        public static class VipBuyTishiBean {
            private String vip_sheng_money;
            private String buy_btn;
            private String yuan_price;
            private String tips;
            private String buy_tips;

            public String getVip_sheng_money() {
                return vip_sheng_money;
            }

            public String getBuy_btn() {
                return buy_btn;
            }

            public String getYuan_price() {
                return yuan_price;
            }

            public String getTips() {
                return tips;
            }

            public String getBuy_tips() {
                return buy_tips;
            }
        }
    }
}
