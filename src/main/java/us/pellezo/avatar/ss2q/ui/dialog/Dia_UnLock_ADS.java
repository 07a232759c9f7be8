/*
 * Shows a title-less dialog with a transparent background, an image and a save button. A click on
 * save dismisses the dialog and then passes the click to the listener the caller set. The image
 * comes from a bitmap handed in before the dialog is created.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import us.pellezo.avatar.ss2q.R;

public class Dia_UnLock_ADS extends DDialog implements View.OnClickListener{
    private ImageView res;
    private ImageView save;
    private Bitmap bitmap = null;
    public Dia_UnLock_ADS(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this runs in the
        // constructor, ahead of setContentView in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_unlock_from_watch_ds);

        res = findViewById(R.id.res);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        // The bitmap is read only here, so setResBitmap has an effect only if it is called before
        // the first show creates the dialog.
        if(bitmap != null) res.setImageBitmap(bitmap);
        setBgTrans();
    }

    private View.OnClickListener onClickListener;
    @Override
    public void onClick(View v) {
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

    private void setBgTrans(){
        Window dialogWindow = getWindow();
        /* 设置窗口背景 */
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(dialogWindow.getAttributes());

    }
}
