/*
 * Meeting record with type, place, start time and content; only the title is exposed.
 */
package taltarix.ipathology.cn.ihc.channel.meeting;

/***
 * 学术会议详情
 */
public class MeetingDetail {
    private int id;
    private int type;
    private String title;
    private String place;
    private String starttime;
    private String content;

    public MeetingDetail() {
    }

    public String getTitle() {
        return title;
    }
}
