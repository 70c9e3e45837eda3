/* Stand-in for the UC game SDK, not rebuilt here. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
