/*
 * Confirms that a save finished, with one button that dismisses the dialog and passes the click to
 * the caller's listener. A resource id given through setTopSrc replaces the background of the
 * saved_bg layout when the dialog is created.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import us.pellezo.avatar.ss2q.R;

public class Dia_saveed extends DDialog implements View.OnClickListener{
    private ImageView save;
    private ImageView top;
    private LinearLayout saved_bg;
    private int topResId = -1;
    public Dia_saveed(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_saveed);
        saved_bg = findViewById(R.id.saved_bg);
        top = findViewById(R.id.top);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        // The id goes to the container's background rather than to the top image view, and -1
        // keeps the layout's default.
        if(topResId != -1) saved_bg.setBackgroundResource(topResId);
        setBgTrans();
    }

    private View.OnClickListener onClickListener;
    @Override
    public void onClick(View v) {
        dismiss();
        if(onClickListener != null)
            onClickListener.onClick(v);
    }

    public void setTopSrc(int resid){
        // Must be called before the first show, because onCreate reads it only once.
        topResId = resid;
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
