/*
 * Maps the stored coin balance, a cash amount and the stored prestige score from AppData to reward
 * values: a coin amount per cash tier, a multiplier label for the current prestige band, the next
 * band's multiplier, and the points left to reach that band. The prestige bounds (1000, 2000,
 * 4000, 8000, 16000, 100000) match those in LevelUtils and are written out in each method.
 */
package com.dravator.app.utils;

import com.dravator.app.common.data.AppData;

public class CoinRewardUtils {

    /**
     * A stored coin count of exactly zero returns 10000 whatever the cash. Otherwise the cash
     * picks a tier: 4200 falls in (3000, 5000] and gets 250, and anything at or below 3000,
     * negatives included, gets 200.
     */
    public static int getCoin(double cash) {
        if (AppData.get().getCoin() == 0) {
            return 10000;
        }
        if (cash <= 3000) {
            return 200;
        }
        if (cash > 3000 && cash <= 5000) {
            return 250;
        }
        if (cash > 5000 && cash <= 10000) {
            return 300;
        }
        if (cash > 10000 && cash <= 15000) {
            return 350;
        }
        if (cash > 15000 && cash <= 20000) {
            return 400;
        }
        if (cash > 20000 && cash <= 40000) {
            return 450;
        }
        if (cash > 40000) {
            return 500;
        }
        // Reached only for NaN, because every comparison above is false for it.
        return 10;
    }

    public static String getCurrentLevelReward() {
        // Bands include their lower bound, so 1999 gives the 1.5 label and 2000 the 2.0 label;
        // anything under 1000, negatives included, gets the 1.0 label.
        int nowLevel = AppData.get().getPrestige();
        if (nowLevel >= 1000 && nowLevel < 2000) { //1.5倍
            return "1.5倍游戏币";
        } else if (nowLevel >= 2000 && nowLevel < 4000) { // 2.0倍
            return "2.0倍游戏币";
        } else if (nowLevel >= 4000 && nowLevel < 8000) { // 2.5倍
            return "2.5倍游戏币";
        } else if (nowLevel >= 8000 && nowLevel < 16000) { // 3.0倍
            return "3.0倍游戏币";
        } else if (nowLevel >= 16000 && nowLevel < 100000) { // 4.0倍
            return "4.0倍游戏币";
        } else if (nowLevel >= 100000) { // 5.0倍
            return "5.0倍游戏币";
        } else { // 1.0倍
            return "1.0倍游戏币";
        }
    }

    public static float getNextLevel() {
        // Returns the multiplier of the band above the current one, so 500 gives 1.5f. From 16000
        // up, including 100000 and beyond where no higher band exists, it returns 5.0f.
        int nowLevel = AppData.get().getPrestige();
        if (nowLevel < 1000) { // 1.5
            return 1.5f;
        } else if (nowLevel >= 1000 && nowLevel < 2000) { //2
            return 2.0f;
        } else if (nowLevel >= 2000 && nowLevel < 4000) { // 2.5
            return 2.5f;
        } else if (nowLevel >= 4000 && nowLevel < 8000) { // 3.0
            return 3.0f;
        } else if (nowLevel >= 8000 && nowLevel < 16000) { // 4.0
            return 4.0f;
        } else { // 5.0
            return 5.0f;
        }
    }

    public static int getNextLevelValue() {
        // Points still needed to reach the next band's lower bound: 2500 gives 4000 - 2500 = 1500,
        // and -5 gives 1005. Once the score reaches 100000, the result is 0.
        int nowLevel = AppData.get().getPrestige();
        if (nowLevel < 1000) { // 1.5
            int c = 1000 - nowLevel;
            return c;
        } else if (nowLevel >= 1000 && nowLevel < 2000) { //2
            int c = 2000 - nowLevel;
            return c;
        } else if (nowLevel >= 2000 && nowLevel < 4000) { // 2.5
            int c = 4000 - nowLevel;
            return c;
        } else if (nowLevel >= 4000 && nowLevel < 8000) { // 3.0
            int c = 8000 - nowLevel;
            return c;
        } else if (nowLevel >= 8000 && nowLevel < 16000) { // 4.0
            int c = 16000 - nowLevel;
            return c;
        } else if (nowLevel >= 16000 && nowLevel < 100000) { // 5.0
            int c = 100000 - nowLevel;
            return c;
        }
        return 0;
    }
}
