package com.zenvarix.sjsy.activity;

public class ConfirmPayActivity extends TitleActivity {
}
