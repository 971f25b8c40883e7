/*
 * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating,
 * e.g. 10 dp at density 1.5 gives 15 px.
 */
package taltarix.ipathology.cn.ihc.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {
    /**
     * 功能：dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
