/*
 * Drives the real activity. It clicks each button in turn, checks that the matching dialog is
 * showing and that density was reset, then closes the dialog. The unlock dialog is closed by its
 * key, so a coin is spent and toasted.
 */
package us.pellezo.avatar.ss2q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import us.pellezo.avatar.ss2q.ui.dialog.Dia_UnLock_ADS;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_UnLock_Select;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_ads_warning;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_col;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_save;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_saveed;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonOpensItsDialogAndTheKeySpendsACoin() {
        // The show throttles are static and run on wall time: earlier tests' shows must not count.
        ReflectionHelpers.setStaticField(Dia_UnLock_Select.class, "preClickShow", 0L);
        ReflectionHelpers.setStaticField(Dia_ads_warning.class, "preClickShow", 0L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two coins make the unlock key usable; only one is spent.
        activity.getSharedPreferences((String) null, Context.MODE_PRIVATE).edit().putFloat("Coins", 2).commit();
        // The content view's only child is the activity's button column.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] dialogs = {Dia_save.class, Dia_saveed.class, Dia_UnLock_ADS.class, Dia_UnLock_Select.class,
                Dia_ads_warning.class, Dia_col.class};
        for (int i = 0; i < dialogs.length; i++) {
            screen.getChildAt(i).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialogs[i].isInstance(dialog) && dialog.isShowing());
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Expects the dialogs to scale density to a 1080-wide design, as
            // DensityHelper.resetDensity does.
            assertEquals(dm.widthPixels / 1080f, dm.density, 1e-6);
            // The key click goes through the dialog to MainActivity.onClick, which spends the coin
            // and toasts "key".
            if (dialog instanceof Dia_UnLock_Select) dialog.findViewById(R.id.key).performClick();
            else dialog.dismiss();
        }
        // Exactly one coin gone: 2 became 1.
        assertEquals(1f, activity.getSharedPreferences((String) null, Context.MODE_PRIVATE).getFloat("Coins", 0), 0);
        assertEquals("key", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
