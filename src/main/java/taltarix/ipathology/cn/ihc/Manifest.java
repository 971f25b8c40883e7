/*
 * Holds three custom permission names as string constants, each prefixed with the app's package
 * name and ".permission.".
 */
package taltarix.ipathology.cn.ihc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "taltarix.ipathology.cn.ihc.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="taltarix.ipathology.cn.ihc.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "taltarix.ipathology.cn.ihc.permission.MIPUSH_RECEIVE";
    }
}
