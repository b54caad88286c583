/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.zenvarix.sjsy.data;

public class LoanMoneyEntity {
}
