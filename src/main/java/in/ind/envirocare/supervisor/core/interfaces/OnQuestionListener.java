/*
 * Callback that receives a clicked question's text and its int position.
 */
package in.ind.envirocare.supervisor.core.interfaces;

public interface OnQuestionListener {
    void questionClickEvent(String question, int pos);
}
