/*
 * Wraps the map that Alipay's payV2 returns; resultStatus stays null until parse runs, and also
 * stays null when the map is null or lacks that key.
 */
package com.solneto.xbqcore.ui;

import java.util.Map;

/**
 * 支付宝 payV2 的返回结果
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
