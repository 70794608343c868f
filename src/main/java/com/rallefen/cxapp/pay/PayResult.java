/*
 * Pulls the resultStatus, result and memo strings out of a payment result map for checks and
 * logging.
 */
package com.rallefen.cxapp.pay;

import java.util.Map;

/**
 * Reads the map that AliPay's PayTask.payV2 returns. resultStatus "9000" means paid, "6001"
 * cancelled by the user; any other value is a failure.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null. getResultStatus then returns null, which
        // matches no success code.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Meant for logs. A missing key prints as "null", for example "resultStatus=null,
        // memo=null, result=null".
        return "resultStatus=" + resultStatus + ", memo=" + memo + ", result=" + result;
    }
}
