/*
 * Base dialog for the package's dialogs. After the platform's own onCreate it calls
 * DensityHelper.resetDensity with the dialog's context and 1080f, so every subclass that calls
 * super.onCreate first gets this before inflating its layout.
 */
package us.pellezo.avatar.ss2q.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import us.pellezo.avatar.ss2q.app.DensityHelper;

public class DDialog extends Dialog {
    protected DDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityHelper.resetDensity(getContext(), 1080f);
    }
}
