/*
 * Meeting list entry, the detail record without content; getTitle is its only accessor.
 */
package taltarix.ipathology.cn.ihc.channel.meeting;

/***
 * 学术会议列表项
 */
public class RecentMeeting {
    private int id;
    private int type;
    private String title;
    private String place;
    private String starttime;

    public RecentMeeting() {
    }

    public String getTitle() {
        return title;
    }
}
