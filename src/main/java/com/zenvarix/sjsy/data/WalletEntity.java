/*
 * Serializable, so a wallet reply can be passed in an Intent or Bundle; walletMoney stays a
 * string.
 */
package com.zenvarix.sjsy.data;

import java.io.Serializable;

public class WalletEntity implements Serializable {
    public String walletMoney;
}
