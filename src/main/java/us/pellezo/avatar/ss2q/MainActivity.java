/*
 * Builds a vertical column of buttons, one per entry of DIALOGS, and opens a new dialog of the
 * matching kind on each click. Every dialog except the colour picker forwards its clicks to
 * onClick, which spends a stored coin for the key and toasts the clicked view's resource name. The
 * colour picker talks back through the OnSelectColorChange methods, which read and replace the
 * colours and parts lists and repaint the screen from them.
 */
package us.pellezo.avatar.ss2q;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import us.pellezo.avatar.ss2q.interfaces.OnSelectColorChange;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_UnLock_ADS;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_UnLock_Select;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_ads_warning;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_col;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_save;
import us.pellezo.avatar.ss2q.ui.dialog.Dia_saveed;

/**
 * The app's start: a button per dialog, each opening that dialog anew. Forwarded clicks are shown
 * in a Toast; the colour picker recolours this screen, the one part (0) it holds.
 */
public class MainActivity extends Activity implements View.OnClickListener, OnSelectColorChange {
    /**
     * Labels in the order open switches on: a button's index here is the case it opens, and index
     * 5 falls to the default.
     */
    private static final String[] DIALOGS = {"Save", "Saved", "Unlock by ad", "Unlock", "Ad warning", "Colour"};
    private LinearLayout screen;
    /**
     * Parallel with sences: colors.get(i) belongs to part sences.get(i), and both start as
     * immutable single-entry lists.
     */
    private List<Integer> colors = Collections.singletonList(Color.WHITE);
    private List<Integer> sences = Collections.singletonList(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        // Must run after screen exists, since setColorChange paints its background; this gives the
        // first white fill.
        setColorChange(colors, sences);
        for (int i = 0; i < DIALOGS.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int which = i;
            Button button = new Button(this);
            button.setText(DIALOGS[i]);
            button.setOnClickListener(v -> open(which));
            screen.addView(button);
        }
        setContentView(screen);
    }

    private void open(int which) {
        switch (which) {
            case 0:
                Dia_save save = new Dia_save(this);
                save.setOnClickListener(this);
                save.show();
                break;
            case 1:
                Dia_saveed saved = new Dia_saveed(this);
                saved.setOnClickListener(this);
                saved.show();
                break;
            case 2:
                Dia_UnLock_ADS unlockAds = new Dia_UnLock_ADS(this);
                unlockAds.setOnClickListener(this);
                unlockAds.show();
                break;
            case 3:
                // No ad service is part of this app, so no rewarded ad is ever loaded.
                Dia_UnLock_Select unlockSelect = new Dia_UnLock_Select(this, false);
                unlockSelect.setOnClickListener(this);
                unlockSelect.show();
                break;
            case 4:
                Dia_ads_warning warning = new Dia_ads_warning(this);
                warning.setOnClickListener(this);
                warning.show();
                break;
            default:
                Dia_col col = new Dia_col(this, R.style.DialogStyle);
                col.setOnSelectColorChange(this);
                col.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.key) {
            // Spends the coin that Dia_UnLock_Select checks for after forwarding the key click.
            SharedPreferences sp = getSharedPreferences((String) null, MODE_PRIVATE);
            // Reads and writes back in one step, so with 2 stored a key click leaves 1.
            sp.edit().putFloat("Coins", sp.getFloat("Coins", 0) - 1).apply();
        }
        // Shows the id's entry name, so a click on the key view toasts "key".
        Toast.makeText(this, getResources().getResourceEntryName(v.getId()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public List<Integer> getColorValue() {
        return colors;
    }

    @Override
    public List<Integer> getSenceValue() {
        return sences;
    }

    @Override
    public void setColorChange(List<Integer> colors, List<Integer> sences) {
        this.colors = colors;
        this.sences = sences;
        // Finds where part 0 sits in sences and paints the colour at that index; sences must hold
        // 0, or indexOf gives -1 and get throws.
        screen.setBackgroundColor(colors.get(sences.indexOf(0)));
    }
}
