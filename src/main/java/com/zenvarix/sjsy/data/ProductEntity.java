/*
 * A type with no fields or methods of its own.
 */
package com.zenvarix.sjsy.data;

public class ProductEntity {
}
