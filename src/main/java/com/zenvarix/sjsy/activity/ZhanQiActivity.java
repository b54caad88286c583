/*
 * Relies entirely on TitleActivity for its layout, its title and its empty data hooks.
 */
package com.zenvarix.sjsy.activity;

public class ZhanQiActivity extends TitleActivity {
}
