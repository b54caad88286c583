/*
 * One lease term option; LoanSpinerAdapter shows loanDay, and all four fields are strings.
 */
package com.zenvarix.sjsy.data;

public class LoanFeeListBean {
    public String loanDay;
    public String feeAll;
    public String getMoney;
    public String productId;
}
