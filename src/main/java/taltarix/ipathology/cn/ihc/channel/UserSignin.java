/*
 * Holds two int values, coin and luck, through plain getters and setters; both start at 0 until
 * set.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 用户签到
 *
 */
public class UserSignin {

    int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getLuck() {
        return luck;
    }

    public void setLuck(int luck) {
        this.luck = luck;
    }

    int luck;
}
