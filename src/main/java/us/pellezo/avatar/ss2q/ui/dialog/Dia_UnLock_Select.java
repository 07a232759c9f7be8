/*
 * Offers two ways to unlock an item, watching a rewarded ad or spending a key, and shows a
 * disabled image for either one when it is unavailable. The coin balance is read from
 * SharedPreferences once, at construction. After a key click is passed on, the balance is read
 * again to check that the listener spent coins.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import us.pellezo.avatar.ss2q.R;

public class Dia_UnLock_Select extends DDialog implements View.OnClickListener {

    private ImageView close;
    private ImageView res;
    private ImageView ads;
    private ImageView key;
    private float coinNum = 0;
    private boolean rewardedVideoAdIsLoaded = false;

    private Bitmap bitmap = null;
    SharedPreferences sp;
    public Dia_UnLock_Select(Context context, boolean rewardedVideoAdIsLoaded) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.rewardedVideoAdIsLoaded = rewardedVideoAdIsLoaded;
        // coinNum is a snapshot, so later changes to "Coins" are seen only by the rereads in
        // onClick and exitIfCoinsUnchanged.
        sp = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        coinNum = sp.getFloat("Coins", 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_unlock_select);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        res = findViewById(R.id.res);
        ads = findViewById(R.id.ads);
        ads.setOnClickListener(this);
        key = findViewById(R.id.key);
        // With fewer than one coin the key gets the disabled image and no click listener here. The
        // ads view stays clickable even when it shows the not-loaded image.
        if(coinNum < 1) key.setImageResource(R.mipmap.dialog_unlock_select_key_no);
        else key.setOnClickListener(this);
        if(!rewardedVideoAdIsLoaded) ads.setImageResource(R.mipmap.dialog_unlock_select_ads_no);
        if(bitmap != null) res.setImageBitmap(bitmap);
        setBgTrans();
    }

    // Quits the app when the stored coin count has not dropped below the value read at construction
    public void exitIfCoinsUnchanged(){
        float cn = sp.getFloat("Coins", 0);
        if(coinNum <= cn) System.exit(0);
    }

    private View.OnClickListener onClickListener;
    @Override
    public void onClick(View v) {
        dismiss();
        if(v.getId() == R.id.key){
            if(coinNum < 1) return;
        }
        if(onClickListener != null) {
            onClickListener.onClick(v);
            // Example: with 3 coins cached, if the listener stores 2 the dialog just closes. If
            // "Coins" is still 3 or higher, the process exits.
            if(v.getId() == R.id.key){
                if(coinNum >= 1){
                    float cn = sp.getFloat("Coins", 0);
                    if(coinNum <= cn) System.exit(0);
                }
            }
        }
    }

    public void setResBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    /**
     * Static, so the one-second guard in show is shared by every instance of this class.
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
        // A show within 1000 ms of the last accepted one is dropped. For example, a show accepted
        // at 5000 blocks one at 5800, and one at 6001 goes through.
        if((curtim-preClickShow)>1000){
            preClickShow = curtim;
            super.show();
        }
    }
}
