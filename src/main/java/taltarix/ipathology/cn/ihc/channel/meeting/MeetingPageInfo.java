/*
 * One page of meeting results. page and pagesize are kept private; only total and the
 * RecentMeeting list are exposed, and the list is null until filled.
 */
package taltarix.ipathology.cn.ihc.channel.meeting;

import java.util.List;

/***
 * 会议搜索结果（一页）
 */
public class MeetingPageInfo {
    private int page;
    private int pagesize;
    private int total;//结果总数
    private List<RecentMeeting> list;

    public MeetingPageInfo() {
    }

    public int getTotal() {
        return total;
    }

    public List<RecentMeeting> getList() {
        return list;
    }
}
