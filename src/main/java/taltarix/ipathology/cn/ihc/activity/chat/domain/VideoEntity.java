package taltarix.ipathology.cn.ihc.activity.chat.domain;

/**
 * Plain holder with public fields and no checks on any value.
 */
public class VideoEntity {
    public String  filePath;//视频路径
    public int   size;//视频大小
    public int   duration;//视频时长
    public int   ID;//id
    public String  title;//标题
}
