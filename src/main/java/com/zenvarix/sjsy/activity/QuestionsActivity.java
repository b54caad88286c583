/*
 * Adds nothing to TitleActivity, so it shows only the shared title layout.
 */
package com.zenvarix.sjsy.activity;

public class QuestionsActivity extends TitleActivity {
}
