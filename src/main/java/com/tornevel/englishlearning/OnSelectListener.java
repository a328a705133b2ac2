/*
 * Callback that receives the zero-based position of the item chosen in a ChoiceDialog.
 */
package com.tornevel.englishlearning;

public interface OnSelectListener {
    public void onSelect(int index);
}
