/*
 * Maps a prestige score to one of seven bands and returns either a background mipmap id or the
 * band's name. The bounds in LEVEL_P are repeated as literals in both methods, so changing the
 * array alone does not move the bands.
 */
package com.dravator.app.utils;

import com.dravator.app.R;

public class LevelUtils {

    /**
     * The name at index i pairs with the lower bound at index i of LEVEL_P.
     */
    public final static String[] LEVEL_NAMES = {"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};
    public final static int[] LEVEL_P = {0, 1000, 2000, 4000, 8000, 16000, 100000};

    public static int getBg(int prestige) {
        // Bands include their lower bound, so 999 maps to the first band and 1000 to the second.
        // The chain covers every int, so the closing else is never taken.
        if (prestige < 1000) {
            return R.mipmap.bg_qt;
        } else if (prestige >= 1000 && prestige < 2000) {
            return R.mipmap.bg_by;
        } else if (prestige >= 2000 && prestige < 4000) {
            return R.mipmap.bg_hj;
        } else if (prestige >= 4000 && prestige < 8000) {
            return R.mipmap.bg_bj;
        } else if (prestige >= 8000 && prestige < 16000) {
            return R.mipmap.bg_zs;
        } else if (prestige >= 16000 && prestige < 100000) {
            return R.mipmap.bg_xy;
        } else if (prestige >= 100000) {
            return R.mipmap.bg_wz;
        } else {
            return R.mipmap.bg_qt;
        }
    }

    public static String getLevelName(int prestige) {
        if (prestige < 1000) {
            return "青铜";
        } else if (prestige >= 1000 && prestige < 2000) {
            return "白银";
        } else if (prestige >= 2000 && prestige < 4000) {
            return "黄金";
        } else if (prestige >= 4000 && prestige < 8000) {
            return "铂金";
        } else if (prestige >= 8000 && prestige < 16000) {
            return "钻石";
        } else if (prestige >= 16000 && prestige < 100000) {
            return "星耀";
        } else if (prestige >= 100000) {
            return "王者";
        } else {
            return "青铜";
        }
    }
}
