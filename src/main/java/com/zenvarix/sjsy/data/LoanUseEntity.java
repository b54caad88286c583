/*
 * A type with no fields or methods; an instance holds no data.
 */
package com.zenvarix.sjsy.data;

public class LoanUseEntity {
}
