/*
 * Models the mall home response: a String error and message, and a data object holding a few plain
 * strings and several blocks, each a list or object of nested entries. Goods entries come in two
 * shapes. KillGoodslistBean.ListBean is used both by kill_goodslist and by every ModuleListBean,
 * while ModuleGoodsItem is used by rows_module_list and adds the link fields also found on
 * BannerListBean. Only getters exist, so every field is null, or 0 for the int show_type, until
 * set from outside, and each getter returns the stored reference rather than a copy.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MallIndexBean {
    private String errorMsg;
    private MallIndexBean.DataBean data;
    private String error;

    public String getErrorMsg() {
        return errorMsg;
    }

    public MallIndexBean.DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public static class DataBean {
        /**
         * search_cont, kefu_id and kefu_name are plain strings stored as received and are null
         * when missing.
         */
        private String search_cont;
        private String kefu_id;
        private String kefu_name;
        /**
         * These entries share id and name with CatListBean but carry label where CatListBean has
         * img, so the two lists are distinct types and cannot be handled by code typed for the
         * other.
         */
        private List<MallIndexBean.DataBean.RecomendCatListBean> recomend_cat_list;
        /**
         * This is a single object, not a list like its neighbours. It is null when absent, so
         * check it before reading its list or start fields.
         */
        private MallIndexBean.DataBean.KillGoodslistBean kill_goodslist;
        /**
         * Each module's goods reuse KillGoodslistBean.ListBean, so code written for kill_goodslist
         * items works for module items too.
         */
        private List<MallIndexBean.DataBean.ModuleListBean> module_list;
        /**
         * Rows use ModuleGoodsItem, a type separate from KillGoodslistBean.ListBean even where the
         * fields match, so the two item lists need separate handling.
         */
        private List<MallIndexBean.DataBean.RowsModuleItem> rows_module_list;
        private List<MallIndexBean.DataBean.CatListBean> cat_list;
        private List<MallIndexBean.DataBean.BannerListBean> banner_list;

        public String getSearch_cont() {
            return search_cont;
        }

        public String getKefu_id() {
            return kefu_id;
        }

        public String getKefu_name() {
            return kefu_name;
        }

        public List<MallIndexBean.DataBean.RecomendCatListBean> getRecomend_cat_list() {
            return recomend_cat_list;
        }

        public MallIndexBean.DataBean.KillGoodslistBean getKill_goodslist() {
            return kill_goodslist;
        }

        public List<MallIndexBean.DataBean.ModuleListBean> getModule_list() {
            return module_list;
        }

        public List<MallIndexBean.DataBean.RowsModuleItem> getRows_module_list() {
            return rows_module_list;
        }

        public List<MallIndexBean.DataBean.CatListBean> getCat_list() {
            return cat_list;
        }

        public List<MallIndexBean.DataBean.BannerListBean> getBanner_list() {
            return banner_list;
        }

        /**
         * The link fields app_type, typeid, url and mina_url repeat on ModuleGoodsItem, so the
         * same lookup logic applies to both. They share no common supertype, though, so that logic
         * must be written once per type.
         */
        public static class BannerListBean {
            private String advertis_img;
            private String app_type;
            private String typeid;
            private String url;
            private String mina_url;

            public String getAdvertis_img() {
                return advertis_img;
            }

            public String getApp_type() {
                return app_type;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUrl() {
                return url;
            }

            public String getMina_url() {
                return mina_url;
            }
        }

        public static class KillGoodslistBean {
            private String img;
            private String start_name;
            /**
             * start_time is kept as text and nothing here parses it, so any time comparison must
             * parse it first and handle null.
             */
            private String start_time;
            private List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> list;

            public String getImg() {
                return img;
            }

            public String getStart_name() {
                return start_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String goods_img;
                /**
                 * The price arrives as two separate Strings, price_int and price_dian, and nothing
                 * here combines them. Each can be null on its own, so code that joins them must
                 * check both.
                 */
                private String price_int;
                private String name;
                private String price_dian;
                private String original_price;
                private String kill_label;
                /**
                 * kill_status is a String, so any branch on it compares text values, and it can be
                 * null when the field is missing.
                 */
                private String kill_status;
                private String btn_text;
                private String id;

                public String getGoods_img() {
                    return goods_img;
                }

                public String getPrice_int() {
                    return price_int;
                }

                public String getName() {
                    return name;
                }

                public String getPrice_dian() {
                    return price_dian;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public String getKill_label() {
                    return kill_label;
                }

                public String getKill_status() {
                    return kill_status;
                }

                public String getBtn_text() {
                    return btn_text;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class ModuleListBean {
            private List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> list;
            private String img;
            private String title;
            /**
             * textcolor and btn_color are Strings, so turning them into display values must cope
             * with null or with text that does not parse.
             */
            private String textcolor;
            private String background_img;
            private String url;
            private String btn_text;
            private String btn_color;

            public List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> getList() {
                return list;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getTextcolor() {
                return textcolor;
            }

            public String getBackground_img() {
                return background_img;
            }

            public String getUrl() {
                return url;
            }

            public String getBtn_text() {
                return btn_text;
            }

            public String getBtn_color() {
                return btn_color;
            }
        }

        /**
         * One cell of the category grid at the top of the mall.
         */
        public static class CatListBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }

        public static class RecomendCatListBean {
            private String id;
            private String name;
            private String label;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }
        }

        public static class RowsModuleItem {
            /**
             * This is an int, so a missing show_type reads as 0, the same as an explicit 0, and
             * any switch on it takes both into one branch.
             */
            private int show_type;
            private List<MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem> list;
            private String img;
            private String title;
            private String url;

            public int getShow_type() {
                return show_type;
            }

            public List<MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem> getList() {
                return list;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Combines the four link fields with the goods and price fields of
             * KillGoodslistBean.ListBean, leaving out kill_label and kill_status and adding an img
             * field.
             */
            public static class ModuleGoodsItem {
                private String app_type;
                private String typeid;
                private String url;
                private String mina_url;
                private String img;
                private String goods_img;
                private String price_int;
                private String name;
                private String price_dian;
                private String original_price;
                private String btn_text;
                /**
                 * id and typeid are independent Strings, and nothing here links them.
                 */
                private String id;

                public String getApp_type() {
                    return app_type;
                }

                public String getTypeid() {
                    return typeid;
                }

                public String getUrl() {
                    return url;
                }

                public String getMina_url() {
                    return mina_url;
                }

                public String getImg() {
                    return img;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getPrice_int() {
                    return price_int;
                }

                public String getName() {
                    return name;
                }

                public String getPrice_dian() {
                    return price_dian;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public String getBtn_text() {
                    return btn_text;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
