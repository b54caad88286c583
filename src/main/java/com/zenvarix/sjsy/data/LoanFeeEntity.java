/*
 * Holds one fee quote from the server: a success flag, amounts to pay and repay, the repayment
 * date and the fee parts, all as text.
 */
package com.zenvarix.sjsy.data;

public class LoanFeeEntity {
    public boolean success;
    public String payMoney;
    public String repayMoney;
    public String repayDate;
    public String interest;
    public String serviceFee;
    public String consult;
    public String check;
}
