/*
 * Asks the user to save or cancel, with an optional header image. Both buttons dismiss the dialog
 * and pass the click to one listener set by the caller, which tells them apart by view id.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import us.pellezo.avatar.ss2q.R;

public class Dia_save extends DDialog implements View.OnClickListener{
    private ImageView cancel;
    private ImageView save;
    private ImageView top;
    /**
     * -1 means no header override, which leaves the layout's own image in place.
     */
    private int topResId = -1;
    public Dia_save(Context context) {
        super(context);
        // Requested here because window features must be set before onCreate sets the content
        // view.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_save);
        top = findViewById(R.id.top);

        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        // setTopSrc takes effect only when it is called before the first show, since the id is
        // applied here once.
        if(topResId != -1) top.setImageResource(topResId);
        setBgTrans();
    }

    private View.OnClickListener onClickListener;
    @Override
    public void onClick(View v) {
        dismiss();
        if(onClickListener != null) onClickListener.onClick(v);
    }
    /**
     * 顶图
     * @param resid
     */
    public void setTopSrc(int resid){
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
