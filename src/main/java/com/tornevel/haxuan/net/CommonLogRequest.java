package com.tornevel.haxuan.net;

/**
 * A request whose answer is only logged, such as AppLogger's "commonlogs".
 */
public class CommonLogRequest extends TextResponseHandler {
}
