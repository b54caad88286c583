package com.zenvarix.sjsy.activity;

public class MyQRActivity extends TitleActivity {
}
