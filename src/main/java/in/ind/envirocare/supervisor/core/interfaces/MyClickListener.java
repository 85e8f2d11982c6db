/*
 * Callback for a click that carries two strings and an int position.
 */
package in.ind.envirocare.supervisor.core.interfaces;

public interface MyClickListener {

    void myClickActivity(String s1, String s2, int position);
}
