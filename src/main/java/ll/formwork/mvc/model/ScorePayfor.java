/*
 * Holds three string values, a score and two rates, each with a plain getter and setter; nothing
 * is parsed or computed here, so unset values stay null.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

public class ScorePayfor implements Serializable{

	private String score;//当前拥有积分
	private String convertRate;//积分兑换比例
	private String scoreRate;//购买产品赠送积分比例
	
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getConvertRate() {
		return convertRate;
	}
	public void setConvertRate(String convertRate) {
		this.convertRate = convertRate;
	}
	public String getScoreRate() {
		return scoreRate;
	}
	public void setScoreRate(String scoreRate) {
		this.scoreRate = scoreRate;
	}
}
