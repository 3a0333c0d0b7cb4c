/*
 * Drives an OpenGL snakes-and-ladders board game for two pieces: drawing each screen, animating
 * the dice and the pieces' hops, and handling touches. Draw is called once per frame and picks a
 * screen from the shared static GameSound.GameScreen. On the play screen, DrawGamePlay calls
 * GamePlayAnimation, which acts every third frame. That step rolls the dice and then moves the
 * active piece with pRed or pGreen, and those hand the turn over through flags kept on the
 * renderer (player1, player2, diceFlag). The touch handlers map screen pixels to world coordinates
 * in the range -1..1 and change the same renderer fields. Each screen's touch handler records a
 * choice in mGr.mSel and acts on it when the finger lifts.
 */
package com.norvirel.snakesandladder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps no board state of its own beyond a few animation counters: positions, flags, images and
 * sound settings all live on the GameImageRender passed in, so this class and the renderer must
 * agree on those field meanings.
 */
public class GameCanvas extends DrawImage {
    Context Context;
    /**
     * Renderer that owns every image, piece coordinate, turn flag and the random generator used
     * here; all methods dereference it, so it must be set before Draw or TouchEvent runs.
     */
    GameImageRender mGr = null;
    /**
     * Current scale of the pulsing play button; DrawStar keeps it oscillating around 0.90 to 0.95.
     */
    float scaly = 0.9f;
    /**
     * Per-frame change of scaly; the first upswing uses 0.003, and once a bound is crossed
     * DrawStar switches to steps of 0.001 in either direction.
     */
    float svy = 0.003f;

    /**
     * Frames spent on the logo screen (screen 0); reset to 0 when it hands over to the menu.
     */
    int cnt;
    /**
     * Frames spent on screen 3 before it moves on to gameplay; reset to 0 on the switch.
     */
    int cnt1;

    public GameCanvas(GameImageRender gameImageRender) {
        mGr = gameImageRender;
    }

    /**
     * Per-frame entry point that draws the current screen and sets the background music and banner
     * ad for it, sometimes moving to another screen. Screens 0 and 3 are timed: each counter is
     * tested before it is incremented, so the switch happens on the frame where the counter has
     * already reached 126.
     */
    public void Draw(GL10 g) {
        switch (GameSound.GameScreen) {
            case 0:
                mGr.mStart.hideBannerAD();
                mGr.mImg_Logo.draw(g);
                // After about 126 frames of logo, the game state is reset and the menu (screen 1)
                // takes over.
                if (cnt > 125) {
                    mGr.GameReset();
                    GameSound.GameScreen = 1;
                    cnt = 0;
                }
                cnt++;
                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            // Menu screen: GameReset runs every frame while it is shown, so each game started from
            // the menu begins from a fresh state.
            case 1:
                mGr.mStart.displayBannerAD();
                mGr.GameReset();
                DrawMenu(g);
                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            // Gameplay screen; the background loop is started or stopped every frame according to
            // the sound setting, so toggling soundFlag takes effect on the next frame.
            case 2:
                DrawGamePlay(g);

                mGr.mStart.displayBannerAD();
                if (!mGr.soundFlag) {

                    GameSound.BgStop();
                } else
                    GameSound.BgSound(mGr.mContext, R.drawable.bg_sound);
                break;

            // Draws nothing; it only counts about 126 frames with sounds stopped and then switches
            // to gameplay (screen 2).
            case 3:
                if (cnt1 > 125) {
                    GameSound.GameScreen = 2;
                    cnt1 = 0;
                }
                cnt1++;
                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            // Screens 4 to 7 draw nothing here and only keep all sound stopped.
            case 4:

                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            case 5:

                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            case 6:

                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            case 7:
                GameSound.BgStop();
                GameSound.stop(mGr.mContext);
                break;

            // Game over screen: hides the banner, draws the result and stops the background loop,
            // while effect sounds such as the win sound are left playing.
            case 8:
                mGr.mStart.hideBannerAD();
                DrawGameOver(g);

                GameSound.BgStop();
                break;
        }
    }

    /**
     * Draws the menu: splash background, the rate, more, share and sound buttons along y = -0.8,
     * and the pulsing play button. These positions must match the hit boxes tested in HandleMenu.
     */
    void DrawMenu(GL10 gl) {
        mGr.mImg_splash.drawPos(gl, 0, 0);
        mGr.mImg_rate.drawScal(gl, 1f, 0.9f, -0.2f, -0.8f);
        mGr.mImg_more.drawScal(gl, 1f, 0.9f, 0.2f, -0.8f);
        mGr.mImg_share.drawScal(gl, 1f, 0.9f, -0.6f, -0.8f);
        // The sound button shows the current soundFlag state; HandleMenu uses the sound-on image's
        // size for the hit box of both icons.
        if (!mGr.soundFlag)
            mGr.mImg_soundoff.drawScal(gl, 1f, 0.9f, 0.6f, -0.8f);
        else
            mGr.mImg_soundon.drawScal(gl, 1f, 0.9f, 0.6f, -0.8f);
        DrawStar(gl, 0, -0.4f);
    }

    /**
     * Draws the play image at (x, y) with a breathing scale. scaly rises until it passes 0.95 and
     * then falls by 0.001 per frame until it drops under 0.90, then rises again. The image is
     * drawn at horizontal scale scaly + 0.2 and vertical scale scaly + 0.05, for example 1.1 by
     * 0.95 when scaly is 0.90.
     */
    void DrawStar(GL10 gl, float x, float y) {

        if (scaly > 0.95f)
            svy = -0.001f;
        if (scaly < 0.90f)
            svy = 0.001f;

        // The step is applied after the bound checks, so scaly can overshoot a bound by one step
        // before turning.
        scaly += svy;
        mGr.mImg_play.drawScal(gl, scaly + 0.2f, scaly + 0.05f, x, y);
    }


    /**
     * Advances player two's piece (ballX2, ballY2, positionCount2) by one animation tick. The
     * board is drawn in rows 0.13 apart, starting at y = -0.95. Rows whose base is -0.95, -0.69,
     * -0.43, -0.17 or 0.09 are walked to the right, and the rows in between are walked to the
     * left. A hop moves 0.067 on each of its first three ticks, about one 0.2-wide cell. It also
     * lifts y by 0.035 and then 0.03 above the row base to draw an arc.
     */
    void pRed() {
        if (mGr.p2Right == true) {                   //player2_right
            // Cells 21, 41, 61 and 81 start a rightward row; DrawGamePlay places the piece there
            // directly, so no sideways step is taken on them.
            if (mGr.positionCount2 != 21 && mGr.positionCount2 != 41 && mGr.positionCount2 != 61 && mGr.positionCount2 != 81 ) {
                // Each row band is matched by y range: for example a ballY2 of -0.915 (mid-arc)
                // still falls in [-0.95, -0.82), so the hop continues on the bottom row until x
                // reaches 0.85.
                if (mGr.ballY2 >= -0.95f && mGr.ballY2 < -0.82f && mGr.ballX2 < 0.85f && mGr.tuch2) {
                    // p2Jump values 0, 1 and 2 move the piece sideways; values 3 and 4 only settle
                    // it back onto the row base, giving 3 x 0.067 = 0.201 per hop.
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 + 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.95f + 0.035f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.92f;
                    else
                        mGr.ballY2 = -0.95f;
                }
                if (mGr.ballY2 >= -0.69f && mGr.ballY2 < -0.56f && mGr.ballX2 < 0.85f && mGr.tuch2) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 + 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.655f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.66f;
                    else
                        mGr.ballY2 = -0.69f;
                }
                if (mGr.ballY2 >= -0.43f && mGr.ballY2 < -0.3f && mGr.ballX2 < 0.85f && mGr.tuch2) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 + 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.395f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.4f;
                    else
                        mGr.ballY2 = -0.43f;
                }
                if (mGr.ballY2 >= -0.17f && mGr.ballY2 < -0.04f && mGr.ballX2 < 0.85f && mGr.tuch2) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 + 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.135f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.14f;
                    else
                        mGr.ballY2 = -0.17f;
                }
                if (mGr.ballY2 >= 0.09f && mGr.ballY2 < 0.22f && mGr.ballX2 < 0.85f && mGr.tuch2) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 + 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = 0.125f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = 0.09f + 0.03f;
                    else
                        mGr.ballY2 = 0.09f;
                }
            }
        } else if (mGr.p2Right == false) {         //player2_right  false
            // On leftward rows the first cell of the row (11, 31, 51, 71, 91) is where the piece
            // has just been lifted from the row below, so the sideways step is skipped there.
            if (mGr.positionCount2 != 11 && mGr.positionCount2 != 31 && mGr.positionCount2 != 51 && mGr.positionCount2 != 71 && mGr.positionCount2 != 91) {

                // Leftward hops stop once x is no longer above -0.95, the left edge of the board.
                if (mGr.ballY2 >= -0.82f && mGr.ballY2 < -0.69f && mGr.ballX2 > -0.95f && mGr.tuch2 ) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 - 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.82f + 0.035f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.79f;
                    else
                        mGr.ballY2 = -0.82f;
                }
                if (mGr.ballY2 >= -0.56f && mGr.ballY2 < -0.43f && mGr.ballX2 > -0.95f && mGr.tuch2 ) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 - 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.525f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.56f + 0.03f;
                    else
                        mGr.ballY2 = -0.56f;
                }
                if (mGr.ballY2 >= -0.30f && mGr.ballY2 < -0.17f && mGr.ballX2 > -0.95f && mGr.tuch2 ) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 - 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.30f + 0.035f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.27f;
                    else
                        mGr.ballY2 = -0.30f;
                }
                if (mGr.ballY2 >= -0.04f && mGr.ballY2 < 0.09f && mGr.ballX2 > -0.95f && mGr.tuch2) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 - 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = -0.04f + 0.035f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = -0.01f;
                    else
                        mGr.ballY2 = -0.04f;
                }
                if (mGr.ballY2 >= 0.22f && mGr.ballY2 < 0.35f && mGr.ballX2 > -0.95f && mGr.tuch2) {
                    if (mGr.p2Jump >= 0 && mGr.p2Jump < 3)
                        mGr.ballX2 = mGr.ballX2 - 0.067f;
                    if (mGr.p2Jump == 0)
                        mGr.ballY2 = 0.255f;
                    else if (mGr.p2Jump == 1)
                        mGr.ballY2 = 0.25f;
                    else
                        mGr.ballY2 = 0.22f;
                }
            }
        }
        // While a hop is in progress (tuch2), either the hop ends at once on a row-change cell, or
        // the jump frame counter runs from 0 to 4. In both cases, once turn2 has passed diceNo2
        // the turn goes to player one and the dice starts rolling for it. For example, with
        // diceNo2 = 2 the turn is handed over when the hop that raised turn2 to 3 ends.
        if (mGr.tuch2) {
            if (mGr.positionCount2 == 11 || mGr.positionCount2 == 21 || mGr.positionCount2 == 31 || mGr.positionCount2 == 41 || mGr.positionCount2 == 51 || mGr.positionCount2 == 61 || mGr.positionCount2 == 71 || mGr.positionCount2 == 81 || mGr.positionCount2 == 91) {
                // A diceCheck2 of -1 means the roll has just finished, so this branch ends the hop
                // without counting a step.
                if (mGr.diceCheck2 == -1 && (mGr.positionCount2 == 11 || mGr.positionCount2 == 21 || mGr.positionCount2 == 31 || mGr.positionCount2 == 41 || mGr.positionCount2 == 51 || mGr.positionCount2 == 61 || mGr.positionCount2 == 71 || mGr.positionCount2 == 81 || mGr.positionCount2 == 91)) {

                    mGr.tuch2 = false;
                    if (mGr.turn2 > mGr.diceNo2) {
                        if (mGr.diceCheck2 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = true;
                        mGr.diceFlag = true;
                        mGr.turn2 = 0;
                    }
                } else if (mGr.diceCheck2 < mGr.diceNo2) {
                    // Counts one more step towards the rolled value when a row-change cell ends a
                    // hop.
                    mGr.diceCheck2++;
                    mGr.tuch2 = false;
                    if (mGr.turn2 > mGr.diceNo2) {
                        if (mGr.diceCheck2 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = true;
                        mGr.diceFlag = true;
                        mGr.turn2 = 0;
                    }
                } else {
                    // 10 marks the roll as used up; from now on every tick ends with a snake or
                    // ladder check.
                    mGr.diceCheck2 = 10;
                    mGr.maintanp2 = 0;
                    if (mGr.turn2 > mGr.diceNo2) {
                        if (mGr.diceCheck2 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = true;
                        mGr.diceFlag = true;
                        mGr.turn2 = 0;
                    }
                }
            } else {
                // Hop frames advance 0,1,2,3,4; the sprite arrays are indexed by this value in
                // DrawGamePlay, so it must be reset before it is used as an index at 5.
                if (mGr.p2Jump >= 0)
                    mGr.p2Jump++;
                if (mGr.p2Jump > 4) {
                    mGr.p2Jump = 0;
                    mGr.tuch2 = false;
                    // Handing over sets player1 and diceFlag, so player one's roll starts without
                    // a touch.
                    if (mGr.turn2 > mGr.diceNo2) {
                        if (mGr.diceCheck2 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = true;
                        mGr.diceFlag = true;
                        mGr.turn2 = 0;
                    }
                }
            }
        } if (mGr.maintanp2 == 0)
            if (mGr.diceCheck2 < mGr.diceNo2) {
                // maintanp2 is a delay counter between hops: it is set to 1 and raised once per
                // tick, and a new hop is considered when it reaches 5.
                mGr.maintanp2 = 1;
                mGr.diceCheck2++;
            } else {
                mGr.diceCheck2 = 10;
                mGr.maintanp2 = 0;
            }

        // Counter at 0 means idle; any positive value keeps climbing towards 5.
        if (mGr.maintanp2 > 0)
            mGr.maintanp2++;
        // On firing, the frog sound plays, and a new hop starts if the previous one has finished
        // or the piece stands on a row-change cell. Starting a hop raises both the cell number and
        // turn2 and re-arms the delay at 1.
        if (mGr.maintanp2 == 5) {
            mGr.maintanp2 = 0;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.frogSound(mGr.mContext, R.drawable.frog_jump);

            if (!mGr.tuch2 || mGr.positionCount2 == 11 || mGr.positionCount2 == 21 || mGr.positionCount2 == 31 ||mGr.positionCount2 == 41 || mGr.positionCount2 == 51 || mGr.positionCount2 == 61 || mGr.positionCount2 == 71 || mGr.positionCount2 == 81 || mGr.positionCount2 == 91) {
                mGr.tuch2 = true;
                mGr.positionCount2++;
                mGr.turn2++;
                mGr.maintanp2 = 1;
            }
            // At the right end of a rightward row (x ≥ 0.85), the piece is lifted to the next
            // row's base at x = 0.85 and turned left. Cells 10, 30, 50, 70 and 90 are excluded so
            // the lift happens one cell later. For example, a piece at y -0.95 and x 0.85 with
            // positionCount2 11 moves to y -0.82.
            if (mGr.ballY2 >= -0.95f && mGr.ballY2 < -0.82f && mGr.ballX2 >= 0.85f && mGr.positionCount2 != 10) {
                mGr.p2Right = false;
                mGr.ballY2 = -0.82f;
                mGr.ballX2 = 0.85f;
            }
            if (mGr.ballY2 >= -0.69f && mGr.ballY2 < -0.56f && mGr.ballX2 >= 0.85f && mGr.positionCount2 != 30) {
                mGr.p2Right = false;
                mGr.ballY2 = -0.56f;
                mGr.ballX2 = 0.85f;
            }
            if (mGr.ballY2 >= -0.43f && mGr.ballY2 < -0.3f && mGr.ballX2 >= 0.85f && mGr.positionCount2 != 50) {
                mGr.p2Right = false;
                mGr.ballY2 = -0.30f;
                mGr.ballX2 = 0.85f;
            }
            if (mGr.ballY2 >= -0.17f && mGr.ballY2 < -0.04f && mGr.ballX2 >= 0.85f && mGr.positionCount2 != 70) {
                mGr.p2Right = false;
                mGr.ballY2 = -0.04f;
                mGr.ballX2 = 0.85f;
            }
            if (mGr.ballY2 >= 0.09f && mGr.ballY2 < 0.22f && mGr.ballX2 >= 0.85f && mGr.positionCount2 != 90) {
                mGr.p2Right = false;
                mGr.ballY2 = 0.22f;
                mGr.ballX2 = 0.85f;

            }
        }
        // Runs the snake and ladder check once the roll is used up; checkForBiteandstaire tests
        // both pieces on every call.
        if (mGr.diceCheck2 == 10)
            checkForBiteandstaire();
    }


    /**
     * Same movement and turn logic as pRed, applied to player one's piece (ballX, ballY,
     * positionCount, p1Jump, tuch, maintanp1, diceCheck1, turn). The difference is the end of a
     * turn: it clears player1, player2 and diceFlag, leaving the board idle until the dice is
     * touched.
     */
    void pGreen() {
        if (mGr.p1Right == true) {                   //player1_right
            // Cells 21, 41, 61 and 81 get no sideways step, because DrawGamePlay has already
            // placed the piece at the start of the new row.
            if (mGr.positionCount != 21 && mGr.positionCount != 41 && mGr.positionCount != 61 && mGr.positionCount != 81 ) {
                if (mGr.ballY >= -0.95f && mGr.ballY < -0.82f && mGr.ballX < 0.85f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX + 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.95f + 0.035f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.92f;
                    else
                        mGr.ballY = -0.95f;
                }
                if (mGr.ballY >= -0.69f && mGr.ballY < -0.56f && mGr.ballX < 0.85f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX + 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.655f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.66f;
                    else
                        mGr.ballY = -0.69f;
                }
                if (mGr.ballY >= -0.43f && mGr.ballY < -0.3f && mGr.ballX < 0.85f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX + 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.395f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.4f;
                    else
                        mGr.ballY = -0.43f;
                }
                if (mGr.ballY >= -0.17f && mGr.ballY < -0.04f && mGr.ballX < 0.85f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX + 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.135f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.14f;
                    else
                        mGr.ballY = -0.17f;
                }
                if (mGr.ballY >= 0.09f && mGr.ballY < 0.22f && mGr.ballX < 0.85f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX + 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = 0.125f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = 0.09f + 0.03f;
                    else
                        mGr.ballY = 0.09f;
                }
            }
        } else if (mGr.p1Right == false) {         //player1_right  false
            if (mGr.positionCount != 11 && mGr.positionCount != 31 && mGr.positionCount != 51 && mGr.positionCount != 71 && mGr.positionCount != 91) {

                if (mGr.ballY >= -0.82f && mGr.ballY < -0.69f && mGr.ballX > -0.95f && mGr.tuch ) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX - 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.82f + 0.035f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.79f;
                    else
                        mGr.ballY = -0.82f;
                }
                if (mGr.ballY >= -0.56f && mGr.ballY < -0.43f && mGr.ballX > -0.95f && mGr.tuch ) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX - 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.525f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.56f + 0.03f;
                    else
                        mGr.ballY = -0.56f;
                }
                if (mGr.ballY >= -0.30f && mGr.ballY < -0.17f && mGr.ballX > -0.95f && mGr.tuch ) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX - 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.30f + 0.035f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.27f;
                    else
                        mGr.ballY = -0.30f;
                }
                if (mGr.ballY >= -0.04f && mGr.ballY < 0.09f && mGr.ballX > -0.95f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX - 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = -0.04f + 0.035f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = -0.01f;
                    else
                        mGr.ballY = -0.04f;
                }
                if (mGr.ballY >= 0.22f && mGr.ballY < 0.35f && mGr.ballX > -0.95f && mGr.tuch) {
                    if (mGr.p1Jump >= 0 && mGr.p1Jump < 3)
                        mGr.ballX = mGr.ballX - 0.067f;
                    if (mGr.p1Jump == 0)
                        mGr.ballY = 0.255f;
                    else if (mGr.p1Jump == 1)
                        mGr.ballY = 0.25f;
                    else
                        mGr.ballY = 0.22f;
                }
            }
        }
        // Hop bookkeeping for player one; when turn passes diceNo1 at the end of a hop, every turn
        // flag is cleared, so HandleGamePlay's dice branch can accept the next roll.
        if (mGr.tuch) {
            if (mGr.positionCount == 11 || mGr.positionCount == 21 || mGr.positionCount == 31 || mGr.positionCount == 41 || mGr.positionCount == 51 || mGr.positionCount == 61 || mGr.positionCount == 71 || mGr.positionCount == 81 || mGr.positionCount == 91) {
                if (mGr.diceCheck1 == -1 && (mGr.positionCount == 11 || mGr.positionCount == 21 || mGr.positionCount == 31 || mGr.positionCount == 41 || mGr.positionCount == 51 || mGr.positionCount == 61 || mGr.positionCount == 71 || mGr.positionCount == 81 || mGr.positionCount == 91)) {

                    mGr.tuch = false;
                    if (mGr.turn > mGr.diceNo1) {
                        if (mGr.diceCheck1 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = false;
                        mGr.diceFlag = false;
                        mGr.turn = 0;
                    }
                } else if (mGr.diceCheck1 < mGr.diceNo1) {
                    mGr.diceCheck1++;
                    mGr.tuch = false;
                    if (mGr.turn > mGr.diceNo1) {
                        if (mGr.diceCheck1 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = false;
                        mGr.diceFlag = false;
                        mGr.turn = 0;
                    }
                } else {
                    // Marks player one's roll as used up and stops the hop delay counter.
                    mGr.diceCheck1 = 10;
                    mGr.maintanp1 = 0;
                    if (mGr.turn > mGr.diceNo1) {
                        if (mGr.diceCheck1 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = false;
                        mGr.diceFlag = false;
                        mGr.turn = 0;
                    }
                }
            } else {
                // Advances player one's hop frame, which indexes mImg_P1Right or mImg_P1Left, and
                // ends the hop after frame 4.
                if (mGr.p1Jump >= 0)
                    mGr.p1Jump++;
                if (mGr.p1Jump > 4) {
                    mGr.p1Jump = 0;
                    mGr.tuch = false;
                    if (mGr.turn > mGr.diceNo1) {
                        if (mGr.diceCheck1 == 10)
                            checkForBiteandstaire();
                        mGr.player2 = false;
                        mGr.player1 = false;
                        mGr.diceFlag = false;
                        mGr.turn = 0;
                    }
                }
            }
        } if (mGr.maintanp1 == 0)
            if (mGr.diceCheck1 < mGr.diceNo1) {
                // Arms the delay before the next hop and counts one step of the current roll.
                mGr.maintanp1 = 1;
                mGr.diceCheck1++;
            } else {
                mGr.diceCheck1 = 10;
                mGr.maintanp1 = 0;
            }
        if (mGr.maintanp1 > 0)
            mGr.maintanp1++;
        if (mGr.maintanp1 == 5) {
            mGr.maintanp1 = 0;
            if (!mGr.soundFlag) {

                GameSound.stop(mGr.mContext);
            } else
                GameSound.frogSound(mGr.mContext, R.drawable.frog_jump);

            // When the delay fires, a hop starts if the last one ended or the piece is on a
            // row-change cell; positionCount is the cell number shown on screen and tested for
            // snakes, ladders and the win.
            if (!mGr.tuch || mGr.positionCount == 11 || mGr.positionCount == 21 || mGr.positionCount == 31 || mGr.positionCount == 41 || mGr.positionCount == 51 || mGr.positionCount == 61 || mGr.positionCount == 71 || mGr.positionCount == 81 || mGr.positionCount == 91) {
                mGr.tuch = true;
                mGr.positionCount++;
                mGr.turn++;
                mGr.maintanp1 = 1;
            }
            if (mGr.ballY >= -0.95f && mGr.ballY < -0.82f && mGr.ballX >= 0.85f && mGr.positionCount != 10) {
                mGr.p1Right = false;
                mGr.ballY = -0.82f;
                mGr.ballX = 0.85f;
            }
            if (mGr.ballY >= -0.69f && mGr.ballY < -0.56f && mGr.ballX >= 0.85f && mGr.positionCount != 30) {
                mGr.p1Right = false;
                mGr.ballY = -0.56f;
                mGr.ballX = 0.85f;
            }
            if (mGr.ballY >= -0.43f && mGr.ballY < -0.3f && mGr.ballX >= 0.85f && mGr.positionCount != 50) {
                mGr.p1Right = false;
                mGr.ballY = -0.30f;
                mGr.ballX = 0.85f;
            }
            if (mGr.ballY >= -0.17f && mGr.ballY < -0.04f && mGr.ballX >= 0.85f && mGr.positionCount != 70) {
                mGr.p1Right = false;
                mGr.ballY = -0.04f;
                mGr.ballX = 0.85f;
            }
            if (mGr.ballY >= 0.09f && mGr.ballY < 0.22f && mGr.ballX >= 0.85f && mGr.positionCount != 90) {
                mGr.p1Right = false;
                mGr.ballY = 0.22f;
                mGr.ballX = 0.85f;
            }
        }
        // Snake and ladder check for the used-up roll, applied to both pieces.
        if (mGr.diceCheck1 == 10)
            checkForBiteandstaire();
    }


    // Moves a player down a snake or up a ladder when it stands exactly on its cell
    void checkForBiteandstaire() {
        // =========================================================================================================================
        if    (mGr.positionCount == 46 && mGr.ballY == -0.43f && mGr.ballX == 0.055000156f) {
            // Each case needs the cell number and both coordinates to match exactly, using float
            // equality, so the piece must have arrived by the usual hop steps. A snake drops the
            // piece to a lower cell and plays the bite sound: 46 to 27, 64 to 42, 93 to 53, 97 to
            // 62. The move also sets the direction for the row it lands on.
            mGr.p1Right = true;
            mGr.ballX = 0.25f;
            mGr.ballY = -0.69f;
            mGr.positionCount = 27;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if   (mGr.positionCount == 64 && mGr.ballY == -0.17f && mGr.ballX == -0.34699985f) {
            mGr.p1Right = true;
            mGr.ballX = -0.74899995f;
            mGr.ballY = -0.43f;
            mGr.positionCount = 42;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if    (mGr.positionCount == 93 && mGr.ballY == 0.22f && mGr.ballX == 0.44799986f) {
            mGr.p1Right = false;
            mGr.ballX = 0.44799986f;
            mGr.ballY = -0.30f;
            mGr.positionCount = 53;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if    (mGr.positionCount == 97 && mGr.ballY == 0.22f && mGr.ballX == -0.35600016f) {
            mGr.p1Right = true;
            mGr.ballX = -0.74899995f;
            mGr.ballY = -0.17f;
            mGr.positionCount = 62;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        // Ladders lift the piece to a higher cell and play the climb sound: 13 to 32, 59 to 80, 70
        // to 92.
        if    (mGr.positionCount == 13 && mGr.ballY == -0.82f && mGr.ballX == 0.44799986f) {
            mGr.p1Right = false;
            mGr.ballX = 0.65f;
            mGr.ballY = -0.56f;
            mGr.positionCount = 32;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.sidiSound(mGr.mContext, R.drawable.sidi_sound);
        }
        if   (mGr.positionCount == 59 && mGr.ballY == -0.30f && mGr.ballX == -0.75800025f) {
            mGr.p1Right = false;
            mGr.ballX = -0.95f;
            mGr.ballY = -0.04f;
            mGr.positionCount = 80;
            if (!mGr.soundFlag) {

                GameSound.stop(mGr.mContext);
            } else
                GameSound.sidiSound(mGr.mContext, R.drawable.sidi_sound);
        }
        if    (mGr.positionCount == 70 && mGr.ballY == -0.17f && mGr.ballX == 0.8590003f) {
            mGr.p1Right = false;
            mGr.ballX = 0.6489999f;
            mGr.ballY = 0.22f;
            mGr.positionCount = 92;

            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.sidiSound(mGr.mContext, R.drawable.sidi_sound);
        }
// =========================================================================================================================
        if   (mGr.positionCount2 == 46 && mGr.ballY2 == -0.43f && mGr.ballX2 == 0.055000156f) {
            // The same seven snake and ladder moves, applied to player two's fields, so moving a
            // snake or ladder means changing both halves.
            mGr.p2Right = true;
            mGr.ballX2 = 0.25f;
            mGr.ballY2 = -0.69f;
            mGr.positionCount2 = 27;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if  (mGr.positionCount2 == 64 && mGr.ballY2 == -0.17f && mGr.ballX2 == -0.34699985f) {
            mGr.p2Right = true;
            mGr.ballX2 = -0.74899995f;
            mGr.ballY2 = -0.43f;
            mGr.positionCount2 = 42;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if    (mGr.positionCount2 == 93 && mGr.ballY2 == 0.22f && mGr.ballX2 == 0.44799986f) {
            mGr.p2Right = false;
            mGr.ballX2 = 0.44799986f;
            mGr.ballY2 = -0.30f;
            mGr.positionCount2 = 53;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if     (mGr.positionCount2 == 97 && mGr.ballY2 == 0.22f && mGr.ballX2 == -0.35600016f) {
            mGr.p2Right = true;
            mGr.ballX2 = -0.74899995f;
            mGr.ballY2 = -0.17f;
            mGr.positionCount2 = 62;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.snakbitSound(mGr.mContext, R.drawable.snek_eating);
        }
        if   (mGr.positionCount2 == 13 && mGr.ballY2 == -0.82f && mGr.ballX2 == 0.44799986f) {
            mGr.p2Right = false;
            mGr.ballX2 = 0.65f;
            mGr.ballY2 = -0.56f;
            mGr.positionCount2 = 32;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.sidiSound(mGr.mContext, R.drawable.sidi_sound);
        }
        if    (mGr.positionCount2 == 59 && mGr.ballY2 == -0.30f && mGr.ballX2 == -0.75800025f) {
            mGr.p2Right = false;
            mGr.ballX2 = -0.95f;
            mGr.ballY2 = -0.04f;
            mGr.positionCount2 = 80;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.sidiSound(mGr.mContext, R.drawable.sidi_sound);
        }
        if   (mGr.positionCount2 == 70 && mGr.ballY2 == -0.17f && mGr.ballX2 == 0.8590003f) {
            mGr.p2Right = false;
            mGr.ballX2 = 0.6489999f;
            mGr.ballY2 = 0.22f;
            mGr.positionCount2 = 92;
            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.sidiSound(mGr.mContext, R.drawable.sidi_sound);
        }
    }

    /**
     * Game-logic tick, run every third frame: slowSpeed counts 1, 2, 3 and resets at 3. While
     * diceFlag is set, diceCount runs up to 28. During counts below 14 the dice image rises by
     * speed and after that it falls. Past 28 the roll ends: a face index 0..5 from nextInt(6) goes
     * to whichever player is active, and that player's diceCheck is set to -1.
     */
    void GamePlayAnimation() {
        mGr.slowSpeed++;
        if (mGr.slowSpeed == 3) {
            mGr.slowSpeed = 0;
            if (mGr.diceFlag == true) {
                if (mGr.diceCount >= 0)
                    mGr.diceCount++;
                // Ending the roll resets diceCount to 0 before the rise and fall steps below, so
                // diceY is nudged once more by speed on this same tick.
                if (mGr.diceCount > 28) {
                    mGr.diceCount = 0;
                    mGr.diceY = -0.80f;
                    mGr.diceFlag = false;
                    // player2 and player1 are both tested, so if both were set, each would get a
                    // fresh value.
                    if (mGr.player2 == true) {
                        mGr.diceNo2 = mGr.mfRand.nextInt(6);
                        mGr.diceCheck2 = -1;
                    }
                    if (mGr.player1 == true) {
                        mGr.diceNo1 = mGr.mfRand.nextInt(6);
                        mGr.diceCheck1 = -1;
                    }
                    if (!mGr.soundFlag) {

                        GameSound.stop(mGr.mContext);
                    } else
                        GameSound.pasaSound(mGr.mContext, R.drawable.pansha);
                }
                if (mGr.diceCount < 14)
                    mGr.diceY = mGr.diceY + mGr.speed;
                if (mGr.diceCount >= 14)
                    mGr.diceY = mGr.diceY - mGr.speed;
            }

            // Movement runs on the same tick as the dice logic, so pRed or pGreen is called while
            // the dice is still animating.
            if (mGr.player2 == true) {
                pRed();
            }
            if (mGr.player1 == true) {
                pGreen();
            }

        }
    }

    /**
     * Draws the play screen for one frame and runs the game tick. First it snaps any active piece
     * that has just reached cell 21, 41, 61 or 81 to the left edge of the next rightward row. Then
     * it runs the game logic, draws the board, the numbers, pieces, snakes, ladders, scores and
     * dice, and finally checks for a win.
     */
    void DrawGamePlay(GL10 gl) {
        if (mGr.player1 == true) {
            // Cell 21 maps to x -0.95 on the row at y -0.69 facing right, and each following 20
            // cells go two rows (0.26) higher.
            if (mGr.positionCount == 21) {
                mGr.ballX = -0.95f;
                mGr.ballY = -0.69f;
                mGr.p1Right = true;
            }
            if (mGr.positionCount == 41) {
                mGr.ballX = -0.95f;
                mGr.ballY = -0.43f;
                mGr.p1Right = true;
            }
            if (mGr.positionCount == 61) {
                mGr.ballX = -0.95f;
                mGr.ballY = -0.17f;
                mGr.p1Right = true;
            }
            if (mGr.positionCount == 81) {
                mGr.ballX = -0.95f;
                mGr.ballY = 0.09f;
                mGr.p1Right = true;
            }
        }
        if (mGr.player2 == true) {
            if (mGr.positionCount2 == 21) {
                mGr.ballX2 = -0.95f;
                mGr.ballY2 = -0.69f;
                mGr.p2Right = true;
            }
            if (mGr.positionCount2 == 41) {
                mGr.ballX2 = -0.95f;
                mGr.ballY2 = -0.43f;
                mGr.p2Right = true;
            }
            if (mGr.positionCount2 == 61) {
                mGr.ballX2 = -0.95f;
                mGr.ballY2 = -0.17f;
                mGr.p2Right = true;
            }
            if (mGr.positionCount2 == 81) {
                mGr.ballX2 = -0.95f;
                mGr.ballY2 = 0.09f;
                mGr.p2Right = true;
            }
        }

        // Game logic runs before drawing, so the frame shows the state after this tick.
        GamePlayAnimation();
        mGr.mImg_Bg.draw(gl);

        // no counts the drawn cells in grid order, bottom row first and left to right.
        int no = 0;
        int t1, t2, t3, t4, t5;
        // t1 to t5 reverse the leftward rows: for cells 11..20, t1 goes -9, -7, ... 9, so the
        // labels are 11+9 = 20, 12+7 = 19 and so on, down to 20-9 = 11. That gives the
        // back-and-forth numbering the movement code expects.
        t1 = t2 = t3 = t4 = t5 = -9;

        // Rows step 0.13 apart and columns 0.20 apart, matching the band and hop sizes used in
        // pRed and pGreen.
        for (float j = -0.95f; j < 0.22f; j += 0.13f) {
            for (float i = -0.95f; i < 1.05f; i = i + 0.20f) {

                if (++no <= 20 && no >= 11) {
                    mGr.drawNumber(gl, no - t1, 0.05f + i - 0.05f, 0.02f + j + 0.4f + mGr.position);
                    if (t1 < 9)
                        t1 = t1 + 2;
                } else if (no <= 40 && no >= 31) {
                    mGr.drawNumber(gl, no - t2, 0.05f + i - 0.05f, 0.02f + j + 0.4f + mGr.position);
                    if (t2 < 9)
                        t2 = t2 + 2;
                } else if (no <= 60 && no >= 51) {
                    mGr.drawNumber(gl, no - t3, 0.05f + i - 0.05f, 0.02f + j + 0.4f + mGr.position);
                    if (t3 < 9)
                        t3 = t3 + 2;
                } else if (no <= 80 && no >= 71) {
                    mGr.drawNumber(gl, no - t4, 0.05f + i - 0.05f, 0.02f + j + 0.4f + mGr.position);
                    if (t4 < 9)
                        t4 = t4 + 2;
                } else if (no <= 100 && no >= 91) {
                    mGr.drawNumber(gl, no - t5, 0.05f + i - 0.05f, 0.02f + j + 0.4f + mGr.position);
                    if (t5 < 9)
                        t5 = t5 + 2;
                } else {
                    // Rightward rows keep the grid order unchanged.
                    mGr.drawNumber(gl, no, 0.05f + i - 0.05f, 0.02f + j + 0.4f + mGr.position);
                }
            }
        }

        // The facing flag picks the left or right sprite set, and the hop frame 0..4 picks the
        // image in it.
        if (mGr.p1Right) {
            mGr.mImg_P1Right[mGr.p1Jump].drawPos(gl, mGr.ballX + 0.05f, mGr.ballY + 0.4f + mGr.position + 0.01f);
        } else {
            mGr.mImg_P1Left[mGr.p1Jump].drawPos(gl, mGr.ballX + 0.05f, mGr.ballY + 0.4f + mGr.position + 0.01f);
        }
        if (mGr.p2Right) {
            mGr.mImg_P2Right[mGr.p2Jump].drawPos(gl, mGr.ballX2 + 0.05f + 0.01f, mGr.ballY2 + 0.4f + mGr.position + 0.01f);
        } else {
            mGr.mImg_P2Left[mGr.p2Jump].drawPos(gl, mGr.ballX2 + 0.05f + 0.01f, mGr.ballY2 + 0.4f + mGr.position + 0.01f);
        }
        // Snake and ladder images are fixed decorations; their positions are not read by the logic
        // in checkForBiteandstaire.
        mGr.mImg_Snake[1].drawPos(gl, -0.5f, 0.47f + mGr.position);
        mGr.mImg_Snake1[0].drawPos(gl, 0.6f, 0.35f + mGr.position);
        mGr.mImg_Snake1[1].drawPos(gl, 0.3f, -0.18f + mGr.position);
        mGr.mImg_Snake1[2].drawPos(gl, -0.46f, 0.05f + mGr.position);

        mGr.mImg_Staire1[0].drawPos(gl, -0.78f, 0.23f + mGr.position);
        mGr.mImg_Staire1[1].drawPos(gl, 0.59f, -0.3f + mGr.position);
        mGr.mImg_Staire1[3].drawPos(gl, 0.81f, 0.4f + mGr.position);


        // Score bar: each frog icon is shown with its player's current cell number next to it.
        mGr.mImg_GreenFrog.drawScal(gl, 1.0f, 0.9f, 0.59f, 0.75f);
        mGr.drawNumber(gl, mGr.positionCount, 0.45f, 0.745f);
        mGr.mImg_PinkFrog.drawScal(gl, 1.0f, 0.9f, -0.6f, 0.75f);
        mGr.drawNumber(gl, mGr.positionCount2, -0.75f, 0.745f);

        // While rolling, the dice frame follows diceCount, which stays within 0..28 after each
        // tick. Otherwise it shows the active player's face index, and with neither active it
        // shows player one's last roll.
        if (mGr.diceFlag)
            mGr.mImg_Dice[mGr.diceCount].drawPos(gl, 0f, mGr.diceY);
        else if (mGr.player1) {
            mGr.mImg_DiceShow[mGr.diceNo1].drawPos(gl, 0f, -0.8f);
            // The your image is shown only when diceCheck1 is 10 or 20, meaning player one's roll
            // has been used up.
            if (mGr.diceCheck1 == 10 || mGr.diceCheck1 == 20) {
                mGr.your.drawPos(gl, 0f, 0.63f);
            }
        } else if (mGr.player2) {
            mGr.mImg_DiceShow[mGr.diceNo2].drawPos(gl, 0f, -0.8f);
            mGr.system.drawPos(gl, 0f, 0.63f);
        } else {
            mGr.mImg_DiceShow[mGr.diceNo1].drawPos(gl, 0f, -0.8f);
            if (mGr.diceCheck1 == 10 || mGr.diceCheck1 == 20) {
                mGr.your.drawPos(gl, 0f, 0.63f);
            }
        }

        // Either piece at or past 100 ends the game: screen 8, an interstitial ad and the win
        // sound. Both are tested, so both fire if both pieces reached 100.
        if (mGr.positionCount >= 100) {
            GameSound.GameScreen = 8;
            mGr.mStart.hideBannerAD();
            mGr.mStart.displayInterstitialAD();

            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.winSound(mGr.mContext, R.drawable.win);
        }
        if (mGr.positionCount2 >= 100) {
            GameSound.GameScreen = 8;
            mGr.mStart.hideBannerAD();
            mGr.mStart.displayInterstitialAD();

            if (!mGr.soundFlag) {
                GameSound.stop(mGr.mContext);
            } else
                GameSound.winSound(mGr.mContext, R.drawable.win);
        }
    }

    /**
     * The winner's frog is chosen from the cell counts that DrawGamePlay tested; the menu and
     * restart buttons sit where HandleGameOver hit-tests them.
     */
    void DrawGameOver(GL10 gl) {
        mGr.cong.drawPos(gl, 0, 0);
        if (mGr.positionCount >= 100) {
            mGr.mImg_GreenFrogcong.drawPos(gl, -0.01f, 0.4f);
        }
        if (mGr.positionCount2 >= 100) {
            mGr.mImg_PinkFrogcong.drawPos(gl, -0.01f, 0.4f);
        }
        mGr.mImg_menu.drawScal(gl, 1f, 0.9f, -0.2f, -0.8f);
        mGr.mImg_restart.drawScal(gl, 1f, 0.9f, 0.2f, -0.8f);
    }

    /**
     * Routes a touch to the handler for the current screen and reports every event as handled,
     * returning true.
     */
    public boolean TouchEvent(MotionEvent event) {
        switch (GameSound.GameScreen) {
            case 1: // MENU Screen Touch
                HandleMenu(event);
                break;
            // Case 2 has no break, so a gameplay touch also runs HandleAboutus, which has no
            // effect.
            case 2: // GamePlay Screen Touch
                HandleGamePlay(event);
            case 4:
                HandleAboutus(event);

                break;
            case 5:
                HandleMode(event);

                break;
            case 6: // HighScore Screen Touch
                HandleHighScore(event);
                break;
            case 7:
                HandleGameLevel(event);
                break;
            case 8: // GameOver Screen Touch
                HandleGameOver(event);
                break;

        }
        return true;
    }

    /**
     * Hit-tests the touch against each menu button, using its position from DrawMenu, half its
     * image size and a 0.05 margin, and stores the match in mSel. The action fires only on
     * ACTION_UP, after which mSel is cleared. Later tests override earlier ones if boxes overlap.
     */
    boolean HandleMenu(MotionEvent event) {                    // Menu Selector

        // The play box is centred at (0, -0.4), where DrawStar draws the pulsing button.
        if (CircRectsOverlap(0, -0.4f, mGr.mImg_play.width() / 2.0f, mGr.mImg_play.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 1;
        }
        if (CircRectsOverlap(-0.2f, -0.8f, mGr.mImg_rate.width() / 2.0f, mGr.mImg_rate.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 3;
        }
        if (CircRectsOverlap(0.2f, -0.8f, mGr.mImg_more.width() / 2.0f, mGr.mImg_more.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 4;
        }
        if (CircRectsOverlap(-0.6f, -0.8f, mGr.mImg_share.width() / 2.0f, mGr.mImg_share.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 5;
        }
        if (CircRectsOverlap(0.6f, -0.8f, mGr.mImg_soundon.width() / 2.0f, mGr.mImg_soundon.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 6;
        }

        // Selections from down or move events are kept until release, so the button acted on is
        // the last one hit during the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (mGr.mSel) {
                case 1:  // On PLAY Button
                    mGr.GameReset();
                    GameSound.GameScreen = 2;

                    mGr.mSel = 0;
                    break;
                case 3:  //on Rate Button

                    // Opens the store page for this app, using the package name of this class as
                    // the id.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?id=" + this.getClass().getPackage().getName()));
                    mGr.mContext.startActivity(i);
                    mGr.mSel = 0;
                    break;
                case 4:  // More

                    // FLAG_ACTIVITY_NEW_TASK is added because startActivity is called on the
                    // renderer's context, which need not be an Activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=example-studio&hl=en"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mGr.mContext.startActivity(intent);

                    mGr.mSel = 0;
                    break;
                case 5:  // share
                    // Shares a plain-text message containing a store link for this app through the
                    // system chooser.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Link of Snakes and Ladder  " + Uri.parse("market://details?id=" + this.getClass().getPackage().getName());
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    mGr.mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));

                    mGr.mSel = 0;
                    break;
                case 6:  //   Button sound on off


                    // Toggles soundFlag; Draw and every sound call read it on the next frame.
                    if (!mGr.soundFlag)
                        mGr.soundFlag = true;
                    else
                        mGr.soundFlag = false;

                    mGr.mSel = 0;
                    break;
            }
        }
        return true;

    }

    boolean HandleAboutus(MotionEvent event) {
        return true;

    }

    boolean HandleMode(MotionEvent event) {
        return true;

    }

    boolean HandleHighScore(MotionEvent event) {
        return true;

    }

    /**
     * Only the dice button, at (0, -0.85), is hit-tested here, setting mSel to 2. On release, a
     * roll starts for player two only when no roll is running and neither player is moving. Cases
     * 1, 3 and 4 act on mSel values that this method does not set.
     */
    boolean HandleGamePlay(MotionEvent event) {

        if (CircRectsOverlap(0.0f, -0.85f, mGr.mImg_Dice[0].width() / 2.0f, mGr.mImg_Dice[0].Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 2;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (mGr.mSel)
            {
                case 1:

                    // Manually starts one hop for player one, using the same condition as pGreen's
                    // delayed step, but without raising turn or arming the delay counter.
                    if (!mGr.tuch || mGr.positionCount == 11 || mGr.positionCount == 21 || mGr.positionCount == 31 || mGr.positionCount == 41 || mGr.positionCount == 51 || mGr.positionCount == 61 || mGr.positionCount == 71 || mGr.positionCount == 81 || mGr.positionCount == 91) {
                        mGr.tuch = true;
                        mGr.positionCount++;
                    }
                    // Same end-of-row lift as in pGreen, but without the cell 10/30/50/70/90
                    // exclusions.
                    if (mGr.ballY >= -0.95f && mGr.ballY < -0.82f && mGr.ballX >= 0.85f) {
                        mGr.p1Right = false;
                        mGr.ballY = -0.82f;
                        mGr.ballX = 0.85f;
                    }
                    if (mGr.ballY >= -0.69f && mGr.ballY < -0.56f && mGr.ballX >= 0.85f) {
                        mGr.p1Right = false;
                        mGr.ballY = -0.56f;
                        mGr.ballX = 0.85f;
                    }
                    if (mGr.ballY >= -0.43f && mGr.ballY < -0.30f && mGr.ballX >= 0.85f) {
                        mGr.p1Right = false;
                        mGr.ballY = -0.30f;
                        mGr.ballX = 0.85f;
                    }
                    if (mGr.ballY >= -0.17f && mGr.ballY < -0.04f && mGr.ballX >= 0.85f) {
                        mGr.p1Right = false;
                        mGr.ballY = -0.04f;
                        mGr.ballX = 0.85f;
                    }
                    if (mGr.ballY >= 0.09f && mGr.ballY < 0.22f && mGr.ballX >= 0.85f) {
                        mGr.p1Right = false;
                        mGr.ballY = 0.22f;
                        mGr.ballX = 0.85f;
                    }
                    mGr.mSel = 0;
                    break;
                case 2: // Dice

                    // Guards against a second roll while one is animating or a piece is still
                    // walking.
                    if (!(mGr.diceFlag || mGr.player2 || mGr.player1)) {
                        mGr.diceFlag = true;
                        mGr.player2 = true;
                    }
                    mGr.mSel = 0;
                    break;
                case 3:

                    mGr.mSel = 0;
                    break;
                case 4:

                    mGr.mSel = 0;
                    break;
            }
        }
        return true;
    }

    boolean HandleGamePause(MotionEvent event) {
        return true;

    }

    /**
     * Restart at (0.2, -0.8) and menu at (-0.2, -0.8), matching DrawGameOver. Both reset the game
     * on release, and the restart goes straight back to screen 2.
     */
    boolean HandleGameOver(MotionEvent event) { //Game OverScreen
        if (CircRectsOverlap(0.2f, -0.8f, mGr.mImg_restart.width() / 2.0f, mGr.mImg_restart.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 2;
        }
        if (CircRectsOverlap(-0.2f, -0.8f, mGr.mImg_menu.width() / 2.0f, mGr.mImg_menu.Height() / 2.0f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
            mGr.mSel = 1;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (mGr.mSel)
            {
                case 1:  // Main Menu Button
                    GameSound.GameScreen = 1;
                    mGr.GameReset();
                    mGr.mSel = 0;
                    break;
                case 2:  // Restart Button
                    GameSound.GameScreen = 2;
                    mGr.GameReset();
                    mGr.mSel = 0;
                    break;
                case 3:

                    mGr.mSel = 0;
                    break;
            }
        }
        return true;
    }

    /**
     * Clears selection 3 on release; the other mSel values are left as they are.
     */
    boolean HandleGameLevel(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (mGr.mSel)
            {
                case 3:

                    mGr.mSel = 0;
                    break;
            }
        }
        return true;
    }

    /**
     * Draws an image at world coordinates (x, y).
     */
    void drawImg(GL10 gl, ImagePlane tex, float x, float y) {
        tex.drawPos(gl, x, y);
    }

    /**
     * Draws an image with the same scale on both axes.
     */
    void drawImgScale(GL10 gl, ImagePlane tex, float Scal, float x, float y) {
        tex.drawScal(gl, Scal, Scal, x, y);
    }

    /**
     * Converts an image width to units of a 400-wide reference, e.g. 0.5 gives 200.
     */
    float getWidth(float width) {

        return 400.0f * width;
    }

    /**
     * Converts an image height to units of a 640-tall reference.
     */
    float getHeight(float Height) {
        return 640.0f * Height;
    }

    /**
     * Draws a texture given in 800x1280 reference coordinates, skipping it when x lies outside
     * roughly -width to 800 + half width.
     */
    void DrawTexture(GL10 gl, ImagePlane tex, float x, float y) {
        if ((x > 0 - getWidth(tex.width())) && (x <= 800.0f + getWidth(tex.width() / 2.0f))) {
            tex.drawPos(gl, XPos(x), YPos(y));
        }
    }

    /**
     * Maps an x in the 800-wide reference to world space: for example x = 400 becomes half the
     * screen width, giving world 0.
     */
    float XPos(float x) {
        return screen2worldX(GameSound.ScreenWidth / 800.0f * x);
    }

    /**
     * Maps a y in the 1280-tall reference to world space, with y = 0 giving +1 (the top).
     */
    float YPos(float y) {
        return screen2worldY(GameSound.ScreenHeight / 1280.0f * y);
    }

    /**
     * Tests whether a point lies within a box centred at (CRX, CRY) with half-sizes CRDX and CRDY,
     * grown by radius on each axis. The test uses square corners, not a circle. For example, a box
     * at (0, -0.8) with half-width 0.1 accepts x up to 0.15 with radius 0.05.
     */
    boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY, double centerX, double centerY, double radius) {
        if (Math.abs(centerX - CRX) <= (CRDX + radius) && Math.abs(centerY - CRY) <= (CRDY + radius)) {
            return true;
        }
        return false;
    }

    /**
     * Overlap test for boxes given by corner and extent; the comparisons are strict, so boxes that
     * only share an edge do not intersect.
     */
    boolean Rect2RectIntersection(float ax, float ay, float adx, float ady, float bx, float by, float bdx, float bdy) {
        return ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay;
    }

    /**
     * Screen pixel x to world x: 0 gives -1, the screen width gives +1, and the middle gives 0.
     */
    float screen2worldX(float a) {
        return (a / GameSound.ScreenWidth - 0.5f) * 2f;
    }

    /**
     * Screen pixel y to world y, flipped because pixel y grows downward: 0 gives +1, the screen
     * height gives -1, and on a 1280-pixel screen y = 320 gives 0.5.
     */
    float screen2worldY(float a) {
        return (a / GameSound.ScreenHeight - 0.5f) * -2f;
    }

}
