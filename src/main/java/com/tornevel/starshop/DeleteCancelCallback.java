/*
 * Cancel branch of the delete-favorite confirmation dialog; it leaves the item and the list
 * untouched.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class DeleteCancelCallback implements Callback {
    final DeleteFavoriteClickListener parent;

    DeleteCancelCallback(DeleteFavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // Do nothing
    }
}
