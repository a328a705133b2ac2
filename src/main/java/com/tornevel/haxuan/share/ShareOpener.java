/*
 * Runnable that opens the bridge's share panel with its post listener; shareSNS posts it to the UI
 * thread.
 */
package com.tornevel.haxuan.share;

class ShareOpener implements Runnable {
    final WebShareBridge owner;

    ShareOpener(WebShareBridge webShareBridge) {
        owner = webShareBridge;
    }

    @Override
    public void run() {
        owner.shareService.openShare(owner.activity, owner.snsPostListener);
    }
}
