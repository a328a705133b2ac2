/*
 * Holds the integer IDs of eight array resources under the 0x7f0a prefix. The low halves 0 through
 * 7 do not follow name order: learning_times is 0, while apply_role_list, listed first, is 7.
 */
package com.tornevel.haxuan;

public final class R$array {
    public static final int apply_role_list=0x7f0a0007;
    public static final int array_feedback_type=0x7f0a0001;
    public static final int array_photo_more=0x7f0a0002;
    public static final int home_role_list=0x7f0a0004;
    public static final int home_sex_list=0x7f0a0003;
    public static final int learning_times=0x7f0a0000;
    public static final int personRoleNameList=0x7f0a0006;
    public static final int propNames=0x7f0a0005;
}
