/*
 * Holds one video entry's URLs, description, uploader nickname and icon, and watch count.
 */
package com.tornevel.haxuan.model;

public class VideoBean {
    public String id;
    public String videoUrl;
    public String picUrl;
    public String desc;
    public String nickname;
    public String headIcon;
    public String watchedTimes;
}
