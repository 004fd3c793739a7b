/*
 * A risk level of the stand-in back end (see OpenAccountEndpoints, modifyRiskinfo.ac): the level a
 * questionnaire's score reaches, seeded from stubs/data.json.
 */
package stubserver;

public class RiskLevel {
	/** "1" (lowest) to "5", as the customers' and funds' risk levels. */
	public String level;
	/** Its name, such as 保守型. */
	public String name;
	/** The fewest points of the questionnaire that reach this level. */
	public int minScore;
}
