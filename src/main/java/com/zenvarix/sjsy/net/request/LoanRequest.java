/*
 * Loan application fields, all strings set by the caller; any field left null is not sent.
 */
package com.zenvarix.sjsy.net.request;

import java.io.Serializable;

public class LoanRequest extends BaseRequest implements Serializable {
    public String loanMoney;
    public String loanlong;
    public String productId;
    public String totalAmount;
    public String deviceName;
    public String deviceDetail;
}
