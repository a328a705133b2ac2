/*
 * Adds a list of HappyJumpOnLineInteractItemBean entries to what BaseSeverResponseBean holds.
 */
package com.tornevel.haxuan.model;

import java.util.List;

public class HappyJumpOnLineInteractBean extends BaseSeverResponseBean {
    public List<HappyJumpOnLineInteractItemBean> infos;
}
