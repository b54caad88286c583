package com.flyco.dialog.listener;

/** Stand-in for FlycoDialog's button click listener. */
public interface OnBtnClickL {
    void onBtnClick();
}
