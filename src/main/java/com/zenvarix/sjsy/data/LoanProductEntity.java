/*
 * Holds the server's loan-product reply: a success flag with its error message, the product list,
 * total and remaining credit, borrowable and applied amounts, and lists of fee entries, loan
 * amounts and loan uses.
 */
package com.zenvarix.sjsy.data;

import java.util.List;

public class LoanProductEntity {
    public boolean success;
    public List<ProductEntity> productList;//用来装产品的列表
    public String creditMoney;//额度
    public float leftCreditMoney;//剩余的额度
    public String getMoney;//可借
    public String applyMoneyCount;//申请金额
    public String msg;//错误的消息
    public List<LoanFeeListBean> loanFeeList;
    public String feeAll;//所有的费用
    public float totalAmount;//总额度
    public List<LoanMoneyEntity> loanMoneyList;
    public List<LoanUseEntity> loanuses;

}
