/*
 * Hosts a ColorPickerView in a dialog at a fixed position that cannot be closed by touching
 * outside it. The caller must set an OnSelectColorChange before the dialog is created, because the
 * picker receives it in onCreate. The current color and scene lists are captured from it at the
 * moment it is set. Pressing back hands those captured lists back through setColorChange, and the
 * OK button only dismisses.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import us.pellezo.avatar.ss2q.R;
import us.pellezo.avatar.ss2q.interfaces.OnSelectColorChange;
import us.pellezo.avatar.ss2q.ui.view.ColorPickerView;
import us.pellezo.avatar.ss2q.utils.AdaptScreenUtils;

public class Dia_col extends DDialog implements View.OnClickListener {
    private ColorPickerView cpv;
    private Context context;
    private LinearLayout layout;
    private ImageView ok;
    private OnSelectColorChange onSelectColorChange;
    private AdaptScreenUtils adaptScreenUtils;

    public void setOnSelectColorChange(OnSelectColorChange onSelectColorChange) {
        this.onSelectColorChange = onSelectColorChange;
        // Passing null throws a NullPointerException here, since the callback is queried at once.
        color = onSelectColorChange.getColorValue();
        sences = onSelectColorChange.getSenceValue();
    }

    private List<Integer> color;
    private List<Integer> sences;

    public Dia_col(Context context, int theme) {
        super(context, R.style.DialogStyle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        adaptScreenUtils = new AdaptScreenUtils(context);
        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // AdaptScreenUtils derives the window offset from 0 horizontally and 300 vertically, and
        // the offset is applied before the content exists.
        wl.x = adaptScreenUtils.screenTransformW(0);
        wl.y = adaptScreenUtils.screenTransformH(300);
        dialogWindow.setAttributes(wl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_file);

        layout = findViewById(R.id.colorLayout01);
        ok = findViewById(R.id.ok);
        cpv = new ColorPickerView(context, Color.WHITE, adaptScreenUtils.ZoomW(1) * 1.1, null, onSelectColorChange);
        layout.addView(cpv);
        ok.setOnClickListener(this);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onSelectColorChange != null) {
                onSelectColorChange.setColorChange(color, sences);
            }
        }
        // The base handling still runs afterwards, so back also cancels the dialog as usual.
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.ok:

                break;
        }

    }

}
