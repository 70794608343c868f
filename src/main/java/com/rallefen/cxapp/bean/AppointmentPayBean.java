/*
 * Models the payment details of an appointment order: an int error code and message, then a
 * DataBean. The DataBean joins an OrderStatus, a BespeakInfoBean with booking, shop and location
 * details, an OrderFeeInfoBean with amounts and a list of OrderfavourableBean entries, an int
 * is_paied_daofu and an account balance. Amounts use three Java types: String in BespeakInfoBean,
 * boxed Double in OrderFeeInfoBean and a primitive double for account_balance. Each must be read
 * with its own null and parsing rules. A field left unset keeps its Java default: 0 for int and
 * double, null for String, Double and List.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class AppointmentPayBean {

  /**
   * An int here, so an unset code reads as 0 and cannot be told apart from an explicit 0.
   */
  private int error;
  private String errorMsg;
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
   * Declared directly under AppointmentPayBean rather than inside DataBean, yet in this file it is
   * used only as DataBean's order_status field.
   */
  public static class OrderStatus{

    private String status_name;
    private String status_tishi;

    public String getStatus_name() {
      return status_name;
    }

    public void setStatus_name(String status_name) {
      this.status_name = status_name;
    }

    public String getStatus_tishi() {
      return status_tishi;
    }

    public void setStatus_tishi(String status_tishi) {
      this.status_tishi = status_tishi;
    }
  }
  public static class DataBean {

    private OrderStatus order_status;
    private BespeakInfoBean bespeak_info;
    private OrderFeeInfoBean order_fee_info;
    private int is_paied_daofu;
    /**
     * A primitive double, so an unset balance reads as 0.0, while the OrderFeeInfoBean amounts are
     * boxed Double and stay null. Compare this one with 0.0, but null-check those.
     */
    private double account_balance;

    public BespeakInfoBean getBespeak_info() {
      return bespeak_info;
    }

    public void setBespeak_info(BespeakInfoBean bespeak_info) {
      this.bespeak_info = bespeak_info;
    }

    public double getAccount_balance() {
      return account_balance;
    }

    public void setAccount_balance(double account_balance) {
      this.account_balance = account_balance;
    }



    public OrderFeeInfoBean getOrder_fee_info() {
      return order_fee_info;
    }

    public void setOrder_fee_info(OrderFeeInfoBean order_fee_info) {
      this.order_fee_info = order_fee_info;
    }

    public int getIs_paied_daofu() {
      return is_paied_daofu;
    }

    public void setIs_paied_daofu(int is_paied_daofu) {
      this.is_paied_daofu = is_paied_daofu;
    }

    public OrderStatus getOrder_status() {
      return order_status;
    }

    public void setOrder_status(OrderStatus order_status) {
      this.order_status = order_status;
    }

    public static class BespeakInfoBean {

      private String order_sn;
      private String received_amount;
      private String gathering_amount;
      /**
       * is_gathering and is_paied are ints that default to 0. The received_amount and
       * gathering_amount fields beside them are Strings that stay null, so reading an amount needs
       * a null test that reading these ints does not.
       */
      private int is_gathering;
      private int is_paied;
      private String status;
      private String bespeak_start_time;
      private String bespeak_end_time;
      private String organization_id;
      private String shop_name;
      private String phone;
      private String project_name;
      private String amount;
      /**
       * paied_time is an int while bespeak_start_time and bespeak_end_time are Strings, so the two
       * kinds of time cannot be compared without converting one side.
       */
      private int paied_time;
      private String paied_money;
      private int is_parking_place;
      private String plate_number;
      private String yuyue_date;
      /**
       * Latitude and longitude are Strings. Code that places the location on a map must parse both
       * to numbers first and handle null when either is unset.
       */
      private String latitude;
      private String longitude;

      public String getLatitude() {
        return latitude;
      }

      public void setLatitude(String latitude) {
        this.latitude = latitude;
      }

      public String getLongitude() {
        return longitude;
      }

      public void setLongitude(String longitude) {
        this.longitude = longitude;
      }

      public String getYuyue_date() {
        return yuyue_date;
      }

      public void setYuyue_date(String yuyue_date) {
        this.yuyue_date = yuyue_date;
      }

      public int getIs_paied() {
        return is_paied;
      }

      public void setIs_paied(int is_paied) {
        this.is_paied = is_paied;
      }

      public String getStatus() {
        return status;
      }

      public void setStatus(String status) {
        this.status = status;
      }

      public int getIs_parking_place() {
        return is_parking_place;
      }

      public void setIs_parking_place(int is_parking_place) {
        this.is_parking_place = is_parking_place;
      }

      public String getPlate_number() {
        return plate_number;
      }

      public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
      }

      public int getIs_gathering() {
        return is_gathering;
      }

      public void setIs_gathering(int is_gathering) {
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

      public String getOrder_sn() {
        return order_sn;
      }

      public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

      public String getOrganization_id() {
        return organization_id;
      }

      public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
      }

      public String getShop_name() {
        return shop_name;
      }

      public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
      }

      public String getPhone() {
        return phone;
      }

      public void setPhone(String phone) {
        this.phone = phone;
      }

      public String getProject_name() {
        return project_name;
      }

      public void setProject_name(String project_name) {
        this.project_name = project_name;
      }

      public String getAmount() {
        return amount;
      }

      public void setAmount(String amount) {
        this.amount = amount;
      }

      public int getPaied_time() {
        return paied_time;
      }

      public void setPaied_time(int paied_time) {
        this.paied_time = paied_time;
      }

      public String getPaied_money() {
        return paied_money;
      }

      public void setPaied_money(String paied_money) {
        this.paied_money = paied_money;
      }
    }

    public static class OrderFeeInfoBean {

      /**
       * These amounts are boxed Double, so an unset one is null. An expression such as pay_money +
       * use_surplus_money unboxes both and throws NullPointerException if either is null, so check
       * each before doing arithmetic.
       */
      private Double pay_money;
      private Double use_surplus_money;
      private Double deposit_surplus_money;
      /**
       * enab_num is a plain int held apart from orderfavourable. Nothing here ties it to the
       * list's size, so the two values can differ.
       */
      private int enab_num;
      /**
       * Null when unset, not an empty list, so iterate only after a null check.
       */
      private List<OrderfavourableBean> orderfavourable;

      public Double getPay_money() {
        return pay_money;
      }

      public void setPay_money(Double pay_money) {
        this.pay_money = pay_money;
      }

      public Double getDeposit_surplus_money() {
        return deposit_surplus_money;
      }

      public void setDeposit_surplus_money(Double deposit_surplus_money) {
        this.deposit_surplus_money = deposit_surplus_money;
      }

      public Double getUse_surplus_money() {
        return use_surplus_money;
      }

      public void setUse_surplus_money(Double use_surplus_money) {
        this.use_surplus_money = use_surplus_money;
      }

      public int getEnab_num() {
        return enab_num;
      }

      public void setEnab_num(int enab_num) {
        this.enab_num = enab_num;
      }

      public List<OrderfavourableBean> getOrderfavourable() {
        return orderfavourable;
      }

      public void setOrderfavourable(List<OrderfavourableBean> orderfavourable) {
        this.orderfavourable = orderfavourable;
      }

      /**
       * Each entry pairs a String name with a Double money. Summing entries of 5.0 and 3.5 gives
       * 8.5, but a single null money stops the sum with NullPointerException.
       */
      public static class OrderfavourableBean {

        private String name;
        private Double money;

        public String getName() {
          return name;
        }

        public void setName(String name) {
          this.name = name;
        }

        public Double getMoney() {
          return money;
        }

        public void setMoney(Double money) {
          this.money = money;
        }
      }
    }
  }
}
