/*
 * Switches the game to state 2 through CGame.setState.
 */
package yc.game;

public class ChangeFace {
    public static void ChangeVedio(){
        CGame.setState((byte) 2);
    }
}
