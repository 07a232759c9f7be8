/*
 * Opens each dialog on a fresh MainActivity with a listener that records forwarded clicks. Each
 * test checks what the dialog shows, which views close it and reach the listener, and which
 * re-shows are held back. The colour picker test drives the picker with touches and checks that
 * the activity's colours change at once and come back on the back key.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.pellezo.avatar.ss2q.MainActivity;
import us.pellezo.avatar.ss2q.R;
import us.pellezo.avatar.ss2q.ui.view.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and an empty click
     * list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<View> clicked = new ArrayList<>();

    private static int resId(Drawable drawable) {
        // Robolectric records the resource id a drawable was loaded from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Clicks the view, which must dismiss the dialog and reach the listener. */
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        // The last recorded view must be the clicked one, so an earlier forward cannot pass for
        // it.
        assertEquals(id, clicked.get(clicked.size() - 1).getId());
    }

    @Test
    public void saveShowsTheGivenTopAndForwardsBothButtons() {
        Dia_save dialog = new Dia_save(activity);
        dialog.setTopSrc(R.mipmap.btn_ok);
        dialog.setOnClickListener(clicked::add);
        dialog.show();
        assertEquals(R.mipmap.btn_ok, resId(((ImageView) dialog.findViewById(R.id.top)).getDrawable()));
        click(dialog, R.id.save);
        // Reopened right away, with no throttle reset, to click the other button.
        dialog.show();
        click(dialog, R.id.cancel);
    }

    @Test
    public void savedPutsTheGivenImageBehindAndForwardsSave() {
        Dia_saveed dialog = new Dia_saveed(activity);
        dialog.setTopSrc(R.mipmap.btn_ok);
        dialog.setOnClickListener(clicked::add);
        dialog.show();
        assertEquals(R.mipmap.btn_ok, resId(dialog.findViewById(R.id.saved_bg).getBackground()));
        click(dialog, R.id.save);
    }

    @Test
    public void unlockByAdShowsTheBitmapAndForwardsSave() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Dia_UnLock_ADS dialog = new Dia_UnLock_ADS(activity);
        dialog.setResBitmap(bitmap);
        dialog.setOnClickListener(clicked::add);
        dialog.show();
        assertSame(bitmap, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.res)).getDrawable()).getBitmap());
        click(dialog, R.id.save);
    }

    @Test
    public void unlockWithoutCoinOrAdShowsNoImagesLocksTheKeyAndThrottlesShow() {
        ReflectionHelpers.setStaticField(Dia_UnLock_Select.class, "preClickShow", 0L);
        // false means no rewarded ad is loaded.
        Dia_UnLock_Select dialog = new Dia_UnLock_Select(activity, false);
        dialog.setOnClickListener(clicked::add);
        dialog.show();
        ImageView key = dialog.findViewById(R.id.key);
        // No coins were stored for this activity, so both buttons show their "no" images.
        assertEquals(R.mipmap.dialog_unlock_select_key_no, resId(key.getDrawable()));
        assertEquals(R.mipmap.dialog_unlock_select_ads_no, resId(((ImageView) dialog.findViewById(R.id.ads)).getDrawable()));
        // performClick returns false when no click listener runs: the locked key neither closes
        // the dialog nor forwards the click.
        assertFalse(key.performClick());
        assertTrue(dialog.isShowing() && clicked.isEmpty());
        // The ads button still forwards the click and closes the dialog with no ad loaded.
        click(dialog, R.id.ads);
        // Shown again right after, the throttle keeps it hidden.
        dialog.show();
        assertFalse(dialog.isShowing());
        // Clearing the static timestamp lets the next show through.
        ReflectionHelpers.setStaticField(Dia_UnLock_Select.class, "preClickShow", 0L);
        dialog.show();
        click(dialog, R.id.close);
    }

    @Test
    public void adsWarningForwardsOkAndThrottlesShow() {
        ReflectionHelpers.setStaticField(Dia_ads_warning.class, "preClickShow", 0L);
        Dia_ads_warning dialog = new Dia_ads_warning(activity);
        dialog.setOnClickListener(clicked::add);
        dialog.show();
        click(dialog, R.id.adsok);
        dialog.show();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colourPickerRecoloursAtOnceBackRestoresAndOkCloses() {
        // Keeps the list object itself, so the check after the back key can compare that same
        // object.
        List<Integer> before = activity.getColorValue();
        Dia_col dialog = new Dia_col(activity, 0);
        dialog.setOnSelectColorChange(activity);
        dialog.show();
        // Runs pending layout so the picker has its measured width.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((ViewGroup) dialog.findViewById(R.id.colorLayout01)).getChildAt(0);
        assertTrue(picker instanceof ColorPickerView);
        int size = picker.getWidth();
        // At (size, size / 2) the touch sits one radius right of centre: hue 0 and saturation
        // capped at 1, so the one part turns red.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, size, size / 2f, 0));
        assertEquals(Collections.singletonList(Color.RED), activity.getColorValue());
        // At the centre saturation is 0, giving white.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, size / 2f, size / 2f, 0));
        assertEquals(Collections.singletonList(Color.WHITE), activity.getColorValue());
        // Back gives the listener back the lists it had when the dialog opened.
        dialog.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertSame(before, activity.getColorValue());
        // A touch outside does not close the picker; only ok does.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -1, -1, 0));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
