/*
 * An empty TitleActivity subclass that shows the title layout with the label as its title.
 */
package com.zenvarix.sjsy.activity;

public class XieYIActivity extends TitleActivity {
}
