/*
 * Turns a pick in the adapter's share menu into a share of one row's minute text: position 0 uses
 * WEIXIN_CIRCLE and position 1 uses WEIXIN.
 */
package com.tornevel.englishlearning;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareDialogListener implements OnSelectListener {
    final SpendTimeAdapter adapter;
    private final String text;
    private final ChoiceDialog dialog;

    ShareDialogListener(SpendTimeAdapter spendTimeAdapter, String timeText, ChoiceDialog choiceDialog) {
        this.adapter = spendTimeAdapter;
        this.text = timeText;
        this.dialog = choiceDialog;
    }


    @Override
    public void onSelect(int index) {
        switch (index) {
            case 0:
                adapter.shareTime(SHARE_MEDIA.WEIXIN_CIRCLE, text);
                break;
            case 1:
                adapter.shareTime(SHARE_MEDIA.WEIXIN, text);
                break;
        }
        // Dismissed after the share call for every index, including ones that match neither case.
        dialog.dismiss();
    }
}
