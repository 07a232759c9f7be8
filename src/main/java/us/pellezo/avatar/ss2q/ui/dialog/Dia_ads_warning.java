/*
 * Displays a warning dialog with a single confirm button. Clicking it dismisses the dialog and
 * then passes the click to the listener the caller supplied. A static timestamp makes show ignore
 * requests that come within one second of the last accepted one.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import us.pellezo.avatar.ss2q.R;

public class Dia_ads_warning extends DDialog implements View.OnClickListener{

    private ImageView ok;
    private Bitmap bitmap = null;
    public Dia_ads_warning(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_set_ads_warning);

        ok = findViewById(R.id.adsok);
        ok.setOnClickListener(this);
        setBgTrans();
    }

    private View.OnClickListener onClickListener;
    @Override
    public void onClick(View v) {
        // The dialog is dismissed even when no listener has been set.
        dismiss();
        if(onClickListener != null)
            onClickListener.onClick(v);
    }

    public void setResBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    /**
     * Separate from the field of the same name in Dia_UnLock_Select, so the two dialogs throttle
     * independently. The value persists across instances of this class.
     */
    private static long preClickShow = 0;

    private void setBgTrans(){
        Window dialogWindow = getWindow();
        /* 设置窗口背景 */
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(dialogWindow.getAttributes());

    }

    @Override
    public void show() {
        long curtim = System.currentTimeMillis();
        if((curtim-preClickShow)>1000){
            preClickShow = curtim;
            super.show();
        }
    }

}
