/*
 * Sends the form fields type and loanId; the one-argument constructor leaves type null, so only
 * loanId is sent.
 */
package com.zenvarix.sjsy.net.request;

import java.io.Serializable;

public class ContractRequest extends BaseRequest implements Serializable {
    public String type;
    public String loanId;

    public ContractRequest(String loanId) {
        this.loanId = loanId;
    }

    public ContractRequest(String type, String loanId) {
        this.type = type;
        this.loanId = loanId;
    }
}
