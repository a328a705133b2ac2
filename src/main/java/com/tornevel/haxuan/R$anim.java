/*
 * Maps each animation resource name to the integer ID used to load it, with each value a
 * compile-time int constant in one holder class. All 32 IDs share the high half 0x7f04. Their low
 * halves run from 0x0000 to 0x001f without gaps, in the same alphabetical order as the names, so
 * baby_slide_in_left is 0x0000 and umeng_socialize_slide_out_from_bottom is 0x001f.
 */
package com.tornevel.haxuan;

/**
 * Each field is a static final int with a constant initializer, so Java copies its value into any
 * class that reads it. A caller compiled earlier keeps the old number if a value here changes.
 */
public final class R$anim {
    public static final int baby_slide_in_left=0x7f040000;
    public static final int baby_slide_in_right=0x7f040001;
    public static final int baby_slide_out_left=0x7f040002;
    public static final int baby_slide_out_right=0x7f040003;
    public static final int dialog_enter_anim=0x7f040004;
    public static final int dialog_exit_anim=0x7f040005;
    public static final int popup_anim_in=0x7f040006;
    public static final int popup_anim_out=0x7f040007;
    public static final int pull_down=0x7f040008;
    public static final int pull_up=0x7f040009;
    public static final int self=0x7f04000a;
    public static final int self_inshop=0x7f04000b;
    public static final int shake_umeng_socialize_cycle_5=0x7f04000c;
    public static final int shake_umeng_socialize_dlg_alpha=0x7f04000d;
    public static final int shake_umeng_socialize_dlg_scale=0x7f04000e;
    public static final int shake_umeng_socialize_edit_anim=0x7f04000f;
    public static final int shake_umeng_socialize_imageview_rotate=0x7f040010;
    public static final int shake_umeng_socialize_scrshot_dlg=0x7f040011;
    public static final int slide_from_down=0x7f040012;
    public static final int slide_in_left=0x7f040013;
    public static final int slide_in_right=0x7f040014;
    public static final int slide_in_right_4_taxi=0x7f040015;
    public static final int slide_out_left=0x7f040016;
    public static final int slide_out_left_4_taxi=0x7f040017;
    public static final int slide_out_right=0x7f040018;
    public static final int slide_out_right_inshop=0x7f040019;
    public static final int umeng_socialize_fade_in=0x7f04001a;
    public static final int umeng_socialize_fade_out=0x7f04001b;
    public static final int umeng_socialize_shareboard_animation_in=0x7f04001c;
    public static final int umeng_socialize_shareboard_animation_out=0x7f04001d;
    public static final int umeng_socialize_slide_in_from_bottom=0x7f04001e;
    public static final int umeng_socialize_slide_out_from_bottom=0x7f04001f;
}
