/*
 * Acts as the OpenGL ES renderer for a two-player snakes-and-ladders board. The constructor loads
 * every image asset into ImagePlane textures and then creates a GameCanvas that receives this
 * renderer, so GameCanvas can reach the images and the package-visible game fields kept here. Each
 * frame, onDrawFrame clears the buffers and hands all drawing to GameCanvas.Draw. GameReset puts
 * the turn, dice and token fields back to the values their declarations start with. Images come
 * through LoadImgfromAsset and then add or addBitmap, which size each plane as a fraction of an
 * 800x1280 screen.
 */
package com.norvirel.snakesandladder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameImageRender implements GLSurfaceView.Renderer {

	ImagePlane mImg_splash, mImg_Logo, mImg_Bg;
	ImagePlane[] mImg_tile, mImg_Snake, mImg_Staire;
	ImagePlane[] mImg_Snake1,mImg_Staire1;
	ImagePlane[] mTex_Font;
	ImagePlane[] mImg_P1Left, mImg_P1Right, mImg_P2Left, mImg_P2Right,
			mImg_Dice;
	ImagePlane[] mImg_DiceShow;
	ImagePlane mImg_play, mImg_rate, mImg_more, mImg_menu, mImg_restart;
	ImagePlane mImg_share, mImg_soundon, mImg_soundoff;
	ImagePlane mImg_PinkFrog, mImg_GreenFrog;
	ImagePlane cong,mImg_PinkFrogcong,mImg_GreenFrogcong,system,your;
	Random mfRand = new Random();
	
	
	int p1Jump=0,p2Jump=0 ;
	boolean p2Right = true,p1Right = true;
	int positionCount = 0,positionCount2 = 0;
	boolean tuch = false,tuch2 = false;
	int diceNo1, diceNo2;
	float diceY = -0.8f;
	int diceCheck1 = 20, diceCheck2 = 20;

	int maintanp1 = 0, maintanp2 = 0;
	boolean diceFlag = false;
	int diceCount = 0;
	boolean player1 = false, player2 = false;
	int turn = 0;
	int turn2 = 0;
	float speed = 0.02f;
	int slowSpeed = 0;
	boolean soundFlag = false;
	float ballX = -1.15f;
	float ballY= -0.95f;
	float ballX2 = -1.15f;
	float ballY2= -0.95f;
	float position = -0.11f;
	int mSel = 0;
	private Handler handler = new Handler() {
		public void handleMessage(Message m) {

		}
	};
	Context mContext;
	public Skelton mStart = null;

	/**
	 * The supplied Context must be a Skelton, or the cast throws ClassCastException. init runs
	 * before mGame is assigned, so the images are loaded before GameCanvas gets this renderer.
	 */
	public GameImageRender(Context context) {
		mContext = context;

		mStart = (Skelton) mContext;
		init();
		mGame = new GameCanvas(this);

	}

	/**
	 * add catches its own failures and returns null, so a missing asset usually leaves only that
	 * slot null. An exception escaping elsewhere, such as from font, stops the rest of the loading
	 * at that point.
	 */
	void init() {
		try {
			mImg_splash = add("splash_f.png");
			mImg_Logo = add("logo.png");
			mImg_Bg = add("bg01.png");

			mImg_tile = new ImagePlane[2];
			for (int i = 0; i < 2; i++) {
				mImg_tile[i] = add("tile" + i + ".png");
			}
			mImg_Snake = new ImagePlane[4];
			for (int i = 0; i < 4; i++) {
				mImg_Snake[i] = add("snek_0" + i + ".png");
			}
			mImg_Staire = new ImagePlane[3];
			for (int i = 0; i < 3; i++) {
				mImg_Staire[i] = add("sidi_" + i + ".png");
			}
			
			mImg_Snake1 = new ImagePlane[4];
			for (int i = 0; i < 4; i++) {
				mImg_Snake1[i] = add("snak_" + i + ".png");
			}
			
			mImg_Staire1 = new ImagePlane[4];
			for (int i = 0; i < 4; i++) {
				mImg_Staire1[i] = add("sidi_0" + i + ".png");
			}
			

			mImg_P1Left = new ImagePlane[5];
			mImg_P1Right = new ImagePlane[5];
			mImg_P2Left = new ImagePlane[5];
			mImg_P2Right = new ImagePlane[5];

			for (int i = 0; i < 5; i++) {
				mImg_P1Left[i] = add("p1l/" + i + ".png");
				mImg_P1Right[i] = add("p1r/" + i + ".png");
				mImg_P2Left[i] = add("p2l/" + i + ".png");
				mImg_P2Right[i] = add("p2r/" + i + ".png");
			}
			mImg_Dice = new ImagePlane[29];
			for (int i = 0; i < 29; i++) {
				mImg_Dice[i] = add("play/" + i + ".png");
			}
			// Indexed 0 to 5 and loaded from assets named 0.png through 5.png.
			mImg_DiceShow = new ImagePlane[6];
			for (int i = 0; i < 6; i++) {
				mImg_DiceShow[i] = add(i + ".png");
			}

			mImg_play = add("play_0.png");
			mImg_rate = add("rate_0.png");
			mImg_more = add("more_b0.png");
			mImg_menu = add("manu_b_0.png");
			mImg_restart = add("retry_b_0.png");
			mImg_share = add("share_b0.png");
			mImg_soundon = add("sound_0.png");
			mImg_soundoff = add("sound_off.png");
			mImg_PinkFrog = add("Pink_frog.png");
			mImg_GreenFrog = add("Green_frog.png");
			cong=add("congralatulation.jpg");
			mImg_PinkFrogcong=add("p_f.png");
			mImg_GreenFrogcong=add("g_f.png");
			system=add("system.png");
			your=add("turn.png");
			font();
		} catch (Exception e) {
		}
	}

	// Splits the font strip into ten equal-width digit images
	void font() {
		mTex_Font = new ImagePlane[10];
		Bitmap b = LoadImgfromAsset("font_strip.png");
		// Integer division sets each slice. For a strip 205 pixels wide, slice i starts at
		// 205*i/10, so slice 9 starts at 184, and every slice is 205/10 = 20 pixels wide.
		for (int i = 0; i < mTex_Font.length; i++) {
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_Font.length, 0, b.getWidth() / mTex_Font.length,
					b.getHeight(), null, true));
		}
	}

	/**
	 * Draws the decimal digits left to right, each one step of the digit-0 width further. For
	 * example, 42 puts 4 at x and 2 at x+dx. A minus sign gives k = -3 and is skipped but still
	 * uses a slot, so -5 draws 5 at x+dx.
	 */
	void drawNumber(GL10 gl, int no, float x, float y) {
		float dx = mTex_Font[0].width();
		String strs = no + "";
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - '0';
			if (k < 0 || k >= mTex_Font.length)
				continue;
			mTex_Font[k].drawPos(gl, i * dx + x, y);
		}
	}

	void GameReset() {
		p1Jump=0;p2Jump=0;p2Right = true;p1Right = true;
		positionCount = 0;
		positionCount2 = 0;
		tuch = false;
		tuch2 = false;
		diceNo1 = 0;
		diceNo2 = 0;
		diceY = -0.8f;
		diceCheck1 = 20;
		diceCheck2 = 20;
		maintanp1 = 0;
		maintanp2 = 0;
		diceFlag = false;
		diceCount = 0;
		player1 = false;
		player2 = false;
		turn = 0;
		turn2 = 0;
		speed = 0.02f;
		slowSpeed = 0;
		position = -0.11f;
		ballX = -1.15f;
		ballY= -0.95f;
		ballX2 = -1.15f;
		ballY2= -0.95f;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		mGame.Draw(gl);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Both matrices are left as identity, so drawing coordinates map straight to normalized
		// device coordinates, which run from -1 to 1 on each axis.
		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);

		// With GL_LEQUAL, fragments at equal depth pass, so draw order decides overlap between
		// planes at the same depth.
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

	}

	// Sizes are relative to an 800x1280 reference screen
	ImagePlane add(String ID) {
		ImagePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			// If the asset failed to load, b is null and getWidth throws. The catch then returns
			// null. A 400x640 image gives a 0.5 by 0.5 plane.
			SP = new ImagePlane(b.getWidth() / 800.0f, b.getHeight() / 1280.0f);
			SP.loadBitmap(b);

		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * The ID is a path inside the app's assets. The method returns null when opening or decoding
	 * fails, because decodeStream yields null for data it cannot decode.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		InputStream inputstream = null;
		Bitmap bitmap = null;

		try {
			inputstream = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(inputstream);
			inputstream.close();
		} catch (Exception e3) {
		}
		return bitmap;
	}

	/**
	 * Same sizing as add, for a bitmap already in memory, such as the font slices.
	 */
	ImagePlane addBitmap(Bitmap b) {
		ImagePlane image = null;
		try {
			image = new ImagePlane(b.getWidth() / 800.0f, b.getHeight()
					/ 1280.0f);
			image.loadBitmap(b);
		} catch (Exception e) {
		}
		return image;
	}
	ImagePlane addBitmap1(Bitmap b) {
		ImagePlane image = null;
		try {
			image = new ImagePlane(b.getHeight()
					/ 1280.0f, b.getWidth() / 800.0f);
			image.loadBitmap(b);
		} catch (Exception e) {
		}
		return image;
	}

	/**
	 * Assigned only in the constructor. onDrawFrame relies on it being non-null.
	 */
	GameCanvas mGame;

}
