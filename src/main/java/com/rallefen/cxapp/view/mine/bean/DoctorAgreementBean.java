/*
 * Holds an int error, an errorMsg and data.doctor_info, which carries is_protocol and sign as
 * strings. Reaching them takes getData().getDoctor_info(), and either call may return null.
 */
package com.rallefen.cxapp.view.mine.bean;

public class DoctorAgreementBean {
    private int error;
    private DoctorAgreementBean.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public DoctorAgreementBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private DoctorAgreementBean.DataBean.Doctor_infoBean doctor_info;

        public DoctorAgreementBean.DataBean.Doctor_infoBean getDoctor_info() {
            return doctor_info;
        }

        public static class Doctor_infoBean {
            /**
             * A string, not a boolean, so callers decide by comparing its text. It is null when
             * absent.
             */
            private String is_protocol;
            private String sign;

            public String getIs_protocol() {
                return is_protocol;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
