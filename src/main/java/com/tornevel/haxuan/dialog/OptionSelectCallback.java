package com.tornevel.haxuan.dialog;

/**
 * Callback that receives the position of a tapped row in an OptionListDialog.
 */
public interface OptionSelectCallback {

    void onItemSelected(int index);

}
