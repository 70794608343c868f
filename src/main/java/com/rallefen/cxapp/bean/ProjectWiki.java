/*
 * Holds the response that describes one project, as nested mutable holders. An envelope carries an
 * int error code, a message and a DataBean, which has one share object and one InfoBean. InfoBean
 * gathers free-text fields, two media strings, three grouped sub-records and two lists, and
 * ProjectGailanBean adds two more lists of name and project_id pairs. Nothing is computed: each
 * getter returns the stored reference and each setter replaces it, so any part of the tree can be
 * null.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * error is an int, so it reads 0 when never set, while errorMsg and data stay null. The fields are
 * not tied together, so a caller checks each one.
 */
public class ProjectWiki implements Serializable{

    private int error;
    private String errorMsg;
    /**
     * Entry point to everything else. getData().getInfo().getProject_gailan() is the path to the
     * summary record, and each step can return null.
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
     * Inside this class the name ShareBean resolves to the nested subclass below, not to the
     * package-level class. A member type in scope hides a same-named type from the package.
     */
    public static class DataBean {

        private InfoBean info;
        /**
         * The declared type is DataBean.ShareBean, so setShare accepts only that subclass. A plain
         * package-level ShareBean instance cannot be passed in, but getShare's result can be used
         * wherever the package-level type is expected.
         */
        private ShareBean share;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * The top-level ShareBean under the name ProjectEncyclopediaActivity uses.
         */
        public static class ShareBean extends com.rallefen.cxapp.bean.ShareBean {
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Groups the detailed fields: three sub-records (caozuo_dangan, project_dangan,
         * project_gailan), two lists and several strings. Every setter replaces the whole
         * reference rather than merging into it.
         */
        public static class InfoBean {

            private CaozuoDanganBean caozuo_dangan;
            /**
             * zhanshi_video_img and zhanshi_video_path are separate strings, and nothing here
             * checks that both are present together.
             */
            private String zhanshi_video_img;
            private String zhanshi_video_path;
            private ProjectDanganBean project_dangan;
            private ProjectGailanBean project_gailan;
            /**
             * need_read and tishi are free text with no format enforced.
             */
            private String need_read;
            private String tishi;
            /**
             * images and shuhou are returned as the same list objects that were set. An unset list
             * is null, not empty, so a loop over getImages() needs a null check first.
             */
            private List<ImagesBean> images;
            private List<ShuhouBean> shuhou;

            public ProjectGailanBean getProject_gailan() {
                return project_gailan;
            }

            public void setProject_gailan(ProjectGailanBean project_gailan) {
                this.project_gailan = project_gailan;
            }

            public ProjectDanganBean getProject_dangan() {
                return project_dangan;
            }

            public void setProject_dangan(ProjectDanganBean project_dangan) {
                this.project_dangan = project_dangan;
            }

            public String getZhanshi_video_path() {
                return zhanshi_video_path;
            }

            public void setZhanshi_video_path(String zhanshi_video_path) {
                this.zhanshi_video_path = zhanshi_video_path;
            }

            public String getZhanshi_video_img() {
                return zhanshi_video_img;
            }

            public void setZhanshi_video_img(String zhanshi_video_img) {
                this.zhanshi_video_img = zhanshi_video_img;
            }

            public CaozuoDanganBean getCaozuo_dangan() {
                return caozuo_dangan;
            }

            public void setCaozuo_dangan(CaozuoDanganBean caozuo_dangan) {
                this.caozuo_dangan = caozuo_dangan;
            }

            public String getNeed_read() {
                return need_read;
            }

            public void setNeed_read(String need_read) {
                this.need_read = need_read;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public List<ShuhouBean> getShuhou() {
                return shuhou;
            }

            public void setShuhou(List<ShuhouBean> shuhou) {
                this.shuhou = shuhou;
            }

            public String getTishi() {
                return tishi;
            }

            public void setTishi(String tishi) {
                this.tishi = tishi;
            }

            /**
             * Eight text attributes with no validation or conversion; each stays null until its
             * setter runs.
             */
            public static class CaozuoDanganBean {

                private String zhiliao_time;
                private String xiaoguo_time;
                private String mazui_mode;
                private String huifu_time;
                private String zhiliao_zhouqi;
                private String zizhi;
                private String caozuo_mode;
                private String tengtong;

                public String getZhiliao_time() {
                    return zhiliao_time;
                }

                public void setZhiliao_time(String zhiliao_time) {
                    this.zhiliao_time = zhiliao_time;
                }

                public String getXiaoguo_time() {
                    return xiaoguo_time;
                }

                public void setXiaoguo_time(String xiaoguo_time) {
                    this.xiaoguo_time = xiaoguo_time;
                }

                public String getMazui_mode() {
                    return mazui_mode;
                }

                public void setMazui_mode(String mazui_mode) {
                    this.mazui_mode = mazui_mode;
                }

                public String getHuifu_time() {
                    return huifu_time;
                }

                public void setHuifu_time(String huifu_time) {
                    this.huifu_time = huifu_time;
                }

                public String getZhiliao_zhouqi() {
                    return zhiliao_zhouqi;
                }

                public void setZhiliao_zhouqi(String zhiliao_zhouqi) {
                    this.zhiliao_zhouqi = zhiliao_zhouqi;
                }

                public String getZizhi() {
                    return zizhi;
                }

                public void setZizhi(String zizhi) {
                    this.zizhi = zizhi;
                }

                public String getCaozuo_mode() {
                    return caozuo_mode;
                }

                public void setCaozuo_mode(String caozuo_mode) {
                    this.caozuo_mode = caozuo_mode;
                }

                public String getTengtong() {
                    return tengtong;
                }

                public void setTengtong(String tengtong) {
                    this.tengtong = tengtong;
                }
            }

            /**
             * Four text attributes, reached from InfoBean through getProject_dangan().
             */
            public static class ProjectDanganBean {

                private String shihe_person;
                private String jinji_person;
                private String youdian;
                private String quedian;

                public String getShihe_person() {
                    return shihe_person;
                }

                public void setShihe_person(String shihe_person) {
                    this.shihe_person = shihe_person;
                }

                public String getJinji_person() {
                    return jinji_person;
                }

                public void setJinji_person(String jinji_person) {
                    this.jinji_person = jinji_person;
                }

                public String getYoudian() {
                    return youdian;
                }

                public void setYoudian(String youdian) {
                    this.youdian = youdian;
                }

                public String getQuedian() {
                    return quedian;
                }

                public void setQuedian(String quedian) {
                    this.quedian = quedian;
                }
            }

            /**
             * Summary record: id, name, intro, feature and cankao_price as text, plus two lists
             * whose element types have the same shape.
             */
            public static class ProjectGailanBean {

                private String id;
                private String name;
                private String intro;
                private String feature;
                /**
                 * cankao_price is text, so a value like "1999" needs parsing, for example with new
                 * BigDecimal("1999"), before any arithmetic. A non-numeric value throws
                 * NumberFormatException there.
                 */
                private String cankao_price;
                /**
                 * GongxiaoBean and ShiyongPersonBean both hold name and project_id, yet they are
                 * distinct types. A List<GongxiaoBean> therefore cannot be passed to
                 * setShiyong_person, or the other way round.
                 */
                private List<GongxiaoBean> gongxiao;
                private List<ShiyongPersonBean> shiyong_person;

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

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getFeature() {
                    return feature;
                }

                public void setFeature(String feature) {
                    this.feature = feature;
                }

                public String getCankao_price() {
                    return cankao_price;
                }

                public void setCankao_price(String cankao_price) {
                    this.cankao_price = cankao_price;
                }

                public List<GongxiaoBean> getGongxiao() {
                    return gongxiao;
                }

                public void setGongxiao(List<GongxiaoBean> gongxiao) {
                    this.gongxiao = gongxiao;
                }

                public List<ShiyongPersonBean> getShiyong_person() {
                    return shiyong_person;
                }

                public void setShiyong_person(List<ShiyongPersonBean> shiyong_person) {
                    this.shiyong_person = shiyong_person;
                }

                /**
                 * Each entry pairs a name with a project_id string, and the id is not resolved to
                 * any object here.
                 */
                public static class GongxiaoBean {

                    private String name;
                    private String project_id;

                    public String getProject_id() {
                        return project_id;
                    }

                    public void setProject_id(String project_id) {
                        this.project_id = project_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Same two fields as GongxiaoBean but kept as a separate class, so editing one
                 * class does not change the other.
                 */
                public static class ShiyongPersonBean {

                    private String name;
                    private String project_id;

                    public String getProject_id() {
                        return project_id;
                    }

                    public void setProject_id(String project_id) {
                        this.project_id = project_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * One image entry, with path and id both as text. Order within InfoBean.images is
             * whatever order the list handed to setImages had.
             */
            public static class ImagesBean {

                private String path;
                private String id;


                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * One entry of the shuhou list, with five text fields. Nothing sorts entries by
             * shiqi_time, so their order is the order in which they were set.
             */
            public static class ShuhouBean {

                private String id;
                private String shiqi_time;
                private String qi_name;
                private String huli_fangfa;
                private String huifu_tishi;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getShiqi_time() {
                    return shiqi_time;
                }

                public void setShiqi_time(String shiqi_time) {
                    this.shiqi_time = shiqi_time;
                }

                public String getQi_name() {
                    return qi_name;
                }

                public void setQi_name(String qi_name) {
                    this.qi_name = qi_name;
                }

                public String getHuifu_tishi() {
                    return huifu_tishi;
                }

                public void setHuifu_tishi(String huifu_tishi) {
                    this.huifu_tishi = huifu_tishi;
                }

                public String getHuli_fangfa() {
                    return huli_fangfa;
                }

                public void setHuli_fangfa(String huli_fangfa) {
                    this.huli_fangfa = huli_fangfa;
                }

            }
        }

    }
}
