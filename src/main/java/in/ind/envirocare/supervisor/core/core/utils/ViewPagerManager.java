/*
 * Declares an empty class with no fields, constructors or methods.
 */
package in.ind.envirocare.supervisor.core.core.utils;

public class ViewPagerManager {
}
