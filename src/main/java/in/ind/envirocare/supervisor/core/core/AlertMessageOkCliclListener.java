/*
 * Callback for an alert's OK press, carrying an int action type.
 */
package in.ind.envirocare.supervisor.core.core;

public interface AlertMessageOkCliclListener {
    void onOkClick(int actionType);
}
