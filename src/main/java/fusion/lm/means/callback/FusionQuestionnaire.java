/*
 * Declares no methods, so implementing it adds no obligations.
 */
package fusion.lm.means.callback;

public interface FusionQuestionnaire {
}
