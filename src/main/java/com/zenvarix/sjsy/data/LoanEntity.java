/*
 * Carries one loan record from the server, with amounts, dates, fees, status, reasons and ids kept
 * mostly as text. BillFragment lists these records and puts a tapped one into an Intent extra for
 * LoanDetailActivity, which needs the class to be Serializable.
 */
package com.zenvarix.sjsy.data;

import java.io.Serializable;

public class LoanEntity implements Serializable{
    public String loanApplyMoney;
    public String loanApplyDate;
    public String reFundMoney;
    public String serviceFee;
    public String versionNumber;
    public String loanlong;
    public String payMoney;
    public String overDueMoney;
    public String contractdamages;
    public String expireday;
    public String status;
    public String checkrate;
    public String returndate;
    public String penaltymoney;
    public String loanDate;
    public String reFundDate;
    public String deviceName;
    public String refuseReason;
    /**
     * Parsed as a number, unlike the text amounts around it; totalAmount below is the same.
     */
    public float loanMoney;
    public String pay;
    public String payments;
    public String consultrate;
    public String interestFee;
    public float totalAmount;
    public String loanId;
    public String contblId;
    public String returndateStr;
    public String reductionMoney;

    public String feeAll;//所有的费用
}
