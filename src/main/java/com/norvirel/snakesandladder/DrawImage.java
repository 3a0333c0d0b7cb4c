package com.norvirel.snakesandladder;

/** Base class of GameCanvas; GameCanvas calls nothing of it. */
public class DrawImage {
}
