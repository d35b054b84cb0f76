/*
 * Shows a translucent dialog listing debit and credit cards, with a confirm button. Callers chain
 * setCardLists and setConfirmListener, then call showWithTag, which swaps out any dialog already
 * shown under the same tag. onCreateDialog builds the view from the two list strings and hides a
 * section whose string is null or empty. The two lists survive recreation through
 * onSaveInstanceState, but the listener does not.
 */
package com.webank.mbank.wepay.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.webank.mbank.wepay.R;
import com.webank.mbank.wepay.utils.WePayLogger;

public class CardListDialog extends DialogFragment {
    /////////////////////////////////////////////////////////////////////////////////////////
    //
    // FIELDS
    //
    /////////////////////////////////////////////////////////////////////////////////////////


    private ConfirmListener confirmListener;

    /**
     * Default to empty strings, so a dialog shown without setCardLists hides both card sections.
     */
    private String hintText = "";
    private String confirmText = "";
    private String debitCardList = "";
    private String creditCardList = "";


    /////////////////////////////////////////////////////////////////////////////////////////
    //
    // PUBLIC METHODS
    //
    /////////////////////////////////////////////////////////////////////////////////////////

    public static void showWithTag(FragmentManager fm, CardListDialog dialog, String tag) {
        // The old fragment with this tag is removed in the same transaction that shows the new
        // one, so calling this twice replaces the dialog instead of stacking two copies.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        dialog.show(ft, tag);
    }


    /**
     * Returns this so it can be chained with setCardLists before showWithTag.
     */
    public CardListDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }


    /**
     * Must be called before the dialog is created, because the strings are only read in
     * onCreateDialog. Either argument may be null or empty to hide that section.
     */
    public CardListDialog setCardLists(String debitCardList, String creditCardList) {
        this.debitCardList = debitCardList;
        this.creditCardList = creditCardList;
        return this;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //
    // LIFECYCLE callbacks
    //
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation, the setter values are gone, so they are restored from the keys written
        // in onSaveInstanceState. A missing key yields null, which the checks below treat like an
        // empty list.
        if (savedInstanceState != null) {
            this.debitCardList = savedInstanceState.getString("debitCardList");
            this.creditCardList = savedInstanceState.getString("creditCardList");
        }
        // The translucent, title-less theme lets the inflated layout draw its own frame over the
        // dimmed activity.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.windowAnimations = R.style.WePayDialogAnimation;

        // Inflated with a null parent because setContentView below attaches it to the dialog.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.wepay_dialog, null);

        TextView debitCard = (TextView) dialogView.findViewById(R.id.wepay_debit_card);
        TextView debitCardList = (TextView) dialogView.findViewById(R.id.wepay_debit_card_list);
        // For a null or empty list, both the heading and the list view are hidden, so no empty
        // section shows.
        if (this.debitCardList != null && this.debitCardList.length() > 0) {
            debitCardList.setText(this.debitCardList);
        } else {
            debitCard.setVisibility(View.GONE);
            debitCardList.setVisibility(View.GONE);
        }

        TextView creditCard = (TextView) dialogView.findViewById(R.id.wepay_credit_card);
        TextView creditCardList = (TextView) dialogView.findViewById(R.id.wepay_credit_card_list);
        if (this.creditCardList != null && this.creditCardList.length() > 0) {
            creditCardList.setText(this.creditCardList);
        } else {
            creditCard.setVisibility(View.GONE);
            creditCardList.setVisibility(View.GONE);
        }

        TextView confirmButton = (TextView) dialogView.findViewById(R.id.wepay_confirm);
        // An empty confirmText keeps the button label from the layout.
        if (confirmText != null && confirmText.length() > 0)
            confirmButton.setText(confirmText);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmListener is not kept when the fragment is recreated; then confirm only
                // closes the list.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                } else {
                    dismiss();
                }
            }
        });

        dialog.setContentView(dialogView);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the two lists; the listener and texts are not kept.
        super.onSaveInstanceState(outState);
        outState.putString("debitCardList", debitCardList);
        outState.putString("creditCardList", creditCardList);
    }

    /**
     * The dialog does not dismiss itself when a listener is set, so onConfirm is responsible for
     * closing it.
     */
    public interface ConfirmListener {
        public void onConfirm();
    }

}
