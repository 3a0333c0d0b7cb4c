/*
 * Drives the whole game through Skelton under Robolectric: the activity is launched, frames are
 * rendered by calling GLHost, and touches are dispatched at pixel positions converted from world
 * coordinates. Rolls are made repeatable by replacing the game's Random after the play tap. Sounds
 * are checked by the resource id of each MediaPlayer created, and the current screen is read from
 * GameSound after the frames that change it.
 */
package com.norvirel.snakesandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The game played as a player plays it: Skelton launched, frames played through the GL host
 * stand-in, touches sent to the activity where the buttons are drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class SkeltonTest {
    private static final String LINK = "market://details?id=com.norvirel.snakesandladder";
    /**
     * Maps the cell a piece lands on to the cell it must end on; a cell in neither map is kept as
     * is.
     */
    private static final Map<Integer, Integer> SNAKES = Map.of(46, 27, 64, 42, 93, 53, 97, 62);
    private static final Map<Integer, Integer> LADDERS = Map.of(13, 32, 59, 80, 70, 92);

    /**
     * Filled by the create listener in creation order; sounds() drains it.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Skelton activity;
    private GameImageRender game;
    private GLHost host;

    @Before
    public void launch() {
        // The host's part: the media service knows every sound resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered before setup, so players made during launch are caught too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(Skelton.class).setup().get();
        game = activity.mGr;
        // Uses the size that Skelton's onCreate stored, so taps and the renderer agree on the
        // screen.
        host = new GLHost(game, GameSound.ScreenWidth, GameSound.ScreenHeight);
    }

    /** Touches the screen (down, then up) at the pixel of world point (x, y). */
    private void tap(float x, float y) {
        // World x runs -1 to 1 left to right and y 1 to -1 top to bottom; e.g. on a 320x480
        // screen, (0, -0.4) becomes pixel (160, 336).
        float px = (x + 1) / 2 * GameSound.ScreenWidth, py = (1 - y) / 2 * GameSound.ScreenHeight;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
    }

    private void toMenu() {
        // The launch test shows the logo still up after 126 frames and the menu by 128.
        host.frames(128);
    }

    private void startGame(long seed) {
        // The menu's play button.
        tap(0, -0.4f);
        // A fixed seed makes the rolls, and so the whole game, repeat from run to run.
        game.mfRand = new Random(seed);
    }

    private boolean moving() {
        // A turn is under way while the die rolls or either piece moves.
        return game.diceFlag || game.player1 || game.player2;
    }

    /** Taps the die and plays frames until both pieces have moved or the game is over. */
    private void playTurn() {
        // The die on the board.
        tap(0, -0.8f);
        // do-while, so at least one frame runs after the tap.
        do {
            host.frames(1);
        } while (GameSound.GameScreen == 2 && moving());
    }

    private void playUntilOver() {
        // 300 turns bounds the loop, so a game that never ends fails the assert below instead of
        // hanging.
        for (int turn = 0; turn < 300 && GameSound.GameScreen == 2; turn++)
            playTurn();
        // One more frame lets the game-over screen, 8, take over.
        host.frames(1);
        assertEquals(8, GameSound.GameScreen);
    }

    /** The sound resources played since the last call. */
    private List<Integer> sounds() {
        List<Integer> ids = new ArrayList<>();
        for (MediaPlayer player : players)
            ids.add(shadowOf(player).getSourceResId());
        // Clearing makes the next call report only new sounds.
        players.clear();
        return ids;
    }

    private void assertFreshBoard() {
        // A frame lets the board set up before its counts are read.
        host.frames(1);
        assertEquals(2, GameSound.GameScreen);
        assertEquals(0, game.positionCount);
        assertEquals(0, game.positionCount2);
    }

    /** The start command's output: what the screen shows after this frame. */
    private void report(int frame) {
        // Only the logo and menu screens are reported, so any screen but 0 prints as menu.
        System.out.println("frame " + frame + ": GameScreen " + GameSound.GameScreen + (GameSound.GameScreen == 0 ? " (logo)" : " (menu)")
                + ", banner " + (activity.mBanner.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }

    @Test
    public void launchShowsLogoThenMenu() {
        host.frames(1);
        report(1);
        // The logo comes first, with the banner hidden.
        assertEquals(0, GameSound.GameScreen);
        assertEquals(View.GONE, activity.mBanner.getVisibility());
        host.frames(125);
        assertEquals(0, GameSound.GameScreen);
        // Frames 127 and 128 bring the menu, now with the banner shown.
        host.frames(2);
        report(128);
        assertEquals(1, GameSound.GameScreen);
        assertEquals(View.VISIBLE, activity.mBanner.getVisibility());
    }

    @Test
    public void playOpensBoard() {
        toMenu();
        tap(0, -0.4f);
        assertFreshBoard();
    }

    @Test
    public void rateOpensStorePage() {
        toMenu();
        // The menu's rate button.
        tap(-0.2f, -0.8f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(LINK, intent.getDataString());
    }

    @Test
    public void moreOpensMakersPage() {
        toMenu();
        // The menu's more button.
        tap(0.2f, -0.8f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example-studio&hl=en", intent.getDataString());
    }

    @Test
    public void shareSendsLink() {
        toMenu();
        // The menu's share button.
        tap(-0.6f, -0.8f);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(LINK));
    }

    @Test
    public void soundButtonTurnsMusicAndEffectsOnAndOff() {
        toMenu();
        // The sound button; soundFlag starts off and the tap turns it on.
        tap(0.6f, -0.8f);
        assertTrue(game.soundFlag);
        startGame(1);
        playTurn();
        List<Integer> played = sounds();
        // The music starts once and then keeps looping, though it is asked for every frame.
        assertEquals(1, Collections.frequency(played, R.drawable.bg_sound));
        assertTrue(GameSound.music.isPlaying());
        assertTrue(GameSound.music.isLooping());
        assertEquals(2, Collections.frequency(played, R.drawable.pansha));
        // A hop sounds as the piece leaves a cell and again as it lands.
        assertEquals(2 * (game.positionCount + game.positionCount2), Collections.frequency(played, R.drawable.frog_jump));

        playUntilOver();
        // On the game-over screen this spot is the menu button, which stops the music.
        tap(-0.2f, -0.8f);
        host.frames(1);
        assertEquals(1, GameSound.GameScreen);
        assertNull(GameSound.music);
        tap(0.6f, -0.8f);
        assertFalse(game.soundFlag);
        sounds();
        startGame(1);
        playTurn();
        // With sound off, a whole turn creates no player at all.
        assertEquals(List.of(), sounds());
    }

    @Test
    public void turnMovesComputerThenPlayer() {
        toMenu();
        startGame(3);
        // The first tap rolls for the computer's piece, player2.
        tap(0, -0.8f);
        assertTrue(game.diceFlag && game.player2);
        while (game.diceFlag)
            host.frames(1);
        // Taps while a piece moves change nothing.
        tap(0, -0.8f);
        assertFalse(game.diceFlag);
        // The player's piece follows without a tap: wait for player1, then for its roll.
        while (!game.player1)
            host.frames(1);
        while (game.diceFlag)
            host.frames(1);
        // A tap while the player's piece moves starts no new roll.
        tap(0, -0.8f);
        assertFalse(game.diceFlag || game.player2);
        while (moving())
            host.frames(1);
        // Pieces start at 0 and move diceNo + 1 cells.
        assertEquals(game.diceNo2 + 1, game.positionCount2);
        assertEquals(game.diceNo1 + 1, game.positionCount);
        // Play then waits for the next tap.
        host.frames(300);
        assertFalse(moving());
        assertEquals(game.diceNo1 + 1, game.positionCount);
    }

    /** Whole games, every turn: each piece moves face + 1 cells, then takes a snake or ladder. */
    @Test
    public void snakesAndLaddersMovePiecesInRealGames() {
        toMenu();
        // Sound on, so the snake and ladder effects can be checked.
        tap(0.6f, -0.8f);
        int snakes = 0, ladders = 0;
        for (long seed : new long[]{1, 17}) {
            // The second seed starts on the game-over screen the first left; this spot is retry
            // there.
            if (GameSound.GameScreen == 8)
                tap(0.2f, -0.8f);
            startGame(seed);
            while (true) {
                // Computer first, then player, in the same order as faces and after.
                int[] before = {game.positionCount2, game.positionCount};
                sounds();
                playTurn();
                if (GameSound.GameScreen != 2)
                    break;
                List<Integer> played = sounds();
                int[] faces = {game.diceNo2 + 1, game.diceNo1 + 1};
                int[] after = {game.positionCount2, game.positionCount};
                for (int p = 0; p < 2; p++) {
                    // E.g. from 40 with face 6 the piece lands on 46, a snake, and must end on 27.
                    int cell = before[p] + faces[p];
                    if (SNAKES.containsKey(cell)) {
                        snakes++;
                        assertTrue(played.contains(R.drawable.snek_eating));
                    }
                    if (LADDERS.containsKey(cell)) {
                        ladders++;
                        assertTrue(played.contains(R.drawable.sidi_sound));
                    }
                    // A snake is looked up first, then a ladder, else the landing cell itself; a
                    // landing of 100 or more ends the game and the loop before this check.
                    assertEquals("seed " + seed + " from " + before[p] + " face " + faces[p],
                            (int) SNAKES.getOrDefault(cell, LADDERS.getOrDefault(cell, cell)), after[p]);
                }
            }
            host.frames(1);
        }
        // Both games together must meet a snake and a ladder, so the checks above are not empty.
        assertTrue(snakes > 0 && ladders > 0);
    }

    @Test
    public void winOpensGameOver() {
        toMenu();
        tap(0.6f, -0.8f);
        startGame(2);
        playUntilOver();
        // Exactly one piece has reached 100.
        assertTrue(game.positionCount >= 100 ^ game.positionCount2 >= 100);
        assertEquals(View.GONE, activity.mBanner.getVisibility());
        // The full-screen ad dialog is open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The win effect is the last one played and is still sounding.
        assertEquals(R.drawable.win, shadowOf(GameSound.effect).getSourceResId());
        assertTrue(GameSound.effect.isPlaying());
    }

    @Test
    public void gameOverRetryAndMenu() {
        toMenu();
        startGame(2);
        playUntilOver();
        // Retry on the game-over screen.
        tap(0.2f, -0.8f);
        assertFreshBoard();
        playUntilOver();
        // Menu on the game-over screen.
        tap(-0.2f, -0.8f);
        host.frames(1);
        assertEquals(1, GameSound.GameScreen);
    }

    @Test
    public void tapsAwayFromButtonsDoNothing() {
        toMenu();
        // Taps mid-screen and between the more and sound buttons.
        tap(0, 0.5f);
        tap(0.4f, -0.8f);
        host.frames(1);
        assertEquals(1, GameSound.GameScreen);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The sound button was not hit, so soundFlag keeps its default.
        assertFalse(game.soundFlag);
        startGame(1);
        // Taps on the board away from the die.
        tap(0.5f, -0.8f);
        tap(0, 0);
        host.frames(100);
        assertFalse(moving());
        // The computer's piece never moved.
        assertEquals(0, game.positionCount2);
    }
}
