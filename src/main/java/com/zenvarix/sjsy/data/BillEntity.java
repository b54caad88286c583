/*
 * Bill summary: the loans in accounts, with weekPay and nextWeekPay kept as strings.
 */
package com.zenvarix.sjsy.data;

import java.util.List;

public class BillEntity {
    public List<LoanEntity> accounts;
    public String weekPay;
    public String nextWeekPay;
}
