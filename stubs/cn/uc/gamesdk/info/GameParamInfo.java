/* Stand-in for the UC game SDK, not rebuilt here. */
package cn.uc.gamesdk.info;

public class GameParamInfo {

	private int gameId;

	/**
	 * Dropped here; UC's GameParamInfo keeps it.
	 */
	public void setCpId(int cpId) {}
	public int getGameId() { return gameId; }
	public void setGameId(int gameId) { this.gameId = gameId; }
	public void setServerId(int serverId) {}
}
