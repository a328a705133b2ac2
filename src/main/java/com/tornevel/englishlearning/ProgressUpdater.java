/*
 * Broadcasts the play status and reschedules itself on the service's handler every second, until a
 * listener removes it from the handler.
 */
package com.tornevel.englishlearning;

/*
 * 播放进度定时通知器
 * 每秒发送一次播放状态
 */
class ProgressUpdater implements Runnable {
    final AudioPlayService service;

    ProgressUpdater(AudioPlayService service) {
    	this.service = service;
    }

	@Override
	public void run() {
		service.sendPlayStatus();
		service.handler.postDelayed(this, 1000);
	}
	
}
