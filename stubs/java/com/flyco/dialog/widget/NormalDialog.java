/*
 * Builds its view in code: an optional fixed title, the content text and a row of equal-width
 * buttons. Button texts fall back to the defaults when btnText gives too few.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/** Small working replacement for FlycoDialog's NormalDialog: optional title, content and 1 to 3 buttons. */
public class NormalDialog extends BaseDialog<NormalDialog> {

    private static final String[] DEFAULT_TEXTS = {"取消", "确定", "继续"};
    private String content = "";
    private boolean titleShow = true;
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int btnNum = 2;
    private String[] btnTexts;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        this.titleShow = show;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public NormalDialog btnNum(int num) {
        // Out-of-range counts are clamped, so 0 gives 1 button and 5 gives 3, where FlycoDialog
        // rejects counts outside 1 to 3.
        this.btnNum = Math.max(1, Math.min(3, num));
        return this;
    }

    public NormalDialog btnText(String... texts) {
        this.btnTexts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    @Override
    public View onCreateView() {
        Context c = mContext;
        int pad = dp2px(15);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        if (titleShow) {
            TextView title = new TextView(c);
            title.setText("温馨提示");
            title.setTextSize(18);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        TextView contentTv = new TextView(c);
        contentTv.setText(content);
        contentTv.setGravity(contentGravity);
        contentTv.setPadding(pad, pad, pad, pad);
        root.addView(contentTv);
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView btn = new TextView(c);
            boolean custom = btnTexts != null && i < btnTexts.length;
            btn.setText(custom ? btnTexts[i] : btnNum == 1 ? "确定" : DEFAULT_TEXTS[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad, 0, pad);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    }
                    // This stub always dismisses after a click, even when a listener ran.
                    dismiss();
                }
            });
            row.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
