/*
 * Deletes a file and ignores the boolean result, so a missing file is simply skipped.
 */
package taltarix.ipathology.cn.ihc.util;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtil {

    //删除文件（不存在时不做任何事）
    public void deleteFile(File file) {
        file.delete();
    }
}
