package com.tornevel.haxuan.dialog;

/**
 * Callback that receives the position of a tapped row in an ItemListDialog.
 */
public interface ItemSelectCallback {

    void onItemSelected(int index);

}
