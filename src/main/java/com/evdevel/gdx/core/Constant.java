/*
 * Static values shared program-wide; SERVER_URL is read on every request, so changing it redirects
 * later calls.
 */
package com.evdevel.gdx.core;

public class Constant {
	public static int SCREEN_WIDTH, SCREEN_HEIGHT;
	/** The game server; -Dcqzgz.server points it elsewhere. */
	public static String SERVER_URL = System.getProperty("cqzgz.server", "http://127.0.0.1:8080/");
}
