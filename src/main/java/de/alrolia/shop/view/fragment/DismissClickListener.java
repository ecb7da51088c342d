/*
 * Dialog button listener that closes its dialog, whichever button was pressed.
 */
package de.alrolia.shop.view.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
