package com.tornevel.base.view;

/**
 * Selection callbacks, by date string or by position.
 */
public interface ItemSelectionCallback {

    public void onItemSelected(String date);

    void onItemSelected(int position);

    void onItemDeselected(String date);

    void onItemDeselected(int position);

}
