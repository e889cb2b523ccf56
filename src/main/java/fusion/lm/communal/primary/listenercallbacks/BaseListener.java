/*
 * Receives a server reply as a raw string, for example from postAsync.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface BaseListener {
    void onResult(String obj);
}
